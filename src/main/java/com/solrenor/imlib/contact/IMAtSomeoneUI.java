/*
 * Lists the members of one group, other than the current user, and lets the user pick one to
 * mention, returning that member's name to the caller. onCreate reads the group id and purpose
 * from the Intent, subscribes to IMGroupMemberService and asks it to sync the group, then binds an
 * AtSomeAdapter that reads members from the local member table. A finished sync reloads the list
 * through onSynsGroupMember, unless the search box holds text; search text swaps the cursor for a
 * filtered query. With purpose 0 a row tap sets the result and closes the screen; any other
 * purpose only shows the list.
 */
package com.solrenor.imlib.contact;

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

import com.solrenor.imlib.R;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.biaoqingmm.EmojiconTextView;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.common.ui.BaseECSuperActivity;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.common.view.TopBarView;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;

/**
 * 显示群成员列表
 */

public class IMAtSomeoneUI extends BaseECSuperActivity implements View.OnClickListener, IMGroupMemberService.OnSynsGroupMemberListener {

    public static final String EXTRA_GROUP_NAME = "at_group_name";
    public static final String EXTRA_GROUP_COUNT = "at_group_count";
    public static final String EXTRA_GROUP_ID = "at_group_id";
    public static final String EXTRA_CHAT_USER = "at_chat_user";
    public static final String EXTRA_GROUP_NORMAL = "at_group_type";
    /**
     * Result extra key holding the picked member's name.
     */
    public static final String EXTRA_SELECT_CONV_USER = "select_conv_user";
    /**
     * Any nonzero purpose changes only the title, and row taps then do nothing.
     */
    public static final String EXTRA_Purpose_Type = "extra_purpose_type";//0-艾特某人
    private String mGroupId;
    private ListView mListView;
    private AtSomeAdapter mAdapter;

    private SearchView mSearchView;
    /**
     * True while the search box holds non-blank text, so a sync callback does not replace the
     * filtered rows with the full list.
     */
    private boolean mSearching = false;

    /* <*****************************intent*******************************> */
    private int purpose;
    private String mChatUser;
    /* <*****************************end*******************************> */

    @Override
    public int getLayoutId() {
        return R.layout.at_someone_ui;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        purpose = getIntent().getIntExtra(EXTRA_Purpose_Type, 0);
        mChatUser = getIntent().getStringExtra(EXTRA_CHAT_USER);
        // The listener is registered before the sync starts so that its completion callback is not
        // missed; mAdapter is still null here, which is why onSynsGroupMember checks it.
        IMGroupMemberService.addListener(this);
        IMGroupMemberService.synsGroupMember(mGroupId);
        initView();
        // The blank ECGroupMember is only the adapter's row template; each row gets a new object
        // in getItem.
        mAdapter = new AtSomeAdapter(this, new ECGroupMember(), mGroupId);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later sync callbacks stop reaching this finished activity.
        IMGroupMemberService.removeListener(this);
    }

