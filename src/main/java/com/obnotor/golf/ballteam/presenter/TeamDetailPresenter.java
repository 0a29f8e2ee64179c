/*
 * Abstract presenter with one request, getTeamDetailData, that loads a team's detail by id.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamDetailData(String id);
}
