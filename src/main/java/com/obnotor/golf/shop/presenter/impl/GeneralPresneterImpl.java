/*
 * Loads shop product data for a view `v` over the network: one call fetches title entries, two
 * fetch pages of products, and one fetches a fixed zone list. The three paged calls share
 * `currPage` and `datas`. A refresh replaces `currPage` with a new `PageNBean` and calls
 * `v.onReload()`; every call then moves to the next page before it sends the request. Each failure
 * callback moves the page number back, so a retry asks for the same page. Every request overwrites
 * `mallHomeUnit`, which `cancelBiz` cancels.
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
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopResponseBean;
import com.obnotor.golf.shop.presenter.GeneralPresenter;
import com.obnotor.golf.shop.view.GeneralView;

import java.util.ArrayList;
import java.util.List;

public class GeneralPresneterImpl extends GeneralPresenter<GeneralView> {
    /**
     * Rows gathered across pages by the two list loaders. The same list object is passed to
     * `v.onGeneralListData` each time. Several callbacks check whether it is empty to choose
     * between a full-screen error layout and a toast.
     */
    private List<ProductBean> datas = new ArrayList<>();
    /**
     * Null until the first refresh call creates it, so each paged method must first be called with
     * `isRefresh` true. After a successful non-empty list response it is replaced by the page the
     * server returned.
     */
    PageNBean currPage;
    boolean isRefresh;

    /**
     * Pages through title entries with the same counter the list loaders use. Only
     * `getBrandLIst()` of the response is read, and it goes to the view together with `coast`. An
     * empty result shows the empty-state layout with a retry.
     */
    @Override
    public void getGeneralTitleData(final String cat_id, final String coast, final String product_id, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh starts from a new page object, so the increment below counts from that
        // object's starting page number.
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        // The page number is raised before the request is built, and the error callbacks lower it
        // again. For example, 2 becomes 3 for the request; if the request fails it goes back to 2,
        // so a retry asks for page 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        this.mallHomeUnit = new BeanNetUnit<ShopResponseBean>()
                .setCall(ShopHomeCallManager.getShopGeneralGuidCall(cat_id, coast, product_id, String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<ShopResponseBean>() {

                    @Override
                    public void onSuc(ShopResponseBean bean) {
                        if (!CollectionUtil.isEmpty(bean.getBrandLIst())) {
                            v.onGeneralTitletData(bean.getBrandLIst(), coast);

                        } else {
                            // The retry passes the original arguments again, including the
                            // original `isRefresh`.
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getGeneralTitleData(cat_id, coast, product_id, isRefresh);
                                }
                            });
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Here a failure only rolls the page back and shows a toast. No error
                        // layout is shown.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.toast(msg);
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
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGeneralTitleData(cat_id, coast, product_id, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGeneralTitleData(cat_id, coast, product_id, isRefresh);
                            }
                        });
                    }
                });
    }

    /**
     * Loads one page of products and either appends it to `datas` or, on refresh, replaces `datas`
     * with it. The view always receives the whole gathered list, not just the new page.
     */
    @Override
    public void getGeneralListData(final String cat_id, final String coast, final String product_id, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        this.mallHomeUnit = new BeanNetUnit<PageNBean<ProductBean>>()
                .setCall(ShopHomeCallManager.getShopGeneralListCall(cat_id, coast, product_id, String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<ProductBean>>() {

                    @Override
                    public void onSuc(PageNBean<ProductBean> currPage) {
                        // The response parameter hides the `currPage` field inside this method. An
                        // empty page that arrives while loading more, with rows already shown,
                        // counts as the end of the list. An empty page on refresh, or with nothing
                        // shown yet, shows the empty-state layout instead; on refresh `datas` is
                        // cleared first, so old rows are not kept.
                        if (CollectionUtil.isEmpty(currPage.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(currPage.getList())) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getGeneralListData(cat_id, coast, product_id, isRefresh);
                                }
                            });
                        } else {
                            // Taking the server's page here means later increments and the
                            // end-of-list check use the page number and total page count the
                            // server reported. The empty-page branches above leave the field
                            // unchanged.
                            GeneralPresneterImpl.this.currPage = currPage;
                            // Clearing happens only after a response. A refresh that fails leaves
                            // the previous rows in the list.
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(currPage.getList());
                            v.onGeneralListData(datas);
                            // End of list is reached when the server's page number equals its
                            // total page count. For example, page 3 of 3 calls `onLoadAll`. The
                            // "all loaded" toast appears only when loading more, not on refresh.
                            if (GeneralPresneterImpl.this.currPage.getPageNo() == GeneralPresneterImpl.this.currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // With no rows shown, a full-screen error layout with a retry takes the
                        // place of the list. With rows shown, a toast reports the error and the
                        // rows stay visible.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getGeneralListData(cat_id, coast, product_id, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // The progress indicator appears only on refresh or when nothing is shown
                        // yet, so loading more does not cover the rows on screen.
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
                        // Follows the same rule as `onFail`: the error layout appears only when
                        // the list is empty. Otherwise the network-error text is shown as a toast.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getGeneralListData(cat_id, coast, product_id, isRefresh);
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
                                    getGeneralListData(cat_id, coast, product_id, isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });

    }

    /**
     * Follows the same paging, append and error rules as `getGeneralListData`, but with the
     * recommendation request, which takes only the page number and page size. Both methods share
     * `currPage` and `datas`, so a refresh of either one restarts the shared paging.
     */
    @Override
    public void getRecommendGoods(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean<>();
            v.onReload();
        }
        currPage.setPageNo(currPage.getPageNo() + 1);
        this.mallHomeUnit = new BeanNetUnit<PageNBean<ProductBean>>()
                .setCall(ShopHomeCallManager.getRecommendGoods(String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<ProductBean>>() {

                    @Override
                    public void onSuc(PageNBean<ProductBean> currPage) {
                        // The same three cases as the general list: end of data while loading
                        // more, empty result, and a page to append.
                        if (CollectionUtil.isEmpty(currPage.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(currPage.getList())) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendGoods(isRefresh);
                                }
                            });
                        } else {
                            GeneralPresneterImpl.this.currPage = currPage;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(currPage.getList());
                            v.onGeneralListData(datas);
                            if (GeneralPresneterImpl.this.currPage.getPageNo() == GeneralPresneterImpl.this.currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);
                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getRecommendGoods(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onLoadStart() {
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
                                    getRecommendGoods(isRefresh);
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
                                    getRecommendGoods(isRefresh);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }
                    }
                });

    }

    /**
     * Not paged. It leaves `currPage` and `datas` unchanged and passes the returned list straight
     * to the view, so the empty checks in the paged loaders do not count these rows.
     */
    @Override
    public void getShopZoneList(final String subjectId) {
        this.mallHomeUnit = new BeanNetUnit<List<ProductBean>>()
                .setCall(ShopHomeCallManager.getShopZoneList(subjectId))
                .request(new NetBeanListener<List<ProductBean>>() {

                    @Override
                    public void onSuc(List<ProductBean> list) {
                        v.onGeneralListData(list);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopZoneList(subjectId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopZoneList(subjectId);
                            }
                        });
                    }
                });
    }

    /**
     * Holds only the most recent request unit. Each method overwrites it.
     */
    private BeanNetUnit mallHomeUnit;

    /**
     * Cancels only the request stored last. An earlier request whose unit was overwritten is not
     * cancelled here.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(mallHomeUnit);
    }


}
