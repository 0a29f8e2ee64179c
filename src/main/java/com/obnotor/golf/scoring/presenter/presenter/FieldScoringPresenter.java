/*
 * Abstract presenter that declares a single request, getHalf, keyed by a match id string.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 比洞记分
 */

public abstract class FieldScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHalf(String matchId);
}
