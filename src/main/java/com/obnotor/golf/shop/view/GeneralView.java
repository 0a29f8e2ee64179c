/*
 * Extends IBaseLoadView with two callbacks: a ProductBean list, and a ShopBrandListBean list
 * delivered together with a catId string.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;

import java.util.List;

public interface GeneralView  extends IBaseLoadView {
    void onGeneralListData(List<ProductBean> datas);
    void onGeneralTitletData(List<ShopBrandListBean> datas,String catId);

}
