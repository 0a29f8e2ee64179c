/*
 * Shows the user's conversation list, either plain with an empty-state image or, when the
 * "isGroup" argument is set, with two fixed header rows leading to a group screen and to group
 * notices. initView builds the list, adapters and search box once the activity exists, and
 * onResume/onPause attach and detach the conversation adapter as an observer of the conversation
 * store so it reacts to changes only while the fragment is visible. Taps and long presses turn
 * list positions past the header rows into adapter indexes, then open a chat, a dedicated screen,
 * or a delete/notify menu. Typing in the search box swaps in a search adapter filled by a
 * background database query, and clearing the box swaps the conversation adapter back. Broadcasts
 * for SDK connection state and group notices drive a network warning banner, the unread-notice dot
 * and adapter refreshes.
 */
package com.solrenor.imlib.chatting.base;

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
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.conversation.IMConversationAdapter;
import com.solrenor.imlib.conversation.IMSearchedConsListAdapter;
import com.solrenor.imlib.conversation.IMSearchedMsgDetailListActivity;
import com.solrenor.imlib.db.IMCCPListAdapter;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.group.IMGroupNoticeActivity;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.solrenor.imlib.manager.IMLibHelper;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.RongXinApplicationContext;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.common.common.dialog.ECListDialog;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXGroupNoticeTools;
import com.yuntongxun.plugin.im.manager.port.OnUpdateMsgUnreadCountsListener;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;
import com.yuntongxun.plugin.im.view.NetWarnBannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves as the conversation adapter's callback, which it forwards to the host activity's unread
 * counter, and as the search box's text listener.
 */
