/*
 * Extends IBaseLoadView with PhoneInfoData, which takes a FunsBean list, and onFunsCollect, which
 * takes the CollectionBean of a collect action.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface PhoneInfoView extends IBaseLoadView{

    void PhoneInfoData(List<FunsBean> funsBeans);
    void onFunsCollect(CollectionBean collectionBean);
}
