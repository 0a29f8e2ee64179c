/*
 * Loads the data behind a golf home screen and its sections: business, tourism, limited-time
 * sales, hot courses, caddie and coach searches, teams, course home, matches, and the home page
 * itself. Most paged sections keep a page counter and a list of rows that grows across load-more
 * calls. A refresh resets the counter, each request raises it first, a non-empty response replaces
 * it with the server's page, and most error paths lower it again. Results, empty states and errors
 * go out through callbacks such as onListTourism, showNullMessageLayout, showSysErrLayout and
 * toast. The home responses are also cached as JSON in ACache and read back by loadHomeCacheData.
 * Every request is kept in homeUnit so that cancelBiz can cancel it.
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
import com.obnotor.golf.business.bean.BusinessBean;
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
import com.obnotor.golf.home.bean.HomeResponseBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.presenter.HomePresenter;
import com.obnotor.golf.home.view.HomeView;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.tourism.TourismHomeCallManager;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The counters and lists below belong to the presenter, so repeated calls to one loader share
 * them. For every paged section the counter is null until a refresh call creates it, which means
 * the first call for a section must pass isRefresh true.
 */
public class HomePresenterImpl extends HomePresenter<HomeView> {
    /**
     * Set only in callBackHomeView, from a non-null response. getHomeData uses it only to decide
     * whether to show its spinner.
     */
    private HomeResponseBean homeData;//首页信息
    /**
     * Set only in callNewBackHomeView, from a network or cached response. Once non-null it
     * suppresses getNewHomeData's spinner and makes every later showErr call draw nothing.
     */
    private NewHomeBean newData;//首页信息
    /**
     * Rows from every tourism page loaded since the last refresh. A refresh clears it only inside
     * the success handler, so the old rows stay through the request and through a failed refresh.
     */
    private List<TourismBean> dataTourism = new ArrayList<>();
    /**
     * Grows page by page and is cleared only by a refresh that gets a response.
     */
    private List<ShopLimitSaleBean> dataLimit = new ArrayList<>();//限时购
    /**
     * Caddie search rows gathered across pages. The whole list, not just the newest page, goes to
     * onCaddieQuickData.
     */
    private List<CaddieListBean> dataCaddie = new ArrayList<>();//球童
    /**
     * Coach rows also arrive as CaddieListBean pages, so the caddie and coach lists share one row
     * type but are kept apart.
     */
    private List<CaddieListBean> dataCoach = new ArrayList<>();//教练
    /**
     * Team rows, paged by currPage.
     */
    private List<MyTeamBean> datas = new ArrayList<>();
    /**
     * Created by a refresh, raised before each request and replaced by the server's page on
     * success.
     */
    private PageNBean currPageTourism;
    /**
     * Unlike the other counters, no error path lowers this one.
     */
    PageNBean currPageLimit;//限时购
    /**
     * Counter for the caddie search. The counter object itself is passed to getQuickSearchAll.
     */
    private PageBean<CaddieListBean> currPageCaddie;
    PageBean<CaddieListBean> currPageCoach;
    /**
     * Page counter used only by getTeamListData.
     */
    private PageNBean currPage;
    /**
     * Every loader assigns its unit here and replaces the one before it, so cancelBiz only reaches
     * the request that was started most recently.
     */
    private BeanNetUnit homeUnit;
    /**
     * On success this is replaced by the competitions page nested inside the match response, not
     * by the response itself.
     */
    private PageNBean<MatchHomeListBean> currPageMatch;
    boolean matchisRefresh = true;
    /**
     * The latest match response. While it is null, errors show a full-screen layout instead of a
     * toast.
     */
    MatchHomeBean dataMatch;
    /**
     * Copy of the isRefresh argument from the latest getMatchHomeData call. Most match callbacks
     * read this field instead of the argument, so a response that arrives after a newer call sees
     * the newer flag.
     */
    boolean isRefreshMatch;

