package com.solrenor.imlib.db.bean;

import java.io.Serializable;

/**
 * A chat user as kept in im_user_table: id, nickname and avatar.
 */
public class IMUserBean implements Serializable {
    private String userId;
    private String nickName;
    private String avatarUrl;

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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IMUserBean)) return false;
        IMUserBean that = (IMUserBean) o;
        return same(userId, that.userId) && same(nickName, that.nickName) && same(avatarUrl, that.avatarUrl);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }

    static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
