/*
 * Holds a member's point balances and exchange limits as strings, together with a list of gradient
 * entries, with plain accessors and no calculation.
 */
package com.obnotor.golf.mine.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class IntegralBean extends BaseModel {
    /**
     * The setter keeps the caller's list itself, not a copy, and the getter returns that same
     * list, so later changes to it show here. It is null until set.
     */
    private List<String> gradientLIst;
    private String integralExchangeBalanceBase;
    /**
     * Like the other amounts this is a string, so comparing as numbers needs parsing first; as
     * text, "100" ranks below "50".
     */
    private String integralExchangeBalanceLeastLimit;
    private String memberIntegral;
    private String memberWithdrawableIntegral;

    public List<String> getGradientLIst() {
        return gradientLIst;
    }

    public void setGradientLIst(List<String> gradientLIst) {
        this.gradientLIst = gradientLIst;
    }

    public String getIntegralExchangeBalanceBase() {
        return integralExchangeBalanceBase;
    }

    public void setIntegralExchangeBalanceBase(String integralExchangeBalanceBase) {
        this.integralExchangeBalanceBase = integralExchangeBalanceBase;
    }

    public String getIntegralExchangeBalanceLeastLimit() {
        return integralExchangeBalanceLeastLimit;
    }

    public void setIntegralExchangeBalanceLeastLimit(String integralExchangeBalanceLeastLimit) {
        this.integralExchangeBalanceLeastLimit = integralExchangeBalanceLeastLimit;
    }

    public String getMemberIntegral() {
        return memberIntegral;
    }

    public void setMemberIntegral(String memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    /**
     * No link between this value and memberIntegral is kept or checked here.
     */
    public String getMemberWithdrawableIntegral() {
        return memberWithdrawableIntegral;
    }

    public void setMemberWithdrawableIntegral(String memberWithdrawableIntegral) {
        this.memberWithdrawableIntegral = memberWithdrawableIntegral;
    }
}
