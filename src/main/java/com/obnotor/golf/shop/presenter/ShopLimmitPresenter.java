/*
 * Abstract presenter contract with one operation, getLimmitData, which takes only a refresh flag.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ShopLimmitPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getLimmitData(boolean isRefresh);
}
