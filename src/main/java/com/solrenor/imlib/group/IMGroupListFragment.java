/*
 * Shows the groups in the local group table as a cursor-backed list, with search filtering and tap
 * handling. The adapter replaces its whole cursor from the group table whenever it is notified.
 * Notifications come from group sync callbacks, from four broadcast actions, and from resume.
 * While the fragment is resumed, the adapter is also registered as an observer of the message and
 * group tools. A tap does one of three things: it returns the group to the caller as a result,
 * hands it to the hosting activity's callback, or opens a chat for a joined group.
 */
package com.solrenor.imlib.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.solrenor.imlib.chatting.base.IMCCPFragment;
import com.solrenor.imlib.chatting.interfaces.OnIMClickInGroupListFragment;
import com.solrenor.imlib.common.IMPortraitureUtils;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.group.demo.IMDemoGroup;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

public class IMGroupListFragment extends IMCCPFragment implements GroupService.Callback, SearchView.SearchContentChangeListener {

    private GroupAdapter mGroupAdapter;
    private ListView mListView;
    /**
     * Read from the hosting activity's intent. When true, a tap ends the activity with the chosen
     * group instead of opening a chat.
     */
    private boolean mNeedResult = false;

    /**
     * Assigned in onAttach only when the activity implements the interface. Otherwise it stays
     * null, which the click handler checks before using it.
     */
    OnIMClickInGroupListFragment callback;

    @Override
    public int getLayoutId() {
        return R.layout.groups_activity;
    }

    @Override
    public int getTitleLayoutId() {
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Added here and removed only in onDestroy, so sync and deletion callbacks keep arriving
        // even while the fragment is paused.
        GroupService.addListener(this);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mNeedResult = intent.getBooleanExtra("com.yuntongxun.rongxin_needResult", false);
        }

        // Unbinds the adapter from any list view found earlier before the view is looked up and a
        // new adapter created, so a repeated call does not leave the old adapter attached.
        if (mListView != null) {
            mListView.setAdapter(null);
        }

        mListView = (ListView) findViewById(R.id.group_list);
        View empty = findViewById(R.id.empty_tip_tv);
        mListView.setEmptyView(empty);
        mListView.setOnItemClickListener(onItemClickListener);
        mGroupAdapter = new GroupAdapter(getActivity());
        mListView.setAdapter(mGroupAdapter);
        findViewById(R.id.loading_tips_area).setVisibility(View.GONE);


