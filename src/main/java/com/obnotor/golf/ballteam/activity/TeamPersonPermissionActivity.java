/*
 * Edits one team member's permission switches and role, then saves them through the presenter.
 * onCreate reads the team id and the member from the launching intent, attaches the switch
 * listeners, seeds the three switches from the member's flags and then requests the role list.
 * onListMember marks the member's current role. When another role is tapped, it rewrites the
 * member's flags and the switch enablement and then reapplies them through initCheck. Save
 * collects the team, the current user, the member, the three switch states and the chosen role id
 * into one map; success closes the screen and posts an event carrying the team id.
 */
package com.obnotor.golf.ballteam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.adapter.TeamPermissionAdapter;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.bean.TeamMemberRoleBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamPersonPermissionPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamPersonPermissionView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.view.CommonItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPersonPermissionActivity extends ObnoTorActivity<TeamPersonPermissionView, TeamPersonPermissionPresenterImpl> implements TeamPersonPermissionView {

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;//头像
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;//球员名字
    @BindView(R.id.tv_team_cost)
    CommonItem tvTeamCost;//球队开支
    @BindView(R.id.tv_team_manager)
    CommonItem tvTeamManager;//球队管理
    @BindView(R.id.tv_permation_remove)
    CommonItem tvPermationRemove;//踢人权限

    @BindView(R.id.nv_role)
    NoScrollListView nvRole;//角色

    @BindView(R.id.ll_manager)
    LinearLayout ll_manager;

    /**
     * Member being edited, read as a serializable extra; onCreate dereferences it with no null
     * check, so the launching screen must supply it. Role taps change its flags so that initCheck
     * can redraw the switches from it.
     */
    TeamMemberListBean teamMemberListBean;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_person_permission;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamPersonPermissionPresenterImpl();
    }

    /**
     * Team id string from the intent, sent both with the save and with the success event.
     */
    String teamId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("设置权限");
        initGoBack();
