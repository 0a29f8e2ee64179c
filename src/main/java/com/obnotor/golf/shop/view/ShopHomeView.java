/*
 * Extends IBaseLoadView with callbacks for banners, a MallCatHomeResp, limit-sale items, a
 * ShopBrandListBean list and a ShopIndexBean; only onGuidNews and getShopIndex take a single
 * object rather than a list.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.MallCatHomeResp;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.bean.ShopIndexBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

public interface ShopHomeView extends IBaseLoadView {
    void onBanners(List<ShopBannerBean> datas);
    void onGuidNews(MallCatHomeResp data);
    void onSaleNews(List<ShopLimitSaleBean> datas);
    void onNews(List<ShopBrandListBean> datas);
    void getShopIndex(ShopIndexBean shopIndexBean);

}
