/*
 * Holds one group member's profile as strings: gender, avatar URL, nickname, region, user id and
 * user type, with no parsing or validation.
 */
package com.obnotor.golf.chart.bean;

public class GroupMemberBean {
    /**
     * Codes such as gender and user type stay as received strings; this class defines no meaning
     * for their values.
     */
    private String gender;
    private String headPortraitUrl;
    private String nickname;
    private String region;
    private String userId;
    private String userType;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
