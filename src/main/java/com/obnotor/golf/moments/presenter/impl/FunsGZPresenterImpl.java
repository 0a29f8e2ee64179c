/*
 * Loads paged member lists for a view, keeping one page cursor (currPage) and one item list
 * (mDatas) that all three list requests share: getFunsGZList, getNearbyAddGZList and
 * getCheckNearbyAllList. Each list call saves the cursor, advances its page number, sends the
 * request through MomentCallManager and BeanNetUnit, and handles the answer in a NetBeanListener.
 * A non-empty page replaces the cursor and is appended. An empty page ends paging or shows an
 * empty layout. Any error rolls the cursor back through restorePage. getNearbyIscollectGZList
 * sends one unpaged request and passes its CollectionBean to the view, and every request is kept
 * in funsListUnit so cancelBiz can cancel it.
 */
package com.obnotor.golf.moments.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.moments.presenter.FunsGZPresenter;
import com.obnotor.golf.moments.view.FunsGzView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to a FunsGzView through the inherited field v; all screen updates go through v,
 * and the inherited context supplies string resources.
 */
public class FunsGZPresenterImpl extends FunsGZPresenter<FunsGzView> {
    /**
     * Holds the request started most recently by any of the four methods; each new call overwrites
     * it, so cancelBiz reaches only that one.
     */
    private BeanNetUnit funsListUnit;
    /**
     * Page cursor shared by all three list methods; it is null before the first call and again
     * after a failed first request, which makes the next call start from a fresh PageBean.
     */
    private PageBean currPage;
    private boolean isRefresh;
    int pageNo;
    /**
     * Items from every page loaded since the last refresh, in arrival order; the view is handed
     * this same list object each time.
     */
    List<FunsBean> mDatas = new ArrayList<FunsBean>();