    /**
     * Sends the returned page's list straight to onListSuc and keeps nothing. No rows are
     * accumulated and no counter is tracked for this section.
     */
    @Override
    public void getBusinessHomeData(String nickname, String shopId, String userType, boolean isRefresh) {
        // Always requests page 1 with ten items. isRefresh plays no part.
        homeUnit = new BeanNetUnit<PageNBean<BusinessBean>>()
                .setCall(BusinessCallManager.getBusinessHomeData(nickname, shopId, userType, 1, 10))
                .request(new NetBeanListener<PageNBean<BusinessBean>>() {

                    @Override
                    public void onSuc(PageNBean<BusinessBean> page) {
                        // An empty list is forwarded unchanged. This loader never picks an
                        // empty-state layout.
                        v.onListSuc(page.getList());
                    }


                    @Override
                    public void onFail(String code, String msg) {
                        // The text built from code and msg is only toasted. No layout changes on
                        // this loader's failures.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Hides the progress and then forwards onLoadFinished, whatever the
                        // outcome of the request.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error is reported with a toast.
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same as onFail except that the code is an int, so the int overload of
                        // getErrMsg is used.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }


    /**
     * Loads one page of tourism items of the given type. With isRefresh true it creates a new
     * counter and calls onReload before the request. With false it asks for the page after the
     * last one that loaded.
     */
    @Override
    public void getTourismListData(String type, final boolean isRefresh) {
        if (isRefresh) {
            currPageTourism = new PageNBean();
            v.onReload();
        }
        // The counter is raised before the request. For example, after page 2 has loaded, a
        // load-more asks for page 3, because the currPageTourism object with pageNo 3 is handed to
        // getTourismListCall.
        currPageTourism.setPageNo(currPageTourism.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageNBean<TourismBean>>()
                .setCall(TourismHomeCallManager.getTourismListCall(type, currPageTourism))
                .request(new NetBeanListener<PageNBean<TourismBean>>() {

                    @Override
                    public void onSuc(PageNBean<TourismBean> page) {
                        // An empty load-more page after listed rows ends paging. Otherwise the
                        // empty-message layout shows, a refresh first dropping the old rows. Its
                        // retry repeats the call with the same captured arguments and isRefresh
                        // flag.
                        if (CollectionUtil.isEmpty(page.getList())) {
                            currPageTourism.setPageNo(currPageTourism.getPageNo() - 1);
                            if (isRefresh) {
                                dataTourism.clear();
                            } else if (!CollectionUtil.isEmpty(dataTourism)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTourismListData(type, isRefresh);
                                }
                            });
                        } else {
                            // Only a non-empty page replaces the counter. After an empty or failed
                            // response, the counter is stepped back to the number it held before
                            // the call was made.
                            currPageTourism = page;
                            if (isRefresh) {
                                dataTourism.clear();
                            }
                            dataTourism.addAll(page.getList());
                            v.onListTourism(dataTourism, page.getSubjectName());
                            // Only equality with totalPage ends paging. For example, page 3 of 3
                            // calls onLoadAll and page 2 of 3 does not. A refresh that fits on a
                            // single page calls onLoadAll without the toast.
                            if (currPageTourism.getPageNo() == currPageTourism.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // For example, a failed request for page 3 leaves pageNo at 2, so the
                        // retry asks for page 3 again.
                        currPageTourism.setPageNo(currPageTourism.getPageNo() - 1);
                        // The full-screen error layout appears only when no rows are listed. With
                        // rows on screen the message is only toasted and the rows stay.
                        if (CollectionUtil.isEmpty(dataTourism)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTourismListData(type, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows for a refresh or when nothing is listed yet. It does
                        // not show for a load-more beneath existing rows.
                        if (CollectionUtil.isEmpty(dataTourism) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPageTourism.setPageNo(currPageTourism.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataTourism)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTourismListData(type, isRefresh);
                                }
                            });
                        } else {
                            // With items already shown, a network error only toasts, and the next
                            // load-more asks for the same page again.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // onSysErr and onFail differ only in the type of the code. Both lower the
                        // counter and choose between layout and toast the same way.
                        currPageTourism.setPageNo(currPageTourism.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataTourism)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTourismListData(type, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Pages through limited-time sale items. The page number and page size are read from
     * currPageLimit and passed to the call as decimal strings. The first call must pass isRefresh
     * true, because currPageLimit is null until then.
     */
    @Override
    public void getLimmitData(final boolean isRefresh) {
        if (isRefresh) {
            currPageLimit = new PageNBean<>();
            v.onReload();
        }
        // Raised before the request. On success the counter is replaced by the server's page, so
        // the next load-more continues from the number the server reports.
        currPageLimit.setPageNo(currPageLimit.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageNBean<ShopLimitSaleBean>>()
                .setCall(ShopHomeCallManager.getShopLimmitCall(
                        String.valueOf(currPageLimit.getPageNo()),
                        String.valueOf(currPageLimit.getPageSize())
                ))
                .request(new NetBeanListener<PageNBean<ShopLimitSaleBean>>() {

                    @Override
                    public void onSuc(PageNBean<ShopLimitSaleBean> page) {
                        // An empty page shows the null-message layout even when rows are already
                        // listed. Only a refresh clears them first, and the counter keeps its
                        // raised pageNo.
                        if (CollectionUtil.isEmpty(page.getList())) {
                            if (isRefresh) {
                                dataLimit.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            currPageLimit = page;
                            if (isRefresh) {
                                dataLimit.clear();
                            }
                            dataLimit.addAll(page.getList());
                            v.onLimmitData(dataLimit);
                            // For example, a page reporting pageNo 4 with totalPage 4 calls
                            // onLoadAll. The toast is added only when the call was a load-more.
                            if (currPageLimit.getPageNo() == currPageLimit.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The error paths here leave currPageLimit's pageNo as it was raised
                        // before the request. Only a later success replaces it.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(dataLimit)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows for a refresh or an empty list, as in the other paged
                        // loaders.
                        if (CollectionUtil.isEmpty(dataLimit) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(dataLimit)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(dataLimit)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Fetches one page of ten hot courses for the pageNo the caller supplies. No counter or list
     * is kept. onHotSite receives the list together with that same pageNo.
     */
    @Override
    public void getHotSite(final int pageNo) {
        homeUnit = new BeanNetUnit<List<CourseListBean>>()
                .setCall(BusinessCallManager.getHotSite(pageNo, 10))
                .request(new NetBeanListener<List<CourseListBean>>() {

                    @Override
                    public void onSuc(List<CourseListBean> list) {
                        v.onHotSite(list, pageNo);
                    }


                    // onFail, onNetErr and onSysErr are all empty here. A failed hot-site request
                    // therefore only ends with the progress hidden and onLoadFinished called.
                    @Override
                    public void onFail(String code, String msg) {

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
                    public void onSysErr(int code, String msg) {

                    }
                });
    }

    /**
     * Pages through a caddie search. The five filter strings and isRefresh are captured by the
     * retry listeners, so a retry repeats exactly the same search. A refresh call has to come
     * first, because currPageCaddie starts null.
     */
    @Override
    public void getCaddieQuickData(final String serviceAge, final String sortType, final String qiuHuiName, final String qiuTongName,
                                   final String qiuTongCode, final boolean isRefresh) {
        if (isRefresh) {
            currPageCaddie = new PageBean<>();
            v.onReload();
        }
        // The counter object with its raised pageNo is what getQuickSearchAll receives. For
        // example, after a refresh the first request carries the counter's pageNo plus one.
        currPageCaddie.setPageNo(currPageCaddie.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CaddieCallManager.getQuickSearchAll(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, currPageCaddie))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {

                    @Override
                    public void onSuc(PageBean<CaddieListBean> page) {
                        // Follows the same empty-page rules as the tourism list. For example, a
                        // load-more for page 4 that comes back empty while 30 rows are listed sets
                        // pageNo back to 3, toasts and calls onLoadAll.
                        if (CollectionUtil.isEmpty(page.getList())) {
                            currPageCaddie.setPageNo(currPageCaddie.getPageNo() - 1);
                            if (isRefresh) {
                                dataCaddie.clear();
                            } else if (!CollectionUtil.isEmpty(dataCaddie)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            currPageCaddie = page;
                            if (isRefresh) {
                                dataCaddie.clear();
                            }
                            dataCaddie.addAll(page.getList());
                            v.onCaddieQuickData(dataCaddie);
                            // With totalPage 5, only pageNo 5 calls onLoadAll. A response that
                            // sets no totalPage never ends paging through this branch.
                            if (currPageCaddie.getPageNo() == currPageCaddie.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // The counter goes back by one. The full layout replaces only an empty
                        // list, and otherwise the message is toasted.
                        currPageCaddie.setPageNo(currPageCaddie.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCaddie)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows only for a refresh or while dataCaddie is empty.
                        if (CollectionUtil.isEmpty(dataCaddie) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPageCaddie.setPageNo(currPageCaddie.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCaddie)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        currPageCaddie.setPageNo(currPageCaddie.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCaddie)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieQuickData(serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Follows the same steps as getCaddieQuickData, using coachName and coachCode as filters, its
     * own counter currPageCoach and its own list dataCoach. It also needs a refresh call first.
     */
    @Override
    public void getCoachQuickData(final String serviceAge, final String sortType, final String qiuHuiName, final String coachName,
                                  final String coachCode, final boolean isRefresh) {
        if (isRefresh) {
            currPageCoach = new PageBean<>();
            v.onReload();
        }
        currPageCoach.setPageNo(currPageCoach.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CoachCallManager.getQuickSearchAll(serviceAge, sortType, qiuHuiName, coachName, coachCode, currPageCoach))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {

                    @Override
                    public void onSuc(PageBean<CaddieListBean> page) {
                        if (CollectionUtil.isEmpty(page.getList())) {
                            // An empty result takes back the raised pageNo, so the same page
                            // number is asked for on the next call.
                            currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                            if (isRefresh) {
                                dataCoach.clear();
                            } else if (!CollectionUtil.isEmpty(dataCoach)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        } else {
                            currPageCoach = page;
                            if (isRefresh) {
                                dataCoach.clear();
                            }
                            dataCoach.addAll(page.getList());
                            // onCoachQuickData receives every coach row since the last refresh,
                            // not just the new page.
                            v.onCoachQuickData(dataCoach);
                            if (currPageCoach.getPageNo() == currPageCoach.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Going back by one means the retry listener asks for the page that
                        // failed.
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCoach)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner shows only when the list is empty or the call is a refresh.
                        if (CollectionUtil.isEmpty(dataCoach) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCoach)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(dataCoach)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Pages through the team list with currPage and datas, following the same steps as the tourism
     * list. There is no filter argument, so each retry only needs isRefresh.
     */
    @Override
    public void getTeamListData(final boolean isRefresh) {
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // getTeamListCall receives the whole counter object, so it sees the raised pageNo.
        currPage.setPageNo(currPage.getPageNo() + 1);
        homeUnit = new BeanNetUnit<PageNBean<MyTeamBean>>()
                .setCall(TeamCallManager.getTeamListCall(currPage))
                .request(new NetBeanListener<PageNBean<MyTeamBean>>() {

                    @Override
                    public void onSuc(PageNBean<MyTeamBean> page) {
                        if (CollectionUtil.isEmpty(page.getList())) {
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            if (isRefresh) {
                                datas.clear();
                            } else if (!CollectionUtil.isEmpty(datas)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTeamListData(isRefresh);
                                }
                            });
                        } else {
                            currPage = page;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(page.getList());
                            // onListTeam receives the full accumulated list each time a page
                            // arrives.
                            v.onListTeam(datas);
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // For example, if a load-more for page 5 fails, currPage returns to 4 and
                        // the rows already listed stay, with a toast.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTeamListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner is skipped for a load-more while rows are listed.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTeamListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTeamListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Loads the course home data for a city in one request, with no paging. Errors show dialogs
     * instead of layouts. Each dialog's button dismisses it and requests the same city again.
     */
    @Override
    public void getCourseHomeData(final String city) {
        homeUnit = new BeanNetUnit<CourseHomeResponseBean>()
                .setCall(CourseCallManager.getCourseHomeCall(city))
                .request(new NetBeanListener<CourseHomeResponseBean>() {

                    @Override
                    public void onSuc(CourseHomeResponseBean bean) {
                        // A null body is ignored: no callback runs and no layout is shown.
                        if (bean != null) {
                            v.onHomeData(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The retry listener goes in the second slot. The third argument is null
                        // for every dialog in this file.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    // Only the progress is hidden. Unlike the other loaders, this one does not
                    // forward onLoadFinished.
                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCourseHomeData(city);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Pages through the match home. The flag is stored in isRefreshMatch before anything else so
     * that the listeners can read it. The first call must be a refresh, since currPageMatch is
     * null until then.
     */
    @Override
    public void getMatchHomeData(boolean isRefresh) {
        isRefreshMatch = isRefresh;
        if (isRefresh) {
            currPageMatch = new PageNBean<>();
            v.onReload();
        }
        // getMatchHomeCall receives the counter with its raised pageNo.
        currPageMatch.setPageNo(currPageMatch.getPageNo() + 1);
        homeUnit = new BeanNetUnit<MatchHomeBean>()
                .setCall(MatchCallManager.getMatchHomeCall(currPageMatch))
                .request(new NetBeanListener<MatchHomeBean>() {

                    @Override
                    public void onSuc(MatchHomeBean data) {
                        // A null response counts as empty. The counter drops back and the
                        // null-message layout shows, whatever is already on screen.
                        if (data == null) {
                            currPageMatch.setPageNo(currPageMatch.getPageNo() - 1);
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefreshMatch);
                                }
                            });
                        } else {
                            // Paging continues from the competitions page inside the response. For
                            // example, competitions at pageNo 2 of totalPage 4 leave further
                            // load-more calls open.
                            currPageMatch = data.getCompetitions();
                            // Both branches end with dataMatch holding the new response. No list
                            // is merged here. onMatchData receives the response, the page and the
                            // flag.
                            if (isRefreshMatch) {
                                dataMatch = null;
                            }
                            dataMatch = data;
                            HomePresenterImpl.this.v.onMatchData(dataMatch, currPageMatch, isRefreshMatch);
                            if (currPageMatch.getPageNo() == currPageMatch.getTotalPage()) {
                                if (!isRefreshMatch) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        currPageMatch.setPageNo(currPageMatch.getPageNo() - 1);
                        // onFail also treats a response whose competitions list is empty as
                        // nothing shown. onNetErr and onSysErr test only for null.
                        if (dataMatch == null || CollectionUtil.isEmpty(dataMatch.getCompetitions().getList())) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefreshMatch);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // dataMatch starts null, so the spinner here shows on the first load and
                        // on every refresh.
                        if (dataMatch == null || isRefreshMatch) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // As elsewhere, the counter steps back so that a retry asks for the same
                        // page again.
                        currPageMatch.setPageNo(currPageMatch.getPageNo() - 1);
                        if (dataMatch == null) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        currPageMatch.setPageNo(currPageMatch.getPageNo() - 1);
                        if (dataMatch == null) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchHomeData(isRefreshMatch);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Loads the older home response for a city and activity. A non-null result is cached as JSON
     * and passed on with isCache false. All three failure paths end in showErr, whose retry calls
     * getNewHomeData instead of this method.
     */
    @Override
    public void getHomeData(final String city, final String activityId) {
        homeUnit = new BeanNetUnit<HomeResponseBean>()
                .setCall(HomeCallManager.getHomeCall(city, activityId))
                .request(new NetBeanListener<HomeResponseBean>() {

                    @Override
                    public void onSuc(HomeResponseBean data) {
                        if (data != null) {
                            // The JSON is written under the same key that getNewHomeData writes
                            // and loadHomeCacheData reads, so the cache holds whichever response
                            // came last.
                            ACache.get(context).put(BaseConfig.CACHE_HOME_DATA, JSONUtil.objectToJSON(data));
                            callBackHomeView(data, false);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A request failure shows no dialog here. It only reaches showErr with
                        // type 1.
                        showErr(1, city, activityId);
                    }

                    @Override
                    public void onLoadStart() {
                        // The spinner depends on homeData being null. homeData starts null
                        // and is only replaced by non-null responses.
                        if (homeData == null) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // On a network error a dialog appears, and showErr may also draw the
                        // network-error layout behind it unless newData is already set.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getHomeData(city, activityId);
                            }
                        }, null);
                        showErr(3, city, activityId);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // The dialog shows the server-derived message. The showErr layout that
                        // follows uses a fixed string instead.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getHomeData(city, activityId);
                            }
                        }, null);
                        showErr(2, city, activityId);
                    }
                });
    }

    /**
     * Same flow as getHomeData, but for NewHomeBean. A non-null response is cached as JSON and
     * handed to callNewBackHomeView, which sets newData and so stops the later spinners and
     * showErr layouts.
     */
    @Override
    public void getNewHomeData(final String city, final String activityId) {
        homeUnit = new BeanNetUnit<NewHomeBean>()
                .setCall(HomeCallManager.getNewHomeCall(city, activityId))
                .request(new NetBeanListener<NewHomeBean>() {

                    @Override
                    public void onSuc(NewHomeBean data) {
                        if (data != null) {
                            // Caching comes before the callback, so loadHomeCacheData can show
                            // this response on a later visit.
                            ACache.get(context).put(BaseConfig.CACHE_HOME_DATA, JSONUtil.objectToJSON(data));
                            callNewBackHomeView(data, false);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failed request shows only the showErr layout, with no dialog.
                        showErr(1, city, activityId);
                    }

                    @Override
                    public void onLoadStart() {
                        if (newData == null) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getNewHomeData(city, activityId);
                            }
                        }, null);
                        // The dialog and the showErr layout both retry with the same city and
                        // activityId.
                        showErr(3, city, activityId);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getNewHomeData(city, activityId);
                            }
                        }, null);
                        showErr(2, city, activityId);
                    }
                });
    }

    /**
     * Stores the response, which stops getHomeData's spinner from then on. Banners are forwarded
     * only when the list has entries. onNews is always called with the isCache flag.
     */
    private void callBackHomeView(HomeResponseBean data, boolean isCache) {
        homeData = data;
        if (!CollectionUtil.isEmpty(homeData.getBanners())) {
            v.onBanners(homeData.getBanners());
        }
        v.onNews(homeData, isCache);
    }

    /**
     * Setting newData here is the only way it becomes non-null. From then on showErr returns at
     * once.
     */
    private void callNewBackHomeView(NewHomeBean data, boolean isCache) {
        newData = data;
        v.onNewData(newData, isCache);
    }

    /**
     * Shows the cached home data without making a request. The string stored under CACHE_HOME_DATA
     * is parsed as NewHomeBean. An empty string or a null parse result falls back to showErr with
     * the given errType, city and activityId. A successful parse calls callNewBackHomeView with
     * isCache true.
     */
    public void loadHomeCacheData(int errType, final String city, final String activityId) {
        String strHomeData = ACache.get(context).get(BaseConfig.CACHE_HOME_DATA);
        if (!StringUtil.isEmpty(strHomeData)) {
            NewHomeBean data = JSONUtil.jsonToObject(strHomeData, NewHomeBean.class);
            if (data != null) {
                callNewBackHomeView(data, true);
            } else {
                showErr(errType, city, activityId);
            }
        } else {
            showErr(errType, city, activityId);
        }
    }

    // errType: 1 request failed, 2 system error, 3 network error
    private void showErr(int errType, final String city, final String activityId) {
        // Nothing is drawn while newData holds an object. It starts null, and
        // the callers here only ever assign non-null data to it.
        if (newData != null) return;
        // For example, errType 3 shows the network-error layout, and 1 and 2 share one
        // system-error layout. Any other value, such as 0 or 4, shows the null-message layout.
        switch (errType) {
            case 1:
            case 2:
                // The server's message is not passed in. The layout always shows the common
                // system-error string.
                v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Every layout's retry requests the new home data with the captured city
                        // and activityId.
                        getNewHomeData(city, activityId);
                    }
                });
                break;

            case 3:
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNewHomeData(city, activityId);
                    }
                });
                break;

            default:
                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNewHomeData(city, activityId);
                    }
                });
                break;
        }
    }

    @Override
    public void cancelBiz() {
        // Only the unit stored last is passed to cancelRequest. Units from earlier calls are not
        // touched here.
        cancelRequest(homeUnit);
    }
}
