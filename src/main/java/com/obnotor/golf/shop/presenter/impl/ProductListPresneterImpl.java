/*
 * Pages product lists for a category and keeps the pages loaded so far in datas, which goes whole
 * to the view after each success. getProductsByCat and getGeneralProduct share one currPage
 * counter: each call steps it up before sending, and every failure callback steps it back. A
 * refresh replaces currPage with a new PageBean, so the first call must pass isRefresh true or
 * currPage is still null. In getProductsByCat, errors show a full retry layout only while nothing
 * is listed; otherwise a toast appears and the list stays in view.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopAllRes;
import com.obnotor.golf.shop.presenter.ProductListPresenter;
import com.obnotor.golf.shop.view.ProductListView;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresneterImpl extends ProductListPresenter<ProductListView> {

    private BeanNetUnit productNetUnit;

    /**
     * Holds every page of the current category so far, in load order; it is cleared only when a
     * refresh returns.
     */
    private List<ProductBean> datas = new ArrayList<>();
    private PageBean currPage;
    /**
     * Page number sent by the latest getProductsByCat call, compared with the total page count in
     * onSuc. Because it is a field, another call started before the response overwrites it.
     */
    int pageNo;
    /**
     * Set on each call, but the callbacks read the final parameter of the same name, which shadows
     * this field inside getProductsByCat.
     */
    boolean isRefresh;

    @Override
    public void getProductsByCat(final String cat_id, final String both, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageBean<>();
            // The view is told to reload as soon as the refresh starts, before any response
            // arrives.
            v.onReload();
        }
        // The page number moves forward before the request is sent. A failed request steps it
        // back, so the same page is asked for again.
        currPage.setPageNo(currPage.getPageNo() + 1);
         // Copied at send time: if currPage was on page 2 it moves to 3, pageNo holds 3, and page
         // 3 is requested.
         pageNo = currPage.getPageNo();
        productNetUnit = new BeanNetUnit<PageBean<ProductBean>>().setCall(ShopHomeCallManager.getPagedProductsByCatCall
                (cat_id, currPage.getPageNo(), currPage.getPageSize(), both)).request(new NetBeanListener<PageBean<ProductBean>>() {
            @Override
            public void onLoadStart() {
                // A load-more with rows already listed gets no progress overlay; the first load
                // and every refresh show one.
                if (CollectionUtil.isEmpty(datas) || isRefresh) {
                    v.showProgress();
                }
            }

            @Override
            public void onSuc(PageBean<ProductBean> data) {
                // An empty load-more with earlier pages listed ends paging. Otherwise an empty page
                // shows the empty layout, and a refresh clears datas first.
                if (CollectionUtil.isEmpty(data.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(datas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(data.getList())) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    // 空数据
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // This path has no rollback, so a retry with isRefresh false asks for
                            // the page number after the empty one.
                            getProductsByCat(cat_id, both, isRefresh);
                        }
                    });

                } else {

                    if (isRefresh) {
                        // Old items are cleared only after a refresh returns. If the refresh fails,
                        // the old list stays visible.
                        datas.clear();
                    }

                    datas.addAll(data.getList());
                    // The whole accumulated list goes to the view, not just the new page.
                    v.onProList(datas);
                    // Paging ends once the page just fetched equals the total: with getTotalPage()
                    // at 3, the third page calls onLoadAll, and a refresh that lands there skips
                    // the toast.
                    if (pageNo == data.getTotalPage()) {
                        if (!isRefresh) {
                            v.toast(R.string.common_load_all);
                        }
                        v.onLoadAll();
                    }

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

                // With nothing listed, the full-screen error layout replaces the empty list; with
                // rows listed they stay and only a toast appears.
                if (CollectionUtil.isEmpty(datas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getProductsByCat(cat_id, both, isRefresh);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }
            }

            @Override
            public void onSysErr(int code, String err) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, err);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getProductsByCat(cat_id, both, isRefresh);
                        }
                    });

                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onFail(String code, String err) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, err);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getProductsByCat(cat_id, both, isRefresh);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }
        });
    }


    /**
     * Shares currPage with getProductsByCat, so calls to the two methods advance one counter.
     * Results are not kept in datas but passed straight to onGeneralProList. isRefresh is a
     * Boolean, so null throws NullPointerException when unboxed.
     */
    @Override
    public void getGeneralProduct(final String cat_id, final String coast, final String product_id, final Boolean isRefresh) {
        if (isRefresh) {
            currPage = new PageBean<>();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        productNetUnit = new BeanNetUnit<ShopAllRes>()
                .setCall(ShopHomeCallManager.getShopGeneralGuidCall(cat_id, coast, product_id,String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<ShopAllRes>() {
                    @Override
                    public void onSuc(ShopAllRes data) {
                        // An empty voList sends nothing to the view, so the earlier list stays in
                        // place.
                        if (!CollectionUtil.isEmpty(data.getVoList())) {
                            v.onGeneralProList(data.getVoList());
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Same rollback as in getProductsByCat, but errors here always show a full
                        // layout, whatever is listed.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGeneralProduct(cat_id, coast,product_id,isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGeneralProduct(cat_id, coast,product_id, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String err) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGeneralProduct(cat_id, coast, product_id, isRefresh);
                            }
                        });
                    }
                });

    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit from the latest call of either method, since both overwrite
        // productNetUnit.
        cancelRequest(productNetUnit);
    }
}
