/*
 * Plain data holder for one user entry in the moments list: ten String fields, each with a getter
 * and setter and no logic, so every value is kept exactly as it was set. That includes values that
 * look numeric, such as distance or ball age.
 */
package com.obnotor.golf.moments.bean;

/**
 * No constructor is declared, so every field starts as null until a setter or a deserializer fills
 * it in.
 */
public class MomentsNewBean {
    private String avatarMarkUrl;
    private String ballAge;
    private String belong;
    /**
     * Stored as text, so nothing here parses it; any unit or formatting comes from whoever sets
     * it.
     */
    private String distance;
    private String gender;
    private String headPortraitUrl;
    private String nickname;
    /**
     * Free text. No status values are checked or mapped here, so comparisons must match whatever
     * strings the setter received.
     */
    private String onlineStatus;
    private String userId;
    private String userType;

    public String getAvatarMarkUrl() {
        return avatarMarkUrl;
    }

    public void setAvatarMarkUrl(String avatarMarkUrl) {
        this.avatarMarkUrl = avatarMarkUrl;
    }

    public String getBallAge() {
        return ballAge;
    }

    public void setBallAge(String ballAge) {
        this.ballAge = ballAge;
    }

    public String getBelong() {
        return belong;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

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

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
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
