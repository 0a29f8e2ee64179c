/*
 * Loads the recommended matches and teams page by page and feeds the growing lists to the view.
 * Each call raises the page number on a shared page bean and requests that page. On success it
 * swaps in the server's page bean, appends the rows and reports when the last page is reached. An
 * empty page, a failure, a network error or a system error rolls the page number back, so the same
 * page is asked for again next time. Both lists share currPage and recommendUnit, and currPage
 * starts as null, so the first call of either method must pass true.
 */
package com.obnotor.golf.home.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.presenter.RecommendPresenter;
import com.obnotor.golf.home.view.RecommendView;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchHomeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 推荐
 */

public class RecommendImpl extends RecommendPresenter<RecommendView> {
    /**
     * Replaced by each new request, so cancelBiz can reach only the most recent one.
     */
    BeanNetUnit recommendUnit = new BeanNetUnit();
    /**
     * Stays null until a refresh creates it. After a successful load it is the bean the server
     * returned, carrying the page number and totalPage.
     */
    private PageNBean currPage;
    /**
     * Records the flag of the latest call. The callbacks below read the captured method parameter,
     * which shadows this field.
     */
    private boolean isRefresh;

    /**
     * Holds the rows of all pages loaded so far. A list is cleared only when a refresh returns its
     * result, whether that result has rows or is empty.
     */
    private List<MyTeamBean> teams = new ArrayList<>();
    private List<MatchHomeListBean> matches = new ArrayList<>();


    @Override
    public void getRecommendMatchs(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh replaces the page bean and tells the view to reload. The increment below then
        // turns the fresh bean's page number into the first page to request.
        if (isRefresh) {//刷新页码归0
            currPage = new PageNBean();
            v.onReload();
        }

        // On load-more this requests the page after the last good one. After page 2 is loaded,
        // currPage holds pageNo 2 and this asks for page 3.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // The bean being requested is captured, so the callbacks roll back that same bean even if
        // currPage has since been replaced.
        final PageNBean page = currPage;

        recommendUnit = new BeanNetUnit<PageNBean<MatchHomeListBean>>()
                .setCall(MatchCallManager.getRecommendMatchs(currPage))
                .request(new NetBeanListener<PageNBean<MatchHomeListBean>>() {
                    @Override
                    public void onSuc(PageNBean<MatchHomeListBean> callbackBean) {

                        // An empty page on load-more with earlier pages listed marks the end;
                        // otherwise it shows the empty-message layout, a refresh first dropping the
                        // old rows. It returns before currPage is replaced.
                        if (CollectionUtil.isEmpty(callbackBean.getList())) {
                            // The rollback undoes the increment, so a later load-more asks for the
                            // same page again.
                            page.setPageNo(page.getPageNo() - 1);
                            if (!isRefresh && !CollectionUtil.isEmpty(matches)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            if (isRefresh) {
                                matches.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendMatchs(isRefresh);
                                }
                            });
                            return;
                        }

                        // Taking the server's bean means the next increment and the totalPage
                        // check below use the server's page values.
                        currPage = callbackBean;

                        if (isRefresh) {
                            matches.clear();
                        }

                        matches.addAll(callbackBean.getList());

                        v.getMatchs(matches);

                        // The end of the list is reached when the page number equals totalPage.
                        // With pageNo 3 and totalPage 3 the view gets onLoadAll. The toast appears
                        // only on load-more, not after a refresh.
                        if (currPage.getPageNo() == currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The page is rolled back first. The error layout with retry appears only
                        // while no rows are shown, and otherwise a toast keeps the visible list in
                        // place.
                        page.setPageNo(page.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(matches)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendMatchs(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        page.setPageNo(page.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(matches)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendMatchs(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The full progress is shown only for a refresh or while nothing is
                        // listed. A load-more on top of existing rows shows none here.
                        if (CollectionUtil.isEmpty(matches) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // This runs whatever the outcome, so the view can stop any refresh or
                        // load-more indicator it has.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        page.setPageNo(page.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(matches)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendMatchs(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void getRecommendTeams(boolean isRefresh) {
        // Mirrors getRecommendMatchs for teams, but it uses the same currPage. Without a refresh,
        // a call here continues from the page count of the last match load.
        this.isRefresh = isRefresh;
        if (isRefresh) {//刷新页码归0
            currPage = new PageNBean();
            v.onReload();
        }

        currPage.setPageNo(currPage.getPageNo() + 1);
        final PageNBean page = currPage;

        recommendUnit = new BeanNetUnit<PageNBean<MyTeamBean>>()
                .setCall(TeamCallManager.getRecommendTeams(currPage))
                .request(new NetBeanListener<PageNBean<MyTeamBean>>() {
                    @Override
                    public void onSuc(PageNBean<MyTeamBean> callbackBean) {

                        if (CollectionUtil.isEmpty(callbackBean.getList())) {
                            // The page is rolled back as in the match flow. The teams list decides
                            // between the end-of-list toast and the empty layout.
                            page.setPageNo(page.getPageNo() - 1);
                            if (!isRefresh && !CollectionUtil.isEmpty(teams)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            if (isRefresh) {
                                teams.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendTeams(isRefresh);
                                }
                            });
                            return;
                        }

                        // The server's page bean replaces the shared currPage, which the match
                        // flow uses too.
                        currPage = callbackBean;

                        if (isRefresh) {
                            teams.clear();
                        }

                        teams.addAll(callbackBean.getList());

                        v.getTeams(teams);

                        // The same pageNo-versus-totalPage test as for matches decides when
                        // onLoadAll fires for teams.
                        if (currPage.getPageNo() == currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        page.setPageNo(page.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(teams)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendTeams(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        // With teams already listed, a network error only toasts the common
                        // network-error string and keeps the rows.
                        page.setPageNo(page.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(teams)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendTeams(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (CollectionUtil.isEmpty(teams) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        page.setPageNo(page.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(teams)) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendTeams(isRefresh);
                                }
                            });
                        } else {
                            v.toast(msg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the latest request from either method is cancelled.
        cancelRequest(recommendUnit);
    }
}
