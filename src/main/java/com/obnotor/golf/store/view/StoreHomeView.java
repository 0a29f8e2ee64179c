/*
 * View callback that receives a city's hot merchant list, plus the inherited load-state callbacks.
 */
package com.obnotor.golf.store.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.List;

public interface StoreHomeView extends IBaseLoadView {
    void getHotMerchantByCity(List<FindMerchantListByCategoryIdBean> list);
}
