/*
 * Loads a paged list of coach search results over the network and pushes the growing list to the
 * view. Before each request, getCoachQuickData advances the shared page counter. Every failure
 * handler rolls the counter back, so a retry asks for the same page again. Rows from each
 * successful page build up in data, which is cleared only when a refresh response arrives. When
 * nothing has loaded yet, empty and error states show a full-screen layout; otherwise errors show
 * as a toast.
 */
package com.obnotor.golf.coach.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.presenter.CoachQuickPresenter;
import com.obnotor.golf.coach.view.CoachQuickView;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 智能查询（列表）实现
 */

public class CoachQuickPresenterImpl extends CoachQuickPresenter<CoachQuickView> {

    /**
     * Holds the latest request so cancelBiz can cancel it; each call replaces it.
     */
    private BeanNetUnit coachQuickUnit; //NetUnit
    /**
     * Holds all rows loaded since the last refresh; the view is handed this same list object each
     * time.
     */
    private List<CaddieListBean> data = new ArrayList<>();
    private boolean isRefresh;
    /**
     * Holds the page state: a fresh PageBean on refresh, then replaced by each non-empty response,
     * so its page number and total page count come from the server.
     */
    PageBean<CaddieListBean> currPage;

    @Override
    public void getCoachQuickData(final String serviceAge, final String sortType, final String qiuHuiName,
                                  final String coachName, final String coachCode, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // currPage is created only here, so the first call must be a refresh.
        if (isRefresh) {
            //刷新，重置分页，重新加载
            currPage = new PageBean<>();
            v.onReload();
        }
        // Example: with the page number at 2, it becomes 3 before sending; a failure sets it back
        // to 2, so the retry or the next load-more asks for page 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        coachQuickUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CoachCallManager.getQuickSearchAll(serviceAge, sortType, qiuHuiName, coachName, coachCode, currPage))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieListBean> bean) {
                        // Old rows are cleared only once the new first page has arrived, so they
                        // stay in the list until then.
                        if (isRefresh)
                            data.clear();
                        // On an empty page, currPage is not replaced; the view still gets the
                        // current list to redraw, and load-more is then switched off with
                        // onLoadAll.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            v.onCoachQuickData(data);
                            // 没有数据，检查分页缓存是否有数据，没有数据走无数据处理
                            if (data.size() == 0)
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        // Retry repeats the same query with the same refresh flag.
                                        getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                    }
                                });
                            v.onLoadAll();
                        } else {
                            // Adopting the response keeps the page number and total page count in
                            // step with the server.
                            currPage = bean;
                            data.addAll(bean.getList());
                            v.onCoachQuickData(data);
                            // Example: with 3 total pages, the response for page 3 ends paging;
                            // the toast shows only when loading more, not on a refresh that
                            // returns the only page.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }

                    }

                    @Override
                    public void onNetErr() {
                        // Undoes the page advance made before the request, so the failed page is
                        // requested again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        //无数据，通过网络错误展示错误界面
                        if (CollectionUtil.isEmpty(data))
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        else v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        //无数据，通过系统错误展示错误界面
                        String errorMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // The full error layout appears only when no rows are on screen; otherwise
                        // the resolved message is toasted and the list stays.
                        if (CollectionUtil.isEmpty(data))
                            v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        else v.toast(errorMsg);
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // Here the failure code arrives as a string, while onSysErr gets an int;
                        // both go through getErrMsg to build the shown text.
                        errorMsg = ObnoTorUtils.getErrMsg(code, errorMsg);
                        if (CollectionUtil.isEmpty(data))
                            v.showSysErrLayout(errorMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachQuickData(serviceAge, sortType, qiuHuiName, coachName, coachCode, isRefresh);
                                }
                            });
                        else v.toast(errorMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // The blocking progress shows on a first load or a refresh, not during a
                        // load-more while rows are already on screen.
                        if (CollectionUtil.isEmpty(data) || isRefresh) v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // After hiding progress, also ends the view's own loading state.
                        v.onLoadFinished();
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the most recent request held in coachQuickUnit.
        cancelRequest(coachQuickUnit);
    }

}
