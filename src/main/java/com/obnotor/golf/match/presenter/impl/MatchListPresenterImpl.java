/*
 * Loads a paged list of MatchBean rows for one type into the view. getMatchListData raises the
 * shared currPage number and sends the call built by MatchCallManager. The listener then merges
 * the answer into datas, or on failure undoes the raise through rollbackPage. A refresh starts a
 * new PageNBean and clears datas when its answer arrives, while a load-more appends. currPage is
 * only created on refresh, so the first call must pass isRefresh true, and every retry layout
 * repeats the call with the same type and mode.
 */
package com.obnotor.golf.match.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.match.presenter.MatchListPresenter;
import com.obnotor.golf.match.view.MatchListView;

import java.util.ArrayList;
import java.util.List;

public class MatchListPresenterImpl extends MatchListPresenter<MatchListView> {

    private PageNBean currPage;
    private BeanNetUnit matchdetailNetUnit;
    /**
     * Every row shown so far; the whole list goes to the view on each success, and on errors its
     * emptiness picks a full-screen layout over a toast.
     */
    private List<MatchBean> datas = new ArrayList<>();
    private boolean isRefresh;

    @Override
    public void cancelBiz() {
        // The field holds only the latest unit, so this cancels the most recent request.
        cancelRequest(matchdetailNetUnit);
    }

    /**
     * Undoes the raise made for a failed request, but only while that page object still holds the
     * number that was sent. E.g. a request for page 3 fails, so 3 goes back to 2. If another call
     * has since raised the number, or a refresh has put a new object in currPage, the live page is
     * left untouched.
     */
    private void rollbackPage(PageNBean page, int pageNo) {
        if (page.getPageNo() == pageNo) {
            page.setPageNo(pageNo - 1);
        }
    }

    @Override
    public void getMatchListData(final String type, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            // Old rows remain in datas until this refresh's answer clears them.
            v.onReload();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        // The page object and the number just sent are captured so a failure can undo exactly this
        // step, even after currPage has moved on.
        final PageNBean requestPage = currPage;
        final int requestedNo = currPage.getPageNo();
        matchdetailNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchListCall(type, currPage)).
                request(new NetBeanListener<PageNBean<MatchBean>>() {
                    // In the listener, isRefresh is the method parameter, which hides the field,
                    // so each callback acts on the mode of its own request.
                    @Override
                    public void onSuc(PageNBean<MatchBean> bean) {

                        // An empty page leaves currPage untouched. A load-more after listed rows
                        // ends paging; otherwise the empty layout shows with a retry, a refresh
                        // first dropping the old rows.
                        if (CollectionUtil.isEmpty(bean.getList())) {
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
                                    getMatchListData(type, isRefresh);
                                }
                            });

                        }
                        else
                        {
                            // The server's page replaces currPage, so the next load-more raises
                            // the number it reports.
                            currPage = bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            v.onListSuc(datas, bean.getSubjectName());

                            // Only equality with the total ends paging: e.g. page 4 of 4 shows the
                            // toast on a load-more and then calls onLoadAll, while a refresh skips
                            // the toast.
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
                        // Each failure callback undoes the page step, then shows a full-screen
                        // error with retry if nothing is listed, or a toast that leaves the listed
                        // rows in place.
                        rollbackPage(requestPage, requestedNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchListData(type, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        //第一次数据为空时或者是刷新的时候才显示加载进度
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
                        rollbackPage(requestPage, requestedNo);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchListData(type, isRefresh);
                                }
                            });
                        } else {
                            // A network error carries no message, so a fixed string resource is
                            // shown instead.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        rollbackPage(requestPage, requestedNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchListData(type, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }
}
