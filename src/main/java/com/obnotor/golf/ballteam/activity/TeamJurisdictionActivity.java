/*
 * Shows a team's member list so that a member can be picked to open a per-person permission
 * screen. onCreate reads the team id from the intent and asks the presenter for the members. The
 * answer arrives in onListMember, which refills the list shared with the adapter. A row click
 * starts TeamPersonPermissionActivity with that member and the team id. While the activity exists,
 * it also listens on the event bus and reloads the list when an event of type 262169 arrives.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamJurisdictionMemberAdapter;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamMemberRemovePresenterImpl;
import com.obnotor.golf.ballteam.view.TeamMemberManagerView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamJurisdictionActivity extends ObnoTorActivity<TeamMemberManagerView,TeamMemberRemovePresenterImpl> implements TeamMemberManagerView{

    @BindView(R.id.no_lv_member)
    NoScrollListView noLvMember;
    List<TeamMemberListBean> beanList =new ArrayList<>();
    TeamJurisdictionMemberAdapter teamMemberAdapter;
    String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("成员身份权限");
        initGoBack();
        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // activity exists.
        EventBusUtil.register(this);

        teamId=getIntent().getStringExtra("teamId");

        presenter.getTeamMemberListData(teamId);

        // The adapter is handed beanList itself, so later updates must change that same list. The
        // flag is true here; TeamMemberManagerActivity builds the same adapter with false.
        teamMemberAdapter=new TeamJurisdictionMemberAdapter(beanList,this,R.layout.item_team_jurisdiction_member,true);
        noLvMember.setAdapter(teamMemberAdapter);
        teamMemberAdapter.setOnItemClickListener(new TeamJurisdictionMemberAdapter.TeamJurisdictionMemberOnClickListener() {
            @Override
            public void setOnRemovePositionItem(TeamMemberListBean data) {
                // The member bean travels as the "teamJurisdiction" extra, so it has to be a type
                // Intent can carry (Serializable or Parcelable).
                startActivity(new Intent(TeamJurisdictionActivity.this,TeamPersonPermissionActivity.class).putExtra("teamJurisdiction", data).putExtra("teamId",teamId));
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_jurisdiction;
    }

    @Override
    protected void createPresenter() {
        presenter=new TeamMemberRemovePresenterImpl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if(eventNoticeBean!=null){
            // The reload uses the event's message as the team id, not the teamId field, so the
            // posting side chooses which team is fetched.
            if(eventNoticeBean.getTypeId()==262169){
                presenter.getTeamMemberListData(eventNoticeBean.getMsg());
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onRemoveMember() {
    }

    @Override
    public void onListMember(List<TeamMemberListBean> data) {
        // Clearing and refilling keeps the instance the adapter was built with; assigning a new
        // list would leave the adapter drawing the old rows.
        beanList.clear();
        beanList.addAll(data);
        teamMemberAdapter.notifyDataSetChanged();
    }
}
