/*
 * Abstract presenter contract with a single operation that loads the city list for a view.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CityPickerPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCityList();

}
