/*
 * Describes one supporter of a wish: identity, avatar, gender, region, user type and the amount
 * paid, all as Strings with plain getters and setters and no logic.
 */
package com.obnotor.golf.moments.bean;

/**
 * 心愿的一个支持者
 */
public class SupporterBean {
    private String userId;
    private String nickName;
    private String headPortraitUrl;
    /**
     * Kept as the code string "0" or "1", not a boolean or enum, so a null or any other value is
     * passed through as is.
     */
    private String gender;// 0女，1男
    private String region;// 来自
    private String userType;
    /**
     * Stored as a String, so it must be parsed before any arithmetic and may hold whatever
     * formatting the setter received.
     */
    private String payMoney;// 支持金额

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
