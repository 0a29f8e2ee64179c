/*
 * Abstract presenter with a single argument-free request for team home data.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamHomeData();
}
