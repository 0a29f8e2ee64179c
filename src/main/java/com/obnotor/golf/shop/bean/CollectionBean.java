/*
 * Holds a result record of mostly string fields, one int status, one boolean and a nested
 * TransferConfirmBean. Setters store values as given, and getters return them unchanged.
 */
package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.mine.bean.TransferConfirmBean;

public class CollectionBean extends BaseModel {
    /**
     * balance and teamBalance are strings, so any arithmetic on them needs parsing first.
     */
    private String balance;
    private String hopeId;
    /**
     * mes and message are two separate fields; setting one leaves the other as it was.
     */
    private String mes;
    private String message;
    /**
     * A nested object, null until set, so callers must check it before reading its contents.
     */
    private TransferConfirmBean orderDiscountInfoVO;
    private String orderId;
    private String result;
    private String rewardIntegralUrl;
    /**
     * An int, so it reads 0 until set.
     */
    private int status;
    private String teamBalance;
    private String teamName;
    private String token;
    /**
     * A string, so any time value it carries must be parsed before use.
     */
    private String unix;
    /**
     * A boolean read through isTeamIsSetting and false until set.
     */
    private boolean teamIsSetting;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHopeId() {
        return hopeId;
    }

    public void setHopeId(String hopeId) {
        this.hopeId = hopeId;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TransferConfirmBean getOrderDiscountInfoVO() {
        return orderDiscountInfoVO;
    }

    public void setOrderDiscountInfoVO(TransferConfirmBean orderDiscountInfoVO) {
        this.orderDiscountInfoVO = orderDiscountInfoVO;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRewardIntegralUrl() {
        return rewardIntegralUrl;
    }

    public void setRewardIntegralUrl(String rewardIntegralUrl) {
        this.rewardIntegralUrl = rewardIntegralUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamBalance() {
        return teamBalance;
    }

    public void setTeamBalance(String teamBalance) {
        this.teamBalance = teamBalance;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnix() {
        return unix;
    }

    public void setUnix(String unix) {
        this.unix = unix;
    }

    public boolean isTeamIsSetting() {
        return teamIsSetting;
    }

    public void setTeamIsSetting(boolean teamIsSetting) {
        this.teamIsSetting = teamIsSetting;
    }
}
