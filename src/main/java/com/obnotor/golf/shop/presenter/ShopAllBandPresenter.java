/*
 * Abstract presenter contract with one operation, which loads shop brand data for a guidId.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ShopAllBandPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getShopBrandData(String guidId);
}
