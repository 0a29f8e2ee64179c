/*
 * Abstract presenter contract whose one operation searches the shop home by keyword, with a
 * refresh flag.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ShopHomeSearchPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getShopHomeSearchList(boolean isRefresh, String keyWord);
}
