/*
 * Abstract contract for product lists: subclasses fetch a paged general list by category, keyword
 * and a nullable Boolean recommend flag, and a detail-page list by tags and keyword.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ProductListPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 商品列表
     *
     * @param catId
     * @param keyword
     * @param isRecommend
     */
    public abstract void getGeneralProduct(String catId, String keyword, String page, Boolean isRecommend);

    /**
     * 详情页里的商品列表
     */
    public abstract void getProductsByCat(String tags, String keyword, boolean isRefresh);

}
