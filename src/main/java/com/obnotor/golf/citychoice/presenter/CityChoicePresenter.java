/*
 * Presenter contract for the older city picker, which only loads the city list by model type.
 */
package com.obnotor.golf.citychoice.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CityChoicePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getNewCityList(String modelType);
}
