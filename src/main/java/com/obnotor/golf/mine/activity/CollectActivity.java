/*
 * Shows the user's favourites under three tabs: courts, products and merchants. initData builds
 * one fragment per tab with a "type" argument of "1", "2" or "6", and initView shows the first
 * one. Tab clicks then swap the container's content with a fragment transaction. tabChange handles
 * the highlight, and the click handler calls it before the login check, so a logged-out user sees
 * the tab change colour while the content stays the same. A logged-in click on the product tab
 * builds a new HousekeepFragment every time, while the other two tabs reuse their instances.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.housekeep.fragment.HousekeepFragment;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.fragment.CollectFragment;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;

public class CollectActivity extends ObnoTorActivity {
    @BindView(R.id.comment_listView)
    FrameLayout chartComment;
    @BindViews({ R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups })
    RelativeLayout[] rlTabs;
    @BindViews({ R.id.comments, R.id.direct_messages, R.id.group_chat })
    TextView[] tvTabs;
    /**
     * Tab fragments in tab order 0, 1, 2. The fragments array is rebuilt from these after the
     * product fragment is replaced.
     */
    Fragment ballParkFragment;


    Fragment productFragment;
    Fragment businessFragment;
    Fragment[] fragments;
    /**
     * index is the tab shown at start; currentTabIndex is the tab last picked and is used to index
     * fragments.
     */
    int index = 0, currentTabIndex;
    UserInfoBean userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView reads the fragments it creates.
        initGoBack();
        initTitle();
        initData();
        initView();
    }

    private void initTitle() {
        tvTabs[0].setText("球场");
        tvTabs[1].setText("商品");
        tvTabs[2].setText("商家");
    }

    private void initData() {
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        ballParkFragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putString("type", "1");
        ballParkFragment.setArguments(args);
        productFragment = new HousekeepFragment();
        Bundle args2 = new Bundle();
        args2.putString("type", "2");
        productFragment.setArguments(args2);
        businessFragment = new CollectFragment();
        Bundle args3 = new Bundle();
        // The merchant tab uses the same fragment class as the court tab and differs only by this
        // type value.
        args3.putString("type", "6");
        businessFragment.setArguments(args3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        currentTabIndex = index;
        fragments = new Fragment[] { ballParkFragment, productFragment, businessFragment };
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container before adding the chosen one.
        trx.replace(R.id.comment_listView, fragments[index]);
        trx.commit();
        tabChange(index);
    }

    @OnClick({ R.id.rl_comments, R.id.rl_conversation, R.id.rl_groups })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comments:
                currentTabIndex = 0;
                tabChange(0);
                break;
            case R.id.rl_conversation:
                currentTabIndex = 1;
                tabChange(1);
                break;
            case R.id.rl_groups:
                currentTabIndex = 2;
                tabChange(2);
                break;
        }
        // By this point currentTabIndex and the highlight have already changed, even when the
        // login check fails.
        if (!UserManager.sharedInstance().isUserLogin(this)) {
            Toast.makeText(CollectActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // A fresh product fragment on each click makes that tab start over instead of keeping its
        // old state.
        if (currentTabIndex == 1) {
            productFragment = new HousekeepFragment();
            Bundle args = new Bundle();
            args.putString("type", "2");
            productFragment.setArguments(args);
        }
        fragments = new Fragment[] { ballParkFragment, productFragment, businessFragment };
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.replace(R.id.comment_listView, fragments[currentTabIndex]);
        trx.commit();
    }

    /**
     * paramInt must be 0 to 2. Every other tab is reset to a white background with grey text, then
     * the chosen tab is highlighted.
     */
    public void tabChange(int paramInt) {
        for (int i = 0; i < rlTabs.length; i++) {
            if (i != paramInt) {
                rlTabs[i].setBackgroundResource(R.color.white);
                tvTabs[i].setTextColor(getResources().getColor(R.color.gray));
            }
        }
        rlTabs[paramInt].setBackgroundResource(R.color.colorPrimaryDark);
        tvTabs[paramInt].setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_collect;
    }
}
