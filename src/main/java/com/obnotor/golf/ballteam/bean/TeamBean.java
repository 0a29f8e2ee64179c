/*
 * Groups team data for one response: an apply message, two lists of MyTeamBean kept apart as
 * myTeam and otherTeam, and a banner list. Each setter stores the reference it is given, without
 * copying.
 */
package com.obnotor.golf.ballteam.bean;

import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

public class TeamBean {

    private TeamApplyMsg applyTeamMsg;

    /**
     * Both team lists share the MyTeamBean type; either stays null until its setter is called.
     */
    private List<MyTeamBean> otherTeam;
    private List<MyTeamBean> myTeam;
    private List<BannerBean> banner;

    public TeamApplyMsg getApplyTeamMsg() {
        return applyTeamMsg;
    }

    public void setApplyTeamMsg(TeamApplyMsg applyTeamMsg) {
        this.applyTeamMsg = applyTeamMsg;
    }

    public List<MyTeamBean> getOtherTeam() {
        return otherTeam;
    }

    public void setOtherTeam(List<MyTeamBean> otherTeam) {
        this.otherTeam = otherTeam;
    }

    public List<MyTeamBean> getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(List<MyTeamBean> myTeam) {
        this.myTeam = myTeam;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }
}
