/*
 * Describes one person shown in user lists and lets an indexable list build its index. The library
 * reads nickName through getFieldIndexBy and hands back a pinyin string through
 * setFieldPinyinIndexBy. The other fields are plain getter/setter pairs, with state codes kept as
 * strings.
 */
package com.obnotor.golf.moments.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 一个人（粉丝、关注、附近的人、通讯录里的联系人），通讯录列表按昵称建索引
 */
public class FunsBean implements IndexableEntity {
    private int userId;
    private String nickName;
    private String headPortraitUrl;
    private String gender;// 0女，1男
    private String userType;
    private String phone;
    private String hasAttend;// 关注状态：0未关注，1已关注，2
    private String createTime;
    /**
     * Written both by setFieldPinyinIndexBy and by setPinyin, since both set the same field.
     */
    private String pinyin;
    private String sel;// 通讯录选人：1可选，2已选，3禁选

    /**
     * Returns the sel code string, not a boolean, so compare it with "1", "2" or "3" from the
     * field comment. It is null until set.
     */
    public String isSel() {
        return sel;
    }

    public void setSel(String sel) {
        this.sel = sel;
    }

    @Override
    public String getFieldIndexBy() {
        return nickName;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // The index field is nickName, so this setter overwrites the nickname.
        this.nickName = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHasAttend() {
        return hasAttend;
    }

    public void setHasAttend(String hasAttend) {
        this.hasAttend = hasAttend;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
