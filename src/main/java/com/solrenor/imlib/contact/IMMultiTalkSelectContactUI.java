/*
 * Lets the user check group members for a multi-party voice or video call, up to a limit passed in
 * the Intent, and returns the chosen accounts. onCreate reads the group id, panel name, limit and
 * already-selected accounts, binds a MultiSelectAdapter over the member table and sets the confirm
 * button's count. Each tap toggles an account in the adapter's selection list; the current user
 * and already-selected accounts cannot be toggled and show as checked and disabled. The confirm
 * button calls goBack(true), which builds the result from that list; Back and the top-left button
 * close the screen without a selection.
 */
package com.solrenor.imlib.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.biaoqingmm.EmojiconTextView;
import com.yuntongxun.plugin.common.AppMgr;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.common.view.TopBarView;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人语音视频
 * 选择联系人
 */

public class IMMultiTalkSelectContactUI extends ECSuperActivity implements View.OnClickListener {

    private ListView mListView;
    private String mGroupId;
    private MultiSelectAdapter mAdapter;
    private SearchView mSearchView;
    private String mPanelName;
    /**
     * Selection limit; -1 means none was passed, which keeps confirm disabled and refuses every
     * add in addOrRemove.
     */
    private int mMaxCount = -1;
    private TopBarView topBarView;


    private void updateTopBarViewCount() {

        // With no positive limit the confirm button stays disabled and shows no count.
        if (mMaxCount <= 0) {
            topBarView.getRightText().setEnabled(false);
        } else {
            topBarView.getRightText().setEnabled(true);
            // Shows chosen count over limit, for example 2 picked of 5 gives 确定(2/5).
            topBarView.getRightText().setText("确定" + "(" + mAdapter.getContacts().size() + "/" + mMaxCount + ")");
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBarView = getTopBarView();
        topBarView.setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, getString(R.string.app_ok), getString(R.string.app_title_multi_talk_select_contact), this);
        mGroupId = getIntent().getStringExtra("multi_group_id");
        mPanelName = getIntent().getStringExtra("panel_event_name");
        // Missing extra keeps -1, so nothing can be selected or confirmed.
        mMaxCount = getIntent().getIntExtra("multi_count_limit", -1);
        // This replaces the empty list with null when the extra is absent, which is why each use
        // of it checks for null.
        hasSelectedContacts = getIntent().getStringArrayListExtra("extra_has_selected");
        topBarView.getRightText().setEnabled(false);
        initView();
        updateTopBarViewCount();


    }

    private ArrayList<String> hasSelectedContacts = new ArrayList<>();

    private void initView() {
        mListView = (ListView) findViewById(R.id.chatroom_member_lv);
        mListView.setOnItemClickListener(onItemClickListener);
        // The adapter is created here, before updateTopBarViewCount reads its contacts list.
        mListView.setAdapter(mAdapter = new MultiSelectAdapter(this, new ECGroupMember(), mGroupId));
        mSearchView = (SearchView) findViewById(R.id.search_ll);
    }


