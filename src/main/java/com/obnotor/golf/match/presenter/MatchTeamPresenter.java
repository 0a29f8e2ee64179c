/*
 * Abstract presenter for match teams that declares only applyMessage, which takes a match id.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:   赛事队伍
 *
 */

public abstract class MatchTeamPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void applyMessage(String matchId);
}
