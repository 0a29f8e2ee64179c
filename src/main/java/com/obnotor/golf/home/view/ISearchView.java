/*
 * Search screen callbacks on the plain IBaseView, without load-state callbacks. Course results
 * arrive wrapped in a PageBean, businesses and hot words arrive as lists, and merchant matches
 * arrive as a PageNBean page.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;

import java.util.List;

public interface ISearchView extends IBaseView {
    void getSearchSite(PageBean<CourseListBean> p);

    void getSearchShop(List<BusinessBean> p);

    void findMerchantListByLikeName(PageNBean<FindMerchantListByCategoryIdBean> bean);
    void getHotWords(List<SearchHotBean.HotBean> p);
      

}
