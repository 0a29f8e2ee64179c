/*
 * Serializable wrapper around a list of teams, where each TeamListBean gives a team's id, name,
 * city, logo and an optional userId. The list is null until set.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's teams for a team entry; a team without userId is one the user is not in.
 */
public class MatchTeamBean implements Serializable {
    private List<TeamListBean> teamList;

    public List<TeamListBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamListBean> teamList) {
        this.teamList = teamList;
    }

    /**
     * One team.
     */
    public static class TeamListBean implements Serializable {
        /**
         * An Integer rather than an int, so a missing userId stays null and marks a team the user
         * is not in; unboxing it into an int then throws a NullPointerException.
         */
        private Integer userId;
        /**
         * A plain int, so a team without an id reads as 0.
         */
        private int teamId;
        private String teamName;
        private String teamCity;
        private String logo;

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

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

        public String getTeamCity() {
            return teamCity;
        }

        public void setTeamCity(String teamCity) {
            this.teamCity = teamCity;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
