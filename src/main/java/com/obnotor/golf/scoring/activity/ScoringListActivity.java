/*
 * Shows the public games as a paged list that grows as the user pulls up, and restarts at page 1
 * on pull-down or whenever the screen resumes. Each load is a call to the presenter's
 * getForConceal(pageNo). The presenter answers through the view callbacks: getForConceal with the
 * list to show, onLoadFinished to close the refresh indicator, and onLoadAll when nothing is left.
 * pageNo and listBean are the state shared by the refresh listener, onResume and those callbacks.
 * The adapter reads listBean directly, so listBean is changed in place and never replaced.
 */
package com.obnotor.golf.scoring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.ScoringListAdapter;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.scoring.presenter.impl.ScoringListImpl;
import com.obnotor.golf.scoring.presenter.view.ScoringListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 记分卡：公开的球局，分页加载
 */
public class ScoringListActivity extends ObnoTorActivity<ScoringListView, ScoringListImpl> implements ScoringListView {

    /**
     * This screen lists the open games in the same layout as MineScoringListActivity.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_privacy_scoring;
    }

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.lv_match_subject)
    NoScrollListView lvMatchSubject;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView homePsv;

    /**
     * The adapter's backing list. It is one instance for the life of the screen and is filled in
     * place so the adapter sees each update.
     */
    List<ListBean> listBean = new ArrayList<>();
    ScoringListAdapter scoringListAdapter;
    /**
     * The 1-based page of the latest request. Pull-down and onResume reset it to 1 and each
     * pull-up adds one, so after pages 1 and 2 the next pull-up asks for page 3.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, so both window
        // calls come ahead of super.onCreate. The bound views are read only after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // With a translucent status bar the layout draws beneath the bar, so the title bar is
        // padded at its top by the system's status bar height, looked up by resource name.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        tvCommonTitle.setText("记分卡");
        tvCommonRight.setText("创建球局");
        scoringListAdapter = new ScoringListAdapter(this, R.layout.item_mine_scoring_list, listBean);
        lvMatchSubject.setAdapter(scoringListAdapter);
        // Pulling down reloads page 1 and pulling up asks for the next page.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                // Puts pull-up back, since an earlier onLoadAll may have limited the view to
                // pull-down.
                homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                presenter.getForConceal(pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo++;
                presenter.getForConceal(pageNo);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen comes back, e.g. after creating a game.
        pageNo = 1;
        // Restores both pull directions, in case onLoadAll had turned pull-up off before the
        // screen was left.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        presenter.getForConceal(pageNo);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after the base call, so it replaces anything the base class put in presenter.
        presenter = new ScoringListImpl();
    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // Creating a game needs a logged-in user.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, IntentScoringActivity.class));
                }
                break;
        }
    }

    /**
     * Gets every game loaded so far (the presenter keeps the pages together).
     */
    @Override
    public void getForConceal(List<ListBean> list) {
        // The reference check matters when the presenter hands back this very list. clear() would
        // empty it first, addAll would then copy nothing, and the screen would go blank.
        if (list != listBean) {
            listBean.clear();
            listBean.addAll(list);
        }
        scoringListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {
        if (homePsv == null) {
            return;
        }
        // The indicator is closed 100 ms later through a Handler on the calling thread's looper.
        // The field is checked again at that point because it may be null by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homePsv != null) {
                    homePsv.onRefreshComplete();
                }
            }
        }, 100);
    }

    /**
     * Pull-down and onResume set BOTH again, so paging comes back after a refresh.
     */
    @Override
    public void onLoadAll() {
        // Nothing more to load: only pull-down refresh stays.
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
