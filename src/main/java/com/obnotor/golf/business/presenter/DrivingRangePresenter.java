/*
 * Abstract presenter for the driving range screen. It declares a single request, merchantIfun,
 * that takes no arguments.
 */
package com.obnotor.golf.business.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

//练习场
public abstract class DrivingRangePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void merchantIfun();
}
