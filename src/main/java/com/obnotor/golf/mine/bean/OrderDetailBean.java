/*
 * Holds one order's details as flat fields. Groups prefixed coach, course and qiuTong sit beside
 * shared order fields such as orderNo, orderState and orderType. Every accessor only reads or
 * writes its field with no checks, and most values are strings, so parsing and formatting are left
 * to callers.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class OrderDetailBean extends BaseModel {
    /**
     * Phone numbers are kept as text, so leading zeros and symbols survive as given.
     */
    private String coachContactsPhone;
    /**
     * An amount kept as text. Parse it before arithmetic, since string comparison ranks "100"
     * below "20".
     */
    private String coachOrderMoney;
    /**
     * Date and time of play are stored separately as strings, so any combined moment must be built
     * by the caller from both fields.
     */
    private String coachPlayDate;
    private String coachPlayName;
    private String coachPlayTime;
    private String coachQiuHuiName;
    /**
     * Remarks may be null or empty, and nothing here trims them.
     */
    private String coachRemark;
    private String courseCoachId;
    private String courseContactsPhone;
    /**
     * Same split as the coach fields: a date string held apart from courseTime.
     */
    private String courseDate;
    private String courseName;
    /**
     * Text, so numeric use needs parsing.
     */
    private String courseNum;
    private String courseRemark;
    private String courseTime;
    private String courseType;
    /**
     * Unlike the other times here, this is a primitive long, so a missing value reads as 0 rather
     * than null. The unit is not fixed by this class.
     */
    private long createTime;
    /**
     * A primitive int, so 0 is returned both when the id was 0 and when it was never set.
     */
    private int orderId;
    /**
     * orderNo and orderId are separate fields, and nothing here keeps them consistent.
     */
    private String orderNo;
    /**
     * The state is text and no set of values is enforced, so checks on it are string equality.
     */
    private String orderState;
    private String orderType;
    private String qiuTongContactsPhone;
    /**
     * The qiuTong group mirrors the coach group's date, time, name, phone and remark fields.
     */
    private String qiuTongPlayDate;
    private String qiuTongPlayName;
    private String qiuTongPlayTime;
    private String qiuTongRemark;
    private String reserveName;
    private String siteName;

    public String getCoachContactsPhone() {
        return coachContactsPhone;
    }

    public void setCoachContactsPhone(String coachContactsPhone) {
        this.coachContactsPhone = coachContactsPhone;
    }

    public String getCoachOrderMoney() {
        return coachOrderMoney;
    }

    public void setCoachOrderMoney(String coachOrderMoney) {
        this.coachOrderMoney = coachOrderMoney;
    }

    public String getCoachPlayDate() {
        return coachPlayDate;
    }

    public void setCoachPlayDate(String coachPlayDate) {
        this.coachPlayDate = coachPlayDate;
    }

    public String getCoachPlayName() {
        return coachPlayName;
    }

    public void setCoachPlayName(String coachPlayName) {
        this.coachPlayName = coachPlayName;
    }

    public String getCoachPlayTime() {
        return coachPlayTime;
    }

    public void setCoachPlayTime(String coachPlayTime) {
        this.coachPlayTime = coachPlayTime;
    }

    public String getCoachQiuHuiName() {
        return coachQiuHuiName;
    }

    public void setCoachQiuHuiName(String coachQiuHuiName) {
        this.coachQiuHuiName = coachQiuHuiName;
    }

    public String getCoachRemark() {
        return coachRemark;
    }

    public void setCoachRemark(String coachRemark) {
        this.coachRemark = coachRemark;
    }

    public String getCourseCoachId() {
        return courseCoachId;
    }

    public void setCourseCoachId(String courseCoachId) {
        this.courseCoachId = courseCoachId;
    }

    public String getCourseContactsPhone() {
        return courseContactsPhone;
    }

    public void setCourseContactsPhone(String courseContactsPhone) {
        this.courseContactsPhone = courseContactsPhone;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getCourseRemark() {
        return courseRemark;
    }

    public void setCourseRemark(String courseRemark) {
        this.courseRemark = courseRemark;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Returns the raw stored long with no conversion to a date.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getOrderId() {
        return orderId;
    }

    /**
     * Accepts any int, including negatives, with no validation.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Stored as given, so an empty string and null stay distinct.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getQiuTongContactsPhone() {
        return qiuTongContactsPhone;
    }

    public void setQiuTongContactsPhone(String qiuTongContactsPhone) {
        this.qiuTongContactsPhone = qiuTongContactsPhone;
    }

    public String getQiuTongPlayDate() {
        return qiuTongPlayDate;
    }

    public void setQiuTongPlayDate(String qiuTongPlayDate) {
        this.qiuTongPlayDate = qiuTongPlayDate;
    }

    public String getQiuTongPlayName() {
        return qiuTongPlayName;
    }

    public void setQiuTongPlayName(String qiuTongPlayName) {
        this.qiuTongPlayName = qiuTongPlayName;
    }

    public String getQiuTongPlayTime() {
        return qiuTongPlayTime;
    }

    public void setQiuTongPlayTime(String qiuTongPlayTime) {
        this.qiuTongPlayTime = qiuTongPlayTime;
    }

    public String getQiuTongRemark() {
        return qiuTongRemark;
    }

    public void setQiuTongRemark(String qiuTongRemark) {
        this.qiuTongRemark = qiuTongRemark;
    }

    public String getReserveName() {
        return reserveName;
    }

    public void setReserveName(String reserveName) {
        this.reserveName = reserveName;
    }

    /**
     * Returned as stored, possibly null.
     */
    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