    /**
     * 当前页面布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_multi_talk_select_contact_ui;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mAdapter == null) {
                return;
            }
            ECGroupMember contact = mAdapter.getItem(position);
            // Taps on the current user or on an account selected before this screen opened are
            // ignored.
            if (contact == null || AppMgr.getUserId().equals(contact.getVoipAccount()) || (hasSelectedContacts != null && hasSelectedContacts.size() > 0 && hasSelectedContacts.contains(contact.getVoipAccount()))) {
                return;
            }
            // Toggles the account; adding past the limit shows a toast and leaves the list
            // unchanged.
            mAdapter.addOrRemove(contact.getVoipAccount(), mMaxCount);
            mAdapter.notifyDataSetChanged();
            updateTopBarViewCount();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and always closes with a canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回并设置选择结果
     */
    private void goBack(boolean returnSelected) {
        if (returnSelected) {
            if (mAdapter == null) {
                // Returns without finishing, so the screen stays open if no adapter exists.
                return;
            }
            List<String> data = mAdapter.getContacts();
            // Confirming with nothing checked reports canceled rather than an empty array.
            if (data == null || data.isEmpty()) {
                setResult(Activity.RESULT_CANCELED);
            } else {
                Intent intent = new Intent();
                // getContacts returns the adapter's own list, so this insert changes it; the
                // current user is put first, for example picks [b, c] by user a give [a, b, c].
                if (!data.contains(AppMgr.getUserId())) {
                    data.add(0, AppMgr.getUserId());
                }
                // For the hengxin_vidyo panel the current user is taken out again, so the same
                // picks return [b, c].
                if ("hengxin_vidyo".equals(mPanelName) && data.contains(AppMgr.getUserId())) {
                    data.remove(AppMgr.getUserId());
                }
                // Accounts go back as a String array under Select_Contact, with the panel name
                // echoed back.
                intent.putExtra("Select_Contact", data.toArray(new String[]{}));
                intent.putExtra("panel_event_name", mPanelName);
                setResult(Activity.RESULT_OK, intent);
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left) {
            hideSoftKeyboard();
            // Closes without setting a result, so the caller gets the default canceled code.
            this.finish();
        } else if (id == R.id.text_right) {
            // The right-hand confirm text returns the current selection.
            goBack(true);
        }
    }

    /**
     * 通讯录列表Adapter
     */
    public class MultiSelectAdapter extends IMCCPListAdapter<ECGroupMember> {

        /**
         * Group whose members this adapter queries; it hides the activity's field of the same
         * name.
         */
        private String mGroupId;

        MultiSelectAdapter(Context context, ECGroupMember cursor, String groupId) {
            super(context, cursor);
            this.mGroupId = groupId;
        }

        /**
         * 刷新数据
         *
         * @param likeKey
         */
        public void notifyChange(String likeKey) {
            // Filtered reload by key; the -1 argument is passed through to the member query.
            setCursor(DBECGroupMemberTools.getInstance().querySubAll(mGroupId, likeKey, -1));
            super.notifyDataSetChanged();
        }

        @Override
        public void notifyChange(boolean force) {
            // The force flag is not read; every call runs the full group query again.
            setCursor(DBECGroupMemberTools.getInstance().querySubAll(mGroupId, -1));
            super.notifyDataSetChanged();
        }

        // 联系人
        private List<String> mContacts = new ArrayList<>();

        public List<String> getContacts() {
            // Returns the live selection list, not a copy; goBack edits it directly.
            return mContacts;
        }

        // 添加或删除联系人
        public void addOrRemove(String userId, int mMaxCount) {
            // An account already in the list is removed, whatever the limit.
            if (mContacts.contains(userId)) {
                mContacts.remove(userId);
            } else {
                // For example with limit 3 and [a, b, c] chosen, adding d toasts and returns; with
                // limit -1 even the first add is refused.
                if (mContacts.size() >= mMaxCount) {
                    ToastUtil.showMessage("选择人数超过限制");
                    return;
                }
                mContacts.add(userId);
            }
        }

        /**
         * 游标初始化
         */
        @Override
        protected void initCursor() {
            // The first load uses the unfiltered group query.
            notifyChange(false);
        }

        /**
         * 由游标数据生成成员
         */
        @Override
        protected ECGroupMember getItem(ECGroupMember member, Cursor cursor) {
            // The passed-in member is ignored; each row gets a new object whose account and
            // display name both come from column 0.
            member = new ECGroupMember();
            member.setBelong(mGroupId);
            member.setVoipAccount(cursor.getString(0));
            member.setDisplayName(cursor.getString(0));
            return member;
        }

        /**
         * 列表展示View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_multi_select_contact_item, null);
                holder = new ViewHolder();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.content);
                holder.name_tv = (EmojiconTextView) convertView.findViewById(R.id.item_nick);
                holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.cb_contact);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 填充数据
            ECGroupMember contractInfo = getItem(position);
            if (contractInfo != null) {
                // Only rows that are neither the current user nor pre-selected get a live checkbox
                // that mirrors mContacts.
                if (!AppMgr.getUserId().equals(contractInfo.getVoipAccount()) && (hasSelectedContacts == null || hasSelectedContacts.size() <= 0 || !hasSelectedContacts.contains(contractInfo.getVoipAccount()))) {
                    holder.mCheckBox.setChecked(mContacts.contains(contractInfo.getVoipAccount()));
                    holder.mCheckBox.setEnabled(true);
                } else {
                    holder.mCheckBox.setEnabled(false);
                    // Locked rows always show checked, so the current user and prior picks appear
                    // as part of the call.
                    holder.mCheckBox.setChecked(true);
                }
                IMLibPluginHelper.initAvatarBindCallBack(mContext, holder.mAvatar, TextUtils.isEmpty(contractInfo.getDisplayName()) ?
                        contractInfo.getVoipAccount() : contractInfo.getDisplayName());
                // Name shown goes through initNickName with the display name, or the account when
                // it is empty.
                holder.name_tv.setText(IMLibPluginHelper.initNickName(mContext, TextUtils.isEmpty(contractInfo.getDisplayName()) ? contractInfo.getVoipAccount() : contractInfo.getDisplayName()));
            }
            return convertView;
        }

        class ViewHolder {
            ImageView mAvatar;
            EmojiconTextView name_tv;
            CheckBox mCheckBox;
        }
    }
}
