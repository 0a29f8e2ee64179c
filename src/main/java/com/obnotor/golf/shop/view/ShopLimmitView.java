/*
 * Extends IBaseLoadView with one callback delivering a ShopLimitSaleBean list.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

import java.util.List;

public interface ShopLimmitView  extends IBaseLoadView {
    void onLimmitData(List<ShopLimitSaleBean> datas);
}
