/*
 * Declares the three loads a housekeeping presenter must provide: categories and banners for a
 * category id, and an item listing that is paged and can be refreshed.
 */
package com.obnotor.golf.housekeep.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class HousekeepPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void categoryList(String categoryId);
    public abstract void findListByCategoryId(String categoryId, boolean isFresh);
    public abstract void getBannerList(String categoryId);
}
