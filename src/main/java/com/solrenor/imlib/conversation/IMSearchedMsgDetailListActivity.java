package com.solrenor.imlib.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.ui.conversation.SearchedMsgDetailListAdapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists search hits for one session. RECIPIENTS carries the session id and MSG_IDS the parcelable
 * list of hits.
 */
public class IMSearchedMsgDetailListActivity extends RongXinFragmentActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener{

    public static final String MSG_IDS = "Msg_Ids";
    public static final String RECIPIENTS = "recipients";

    private CCPPullToRefreshListView mPullRefreshListView;
    private SearchedMsgDetailListAdapter mAdapter;
    private ListView mListView;
    private String mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_listview);
        mobileNumber = getIntent().getStringExtra(RECIPIENTS);

        initView();
    }

    private void initView() {

        // Null on the first call from onCreate, so this only detaches an adapter if initView runs
        // again.
        if (mListView != null) {
            mListView.setAdapter(null);
        }

        mPullRefreshListView = (CCPPullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setListView(this, R.layout.local_contact, false);

        mListView = mPullRefreshListView.getRefreshableView();

        mListView.setDrawingCacheEnabled(false);
        mListView.setScrollingCacheEnabled(false);
        mListView.setOnItemClickListener(this);

        // Unchecked list handed straight to the adapter. It is null when the extra is absent.
        ArrayList msgIds= getIntent().getParcelableArrayListExtra(MSG_IDS);

        mAdapter = new SearchedMsgDetailListAdapter(this, mobileNumber);
        mAdapter.setDatas(msgIds);

        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_left) {
            hideSoftKeyboard();
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only group recipients (getTo starting with "g") open a chat. The group must exist
        // locally to supply its name; otherwise the recipient id is used. Other rows do nothing.
        String sender = mAdapter.getItem(position).getTo();
        if (sender.toLowerCase(Locale.getDefault()).startsWith("g")) {
            ECGroup group = DBECGroupTools.getInstance().getECGroup(sender);
            IMLibChattingHelper.getInstance().startConversationActivity(this, sender,
                    group != null ? group.getName() : sender);
        }
    }
}
