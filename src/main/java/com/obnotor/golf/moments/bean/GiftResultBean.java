/*
 * Pairs the list of gifts on offer with the user's points total.
 */
package com.obnotor.golf.moments.bean;

import java.util.List;

/**
 * 可送的礼物和我的积分
 */
public class GiftResultBean {
    private List<GiftBean> gift;
    /**
     * Both this and the gift list stay null until set; nothing here gives them defaults.
     */
    private String totalScore;// 我的积分

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
