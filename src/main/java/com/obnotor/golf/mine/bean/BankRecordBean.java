/*
 * One bank record: a long creation time plus amount, paid-out amount, service charge and state as
 * Strings, with getters and setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class BankRecordBean extends BaseModel {
    /**
     * createTime defaults to 0 when never set; the other fields default to null.
     */
    private long createTime;
    private String money;
    /**
     * The field name is spelled realMoey, and its getter and setter follow that spelling.
     */
    private String realMoey;
    private String serviceCharge;
    private String state;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRealMoey() {
        return realMoey;
    }

    public void setRealMoey(String realMoey) {
        this.realMoey = realMoey;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
