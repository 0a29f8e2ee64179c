/*
 * Shows the user's rounds in a pull-to-refresh list, in one of two modes taken from the intent's
 * "type" extra. Type "2" shows a plain list. Any other type also offers a button to create a round
 * and lets the creator of an unfinished round end it after confirming. Pages come from the
 * presenter, which answers through getJoin with the list to show and onLoadFinished to stop the
 * refresh animation. onLoadAll limits the list to pull-down. onResume, pull-down and ending a
 * round all restart from page one.
 */
package com.obnotor.golf.scoring.activity;

import android.content.DialogInterface;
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
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.adapter.MineMeScoringListAdapter;
import com.obnotor.golf.scoring.adapter.MineScoringListAdapter;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.scoring.presenter.impl.MineScoringListImpl;
import com.obnotor.golf.scoring.presenter.view.MineScoringListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的球局
 */


public class MineScoringListActivity extends ObnoTorActivity<MineScoringListView, MineScoringListImpl> implements MineScoringListView {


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
     * Both adapters are built over the same listBean, so one list feeds whichever adapter is
     * attached.
     */
    MineMeScoringListAdapter mineMeScoringListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        tvCommonTitle.setText("我的球局");
        tvCommonRight.setText("创建球局");
        // Without the extra, type keeps its default "1".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        mineMeScoringListAdapter = new MineMeScoringListAdapter(MineScoringListActivity.this, R.layout.mine_me_scoring_list, listBean);

        scoringListAdapter = new MineScoringListAdapter(MineScoringListActivity.this, R.layout.item_mine_scoring_list, listBean);
        // Type "2" hides the create button and attaches the adapter that has no click handler, so
        // rounds cannot be ended in this mode.
        if (type.equals("2")) {
            tvCommonRight.setVisibility(View.GONE);
            lvMatchSubject.setAdapter(mineMeScoringListAdapter);
        } else {
            lvMatchSubject.setAdapter(scoringListAdapter);
            scoringListAdapter.setOnClickView(new MineScoringListAdapter.OnClickView() {
                @Override
                public void OnClickView(ListBean data) {
                    // An ended round (status "2") is refused before the creator check. A missing
                    // login counts as not being the creator, and that check also keeps getUserId
                    // from being called on null.
                    if (data.getMatchStatus().equals("2")) {
                        toast("球局已结束");
                        return;
                    }
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MineScoringListActivity.this) == null
                            || !data.getCreateUser().equals(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MineScoringListActivity.this).getUserId())) {
                        toast("只有创建者才有权限");
                        return;
                    }
                    // The round ends only on confirm. The presenter gets the round id and "1", and
                    // its answer arrives in getUpdatel.
                    final CommonNoticeDialog commonNoticeDialog = new CommonNoticeDialog(MineScoringListActivity.this);
                    commonNoticeDialog.setTitle("结束球局");
                    commonNoticeDialog.setMessage("您确定要结束球局么？");
                    commonNoticeDialog.setNegText("取消");
                    commonNoticeDialog.setPosiText("确定");
                    commonNoticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            presenter.getUpdatel(data.getMatchId(), "1");

                        }
                    });
                    commonNoticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    commonNoticeDialog.show();

                }
            });
        }
        // BOTH lets pull-down reload page 1 and pull-up request the next page; onLoadAll narrows
        // this to pull-down.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        homePsv.setRefreshingLabel("正在刷新");
        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                presenter.getJoin(type, pageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Example: after pages 1 and 2, a pull-up requests page 3. pageNo is raised before
                // the request, whatever the request's outcome.
                pageNo++;
                presenter.getJoin(type, pageNo);

            }
        });
    }

    /**
     * Shared by both adapters. getJoin refills it in place, so the adapters keep the same
     * reference.
     */
    List<ListBean> listBean = new ArrayList<>();
    String type = "1";
    MineScoringListAdapter scoringListAdapter;
    /**
     * Next page to request. Pull-down, onResume and getUpdatel reset it to 1.
     */
    int pageNo = 1;

    @Override
    public void onReload() {

    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_common_right:
                // Creating a round needs a logged-in user; otherwise the login screen opens
                // instead.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {

                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, IntentScoringActivity.class));

                }

                break;

        }
    }


    @Override
    public void getJoin(List<ListBean> list) {
        // Each response replaces the whole list: the presenter hands on every page loaded so far.
        listBean.clear();
        listBean.addAll(list);
        // Both adapters are notified because both hold listBean, though only one is attached.
        scoringListAdapter.notifyDataSetChanged();
        mineMeScoringListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUpdatel(String result) {
        // After a round is ended, the list reloads from page 1 so the new status shows.
        pageNo = 1;
        presenter.getJoin(type, pageNo);

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MineScoringListImpl();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        // Restores pull-up, which onLoadAll may have switched off, because loading starts again
        // from page 1.
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        presenter.getJoin(type, pageNo);

    }

    @Override
    public void onLoadFinished() {
        // The field may be null once bindings are cleared. It is checked here and again inside the
        // delayed task, which runs 100 ms later and may outlive the screen.
        if (homePsv == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (homePsv != null) {
                    homePsv.onRefreshComplete();
                }
            }
        }, 100);
    }

    @Override
    public void onLoadAll() {
        // Pull-up stays off from here until onResume sets BOTH again.
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