//        从上方获取球队id和球队成员的角色 是否有权限
        teamId = getIntent().getStringExtra("teamId");
        teamMemberListBean = (TeamMemberListBean) getIntent().getSerializableExtra("teamJurisdiction");
        // Created once and reused: each save overwrites the same seven keys, so nothing from an
        // earlier save stays behind.
        map =new HashMap<>();
        enableRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                设置权限
                map.put("teamId",teamId);
                map.put("userId", UserInfoManager.sharedInstance()
                        .getCurrentLoginUserInfo(RootActivity.activity).getUserId());
                map.put("memberId",String.valueOf(teamMemberListBean.getMemberId()));
                // Switch states go out as the strings true or false from String.valueOf, not as
                // the 1 and 2 integers the bean holds for fee and removal.
                map.put("useTeamFee",String.valueOf(tvTeamCost.switchBtn.isChecked()));//球队开支有权限
                map.put("everydayPermission",String.valueOf(tvTeamManager.switchBtn.isChecked()));//日常管理有权限
                map.put("removeLetinMember", String.valueOf(tvPermationRemove.switchBtn.isChecked()));//踢人
                // identity is only assigned when a role is tapped in onListMember; a save before
                // any tap puts null under this key.
                map.put("identity", identity);//设置角色
                presenter.getTeamShenFenCommitManagerData(map);
            }
        },true);
        // Listeners are attached before initCheck sets the initial states, so those programmatic
        // setChecked calls also pass through them.
        initData();

        // A member who already holds either leader role, 队长 or 会长, gets all three switches
        // disabled, so the shown states can't be toggled here; a role tap applies the same rule
        // again.
        if(teamMemberListBean.getShenfenName().equals("队长") ||teamMemberListBean.getShenfenName().equals("会长")){
            tvTeamManager.switchBtn.setEnabled(false);
            tvTeamCost.switchBtn.setEnabled(false);
            tvPermationRemove.switchBtn.setEnabled(false);
        }
        //修改球员页面初始化状态
        initCheck();

        //更新球员信息头像昵称等
        GlideApp.with(this)
                .load(teamMemberListBean.getHeadImg())
                .transform(new CircleCornerTransform(25))
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(imgAvatar);
        tvTeamName.setText(teamMemberListBean.getName());
        // The role list is requested last; its result arrives in onListMember, which builds the
        // role adapter.
        presenter.getTeamMemberShenFenListData();
    }
    /**
     * Copies the member's three flags onto the switches. everydayPermission is a boolean, while
     * fee and removal treat 1 as on and any other value as off. It runs once at start and again
     * after each role tap has changed those flags.
     */
    private void initCheck(){
        //修改球队状态
        if(teamMemberListBean.isEverydayPermission()){
            tvTeamManager.switchBtn.setChecked(true);
        }else{
            tvTeamManager.switchBtn.setChecked(false);
        }
        if(teamMemberListBean.getUseTeamFee()==1){
            tvTeamCost.switchBtn.setChecked(true);
        }else{
            tvTeamCost.switchBtn.setChecked(false);
        }
        if(teamMemberListBean.getRemoveLetinMember()==1){
            tvPermationRemove.switchBtn.setChecked(true);
        }else {
            tvPermationRemove.switchBtn.setChecked(false);
        }
    }

    private void initData() {
        tvTeamCost.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvTeamCost.switchBtn.setChecked(true);

                }else{
                    tvTeamCost.switchBtn.setChecked(false);

                }
            }
        });
        tvTeamManager.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvTeamManager.switchBtn.setChecked(true);
                }else{
                    tvTeamManager.switchBtn.setChecked(false);
                }
            }
        });
        tvPermationRemove.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvPermationRemove.switchBtn.setChecked(true);

                }else{
                    tvPermationRemove.switchBtn.setChecked(false);
                }
            }
        });


    }

    /**
     * On a successful save the screen closes and posts an event with the team id, so listeners
     * elsewhere can refresh that team.
     */
    @Override
    public void onCommitList() {
        baseFinish();
        EventBusUtil.post(new EventNoticeBean(262169, teamId));
    }

    Map<String,String> map;//修改权限
    String identity;//修改角色

    /**
     * Selects the role whose name equals the member's current role name. Items before the match
     * are cleared and the loop stops at the first match; if no name matches, every item is
     * cleared.
     */
    @Override
    public void onListMember(final List<TeamMemberRoleBean> data) {
//        修改成员权限
        // 设置成员的角色 是队长 还是会长 还是成员
        for (int i = 0; i < data.size(); i++) {
            if (teamMemberListBean.getShenfenName().equals(data.get(i).getName())) {
                data.get(i).setTrue(true);
                break;
            }else{
                data.get(i).setTrue(false);
            }
        }

        final TeamPermissionAdapter adapter = new TeamPermissionAdapter(data,TeamPersonPermissionActivity.this,R.layout.item_person_permission_role);
        nvRole.setAdapter(adapter);
        // A tap makes the tapped role the only selected one and stores its id for the save. It
        // then sets the member's flags by role: either leader name forces all three on (1, 1,
        // true) and locks the switches, and any other role resets them to off (2, 2, false) and
        // unlocks them. Example: choosing a plain role after a leader role turns every switch off
        // and makes them togglable again.
        adapter.setOnCheckedListener(new TeamPermissionAdapter.TeamPermissionOnCheckListener() {
            @Override
            public void setOnCheckListener(TeamMemberRoleBean teamBean, int position) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setTrue(false);
                }
                data.get(position).setTrue(true);
                identity = String.valueOf(data.get(position).getId());
                if(teamBean.getName().equals("队长")){
                    tvTeamManager.switchBtn.setEnabled(false);
                    tvTeamCost.switchBtn.setEnabled(false);
                    tvPermationRemove.switchBtn.setEnabled(false);
                    teamMemberListBean.setUseTeamFee(1);
                    teamMemberListBean.setRemoveLetinMember(1);
                    teamMemberListBean.setEverydayPermission(true);
                }else if (teamBean.getName().equals("会长")){
                    tvTeamManager.switchBtn.setEnabled(false);
                    tvTeamCost.switchBtn.setEnabled(false);
                    tvPermationRemove.switchBtn.setEnabled(false);
                    teamMemberListBean.setUseTeamFee(1);
                    teamMemberListBean.setRemoveLetinMember(1);
                    teamMemberListBean.setEverydayPermission(true);
                } else{
                    teamMemberListBean.setUseTeamFee(2);
                    teamMemberListBean.setRemoveLetinMember(2);
                    teamMemberListBean.setEverydayPermission(false);
                    //修改球队状态
                    tvTeamManager.switchBtn.setEnabled(true);
                    tvTeamCost.switchBtn.setEnabled(true);
                    tvPermationRemove.switchBtn.setEnabled(true);
                }
                // Redraws the switches from the flags just changed, then refreshes the list so the
                // new single selection shows.
                initCheck();
                adapter.upDataTeamPermission(data);
            }
        });
    }
}
