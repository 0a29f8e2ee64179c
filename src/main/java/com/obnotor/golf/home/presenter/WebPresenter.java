/*
 * Declares one abstract request, getDetail, that subclasses implement to load detail by an
 * activity id for an IBaseView.
 */
package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class WebPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getDetail(String actId);
}
