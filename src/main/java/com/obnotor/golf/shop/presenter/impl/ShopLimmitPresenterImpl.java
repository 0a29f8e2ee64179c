/*
 * Loads the limited-sale list page by page and accumulates the rows in datas, handing the whole
 * list to v.onLimmitData after each non-empty page. A refresh replaces currPage with a new
 * PageNBean and calls v.onReload before the request; the rows are cleared only when the response
 * arrives. currPage changes only on a non-empty success, so a failed load leaves it as it was and
 * a retry asks for the same page again. Errors show a full layout while datas is empty and a toast
 * once rows are shown.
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
import com.obnotor.golf.shop.presenter.ShopLimmitPresenter;
import com.obnotor.golf.shop.view.ShopLimmitView;

import java.util.ArrayList;
import java.util.List;

public class ShopLimmitPresenterImpl extends ShopLimmitPresenter<ShopLimmitView> {
    private BeanNetUnit homeUnit;
    /**
     * Rows of every page since the last refresh; whether it is empty also decides between progress
     * or error layouts and toasts.
     */
    private List<ShopLimitSaleBean> datas = new ArrayList<>();
    /**
     * Last non-empty page returned by the server, or a new PageNBean after a refresh; its pageNo
     * and pageSize build the next request.
     */
    PageNBean currPage;
    boolean isRefresh;
    @Override
    public void getLimmitData(boolean isRefresh) {
        this.isRefresh=isRefresh;
        // Only a refresh creates currPage, so the first call must pass true before any load-more.
        if(isRefresh){
            currPage=new PageNBean();
            v.onReload();
        }
        // The request asks for the page after currPage. After a success currPage comes from the server's
        // page, so a reported pageNo 3 leads to a request for 4.
        final int nextPageNo = currPage.getPageNo() + 1;
        // The page size comes from currPage as well: the PageNBean default after a refresh, and
        // the server's value after a success.
        homeUnit = new BeanNetUnit<PageNBean<ShopLimitSaleBean>>()
                .setCall(ShopHomeCallManager.getShopLimmitCall(String.valueOf(nextPageNo), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<ShopLimitSaleBean>>() {
                    @Override
                    public void onSuc(PageNBean<ShopLimitSaleBean> page) {
                            // An empty load-more with rows shown ends paging; otherwise a refresh
                            // clears datas and the empty layout shows.
                            if(CollectionUtil.isEmpty(page.getList()) && !isRefresh
                                    && !CollectionUtil.isEmpty(datas)){
                                v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }else if(CollectionUtil.isEmpty(page.getList())){
                                // A refresh that returns no rows clears the old list so it matches
                                // the empty layout.
                                if(isRefresh)
                                    datas.clear();
                                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                    @Override
                                    public void onRetry() {
                                        getLimmitData(isRefresh);
                                    }
                                });
                            }else{
                                currPage=page;
                                if(isRefresh)
                                    datas.clear();
                                datas.addAll(page.getList());
                                v.onLimmitData(datas);
                                // If the server reports pageNo 2 and totalPage 2, paging ends; a
                                // refresh whose rows fit in one page ends it without a toast.
                                if(currPage.getPageNo()==currPage.getTotalPage()){
                                    if(!isRefresh)
                                      v.toast(R.string.common_load_all);
                                    v.onLoadAll();
                                }
                            }
                    }


                    @Override
                    public void onFail(String code, String msg) {
                        // The failure text comes through ObnoTorUtils.getErrMsg, the same as in
                        // onSysErr.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown only for the first load or a refresh; a load-more runs
                        // without it.
                        if(CollectionUtil.isEmpty(datas)||isRefresh)
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        if (CollectionUtil.isEmpty(datas)) {
                            // Retry reissues with the same refresh flag, and currPage is
                            // unchanged, so the same page number is requested.
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getLimmitData(isRefresh);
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
        // Cancels only the latest request, since each call overwrites homeUnit.
        cancelRequest(homeUnit);
    }
}
