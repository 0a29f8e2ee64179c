/*
 * Extends IBaseLoadView with two list callbacks; onGeneralProList delivers BrandBean items, not
 * ProductBean.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.shop.bean.BrandBean;
import com.obnotor.golf.shop.bean.ProductBean;

import java.util.List;

public interface ProductListView extends IBaseLoadView {
    void onProList(List<ProductBean> datas);
    void onGeneralProList(List<BrandBean> datas);
}
