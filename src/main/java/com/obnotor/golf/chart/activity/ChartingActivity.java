package com.obnotor.golf.chart.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.solrenor.imlib.db.bean.GroupBean;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.chart.fragment.FriendFragment;
import com.obnotor.golf.chart.fragment.PushMsgFragment;
import com.obnotor.golf.chart.impl.IMImpl;
import com.obnotor.golf.chart.iview.IIMView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.housekeep.fragment.HousekeepFragment;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.moments.activity.AddNewGZActivity;

import java.util.List;

/**
 * 聊天页：推送消息、好友申请、私信三个标签
 */
public class ChartingActivity extends ObnoTorActivity<IIMView,IMImpl> implements IIMView {
    @BindViews({R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups, R.id.rl_income,R.id.rl_customer})
    RelativeLayout[] rlTabs;

    @BindViews({R.id.comments, R.id.direct_messages, R.id.group_chat, R.id.income_chat,R.id.customer_chat})
    TextView[] tvTabs;

    @BindViews({R.id.unread_comments, R.id.unread_conversation, R.id.unread_groups, R.id.unread_income,R.id.unread_customer})
    ImageView[] unreads;


    int                       currentTabIndex;
    private FragmentManager   fManager;
    int                       index = 0;
    UserInfoBean              userInfo;
    @BindView(R.id.rl_title)
    RelativeLayout            rl_title;
    @BindView(R.id.iv_common_back)
    ImageView                 iv_back;
    @BindView(R.id.ll_gone)
    RelativeLayout            llGone;
    @BindView(R.id.ll_bg)
    LinearLayout              llBg;
    @BindView(R.id.iv_common_image_right)
    ImageView                 tvRight;
    @BindView(R.id.comment_listView)
    FrameLayout               chartComment;
    String                    type;

