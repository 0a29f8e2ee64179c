/*
 * Callbacks for the home page screen, layered on the load-state callbacks of IBaseLoadView. Each
 * method hands the screen one loaded section: the new home feed, course home data, teams,
 * businesses, tourism, matches, coaches, caddies, limited sales, hot sites and dynamic trend
 * records. The screen implements these methods and renders each section as it arrives.
 */
package com.obnotor.golf.home.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.bean.BindBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.bean.initHomeTrendsBean;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleNewBean;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public interface HomePageView extends IBaseLoadView {

    void onNewData(NewHomeBean s, boolean isrefresh);

    void bind(BindBean bean);

    void onHomeData(CourseHomeResponseBean response);

    void onListTeam(List<MyTeamBean> teams);

    void onListSuc(List<BusinessBean> businessBeans);

    /**
     * Tourism items come with a separate url string next to the list.
     */
    void onListTourism(List<TourismBean> resultList, String url);

    /**
     * Receives both the match header bean and one PageNBean page of match list items.
     */
    void onMatchData(MatchHomeBean data, PageNBean<MatchHomeListBean> p, boolean isRefresh);

    void onCoachQuickData(List<CaddieListBean> result);

    void onCaddieQuickData(List<CaddieListBean> result);

    void onLimmitData(List<ShopLimitSaleNewBean> response);

    /**
     * The page number comes with the hot site results, so the screen knows which page the list
     * belongs to.
     */
    void onHotSite(List<CourseListBean> result, int page);

    void dynamicPage(List<initHomeTrendsBean.DynamicListVoBean> records);


}
