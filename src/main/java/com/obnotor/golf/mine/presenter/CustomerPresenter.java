/*
 * Abstract presenter contract whose single void method, courseOrder, loads with a pullToRefresh
 * flag.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CustomerPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void courseOrder(boolean pullToRefresh);
}
