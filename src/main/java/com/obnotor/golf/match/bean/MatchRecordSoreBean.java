/*
 * Groups what a score recording screen needs: the holes with their par and the members to be
 * scored, reusing the member type from MatchScoreMembers. The two lists are not linked to each
 * other here, so any pairing of holes with members happens where the bean is used.
 */
package com.obnotor.golf.match.bean;

import java.util.List;

/**
 * File descripition:
 * @ 实体bean
 */

public class MatchRecordSoreBean {

    private List<HoleMsgBean> holeMsg;

    private List<MatchScoreMembers.MembersBean> members;

    public List<HoleMsgBean> getHoleMsg() {
        return holeMsg;
    }

    public void setHoleMsg(List<HoleMsgBean> holeMsg) {
        this.holeMsg = holeMsg;
    }

    public List<MatchScoreMembers.MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MatchScoreMembers.MembersBean> members) {
        this.members = members;
    }

    /**
     * One hole, with its numeric id, its display name and its par, the baseline stroke count for
     * that hole.
     */
    public static class HoleMsgBean {
        private int holeId;
        private String name;
        private int par;

        public int getHoleId() {
            return holeId;
        }

        public void setHoleId(int holeId) {
            this.holeId = holeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPar() {
            return par;
        }

        public void setPar(int par) {
            this.par = par;
        }
    }


}
