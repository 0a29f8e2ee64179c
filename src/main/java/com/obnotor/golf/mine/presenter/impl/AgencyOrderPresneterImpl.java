/*
 * Drives an order list screen and its per-order actions through one view: a paged load of orders
 * by order type and state, plus cancel-payment, cancel-reservation, delete, confirm-reservation
 * and unsubscribe calls. Each request method builds a BeanNetUnit from a UserCallManager call and
 * forwards its callbacks to the view, mostly as progress, a result callback and error layouts
 * whose retry calls the same method again with the same arguments. Paging state lives in currPage
 * and datas. The first list load must be a refresh, because currPage starts null and is only
 * created there. Every request overwrites orderCenterUnit, so cancelBiz stops only the latest one.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.presenter.AgencyOrderPresenter;
import com.obnotor.golf.mine.view.AgencyOrderView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class AgencyOrderPresneterImpl extends AgencyOrderPresenter<AgencyOrderView> {
    /**
     * Handle of the most recently started request; each request method overwrites it, so an
     * earlier request still in flight can no longer be reached from cancelBiz.
     */
    private BeanNetUnit orderCenterUnit;
    /**
     * Holds every loaded page in order, and is handed whole to the view after each page. It is
     * cleared only when a refresh returns a page, even an empty one.
     */
    private List<CoachCourse> datas = new ArrayList<>();
    private List<OrderShopCenterTitle> orderData = new ArrayList<>();
    /**
     * Copy of the flag from the latest getOrderByProxyUser call; the callbacks below read the
     * method parameter of the same name, not this field.
     */
    public boolean isRefresh;


    /**
     * Page counter for the list. It is created on refresh, incremented before each request, rolled
     * back on failure and replaced by the server's page on a non-empty result. It is null until
     * the first refresh, so a load-more before that throws NullPointerException at the increment.
     */
    PageNBean currPage;

    @Override
    public void getOrderByProxyUser(final String orderType, final String orderState, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A refresh starts a new counter and tells the view to reload before the request goes
            // out; a load-more keeps the existing counter.
            currPage = new PageNBean();
            v.onReload();
        }
        // Advance to the page to fetch: if the last page seen was 2, this asks the server for page
        // 3 at the current page size.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Captures the exact object that was incremented, so the failure callbacks roll back that
        // counter even if currPage has since been swapped for the server's page or a newer refresh
        // page.
        final PageNBean requestedPage = currPage;
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getOrderByProxyUser(orderType, orderState, currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<CoachCourse>>() {
                    @Override
                    public void onSuc(final PageNBean<CoachCourse> currPage1) {
                        // An empty load-more with rows loaded ends paging; otherwise an empty page
                        // shows the empty layout, and a refresh clears the loaded list first.
                        // currPage is left as it was.
                        if (CollectionUtil.isEmpty(currPage1.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        } else if (CollectionUtil.isEmpty(currPage1.getList())) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // Retry repeats the call with the same order type, state and
                                    // refresh flag.
                                    getOrderByProxyUser(orderType, orderState, isRefresh);
                                }
                            });
                        } else {
                            // Adopt the server's page object, so its pageNo and totalPage drive
                            // the next increment and the end check below.
                            currPage = currPage1;
                            if (isRefresh) {
                                datas.clear();
                            }
                            datas.addAll(currPage1.getList());
                            v.getOrderByProxyUser(datas);
                            // Last page reached, for example server pageNo 5 of totalPage 5:
                            // paging is ended, and the all-loaded toast shows only on load-more,
                            // so a one-page refresh ends without it.
                            if (currPage.getPageNo() == currPage.getTotalPage()) {
                                if (!isRefresh) {
                                    v.toast(R.string.common_load_all);

                                }
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Full progress shows only when nothing is loaded yet or on a refresh; a
                        // load-more over existing rows shows none.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // Along with hiding progress, lets the view end its own loading state for
                        // this request.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Undo the increment so a retry asks for the same page again: a failed
                        // page 3 drops the counter back to 2, and the retry's increment requests 3
                        // once more.
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry passes the original refresh flag, so a failed refresh
                                // retries as a refresh with a new counter.
                                getOrderByProxyUser(orderType, orderState, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        // Maps the code and server message to the text shown; the page rollback
                        // above runs first so retry behaves as in onNetErr.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getOrderByProxyUser(orderType, orderState, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures roll the page back too, but only toast the raw server message,
                        // with no retry layout.
                        requestedPage.setPageNo(requestedPage.getPageNo() - 1);
                        v.toast(msg);
                    }
                });
    }


    /**
     * Cancels payment for one order. Every failure kind shows a layout whose retry resends the
     * same user, order and type, and onFail maps its message the same way onSysErr does.
     */
    @Override
    public void canclePayOrder(final String userId, final String orderId, final String orderType) {
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getcancleOrderPayData(userId, orderId, orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onCanclePayOrder(bean);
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
                                canclePayOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                canclePayOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                canclePayOrder(userId, orderId, orderType);
                            }
                        });
                    }
                });
    }

    /**
     * Cancels a reservation through a different call but reports success through the same view
     * callback as canclePayOrder; unlike that method, onFail only toasts the raw message.
     */
    @Override
    public void cancleAppointmentOrder(final String userId, final String orderId, final String orderType) {
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getcabcleReserveData(userId, orderId, orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onCanclePayOrder(bean);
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
                                cancleAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancleAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(msg);
                    }
                });
    }


    /**
     * Deletes one order by id; error handling matches canclePayOrder, with retry layouts for all
     * three failure kinds.
     */
    @Override
    public void deleteOrder(final String orderId) {
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getDeleterOrderIdData(orderId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.ondeleteOrder(bean);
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
                                deleteOrder(orderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteOrder(orderId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteOrder(orderId);
                            }
                        });
                    }
                });
    }



    /**
     * 确认 预约
     */
    @Override
    public void beSureAppointmentOrder(final String userId, final String orderId, final String orderType) {
        // Success goes to onYesbeSureReserve; network, system and fail errors each show a retry
        // layout that resends the same arguments.
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getbeSureReserveData(userId, orderId, orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onYesbeSureReserve(bean);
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
                                beSureAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }
                });
    }

    /**
     * 订单退订
     *
     * @param orderId
     */
    @Override
    public void beSureUnsubscribeOrder(final String orderId) {
        // Only a network error offers retry here; system errors and failures just toast the mapped
        // message and leave the current screen as it is.
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getOrderCentertuiDinData(orderId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onUnsubscribe(bean);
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
                                beSureUnsubscribeOrder(orderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels only the request stored last in orderCenterUnit, whichever method started it.
        cancelRequest(orderCenterUnit);
    }


}
