/*
 * Lists a team's members so that one can be removed. It uses the same presenter, view interface,
 * layout and adapter as TeamJurisdictionActivity, but builds the adapter with false. A row click
 * asks the presenter to remove that member, unless their shenfen name is "会长" or "队长"; then it
 * only shows a toast. After a removal, onRemoveMember posts an event of type 262176 and requests
 * the list again, which arrives in onListMember. This activity posts to the event bus but never
 * registers on it.
 */
package com.obnotor.golf.ballteam.activity;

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

public class TeamMemberManagerActivity extends ObnoTorActivity<TeamMemberManagerView,TeamMemberRemovePresenterImpl> implements TeamMemberManagerView{

    @BindView(R.id.no_lv_member)
    NoScrollListView noLvMember;

    List<TeamMemberListBean> beanList =new ArrayList<>();
    TeamJurisdictionMemberAdapter teamMemberAdapter;
    String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("成员管理");
        initGoBack();
        teamId=getIntent().getStringExtra("teamId");
        presenter.getTeamMemberListData(teamId);
        teamMemberAdapter=new TeamJurisdictionMemberAdapter(beanList,this,R.layout.item_team_jurisdiction_member,false);
        noLvMember.setAdapter(teamMemberAdapter);
        teamMemberAdapter.setOnItemClickListener(new TeamJurisdictionMemberAdapter.TeamJurisdictionMemberOnClickListener() {
            @Override
            public void setOnRemovePositionItem(TeamMemberListBean data) {
                // Only these two exact names are refused; any other shenfen name is sent on, with
                // the numeric member id turned into a string for the presenter.
                if(data.getShenfenName().equals("会长")||data.getShenfenName().equals("队长")){
                    toast("您不能移出队长、会长");
                }else {
                    presenter.getTeamRemoveManagerData(teamId, String.valueOf(data.getMemberId()));
                }
            }
        });
    }


    @Override
    protected void createPresenter() {
        presenter=new TeamMemberRemovePresenterImpl();
    }


    @Override
    protected int attachLayoutRes() {
        // Reuses TeamJurisdictionActivity's layout, so both bind the same no_lv_member list.
        return R.layout.activity_team_jurisdiction;
    }

    @Override
    public void onRemoveMember() {
        // The post lets registered screens react to the removal, then the list is fetched again to
        // drop the removed row.
        EventBusUtil.post(new EventNoticeBean(262176));
        presenter.getTeamMemberListData(teamId);
    }

    @Override
    public void onListMember(List<TeamMemberListBean> data) {
        // Refills the adapter's own list in place, as TeamJurisdictionActivity does.
        beanList.clear();
        beanList.addAll(data);
        teamMemberAdapter.notifyDataSetChanged();
    }
}
