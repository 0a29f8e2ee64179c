/*
 * One holder serves caddies, coaches and other users in lists and detail screens, so many fields
 * are filled only for some kinds of user and stay null otherwise. Every field except friend is a
 * String, age, ballAge, grade, score and phone included, so numbers must be parsed before use.
 * CircleResponseBean embeds one as userInfo, and no method here checks or derives a value.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A caddie or coach as the lists and the detail screens show them.
 */
public class CaddieListBean extends BaseModel {
    /**
     * A text id; DynamicListBean holds its userId as an int, so matching the two needs conversion.
     */
    private String userId;
    private String nickName;
    /**
     * Spelled all lower-case, unlike nickName, and its accessors follow that spelling.
     */
    private String realname;
    private String headPortraitUrl;
    private String gender;
    /**
     * Age and ballAge are text, so arithmetic or sorting on them needs parsing, since string order
     * puts 10 before 9.
     */
    private String age;
    private String ballAge;
    private String grade;
    /**
     * A text score; RatingBar.setStar needs a float and clamps it to 0..5, so parsed values
     * outside that range show as 0 or 5 stars.
     */
    private String score;
    private String shibadong;
    private String usePay;
    private String qiuHuiId;
    /**
     * Stored apart from qiuHuiId; setting one does not update the other.
     */
    private String qiuHuiName;
    private String exclusiveNo;
    private String approveStatus;
    private String coachTeamName;
    /**
     * The coach team's name and id are separate strings, and neither setter touches the other.
     */
    private String coachTeamId;
    /**
     * A text kind of user, the same type DynamicListBean uses for its userType.
     */
    private String userType;
    /**
     * The phone stays text, so leading zeros and a plus sign are kept.
     */
    private String phone;
    /**
     * A text flag, unlike the boolean friend field, so it must be compared as a string.
     */
    private String hasAttend;
    private String description;
    /**
     * A single String, whereas CircleResponseBean keeps album photos as a list of beans.
     */
    private String credentialsImages;
    private String region;
    private String chaDian;
    private String avatarMarkUrl;
    private String selfIntroduction;
    /**
     * A primitive boolean: it cannot be null, and a new instance starts false.
     */
    private boolean friend;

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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBallAge() {
        return ballAge;
    }

    public void setBallAge(String ballAge) {
        this.ballAge = ballAge;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShibadong() {
        return shibadong;
    }

    public void setShibadong(String shibadong) {
        this.shibadong = shibadong;
    }

    public String getUsePay() {
        return usePay;
    }

    public void setUsePay(String usePay) {
        this.usePay = usePay;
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

    public String getExclusiveNo() {
        return exclusiveNo;
    }

    public void setExclusiveNo(String exclusiveNo) {
        this.exclusiveNo = exclusiveNo;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCoachTeamName() {
        return coachTeamName;
    }

    public void setCoachTeamName(String coachTeamName) {
        this.coachTeamName = coachTeamName;
    }

    public String getCoachTeamId() {
        return coachTeamId;
    }

    public void setCoachTeamId(String coachTeamId) {
        this.coachTeamId = coachTeamId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCredentialsImages() {
        return credentialsImages;
    }

    public void setCredentialsImages(String credentialsImages) {
        this.credentialsImages = credentialsImages;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getChaDian() {
        return chaDian;
    }

    public void setChaDian(String chaDian) {
        this.chaDian = chaDian;
    }

    public String getAvatarMarkUrl() {
        return avatarMarkUrl;
    }

    public void setAvatarMarkUrl(String avatarMarkUrl) {
        this.avatarMarkUrl = avatarMarkUrl;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
