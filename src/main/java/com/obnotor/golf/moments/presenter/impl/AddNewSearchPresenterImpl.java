/*
 * Runs the requests behind AddNewSearchView: two paged list loads and a collect toggle. Each is
 * built with BeanNetUnit from a MomentCallManager call and answered through NetBeanListener
 * callbacks that drive the view v. Both paged loads share the row list mDatas and the request
 * field that cancelBiz uses, but each keeps its own page object, currPage or currentPage. A page
 * number is raised before each request and rolled back on any failure, so a retry asks for the
 * same page again. On a non-empty success it is replaced by the returned page. Only a refresh
 * clears mDatas.
 */
package com.obnotor.golf.moments.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.AddNewSearchPresenter;
import com.obnotor.golf.moments.view.AddNewSearchView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class AddNewSearchPresenterImpl extends AddNewSearchPresenter<AddNewSearchView> {

    /**
     * Holds the most recently started request of any of the three methods; each call overwrites
     * it, so cancelBiz reaches only that latest one.
     */
    private BeanNetUnit addnewSearchListUnit;
    /**
     * Paging state for getAddNewSearchList; null until the first call, then a fresh PageBean with
     * a raised number or the last non-empty page returned.
     */
    private PageBean currPage;
    /**
     * Written by both paged loads; their listeners read the method parameter of the same name,
     * which shadows this field.
     */
    boolean isRefresh;
    /**
     * Paging state for getList, kept apart from currPage so each load counts its own pages.
     */
    private PageNBean currentPage;

    @Override
    public void cancelBiz() {
        cancelRequest(addnewSearchListUnit);
    }

    /**
     * Both paged loads append here and hand this same list to onAddNewSearchData; whether it is
     * empty decides between full-screen layouts and toasts on errors.
     */
    List<FunsBean> mDatas = new ArrayList<>();//列表数据

    @Override
    public void getAddNewSearchList(boolean isRefresh, String pinyin, String q) {
        this.isRefresh = isRefresh;
        // A refresh or first call starts over from a fresh page object; otherwise paging continues
        // from the page kept last.
        if (isRefresh || currPage == null) currPage = new PageBean();
        // Raised before the call is built from currPage; e.g. after page 2 was kept this makes it
        // 3, and any failure sets it back to 2.
        currPage.setPageNo(currPage.getPageNo() + 1);
        addnewSearchListUnit = new BeanNetUnit<PageBean<FunsBean>>().setCall(MomentCallManager.getAddNewSearchListCall(pinyin, q, currPage)).request(new NetBeanListener<PageBean<FunsBean>>() {
            @Override
            public void onSuc(PageBean<FunsBean> bean) {
                // On an empty page, currPage is not replaced and mDatas is kept unless this is a
                // refresh. A load-more with rows listed ends paging; otherwise the empty layout
                // shows. Retry reuses the same isRefresh, pinyin and q.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(mDatas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    // A refresh that comes back empty clears the old rows and pushes the empty
                    // list before the empty layout appears, so earlier results are not left on
                    // screen.
                    if (isRefresh) {
                        mDatas.clear();
                        v.onAddNewSearchData(mDatas);
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getAddNewSearchList(isRefresh,pinyin,q);
                        }
                    });
                } else {
                    // Keeping the returned page makes the next increment start from the server's
                    // page number instead of the local count.
                    currPage = bean;
                    if (isRefresh) mDatas.clear();
                    mDatas.addAll(bean.getList());
                    v.onAddNewSearchData(mDatas);
                    // Example: totalPage 3 with pageNo 3 appends the rows and then ends paging;
                    // the load-all toast appears only on a load-more, not on a refresh.
                    if (currPage.getPageNo() == currPage.getTotalPage()) {
                        if (!isRefresh) v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Undo the increment so the next try asks for the same page; e.g. a load-more that
                // raised 2 to 3 and failed leaves 2, so a retry raises it to 3 again.
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                // With no rows shown, the error replaces the list with a layout whose retry
                // repeats this exact call; with rows shown, a toast keeps them visible.
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getAddNewSearchList(isRefresh,pinyin,q);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                // showProgress runs only for a refresh or an empty list, so a load-more over shown
                // rows does not cover them.
                if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
                    v.showProgress();
                }
            }

            @Override
            public void onLoadFinished() {
                // hideProgress runs here even when onLoadStart skipped showProgress, then the view
                // is told the load ended.
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getAddNewSearchList(isRefresh,pinyin,q);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int errCode, String msg) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getAddNewSearchList(isRefresh,pinyin,q);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }
        });
    }

    /**
     * Sends productId, productType and isCollect as given and passes the resulting CollectionBean
     * to onFunsCollect; it touches neither mDatas nor any page object.
     */
    @Override
    public void getNearbyIscollectGZList(final String productId, final String productType, final String isCollect) {
        // Overwrites the shared request field, so a list load still pending is no longer the one
        // cancelBiz reaches.
        addnewSearchListUnit = new BeanNetUnit<CollectionBean>().setCall(MomentCallManager.getGzNearbyIsCollectCall(productId, productType, isCollect)).request(new NetBeanListener<CollectionBean>() {
            @Override
            public void onSuc(CollectionBean bean) {
                v.onFunsCollect(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                // Unlike the paged loads, every failure here shows a full error layout even when
                // rows are shown, and retry resends the same three values.
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNearbyIscollectGZList(productId, productType, isCollect);
                    }
                });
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
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNearbyIscollectGZList(productId, productType, isCollect);
                    }
                });
            }

            @Override
            public void onSysErr(int errCode, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getNearbyIscollectGZList(productId, productType, isCollect);
                    }
                });
            }
        });
    }

    /**
     * Same flow as getAddNewSearchList but over currentPage; p and s go unchanged to
     * MomentCallManager.getPList beside the page object.
     */
    @Override
    public void getList(boolean isRefresh, int p, int s) {
        this.isRefresh = isRefresh;
        // When paging restarts, the view gets onReload before the request is sent.
        if (isRefresh||currentPage==null) {
            currentPage = new PageNBean();
            v.onReload();
        }
        currentPage.setPageNo(currentPage.getPageNo() + 1);
        addnewSearchListUnit = new BeanNetUnit<PageNBean<FunsBean>>().setCall(MomentCallManager.getPList(p, s,currentPage)).request(new NetBeanListener<PageNBean<FunsBean>>() {
            @Override
            public void onSuc(PageNBean<FunsBean> bean) {
                // An empty page after earlier rows ends paging; since mDatas is shared, rows
                // loaded by getAddNewSearchList also count here.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(mDatas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    if (isRefresh) {
                        mDatas.clear();
                        v.onAddNewSearchData(mDatas);
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getList(isRefresh,p,s);
                        }
                    });
                } else {
                    // currentPage takes the server's page, so its pageNo and totalPage drive the
                    // end-of-list check below.
                    currentPage = bean;
                    if (isRefresh) mDatas.clear();
                    mDatas.addAll(bean.getList());
                    v.onAddNewSearchData(mDatas);
                    if (currentPage.getPageNo() == currentPage.getTotalPage()) {
                        if (!isRefresh) v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Rolled back as with currPage; the empty-result branches keep their increment, so
                // e.g. an empty page 4 leaves 4 and the next call raises it to 5.
                currentPage.setPageNo(currentPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getList(isRefresh,p,s);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                if (CollectionUtil.isEmpty(mDatas) || isRefresh) {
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
                currentPage.setPageNo(currentPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getList(isRefresh,p,s);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int errCode, String msg) {
                currentPage.setPageNo(currentPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                if (CollectionUtil.isEmpty(mDatas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getList(isRefresh,p,s);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }
        });
    }
}
