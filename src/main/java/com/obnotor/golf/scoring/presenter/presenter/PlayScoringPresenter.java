/*
 * Abstract presenter that declares one request: the game list for a given match user id.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 玩法记分
 */

public abstract class PlayScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGameList(String mMatchUserId);
}
