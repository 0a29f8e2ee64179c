/*
 * One balance entry: an int id, a creation time, display texts for the amount and the type, and an
 * int outIn, with getters and setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class BalanceRecord extends BaseModel {
    private String createTime;
    private int id;
    private String moneyText;
    /**
     * outIn is an int whose values are not interpreted in this class; the amount itself is kept
     * only as display text in moneyText.
     */
    private int outIn;
    private String typeText;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