    @Override
    public void getFunsGZList(boolean isRefresh, int searchType) {
        this.isRefresh = isRefresh;
        // The cursor as it was before this call, put back if the request fails.
        final PageBean prevPage = currPage;
        // prevPageNo has to be read now, because on a load-more the next steps change the number
        // on this same object; for a null cursor 0 is stored but never applied, since restorePage
        // ignores the number when the page is null.
        final int prevPageNo = currPage == null ? 0 : currPage.getPageNo();
        // A refresh or first call swaps in a new PageBean, so the old object stays untouched and
        // can be put back on failure; onReload lets the view reset before the request starts.
        if (isRefresh||currPage==null) {
            currPage = new PageBean<FunsBean>();
            v.onReload();
        }
        // Advances the cursor to the page being asked for. For example, after page 2 arrived
        // currPage holds 2, this sets 3 and the call below requests it. Any error callback undoes
        // the increment.
        currPage.setPageNo(currPage.getPageNo() +1);
        // The call is built from currPage itself, so the page number must already be advanced
        // here.
        funsListUnit = new BeanNetUnit<PageBean<FunsBean>>().setCall(MomentCallManager.getFunsGZListCall(searchType, currPage))
            .request(new NetBeanListener<PageBean<FunsBean>>() {
                @Override
                public void onSuc(PageBean<FunsBean>  bean) {
                    // An empty page leaves currPage as it is. A load-more with items collected
                    // ends paging; otherwise a refresh clears mDatas and the empty-state layout
                    // shows.
                    if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                            && !CollectionUtil.isEmpty(mDatas)) {
                        v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    } else if (CollectionUtil.isEmpty(bean.getList())) {
                        if (isRefresh) {
                            mDatas.clear();
                        }
                        // Retry repeats this call with the same refresh flag and searchType.
                        v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getFunsGZList(isRefresh,searchType);
                            }
                        });
                    } else {
                        // Adopting the returned PageBean as the cursor takes over its page number
                        // and total pages, which the next load-more then increments.
                        currPage = bean;
                        // A refresh clears the old items only once its page has arrived, so a
                        // failed refresh leaves the previous items in place.
                        if (isRefresh) {
                            mDatas.clear();
                        }
                        mDatas.addAll(bean.getList());
                        // The whole accumulated list is passed each time, not just the page that
                        // just arrived.
                        v.onFunsGZData(mDatas);
                        // Paging ends when the returned page number reaches the total, e.g. page 3
                        // of 3; the toast is skipped on a refresh, where the first page already
                        // holds every item.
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
                    // Restores the cursor first, so a retry or the next load-more asks for the
                    // same page again instead of skipping it.
                    restorePage(prevPage, prevPageNo);
                    String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                    // With nothing loaded, the error takes over the whole layout with a retry
                    // button; otherwise the items already shown stay and only a toast appears.
                    if (CollectionUtil.isEmpty(mDatas)) {
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getFunsGZList(isRefresh,searchType);
                            }
                        });
                    } else {
                        v.toast(errMsg);
                    }
                }

                @Override
                public void onLoadStart() {
                    // A load-more over items already on screen skips the progress view.
                    if (CollectionUtil.isEmpty(mDatas)||isRefresh){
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
                    restorePage(prevPage, prevPageNo);
                    if (CollectionUtil.isEmpty(mDatas)) {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getFunsGZList(isRefresh,searchType);
                            }
                        });
                    } else {
                        // This callback has no message of its own, so a fixed string resource is
                        // shown.
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }
                }

                @Override
                public void onSysErr(int code, String msg) {
                    restorePage(prevPage, prevPageNo);
                    String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                    if (CollectionUtil.isEmpty(mDatas)) {
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getFunsGZList(isRefresh,searchType);
                            }
                        });
                    } else {
                        v.toast(errMsg);
                    }
                }
            });
    }
    /**
     * Sends one unpaged request for productId, productType and isCollect and hands the
     * CollectionBean to the view. It leaves currPage and mDatas alone, and every failure shows a
     * full error layout whose retry repeats the same call with the same arguments.
     */
    @Override
    public void getNearbyIscollectGZList(String productId,String productType,String isCollect){
        funsListUnit = new BeanNetUnit<CollectionBean>().setCall(MomentCallManager.getGzNearbyIsCollectCall(productId, productType, isCollect))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onFunsCollect(bean);
                    }
                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getNearbyIscollectGZList(productId,productType,isCollect);
                            }
                        });
                    }
                    @Override
                    public void onLoadStart() {
                            // Progress shows on every call, as there is no list state to check.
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
                                    getNearbyIscollectGZList(productId,productType,isCollect);
                                }
                            });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNearbyIscollectGZList(productId,productType,isCollect);
                                }
                            });
                    }
                });

    }
    /**
     * Same paging flow as getFunsGZList, with no search type, on the same shared cursor and item
     * list. Unlike it, each error callback shows the full error layout even when items are already
     * loaded.
     */
    @Override
    public void getNearbyAddGZList(boolean isRefresh){
        this.isRefresh = isRefresh;
        final PageBean prevPage = currPage;
        final int prevPageNo = currPage == null ? 0 : currPage.getPageNo();
        if (isRefresh||currPage==null) {
            currPage = new PageBean<FunsBean>();
            v.onReload();
        }
        currPage.setPageNo(currPage.getPageNo() +1);
        funsListUnit = new BeanNetUnit<PageBean<FunsBean>>().setCall(MomentCallManager.getGzAddListCall(currPage))
                .request(new NetBeanListener<PageBean<FunsBean>>() {
                    @Override
                    public void onSuc(PageBean<FunsBean>  bean) {
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNearbyAddGZList(isRefresh);
                                }
                            });
                        } else {
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            // Results go to the same view callback that getFunsGZList uses.
                            v.onFunsGZData(mDatas);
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
                        restorePage(prevPage, prevPageNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNearbyAddGZList(isRefresh);
                                }
                            });
                    }

                    @Override
                    public void onLoadStart() {
                        if (CollectionUtil.isEmpty(mDatas)||isRefresh){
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
                        restorePage(prevPage, prevPageNo);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getNearbyAddGZList(isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        restorePage(prevPage, prevPageNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getNearbyAddGZList(isRefresh);
                                }
                            });
                    }
                });
    }
    /**
     * Same paging flow and toast-or-layout error handling as getFunsGZList, with the request
     * filtered by userType; the merged list goes to onNearAllList instead.
     */
    @Override
    public void getCheckNearbyAllList(boolean isRefresh,String userType){
        this.isRefresh = isRefresh;
        final PageBean prevPage = currPage;
        final int prevPageNo = currPage == null ? 0 : currPage.getPageNo();
        if (isRefresh||currPage==null) {
            currPage = new PageBean<FunsBean>();
            v.onReload();
        }
        // Because the cursor is shared, a call here without a refresh right after another list
        // method continues from that list's page number; passing isRefresh true starts again from
        // a new PageBean.
        currPage.setPageNo(currPage.getPageNo() +1);
        funsListUnit = new BeanNetUnit<PageBean<FunsBean>>().setCall(MomentCallManager.getCheckNearbyAllCall(userType, currPage))
                .request(new NetBeanListener<PageBean<FunsBean>>() {
                    @Override
                    public void onSuc(PageBean<FunsBean>  bean) {
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCheckNearbyAllList(isRefresh,userType);
                                }
                            });
                        } else {
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            v.onNearAllList(mDatas);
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
                        restorePage(prevPage, prevPageNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCheckNearbyAllList(isRefresh,userType);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (CollectionUtil.isEmpty(mDatas)||isRefresh){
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
                        restorePage(prevPage, prevPageNo);
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCheckNearbyAllList(isRefresh,userType);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        restorePage(prevPage, prevPageNo);
                        String errMsg = ObnoTorUtils.getErrMsg(code,msg);
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCheckNearbyAllList(isRefresh,userType);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Puts back the cursor saved before a request. The saved object gets its saved number back,
     * which undoes the in-place increment of a load-more. It then becomes currPage again, which
     * drops the new PageBean a refresh created. A null page leaves currPage null, so the next call
     * starts over.
     */
    private void restorePage(PageBean page, int pageNo) {
        if (page != null) {
            page.setPageNo(pageNo);
        }
        currPage = page;
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request held in funsListUnit, the one started last by any method here;
        // cancelRequest is inherited.
        cancelRequest(funsListUnit);
    }
}
