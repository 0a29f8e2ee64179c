/*
 * Describes one gift: id, name, image, points cost and received count, all kept as strings.
 */
package com.obnotor.golf.moments.bean;

/**
 * 礼物
 */
public class GiftBean {
    private String giftId;
    private String giftName;
    private String giftImg;
    /**
     * Strings, so callers must parse them before comparing with GiftResultBean's totalScore or
     * adding them up. An unset value is null, not 0.
     */
    private String giftIntegral;// 所需积分
    private String giftNum;// 收到的个数

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftIntegral() {
        return giftIntegral;
    }

    public void setGiftIntegral(String giftIntegral) {
        this.giftIntegral = giftIntegral;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }
}
