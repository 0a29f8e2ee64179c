/*
 * View callbacks for a store screen: one delivers the category list, one the merchants of a
 * category, and one a combined banner-and-hot-city result, besides the inherited load-state
 * callbacks.
 */
package com.obnotor.golf.store.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.store.bean.CategoryListBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.bean.StoreListBannerAndCityBean;

import java.util.List;

public interface StoreView extends IBaseLoadView {
    void categoryList(List<CategoryListBean> categoryListBeanList);

    void findMerchantListByCategoryId(List<FindMerchantListByCategoryIdBean> findMerchantListByCategoryIdBean);

    void getCarouselImageAddHotCity(StoreListBannerAndCityBean storeListBannerAndCityBean);
}
