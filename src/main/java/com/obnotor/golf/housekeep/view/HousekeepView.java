/*
 * Callbacks through which a presenter delivers categories, the growing item listing and banners,
 * on top of the loading callbacks inherited from IBaseLoadView.
 */
package com.obnotor.golf.housekeep.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.housekeep.bean.CategoryListBean;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

import java.util.List;

public interface HousekeepView extends IBaseLoadView {
    void categoryList(List<CategoryListBean> list);
    void findListByCategoryId(List<FindListByCategoryIdBean> list);
    void getBannerList(List<HomeBaseBean> list);
}