public class IMConversationListFragment extends IMUITabFragment implements
        IMCCPListAdapter.OnListAdapterCallBackListener, SearchView.SearchContentChangeListener {

    /**
     * Argument key read in onActivityCreated; if the key or the whole arguments bundle is absent
     * the top bar stays visible, and only an explicit false hides it.
     */
    public static final String EXTRA_SHOW_TITLE = "extra_show_title";
    private CCPPullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private IMConversationAdapter mAdapter;
    private IMSearchedConsListAdapter mSearchAdapter;
    private ECProgressDialog mPostingdialog;
    private NetWarnBannerView mBannerView;
    private View voice_meeting;
    private View video_meeting;
    /**
     * True while the search box holds text; the click and long-press handlers read it to decide
     * whether a position refers to mAdapter or mSearchAdapter.
     */
    private boolean mSearching = false;
    private ImageView emptyView;
    private SearchView searchLayout;
    /**
     * Red dot inside the group notice header row; it is assigned only in group mode, so every use
     * is guarded by a null check.
     */
    private ImageView tvUnread;
    /**
     * Mode flag from the "isGroup" argument; it decides between header rows and an empty image and
     * is passed on to the adapter.
     */
    private boolean isGroup = false;
    /**
     * Set only when the host context implements the listener; otherwise unread-count callbacks are
     * dropped.
     */
    private OnUpdateMsgUnreadCountsListener mAttachListener;
    private static final String TAG = "RongXin.IMConversationListFragment";


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and adapters are built before the receiver is registered, so handleReceiver finds
        // mAdapter and mBannerView in place.
        initView();
        registerReceiver(new String[]{
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP",
                "com.yuntonxun.ecdemo.ACTION_SESSION_DEL",
                "com.yuntongxun.Intent_Action_SDK_CONNECT",
                "com.solrenor.imlib.chatting.GROUP_NOTICE"
        });
        // Falls back to true both when there are no arguments and when the key is missing.
        boolean showTitle = getArguments() != null ? getArguments().getBoolean(EXTRA_SHOW_TITLE, true) : true;
        getTopBarView().setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        searchLayout.setHintText("搜索");
        // Paired with the unregister in onPause, so the adapter only follows conversation-store
        // changes while the fragment is in front.
        DBRXConversationTools.getInstance().registerObserver(mAdapter);
        if (tvUnread != null) {
            // Recomputed from the notice table on every resume, so the dot reflects notices read
            // or added while another screen was showing.
            tvUnread.setVisibility(unReadNotice() ? View.VISIBLE : View.GONE);
        }
        // Reloads the conversations so changes made while paused, when the adapter was not
        // observing, become visible.
        mAdapter.notifyChange();
        // 通知刷新 push 消息列表
        Intent intent1 = new Intent();
        // Every resume also asks listeners of this action to reload the push message list.
        intent1.setAction("REFRESH_PUSH_MESSAGES");
        RongXinApplicationContext.sendBroadcast(intent1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUpdateMsgUnreadCountsListener) {
            mAttachListener = (OnUpdateMsgUnreadCountsListener) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops store callbacks from reaching the adapter while the list is off screen.
        DBRXConversationTools.getInstance().unregisterObserver(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The key defaults to false when absent, giving the plain list with an empty image.
        isGroup = getArguments().getBoolean("isGroup");
        // When the view is rebuilt on an existing list, the old adapter and banner header are
        // detached first.
        if (mListView != null) {
            mListView.setAdapter(null);
            if (mBannerView != null) {
                mListView.removeHeaderView(mBannerView);
            }
        }
        mPullRefreshListView = (CCPPullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setListView(getActivity(), R.layout.local_contact, false);
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setDrawingCacheEnabled(false);
        mListView.setScrollingCacheEnabled(false);
        // In group mode two header rows are prepended, so positions 0 and 1 are headers and every
        // click handler subtracts getHeaderViewsCount() before reading the adapter.
        if (isGroup) {
            View view_header = getLayoutInflater().inflate(R.layout.item_conversation_header, null);
            ImageView avatar_iv = (ImageView) view_header.findViewById(R.id.avatar_iv);
            avatar_iv.setImageResource(R.drawable.ic_groups);
            TextView username_tv = (TextView) view_header.findViewById(R.id.tv_title);
            username_tv.setText("我的群");
            view_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The target activity is named by a string and resolved only when the row is
                    // tapped.
                    intent.setClassName(getActivity(), "com.obnotor.golf.mine.activity.GroupManagerActivity");
                    startActivity(intent);
                }
            });

            View view_header2 = getLayoutInflater().inflate(R.layout.item_conversation_header, null);
            ImageView avatar_iv2 = (ImageView) view_header2.findViewById(R.id.avatar_iv);
            avatar_iv2.setImageResource(R.drawable.ic_gnotice);
            TextView username_tv2 = (TextView) view_header2.findViewById(R.id.tv_title);
            // Keeps the dot view so resume and the notice broadcast can show or hide it.
            tvUnread = (ImageView) view_header2.findViewById(R.id.avatar_prospect_iv);
            username_tv2.setText("群通知");
            view_header2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 群通知
                    Intent intent = new Intent(getActivity(), IMGroupNoticeActivity.class);
                    startActivity(intent);
                }
            });
            // Insertion order fixes the row order: the group row comes first and the notice row
            // second.
            mListView.addHeaderView(view_header);
            mListView.addHeaderView(view_header2);
        } else {
            // Only the plain list gets an empty image; in group mode the header rows fill the
            // screen.
            emptyView = (ImageView) findViewById(R.id.empty_conversation_tv);
            mListView.setEmptyView(emptyView);
        }
        mListView.setOnItemLongClickListener(mOnLongClickListener);
        mListView.setOnItemClickListener(mItemClickListener);
        mBannerView = (NetWarnBannerView) findViewById(R.id.connect_view);
        // The banner stays hidden until updateConnectState reports connecting or failed.
        mBannerView.setVisibility(View.GONE);
        mBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reTryConnect();
            }
        });
        // Passing this routes the adapter's list callback to OnListAdapterCallBack.
        mAdapter = new IMConversationAdapter(getActivity(), this);
        mAdapter.setGroup(isGroup);
        // Created up front, but attached to the list only after the first search query returns.
        mSearchAdapter = new IMSearchedConsListAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        registerForContextMenu(mListView);
        searchLayout = (SearchView) findViewById(R.id.search_ll);
        searchLayout.setTextChangeListener(this);
    }

    /**
     * Restarts SDK initialisation only when no connection state is known yet or the last attempt
     * failed; while connecting or connected, a tap on the banner does nothing.
     */
    private void reTryConnect() {
        ECDevice.ECConnectState connectStates = SDKCoreHelper.getConnectState();
        if (null == connectStates) {
            SDKCoreHelper.init(getActivity().getApplication());
        } else if (connectStates == ECDevice.ECConnectState.CONNECT_FAILED) {
            SDKCoreHelper.init(getActivity().getApplication());
        }
    }

    /**
     * The banner is chosen from the current state read from SDKCoreHelper, and the argument is
     * used only in the log line. It returns early when detached, because getString needs an
     * attached fragment.
     */
    public void updateConnectState(ECDevice.ECConnectState connect) {
        if (!isAdded()) {
            return;
        }

        ECDevice.ECConnectState connectstate = SDKCoreHelper.getConnectState();
        connectstate = SDKCoreHelper.getConnectState();
        // Connecting and failed both show the banner with different text, failed also calls
        // reconnect(false), and success hides it. Any other state leaves the banner as it was.
        if (connectstate == ECDevice.ECConnectState.CONNECTING) {
            mBannerView.setNetWarnText(getString(R.string.im_connecting_server));
            mBannerView.setVisibility(View.VISIBLE);
        } else if (connectstate == ECDevice.ECConnectState.CONNECT_FAILED) {
            mBannerView.setNetWarnText(getString(R.string.im_connect_server_error));
            mBannerView.reconnect(false);
            mBannerView.setVisibility(View.VISIBLE);
        } else if (connectstate == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            mBannerView.setVisibility(View.GONE);
            mBannerView.hideWarnBannerView();
        }

        // connect.name() requires a non-null argument.
        LogUtil.d(TAG, "updateConnectState connect :" + connect.name());
    }

    /**
     * 列表点击
     */
    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In normal mode positions map to conversations; while searching they map to search
            // result groups.
            if (!mSearching) {
                if (mAdapter != null) {
                    int headerViewsCount = mListView.getHeaderViewsCount();
                    if (position < headerViewsCount) {
                        return;
                    }

                    // For example, in group mode position 2 becomes rPosition 0, the first
                    // conversation; in the plain list there are no headers and the position is
                    // used as is.
                    final int rPosition = position - headerViewsCount;
                    RXConversation ms = null;
                    if (mAdapter != null && mAdapter.getItem(rPosition) != null) {
                        ms = mAdapter.getItem(rPosition);
                        // Fixed session ids open dedicated screens and return before any chat is
                        // started.
                        if ("10089".equals(ms.getSessionId())) {
                            // 群通知
                            Intent intent = new Intent();
                            intent.setClassName(getActivity(), "com.solrenor.imlib.group.IMGroupNoticeActivity");
                            startActivity(intent);
                            return;
                        }
                        if (IMUserData.NEW_FRIEND_SENDER.equals(ms.getSessionId())) {
                            Intent intent = new Intent();
                            intent.setClassName(getActivity(), "com.yuntongxun.rongxin.ui.friend.NewFriendsActivity");
                            startActivity(intent);
                            return;
                        }
                        if ("10086".equals(ms.getSessionId())) {
                            Intent intent = new Intent();
                            intent.setClassName(getContext(), "com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSessionListActivity");
                            startActivity(intent);
                            return;
                        }
                        // 通知刷新 push 消息列表
                        Intent intent1 = new Intent();
                        // Before a normal chat opens, the push message list is told to refresh.
                        intent1.setAction("REFRESH_PUSH_MESSAGES");
                        RongXinApplicationContext.sendBroadcast(intent1);
                        // Opens the chat screen for the tapped conversation's session id.
                        IMPluginManager.getManager().startChatting(getContext(), ms.getSessionId());
                    }
                }
            } else {
                if (mSearchAdapter != null) {
                    // Search rows sit under the same header rows, so the same offset is
                    // subtracted; a negative result means a header was tapped.
                    int rPosition = position - mListView.getHeaderViewsCount();
                    if (rPosition < 0) {
                        LogUtil.e(getClass().getName(), "rPosition <0");
                        return;
                    }
                    Intent intent = new Intent(getActivity(), IMSearchedMsgDetailListActivity.class);
                    // Each search row holds the matching messages for one contact, sent to the
                    // detail screen together with that contact's number.
                    List<ECMessage> msgIds = mSearchAdapter.getItem(rPosition);
                    String mobleNumber = mSearchAdapter.getMobleNumber(rPosition);
                    intent.putExtra("recipients", mobleNumber);
                    intent.putParcelableArrayListExtra("Msg_Ids", (ArrayList) msgIds);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * 长按
     */
    private final AdapterView.OnItemLongClickListener mOnLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                       long id) {
            // Long press works only in normal mode; returning false leaves the press unconsumed so
            // other handling can run.
            if (mAdapter != null && !mSearching) {
                int headerViewsCount = mListView.getHeaderViewsCount();
                if (position < headerViewsCount) {
                    return false;
                }
                int rPosition = position - headerViewsCount;
                RXConversation ms = null;
                if (mAdapter != null && mAdapter.getItem(rPosition) != null) {
                    ms = mAdapter.getItem(rPosition);
                    // The menu order decides the action index: 0 is always delete, 1 appears only
                    // for joined groups.
                    String[] menu = buildMenu(ms);
                    final ECListDialog dialog = new ECListDialog(getActivity(), menu);
                    dialog.setOnDialogItemClickListener(new ECListDialog.OnDialogItemClickListener() {
                        @Override
                        public void onDialogItemClick(Dialog d, int which) {
                            // The raw list position is passed on, and handleContentMenuClick
                            // subtracts the headers again and re-reads the item when the menu
                            // entry is picked.
                            handleContentMenuClick(position, which);
                        }
                    });
                    // The new-friend session has no username to show, so it gets a fixed title.
                    if (IMUserData.NEW_FRIEND_SENDER.equals(ms.getSessionId())) {
                        dialog.setTitle("新联系人消息");
                    } else {
                        dialog.setTitle(ms.getUsername());
                    }
                    dialog.show();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Maps the chosen menu index to an action for the conversation under the given list position;
     * header positions and missing items are ignored and return false.
     */
    private Boolean handleContentMenuClick(final int position, int menuPosition) {
        if (mAdapter != null) {
            int headerViewsCount = mListView.getHeaderViewsCount();
            if (position < headerViewsCount) {
                return false;
            }

            final int index = position - headerViewsCount;
            if (mAdapter == null || mAdapter.getItem(index) == null) {
                return false;
            }

            RXConversation ms = mAdapter.getItem(index);

            switch (menuPosition) {
                case 0: {
                    mPostingdialog = new ECProgressDialog(getActivity(), R.string.im_clear_chat);
                    mPostingdialog.show();
                    try {
                        // The conversation is deleted synchronously before the toast and refresh,
                        // so notifyChange reloads a list without it.
                        DBRXConversationTools.getInstance().deleteChatting(ms.getSessionId(), false);
                        ToastUtil.showMessage(R.string.im_clear_msg_success);
                        dismissPostingDialog();
                        mAdapter.notifyChange();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1: {
                    showProcessDialog();
                    // If the group currently notifies, the new rule is SILENCE, otherwise NORMAL;
                    // the final flag lets the callback show the matching toast.
                    final boolean notify = DBECGroupTools.getInstance().
                            isGroupNotify(ms.getSessionId());
                    ECGroupOption option = new ECGroupOption();
                    option.setGroupId(ms.getSessionId());
                    option.setRule(notify ? ECGroupOption.Rule.SILENCE : ECGroupOption.Rule.NORMAL);

                    // The option change is asynchronous, and both callbacks dismiss the progress
                    // dialog opened by showProcessDialog.
                    GroupService.setGroupMessageOption(option,
                            new GroupService.GroupOptionCallback() {
                                @Override
                                public void onComplete(String groupId) {
                                    if (mAdapter != null) {
                                        mAdapter.notifyChange();
                                    }
                                    ToastUtil.showMessage(notify ? R.string.im_new_msg_mute_notify
                                            : R.string.im_new_msg_notify);
                                    dismissPostingDialog();
                                }

                                @Override
                                public void onError(ECError error) {
                                    dismissPostingDialog();
                                    ToastUtil.showMessage(R.string.im_setting_error);
                                }
                            });
                }
                break;
            }
        }
        return null;
    }

    /**
     * Clearing the field after dismiss makes repeated calls no-ops; a dialog that is not showing
     * is left alone.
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

    /**
     * 设置语音/视频会议入口的可见性. ytx_conversation has no meeting entrances, so while it shows
     * none there is nothing to set.
     *
     * @param visibleSession
     * @param visibleChat
     */
    public void setMeetingEntranceVisibility(int visibleSession, int visibleChat) {
        if (voice_meeting != null) {
            voice_meeting.setVisibility(visibleSession);
        }
        if (video_meeting != null) {
            video_meeting.setVisibility(visibleChat);
        }
    }

    @Override
    public void OnListAdapterCallBack() {
        if (mAttachListener != null) {
            mAttachListener.OnUpdateMsgUnreadCounts();
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())) {
        } else if ("com.yuntonxun.ecdemo.ACTION_SESSION_DEL".equals(intent.getAction())) {
        } else if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            // The connection broadcast carries the state as an ordinal into
            // ECDevice.ECConnectState.values(); a missing extra uses index 1.
            updateConnectState(ECDevice.ECConnectState.values()[intent.getIntExtra("state", 1)]);
        }
        // A group notice broadcast shows the dot directly, without querying the notice table.
        if (intent.getAction().equals("com.solrenor.imlib.chatting.GROUP_NOTICE")) {
            if (tvUnread != null) {
                tvUnread.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChange();
        }

        // Every received broadcast, of any action, ends with a list refresh.
        if (mAdapter != null) {
            mAdapter.notifyChange();
        }
    }

    /**
     * 搜索框文字变化做对应的逻辑
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void OnSearchContentChange(CharSequence s, int start, int before, int count) {
        // Each change with non-empty text starts a new search query, and the empty image is taken
        // out of the list layout while searching.
        if (!TextUtils.isEmpty(s)) {
            mSearching = true;
            mListView.removeViewInLayout(emptyView);
            serachContact(s.toString());
        } else if (before > 0) {
            mListView.setAdapter(mAdapter);
            mSearching = false;
        }

    }

    /**
     * 搜索数据库中的消息，并把结果显示出来
     * @param searchContent
     */
    private void serachContact(final String searchContent) {
        // The query runs on the helper's thread, and the results are applied on the UI thread.
        ECHandlerHelper dispatcherThread = new ECHandlerHelper();
        dispatcherThread.postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                final Map result = DBECMessageTools.getInstance().queryIMessageLike(searchContent);
                final Activity activity = getActivity();
                // A fragment that has been detached by the time the query finishes drops the
                // results.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the UI thread, so results arriving after the box was
                        // cleared don't replace the restored conversation adapter.
                        if (mSearching) {
                            mSearchAdapter.setDatas(result);
                            mListView.setAdapter(mSearchAdapter);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the long-press menu labels. Session ids starting with "g" in either case are treated
     * as groups, and only joined groups get a second item, labelled by the group's notice flag:
     * for example, a joined group with notices on gets delete plus the mute label.
     */
    private String[] buildMenu(RXConversation ms) {
        if (ms == null || ms.getSessionId() == null) {
            return new String[]{getString(R.string.im_main_delete)};
        }

        String sessionId = ms.getSessionId();
        if (sessionId.toLowerCase().startsWith("g")) {
            ECGroup group = DBECGroupTools.getInstance().getECGroup(sessionId);
            // An unknown group or one not joined gets only the delete item.
            boolean joinState = group != null && DBECGroupTools.getInstance().getJoinState(group.getGroupId());
            if (joinState) {
                return group.isNotice() ? new String[]
                        {getString(R.string.im_main_delete), getString(R.string.im_menu_mute_notify)} :
                        new String[]{getString(R.string.im_main_delete), getString(R.string.im_menu_notify)};

            }
        }
        return new String[]{getString(R.string.im_main_delete)};
    }

    /**
     * Stores the dialog in mPostingdialog so dismissPostingDialog can close it from the option
     * callbacks.
     */
    void showProcessDialog() {
        mPostingdialog = new ECProgressDialog(getActivity(),
                R.string.im_login_posting_submit);
        mPostingdialog.show();
    }

    /**
     * Returns true when at least one stored group notice is unread and needs action: a PROPOSE
     * request from a member other than the current user, or a REPLY_JOIN with confirm equal to 1.
     */
    public boolean unReadNotice() {
        List<RXGroupNotice> notices = new ArrayList<>();
        // Supplies the current user id used to skip the user's own join proposals.
        IMUserBean imUserBean = IMLibHelper.getManager().getInfo();
        List<RXGroupNotice> rxGroupNotices = DBRXGroupNoticeTools.getInstance().query();
        // An empty or missing notice table means no dot.
        if (CollectionUtil.isEmpty(rxGroupNotices)) return false;
        Collections.reverse(rxGroupNotices);
        if (!CollectionUtil.isEmpty(rxGroupNotices)) {
            for (RXGroupNotice groupNotice : rxGroupNotices) {
                // 群主 通知 非自己的 群主审核 、 申请人有回复 未确认
                if (((groupNotice.getAuditType().intValue() == ECGroupNoticeMessage.ECGroupMessageType.PROPOSE.ordinal() && !groupNotice.getMember().equals(imUserBean.getUserId())) || (groupNotice.getAuditType().intValue() == ECGroupNoticeMessage.ECGroupMessageType.REPLY_JOIN.ordinal() && groupNotice.getConfirm() == 1))) {
                    // A null read flag counts as unread, just like 0.
                    if (groupNotice.getIsRead() == null || groupNotice.getIsRead() == 0) {
                        notices.add(groupNotice);
                    }
                }
            }
        }
        // Any matching notice is enough to make the result true.
        return !CollectionUtil.isEmpty(notices) ? true : false;
    }
}
