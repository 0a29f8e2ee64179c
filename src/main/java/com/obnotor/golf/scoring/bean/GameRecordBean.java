/*
 * Holds the game results of one match as a flag plus a list of players. Each player has a list of
 * per-hole entries keyed by holeId and refId. All values are text, read and written through plain
 * accessors with no checks.
 */
package com.obnotor.golf.scoring.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Results of the games of a match; flag tells whether there are any to show.
 */
public class GameRecordBean implements Serializable {
    /**
     * Set independently of gameResult: the bean does not tie it to whether the list is null or
     * empty, so readers should check both.
     */
    private boolean flag;
    private List<GameResultBean> gameResult;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<GameResultBean> getGameResult() {
        return gameResult;
    }

    public void setGameResult(List<GameResultBean> gameResult) {
        this.gameResult = gameResult;
    }

    /**
     * One player's results per hole.
     */
    public static class GameResultBean implements Serializable {
        private String realname;
        private String headPortraitUrl;
        /**
         * Null until set; the bean never creates this list.
         */
        private List<GameResultListBean> gameResultList;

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

        public List<GameResultListBean> getGameResultList() {
            return gameResultList;
        }

        public void setGameResultList(List<GameResultListBean> gameResultList) {
            this.gameResultList = gameResultList;
        }

        /**
         * A player's result on one hole: points, meat and pot.
         */
        public static class GameResultListBean implements Serializable {
            private String holeId;
            private String refId;
            /**
             * defen, chirou and juanguo are strings, so totals across holes need each value parsed
             * first, and any of them can be null on a hole where it was never set.
             */
            private String defen;
            private String chirou;
            private String juanguo;

            public String getHoleId() {
                return holeId;
            }

            public void setHoleId(String holeId) {
                this.holeId = holeId;
            }

            public String getRefId() {
                return refId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }

            public String getDefen() {
                return defen;
            }

            public void setDefen(String defen) {
                this.defen = defen;
            }

            public String getChirou() {
                return chirou;
            }

            public void setChirou(String chirou) {
                this.chirou = chirou;
            }

            public String getJuanguo() {
                return juanguo;
            }

            public void setJuanguo(String juanguo) {
                this.juanguo = juanguo;
            }
        }
    }
}
