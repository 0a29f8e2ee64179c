/*
 * Presenter for the business detail screen; each public method starts one network request through
 * a new BeanNetUnit and reports the result to the view v. The detail, collect and report requests
 * show and hide progress and forward the success bean, while their error callbacks are empty.
 * commentList pages through comments and keeps state across calls: the page in caddiePage and the
 * accumulated rows in caddieBottomBeans. Every request stores its unit in the one payUnit field,
 * so cancelBiz passes only the most recently started unit to cancelRequest.
 */
package com.obnotor.golf.detail.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.detail.BusinessDetailManager;
import com.obnotor.golf.detail.BusinessDetailPresenter;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.detail.view.BusinessDetailView;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailImpl extends BusinessDetailPresenter<BusinessDetailView> {
    /**
     * Overwritten by every request method, so earlier units are no longer reachable from here.
     */
    private BeanNetUnit payUnit;
    /**
     * Rows from all loaded comment pages in order. Appended to on each successful page and cleared
     * only by a successful refresh.
     */
    private List<CaddieBottomBean> caddieBottomBeans = new ArrayList<>();
    /**
     * Null until the first commentList call. Afterwards it holds the page number being requested,
     * or, after a success, the server's page bean.
     */
    private PageNBean caddiePage;

    /**
     * Loads the business for businessId and hands the bean to v.detail. The error callbacks make
     * no view call.
     */
    @Override
    public void detail(String businessId) {
        payUnit = new BeanNetUnit<BusinessDetailBean>()
                .setCall(BusinessDetailManager.detail(businessId))
                .request(new NetBeanListener<BusinessDetailBean>() {
                    @Override
                    public void onSuc(BusinessDetailBean bean) {
                        v.detail(bean);

                    }

                    @Override
                    public void onFail(String code, String message) {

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
                    public void onSysErr(int errCode, String msg) {

                    }
                });
    }

    /**
     * Sends collectId, token and phoneNumber to the collect call and forwards the resulting
     * CollectionBean to v.onFunsCollect. Errors reach the view only through progress being hidden.
     */
    @Override
    public void getPhoneBookcollectList(String collectId, String token, String phoneNumber) {
        payUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.getGzNearbyIsCollectCall(collectId, token, phoneNumber))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onFunsCollect(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {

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
                    public void onSysErr(int errCode, String msg) {

                    }
                });
    }

    /**
     * Submits a report for id with reportType and reportInfo. The response is read as a
     * CollectionBean and forwarded to v.onJuBao.
     */
    @Override
    public void Jubao(String id, String reportType, String reportInfo) {
        payUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getJuBaoData(id, reportType, reportInfo))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onJuBao(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {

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
                    public void onSysErr(int errCode, String msg) {

                    }
                });
    }

    @Override
    public void commentList(final boolean isRefresh, final String reviewerId, final String commentType) {
        // A refresh, or the first call, starts a new PageNBean and tells the view to reset before
        // loading.
        if (isRefresh || caddiePage == null) {
            caddiePage = new PageNBean();
            v.onReload();
        }
        // The increment comes before the request, so pageNo names the page being asked for. For
        // example, after the server returns page 3, the next non-refresh call asks for page 4.
        caddiePage.setPageNo(caddiePage.getPageNo() + 1);

        payUnit = new BeanNetUnit<PageNBean<CaddieBottomBean>>()
                .setCall(UserCallManager.commentList(reviewerId, commentType, String.valueOf(caddiePage.getPageNo())))
                .request(new NetBeanListener<PageNBean<CaddieBottomBean>>() {
                    @Override
                    public void onSuc(PageNBean<CaddieBottomBean> bean) {
                        // The server's bean replaces the local one, so the next call increments
                        // the page number the server reported.
                        caddiePage = bean;

                        // Clearing only after success leaves the old rows in place when a refresh
                        // fails.
                        if (isRefresh) {
                            caddieBottomBeans.clear();
                        }

                        caddieBottomBeans.addAll(bean.getList());
                        // The whole accumulated list is passed each time, not only the new page.
                        v.commentList(caddieBottomBeans);
                        // The page counts as last when pageNo equals totalPage. The "all loaded"
                        // toast appears only for load-more calls, while onLoadAll is signalled in
                        // both cases.
                        if (caddiePage.getPageNo() == caddiePage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoes the earlier increment so that the next call asks for the same
                        // page again; the two error callbacks below do the same.
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        v.toast(message);
                    }

                    @Override
                    public void onLoadStart() {
                        // The progress indicator appears only when nothing is shown yet or on a
                        // refresh; a load-more keeps the current list visible.
                        if (CollectionUtil.isEmpty(caddieBottomBeans) || isRefresh) {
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
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        // Retry repeats the call with the same arguments. Because of the decrement
                        // it asks for the same page, and a refresh retry rebuilds caddiePage.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh, reviewerId, commentType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errCode, String msg) {
                        caddiePage.setPageNo(caddiePage.getPageNo() - 1);
                        // getErrMsg combines errCode and msg into the text shown in the error
                        // layout, whose retry behaves like the one above.
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                commentList(isRefresh, reviewerId, commentType);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels through the inherited cancelRequest, using whichever unit was stored last.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(payUnit);
    }
}
