/*
 * Shows one scrollable list of either matches or teams, chosen by an int extra on the launching
 * intent. The chosen type fixes the title, which adapter is attached and which presenter request
 * onDatas makes. Loads happen on open, on pull-down and on pull-up. Results come back through
 * getMatchs or getTeams, and the presenter toggles paging through onLoadAll and onReload.
 */
package com.obnotor.golf.home.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamHomeAdapter;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.presenter.impl.RecommendImpl;
import com.obnotor.golf.home.view.RecommendView;
import com.obnotor.golf.match.adapter.MatchHomeListAdapter;
import com.obnotor.golf.match.bean.MatchHomeListBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends ObnoTorActivity<RecommendView, RecommendImpl> implements RecommendView {

    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamBeans = new ArrayList<>();
        initGoBack();

        matchBeans = new ArrayList<>();
        // The extra 0x1018, also used when the intent carries none, selects matches; any other
        // value selects teams, and the same field later drives every onDatas call.
        type = getIntent().getIntExtra("type", 0x1018);

        // Both adapters are built whatever the type, but only one is attached; each receives the
        // list that getMatchs or getTeams later refills in place before notifying it.
        matchAdapter = new MatchHomeListAdapter(matchBeans, this, R.layout.item_match, null, false);
        teamAdapter = new TeamHomeAdapter(teamBeans, this, R.layout.item_home_myteam, "other");

        if (type == 0x1018) {
            settitle("热门赛事");
            lvPuAll.setAdapter(matchAdapter);
        } else {//team
            settitle("热门球队");
            lvPuAll.setAdapter(teamAdapter);
        }

        // The first load passes true, as pull-down does; only pull-up passes false.
        onDatas(type, true);
        lvPuAll.setMode(PullToRefreshBase.Mode.BOTH);
        lvPuAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onDatas(type, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onDatas(type, false);
            }
        });

        // The layout holds both a plain list and a pull-to-refresh list; only the latter is shown,
        // with the image as its empty view.
        lvAll.setVisibility(View.GONE);
        lvPuAll.setVisibility(View.VISIBLE);
        lvPuAll.setEmptyView(imgEmpty);
    }

    private void onDatas(int type, boolean isFirstIn) {
        if (type == 0x1018) {
            presenter.getRecommendMatchs(isFirstIn);
        } else {
            presenter.getRecommendTeams(isFirstIn);
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();

        presenter = new RecommendImpl();
    }

    @Override
    public void onReload() {
        lvPuAll.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh indicator started by either pull direction.
        lvPuAll.onRefreshComplete();
    }

    @Override
    public void onLoadAll() {
        // Dropping pull-up leaves only pull-down refresh; onReload restores both directions.
        lvPuAll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_list_divider;
    }

    @BindView(R.id.lv_all)
    ListView lvAll;
    @BindView(R.id.lv_pu_all)
    PullToRefreshListView lvPuAll;

    List<MatchHomeListBean> matchBeans;
    List<MyTeamBean> teamBeans;
    MatchHomeListAdapter matchAdapter;
    TeamHomeAdapter teamAdapter;

    @Override
    public void getMatchs(List<MatchHomeListBean> matches) {
        // An empty result returns early, so the rows already shown stay; otherwise the whole list
        // is replaced, after a pull-up as well.
        if (CollectionUtil.isEmpty(matches)) return;

        matchBeans.clear();
        matchBeans.addAll(matches);
        matchAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTeams(List<MyTeamBean> teams) {
        // Same rule as getMatchs, applied to the team list.
        if (CollectionUtil.isEmpty(teams)) return;

        teamBeans.clear();
        teamBeans.addAll(teams);
        teamAdapter.notifyDataSetChanged();
    }
}
