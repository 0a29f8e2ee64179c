/*
 * Presenter contract for the newer city picker: load the city list by model type, or area data by
 * the isChina flag.
 */
package com.obnotor.golf.citychoice.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CityChoiceNewPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getNewCityList(String modelType);
     public abstract void queryAreaData(String isChina);
}
