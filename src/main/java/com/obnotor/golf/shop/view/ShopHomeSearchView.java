/*
 * Extends IBaseLoadView with one callback delivering a ShopLimitSaleBean list of search results.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

public interface ShopHomeSearchView extends IBaseLoadView {
    void ShopSearchData(List<ShopLimitSaleBean> datas);
}
