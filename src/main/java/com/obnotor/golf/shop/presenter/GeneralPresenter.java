/*
 * Abstract contract for subclasses that load recommended goods, category titles, goods lists and
 * shop zone lists. The paged methods take category id, keyword and page as strings, plus an
 * isRefresh flag whose handling is left to each implementation.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class GeneralPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 销售推荐
     */
    public abstract void getRecommendGoods(boolean isRefresh);

    /**
     * 获取东西分类
     */
    public abstract void getGeneralTitleData(final String category_id, final String keyword, final String page,
                                             final boolean isRefresh);

    /**
     * 获取商品列表
     */
    public abstract void getGeneralListData(final String category_id, final String keyword, final String page,
                                            final boolean isRefresh);

    public abstract void getShopZoneList(String zoneType);
}
