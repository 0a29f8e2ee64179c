/*
 * Loads a release list one page at a time and feeds the growing row list to the view.
 * getMatchReleaseListData either resets paging on a refresh or moves to the next page, then sends
 * the request. Its callbacks merge rows into datas and roll the page number back on an empty page
 * or any failure. They show full-screen layouts when nothing is listed yet and toasts when rows
 * are already shown. Retry listeners call the same method again with the same flag, and cancelBiz
 * cancels only the latest request.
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
import com.obnotor.golf.match.bean.MatchReleaseBean;
import com.obnotor.golf.match.presenter.MatchReleaseListPresenter;
import com.obnotor.golf.match.view.MatchReleaseListView;

import java.util.ArrayList;
import java.util.List;

public class MatchReleaseListPresenterImpl extends MatchReleaseListPresenter<MatchReleaseListView> {
    /**
     * Page cursor sent with each request; it is created only on a refresh, so the first call must
     * pass true. After a non-empty response it is replaced by the server's bean, so the next page
     * number and getTotalPage come from the response.
     */
    private PageNBean currPage;
    /**
     * The callbacks below read the final parameter of the same name, which shadows this field, so
     * each request keeps the flag it started with.
     */
    private boolean isRefresh;
    /**
     * Every row loaded since the last refresh, in page order; the view always receives this whole
     * list, not just the new page.
     */
    List<MatchReleaseBean> datas = new ArrayList<>();
    /**
     * Each call overwrites this, so cancelBiz reaches only the most recent request.
     */
    BeanNetUnit matchLiveListNetUnit;

    @Override
    public void getMatchReleaseListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        // Advanced before sending and subtracted again on the empty-page and all three failure
        // paths. Example: with page 2 shown, a load-more asks for page 3; after a network error
        // the cursor is back at 2, so the next try asks for 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        matchLiveListNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchReleaseListCall(currPage))
                .request(new NetBeanListener<PageNBean<MatchReleaseBean>>() {
                    @Override
                    public void onSuc(PageNBean<MatchReleaseBean> bean) {
                        // An empty page leaves currPage as it was. A load-more after listed rows
                        // ends paging; otherwise the empty layout shows, a refresh first dropping
                        // the old rows; retry repeats with the same refresh flag.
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
                                    getMatchReleaseListData(isRefresh);
                                }
                            });
                        } else {
                            currPage=bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(bean.getList());
                            v.onMatchReleaseListData(datas);
                            // Example: page 3 of 3 arrives, so paging ends. A refresh that lands
                            // on the last page ends paging silently; only a load-more toasts that
                            // everything is loaded.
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
                        // Server failure: when no rows are listed, a full-screen error layout with
                        // retry appears; otherwise a toast leaves the loaded rows visible.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchReleaseListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more under rows already listed shows no progress indicator; a
                        // first load or a refresh does.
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
                        // Same rollback and layout-or-toast choice as onFail, but the text comes
                        // from a string resource rather than the server.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchReleaseListData(isRefresh);
                                }
                            });
                        } else {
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
                                    getMatchReleaseListData(isRefresh);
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
        cancelRequest(matchLiveListNetUnit);
    }
}
