/*
 * Holds one caddie listed under a club, read and written only through getters and setters with no
 * checks. All eight fields are strings, score and statuses included, so a value used in a
 * comparison or in arithmetic must be parsed first, and any field left unset stays null.
 */
package com.obnotor.golf.caddie.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * A caddie of a club.
 */
public class CaddieCluBersonnelBean extends BaseModel {
    /**
     * A text id, whereas DynamicListBean keeps userId as an int.
     */
    private String userId;
    private String nickName;
    private String headPortraitUrl;
    private String gender;
    /**
     * To show it with RatingBar.setStar, parse it to a float; setStar clamps it to 0..5.
     */
    private String score;
    private String serialNumber;
    private String approveStatus;
    /**
     * qiuHuiId is text here and in CaddieListBean, so the two compare with equals.
     */
    private String qiuHuiId;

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getQiuHuiId() {
        return qiuHuiId;
    }

    public void setQiuHuiId(String qiuHuiId) {
        this.qiuHuiId = qiuHuiId;
    }
}
