/*
 * Activity that shows the stored message history of one conversation, read from the talker id and
 * group flag in its intent. On create it builds a ListView with a header inside a pull-down
 * container and asks the presenter for the first page. Each pulled-down refresh asks for the next
 * older page, passing the time string kept in mLastTime. The presenter answers through
 * onLoadComplete, onLoadFinish or onFailure. onLoadComplete drops a repeat of the current top row,
 * puts the page above the shown rows through the adapter and scrolls so the previously top row
 * stays in view.
 */
package com.solrenor.imlib.history;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.view.IMChattingListClickListener;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.ui.BaseECSuperActivity;
import com.solrenor.imlib.chatting.model.IMLibHistoryPresenter;
import com.yuntongxun.plugin.im.presentercore.view.IHistoryView;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.listview.ECPullDownView;
import com.yuntongxun.plugin.im.ui.chatting.listview.OnListViewTopListener;
import com.yuntongxun.plugin.im.ui.chatting.listview.OnRefreshAdapterDataListener;
import com.solrenor.imlib.history.IMHistoryMessageListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天记录的 Activity  依赖 MVP 模式
 */
public class IMMessageHistoryActivity extends BaseECSuperActivity<IHistoryView, IMLibHistoryPresenter>
        implements IHistoryView, MessagePageAble, IMLibHistoryPresenter.OnDownloadMessageListener,
        View.OnClickListener {
    private static final String TAG = LogUtil.getLogUtilsTag(IMMessageHistoryActivity.class);

    /**
     * Intent extra keys: the conversation id string and whether that conversation is a group.
     */
    public static final String EXTRA_TALKER = "extra_talker";
    public static final String EXTRA_IS_GROUP = "extra_is_group";

    private IMHistoryMessageListAdapter mAdapter;
    private ListView mListView;
    private ECPullDownView mPullDownView;
    private View mListViewHeadView;

    private IMChattingListClickListener mChattingListClickListener;

    private String talker;
    private String mLastTime = null;
    private boolean isGroup = false;

    /**
     * Lists the handler can load into the adapter wholesale.
     */
    private List<ECMessage> searchResultList = new ArrayList<>();
    private List<ECMessage> tempAllList = new ArrayList<>();

    /**
     * Runs on the thread that created the activity; what 0 shows the search results, what 1 shows
     * the full list, and other values are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    mAdapter.setData(searchResultList);
                    break;
                case 1:
                    mAdapter.setData(tempAllList);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        talker = getIntent().getStringExtra(EXTRA_TALKER);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);

        initView();

        loadHistoryMessage();


    }

    /**
     * Turns a message time into the text cursor sent with the next page request.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * 初始化 View
     */
    private void initView() {
        // Wires the left top-bar button to this activity, so onClick receives it.
        getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1
                , getString(R.string.str_history_message), this);
        // 初始化ListView
        mChattingListClickListener = new IMChattingListClickListener<>(this);
        mListView = (ListView) findViewById(R.id.chatting_history_lv);
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mListView.setItemsCanFocus(false);
        mListView.setKeepScreenOn(true);
        mListView.setStackFromBottom(false);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        // header指向头文件
        mListViewHeadView = getLayoutInflater().inflate(R.layout.ytx_chatting_list_header, null);
        mListView.addHeaderView(mListViewHeadView);

        mPullDownView = (ECPullDownView) findViewById(R.id.chatting_pull_down_view);
        // 初始化下拉ListView
        mPullDownView.setTopViewInitialize(true);
        mPullDownView.setIsCloseTopAllowRefersh(false);
        mPullDownView.setHasbottomViewWithoutscroll(true);
        // Pulling down calls refreshData, which loads the next older page.
        mPullDownView.setOnRefreshAdapterDataListener(mOnRefreshAdapterDataListener);
        mPullDownView.setOnListViewTopListener(mOnListViewTopListener);

        // 加载列表
        mAdapter = new IMHistoryMessageListAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void loadHistoryMessage() {
        // 加载聊天数据
        if (mPresenter != null) {
            // mLastTime is the paging cursor. It is null on the first load and is kept after a page
            // whose messages were all filtered out.
            mPresenter.getHistoryMessage(isGroup, talker, 2, mLastTime);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_message_history;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停播放语音
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 回收
        if (mAdapter != null) {
            mAdapter.onDestroy();
            mAdapter = null;
            mListView.setAdapter((ListAdapter) null);
        }
        mOnListViewTopListener = null;
        mOnRefreshAdapterDataListener = null;
        mPullDownView = null;
        System.gc();
    }

    @Override
    public IMLibHistoryPresenter getPresenter() {
        // Created lazily and registered with this activity as its download listener, so file
        // downloads come back through onDownloadComplete.
        if (mPresenter == null) {
            mPresenter = new IMLibHistoryPresenter();
            mPresenter.setOnDownloadMessageListener(this);
        }
        return mPresenter;
    }

    @Override
    public void onLoadComplete(List<ECMessage> messageHistroyList) {
        if (messageHistroyList != null && messageHistroyList.size() > 0) {
            List<ECMessage> list = new ArrayList<>();
            // The current top row is the oldest shown message; any item in the page with the same
            // id is left out so it is not shown twice.
            if (mAdapter.getCount() > 0) {
                ECMessage endMsg = mAdapter.getItem(0);
                for (int i = 0; i < messageHistroyList.size(); i++) {
                    ECMessage adapterMsg = messageHistroyList.get(i);
                    LogUtil.d(TAG, "[onLoadComplete] adapterMsg " + endMsg.getMsgId() + " restList " + adapterMsg.getMsgId());
                    if (!endMsg.getMsgId().equals(adapterMsg.getMsgId())) {
                        list.add(messageHistroyList.get(i));
                    }
                }
            } else {
                // With an empty adapter the presenter's own list is used and is reversed in place
                // below.
                list = messageHistroyList;
            }
            // After reversing, the first element's time becomes the cursor, and insertDataArrays
            // places the list above the shown rows in this order.
            Collections.reverse(list);

            LogUtil.d(TAG, "[onLoadComplete] messageHistroyList " + messageHistroyList.size());
            if (list.size() > 0) {
                mLastTime = DateUtil.getDateFormat(list.get(0).getMsgTime(), sdf);
                LogUtil.e(TAG, "pre time " + mLastTime);
                LogUtil.e(TAG, "last time " + DateUtil.getDateFormat(list.get(list.size() - 1).getMsgTime(), sdf));
            } else {
                // Nothing older was returned, so the current cursor is kept.
                LogUtil.d(TAG, "[onLoadComplete] no older messages");
            }

            LogUtil.d(TAG, "[onLoadComplete] msgID flag is " + mLastTime);

            mAdapter.insertDataArrays(list);
            // Position size + 1 counts the header. The offset adds the header height and the
            // pull-down top height so the old top row stays where it was. The size is that of the
            // unfiltered page.
            mListView.setSelectionFromTop(messageHistroyList.size() + 1, mListViewHeadView.getHeight() + mPullDownView.getTopViewHeight());

            mListView.setSelectionFromTop(messageHistroyList.size() + 1, mListViewHeadView.getHeight() + mPullDownView.getTopViewHeight());
        } else {
            LogUtil.d(TAG, "[onLoadComplete] messageHistroyList is null...");
            // Nothing came back, so the first message row below the header is selected.
            mListView.setSelectionFromTop(1, mListViewHeadView.getHeight() + mPullDownView.getTopViewHeight());
        }
    }

    @Override
    public void onLoadFinish() {
        LogUtil.d(TAG, "[onLoadFinish]");
        // Once loading ends, the pull-down view may refresh again when the top closes and leaves
        // its first-load state.
        mPullDownView.setIsCloseTopAllowRefersh(true);
        mPullDownView.setTopViewInitialize(false);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        LogUtil.d(TAG, "[onFailure] errorCode " + errorCode + " errorMsg " + errorMsg);
        // Error code "-1" shows a fixed network-failure text; any other code shows the message
        // from the presenter.
        if ("-1".equals(errorCode)) {
            ToastUtil.showMessage("网络连接失败，请检查网络");
        } else {
            ToastUtil.showMessage(errorMsg);
        }
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    @Override
    public boolean isPeerChat() {
        // Returns the group flag from the intent.
        return isGroup;
    }

    @Override
    public BaseAdapter getBaseAdapter() {
        return mAdapter;
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return mChattingListClickListener;
    }

    @Override
    public View.OnLongClickListener getOnLongClickListener() {
        // Rows in this page get no long-press handler.
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void onDownloadComplete(ECMessage message) {
        if (mAdapter == null || message == null) {
            return;
        }
        // refreshData redraws only when the message is already in the list; the call that follows
        // redraws in every case.
        mAdapter.refreshData(message);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 下拉刷新监听
     */
    private OnRefreshAdapterDataListener mOnRefreshAdapterDataListener = new OnRefreshAdapterDataListener() {

        @Override
        public void refreshData() {
            loadHistoryMessage();
        }

    };

    /**
     * top条处理监听
     **/
    private OnListViewTopListener mOnListViewTopListener = new OnListViewTopListener() {

        @Override
        public boolean getIsListViewToTop() {
            // Reports the list as at the top only when that child exists and its top edge is at 0.
            View c = mListView.getChildAt(mListView.getFirstVisiblePosition());
            return c != null && c.getTop() == 0 ;
        }
    };


    @Override
    public void onClick(View view) {
        // Only the top bar's left button is handled; it hides the keyboard before closing the
        // page.
        if (view.getId() == R.id.btn_left) {
            this.hideSoftKeyboard();
            finish();
        }
    }
}
