/*
 * Holds the details shown for one friend entry as plain strings: two image URLs, a nickname, a
 * creation time and a state, each set and read with no conversion or checks.
 */
package com.obnotor.golf.chart.bean;

public class FriendDetailsBean {
    private String avatarMarkUrl;
    private String createTime;
    private String headPortraitUrl;
    private String nickName;
    /**
     * Kept as a raw string; no state codes are interpreted in this class.
     */
    private String state;

    public String getAvatarMarkUrl() {
        return avatarMarkUrl;
    }

    public void setAvatarMarkUrl(String avatarMarkUrl) {
        this.avatarMarkUrl = avatarMarkUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
