/*
 * Pairs one team member entry with the price options that apply to it and a selection flag. It is
 * Serializable, so it can be passed whole where serialized objects are needed, as long as the
 * member and price types serialize too.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;
import java.util.List;

public class TeamChooseMemberBean implements Serializable{
    private MatchApplyMessage.TeamMemberListBean teamBean;

    public MatchApplyMessage.TeamMemberListBean getTeamBean() {
        return teamBean;
    }

    public void setTeamBean(MatchApplyMessage.TeamMemberListBean teamBean) {
        this.teamBean = teamBean;
    }

    public List<MatchApplyBaseMessage.PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<MatchApplyBaseMessage.PricesBean> prices) {
        this.prices = prices;
    }

    private List<MatchApplyBaseMessage.PricesBean> prices;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Selection state for the whole pairing, separate from the check flag that each price option
     * carries.
     */
    private boolean isCheck;
}
