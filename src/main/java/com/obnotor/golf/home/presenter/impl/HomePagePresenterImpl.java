/*
 * Fetches the data for a home screen from several services and passes each result to the
 * HomePageView held in v. After each successful fetch the main home payload is cached as JSON.
 * loadHomeCacheData replays that cache, and once any home payload has been shown, error layouts
 * are suppressed. Most list loaders share one paging scheme: a refresh creates a page object, each
 * call advances its page number before sending, a failure steps that same object back, and a
 * non-empty response replaces the page object and extends a list that grows across pages. Every
 * request replaces homeUnit and moves the previous unit into earlierUnits, which grows until
 * cancelBiz cancels them all.
 */
package com.obnotor.golf.home.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.BusinessCallManager;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.HomeCallManager;
import com.obnotor.golf.home.bean.BindBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.bean.initHomeTrendsBean;
import com.obnotor.golf.home.presenter.HomePagePresenter;
import com.obnotor.golf.home.view.HomePageView;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.ShopLimitSaleNewBean;
import com.obnotor.golf.tourism.TourismHomeCallManager;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.ArrayList;
import java.util.List;

public class HomePagePresenterImpl extends HomePagePresenter<HomePageView> {
    /**
     * Every request in this presenter overwrites this one unit; the units it replaces are kept in
     * earlierUnits so cancelBiz cancels them as well.
     */
    private BeanNetUnit homeUnit;
    private List<BeanNetUnit> earlierUnits = new ArrayList<>();
    /**
     * Also marks whether the screen has content. It stays null until a cached or network home
     * payload is shown, and once it is set, showErr returns early and getNewHomeData skips its
     * full-screen progress.
     */
    private NewHomeBean newData;//首页数据


    //旅游
    private PageNBean currPageTourism;
    /**
     * currPageTourism above holds the last known tourism page and is null until the first refresh.
     * This list collects every page loaded since the last refresh and is passed whole to the view
     * each time.
     */
    private List<TourismBean> dataTourism = new ArrayList<>();

    //限时购
    PageNBean currPageLimit;
    private List<ShopLimitSaleNewBean>dataLimit = new ArrayList<>();

    //球童
    private PageBean<CaddieListBean>  currPageCaddie;
    /**
     * Caddie results collected across pages. currPageCaddie above is null until getCaddieQuickData
     * is first called with isRefresh true.
     */
    private List<CaddieListBean>dataCaddie = new ArrayList<>();

    //教练
    PageBean<CaddieListBean>  currPageCoach;
    /**
     * Coach search uses the same bean type as caddies but keeps its own page object and list, so
     * the two searches never move each other's page numbers.
     */
    private List<CaddieListBean>dataCoach = new ArrayList<>();

    /**
     * Page state for the team list. Like the other page fields, it starts null and is created by a
     * refresh.
     */
    private PageNBean currPage;
    /**
     * Teams from every page loaded since the last team refresh.
     */
    private List<MyTeamBean>datas = new ArrayList<>();

    private PageNBean dynamicPage;
    /**
     * Feed items collected across dynamicPage calls since the last refresh.
     */
    private List<initHomeTrendsBean.DynamicListVoBean>dynamicPageList = new ArrayList<>();

    /**
     * Refresh flag stored by the most recent getMatchHomeData call and read back by its success
     * callback.
     */
    boolean isRefreshMatch;
    boolean matchisRefresh = true;

    /**
     * Replaced on each non-null match response by that response's competitions page, so the next
     * increment starts from the server's page number.
     */
    private PageNBean<MatchHomeListBean> currPageMatch;
    /**
     * Latest match response. Each success overwrites it whole instead of merging pages.
     */
    MatchHomeBean dataMatch = new MatchHomeBean();

