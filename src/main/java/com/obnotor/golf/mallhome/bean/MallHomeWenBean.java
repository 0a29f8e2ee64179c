/*
 * Groups the fields of one order's payment in a plain BaseModel bean: orderId, payTeamId, the
 * money amount as a double, an int payType and isPaymentType, which is a String rather than a
 * boolean. There is no logic or validation, so callers must read each field in its own type.
 */
package com.obnotor.golf.mallhome.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class MallHomeWenBean extends BaseModel {
    private String isPaymentType;
    private double money;
    private String orderId;
    private String payTeamId;
    private int payType;

    public String getIsPaymentType() {
        return isPaymentType;
    }

    public void setIsPaymentType(String isPaymentType) {
        this.isPaymentType = isPaymentType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTeamId() {
        return payTeamId;
    }

    public void setPayTeamId(String payTeamId) {
        this.payTeamId = payTeamId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
