/*
 * Balance and withdrawal figures: total and available amounts, bank card, holder name, scale and
 * day as Strings, plus a double last amount and a long time. The class holds them with getters and
 * setters only.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class BankBalanceMoney extends BaseModel {
    private String allTxBalance;
    private String bankCard;
    private String canTxBalance;
    private String day;
    private String iderName;
    /**
     * Unlike the String amounts, lastTxBalance is a double, so it reads 0.0 when never set instead
     * of null.
     */
    private double lastTxBalance;
    /**
     * scale is kept as text; nothing here parses it or applies it to an amount.
     */
    private String scale;
    /**
     * txTime is a long and defaults to 0; the class does not state its unit.
     */
    private long txTime;

    public String getAllTxBalance() {
        return allTxBalance;
    }

    public void setAllTxBalance(String allTxBalance) {
        this.allTxBalance = allTxBalance;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCanTxBalance() {
        return canTxBalance;
    }

    public void setCanTxBalance(String canTxBalance) {
        this.canTxBalance = canTxBalance;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getIderName() {
        return iderName;
    }

    public void setIderName(String iderName) {
        this.iderName = iderName;
    }

    public double getLastTxBalance() {
        return lastTxBalance;
    }

    public void setLastTxBalance(double lastTxBalance) {
        this.lastTxBalance = lastTxBalance;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public long getTxTime() {
        return txTime;
    }

    public void setTxTime(long txTime) {
        this.txTime = txTime;
    }
}
