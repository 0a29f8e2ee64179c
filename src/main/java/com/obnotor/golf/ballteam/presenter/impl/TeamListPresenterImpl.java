/*
 * Loads the team list page by page, collects the rows in datas and hands the whole list to
 * onListSuc after each page that has rows. A refresh creates a new PageNBean and clears the rows
 * when its reply arrives; a load-more continues from currPage. The page number is raised before
 * each request and lowered again on an empty page or any error, through requestPage, the object
 * that the request was built from. Errors fill the screen only while no rows are shown; when rows
 * are listed, they become toasts.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.ballteam.presenter.TeamListPresenter;
import com.obnotor.golf.ballteam.view.TeamListView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队列表实现
 */
public class TeamListPresenterImpl extends TeamListPresenter<TeamListView> {

    private BeanNetUnit teamListNetUnit;
    private boolean isRefresh;
    private PageNBean currPage;
    private List<MyTeamBean> datas = new ArrayList<>();

    /**
     * A refresh call is required first, because currPage is created only in that branch.
     */
    @Override
    public void getTeamListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }

        currPage.setPageNo(currPage.getPageNo() + 1);
        // Captures the page object that was just incremented. The rollbacks below adjust this
        // object, even if currPage has been replaced in the meantime by the bean from a successful
        // reply.
        final PageNBean requestPage = currPage;

        teamListNetUnit = new BeanNetUnit<PageNBean<MyTeamBean>>().setCall(TeamCallManager.getTeamListCall(currPage)).request(new NetBeanListener<PageNBean<MyTeamBean>>() {
            @Override
            public void onSuc(PageNBean<MyTeamBean> bean) {
                if (CollectionUtil.isEmpty(bean.getList())) {
                    // Example: a load-more asks for page 4 and gets no rows, so pageNo returns to
                    // 3; with rows already listed, the view gets the all-loaded toast and
                    // onLoadAll, and the empty layout is skipped.
                    requestPage.setPageNo(requestPage.getPageNo() - 1);
                    if (isRefresh)
                        datas.clear();
                    // A load-more past the last page keeps the listed rows and ends paging.
                    if (!isRefresh && !CollectionUtil.isEmpty(datas)) {
                        v.toast(R.string.common_load_all);
                        v.onLoadAll();
                        return;
                    }
                    // Reached on a refresh with no rows, or on a load-more while the list is still
                    // empty.
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamListData(isRefresh);
                        }
                    });

                } else {

                    // The server's page replaces currPage, so the next load-more increments that
                    // object's pageNo.
                    currPage = bean;

                    if (isRefresh)
                        datas.clear();

                    datas.addAll(bean.getList());

                    v.onListSuc(datas);

                    // Reaching totalPage ends paging; a refresh that lands on the last page skips
                    // the toast and only calls onLoadAll.
                    if (currPage.getPageNo() == currPage.getTotalPage()) {
                        if (!isRefresh)
                            v.toast(R.string.common_load_all);

                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String failCode, String failMsg) {

                // Rolling the number back keeps the next call on the same page.
                requestPage.setPageNo(requestPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(failCode, failMsg);
                if (CollectionUtil.isEmpty(datas))
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamListData(isRefresh);
                        }
                    });
                else
                    v.toast(errMsg);
            }

            @Override
            public void onLoadStart() {
                // Progress is shown only for a refresh or a first load; a load-more over listed
                // rows shows none.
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
                // With rows listed, a network error keeps them and only toasts the common
                // network-error string.
                requestPage.setPageNo(requestPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas))
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamListData(isRefresh);
                        }
                    });
                else
                    v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int sysCode, String sysMsg) {
                // System errors follow the same rule as business failures: an error layout while
                // the list is empty, a toast otherwise.
                requestPage.setPageNo(requestPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(sysCode, sysMsg);
                if (CollectionUtil.isEmpty(datas))
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getTeamListData(isRefresh);
                        }
                    });
                else
                    v.toast(errMsg);
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the unit from the most recent page request.
        cancelRequest(teamListNetUnit);
    }
}
