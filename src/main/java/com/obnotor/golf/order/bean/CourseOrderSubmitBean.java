package com.obnotor.golf.order.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Plain model for submitting a course booking: ids, the date and tee time as text, head counts as
 * ints and the total as a double. No logic links the fields, so the caller must keep the counts
 * and money consistent.
 */
public class CourseOrderSubmitBean extends BaseModel {
    private String comment;
    private String couponId;
    /**
     * The date and tee time are separate Strings with no format enforced here; the receiving side
     * decides how they are parsed.
     */
    private String date;
    /**
     * A flag kept as a String rather than a boolean, so the exact token the setter receives is
     * what gets sent.
     */
    private String includeGolfCar;
    private String inviterId;
    /**
     * The three group counts (luxury friends, normal, VIP) are separate ints that start at 0; none
     * of them is checked against personNum.
     */
    private int luxuryFriendsNumber;
    private int normalNum;
    private String payTeamId;
    /**
     * Not computed from the other counts. For example, 2 normal plus 1 VIP gives personNum 3 only
     * if the caller sets 3.
     */
    private int personNum;
    private String phone;
    private String playName;
    private String player;
    private String siteUserId;
    private String siteid;
    private String teetime;
    /**
     * Not calculated in this class from prices or counts. Because it is a double, a sum like 0.1 +
     * 0.2 is stored as 0.30000000000000004, so round it before display or comparison.
     */
    private double totalMoney;
    /**
     * A primitive int, so an unset VIP count is 0 rather than null.
     */
    private int vipNum;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIncludeGolfCar() {
        return includeGolfCar;
    }

    public void setIncludeGolfCar(String includeGolfCar) {
        this.includeGolfCar = includeGolfCar;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public int getLuxuryFriendsNumber() {
        return luxuryFriendsNumber;
    }

    public void setLuxuryFriendsNumber(int luxuryFriendsNumber) {
        this.luxuryFriendsNumber = luxuryFriendsNumber;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public String getPayTeamId() {
        return payTeamId;
    }

    public void setPayTeamId(String payTeamId) {
        this.payTeamId = payTeamId;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getSiteUserId() {
        return siteUserId;
    }

    public void setSiteUserId(String siteUserId) {
        this.siteUserId = siteUserId;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getTeetime() {
        return teetime;
    }

    public void setTeetime(String teetime) {
        this.teetime = teetime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getVipNum() {
        return vipNum;
    }

    public void setVipNum(int vipNum) {
        this.vipNum = vipNum;
    }
}
