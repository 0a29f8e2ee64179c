/*
 * Abstract presenter loading the team list, told by a flag whether a pull-down triggered the load.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamListData(boolean isPullDownAction);
}
