/*
 * Holds one club membership authentication record: approval status and reason, club and member
 * type names with their ids, card number, holder name and phone, start and end dates, and the
 * carryingGuestsTimes and memberTreatmentTimes values. Every field is a String that stays null
 * until its setter runs, and each getter returns the stored value unchanged.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class SiteVipAuthenticationBean extends BaseModel {
    /**
     * approveStatus is kept as text, so any check against a status must be a string comparison,
     * not a numeric one.
     */
    private String approveStatus;
    private String carryingGuestsTimes;
    private String clubMemberTypeName;
    private String clubName;
    /**
     * Dates are plain strings, so no parsing or range check happens here; an end date earlier than
     * the start date is stored as given.
     */
    private String endDate;
    private String memberCard;
    private String memberTreatmentTimes;
    private String phoneNumber;
    private String realname;
    private String reason;
    private String startDate;
    /**
     * clubId and clubMemberTypeId sit beside clubName and clubMemberTypeName, but nothing here
     * keeps an id matched to its name, so callers must set both halves of each pair.
     */
    private String clubId;
    private String clubMemberTypeId;

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCarryingGuestsTimes() {
        return carryingGuestsTimes;
    }

    public void setCarryingGuestsTimes(String carryingGuestsTimes) {
        this.carryingGuestsTimes = carryingGuestsTimes;
    }

    public String getClubMemberTypeName() {
        return clubMemberTypeName;
    }

    public void setClubMemberTypeName(String clubMemberTypeName) {
        this.clubMemberTypeName = clubMemberTypeName;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
}
