/*
 * Holds one list entry as plain mutable fields: twenty-one string attributes, plus a list of
 * nested player objects that are themselves all strings. Getters return fields exactly as stored
 * and setters overwrite them, with no null defaults, parsing or validation, so unset values read
 * as null. Several values appear in two forms, such as halfList next to halfListStr and playerList
 * next to playerListStr, and the class never derives one from the other, so whoever fills the bean
 * sets each form separately.
 */
package com.obnotor.golf.scoring.bean;

import java.util.List;

public class ListBean {
    private String more;
    private String matchId;
    private String matchName;
    private String matchSiteId;
    private String matchTime;
    /**
     * matchConceal, matchStatus and onOff are kept as text; any check on them is a string
     * comparison by the caller, so "1" and " 1" differ.
     */
    private String matchConceal;
    private String matchStatus;
    private String onOff;
    private String createUser;
    private String createTime;
    private String modifyUser;
    private String modifyTime;
    /**
     * halfList and holeList are single strings rather than collections; splitting them, if needed,
     * is left to callers.
     */
    private String halfList;
    private String holeList;
    private String platforms;
    /**
     * playerListStr is independent of playerList below; setting one does not rebuild or clear the
     * other.
     */
    private String playerListStr;
    private String halfListStr;
    /**
     * siteName sits beside matchSiteId without any lookup between them; both are set separately.
     */
    private String siteName;
    private String look;
    /**
     * total and difference are stored, not computed: the class never sums playerList or compares
     * totals, so they hold whatever was last set.
     */
    private String total;
    private String difference;
    /**
     * Null until setPlayerList is called; the class never substitutes an empty list.
     */
    private List<PlayerListBean> playerList;

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchSiteId() {
        return matchSiteId;
    }

    public void setMatchSiteId(String matchSiteId) {
        this.matchSiteId = matchSiteId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchConceal() {
        return matchConceal;
    }

    public void setMatchConceal(String matchConceal) {
        this.matchConceal = matchConceal;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getHalfList() {
        return halfList;
    }

    public void setHalfList(String halfList) {
        this.halfList = halfList;
    }

    public String getHoleList() {
        return holeList;
    }

    public void setHoleList(String holeList) {
        this.holeList = holeList;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getPlayerListStr() {
        return playerListStr;
    }

    public void setPlayerListStr(String playerListStr) {
        this.playerListStr = playerListStr;
    }

    public String getHalfListStr() {
        return halfListStr;
    }

    public void setHalfListStr(String halfListStr) {
        this.halfListStr = halfListStr;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getLook() {
        return look;
    }

    public void setLook(String look) {
        this.look = look;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    /**
     * Returns the stored reference, not a copy, so edits to the returned list change this bean.
     */
    public List<PlayerListBean> getPlayerList() {
        return playerList;
    }

    /**
     * Stores the caller's list reference directly; null is accepted and later read back as null.
     */
    public void setPlayerList(List<PlayerListBean> playerList) {
        this.playerList = playerList;
    }

    /**
     * Static nested type, so it can be built without an outer ListBean; its matchId, createUser
     * and related fields are separate from the outer fields of the same names.
     */
    public static class PlayerListBean {
        private String fontRgb;
        /**
         * results and resultList are two distinct strings; neither is derived from the other.
         */
        private String results;
        private String headPortraitUrl;
        private String realname;
        /**
         * ttId and ttName are stored side by side and are not checked against each other.
         */
        private String ttId;
        private String matchId;
        private String rule;
        private String createUser;
        private String createTime;
        private String modifyUser;
        private String modifyTime;
        /**
         * openId, userId, playerId and golfersId are four unrelated string fields; the bean does
         * not require any of them to be set.
         */
        private String openId;
        private String userId;
        /**
         * phone is kept exactly as given; unlike the contact reader in this package, nothing here
         * strips dashes or spaces.
         */
        private String phone;
        /**
         * fontRgb and imgRgb are free-form strings; no format or range check is applied.
         */
        private String imgRgb;
        private String identity;
        private String golfersId;
        private String ttName;
        private String resultList;
        private String playerId;

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getGolfersId() {
            return golfersId;
        }

        public void setGolfersId(String golfersId) {
            this.golfersId = golfersId;
        }

        public String getTtId() {
            return ttId;
        }

        public void setTtId(String ttId) {
            this.ttId = ttId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        /**
         * realname may be null here; PersonnelBean's getter maps null to the empty string but this
         * one does not.
         */
        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getResults() {
            return results;
        }

        public void setResults(String results) {
            this.results = results;
        }

        public String getFontRgb() {
            return fontRgb;
        }

        public void setFontRgb(String fontRgb) {
            this.fontRgb = fontRgb;
        }

        public String getImgRgb() {
            return imgRgb;
        }

        public void setImgRgb(String imgRgb) {
            this.imgRgb = imgRgb;
        }

        public String getTtName() {
            return ttName;
        }

        public void setTtName(String ttName) {
            this.ttName = ttName;
        }

        public String getResultList() {
            return resultList;
        }

        public void setResultList(String resultList) {
            this.resultList = resultList;
        }
    }
}
