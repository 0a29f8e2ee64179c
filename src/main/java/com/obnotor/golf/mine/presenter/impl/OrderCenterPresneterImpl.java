/*
 * Presenter for the user's order center: it pages through coach-course orders and shop orders, and
 * sends one-shot order actions such as delete, cancel, confirm, unsubscribe, detail fetches and
 * add-to-cart, pushing results and error states to the view v. Each request method builds a
 * BeanNetUnit from a UserCallManager or ShopHomeCallManager call and reacts in a NetBeanListener
 * whose callbacks drive progress, results, toasts and retry layouts or dialogs; where a retry is
 * offered it re-invokes the same method with the same arguments. The two list methods share
 * currPage and keep separate accumulated lists, and currPage is created only by a refresh call, so
 * a refresh must come before any load-more. Every request replaces orderCenterUnit, which
 * cancelBiz cancels.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mallhome.bean.DetailBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.ShopOrderDetailBean;
import com.obnotor.golf.mine.presenter.OrderCenterPresenter;
import com.obnotor.golf.mine.view.OrderCenterView;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends OrderCenterPresenter, from which come the view v, the context and cancelRequest used
 * below; results leave this class only through the v callbacks.
 */
public class OrderCenterPresneterImpl extends OrderCenterPresenter<OrderCenterView> {
    /**
     * Set on each list call to the caller's flag. The listeners below read the captured final
     * parameter of the same name, which shadows this field, so each in-flight request keeps the
     * flag it started with even if a later call changes the field.
     */
    public boolean isRefresh;
    //当前页面
    PageNBean currPage;
    /**
     * Accumulates coach course pages across load-more calls. It is emptied only by a successful
     * refresh.
     */
    private List<CoachCourse> datas = new ArrayList<>();
    /**
     * Accumulated shop order rows for getShopOrderCenterListData, kept apart from datas so the two
     * lists never mix; like datas, it is emptied only when a refresh response arrives.
     */
    private List<OrderShopCenterTitle> orderData = new ArrayList<>();

    /**
     * Holds only the most recently started request; each method overwrites it, so cancelBiz
     * reaches that last request and not earlier ones still in flight.
     */
    private BeanNetUnit orderCenterUnit;

