/*
 * Abstract presenter contract for the store listing screen. It loads the categories, loads the
 * banner images together with hot cities, and loads merchants filtered by category, type, city and
 * name, using an isRefresh flag.
 */
package com.obnotor.golf.store;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class StorePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void categoryList(String modelType);

    public abstract void getCarouselImageAddHotCity(String modelType);

    public abstract void findMerchantListByCategoryId(String categoryId, String modelType, String cityName, String nickname, boolean isRefresh);
}
