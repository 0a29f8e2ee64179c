/*
 * Shows the chat conversation list inside a tab, with a search box that swaps in message search
 * results and a banner that follows the IM SDK connection state. Taps open a chat, or a fixed
 * screen for certain session IDs. Long presses open a menu built by buildMenu, and
 * handleContentMenuClick acts on the chosen entry's index. The adapter observes the conversation
 * table only between onResume and onPause, and broadcasts for group sync, session deletion and SDK
 * connection refresh either the list or the banner. The mSearching flag decides which of the two
 * adapters the list and the click handler are using.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.common.common.dialog.ECListDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.manager.port.OnUpdateMsgUnreadCountsListener;
import com.yuntongxun.plugin.im.ui.CCPListAdapter;
import com.yuntongxun.plugin.im.ui.UITabFragment;
import com.yuntongxun.plugin.im.ui.conversation.ConversationAdapter;
import com.yuntongxun.plugin.im.ui.conversation.SearchedConsListAdapter;
import com.yuntongxun.plugin.im.ui.conversation.SearchedMsgDetailListActivity;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;
import com.yuntongxun.plugin.im.view.NetWarnBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its conversation adapter's callback for unread counts and as the search box listener;
 * both are wired up in initView.
 */
public class ConversationListFragment extends UITabFragment
        implements CCPListAdapter.OnListAdapterCallBackListener, SearchView.SearchContentChangeListener {

    /**
     * Argument key read in onActivityCreated: false hides the top bar, while absent arguments or
     * an absent key keep it visible.
     */
    public static final String EXTRA_SHOW_TITLE = "extra_show_title";
    private static final String TAG = "RongXin.ConversationListFragment";
    private ConversationAdapter mAdapter;

    private CCPPullToRefreshListView mPullRefreshListView;
    private NetWarnBannerView mBannerView;
    private ListView mListView;
    private SearchedConsListAdapter mSearchAdapter;
    private ECProgressDialog mPostingdialog;
    /**
     * True while the search box holds text; the click listener and the background search result
     * both read it to know whether the search adapter is the live one.
     */
    private boolean mSearching = false;
    private ImageView emptyView;
    private View voice_meeting;
    private View video_meeting;
    private SearchView searchLayout;
    /**
     * Set only when the host context implements the interface; otherwise unread count callbacks
     * from the adapter are dropped.
     */
    private OnUpdateMsgUnreadCountsListener mAttachListener;
    /**
     * Conversation captured at long-press time and consumed by handleContentMenuClick, so the menu
     * acts on the row that was pressed rather than whatever sits at that position when the entry
     * is chosen.
     */
    private RXConversation mMenuConversation;


    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (!mSearching) {
                if (mAdapter != null) {
                    // List positions include header rows, so subtracting the header count gives
                    // the adapter index; a negative result means a header was tapped, e.g.
                    // position 0 with one header gives -1.
                    int rPosition = position - mListView.getHeaderViewsCount();

                    if (rPosition < 0) {
                        return;
                    }
                    if (mAdapter == null || mAdapter.getItem(rPosition) == null) {
                        return;
                    }
                    final RXConversation conversation = mAdapter.getItem(rPosition);
                    // Sessions 10089, the new-friend sender and 10086 open dedicated activities by
                    // class name instead of a chat; every other session goes to startChatting.
                    if ("10089".equals(conversation.getSessionId())) {
                        Intent intent = new Intent();
                        intent.setClassName(getActivity(), "com.yuntongxun.rongxin.ui.group.GroupNoticeActivity");
                        startActivity(intent);
                        return;
                    }

                    if (IMUserData.NEW_FRIEND_SENDER.equals(conversation.getSessionId())) {
                        Intent intent = new Intent();
                        intent.setClassName(getActivity(), "com.yuntongxun.rongxin.ui.friend.NewFriendsActivity");
                        startActivity(intent);
                        return;

                    }
                    if ("10086".equals(conversation.getSessionId())){
                        Intent intent = new Intent();
                        intent.setClassName(getContext(),"com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSessionListActivity");
                        startActivity(intent);
                    }else{
                        IMPluginManager.getManager().startChatting(getContext(), conversation.getSessionId());
                    }

                }
            } else {
                if (mSearchAdapter != null) {
                    int rPosition = position - mListView.getHeaderViewsCount();
                    if (rPosition < 0) {
                        LogUtil.e(getClass().getName(), "rPosition <0");
                        return;
                    }

                    Intent intent = new Intent(getActivity(), SearchedMsgDetailListActivity.class);
                    // In search mode a row holds the matched messages of one contact, passed on as
                    // a parcelable list together with that row's number.
                    final List<ECMessage> ecMessages = mSearchAdapter.getItem(rPosition);
                    intent.putExtra("recipients", mSearchAdapter.getMobleNumber(rPosition));
                    intent.putParcelableArrayListExtra("Msg_Ids", (ArrayList) ecMessages);
                    startActivity(intent);
                }
            }
        }

    };


    private final AdapterView.OnItemLongClickListener mOnLongClickListener = new AdapterView.OnItemLongClickListener() {


        @Override
        public boolean onItemLongClick(AdapterView<?> arg0, View view,
                                       final int itemPosition, long id) {
            if (mAdapter != null) {



                // Same header offset as the click listener; header rows get no menu.
                int rPosition = itemPosition - mListView.getHeaderViewsCount();

                if (rPosition < 0) {
                    return false;
                }
                if (mAdapter == null || mAdapter.getItem(rPosition) == null) {
                    return false;
                }
                final RXConversation conversation = mAdapter.getItem(rPosition);
               // Menu index 0 is always delete and index 1, when present, toggles group
               // notification; handleContentMenuClick switches on these same indexes.
               String [] content = buildMenu(conversation);
                ECListDialog dialog = new ECListDialog(getActivity(), content);
                dialog.setOnDialogItemClickListener(new ECListDialog.OnDialogItemClickListener() {

                    @Override
                    public void onDialogItemClick(Dialog d, int position) {
                        // This passes the raw list position, not rPosition, because
                        // handleContentMenuClick subtracts the header count itself. The pressed
                        // conversation is handed over in mMenuConversation.
                        mMenuConversation = conversation;
                        handleContentMenuClick(itemPosition, position);
                    }
                });
                if (IMUserData.NEW_FRIEND_SENDER.equals(conversation.getSessionId())) {
                    dialog.setTitle("新联系人消息");
                } else {
                    dialog.setTitle(conversation.getUsername());
                }
                dialog.show();

                // Returning true consumes the long press so the item click listener does not also
                // fire.
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // These actions come back through handleReceiver: the first two refresh the list and the
        // third updates the connection banner.
        registerReceiver(new String[]{
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP",
                "com.yuntonxun.ecdemo.ACTION_SESSION_DEL",
                "com.yuntongxun.Intent_Action_SDK_CONNECT"
        });

        boolean  showTitle = true;
        if(getArguments() != null) {
            showTitle = getArguments().getBoolean(EXTRA_SHOW_TITLE, true);
        }
        getTopBarView().setVisibility(showTitle ? View.VISIBLE:View.GONE) ;
    }

    @Override
    public void onResume() {
        super.onResume();
        searchLayout.setHintText("搜索");
        // Paired with the unregister in onPause, so the adapter only reacts to conversation table
        // changes while visible; notifyChange then refreshes once on return.
        DBRXConversationTools.getInstance().registerObserver(mAdapter);
        mAdapter.notifyChange();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof OnUpdateMsgUnreadCountsListener) {
            mAttachListener = (OnUpdateMsgUnreadCountsListener) context;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        DBRXConversationTools.getInstance().unregisterObserver(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // When the view is rebuilt over an existing list, the old adapter and banner header are
        // detached before the new views are looked up.
        final ListView lv = mListView;
        if (lv != null) {
            lv.setAdapter(null);

            final NetWarnBannerView header = mBannerView;
            if (header != null) {
                lv.removeHeaderView(header);
            }
        }

        mPullRefreshListView = (CCPPullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setListView(getActivity(), R.layout.local_contact, false);
        mListView = mPullRefreshListView.getRefreshableView();

        mListView.setDrawingCacheEnabled(false);
        mListView.setScrollingCacheEnabled(false);
        emptyView = (ImageView) findViewById(R.id.empty_conversation_tv);
        mListView.setEmptyView(emptyView);
        mListView.setOnItemLongClickListener(mOnLongClickListener);
        mListView.setOnItemClickListener(mItemClickListener);

        mBannerView = (NetWarnBannerView) findViewById(R.id.connect_view);
        mBannerView.setVisibility(View.GONE);
        mBannerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reTryConnect();
            }
        });
        // The fragment is passed as the adapter's callback, which reaches mAttachListener through
        // OnListAdapterCallBack.
        mAdapter = new ConversationAdapter(getActivity(), this);
        mSearchAdapter = new SearchedConsListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        registerForContextMenu(mListView);

        searchLayout = (SearchView) findViewById(R.id.search_ll);
        searchLayout.setTextChangeListener(this);
    }

    private void reTryConnect() {
        // Only a missing or failed connection triggers a fresh SDK init; tapping the banner while
        // connecting or connected does nothing.
        final ECDevice.ECConnectState state = SDKCoreHelper.getConnectState();
        if (state == null || state == ECDevice.ECConnectState.CONNECT_FAILED) {
            SDKCoreHelper.init(getActivity().getApplication());
        }
    }

    /**
     * Returns early when the fragment is not attached, since getString needs it. The banner
     * follows the state read back from SDKCoreHelper; the state passed in is only logged.
     */
    public void updateConnectState(ECDevice.ECConnectState state) {
        if(!isAdded()) {
            return ;
        }
        SDKCoreHelper.getConnectState();
        final ECDevice.ECConnectState connectState = SDKCoreHelper.getConnectState();
        if (connectState == ECDevice.ECConnectState.CONNECTING) {
            mBannerView.setNetWarnText(getString(R.string.im_connecting_server));
            mBannerView.setVisibility(View.VISIBLE);
        } else if (connectState == ECDevice.ECConnectState.CONNECT_FAILED) {
            mBannerView.setNetWarnText(getString(R.string.im_connect_server_error));
            mBannerView.reconnect(false);
            mBannerView.setVisibility(View.VISIBLE);
        } else if (connectState == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            mBannerView.setVisibility(View.GONE);
            mBannerView.hideWarnBannerView();
        }
        LogUtil.d(TAG, "updateConnectState connect :" + state.name());

    }

    /**
     * Resolves the target from mMenuConversation when set, else from the adapter row, and clears
     * the handoff before acting. Index 0 calls deleteChatting for the session and refreshes the
     * list; index 1 flips the group's notify rule through GroupService. Returns false when the
     * position is a header or no conversation can be found.
     */
    private Boolean handleContentMenuClick(int itemPosition, int which) {

        if (mAdapter != null) {
            int rPosition = itemPosition - mListView.getHeaderViewsCount();
            if (rPosition < 0) {
                return false;
            }
            if (mMenuConversation == null && (mAdapter == null || mAdapter.getItem(rPosition) == null)) {
                return false;
            }
            final RXConversation conversation = mMenuConversation != null ? mMenuConversation : mAdapter.getItem(rPosition);
            mMenuConversation = null;
            switch (which) {
                case 0:
                    // The progress dialog is stored in mPostingdialog so dismissPostingDialog can
                    // close it after the delete.
                    mPostingdialog = new ECProgressDialog(getActivity(), R.string.im_clear_chat);
                    mPostingdialog.show();
                    try {
                        DBRXConversationTools.getInstance().deleteChatting(conversation.getSessionId(), false);
                        ToastUtil.showMessage(R.string.im_clear_msg_success);
                        dismissPostingDialog();

                        mAdapter.notifyChange();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    showProcessDialog();
                    final boolean notify = DBECGroupTools.getInstance().isGroupNotify(conversation.getSessionId());
                    ECGroupOption option = new ECGroupOption();
                    option.setGroupId(conversation.getSessionId());
                    // A group that currently notifies is switched to SILENCE and a silent one to
                    // NORMAL; the completion toast reports the newly set state from the same
                    // notify flag.
                    option.setRule(notify ? ECGroupOption.Rule.SILENCE : ECGroupOption.Rule.NORMAL);
                    GroupService.setGroupMessageOption(option, new GroupService.GroupOptionCallback() {
                        @Override
                        public void onComplete(String groupId) {
                            // Refreshes the list so the row shows the new notification setting.
                            if (mAdapter != null) {
                                mAdapter.notifyChange();
                            }
                            ToastUtil.showMessage(notify ? R.string.im_new_msg_mute_notify : R.string.im_new_msg_notify);
                            dismissPostingDialog();
                        }

                        @Override
                        public void onError(ECError error) {
                            dismissPostingDialog();
                            ToastUtil.showMessage(R.string.im_setting_error);
                        }
                    });
                    break;
            }

        }

        return null;
    }

    /**
     * The menu actions and showProcessDialog all store their dialog in mPostingdialog; clearing it
     * after dismissing makes a second call a no-op.
     */
    private void dismissPostingDialog() {
        if (mPostingdialog == null || !mPostingdialog.isShowing()) {
            return;
        }
        mPostingdialog.dismiss();
        mPostingdialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_conversation;
    }

    // ytx_conversation has no meeting entrances, so while it shows none there is nothing to set.
    public void setMeetingEntranceVisibility(int voiceVisibility, int videoVisibility) {
        if (voice_meeting != null) {
            voice_meeting.setVisibility(voiceVisibility);
        }
        if (video_meeting != null) {
            video_meeting.setVisibility(videoVisibility);
        }
    }

    @Override
    public void OnListAdapterCallBack() {
        if(mAttachListener != null) {
            mAttachListener.OnUpdateMsgUnreadCounts();
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())
                || "com.yuntonxun.ecdemo.ACTION_SESSION_DEL".equals(intent.getAction())) {
            if (mAdapter != null) {
                mAdapter.notifyChange();
            }
        } else if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            // The extra is an ordinal into ECConnectState's declaration order; when the extra is
            // absent, ordinal 1 is used.
            updateConnectState(ECDevice.ECConnectState.values()[intent.getIntExtra("state", 1)]);
        }

    }

    @Override
    public void OnSearchContentChange(CharSequence s, int start, int before, int count) {

        // Any text starts a search; clearing the box by deletion (before > 0) restores the
        // conversation adapter. An empty change with nothing deleted leaves the current mode
        // unchanged.
        if (!TextUtils.isEmpty(s)) {
            mSearching = true;
            // Takes the empty-list placeholder out of the list's layout while search results are
            // shown.
            mListView.removeViewInLayout(emptyView);
            String value = s.toString();
            serachContact(value);
        } else if (before > 0) {
            mListView.setAdapter(mAdapter);
            mSearching = false;
        }
    }

    private void serachContact(String value) {
        final String searchContent = value;
        // The query runs through ECHandlerHelper's postRunnOnThead and its result is handed back
        // with runOnUiThread, where the adapter is swapped.
        ECHandlerHelper handler = new ECHandlerHelper();
        handler.postRunnOnThead(new Runnable() {
            public void run() {
                // A null activity means the fragment was detached while the query ran, so the
                // result is dropped.
                final Map result = DBECMessageTools.getInstance().queryIMessageLike(searchContent);
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Rechecked on the UI thread so results arriving after the box was cleared
                        // do not replace the restored conversation adapter.
                        if (mSearching) {
                            mSearchAdapter.setDatas(result);
                            mListView.setAdapter(mSearchAdapter);
                        }
                    }
                });
            }
        });
    }

    private String [] buildMenu(RXConversation conversation) {
        // Anything that is not a joined group gets only the delete entry: a null conversation or
        // session, an ID not starting with g or G, an unknown group, or one the user has not
        // joined. For example, a joined G42 with notices on yields delete plus the mute option.
        if (conversation == null || conversation.getSessionId() == null) {
            return new String[]{getString(R.string.im_main_delete)};
        }
        if(!conversation.getSessionId().toLowerCase().startsWith("g")) {
            return new String[]{getString(R.string.im_main_delete)};
        }
        ECGroup ecGroup =  DBECGroupTools.getInstance().getECGroup(conversation.getSessionId());
        if(ecGroup == null || !DBECGroupTools.getInstance().getJoinState(ecGroup.getGroupId())){
            return new String[]{getString(R.string.im_main_delete)};
        }

        // isNotice only picks the label of the second entry; handleContentMenuClick reads the rule
        // again from DBECGroupTools when it toggles.
        if(ecGroup.isNotice()) {
            return new String[]{getString(R.string.im_main_delete), getString(R.string.im_menu_mute_notify)};
        }

        return new String[]{getString(R.string.im_main_delete), getString(R.string.im_menu_notify)};

    }

    void showProcessDialog() {
        // Shares mPostingdialog with the delete action, so only one progress dialog is tracked at
        // a time.
        mPostingdialog = new ECProgressDialog(getActivity(),
                R.string.im_login_posting_submit);
        mPostingdialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is supplied; the fragment drives its adapters directly.
        return null;
    }
}
