/*
 * Holds one team card for the home screen as six strings with plain getters and setters.
 * teamMemberCount is text, so show it directly or parse it before arithmetic. introduce is free
 * text and logo an image url, and every field may be null while unset.
 */
package com.obnotor.golf.home.bean;

/**
 * 首页热门球队
 */
public class HomeTeamBean {
    /**
     * teamId is the only identifying field; the rest are display values kept as received.
     */
    private String teamId;
    private String teamName;
    private String teamCity;
    private String teamMemberCount;
    private String introduce;
    private String logo;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamCity() {
        return teamCity;
    }

    public void setTeamCity(String teamCity) {
        this.teamCity = teamCity;
    }

    public String getTeamMemberCount() {
        return teamMemberCount;
    }

    public void setTeamMemberCount(String teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
