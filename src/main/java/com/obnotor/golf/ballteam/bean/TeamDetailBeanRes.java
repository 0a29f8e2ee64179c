/*
 * Carries one team's detail result: the team itself as a MyTeamBean, the memberList list, a single
 * TeamMemberListBean in userInTeamMsg, and two flags. It has no logic; each setter stores what it
 * is given, and the getters return those same references.
 */
package com.obnotor.golf.ballteam.bean;

import java.util.List;

public class TeamDetailBeanRes {

    /**
     * Both flags are primitive booleans, so they read false whenever the response never sets them.
     */
    private boolean haveTeamLeader;
    private TeamMemberListBean userInTeamMsg;
    private boolean permissionBL;
    private MyTeamBean teamDetail;
    private List<TeamMemberListBean> memberList;

    public boolean isHaveTeamLeader() {
        return haveTeamLeader;
    }

    public void setHaveTeamLeader(boolean haveTeamLeader) {
        this.haveTeamLeader = haveTeamLeader;
    }

    public TeamMemberListBean getUserInTeamMsg() {
        return userInTeamMsg;
    }

    public void setUserInTeamMsg(TeamMemberListBean userInTeamMsg) {
        this.userInTeamMsg = userInTeamMsg;
    }

    public boolean isPermissionBL() {
        return permissionBL;
    }

    public void setPermissionBL(boolean permissionBL) {
        this.permissionBL = permissionBL;
    }

    public MyTeamBean getTeamDetail() {
        return teamDetail;
    }

    public void setTeamDetail(MyTeamBean teamDetail) {
        this.teamDetail = teamDetail;
    }

    public List<TeamMemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<TeamMemberListBean> memberList) {
        this.memberList = memberList;
    }

}
