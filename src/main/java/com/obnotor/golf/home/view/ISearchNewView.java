/*
 * Search screen callbacks with load-state support. Course and business results come as plain
 * lists, merchants come as a PageNBean page, and hot search words come as a list of
 * SearchHotBean.HotBean.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.List;

public interface ISearchNewView extends IBaseLoadView {
    void getSearchSite(List<CourseListBean> p);

    void getSearchShop(List<BusinessBean> p);

    void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> bean);
    void getHotWords(List<SearchHotBean.HotBean> p);
      

}
