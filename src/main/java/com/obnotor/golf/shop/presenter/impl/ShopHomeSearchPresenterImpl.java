/*
 * Runs a paged goods search for a name and accumulates the rows of each page in mDatas. The whole
 * list goes to v.ShopSearchData after every non-empty page. A refresh, or the first call, starts a
 * new PageNBean at once, but mDatas is cleared only when the response arrives; later calls load
 * the next page. currPage holds the page number: it is raised before each request, lowered again
 * on failure, and replaced by the server's page on a non-empty success. Errors show a full layout
 * only while mDatas is empty, and a toast otherwise.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.presenter.ShopHomeSearchPresenter;
import com.obnotor.golf.shop.view.ShopHomeSearchView;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeSearchPresenterImpl extends ShopHomeSearchPresenter<ShopHomeSearchView> {



    /**
     * Rows from every page loaded since the last refresh; whether it is empty decides between
     * progress or error layouts and toasts.
     */
    List<ShopLimitSaleBean> mDatas = new ArrayList<>();
    private PageNBean currPage;
    private BeanNetUnit shopSearchListUnit;
    private boolean isRefresh;
    int pageNo;


    @Override
    public void getShopHomeSearchList(final boolean isRefresh, final String goodsName) {
        this.isRefresh = isRefresh;
        // The currPage == null check covers a first call made with isRefresh false, so paging
        // always has a page object to number.
        if (isRefresh || currPage == null) {
            currPage = new PageNBean<ShopLimitSaleBean>();
            v.onReload();
        }
        // The number is raised before the call is built from currPage. With currPage at pageNo 2
        // the request asks for 3, and a failure lowers it back to 2, so a retry asks for 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        shopSearchListUnit = new BeanNetUnit<PageNBean<ShopLimitSaleBean>>()
                .setCall(ShopHomeCallManager.getGoodSearchCall(goodsName,currPage))
                .request(new NetBeanListener<PageNBean<ShopLimitSaleBean>>() {
                    @Override
                    public void onSuc(PageNBean<ShopLimitSaleBean> bean) {
                        // An empty load-more with results shown ends paging; otherwise a refresh
                        // clears mDatas and the empty layout shows.
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(mDatas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            // A refresh that finds nothing clears the old rows so the list matches
                            // the empty layout; currPage is not replaced in this branch.
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopHomeSearchList(isRefresh,goodsName);
                                }
                            });
                        } else {
                            // Adopting the server's page means its pageNo and totalPage drive the
                            // next increment and the end check below.
                            currPage = bean;
                            if (isRefresh) {
                                mDatas.clear();
                            }
                            mDatas.addAll(bean.getList());
                            v.ShopSearchData(mDatas);

                            // 加载完了
                            if (currPage.getPageNo() == currPage.getTotalPage()) {

                                // If the server reports pageNo 4 of totalPage 4, paging ends. The
                                // toast appears only on a load-more, since a refresh has just
                                // shown the list.
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more over existing rows shows no progress indicator; the first
                        // load and refreshes do.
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
                        // Undoes the increment made before the request, so the same page is asked
                        // for next time; onSysErr and onFail do the same.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry reuses the captured refresh flag and goodsName, so it
                                    // repeats exactly the failed kind of load.
                                    getShopHomeSearchList(isRefresh,goodsName);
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
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopHomeSearchList(isRefresh,goodsName);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // The failure code is mapped through ObnoTorUtils.getErrMsg, as in
                        // onSysErr, before choosing between a layout and a toast.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(mDatas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopHomeSearchList(isRefresh,goodsName);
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
        // Only the latest search request is cancelled, since each call overwrites
        // shopSearchListUnit.
        cancelRequest(shopSearchListUnit);
    }
}