    /**
     * Shows the cached home payload if one parses. Otherwise it falls back to showErr with the
     * caller's errType, which draws an error layout only while newData is still null. A missing or
     * empty cache entry and JSON that parses to null take the same path. For example, errType 3
     * with no cache draws the network-error layout, whose retry calls getNewHomeData(city,
     * activityId).
     */
    public void loadHomeCacheData(final int errType,final String city,final String activityId) {
        String json = ACache.get(context).get(BaseConfig.CACHE_HOME_DATA);
        if (!StringUtil.isEmpty(json)) {
            NewHomeBean data = JSONUtil.jsonToObject(json, NewHomeBean.class);
            if (data != null) {
                // Passing true marks the data as cached for the view. It also sets newData, so a
                // later network failure in getNewHomeData will not cover the cached screen with an
                // error layout.
                callNewBackHomeView(data, true);
            } else {
                showErr(errType,city,activityId);
            }
        } else {
            showErr(errType,city,activityId);
        }
    }

    /**
     * 获取新首页数据
     *
     * @param city 城市code
     */
    @Override
    public void getNewHomeData(final String city,final String activityId) {
        // The replaced unit is kept rather than dropped so that cancelBiz can still cancel it,
        // because it may still be in flight.
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<NewHomeBean>()
                .setCall(HomeCallManager.getNewHomeCall_V3(city,activityId))
                .request(new NetBeanListener<NewHomeBean>(){
                    @Override
                    public void onSuc(NewHomeBean data) {
                        //缓存数据
                        if (data != null) {
                            // The payload is cached before it is rendered, so the stored JSON is
                            // exactly what the view receives, and loadHomeCacheData reads this key
                            // back. A null payload is neither cached nor rendered.
                            ACache.get(context).put(BaseConfig.CACHE_HOME_DATA, JSONUtil.objectToJSON(data));
                            callNewBackHomeView(data,false);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        // errType 1 selects the system-error layout in showErr. Nothing is drawn
                        // if a payload has already been shown.
                        showErr(1,city,activityId);
                    }

                    @Override
                    public void onLoadStart() {
                        // The progress indicator appears only while nothing has been shown. With
                        // cached or earlier data on screen, a reload runs without it.
                        if (newData == null) v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error offers a retry dialog and, when nothing has been shown
                        // yet, also swaps in the network-error layout. Either retry starts a new
                        // getNewHomeData.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The retry re-enters with the same city and activityId, so the
                                // new request also replaces homeUnit and moves the current unit
                                // into earlierUnits.
                                getNewHomeData(city,activityId);
                            }
                        }, null);
                        showErr(3,city,activityId);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        // ObnoTorUtils.getErrMsg builds the dialog text from the result code and
                        // the server content. errType 2 then maps to the same system-error layout
                        // as onFail.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(resultCode, content),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getNewHomeData(city,activityId);
                            }
                        },null);
                        showErr(2,city,activityId);
                    }
                });
    }

    /**
     * 把请求成功的数据发出去
     *
     * @param newData     请求成功的数据
     * @param isCacheData 是否是缓存的数据
     */
    private void callNewBackHomeView(NewHomeBean newData, boolean isCacheData) {
        // showErr and onLoadStart test this field to decide whether the screen already has
        // content, so cached and network data both count.
        this.newData = newData;
        v.onNewData(this.newData, isCacheData);
    }

    /**
     * 如果没有数据才显示异常提示view
     *
     * @param errType
     */
    private void showErr(int errType,final String city,final String activityId) {
        //有数据，就不再提示了
        if (newData != null) return;
        // Cases 1 and 2 share the system-error layout and case 3 is the network layout. Any other
        // value, such as 0 passed in through loadHomeCacheData, shows the empty-message layout.
        // All three retries re-request with the same city and activityId.
        switch (errType) {
            case 1:// 请求失败onFail
            case 2:// 系统异常onSysErr
                v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNewHomeData(city,activityId);//重新请求网络数据
                    }
                });
                break;
            case 3:// 断网了onNetErr
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNewHomeData(city,activityId);//重新请求网络数据
                    }
                });
                break;
            default:
                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNewHomeData(city,activityId);//重新请求网络数据
                    }
                });
                break;

        }
    }

    /**
     * Loads one tourism page. The first call must have isRefresh true, because currPageTourism is
     * created only on refresh and the increment below needs it. A refresh also tells the view to
     * reload before the request goes out.
     */
    @Override
    public void getTourismListData(String city, final boolean isRefresh) {
        if (isRefresh) {
            currPageTourism = new PageNBean();
            v.onReload();
        }
        // The page number is advanced before sending, so the request asks for the next page: a
        // held page at 2 asks for 3.
        currPageTourism.setPageNo(currPageTourism.getPageNo() + 1);
        // The advanced object is captured because a later call may replace currPageTourism before
        // this response arrives, and the failure handlers must step back the object this request
        // advanced. With a held page at 2, a failed request for 3 returns it to 2, so the next
        // load-more asks for 3 again.
        final PageNBean requestedPage = currPageTourism;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<PageNBean<TourismBean>>()
                .setCall(TourismHomeCallManager.getTourismListCall(city,currPageTourism))
                .request(new NetBeanListener<PageNBean<TourismBean>>(){
                    @Override
                    public void onSuc(PageNBean<TourismBean> data) {
                        if (!CollectionUtil.isEmpty(data.getList())) {
                            // The page object is replaced by the server's response, so the next
                            // increment starts from the page number the server returned. An empty
                            // page keeps the locally advanced object; an empty refresh also empties
                            // the list on screen.
                            currPageTourism = data;
                            // The old list is cleared only once a refresh arrives, so a failed
                            // refresh leaves the previous items showing.
                            if (isRefresh) dataTourism.clear();
                            dataTourism.addAll(data.getList());
                            v.onListTourism(dataTourism,data.getSubjectName());
                            // The last-page test uses the server's numbers: pageNo 3 of totalPage
                            // 3 marks the list complete. The toast is shown only on load-more, so
                            // a refresh that returns the only page ends quietly.
                            if (currPageTourism.getPageNo() == currPageTourism.getTotalPage()) {//总页数
                                if (!isRefresh) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        } else if (isRefresh) {
                            dataTourism.clear();
                            v.onListTourism(dataTourism,data.getSubjectName());
                        }
                    }

                    // onFail, onNetErr and onSysErr each undo the increment on the captured page
                    // object. This list shows no error layout or message on failure.
                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    /**
     * Sends the province and car codes and passes the server's BindBean straight to the view. The
     * failure callbacks do nothing, so after an error only the onLoadFinished calls reach the
     * view.
     */
    @Override
    public void bind(String provinceCode, String carCode) {
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<BindBean>()
                .setCall(HomeCallManager.bind(provinceCode,carCode))
                .request(new NetBeanListener<BindBean>(){
                    @Override
                    public void onSuc(BindBean data) {
                        v.bind(data);
                    }

                    @Override
                    public void onFail(String content, String code) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {

                    }
                });
    }

    /**
     * Loads limited-time-sale items for the next page and sends the page number and page size as
     * strings. As with the other lists, the first call must refresh, because currPageLimit is
     * created only then. Only non-empty results reach the view, and each is passed as the single
     * page received rather than added to a list here.
     */
    @Override
    public void recommend(final boolean isRefresh) {
        if (isRefresh) {
            currPageLimit = new PageNBean();
            v.onReload();
        }
        currPageLimit.setPageNo(currPageLimit.getPageNo() + 1);
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<List<ShopLimitSaleNewBean>>()
                .setCall(ShopHomeCallManager.recommend(String.valueOf(currPageLimit.getPageNo()),
                        String.valueOf(currPageLimit.getPageSize())))
                .request(new NetBeanListener<List<ShopLimitSaleNewBean>>(){
                    @Override
                    public void onSuc(List<ShopLimitSaleNewBean> data) {
                        if (!CollectionUtil.isEmpty(data)) {
                            v.onLimmitData(data);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {

                    }
                });
    }

    /**
     * Here the caller owns paging: page is sent as given with a fixed size of 10. No page object
     * is kept, and progress is shown at the start of every request.
     */
    @Override
    public void getHotSite(final int page) {

        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<List<CourseListBean>>()
                .setCall(BusinessCallManager.getHotSite(page,10))
                .request(new NetBeanListener<List<CourseListBean>>() {
                    @Override
                    public void onSuc(List<CourseListBean> data) {
                        // The result is handed over as received, together with the page number
                        // that was requested.
                        v.onHotSite(data,page);
                    }

                    @Override
                    public void onFail(String content, String code) {

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {

                    }
                });
    }

    /**
     * Caddie quick search using the same paging scheme as getTourismListData: refresh first,
     * advance before sending, step the captured page back on any failure, and add non-empty pages
     * to dataCaddie. The three String flags are forwarded unchanged to
     * CaddieCallManager.getQuickSearchAll.
     */
    @Override
    public void getCaddieQuickData(String city, String keyword,String isAuthentication,//认证
                                   String isIdentity,//实名
                                   String isPersonage,//个人
                                   boolean isRefresh) {

        if (isRefresh) {
            currPageCaddie = new PageBean();
            v.onReload();
        }
        currPageCaddie.setPageNo(currPageCaddie.getPageNo() + 1);
        final PageBean requestedPage = currPageCaddie;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CaddieCallManager.getQuickSearchAll(city,keyword,isAuthentication,isIdentity,isPersonage,currPageCaddie))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieListBean> data) {
                        // An empty load-more leaves both the list and the page object untouched.
                        // An empty refresh clears dataCaddie and gives the view an empty list.
                        if (!CollectionUtil.isEmpty(data.getList())) {
                            currPageCaddie = data;
                            if (isRefresh) dataCaddie.clear();
                            dataCaddie.addAll(data.getList());
                            // The view always receives the whole list built up so far, not just
                            // the page that arrived.
                            v.onCaddieQuickData(dataCaddie);
                            if (currPageCaddie.getPageNo() == currPageCaddie.getTotalPage()) {//总页数
                                if (!isRefresh) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        } else if (isRefresh) {
                            dataCaddie.clear();
                            v.onCaddieQuickData(dataCaddie);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    /**
     * Mirrors getCaddieQuickData against CoachCallManager, using currPageCoach and dataCoach, with
     * the same refresh-first precondition and the same failure step-back.
     */
    @Override
    public void getCoachQuickData(String city, String keyword,String isAuthentication,//认证
                                  String isIdentity,//实名
                                  String isPersonage,//个人
                                  boolean isRefresh) {

        if (isRefresh) {
            currPageCoach = new PageBean();
            v.onReload();
        }
        currPageCoach.setPageNo(currPageCoach.getPageNo() + 1);
        final PageBean requestedPage = currPageCoach;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CoachCallManager.getQuickSearchAll(city,keyword,isAuthentication,isIdentity,isPersonage,currPageCoach))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieListBean> data) {
                        if (!CollectionUtil.isEmpty(data.getList())) {
                            currPageCoach = data;
                            if (isRefresh) dataCoach.clear();
                            dataCoach.addAll(data.getList());
                            v.onCoachQuickData(dataCoach);
                            if (currPageCoach.getPageNo() == currPageCoach.getTotalPage()) {//总页数
                                if (!isRefresh) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        } else if (isRefresh) {
                            dataCoach.clear();
                            v.onCoachQuickData(dataCoach);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    @Override
    public void getBusinessHomeData(String city, final String businessType, String openId, boolean isRefresh) {
    }

    /**
     * Team list paging on currPage and datas, following the same scheme.
     * TeamCallManager.getTeamListCall takes only the page object.
     */
    @Override
    public void getTeamListData(final boolean isRefresh) {
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        final PageNBean requestedPage = currPage;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<PageNBean<MyTeamBean>>()
                .setCall(TeamCallManager.getTeamListCall(currPage))
                .request(new NetBeanListener<PageNBean<MyTeamBean>>() {
                    @Override
                    public void onSuc(PageNBean<MyTeamBean> data) {
                        if (!CollectionUtil.isEmpty(data.getList())) {
                            currPage = data;
                            if (isRefresh) datas.clear();
                            datas.addAll(data.getList());
                            v.onListTeam(datas);
                            if (currPage.getPageNo() == currPage.getTotalPage()) {//总页数
                                if (!isRefresh) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        } else if (isRefresh) {
                            datas.clear();
                            v.onListTeam(datas);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    /**
     * Paged feed for a province on dynamicPage and dynamicPageList, with the same refresh-first
     * precondition and failure step-back as the other lists.
     */
    @Override
    public void dynamicPage(String province, final boolean isRefresh) {
        if (isRefresh) {
            dynamicPage = new PageNBean();
            v.onReload();
        }
        dynamicPage.setPageNo(dynamicPage.getPageNo() + 1);
        final PageNBean requestedPage = dynamicPage;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<PageNBean<initHomeTrendsBean.DynamicListVoBean>>()
                .setCall(TeamCallManager.dynamicPage(province,dynamicPage))
                .request(new NetBeanListener<PageNBean<initHomeTrendsBean.DynamicListVoBean>>() {
                    @Override
                    public void onSuc(PageNBean<initHomeTrendsBean.DynamicListVoBean> data) {
                        if (!CollectionUtil.isEmpty(data.getList())) {
                            dynamicPage = data;
                            if (isRefresh) dynamicPageList.clear();
                            dynamicPageList.addAll(data.getList());
                            v.dynamicPage(dynamicPageList);
                            if (dynamicPage.getPageNo() == dynamicPage.getTotalPage()) {//总页数
                                if (!isRefresh) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        }else {
                            if (isRefresh) {
                                dynamicPageList.clear();
                            }
                            v.dynamicPage(dynamicPageList);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    /**
     * A single fetch with no paging, whose non-null response goes to onHomeData. Here
     * onLoadFinished only hides the progress and does not call v.onLoadFinished.
     */
    @Override
    public void getCourseHomeData(final String city) {
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<CourseHomeResponseBean>()
                .setCall(CourseCallManager.getCourseHomeCall(city))
                .request(new NetBeanListener<CourseHomeResponseBean>() {
                    @Override
                    public void onSuc(CourseHomeResponseBean data) {
                        if (data != null) {
                            v.onHomeData(data);
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {

                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {

                    }
                });
    }

    /**
     * Paged match data in which the page state travels inside the response: onSuc takes the new
     * page object from data.getCompetitions() rather than from the response itself. The refresh
     * flag is also stored in the isRefreshMatch field, and the callback reads that field, so it
     * sees whatever the most recent call had stored when the response arrives.
     */
    @Override
    public void getMatchHomeData(final boolean isRefreshMatch) {
        this.isRefreshMatch = isRefreshMatch;
        if (isRefreshMatch) {
            currPageMatch = new PageNBean();
            v.onReload();
        }
        currPageMatch.setPageNo(currPageMatch.getPageNo() + 1);
        final PageNBean requestedPage = currPageMatch;
        if (homeUnit != null) earlierUnits.add(homeUnit);
        homeUnit = new BeanNetUnit<MatchHomeBean>()
                .setCall(MatchCallManager.getMatchHomeCall(currPageMatch))
                .request(new NetBeanListener<MatchHomeBean>() {
                    @Override
                    public void onSuc(MatchHomeBean data) {
                        if (data != null) {
                            // Unlike the list loaders, the page object is replaced whenever data
                            // is non-null, even if its list is empty. The whole MatchHomeBean and
                            // its page then go to the view together with the refresh flag.
                            currPageMatch = data.getCompetitions();//结束后加载出全部的才显示没有了
                            if (HomePagePresenterImpl.this.isRefreshMatch) dataMatch = null;
                            dataMatch = data;
                            v.onMatchData(dataMatch,currPageMatch,HomePagePresenterImpl.this.isRefreshMatch);
                            if (currPageMatch.getPageNo() == currPageMatch.getTotalPage()) {//总页数
                                if (!HomePagePresenterImpl.this.isRefreshMatch) v.toast(R.string.common_load_all);//已加载全部
                                v.onLoadAll();//已加载全部
                            }
                        }
                    }

                    @Override
                    public void onFail(String content, String code) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }

                    @Override
                    public void onSysErr(int resultCode, String content) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // The unit held in homeUnit is cancelled, together with the earlier units it replaced.
        for (BeanNetUnit unit : earlierUnits) cancelRequest(unit);
        // Clearing after cancelling stops the list from growing across repeated calls and stops
        // the next cancelBiz from cancelling the same units again.
        earlierUnits.clear();
        cancelRequest(homeUnit);
    }
}
