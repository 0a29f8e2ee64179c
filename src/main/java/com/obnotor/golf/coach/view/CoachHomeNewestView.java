/*
 * Callbacks for a coach home screen, with load-state hooks from IBaseLoadView: banners, a page of
 * CoachingStaffListBean items, hot search entries of SearchHotBean.HotBean, and a CaddieListBean
 * list through coachList.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public interface CoachHomeNewestView extends IBaseLoadView {
    void onCoachBannerData(List<BannerBean> bannerList);

    void page(List<CoachingStaffListBean> coachingStaffListBeans);

    void hotCommonByType(List<SearchHotBean.HotBean> hotBeans);

    void coachList(List<CaddieListBean> caddieListBeans);
}
