/*
 * Abstract presenter contract with one operation that requests course prices for a given site id.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CourseDatePickerPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getCoursePrices(String siteId);
}
