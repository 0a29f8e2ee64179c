/*
 * Abstract presenter contract for the hot-merchant screen: a single load, flagged as refresh or
 * not.
 */
package com.obnotor.golf.store;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class StoreHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHotMerchantByCity(boolean isRefresh);
}
