/*
 * Loads a paged list of MatchHomeListBean entries into the view. getMatchLiveListData raises the
 * shared currPage number and sends the call from MatchCallManager. The listener appends a
 * non-empty page to datas, or lowers the number again on an empty page or a failure. A refresh
 * starts a new PageNBean and clears datas once its answer arrives, while a load-more appends.
 * currPage is only created on refresh, so the first call must pass isRefresh true, and retry
 * layouts repeat the call with the same mode.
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
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.match.presenter.MatchLiveListPresenter;
import com.obnotor.golf.match.view.MatchLiveListView;

import java.util.ArrayList;
import java.util.List;

public class MatchLiveListPresenterImpl extends MatchLiveListPresenter<MatchLiveListView> {

    /**
     * Page for the next request; a non-empty answer replaces it with the server's page, whose
     * number and total decide when paging ends.
     */
    private PageNBean currPage;
    BeanNetUnit matchLiveListNetUnit;
    /**
     * Entries shown so far, passed whole to onMatchLiveListData; while it is empty, errors take
     * over the screen instead of toasting.
     */
    List<MatchHomeListBean> datas = new ArrayList<>();
    boolean isRefresh;

    @Override
    public void cancelBiz() {
        // Only the latest unit is held, so only the most recent request is cancelled.
        cancelRequest(matchLiveListNetUnit);
    }

    @Override
    public void getMatchLiveListData(final boolean isRefresh) {

        // Inside the listener isRefresh is this parameter, which hides the field, so each callback
        // keeps its own request's mode.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        // Raised before the call is built; an empty answer or any failure lowers currPage again,
        // whichever object it holds by then.
        currPage.setPageNo(currPage.getPageNo() + 1);
        matchLiveListNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchLiveListCall(currPage)).
                request(new NetBeanListener<PageNBean<MatchHomeListBean>>() {
                    @Override
                    public void onSuc(PageNBean<MatchHomeListBean> bean) {

                        // An empty page steps currPage's number back. A load-more after listed
                        // entries then ends paging; otherwise a refresh empties datas and the
                        // empty layout shows with a retry.
                        if (CollectionUtil.isEmpty(bean.getList())) {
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
                                    getMatchLiveListData(isRefresh);
                                }
                            });

                        } else {
                            // The server's page becomes currPage, so the next load-more raises the
                            // number it reports.
                            currPage = bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            v.onMatchLiveListData(datas);

                            // Only an exact match with the total ends paging: e.g. page 2 of 2
                            // calls onLoadAll, with the toast shown only on a load-more.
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
                        // Undoing the raise lets a retry or the next load-more ask for the same
                        // page again; e.g. a failed page 3 leaves currPage at 2.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveListData(isRefresh);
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
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveListData(isRefresh);
                                }
                            });
                        } else {
                            // A network error has no message, so a fixed string resource is
                            // toasted.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchLiveListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }
}
