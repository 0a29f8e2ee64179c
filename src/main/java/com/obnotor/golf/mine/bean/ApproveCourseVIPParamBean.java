/*
 * Parameters for a course membership approval: club and member-type ids, member card, real name,
 * phone, two image values, a start and end date, and two counts. Every value is a String with a
 * plain getter and setter, and the class has no logic of its own.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * No value is checked or converted here, so callers must fill every field with the text the
 * request expects.
 */
public class ApproveCourseVIPParamBean extends BaseModel {
    /**
     * The two image values are stored as given; the class does not fix their format.
     */
    private String approveImgDown;
    private String approveImgUp;
    /**
     * The counts are held as Strings, so nothing here checks that they are numbers.
     */
    private String carryingGuestsTimes;
    private String clubId;
    private String clubMemberTypeId;
    /**
     * Dates are plain Strings; no format is enforced and the start date is not compared with the
     * end date.
     */
    private String endDate;
    private String memberCard;
    private String memberTreatmentTimes;
    /**
     * The phone number is not validated here.
     */
    private String phoneNum;
    private String realName;
    private String startDate;

    public String getApproveImgDown() {
        return approveImgDown;
    }

    public void setApproveImgDown(String approveImgDown) {
        this.approveImgDown = approveImgDown;
    }

    public String getApproveImgUp() {
        return approveImgUp;
    }

    public void setApproveImgUp(String approveImgUp) {
        this.approveImgUp = approveImgUp;
    }

    public String getCarryingGuestsTimes() {
        return carryingGuestsTimes;
    }

    public void setCarryingGuestsTimes(String carryingGuestsTimes) {
        this.carryingGuestsTimes = carryingGuestsTimes;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubMemberTypeId() {
        return clubMemberTypeId;
    }

    public void setClubMemberTypeId(String clubMemberTypeId) {
        this.clubMemberTypeId = clubMemberTypeId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(String memberCard) {
        this.memberCard = memberCard;
    }

    public String getMemberTreatmentTimes() {
        return memberTreatmentTimes;
    }

    public void setMemberTreatmentTimes(String memberTreatmentTimes) {
        this.memberTreatmentTimes = memberTreatmentTimes;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
