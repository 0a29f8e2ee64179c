/*
 * Abstract presenter contract, bound to IBaseLoadView, with one void loader taking only
 * pullToRefresh.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class UserAppointmentClassPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getUserAppiontClassData(boolean pullToRefresh);
}
