/*
 * Declares two result callbacks on top of IBaseLoadView: a FunsBean list for onAddNewSearchData
 * and a CollectionBean for onFunsCollect.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface AddNewSearchView extends IBaseLoadView{

    void onAddNewSearchData(List<FunsBean> funsBeans);
    void onFunsCollect(CollectionBean collectionBean);
}
