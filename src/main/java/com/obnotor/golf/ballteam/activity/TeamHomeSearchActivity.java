/*
 * Shows teams matching the keyWords extra passed in by the team home search field. onCreate asks
 * the presenter for the matches, and teamSearchData fills the list with the same row layout and
 * "other" mode the home screen uses for other teams.
 */
package com.obnotor.golf.ballteam.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamHomeAdapter;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamHomeSearchPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamHomeSearchView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

/**
 * 搜索结果列表
 */
public class TeamHomeSearchActivity extends ObnoTorActivity<TeamHomeSearchView, TeamHomeSearchPresenterImpl> implements TeamHomeSearchView {


    @BindView(R.id.no_lv_member)
    ListView noLvMember;
    UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initGoBack();
        settitle("搜索结果");

        // Null if the screen is opened without this extra; it is passed to the presenter as is.
        String keyWords = getIntent().getStringExtra("keyWords");
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(TeamHomeSearchActivity.this);
        presenter.getTeamHomeSearchList(keyWords);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_home_search;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamHomeSearchPresenterImpl();
    }


    @Override
    public void teamSearchData(List<MyTeamBean> result) {
        // A new adapter on each result replaces any earlier list.
        TeamHomeAdapter filterSearchAdapter2 = new TeamHomeAdapter(result, this, R.layout.item_home_myteam,"other");
        noLvMember.setAdapter(filterSearchAdapter2);
    }
}
