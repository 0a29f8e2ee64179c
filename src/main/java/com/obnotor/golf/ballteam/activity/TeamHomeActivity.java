/*
 * Team home screen: a pull-to-refresh page with an auto-advancing banner, the user's own teams,
 * other teams and a search field. Each onResume, each pull-down and each of three event-bus
 * notices asks the presenter for the home data; onTeamData fills the banner and both lists, and
 * onLoadFinished ends the refresh. The banner advances through a Timer whose task is handed
 * bannerHandler, and mIsUserTouched, set by the pager's touch listener, makes the handler skip a
 * step while the user is touching it. Login state is read in onResume and decides whether the
 * own-team area shows a login prompt or a no-team prompt.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamHomeAdapter;
import com.obnotor.golf.ballteam.bean.TeamBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamHomePresenterImpl;
import com.obnotor.golf.ballteam.view.TeamHomeView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.home.adapter.BannerPagerAdapter;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 球队首页
 */
public class TeamHomeActivity extends ObnoTorActivity<TeamHomeView, TeamHomePresenterImpl> implements TeamHomeView {

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.tv_createTeam)
    TextView tvCreateTeam;
    //我的球队和其他俱乐部的分割线
    @BindView(R.id.div)
    View div;
    //文字提示
    @BindView(R.id.tv_textName)
    TextView tvTextName;
    //logo
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    //我的球队
    @BindView(R.id.tv_myteam)
    TextView tvMyteam;
    //搜索输入框
    @BindView(R.id.team_searchView)
    ClearEditText teamSearch;
    @BindView(R.id.lv_myTeam)
    NoScrollListView lvMyTeam;
    @BindView(R.id.lv_otherTeam)
    NoScrollListView lvOtherTeam;
    //我的球队为空时展示出来的线性布局
    @BindView(R.id.no_team)
    LinearLayout noTeam;
    @BindView(R.id.ll_home_team)
    LinearLayout llHomeTeam;

    //查看更多
    @BindView(R.id.tv_other_check_more)
    TextView tVCheckMore;
    //banner广告位
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;

    @BindView(R.id.team_home)
    PullToRefreshScrollView teamPsv;

    //当前的页面数
    private int mBannerPosition;

    /**
     * Null when nobody is logged in; refreshed on every onResume and read by onClick and
     * onTeamData.
     */
    UserInfoBean userInfoBean;

    public BannerPagerAdapter mBannerPagerAdapter;
    /**
     * Shared with each new BannerPagerAdapter; onTeamData replaces its contents before rebuilding
     * the banner.
     */
    private List<BannerBean> banners = new ArrayList<>();

    /**
     * One Timer for the screen's lifetime; onDestroy cancels it.
     */
    private Timer timer = new Timer();
    private BannerTimerTask mBannerTimerTask;


    String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        teamPsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        teamPsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //初始化数据
                presenter.getTeamHomeData();
            }
        });
        // Registered here and unregistered in onDestroy, so onEvent only runs while the screen
        // exists.
        EventBusUtil.register(this);
        //搜索监听
        teamSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pressing enter inserts a newline. The newline is removed, the cursor moves to
                // the end, and the remaining text opens the search screen as "keyWords".
                // setText calls back into this watcher with the new text.
                if (s.toString().contains("\n")) {
                    String substring = s.toString().replace("\n", "");
                    // The new text has no newline, so the nested callback skips this branch and
                    // only one search screen opens per enter press.
                    teamSearch.setText(substring);
                    teamSearch.setSelection(teamSearch.getText().toString().length());
                    startActivity(new Intent(TeamHomeActivity.this, TeamHomeSearchActivity.class).putExtra("keyWords", teamSearch.getText().toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // onTeamData's no-team branch leaves this logged-out layout alone, because that branch
        // only runs for a logged-in user.
        if (userInfoBean == null) {
            tvMyteam.setVisibility(View.GONE);
            div.setVisibility(View.GONE);
            noTeam.setVisibility(View.VISIBLE);
            tvTextName.setText("登录后显示我的球队");
            iv_logo.setVisibility(View.GONE);
        }
        // Reloads on every return to the screen, not only on the first start.
        initData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamHomePresenterImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_createTeam, R.id.no_team, R.id.tv_other_check_more})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击创建球队
            case R.id.tv_createTeam:
                startActivity(new Intent(this, TeamCreateActivity.class));
                break;
            //未登录时跳转登录
            case R.id.no_team:
                // A tap on this area by a logged-in user does nothing.
                if (userInfoBean == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                break;
            //点击查看更多
            case R.id.tv_other_check_more:
                startActivity(new Intent(this, TeamListActivity.class));
                break;
            case R.id.iv_common_back:
                finish();
        }
    }

    private void initData() {
        presenter.getTeamHomeData();
    }

    /**
     * 初始化一些简单的banner 底边的图标的展示
     */
    private void initBanner() {
        mBannerPagerAdapter = new BannerPagerAdapter(this, banners);
        mVpBanner.setAdapter(mBannerPagerAdapter);

        mIdvBanner.setViewPager(banners.size(), mVpBanner);
        // Opens on a position well away from 0; with 3 banners the pager starts on item 300.
        mVpBanner.setCurrentItem(banners.size() * 100);
        mIdvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 触摸时暂停轮播
        mVpBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Down and move pause the auto-advance, and up or cancel resumes it. Returning false
                        // leaves the touch to the ViewPager, so swiping still works.
                        mIsUserTouched = false;
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mIsUserTouched = true;
                }
                return false;
            }
        });

        // Each call, including each reload that brings banners, restarts the auto-advance with a
        // fresh 5-second delay.
        startBannerTimer();
    }

    /**
     * 广告条自动轮播的消息处理
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    /**
     * Written by the pager's touch listener and read by bannerHandler, both on the main thread.
     */
    private boolean mIsUserTouched = false;
    /**
     * Every message advances one page unless the user is touching the pager; a skipped step is not
     * retried, so the next try comes with the next timer tick.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                mBannerPosition++;
                // Wraps the position, so from item 9999 the next step goes to 0.
                mBannerPosition %= 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    /**
     * 设置广告条自动轮播
     */
    private void startBannerTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
        }

        // Cancels the earlier task so repeated initBanner calls do not leave several tasks
        // advancing the banner.
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }

        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        // First run after 5 s, then every 5 s on the Timer's own thread; the task gets
        // bannerHandler, created on the main thread, which performs the page change there.
        if (this.timer != null && mBannerTimerTask != null)
            this.timer.schedule(mBannerTimerTask, 5000, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending banner steps and stops the Timer so no step reaches the pager after the
        // screen is gone.
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        EventBusUtil.unregister(this);
        timer.cancel();
    }

    /**
     * Delivered on the main thread; types 16388, 262169 and 262176 trigger a reload, and any other
     * notice is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventBean) {
        if (eventBean != null) {
            int typeId = eventBean.getTypeId();
            if (typeId == 16388 || typeId == 262169
                    || typeId == 262176) {
                presenter.getTeamHomeData();
            }
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onTeamData(TeamBean teamBean) {
        // With an empty banner list, the banners and pager from the last load stay as they are.
        if (!CollectionUtil.isEmpty(teamBean.getBanner())) {
            banners.clear();
            banners.addAll(teamBean.getBanner());
            initBanner();
        }

        // A non-empty list shows the own-team header and list; an empty one shows the no-team
        // prompt, but only for a logged-in user.
        if (!CollectionUtil.isEmpty(teamBean.getMyTeam())) {
            tvMyteam.setVisibility(View.VISIBLE);
            div.setVisibility(View.VISIBLE);
            noTeam.setVisibility(View.GONE);
            TeamHomeAdapter teamHomeAdapter2 = new TeamHomeAdapter(teamBean.getMyTeam(), TeamHomeActivity.this, R.layout.item_home_myteam, "our");
            lvMyTeam.setAdapter(teamHomeAdapter2);
        } else {
            if (userInfoBean != null) {
                tvMyteam.setVisibility(View.GONE);
                div.setVisibility(View.GONE);
                noTeam.setVisibility(View.VISIBLE);
                tvTextName.setText("尚未加入球队");
            }
        }

        // When the other-team list is empty, the adapter from the previous load stays in place.
        if (!CollectionUtil.isEmpty(teamBean.getOtherTeam())) {
            TeamHomeAdapter teamHomeAdapter2 = new TeamHomeAdapter(teamBean.getOtherTeam(), TeamHomeActivity.this, R.layout.item_home_myteam, "other");
            lvOtherTeam.setAdapter(teamHomeAdapter2);
        }
    }

    @Override
    public void onLoadFinished() {
        // 结束刷新
        if (teamPsv != null) {
            // The null check covers a call that arrives after the bindings were cleared, since
            // unbind sets teamPsv to null.
            teamPsv.onRefreshComplete();
        }

    }

}