    //获取订单中心列表
    @Override
    public void getOrderCenterListData(final String userId, final String orderType, final String orderState, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh starts paging from a new PageNBean and lets the view reset through onReload
        // before the request goes out. A load-more reuses currPage, so it requires an earlier
        // refresh to have created it.
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // Increments to the page being requested; every failure callback undoes this. Example:
        // after page 2 loaded this asks for page 3, and if the call fails pageNo drops back to 2
        // so the next load-more asks for page 3 again.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Page number and size sent come from currPage, which after any success is the page object
        // the server returned rather than the local one.
        orderCenterUnit = new BeanNetUnit<PageNBean<CoachCourse>>()
                .setCall(UserCallManager.getUserOrderCenter(userId, orderType, orderState, currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<CoachCourse>>() {
                    @Override
                    public void onSuc(PageNBean<CoachCourse> mPageNBean) {
                        // An empty page returns before the page is touched. A load-more with rows
                        // listed ends paging; otherwise a refresh empties the list and the empty
                        // layout shows. The retry repeats the call with the same refresh flag.
                        if (CollectionUtil.isEmpty(mPageNBean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                            return;
                        }
                        if (CollectionUtil.isEmpty(mPageNBean.getList())) {
                            if (isRefresh) {
                                datas.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry re-enters this method with the captured flag: on a
                                    // refresh paging restarts from a new PageNBean, on a load-more
                                    // currPage is incremented once more before the call.
                                    getOrderCenterListData(userId, orderType, orderState, isRefresh);
                                }
                            });
                            return;
                        }

                        // The server's page replaces the local counter, so its pageNo, pageSize
                        // and totalPage drive the next increment and the end-of-list check below.
                        currPage = mPageNBean;
                        // The list is cleared only once a refresh returns a page. Until then the
                        // old rows stay on screen, including when the refresh fails.
                        if (isRefresh) {
                            datas.clear();
                        }

                        datas.addAll(mPageNBean.getList());
                        // The view receives the whole accumulated list each time, not only the
                        // rows of the page just loaded.
                        v.onOrderCenterListData(datas);

                        // Ends paging when the returned page is the last one. Example: pageNo 3
                        // with totalPage 3 calls onLoadAll; the load-all toast shows only on a
                        // load-more, so a refresh whose single page is also the last stays quiet.
                        if (currPage.getPageNo() == currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }

                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        // Undoes the increment made before the request so the same page is
                        // requested next time; only a toast is shown and the listed rows stay as
                        // they were.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.toast(sErrMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // The progress indicator shows on a refresh or while nothing is listed
                        // yet; a load-more onto existing rows shows none.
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
                        // Same page rollback as onFail, but the view switches to the network error
                        // layout, whose retry repeats the call with the same arguments and flag.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getOrderCenterListData(userId, orderType, orderState, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        // Third failure path with the same rollback, so a retry from the system
                        // error layout asks for the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // getErrMsg builds the shown text from the numeric code and the server
                        // message.
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getOrderCenterListData(userId, orderType, orderState, isRefresh);
                            }
                        });
                    }
                });
    }

    //获取商城订单列表
    @Override
    public void getShopOrderCenterListData(final String userId, final String orderState, final boolean isRefresh) {
        // Mirrors getOrderCenterListData for shop orders but shares currPage with it: a load-more
        // continues from whichever list last set currPage, so switching between the two lists
        // needs a refresh first.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currPage = new PageNBean();
            v.onReload();
        }
        // Requested page number; each failure callback below rolls it back by one.
        currPage.setPageNo(currPage.getPageNo() + 1);
        orderCenterUnit = new BeanNetUnit<PageNBean<OrderShopCenterTitle>>()
                .setCall(UserCallManager.getUserShopOrderCenter(userId, orderState, currPage.getPageNo(), currPage.getPageSize()))
                .request(new NetBeanListener<PageNBean<OrderShopCenterTitle>>() {
                    @Override
                    public void onSuc(PageNBean<OrderShopCenterTitle> mPageNBean) {
                        // Empty-page handling matches the coach list: a load-more onto existing
                        // rows ends paging, any other empty result shows the empty layout, and
                        // orderData is cleared only on a refresh.
                        if (CollectionUtil.isEmpty(mPageNBean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(orderData)) {
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                            return;
                        }
                        if (CollectionUtil.isEmpty(mPageNBean.getList())) {
                            if (isRefresh) {
                                orderData.clear();
                            }
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopOrderCenterListData(userId, orderState, isRefresh);
                                }
                            });
                            return;
                        }
                        // The server's page replaces the local counter, as in the coach list, so
                        // its totalPage drives the check below.
                        currPage = mPageNBean;
                        // Cleared only after a refresh page arrives, so a failed refresh keeps the
                        // old rows.
                        if (isRefresh) {
                            orderData.clear();
                        }
                        // Appends the new rows and hands the view the whole accumulated orderData.
                        orderData.addAll(mPageNBean.getList());
                        v.onOrderShopCenterListData(orderData);
                        // Same end-of-list rule as the coach list: equal pageNo and totalPage ends
                        // paging, with a toast only on a load-more.
                        if (currPage.getPageNo() == currPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        // Unlike the coach list, a business failure here rolls the page back and
                        // shows the system error layout with a retry instead of only a toast.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopOrderCenterListData(userId, orderState, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Same progress rule as the coach list, checked against orderData.
                        if (CollectionUtil.isEmpty(orderData) || isRefresh) {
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
                        // Page rollback followed by the network error layout, whose retry repeats
                        // the shop list call with the same flag.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopOrderCenterListData(userId, orderState, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        // Same rollback so the retry from the system error layout requests the
                        // same page.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopOrderCenterListData(userId, orderState, isRefresh);
                            }
                        });
                    }

                });
    }

    //删除订单
    @Override
    public void deleteOrder(final String orderId) {
        // Deletes one order and passes the server's result straight to the view through
        // ondeleteOrder. All three failure kinds show a full error layout whose retry resends the
        // same orderId.
        orderCenterUnit = new BeanNetUnit<CollectionBean>().setCall(UserCallManager.getDeleterOrderIdData(orderId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.ondeleteOrder(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteOrder(orderId);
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
                                deleteOrder(orderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                deleteOrder(orderId);
                            }
                        });
                    }
                });
    }

    //取消已付款订单
    @Override
    public void canclePayOrder(String userId, String orderId, String payType) {
        // Cancels a paid order. Every failure kind here only toasts and offers no retry; the
        // network case takes the common network error string from context.
        orderCenterUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getcancleOrderPayData(userId, orderId, payType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        // Result goes to the view unchanged; cancleAppointmentOrder reports
                        // through this same view callback.
                        v.onCanclePayOrder(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.toast(errmsg);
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
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.toast(errmsg);
                    }


                });
    }


    //取消约课
    @Override
    public void cancleAppointmentOrder(final String userId, final String orderId, final String orderType) {
        // Cancels a course appointment. Success reuses onCanclePayOrder, so the view handles it
        // the same way as a paid-order cancel.
        orderCenterUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getcabcleReserveData(userId, orderId, orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onCanclePayOrder(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        // Toasts the raw server message without passing it through getErrMsg and
                        // without a retry; network and system errors get retry layouts instead.
                        v.toast(sErrMsg);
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
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancleAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }
                });
    }

    //确定约课
    @Override
    public void beSureAppointmentOrder(final String userId, final String orderId, final String orderType) {
        // Confirms an appointment; success goes to onYesbeSureReserve, and every failure kind
        // shows a retry layout that repeats the call with the same three arguments.
        orderCenterUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getbeSureReserveData(userId, orderId, orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onYesbeSureReserve(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId, orderType);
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
                                beSureAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId, orderType);
                            }
                        });
                    }
                });
    }

    //确定货物收获
    @Override
    public void beSureGoodsOrder(final String orderId, final String shopOrderId) {
        // Confirms receipt of goods using both the order id and the shop order id; each failure
        // kind shows a retry layout that resends both ids.
        orderCenterUnit = new BeanNetUnit<CollectionBean>().setCall(UserCallManager.getbeSureGoodsData(orderId, shopOrderId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onYesbeGoods(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureGoodsOrder(orderId, shopOrderId);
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
                                beSureGoodsOrder(orderId, shopOrderId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureGoodsOrder(orderId, shopOrderId);
                            }
                        });
                    }
                });
    }

    //商城详情
    @Override
    public void getShopOrderDetail(final String orderNo) {
        // Loads one shop order's detail and hands the view only the inner getOrderDetail part of
        // the response, so the response bean is read without a null check.
        orderCenterUnit = new BeanNetUnit<ShopOrderDetailBean>().setCall(UserCallManager.getShopOrderDetail(orderNo))
                .request(new NetBeanListener<ShopOrderDetailBean>() {
                    @Override
                    public void onSuc(ShopOrderDetailBean bean) {
                        v.onOrderShopDetailData(bean.getOrderDetail());
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopOrderDetail(orderNo);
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
                                getShopOrderDetail(orderNo);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopOrderDetail(orderNo);
                            }
                        });
                    }

                });
    }

    //订单详情
    @Override
    public void orderDetail(final String orderSn) {
        // Loads an order's detail; the view receives bean.getOrderDetail() through its orderDetail
        // method, which shares this method's name.
        orderCenterUnit = new BeanNetUnit<DetailBean>().setCall(UserCallManager.orderDetail(orderSn))
                .request(new NetBeanListener<DetailBean>() {
                    @Override
                    public void onSuc(DetailBean bean) {
                        v.orderDetail(bean.getOrderDetail());
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        // One specific error code is routed to showPower instead of the system
                        // error layout; both branches offer a retry with the same orderSn. equals
                        // is called on sErrCode, so this path expects a non-null code.
                        if (sErrCode.equals("-12102")) {
                            v.showPower(errmsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    orderDetail(orderSn);
                                }
                            });
                        } else {
                            v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    orderDetail(orderSn);
                                }
                            });
                        }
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
                                orderDetail(orderSn);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.showSysErrLayout(errmsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                orderDetail(orderSn);
                            }
                        });
                    }
                });
    }

    //退定
    @Override
    public void beSureUnsubscribeOrder(final String orderId) {
        // Unsubscribes an order. Business and system failures only toast the text from getErrMsg;
        // a network failure shows a retry layout that resends the same orderId.
        orderCenterUnit = new BeanNetUnit<CollectionBean>().setCall(UserCallManager.getOrderCentertuiDinData(orderId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onUnsubscribe(bean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        v.toast(errmsg);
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
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.toast(errmsg);
                    }
                });
    }

    @Override
    public void getShopAddCarData(final String user_id, final String goodsCartParam) {
        // Adds goods to the cart through ShopHomeCallManager. Failures are reported in dialogs
        // rather than full error layouts; the first listener passed to each dialog resends the
        // same user_id and goodsCartParam.
        orderCenterUnit = new BeanNetUnit<CollectionBean>()
                .setCall(ShopHomeCallManager.getShopAddCarCall(user_id, goodsCartParam))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean mCollectionBean) {//成功

                        v.onShopAddCar(mCollectionBean);
                    }

                    @Override
                    public void onFail(String sErrCode, String sErrMsg) {//失败
                        String errmsg = ObnoTorUtils.getErrMsg(sErrCode, sErrMsg);
                        // The retry listener does not look at which button was pressed; any click
                        // reaching it repeats the request.
                        v.dialogShowSystemError(errmsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                getShopAddCarData(user_id, goodsCartParam);

                            }
                        }, null);

                    }

                    @Override
                    public void onLoadStart() {//开始

                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {//结束
                        v.hideProgress();

                    }

                    @Override
                    public void onNetErr() {
                        // Network failure uses the same dialog-based retry as the other failure
                        // kinds here, with the second listener left null.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                getShopAddCarData(user_id, goodsCartParam);

                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int iErrCode, String sErrMsg) {
                        String errmsg = ObnoTorUtils.getErrMsg(iErrCode, sErrMsg);
                        v.dialogShowSystemError(errmsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                getShopAddCarData(user_id, goodsCartParam);

                            }
                        }, null);
                    }
                });


    }

    @Override
    public void cancelBiz() {
        // Cancels only the request held in orderCenterUnit, which is the last one started by any
        // method of this class.
        cancelRequest(orderCenterUnit);
    }
}
