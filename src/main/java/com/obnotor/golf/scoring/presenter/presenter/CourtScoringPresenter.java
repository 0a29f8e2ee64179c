/*
 * Abstract presenter that declares a single site lookup by one id string, for any IBaseView.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 球场记分
 */

public abstract class CourtScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getSite(String mId);
}
