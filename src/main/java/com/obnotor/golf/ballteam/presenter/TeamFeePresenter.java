/*
 * Abstract presenter for a team's trading record, with a flag telling pull-down refreshes apart
 * from other loads.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamFeePresenter<V extends IBaseView> extends BasePresenter<V> {
	public abstract void getTeamTradingRecord(boolean isPullDownAction,String teamId);
}
