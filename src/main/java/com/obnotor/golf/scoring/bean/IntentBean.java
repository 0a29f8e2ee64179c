/*
 * Carries one match: its ids, name, time, status and course; the halves and platforms; the holes;
 * the players with their per-hole results; and the bill. Holes, players, results and the bill are
 * nested static classes. A result names its hole, match and player by holeId, matchId and
 * playerId, the same id fields those beans carry. All values are text, and every accessor is a
 * plain get or set with no parsing, defaults or checks. The object is Serializable, so DialogBean,
 * HalfListBean and PlatformBean must be Serializable as well for a match to be written out.
 */
package com.obnotor.golf.scoring.bean;

import com.obnotor.golf.launch.bean.DialogBean;

import java.io.Serializable;
import java.util.List;

/**
 * A match being scored: course, tees, holes, players with their results, and the bill.
 */
public class IntentBean implements Serializable {
    /**
     * matchId appears again in PlayerListBean, ResultsBean and PersonBillTotalVOBean, and nothing
     * here keeps these copies equal.
     */
    private String matchId;
    private String matchName;
    /**
     * Times are stored as the text given. No format is parsed or checked, so ordering by time
     * needs parsing by the reader.
     */
    private String matchTime;
    /**
     * The bean gives matchConceal and matchStatus no allowed set of values; they hold whatever
     * text was set.
     */
    private String matchConceal;
    private String matchStatus;
    private String matchSiteId;
    private String siteName;
    private String smallType;
    /**
     * The creator and modifier fields are filled only through their setters; the bean never stamps
     * them itself.
     */
    private String createUser;
    private String createTime;
    private String modifyUser;
    private String modifyTime;
    /**
     * activity is a DialogBean from the launch package, held by reference.
     */
    private DialogBean activity;
    /**
     * halfList and platforms hold HalfListBean and PlatformBean from this package, and like every
     * list here they stay null until set.
     */
    private List<HalfListBean> halfList;
    private List<PlatformBean> platforms;
    /**
     * Holes keep the order in which they were set. Their natural order, which Collections.sort
     * uses when given no comparator, is playing order through compareTo.
     */
    private List<HoleListBean> holeList;
    private List<PlayerListBean> playerList;
    /**
     * The bill of the match, null until set.
     */
    private PersonBillTotalVOBean personBillTotalVO;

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

    public String getMatchSiteId() {
        return matchSiteId;
    }

    public void setMatchSiteId(String matchSiteId) {
        this.matchSiteId = matchSiteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSmallType() {
        return smallType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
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

    public DialogBean getActivity() {
        return activity;
    }

    public void setActivity(DialogBean activity) {
        this.activity = activity;
    }

    public List<HalfListBean> getHalfList() {
        return halfList;
    }

    public void setHalfList(List<HalfListBean> halfList) {
        this.halfList = halfList;
    }

    public List<PlatformBean> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<PlatformBean> platforms) {
        this.platforms = platforms;
    }

    public List<HoleListBean> getHoleList() {
        return holeList;
    }

    public void setHoleList(List<HoleListBean> holeList) {
        this.holeList = holeList;
    }

    public List<PlayerListBean> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<PlayerListBean> playerList) {
        this.playerList = playerList;
    }

    public PersonBillTotalVOBean getPersonBillTotalVO() {
        return personBillTotalVO;
    }

    public void setPersonBillTotalVO(PersonBillTotalVOBean personBillTotalVO) {
        this.personBillTotalVO = personBillTotalVO;
    }

