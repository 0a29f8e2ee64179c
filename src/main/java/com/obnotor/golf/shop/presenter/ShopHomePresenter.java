/*
 * Abstract contract for the shop home screen: subclasses load home data, the shop index, sale
 * data, and guid data for a guidId.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ShopHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getHomeData();

    public abstract void getShopIndex();

    public abstract void getShopSaleData();

    public abstract void getShopGuidData(String guidId);
}
