/*
 * Abstract presenter that declares a match detail load and a game result load, each keyed by one
 * id string.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 玩法记录
 */

public abstract class GameRecordPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchDetail(String mId);
    public abstract void getGameResult(String mId);
}
