/*
 * Serializable holder for one entry order: the match it is for, money amounts, refund and cancel
 * details, and the entered players. Every scalar field is text, including the ids and the amounts,
 * so numeric work must parse first. The players reuse MatchApplyMessage.TeamMemberListBean, so
 * they print in the same form that the entry order sends.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A match entry order with its players; orderState and status are numbers as text.
 */
public class MatchOrderInfoDetailBean implements Serializable {
    /**
     * Text, unlike the int orderId in MatchHomeListBean; parse before comparing across the two.
     */
    private String orderId;
    private String competitionId;
    private String competitionName;
    /**
     * Text, while MatchBean.type is an int, so parse it before comparing with 1 or 2.
     */
    private String competitionType;
    /**
     * status and orderState are two separate numeric strings; compare them as strings, for example
     * "2".equals(orderState), or parse them.
     */
    private String status;
    private String orderState;
    private String address;
    private String tuiSaiEndTime;
    private String createTime;
    /**
     * amount, couponAmount and orderMoney are three separate values, and this class never derives
     * one from the others.
     */
    private String amount;
    private String couponAmount;
    private String orderMoney;
    private String remark;
    /**
     * These refund fields and the cancel fields below are null on orders that never reached those
     * steps.
     */
    private String tuisaiCreateTime;
    private String reason;
    private String cancelTime;
    private String cancelReason;
    /**
     * Set independently of members; nothing here ties the two together.
     */
    private String teamName;
    /**
     * The getter returns the stored list itself, which is null until set.
     */
    private List<MatchApplyMessage.TeamMemberListBean> members;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitionType() {
        return competitionType;
    }

    public void setCompetitionType(String competitionType) {
        this.competitionType = competitionType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTuiSaiEndTime() {
        return tuiSaiEndTime;
    }

    public void setTuiSaiEndTime(String tuiSaiEndTime) {
        this.tuiSaiEndTime = tuiSaiEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTuisaiCreateTime() {
        return tuisaiCreateTime;
    }

    public void setTuisaiCreateTime(String tuisaiCreateTime) {
        this.tuisaiCreateTime = tuisaiCreateTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<MatchApplyMessage.TeamMemberListBean> getMembers() {
        return members;
    }

    public void setMembers(List<MatchApplyMessage.TeamMemberListBean> members) {
        this.members = members;
    }
}
