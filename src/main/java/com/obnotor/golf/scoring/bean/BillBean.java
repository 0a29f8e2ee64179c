/*
 * Holds one record as plain mutable fields: an outer object with mostly string attributes plus a
 * list of nested per-entry objects, each of which again carries only string fields. Every getter
 * returns the stored field unchanged and every setter overwrites it, with no validation, defaults
 * or conversion, so any field never set reads back as null. Numeric-looking values such as rodsCha
 * or totalCha are kept as text, so callers must parse them before doing arithmetic. The outer and
 * nested classes share several field names but keep independent copies.
 */
package com.obnotor.golf.scoring.bean;

import java.util.List;

public class BillBean {
    private String bigType;
    private String createTime;
    private String createUser;
    /**
     * gamePlayerList is held as a single String, unlike gameResultVOList below, which is a typed
     * list; the class never parses one into the other, so the two are set separately.
     */
    private String gamePlayerList;
    private String juan;
    private String matchId;
    private String modifyTime;
    private String modifyUser;
    private String morengzId;
    private String refId;
    private String rule;
    /**
     * rule, ruleMap and ruleVO are three separate String fields; setting one leaves the others
     * untouched.
     */
    private String ruleMap;
    private String smallType;
    private String name;
    private String number;
    private String toMy;
    private String ruleVO;
    /**
     * Null until setGameResultVOList is called; nothing here creates an empty list.
     */
    private List<GameResultVOListBean> gameResultVOList;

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

    public String getMorengzId() {
        return morengzId;
    }

    public void setMorengzId(String morengzId) {
        this.morengzId = morengzId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getJuan() {
        return juan;
    }

    public void setJuan(String juan) {
        this.juan = juan;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getGamePlayerList() {
        return gamePlayerList;
    }

    public void setGamePlayerList(String gamePlayerList) {
        this.gamePlayerList = gamePlayerList;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getSmallType() {
        return smallType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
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

    public String getToMy() {
        return toMy;
    }

    public void setToMy(String toMy) {
        this.toMy = toMy;
    }

    public String getRuleVO() {
        return ruleVO;
    }

    public void setRuleVO(String ruleVO) {
        this.ruleVO = ruleVO;
    }

    public String getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(String ruleMap) {
        this.ruleMap = ruleMap;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this bean's list.
     */
    public List<GameResultVOListBean> getGameResultVOList() {
        return gameResultVOList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here too; passing null clears the field.
     */
    public void setGameResultVOList(List<GameResultVOListBean> gameResultVOList) {
        this.gameResultVOList = gameResultVOList;
    }

    /**
     * Static nested type, so instances can be created and filled without an outer BillBean; its
     * matchId, refId, createTime and similar fields are separate from the outer ones and are never
     * copied from or to them.
     */
    public static class GameResultVOListBean {
        private String chiRouHoleNum;
        private String id;
        private String defen;
        private String chirou;
        private String juanguo;
        /**
         * createTime, createUser, modifyTime and modifyUser repeat the outer bean's names but hold
         * values for this entry alone.
         */
        private String createTime;
        private String createUser;
        private String fenZuJueSe;
        private String holeId;
        private String matchId;
        private String modifyTime;
        private String modifyUser;
        private String playerId;
        private String realname;
        private String refId;
        private String resultId;
        private String rodsCha;
        /**
         * totalCha, rodsCha and zongRods are stored side by side with no arithmetic linking them;
         * changing one never updates another.
         */
        private String totalCha;
        private String zongRods;
        private String gan;
        /**
         * headPortraitUrl and realname are stored exactly as set; the bean does not check the URL
         * format or trim the name.
         */
        private String headPortraitUrl;
        private String playSort;
        /**
         * nextFenZu and fenZuJueSe are independent strings; no method here reads one to set the
         * other.
         */
        private String nextFenZu;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getHoleId() {
            return holeId;
        }

        public void setHoleId(String holeId) {
            this.holeId = holeId;
        }

        public String getResultId() {
            return resultId;
        }

        public void setResultId(String resultId) {
            this.resultId = resultId;
        }

        public String getFenZuJueSe() {
            return fenZuJueSe;
        }

        public void setFenZuJueSe(String fenZuJueSe) {
            this.fenZuJueSe = fenZuJueSe;
        }

        public String getDefen() {
            return defen;
        }

        public void setDefen(String defen) {
            this.defen = defen;
        }

        public String getJuanguo() {
            return juanguo;
        }

        public void setJuanguo(String juanguo) {
            this.juanguo = juanguo;
        }

        public String getChirou() {
            return chirou;
        }

        public void setChirou(String chirou) {
            this.chirou = chirou;
        }

        /**
         * Returns chiRouHoleNum as stored; like every getter in this class it does not map null to
         * a default, so callers that display it should handle null.
         */
        public String getChiRouHoleNum() {
            return chiRouHoleNum;
        }

        public void setChiRouHoleNum(String chiRouHoleNum) {
            this.chiRouHoleNum = chiRouHoleNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getNextFenZu() {
            return nextFenZu;
        }

        public void setNextFenZu(String nextFenZu) {
            this.nextFenZu = nextFenZu;
        }

        public String getRodsCha() {
            return rodsCha;
        }

        public void setRodsCha(String rodsCha) {
            this.rodsCha = rodsCha;
        }

        public String getZongRods() {
            return zongRods;
        }

        public void setZongRods(String zongRods) {
            this.zongRods = zongRods;
        }

        /**
         * playSort is a String, so comparing two entries by it sorts lexically unless the caller
         * parses it; for example "10" sorts before "9".
         */
        public String getPlaySort() {
            return playSort;
        }

        public void setPlaySort(String playSort) {
            this.playSort = playSort;
        }

        /**
         * gan is kept separate from zongRods and rodsCha; the class does not compare or combine
         * them.
         */
        public String getGan() {
            return gan;
        }

        public void setGan(String gan) {
            this.gan = gan;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getTotalCha() {
            return totalCha;
        }

        public void setTotalCha(String totalCha) {
            this.totalCha = totalCha;
        }
    }
}
