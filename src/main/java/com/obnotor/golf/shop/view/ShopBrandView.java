/*
 * Single callback through which an IBaseView receives a BrandBean list.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.BrandBean;

import java.util.List;

public interface  ShopBrandView extends IBaseView {
    void onShopBrandData(List<BrandBean> datas);
}