    Fragment[]                fragments;
    PushMsgFragment           pushFragment;
    FriendFragment            friendFragment;
    Fragment                  conversationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initGoBack();
        fManager = getSupportFragmentManager();
        type = getIntent().getStringExtra("channel");
        // Any SDK connect or push-refresh broadcast re-runs refresh. The receiver is unregistered
        // in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        intentFilter.addAction("REFRESH_PUSH_MESSAGES");
        registerReceiver(mSDKNotifyReceiver, intentFilter);
        userInfo= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        pushFragment = new PushMsgFragment();
        friendFragment = new FriendFragment();
        conversationFragment = new HousekeepFragment();
        Bundle bundle =new Bundle();
        // The third tab reuses HousekeepFragment, configured with type "3".
        bundle.putString("type","3");
        conversationFragment.setArguments(bundle);
        // initView's refresh calls getComments again, and onResume refreshes once more.
        presenter.getComments();
        initView();
        initData();
        llBg.setBackgroundColor(Color.parseColor("#333333"));
        rl_title.setBackgroundColor(Color.parseColor("#333333"));
        iv_back.setImageResource(R.mipmap.icon_common_back_white);
        llGone.setVisibility(View.GONE);
        // The layout has five tabs and this screen uses three. Tabs 1 and 2 are relabelled, tabs 3
        // and 4 are hidden, and the tab 0 badge starts hidden.
        unreads[0].setVisibility(View.GONE);
        tvTabs[1].setText("好友申请");
        tvTabs[2].setText("私信");
        rlTabs[3].setVisibility(View.GONE);
        rlTabs[4].setVisibility(View.GONE);
        if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)!=null){
            // The tab 1 badge follows the JMessage unread total and shows only while a user is
            // logged in.
            if (JMessageClient.getAllUnReadMsgCount() > 0) {
                unreads[1].setVisibility(View.VISIBLE);
            }else{
                unreads[1].setVisibility(View.GONE);
            }
        }else{
            unreads[1].setVisibility(View.GONE);
        }
    }

    private void initData() {
        tvRight.setVisibility(View.GONE);
    }

    private void initView() {
        currentTabIndex = index;
        // The array order matches tab indexes 0 to 2: push, friend requests, private messages.
        fragments = new Fragment[]{pushFragment, friendFragment, conversationFragment};
        // All three fragments are added once and then switched with hide and show, so each keeps
        // its state across tab changes.
        getSupportFragmentManager().beginTransaction()
               .add(R.id.comment_listView, pushFragment)
               .add(R.id.comment_listView, conversationFragment)
               .add(R.id.comment_listView, friendFragment)
               .hide(conversationFragment)
               .hide(friendFragment)
               .show(pushFragment)
               .commit();
        tabChange(index);
        refresh();
    }

    @OnClick({R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups, R.id.iv_common_back, R.id.iv_common_image_right})
    public void onClick(View v) {
        FragmentTransaction transaction = fManager.beginTransaction();
        hideFragments(transaction);
        switch (v.getId()) {
            case R.id.rl_comments:
                // Tab indexes must match the rlTabs and tvTabs order: 0 push, 1 friend requests, 2
                // private messages.
                tabChange(0);
                transaction.hide(conversationFragment).hide(friendFragment).show(pushFragment).commit();
                break;
            case R.id.rl_conversation:
                tabChange(1);
                transaction.hide(pushFragment).hide(conversationFragment).show(friendFragment).commit();
                break;
            case R.id.rl_groups:
                tabChange(2);
                transaction.hide(pushFragment).hide(friendFragment).show(conversationFragment).commit();
                break;
            case R.id.iv_common_back:
                initGoBack();
                break;
            case R.id.iv_common_image_right:
                startActivity(new Intent(this,AddNewGZActivity.class).putExtra("chart","chart"));
                break;

        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (pushFragment != null) {
            transaction.hide(pushFragment);
        }
        if (conversationFragment != null) {
            transaction.hide(conversationFragment);
        }
        if (pushFragment != null) {
            transaction.hide(pushFragment);
        }
    }

    /**
     * Every tab except index is coloured white, and index gets the primary colour. index must stay
     * within 0 to 4.
     */
    public void tabChange(int index) {
        for (int i = 0; i < rlTabs.length; i++) {
            if (i != index) {
                tvTabs[i].setTextColor(getResources().getColor(R.color.white));
            }
        }
        tvTabs[index].setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    public void refresh() {
        // userInfo is read once in onCreate, so a login made after opening still shows this toast
        // until the activity is recreated.
        if(userInfo==null){
            toast("请先登录");
            return;
        }
        if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)!=null){
            if (JMessageClient.getAllUnReadMsgCount() > 0) {
                unreads[1].setVisibility(View.VISIBLE);
            }else{
                unreads[1].setVisibility(View.GONE);
            }
        }else{
            unreads[1].setVisibility(View.GONE);
        }
        presenter.getComments();
    }

    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSDKNotifyReceiver);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new IMImpl();
    }

    @Override
    public void getList(Object list) {

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> teams) {

    }

    @Override
    public void onTeamMoneyManager(String state) {

    }

    @Override
    public void finish() {
        // When opened from a notification (channel "notify") with no HomeActivity instance,
        // HomeActivity is started first so closing does not leave the app. CLEAR_TOP with
        // SINGLE_TOP reuses an existing HomeActivity instead of stacking a new one.
        if (!TextUtils.isEmpty(type) && type.equals("notify")) {
            if (HomeActivity.activity != null)
                super.finish();
            else {
                startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is sent away on every resume, and finish still applies the notify
        // routing.
        if (!UserManager.sharedInstance().isUserLogin(this)) {
            finish();
            return;
        }
        refresh();
    }

    @Override
    public void getGroups(List<GroupBean> groups) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void getPersonInfo(UserInfoBean bean) {

    }

    @Override
    public void dealResult(String state, String message) {

    }

    @Override
    public void sendRedPacket(String state) {

    }

    @Override
    public void getRedPacketState(String state) {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_charting;
    }
}
