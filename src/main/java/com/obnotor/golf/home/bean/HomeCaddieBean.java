/*
 * Holds one caddie card for the home screen as seven strings with plain getters and setters.
 * Values that look numeric, such as ballAge, are strings too, so sorting or arithmetic needs
 * parsing first. Any field may be null while unset.
 */
package com.obnotor.golf.home.bean;

/**
 * 首页热门球童
 */
public class HomeCaddieBean {
    private String userId;
    private String nickName;
    private String headPortraitUrl;
    private String ballAge;
    /**
     * qiuHuiId and qiuHuiName sit side by side and are set separately; nothing here keeps them
     * consistent.
     */
    private String qiuHuiId;
    private String qiuHuiName;
    /**
     * usePay is text, so any check against it must be a string comparison.
     */
    private String usePay;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getBallAge() {
        return ballAge;
    }

    public void setBallAge(String ballAge) {
        this.ballAge = ballAge;
    }

    public String getQiuHuiId() {
        return qiuHuiId;
    }

    public void setQiuHuiId(String qiuHuiId) {
        this.qiuHuiId = qiuHuiId;
    }

    public String getQiuHuiName() {
        return qiuHuiName;
    }

    public void setQiuHuiName(String qiuHuiName) {
        this.qiuHuiName = qiuHuiName;
    }

    public String getUsePay() {
        return usePay;
    }

    public void setUsePay(String usePay) {
        this.usePay = usePay;
    }
}
