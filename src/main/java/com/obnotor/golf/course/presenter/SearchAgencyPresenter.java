/*
 * Abstract presenter contract with one operation, getByUserName, which takes a user name string.
 */
package com.obnotor.golf.course.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class SearchAgencyPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getByUserName(String userName);

}
