/*
 * Abstract presenter that declares one request for team golfers, with no arguments, which
 * TeamScoringImpl implements.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 团队记分
 */

public abstract class TeamScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamGolfers();
}
