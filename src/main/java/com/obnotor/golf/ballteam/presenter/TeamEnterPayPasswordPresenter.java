/*
 * Abstract presenter declaring a pay-password submit with a code and team id, a code send to a
 * mobile number, and a user info load.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamEnterPayPasswordPresenter<V extends IBaseView> extends BasePresenter<V> {
	public abstract void teamBalanceEnterPayPasswordData(String passWord, String code, String teamId);
	public abstract void sendCode(String mobile);
	public abstract void getUserInfo();
}
