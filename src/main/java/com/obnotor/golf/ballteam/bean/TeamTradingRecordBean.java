/*
 * Holds one entry of a team account as display text plus a direction flag, through plain getters
 * and setters. It implements Serializable so a record can be passed as one value.
 */
package com.obnotor.golf.ballteam.bean;

import java.io.Serializable;

/**
 * One entry of a team's account; outIn 1 is money out.
 */
public class TeamTradingRecordBean implements Serializable {
    private int id;
    private String typeText;
    /**
     * typeText and moneyText are kept as given text with no parsing here. Any sign or currency
     * mark is whatever the text holds, and the direction comes only from outIn.
     */
    private String moneyText;
    /**
     * Only outIn == 1 means money out. Any other value, including 0 when the field was never set,
     * does not.
     */
    private int outIn;
    private String memberName;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getMoneyText() {
        return moneyText;
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
    }

    public int getOutIn() {
        return outIn;
    }

    public void setOutIn(int outIn) {
        this.outIn = outIn;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
