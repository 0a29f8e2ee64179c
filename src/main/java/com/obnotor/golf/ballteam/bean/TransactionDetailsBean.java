/*
 * Holds the detail of one transaction as text-only properties, each with a getter and setter,
 * filled and read by name. Every value, even the amount and the time, is a String, so all number
 * and time work happens in the code that reads it. It implements Serializable so the whole detail
 * can be passed along as one value.
 */
package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * The detail of one transaction; createTime is in milliseconds.
 */
public class TransactionDetailsBean implements Serializable {
    /**
     * bigType, type and state are text codes, so they are compared with equals, never with ==.
     */
    private String bigType;
    private String type;
    private String typeText;
    /**
     * money is text, so amounts must be parsed before they are compared or added. Compared as
     * strings, "10" sorts before "9".
     */
    private String money;
    private String goods;
    private String userGoods;
    private String distributionRemark;
    private String remark;
    /**
     * createTime holds milliseconds as text, so building a date needs Long.parseLong first, which
     * throws NumberFormatException on null or non-numeric text. For example, "60000" is one minute
     * after the epoch.
     */
    private String createTime;
    private String no;
    private String channel;
    private String state;
    private String mode;

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getUserGoods() {
        return userGoods;
    }

    public void setUserGoods(String userGoods) {
        this.userGoods = userGoods;
    }

    public String getDistributionRemark() {
        return distributionRemark;
    }

    public void setDistributionRemark(String distributionRemark) {
        this.distributionRemark = distributionRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
