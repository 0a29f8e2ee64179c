/*
 * Serves two independent paged lists, gift cards and shop-center orders, plus a single take-over
 * request, and feeds each result to a GiftAreaView. Each list keeps its own page cursor and its
 * own accumulated rows. A call bumps the cursor's page number and requests that page; any failure
 * rolls the number back so a retry asks for the same page, and a success with rows adopts the
 * server's page object as the new cursor. A refresh, or the first call, replaces the cursor and
 * tells the view to reload before sending. All three requests share workUnit, so cancelBiz stops
 * only the most recent one.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.gift_card.http.manager.GiftListHomeManager;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.GifrAreaBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.presenter.GiftAreaPresenter;
import com.obnotor.golf.mine.view.GiftAreaView;

import java.util.ArrayList;
import java.util.List;

public class GiftAreaImpl extends GiftAreaPresenter<GiftAreaView> {
    private BeanNetUnit workUnit;
    /**
     * Cursor for gift-card paging, null until the first call. After a page with rows it is the
     * server's own PageNBean, so its page number and total page count come from the response.
     */
    private PageNBean currPage;
    private PageNBean currPageOrder;
    /**
     * Gift-card rows collected across pages. The whole list goes to the view on each success, and
     * it is cleared only when a refresh returns rows or an empty result.
     */
    private List<GifrAreaBean> datas = new ArrayList<>();
    /**
     * Order rows collected the same way as datas and used only by the order list.
     */
    private List<OrderShopCenterTitle> orderData = new ArrayList<>();

    @Override
    public void cancelBiz() {
        cancelRequest(workUnit);
    }




    @Override
    public void giftCardList(final String orderType,  final String userType,  final String coachType,final boolean isRefresh) {
        // A new PageNBean starts the count again, and the increment below then gives the first
        // page number to request.
        if (isRefresh || currPage == null) {
            currPage = new PageNBean();
            v.onReload();
        }
        // Incremented before the request so the number sent is the next page. Example: after a
        // response for page 2, a load-more sends page 3; if that fails, the failure callbacks set
        // it back to 2, and the retry increments it to 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);

        workUnit = new BeanNetUnit().setCall(UserCallManager.giftCardList(orderType,userType,coachType, String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<GifrAreaBean>>() {
                    @Override
                    public void onLoadStart() {


                        // A progress indicator appears only for the first load or a refresh. A
                        // load-more with rows already listed shows none.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();}
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onSuc(PageNBean<GifrAreaBean> bean) {
                        // An empty page leaves currPage unchanged. A load-more with rows shown
                        // ends paging; otherwise datas is cleared on a refresh and the empty-state
                        // layout shows.
                        if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(bean.getList())) {
                            // On a refresh that returns nothing, the old rows are dropped so they
                            // are not merged with a later page. The retry on the empty layout
                            // repeats the call with the same isRefresh flag.
                            if (isRefresh) datas.clear();
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {

                                @Override
                                public void onRetry() {
                                    giftCardList(orderType,userType,coachType,isRefresh);

                                }
                            });

                        } else {
                            currPage = bean;
                            // Cleared only once the new page has arrived, so old rows stay
                            // visible until their replacement is ready.
                            if (isRefresh) datas.clear();
                            datas.addAll(bean.getList());
                            // Passes the full accumulated list, not just the page that was just
                            // received.
                            v.giftCardList("1",datas);
                            // Paging ends when the returned page number equals the total page
                            // count. For example, a response for page 3 of 3 calls onLoadAll, and
                            // the toast is added only for a load-more, not for a refresh.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                // 最后一页
                                if (!isRefresh) v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Undoes the increment made before the request. The retry below increments
                        // again, so it asks for the same page rather than skipping one.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                giftCardList(orderType,userType,coachType,isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                giftCardList(orderType,userType,coachType,isRefresh);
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
                                giftCardList(orderType,userType,coachType,isRefresh);
                            }
                        });
                    }
                });

    }

    @Override
    public void getShopOrderCenterListData(final String userId, final String orderState, final boolean isRefresh) {
        // Works like giftCardList but with its own cursor, currPageOrder, and its own row list,
        // orderData, so paging the orders never moves the gift-card position. The page number and
        // size go to UserCallManager.orderList without string conversion.
        if (isRefresh || currPageOrder == null) {
            currPageOrder = new PageNBean();
            v.onReload();
        }
        currPageOrder.setPageNo(currPageOrder.getPageNo() + 1);
        workUnit = new BeanNetUnit().setCall(UserCallManager.orderList(userId, orderState,currPageOrder.getPageNo(),currPageOrder.getPageSize())).request(new NetBeanListener<PageNBean<OrderShopCenterTitle>>() {

            @Override
            public void onLoadStart() {
                if (CollectionUtil.isEmpty(orderData) || isRefresh) {
                    v.showProgress();}
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();
            }

            @Override
            public void onSuc(PageNBean<OrderShopCenterTitle> bean) {
                // Same three outcomes as the gift-card list: an empty page during a load-more ends
                // paging, an empty result otherwise shows the empty layout, and rows are appended
                // to orderData.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(orderData)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    if (isRefresh) orderData.clear();
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {

                        @Override
                        public void onRetry() {
                            getShopOrderCenterListData(userId, orderState,isRefresh);

                        }
                    });

                } else {
                    currPageOrder = bean;
                    // Old orders are cleared only after the new page arrives.
                    if (isRefresh) orderData.clear();
                    orderData.addAll(bean.getList());
                    v.onOrderShopCenterListData(orderData);
                    if (currPageOrder.getPageNo() == currPageOrder.getTotalPage()) {
                        // 最后一页
                        if (!isRefresh) v.toast(R.string.common_load_all);
                        v.onLoadAll();
                    }
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Rolls the order cursor back one page so the retry requests the page that failed.
                currPageOrder.setPageNo(currPageOrder.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopOrderCenterListData(userId, orderState,isRefresh);
                    }
                });
            }

            @Override
            public void onNetErr() {
                currPageOrder.setPageNo(currPageOrder.getPageNo() - 1);
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopOrderCenterListData(userId, orderState,isRefresh);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                currPageOrder.setPageNo(currPageOrder.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopOrderCenterListData(userId, orderState,isRefresh);
                    }
                });
            }
        });

    }

    @Override
    public void takeOver(final String id) {
        // A single, unpaged request built from GiftListHomeManager rather than UserCallManager.
        // The captured id makes every retry repeat the take-over for the same item. It also
        // overwrites workUnit, so a list request still in flight is no longer the one cancelBiz
        // stops.
        workUnit = new BeanNetUnit().setCall(GiftListHomeManager.takeOver(id)).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onSuc(String d) {
                // The server's raw string is passed to the view unchanged.
                v.takeOver(d);
            }

            // A failed take-over shows the error layout with a retry.
            @Override
            public void onFail(String code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        takeOver(id);
                    }
                });
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        takeOver(id);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        takeOver(id);
                    }
                });
            }
        });
    }


}
