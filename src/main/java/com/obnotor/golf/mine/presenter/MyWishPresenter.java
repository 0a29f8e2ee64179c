/*
 * Abstract presenter contract, bound to IBaseLoadView, loading one user's wish data with a
 * pullToRefresh flag.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class MyWishPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void getWishData(String userId, boolean pullToRefresh);
}
