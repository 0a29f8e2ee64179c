/*
 * Extends IBaseLoadView with three callbacks: two that take FunsBean lists (onFunsGZData and
 * onNearAllList) and onFunsCollect, which takes a CollectionBean.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface FunsGzView extends IBaseLoadView{

    void onFunsGZData(List<FunsBean> funsBeans);
    void onNearAllList(List<FunsBean> funsBeans);
    void onFunsCollect(CollectionBean collectionBean);
}
