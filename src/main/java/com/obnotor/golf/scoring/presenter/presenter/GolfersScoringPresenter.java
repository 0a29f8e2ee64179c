/*
 * Abstract presenter that declares one request, for the golfer list, which takes no arguments.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 球员记分
 */

public abstract class GolfersScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getGolfers();
}