        // The init and session-deletion actions trigger a server sync. The group-sync and
        // group-deletion actions only reload the local cursor; see handleReceiver.
        registerReceiver(new String[]{
                getActivity().getPackageName() + ".inited",
                "com.yuntonxun.ecdemo.ACTION_GROUP_DEL",
                "com.yuntonxun.ecdemo.ACTION_SESSION_DEL",
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP"
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Observer registration here pairs with removal in onPause. notifyChange then requeries at
        // once, because table changes made while paused went unobserved.
        DBECMessageTools.getInstance().registerObserver(mGroupAdapter);
        DBECGroupTools.getInstance().registerObserver(mGroupAdapter);
        mGroupAdapter.notifyChange();

        // A sync is requested on every resume, not only the first.
        GroupService.syncGroup();
    }

    @Override
    public void onPause() {
        super.onPause();
        DBECMessageTools.getInstance().unregisterObserver(mGroupAdapter);
        DBECGroupTools.getInstance().unregisterObserver(mGroupAdapter);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        String packageName = getActivity().getPackageName();
        // The init broadcast and session deletion ask GroupService for a fresh sync. Group sync
        // and group deletion just rebuild the cursor from the local table.
        if (intent.getAction().equals(packageName + ".inited") || "com.yuntonxun.ecdemo.ACTION_SESSION_DEL".equals(intent.getAction())) {
            GroupService.syncGroup();
        } else if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())
                || "com.yuntonxun.ecdemo.ACTION_GROUP_DEL".equals(intent.getAction())) {
            onSyncGroup();
        }
    }

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mGroupAdapter == null) {
                return;
            }

            IMDemoGroup textView = mGroupAdapter.getItem(position);

            // In result mode any group can be picked, joined or not. It is returned under the
            // rongxin_groups extra with RESULT_OK, and the host activity finishes.
            if (mNeedResult) {
                Intent intent = new Intent();
                intent.putExtra("com.yuntongxun.rongxin_groups", textView);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                String className = getActivity().getClass().getName();
                // The callback is used only when the host is the transfer-selection activity and
                // it implements the interface. In that case the tap never opens a chat.
                if (className.equals("com.yuntongxun.rongxin.ui.contact.TransferMsgSelectContacts") && callback != null) {
                    callback.onlistItemClick(textView);
                    return;
                }
                // Taps on groups the user has not joined are dropped, so no conversation is
                // started for them.
                if (!textView.isJoin()) {
                    return;
                }

                IMLibChattingHelper.getInstance().startConversationActivity(getActivity(), textView.getGroupId(), textView.getName());
            }
        }
    };


    @Override
    public void OnSearchContentChange(CharSequence s, int start, int before, int count) {
        // Non-empty text swaps in a search cursor. Empty text after a deletion (before > 0)
        // restores the full list. Empty text with nothing removed leaves the current cursor as is.
        if (!TextUtils.isEmpty(s)) {
            mGroupAdapter.showSearchResult(s.toString());
        } else if (before > 0) {
            mGroupAdapter.notifyChange();
        }
    }

    @Override
    public void onSyncGroup() {
        mGroupAdapter.notifyChange();
    }

    @Override
    public void onGroupDel(String groupId) {
        onSyncGroup();
    }

    /**
     * Errors and group-info syncs are ignored, and the list keeps its current cursor.
     */
    @Override
    public void onError(ECError error) {

    }

    @Override
    public void onSyncGroupInfo(String s) {

    }

    /**
     * Cursor-backed adapter. Each reload replaces the whole cursor (full table or search result)
     * through setCursor and then notifies the list.
     */
    public class GroupAdapter extends IMCCPListAdapter<IMDemoGroup> {

        int padding;

        public GroupAdapter(Context context) {
            super(context, new IMDemoGroup());
            padding = context.getResources().getDimensionPixelSize(R.dimen.OneDPPadding);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder item;
            // A recycled view is reused only if it carries a holder tag. An untagged view is
            // inflated afresh and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_group_item, null);
                item = new ViewHolder();
                item.groupitem_avatar_iv = (ImageView) convertView.findViewById(R.id.groupitem_avatar_iv);
                item.group_name = (TextView) convertView.findViewById(R.id.group_name);
                item.group_id = (TextView) convertView.findViewById(R.id.group_id);
                item.join_state = (TextView) convertView.findViewById(R.id.join_state);
                convertView.setTag(item);
            } else {
                item = (ViewHolder) convertView.getTag();
            }

            IMDemoGroup group = getItem(position);
            if (group != null) {
                // Each bind queries the group DAO by group id. If a record exists, its portrait
                // URL is loaded with the app icon as the error image. Otherwise the portraiture
                // helper fills the avatar from the group id.
                GroupBean groupBean=new IMGroupDao().getGroup(group.getGroupId());
                if(groupBean!=null)
                GlideApp.with(IMGroupListFragment.this.getContext()).load(groupBean.getHeadPortraitUrl()).error(R.mipmap.ic_apks).into(item.groupitem_avatar_iv);
                else
                    IMPortraitureUtils.initRongxinPortraiture(mContext, item.groupitem_avatar_iv, group.getGroupId());
                item.groupitem_avatar_iv.setPadding(0,0,0,0);
                // Unnamed groups show their id instead: an empty name with id g123 displays g123.
                item.group_name.setText(TextUtils.isEmpty(group.getName()) ? group.getGroupId() : group.getName());
                item.group_id.setText(IMGroupListFragment.this.getString(R.string.str_group_id_fmt, DemoUtils.getGroupShortId(group.getGroupId())));
                // The join marker is shown only for joined groups and is removed from layout
                // otherwise.
                item.join_state.setVisibility(group.isJoin() ? View.VISIBLE : View.GONE);
            }
            return convertView;
        }

        @Override
        public void notifyChange() {
            notifyChange(false);
        }

        /**
         * forceUp is not used, so both overloads always requery the full group cursor.
         */
        @Override
        public void notifyChange(boolean forceUp) {
            setCursor(DBECGroupTools.getInstance().getGroupCursor());
            super.notifyDataSetChanged();
        }

        @Override
        public void initCursor() {
            notifyChange();
        }


        /**
         * Each call builds a new group object filled from the cursor's current row. The passed-in
         * object is not used.
         */
        @Override
        public IMDemoGroup getItem(IMDemoGroup object, Cursor cursor) {
            IMDemoGroup group = new IMDemoGroup();
            group.setCursor(cursor);
            return group;
        }

        /**
         * The search cursor stays in place until notifyChange runs again, for example after the
         * search text is cleared, a sync arrives, or the fragment resumes.
         */
        public void showSearchResult(String query) {
            setCursor(DBECGroupTools.getInstance().getSearchResult(query));
            super.notifyDataSetChanged();
        }

        class ViewHolder {
            ImageView groupitem_avatar_iv;
            TextView group_name;
            TextView group_id;
            TextView join_state;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof OnIMClickInGroupListFragment) {
            callback = (OnIMClickInGroupListFragment) activity;
        }
    }

    @Override
    public void onDestroy() {

        // Removed before super.onDestroy, pairing with the addListener call in onActivityCreated.
        GroupService.removeListener(this);
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
