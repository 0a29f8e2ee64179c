/*
 * Abstract presenter for the team balance screen with three requests taking one string each;
 * TeamBalancePresenterImpl supplies the network calls behind them.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamBalancePresenter<V extends IBaseView> extends BasePresenter<V> {
	public  abstract void  balanceData(String teamid);
	public  abstract void  balanceYuCunData(String teamid);
	public abstract void getTeamPasswordData(String teamId);
}