    /**
     * One hole in playing order.
     */
    public static class HoleListBean implements Serializable, Comparable<HoleListBean> {
        /**
         * holeId has the same field name that ResultsBean uses to name a hole; holeName and
         * holePar are text as given.
         */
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
            // Each comparison parses both playSort values, so "9" sorts before "18" (9 < 18) even
            // though "18" comes first as text. A null or non-numeric value throws
            // NumberFormatException mid-sort. This class is distinct from
            // AddListBean.HoleListBean, so holes of the two kinds cannot be sorted in one list by
            // this method.
            return Integer.valueOf(playSort).compareTo(Integer.valueOf(o.playSort));
        }
    }

    /**
     * One player with his tee and results.
     */
    public static class PlayerListBean implements Serializable {
        /**
         * userId, openId, golfersId and playerId are separate ids kept side by side as given; this
         * bean does not link them to one another.
         */
        private String userId;
        private String openId;
        private String realname;
        private String headPortraitUrl;
        private String ttName;
        /**
         * imgRgb and fontRgb are text. A reader turning them into colours must parse them and
         * allow for null.
         */
        private String imgRgb;
        private String fontRgb;
        /**
         * One entry per result, each naming its hole by holeId. The list keeps the order it was
         * set in and is null until set.
         */
        private List<ResultsBean> results;
        private String golfersId;
        /**
         * identity, phone and rule are text as given, with no allowed values defined here.
         */
        private String identity;
        private String phone;
        private String rule;
        private String ttId;
        private String createUser;
        private String createTime;
        private String modifyUser;
        private String modifyTime;
        private String playerId;
        private String matchId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOpenId() {
            return openId;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(String headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        public String getTtName() {
            return ttName;
        }

        public void setTtName(String ttName) {
            this.ttName = ttName;
        }

        public String getImgRgb() {
            return imgRgb;
        }

        public void setImgRgb(String imgRgb) {
            this.imgRgb = imgRgb;
        }

        public String getFontRgb() {
            return fontRgb;
        }

        public void setFontRgb(String fontRgb) {
            this.fontRgb = fontRgb;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * Stores the given list reference itself, so later changes made to that list are seen
         * through this player.
         */
        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        /**
         * The player's result on one hole.
         */
        /**
         * A player is shown by his name, e.g. on the scoring wheel.
         */
        @Override
        public String toString() {
            // A null name becomes "", so callers of toString never receive null; any other name is
            // returned unchanged.
            return realname == null ? "" : realname;
        }

        /**
         * Every rod count here, including zongRods and rodsCha, is a string, so sums or
         * differences need each value parsed. For example, "4" and "5" add to 9 as numbers but
         * join to "45" as text.
         */
        public static class ResultsBean implements Serializable {

            private String tuiRods;

            private String faRods;

            private String shakengfaRods;

            private String qiejiaRods;

            private String createUser;

            private String createTime;

            private String modifyUser;

            private String modifyTime;
            /**
             * resultId is this result's own id. holeId, matchId and playerId hold the ids of the
             * hole, match and player it belongs to, and nothing here checks that they match.
             */
            private String resultId;
            private String holeId;
            private String matchId;
            private String playerId;
            private String zongRods;
            private String rodsCha;
            private String openBall;
            private String standardBunker;
            private String fenZuJueSe;

            public String getResultId() {
                return resultId;
            }

            public void setResultId(String resultId) {
                this.resultId = resultId;
            }

            public String getHoleId() {
                return holeId;
            }

            public void setHoleId(String holeId) {
                this.holeId = holeId;
            }

            public String getMatchId() {
                return matchId;
            }

            public void setMatchId(String matchId) {
                this.matchId = matchId;
            }

            public String getPlayerId() {
                return playerId;
            }

            public void setPlayerId(String playerId) {
                this.playerId = playerId;
            }

            public String getZongRods() {
                return zongRods;
            }

            public void setZongRods(String zongRods) {
                this.zongRods = zongRods;
            }

            public String getRodsCha() {
                return rodsCha;
            }

            public void setRodsCha(String rodsCha) {
                this.rodsCha = rodsCha;
            }

            public String getOpenBall() {
                return openBall;
            }

            public void setOpenBall(String openBall) {
                this.openBall = openBall;
            }

            public String getStandardBunker() {
                return standardBunker;
            }

            public void setStandardBunker(String standardBunker) {
                this.standardBunker = standardBunker;
            }

            public String getFenZuJueSe() {
                return fenZuJueSe;
            }

            public void setFenZuJueSe(String fenZuJueSe) {
                this.fenZuJueSe = fenZuJueSe;
            }


            public String getTuiRods() {

                return tuiRods;

            }


            public void setTuiRods(String tuiRods) {

                this.tuiRods = tuiRods;

            }


            public String getFaRods() {

                return faRods;

            }


            public void setFaRods(String faRods) {

                this.faRods = faRods;

            }


            public String getShakengfaRods() {

                return shakengfaRods;

            }


            public void setShakengfaRods(String shakengfaRods) {

                this.shakengfaRods = shakengfaRods;

            }


            public String getQiejiaRods() {

                return qiejiaRods;

            }


            public void setQiejiaRods(String qiejiaRods) {

                this.qiejiaRods = qiejiaRods;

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

        public String getGolfersId() {
            return golfersId;
        }

        public void setGolfersId(String golfersId) {
            this.golfersId = golfersId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getTtId() {
            return ttId;
        }

        public void setTtId(String ttId) {
            this.ttId = ttId;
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
    }

    /**
     * The bill of the match.
     */
    public static class PersonBillTotalVOBean implements Serializable {
        /**
         * matchId and billId are stored as given; nothing checks that this matchId equals the
         * match's own.
         */
        private String matchId;
        private String billId;
        /**
         * One entry per player's share, null until set. This PersonBillVOListBean holds only name,
         * avatar URL and billMoney, and is a different class from BillTotalBean's fuller one.
         */
        private List<PersonBillVOListBean> personBillVOList;

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public List<PersonBillVOListBean> getPersonBillVOList() {
            return personBillVOList;
        }

        public void setPersonBillVOList(List<PersonBillVOListBean> personBillVOList) {
            this.personBillVOList = personBillVOList;
        }

        /**
         * One player's share of the bill.
         */
        public static class PersonBillVOListBean implements Serializable {
            private String realname;
            private String headPortraitUrl;
            /**
             * billMoney is text, so totals across players need each value parsed to a number
             * first.
             */
            private String billMoney;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getHeadPortraitUrl() {
                return headPortraitUrl;
            }

            public void setHeadPortraitUrl(String headPortraitUrl) {
                this.headPortraitUrl = headPortraitUrl;
            }

            public String getBillMoney() {
                return billMoney;
            }

            public void setBillMoney(String billMoney) {
                this.billMoney = billMoney;
            }
        }
    }
}
