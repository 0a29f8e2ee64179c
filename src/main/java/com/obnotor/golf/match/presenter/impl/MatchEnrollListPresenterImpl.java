/*
 * Loads the list of matches open for sign-up one page at a time and keeps every loaded row in
 * datas, which is handed to the view whole after each page. getMatchEntrollListData raises the
 * page number in currPage before each request and, on an empty page or any failure, lowers it
 * again on the same PageNBean object the request used. A successful non-empty page replaces
 * currPage with the server's page bean, whose page and total counts then decide when paging ends.
 * A refresh starts from a fresh PageNBean and clears datas once a successful reply arrives.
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
import com.obnotor.golf.match.presenter.MatchEnrollListPresenter;
import com.obnotor.golf.match.view.MatchEntrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名赛事列表
 */
public class MatchEnrollListPresenterImpl extends MatchEnrollListPresenter<MatchEntrollListView> {
    /**
     * Holds the latest list request for cancelBiz; it stays null until the first load.
     */
    BeanNetUnit matchLiveListNetUnit;

    /**
     * Rows from every page loaded since the last refresh, in arrival order; the view receives this
     * same list after each page.
     */
    List<MatchHomeListBean> datas = new ArrayList<>();

    /**
     * 当前页数据
     */
    private PageNBean currPage;

    /**
     * 滑动刷新标志
     */
    private boolean isRefresh;

    /**
     * 获取赛事信息
     */
    @Override
    public void getMatchEntrollListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Only the refresh branch creates currPage, so the first call must pass true; a load-more
        // continues from whatever page bean the last good reply left there.
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // The page number is raised before the call so the request asks for the next page.
        // Example: after a refresh whose reply reported page 1, a load-more sends page 2; if that
        // fails, the listener lowers it back to 1 so the next load-more asks for 2 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // reqPage pins the object this request used, so the roll-back hits it even if a later
        // refresh has since put a new PageNBean into currPage.
        final PageNBean reqPage = currPage;
        matchLiveListNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchEntrollListCall(currPage))
                .request(new NetBeanListener<PageNBean<MatchHomeListBean>>() {
                    @Override
                    public void onSuc(PageNBean<MatchHomeListBean> bean) {
                        // An empty page sets the page number back to its value before this
                        // request. A load-more after listed rows then ends paging; otherwise the
                        // empty-state layout shows, a refresh first dropping the old rows.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            reqPage.setPageNo(reqPage.getPageNo() - 1);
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
                                    getMatchEntrollListData(isRefresh);
                                }
                            });
                        } else {
                            // The server's page bean becomes the paging state, so its page number
                            // and total page count drive the next request and the end check below.
                            MatchEnrollListPresenterImpl.this.currPage = bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            v.onMatchEntrollListData(datas);

                            // Paging ends when the page just loaded is the last one. Example: with
                            // a total of 3, the reply for page 3 calls onLoadAll; a refresh that
                            // already lands on its last page ends paging without the "all loaded"
                            // toast.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A failed request gives back its page number so the same page is asked
                        // for again on the next try.
                        reqPage.setPageNo(reqPage.getPageNo() - 1);
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        // With no rows on screen the failure fills the page with an error layout
                        // that can retry; with rows already shown it is only a toast, so the list
                        // stays visible.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchEntrollListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more over existing rows shows no progress indicator; only a
                        // refresh or a load into an empty list does.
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
                        reqPage.setPageNo(reqPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchEntrollListData(isRefresh);
                                }
                            });
                        } else {
                            // The network-error text comes from the string resources through the
                            // presenter's context, since this callback receives no server message.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        reqPage.setPageNo(reqPage.getPageNo() - 1);
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchEntrollListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the latest unit is held, so only the most recent list request reaches
        // cancelRequest.
        cancelRequest(matchLiveListNetUnit);
    }
}
