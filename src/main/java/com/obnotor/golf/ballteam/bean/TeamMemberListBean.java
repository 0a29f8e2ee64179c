/*
 * Holds one team member as a flat property bean: identity and profile text plus the member's team
 * rights, with a getter and setter for each field. Two rights use int codes and one uses a
 * boolean, so each is read differently. It implements Serializable so a member can be passed along
 * as one value.
 */
package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * One member of a team with the rights the team gave that member (1 = allowed, 2 = not).
 */
public class TeamMemberListBean implements Serializable {
    /**
     * memberId is an int while userId is a String. Matching one against the other needs a
     * conversion, for example String.valueOf(memberId).
     */
    private int memberId;
    private String userId;
    private String name;
    private String headImg;
    private String shenfenName;
    private String signature;
    private String gender;
    private String phone;
    private String chadian;
    /**
     * bornyear, chadian and cardNo are text. Any year or number work on them needs parsing first,
     * and parsing null or "" throws NumberFormatException.
     */
    private String bornyear;
    private String cardNo;
    /**
     * useTeamFee and removeLetinMember follow the 1/2 code. An unset field reads 0, which is
     * neither code, so a check for the right should test == 1 rather than != 2.
     */
    private int useTeamFee;
    private int removeLetinMember;
    /**
     * This right is a boolean, not the 1/2 code. It is read through isEverydayPermission and is
     * false until set.
     */
    private boolean everydayPermission;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getShenfenName() {
        return shenfenName;
    }

    public void setShenfenName(String shenfenName) {
        this.shenfenName = shenfenName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getChadian() {
        return chadian;
    }

    public void setChadian(String chadian) {
        this.chadian = chadian;
    }

    public String getBornyear() {
        return bornyear;
    }

    public void setBornyear(String bornyear) {
        this.bornyear = bornyear;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getUseTeamFee() {
        return useTeamFee;
    }

    public void setUseTeamFee(int useTeamFee) {
        this.useTeamFee = useTeamFee;
    }

    public int getRemoveLetinMember() {
        return removeLetinMember;
    }

    public void setRemoveLetinMember(int removeLetinMember) {
        this.removeLetinMember = removeLetinMember;
    }

    public boolean isEverydayPermission() {
        return everydayPermission;
    }

    public void setEverydayPermission(boolean everydayPermission) {
        this.everydayPermission = everydayPermission;
    }
}
