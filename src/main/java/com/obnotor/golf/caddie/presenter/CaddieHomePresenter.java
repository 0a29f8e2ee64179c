/*
 * Declares a single request, loading caddie home data for a city id, for subclasses to implement
 * against their view.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public  abstract class CaddieHomePresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getCaddieHomeData(String cityId);
}
