/*
 * Carries one game of a match: the match and type codes, a rule tree, the play mode it came from,
 * audit strings and the list of players with their sides. The rule field and playScoringBean's own
 * ruleVO are separate references. smallType, bigType, morengzId and toMy here are also separate
 * from the same-named fields of PlayScoringBean, so setting one copy leaves the other unchanged.
 * The player list starts empty rather than null, and each player's boolean flags default to false.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A game of a match with its players, as the game setup sends it.
 */
public class TwoBean implements Serializable {
    private String matchId;
    private String morengzId;
    private String bigType;
    private String toMy;
    private String createUser;
    /**
     * Creation and change times are kept as text; no format is checked.
     */
    private String createTime;
    private String modifyUser;
    private String modifyTime;
    /**
     * Null until setRule is called; it is not filled from playScoringBean.
     */
    private PlayScoringBean.RuleVOBean rule;
    private PlayScoringBean playScoringBean;
    /**
     * Starts as an empty ArrayList, so getGamePlayerList returns a list rather than null until
     * setGamePlayerList(null) is called.
     */
    private List<GamePlayerListBean> gamePlayerList = new ArrayList<>();
    /**
     * Whether this game is chosen; the setup screen reads it directly.
     */
    public boolean isBoo;
    private String smallType;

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

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getToMy() {
        return toMy;
    }

    public void setToMy(String toMy) {
        this.toMy = toMy;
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

    public PlayScoringBean.RuleVOBean getRule() {
        return rule;
    }

    public void setRule(PlayScoringBean.RuleVOBean rule) {
        this.rule = rule;
    }

    public PlayScoringBean getPlayScoringBean() {
        return playScoringBean;
    }

    public void setPlayScoringBean(PlayScoringBean playScoringBean) {
        this.playScoringBean = playScoringBean;
    }

    /**
     * The field and this method share the name isBoo, which Java allows because fields and methods
     * live in separate namespaces; the public field and setBoo both write the same value.
     */
    public boolean isBoo() {
        return isBoo;
    }

    public void setBoo(boolean boo) {
        isBoo = boo;
    }

    /**
     * Returns the live list, so adding or removing players through it changes this game.
     */
    public List<GamePlayerListBean> getGamePlayerList() {
        return gamePlayerList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setGamePlayerList(List<GamePlayerListBean> gamePlayerList) {
        this.gamePlayerList = gamePlayerList;
    }

    /**
     * One player of a game; fenZuJueSe is the player's side (1..4).
     */
    public static class GamePlayerListBean implements Serializable {
        private String playerId;
        /**
         * name and realname, like url and headPortraitUrl, are independent fields; nothing here
         * keeps them in step.
         */
        private String name;
        private String realname;
        private String url;
        private String headPortraitUrl;
        /**
         * Text, and nothing here checks that it lies in the stated range.
         */
        private String fenZuJueSe;
        /**
         * Two separate flags, both false for a new player; setting one leaves the other as it was.
         */
        private boolean boo;
        private boolean listBoo;
        private String createUser;
        private String createTime;
        private String modifyUser;
        private String modifyTime;

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getFenZuJueSe() {
            return fenZuJueSe;
        }

        public void setFenZuJueSe(String fenZuJueSe) {
            this.fenZuJueSe = fenZuJueSe;
        }

        public boolean isBoo() {
            return boo;
        }

        public void setBoo(boolean boo) {
            this.boo = boo;
        }

        public boolean isListBoo() {
            return listBoo;
        }

        public void setListBoo(boolean listBoo) {
            this.listBoo = listBoo;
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
    }

    /**
     * smallType is declared with the other fields above, but its accessors sit after the nested
     * class; it is the game's own copy.
     */
    public String getSmallType() {
        return smallType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
    }
}
