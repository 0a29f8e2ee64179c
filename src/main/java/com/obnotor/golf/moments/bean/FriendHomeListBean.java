/*
 * Plain data holder for one friend entry: two ids, a nickname, gender, avatar and avatar-mark
 * URLs, and a creation time. Every field is a string with a getter and setter, and there is no
 * other logic.
 */
package com.obnotor.golf.moments.bean;

public class FriendHomeListBean {
    private String avatarMarkUrl;
    /**
     * Creation time stays a string here, unlike the long createTime in MomentsBean, so any parsing
     * is left to the caller.
     */
    private String createTime;
    /**
     * friendId and id are separate strings; nothing in this class ties one to the other.
     */
    private String friendId;
    private String gender;
    private String headPortraitUrl;
    private String id;
    private String nickName;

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

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
