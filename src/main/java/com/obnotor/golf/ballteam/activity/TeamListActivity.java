/*
 * Shows a pull-to-refresh list of teams loaded page by page through the presenter. A pull down,
 * and the first load in onCreate, call getTeamListData(true); a pull up calls it with false. The
 * presenter answers through four callbacks. onListSuc supplies the rows and onLoadFinished stops
 * the refresh indicator. onLoadAll limits pulling to the start, and onReload re-enables both
 * directions.
 */
package com.obnotor.golf.ballteam.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamHomeAdapter;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamListPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamListView;
import com.obnotor.golf.common.ObnoTorActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamListActivity extends ObnoTorActivity<TeamListView,TeamListPresenterImpl> implements TeamListView{
    @BindView(R.id.pl_other_team)
    PullToRefreshListView plOtherTeam;

    TeamHomeAdapter teamHomeAdapter;
    List<MyTeamBean> datas=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("球队列表");

        // BOTH enables pull down and pull up; onLoadAll and onReload switch between BOTH and
        // PULL_FROM_START.
        plOtherTeam.setMode(PullToRefreshBase.Mode.BOTH);
        plOtherTeam.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getTeamListData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                presenter.getTeamListData(false);
            }
        });

        // The adapter is built on datas; onListSuc refills that list and then passes it to
        // updataList.
        teamHomeAdapter=new TeamHomeAdapter(datas,this,R.layout.item_home_myteam,"other");
        plOtherTeam.setAdapter(teamHomeAdapter);


        presenter.getTeamListData(true);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void createPresenter() {
        presenter=new TeamListPresenterImpl();
    }


    @Override
    public void onListSuc(List<MyTeamBean> data) {
        // Each call replaces every shown row with data. Rows from earlier pages stay visible only
        // if the presenter includes them in data.
        datas.clear();
        datas.addAll(data);
        teamHomeAdapter.updataList(datas);
    }

    @Override
    public void onReload() {
        plOtherTeam.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onLoadFinished() {
        // Skips the call when the view field is null, so a late onLoadFinished never touches a
        // missing view.
        if(plOtherTeam!=null) {
            plOtherTeam.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        plOtherTeam.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
