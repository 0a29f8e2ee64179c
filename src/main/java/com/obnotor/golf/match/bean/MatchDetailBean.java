/*
 * Holds one match detail response: the match itself, a paged list of live broadcast comments,
 * score and weather as plain strings, and a scorer flag. It implements Serializable, so the match
 * and comment page types it holds must also be serializable for the whole object to be written
 * out.
 */
package com.obnotor.golf.match.bean;

import com.obnotor.golf.common.bean.PageNBean;

import java.io.Serializable;

/**
 * File descripition:   赛事详情接口实体
 *
 */

public class MatchDetailBean implements Serializable {
    private MatchBean competition;

    private PageNBean<MatchLiveBroadCastBean> matchComments;
    private String score;
    private String weather;
    /**
     * Read through isIfScorer, the is-prefixed accessor form that bean tools expect for a boolean
     * field named ifScorer.
     */
    private boolean ifScorer;

    public boolean isIfScorer() {
        return ifScorer;
    }

    public void setIfScorer(boolean ifScorer) {
        this.ifScorer = ifScorer;
    }

    public PageNBean<MatchLiveBroadCastBean> getMatchComments() {
        return matchComments;
    }

    public void setMatchComments(PageNBean<MatchLiveBroadCastBean> matchComments) {
        this.matchComments = matchComments;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public MatchBean getCompetition() {
        return competition;
    }

    public void setCompetition(MatchBean competition) {
        this.competition = competition;
    }
}
