/*
 * Holds the data of a single team as plain private fields, each with one getter and one setter, so
 * a mapper that fills objects by property name can build it and screens can read it back. It has
 * no logic of its own, and it implements Serializable so a whole instance can be passed as one
 * value wherever Java serialization is used.
 */
package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * One team as the team lists, the team detail and the team payment choices give it.
 */
public class MyTeamBean implements Serializable {
    /**
     * teamId and teamMemberCount are primitives, so a team read without them reports 0 rather than
     * null.
     */
    private int teamId;
    private String teamName;
    private String logo;
    private String teamCity;
    private int teamMemberCount;
    private String introduce;
    /**
     * The balance is kept as text. It is shown exactly as it was set, and any comparison or sum
     * needs parsing first.
     */
    private String teamBalance;
    private String shenfenName;
    /**
     * recruit, memberSawInner and competitionSawInner are int codes that default to 0 when never
     * set. Tests on them should name the wanted value rather than rely on 0.
     */
    private int recruit;
    private int memberSawInner;
    private int competitionSawInner;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeamCity() {
        return teamCity;
    }

    public void setTeamCity(String teamCity) {
        this.teamCity = teamCity;
    }

    public int getTeamMemberCount() {
        return teamMemberCount;
    }

    public void setTeamMemberCount(int teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTeamBalance() {
        return teamBalance;
    }

    public void setTeamBalance(String teamBalance) {
        this.teamBalance = teamBalance;
    }

    public String getShenfenName() {
        return shenfenName;
    }

    public void setShenfenName(String shenfenName) {
        this.shenfenName = shenfenName;
    }

    public int getRecruit() {
        return recruit;
    }

    public void setRecruit(int recruit) {
        this.recruit = recruit;
    }

    public int getMemberSawInner() {
        return memberSawInner;
    }

    public void setMemberSawInner(int memberSawInner) {
        this.memberSawInner = memberSawInner;
    }

    public int getCompetitionSawInner() {
        return competitionSawInner;
    }

    public void setCompetitionSawInner(int competitionSawInner) {
        this.competitionSawInner = competitionSawInner;
    }
}
