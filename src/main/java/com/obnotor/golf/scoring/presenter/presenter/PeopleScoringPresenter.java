/*
 * Abstract presenter that declares one request: a search for app users by keyword string.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 人员记分
 */

public abstract class PeopleScoringPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getFindAppUser(String mKeyword);
}
