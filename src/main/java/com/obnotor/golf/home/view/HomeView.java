/*
 * Callbacks for the home screen, built on IBaseLoadView's load-state callbacks. They deliver
 * banners, news, course home data, teams, businesses, tourism, matches, coaches, caddies, the new
 * home feed, limited sales and hot sites. Limited sales arrive here as ShopLimitSaleBean items.
 * HomePageView uses ShopLimitSaleNewBean instead.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.HomeResponseBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public interface HomeView extends IBaseLoadView {

    void onBanners(List<BannerBean> datas);

    /**
     * News comes as one HomeResponseBean, together with a refresh flag.
     */
    void onNews(HomeResponseBean response, boolean isRefresh);

    void onHomeData(CourseHomeResponseBean ba);

    void onListTeam(List<MyTeamBean> teams);

    void onListSuc(List<BusinessBean> businessBeans);

    void onListTourism(List<TourismBean> resultList, String url);

    /**
     * Takes the match header bean together with one PageNBean page of match list items.
     */
    void onMatchData(MatchHomeBean data, PageNBean<MatchHomeListBean>p, boolean isRefresh);

    void onCoachQuickData(List<CaddieListBean> result);

    void onCaddieQuickData(List<CaddieListBean> result);

    void onNewData(NewHomeBean s, boolean isrefresh);

    void onLimmitData(List<ShopLimitSaleBean> data);

    void onHotSite(List<CourseListBean> result, int page);
}
