/*
 * Loads a team's trading records page by page and collects them in datas, which is handed whole to
 * the view after every page that has rows. A refresh creates a fresh PageNBean and clears the rows
 * once a reply arrives; a load-more continues from currPage and asks for the next page number. The
 * page number is raised before each request and lowered again on an empty page or any error, so
 * the next call asks for the same page again. Errors fill the screen with a layout while no rows
 * are listed; once rows exist, they are only toasted.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamTradingRecordBean;
import com.obnotor.golf.ballteam.presenter.TeamFeePresenter;
import com.obnotor.golf.ballteam.view.TeamFeeView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队账户
 */
public class TeamFeePresenterImpl extends TeamFeePresenter<TeamFeeView> {

    /**
     * Starts as an empty unit, so cancelBiz has a unit to pass even before any request has been
     * made.
     */
    BeanNetUnit teamFeeUnit = new BeanNetUnit();
    private boolean isRefresh;
    private PageNBean currPage;
    private List<TeamTradingRecordBean> datas = new ArrayList<>();

    @Override
    public void cancelBiz() {
        cancelRequest(teamFeeUnit);
    }

    @Override
    public void getTeamTradingRecord(final boolean isRefresh, final String teamId) {
        this.isRefresh = isRefresh;
        // A refresh must come first: currPage is created only here, so a load-more before any
        // refresh would reach the increment below with currPage still null.
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }

        // The number advances before the request; for example, after page 2 has loaded, this asks
        // for page 3.
        currPage.setPageNo(currPage.getPageNo() + 1);

        teamFeeUnit = new BeanNetUnit<PageNBean<TeamTradingRecordBean>>().setCall(TeamCallManager.getTeamTradingRecord(teamId, currPage)).request(new NetBeanListener<PageNBean<TeamTradingRecordBean>>() {
            @Override
            public void onSuc(PageNBean<TeamTradingRecordBean> bean) {

                // An empty page undoes the increment, so the same page number is requested next
                // time.
                if (CollectionUtil.isEmpty(bean.getList())) {
                    currPage.setPageNo(currPage.getPageNo() - 1);
                    if (isRefresh)
                        datas.clear();
                    // A load-more past the last page keeps the listed rows and ends paging.
                    if (!isRefresh && !CollectionUtil.isEmpty(datas)) {
                        v.toast(R.string.common_load_all);
                        v.onLoadAll();
                        return;
                    }
                    // Reached on a refresh that returned no rows, or on a load-more while nothing
                    // is listed; the retry repeats the same kind of call.
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamTradingRecord(isRefresh, teamId);
                        }
                    });

                } else {

                    // The server's page object becomes currPage, so its pageNo and totalPage drive
                    // the next request and the end-of-list check below.
                    currPage = bean;

                    if (isRefresh)
                        datas.clear();

                    datas.addAll(bean.getList());

                    v.getTeamTradingRecord(datas);

                    // Reaching the last page stops paging. On a refresh the all-loaded toast is
                    // skipped, so a one-page result, page 1 of 1, just ends paging silently.
                    if (currPage.getPageNo() == currPage.getTotalPage()) {
                        if (!isRefresh)
                            v.toast(R.string.common_load_all);

                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {
                // Each error path steps the page number back by one, so a retry or the next
                // load-more asks for the same page.
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(failCode, failMsg);
                if (CollectionUtil.isEmpty(datas))
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamTradingRecord(isRefresh, teamId);
                        }
                    });
                else
                    v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                // Progress is shown for a refresh or for a first load with no rows, but not for a
                // load-more over rows already listed.
                if (CollectionUtil.isEmpty(datas) || isRefresh)
                    v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                // With rows already listed, a network error keeps them and only toasts the common
                // network-error text.
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas))
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamTradingRecord(isRefresh, teamId);
                        }
                    });
                else
                    v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int sysCode, String sysMsg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(sysCode, sysMsg);
                if (CollectionUtil.isEmpty(datas))
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamTradingRecord(isRefresh, teamId);
                        }
                    });
                else
                    v.toast(errMsg);
            }
        });
    }
}
