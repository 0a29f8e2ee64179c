/*
 * Abstract presenter that searches team home listings by one key string.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamHomeSearchPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamHomeSearchList(String key);
}
