/*
 * One user entry with a user id, nickname, avatar URL, sex, user type and creation time, all as
 * Strings, with getters and setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class BlackBean extends BaseModel {
    private String createTime;
    /**
     * The avatar URL is stored as given, with no check that it is present or well formed.
     */
    private String headPortraitUrl;
    private String nickName;
    /**
     * sex and userType are free Strings; this class fixes no set of allowed values.
     */
    private String sex;
    private String userId;
    private String userType;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