    private void initView() {
        int titleStr = R.string.room_at_someone;
        // Picks the title from purpose: mention title for 0, member-list title otherwise.
        if (purpose != 0) {
            titleStr = R.string.group_members_list;
        }

        // The top bar is set up only when the base class supplies a TopBarView.
        if (getTopBarView() instanceof TopBarView) {
            getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1, titleStr, this);
        }
        mListView = (ListView) findViewById(R.id.chatroom_member_lv);
        mListView.setOnItemClickListener(onItemClickListener);
        mSearchView = (SearchView) findViewById(R.id.search_ll);
        mSearchView.setTextChangeListener(new SearchView.SearchContentChangeListener() {
            @Override
            public void OnSearchContentChange(CharSequence s, int start, int before, int count) {
                if (mAdapter != null) {
                    // Text is trimmed, so typing only spaces counts as no search and restores the
                    // full list.
                    mSearching = !TextUtils.isEmpty(s.toString().trim());
                    if (!mSearching) {
                        mAdapter.notifyChange();
                    } else {
                        mAdapter.notifyChange(s.toString());
                    }
                }
            }
        });
    }

    /***************************点击事件*****************************/

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            hideSoftKeyboard();
            this.finish();
        }
    }

    /********************************************************************************/

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row taps only act when purpose is 0; other purposes leave the screen open.
            ECGroupMember member = mAdapter.getItem(position);
            if(purpose == 0){
                //艾特某人
                if(!TextUtils.isEmpty(member.getVoipAccount())){
                    Intent it = new Intent();
                    // getItem fills both fields from the cursor's first column, so the name
                    // returned here is that column's value.
                    String name = TextUtils.isEmpty(member.getDisplayName()) ? member.getVoipAccount() : member.getDisplayName();
                    it.putExtra(EXTRA_SELECT_CONV_USER, name);
                    IMAtSomeoneUI.this.setResult(Activity.RESULT_OK, it);
                }

                IMAtSomeoneUI.this.finish();
            }
        }
    };

    @Override
    public void onSynsGroupMember(String groupId) {
        // 如果是检索中屏蔽逻辑
        if (mSearching)
            return;

        // Only a sync for this screen's group reloads the list; syncs of other groups are ignored.
        if (groupId != null && mGroupId.equals(groupId)) {
            if (mAdapter != null) {
                mAdapter.notifyChange();
            }
        }
    }

    /**
     * Cursor-backed adapter over the local member table for one group, always leaving out the
     * current user.
     */
    public static class AtSomeAdapter extends IMCCPListAdapter<ECGroupMember> {

        private String mGroupId;

        static class ViewHolder {
            ImageView mAvatar;
            EmojiconTextView name_tv;
        }

        public AtSomeAdapter(Context context, ECGroupMember member, String groupId) {
            super(context, member);
            this.mGroupId = groupId;
        }


        @Override
        protected void notifyChange() {
            // Routes to the boolean overload; the requery flag is not read there, so every call
            // runs a fresh query.
            notifyChange(false);
        }

        @Override
        public void notifyChange(boolean requery) {
            // Swaps in a new cursor of all group members except the current user, then redraws the
            // list.
            setCursor(DBECGroupMemberTools.getInstance()
                    .getGroupMembersByCursorExceptSelf(mGroupId));
            super.notifyDataSetChanged();
        }

        public void notifyChange(String likekey) {
            // Same query narrowed by the search key, used while the search box has text.
            setCursor(DBECGroupMemberTools.getInstance()
                    .getGroupMembersByCursorExceptSelf(mGroupId, likekey));
            super.notifyDataSetChanged();
        }

        @Override
        protected void initCursor() {
            // The first load uses the same unfiltered query as a sync refresh.
            notifyChange();
        }

        @Override
        protected ECGroupMember getItem(ECGroupMember member, Cursor cursor) {
            // The passed-in member is ignored and a new object is built for each row, tagged with
            // this group.
            member = new ECGroupMember();
            member.setBelong(mGroupId);
            member.setVoipAccount(cursor.getString(0));
            // Display name and account both come from column 0.
            member.setDisplayName(cursor.getString(0));
            return member;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view without a holder tag is inflated again rather than cast.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.at_someone_item, null);
                holder = new ViewHolder();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.content);
                holder.name_tv = (EmojiconTextView) convertView.findViewById(R.id.at_someone_item_nick);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ECGroupMember contractInfo = getItem(position);
            if (contractInfo != null) {
                // Resets to the default portrait first so a recycled row does not keep the
                // previous member's image.
                holder.mAvatar.setImageResource(R.drawable.personal_center_head_portrait);
                IMLibPluginHelper.initAvatarBindCallBack(mContext, holder.mAvatar, TextUtils.isEmpty(contractInfo.getDisplayName()) ? contractInfo.getVoipAccount() : contractInfo.getDisplayName());
                IMPluginManager pluginManager = IMPluginManager.getManager();
                // The name text is filled by the plugin manager from the account, not from the
                // row's display name.
                pluginManager.getDisplayNamebyId(contractInfo.getVoipAccount(), holder.name_tv);
            }
            return convertView;
        }
    }

}
