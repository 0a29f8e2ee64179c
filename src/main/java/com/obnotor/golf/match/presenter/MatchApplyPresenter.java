/*
 * Abstract presenter declaring the match application calls a subclass must supply for its
 * IBaseView: application and price details, team funds and members, the team list, and order
 * submission.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

public abstract class MatchApplyPresenter<V extends IBaseView> extends BasePresenter<V>{
    public abstract void applyMessage(String matchId);
    public abstract void applyPriceMessage(String price);
    public abstract void getUserTeamMoney(String matchId);
    public abstract void getTeamMembers(String teamId);
    public abstract void getUserTeamMoneyList(String matchId);
    public abstract void getTeams();
    /**
     * Order fields are passed as string key-value pairs. Which keys are required is decided by the
     * implementation.
     */
    public abstract void applyMatchOrder(Map<String,String> map);
}
