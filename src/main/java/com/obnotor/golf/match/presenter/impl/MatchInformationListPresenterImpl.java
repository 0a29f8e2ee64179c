/*
 * Pages through the information list and sends praise requests. currPage, datas and isRefresh
 * carry paging state between calls. A refresh starts a new page object and tells the view to
 * reload, and each request first increments the page number. An empty or failed response
 * decrements it again, so a retry asks for the same page. Successful pages are appended to datas,
 * which is cleared first on a refresh, and the whole accumulated list goes to the view each time.
 * Errors take over the screen only while datas is empty; otherwise a toast appears.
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
import com.obnotor.golf.match.bean.MatchInformationBean;
import com.obnotor.golf.match.presenter.MatchInformationListPresenter;
import com.obnotor.golf.match.view.MatchInformationListView;

import java.util.ArrayList;
import java.util.List;

public class MatchInformationListPresenterImpl extends MatchInformationListPresenter<MatchInformationListView> {
    /**
     * Created only on a refresh, so the first call must refresh. After that it is replaced by each
     * page the server returns, so the next increment starts from the server's page number.
     */
    private PageNBean currPage;
    /**
     * Accumulates items across pages. The same list instance is handed to the view after every
     * successful page.
     */
    List<MatchInformationBean> datas = new ArrayList<>();
    BeanNetUnit matchInformationListNetUnit;
    BeanNetUnit matchPariseNetUnit;
    /**
     * Records the mode of the latest call. Inside the listener, the name resolves to the captured
     * parameter instead.
     */
    boolean isRefresh;

    @Override
    public void getMatchInformationListData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<MatchInformationBean>();
            v.onReload();
        }
        // The page number is advanced before the call is built. For example, after the server
        // reported page 2, a load-more asks for page 3.
        currPage.setPageNo(currPage.getPageNo() + 1);
        matchInformationListNetUnit = new BeanNetUnit<PageNBean<MatchInformationBean>>()
                .setCall(MatchCallManager.getMatchInformationListCall(currPage))
                .request(new NetBeanListener<PageNBean<MatchInformationBean>>() {
                    @Override
                    public void onSuc(PageNBean<MatchInformationBean> bean) {
                        // The bean must be non-null here. An empty load-more page after listed
                        // items ends paging; otherwise the empty layout shows, a refresh first
                        // dropping the old items.
                        if (CollectionUtil.isEmpty(bean.getList())) {
                            // Undoes the increment so the next request asks for the same page
                            // again.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            if (isRefresh) {
                                // A refresh that comes back empty drops the old items before the
                                // empty layout appears, so stale entries do not remain.
                                datas.clear();
                            } else if (!CollectionUtil.isEmpty(datas)) {
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                                return;
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchInformationListData(isRefresh);
                                }
                            });
                        } else {
                            // Adopting the server's page keeps its page number and total page
                            // count as the base for the next request.
                            currPage = bean;
                            if (isRefresh) {
                                datas.clear();
                            }
                            // Items are appended. For example, with 10 per page, after page 2 the
                            // list holds 20 items and the view receives all 20.
                            datas.addAll(bean.getList());
                            v.onMatchInfornationListData(datas);
                            // Paging ends when the returned page is the last one, for example page
                            // 3 of 3. The "all loaded" toast is skipped on a refresh.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // Undoes the increment, as every failure path here does, so a retry asks
                        // for the same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // With no items yet, the error fills the screen with a retry. Otherwise
                        // the list is kept and only a toast appears.
                        if(CollectionUtil.isEmpty(datas)){
                            v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchInformationListData(isRefresh);
                                }
                            });
                        } else{
                            v.toast(message);
                        }

                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown on a refresh or when the list is still empty. A
                        // load-more over existing items shows none.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // Both the progress indicator and the view's own loading state end after
                        // every outcome.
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
                                    getMatchInformationListData(isRefresh);
                                }
                            });
                        } else {
                            // The network message comes from a string resource because this
                            // callback carries no server text.
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // Same undo and fallback as onFail; only the error code arrives as an int.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchInformationListData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(message);
                        }
                    }
                });
    }
    /**
     * Sends praise for one item by type. Every failure path's retry resends only this praise
     * request with the same type.
     */
    @Override
    public void getMatchInformationDetailPariseData(final String type) {
        // Praise keeps its own net unit, so a list load still in flight is cancelled too.
        matchPariseNetUnit = new BeanNetUnit<String>()
                .setCall(MatchCallManager.getMatchInformationDetailPariseCall(type))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The response string is not read; any successful reply counts as praised.
                        v.onPariseSuc();
                    }


                    @Override
                    public void onFail(String errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // A praise failure replaces the whole screen with the error layout, even
                        // while the list is showing.
                        v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Praise always shows progress, unlike the list load, which skips it for a
                        // load-more.
                        v.showProgress();

                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Both units are passed to cancelRequest, so a list load and a praise request that are
        // still running are both cancelled; a kind never started is passed as null.
        cancelRequest(matchInformationListNetUnit);
        cancelRequest(matchPariseNetUnit);
    }
}
