/*
 * Declares callbacks for a ShopCarBean list plus three results (update-number, delete and
 * checked), each arriving as a CollectionBean.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.ShopCarBean;

import java.util.List;

public interface ShopCarListView  extends IBaseView {
    void onShopCarList(List<ShopCarBean> datas);
    void onShopUpdataNumber(CollectionBean datas);
    void onShopDelete(CollectionBean datas);
    void onShopChecked(CollectionBean datas);
}
