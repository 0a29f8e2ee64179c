/*
 * Groups the data for the games of one match: a list of games, each with its rule and players; a
 * list of holes that sorts by playing order; and the pot fields. Everything is text or lists of
 * nested beans with plain accessors. The whole object is Serializable, which also needs every
 * element type in its lists to be Serializable.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The games of a match, its holes and the pot (juan, as JSON text).
 */
public class AddListBean implements Serializable {
    /**
     * Kept as raw text and never parsed in this bean, so readers decode it and must allow for
     * null.
     */
    private String juan;
    /**
     * juanRefId is stored as given; nothing here checks it against any refId in refList.
     */
    private String juanRefId;
    private String fristholeName;
    /**
     * refList and holeList stay null until set, since nothing here creates them.
     */
    private List<RefListBean> refList;
    private List<HoleListBean> holeList;

    public String getJuan() {
        return juan;
    }

    public void setJuan(String juan) {
        this.juan = juan;
    }

    public String getJuanRefId() {
        return juanRefId;
    }

    public void setJuanRefId(String juanRefId) {
        this.juanRefId = juanRefId;
    }

    public String getFristholeName() {
        return fristholeName;
    }

    public void setFristholeName(String fristholeName) {
        this.fristholeName = fristholeName;
    }

    public List<RefListBean> getRefList() {
        return refList;
    }

    public void setRefList(List<RefListBean> refList) {
        this.refList = refList;
    }

    public List<HoleListBean> getHoleList() {
        return holeList;
    }

    public void setHoleList(List<HoleListBean> holeList) {
        this.holeList = holeList;
    }

    /**
     * One hole in playing order.
     */
    public static class HoleListBean implements Serializable, Comparable<HoleListBean> {
        private String holeId;
        private String holeName;
        private String holePar;
        private String playSort;

        public String getHoleId() {
            return holeId;
        }

        public void setHoleId(String holeId) {
            this.holeId = holeId;
        }

        public String getHoleName() {
            return holeName;
        }

        public void setHoleName(String holeName) {
            this.holeName = holeName;
        }

        public String getHolePar() {
            return holePar;
        }

        public void setHolePar(String holePar) {
            this.holePar = holePar;
        }

        public String getPlaySort() {
            return playSort;
        }

        public void setPlaySort(String playSort) {
            this.playSort = playSort;
        }

        /**
         * Holes sort by their playing order (playSort, a number as text).
         */
        @Override
        public int compareTo(HoleListBean o) {
            // playSort is parsed as an int on every comparison, so "2" sorts before "10" (2 < 10),
            // where plain text order would put "10" first. A null or non-numeric playSort in
            // either hole throws NumberFormatException during the sort.
            return Integer.valueOf(playSort).compareTo(Integer.valueOf(o.playSort));
        }
    }

    /**
     * One game of the match.
     */
    public static class RefListBean implements Serializable {
        private String refId;
        private String matchId;
        private String name;
        private String number;
        private String smallType;
        private String toMy;
        /**
         * ruleVO and gamePlayerList reuse types from PlayScoringBean and TwoBean, so serializing a
         * game needs those types to be Serializable too.
         */
        private PlayScoringBean.RuleVOBean ruleVO;
        private List<TwoBean.GamePlayerListBean> gamePlayerList;
        /**
         * Whether this game is the chosen one on screen.
         */
        private boolean aBoolean;

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getSmallType() {
            return smallType;
        }

        public void setSmallType(String smallType) {
            this.smallType = smallType;
        }

        public String getToMy() {
            return toMy;
        }

        public void setToMy(String toMy) {
            this.toMy = toMy;
        }

        public PlayScoringBean.RuleVOBean getRuleVO() {
            return ruleVO;
        }

        public void setRuleVO(PlayScoringBean.RuleVOBean ruleVO) {
            this.ruleVO = ruleVO;
        }

        public List<TwoBean.GamePlayerListBean> getGamePlayerList() {
            return gamePlayerList;
        }

        public void setGamePlayerList(List<TwoBean.GamePlayerListBean> gamePlayerList) {
            this.gamePlayerList = gamePlayerList;
        }

        /**
         * aBoolean is a primitive, so a new game starts unchosen (false) and the flag can never be
         * null.
         */
        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
