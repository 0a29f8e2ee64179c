/*
 * Presenter for the work-area screen. Each method sends one server call, built by UserCallManager
 * and wrapped in a BeanNetUnit, and routes the listener callbacks (load start, load finished,
 * success and three kinds of failure) to the attached WorkAreaView. The work-order list is paged:
 * currPage tracks which page to ask for next, and datas keeps every order received so far, so each
 * new page is appended and the whole list goes to the view. The other methods turn their reply
 * into a single view callback, a toast, or an error layout whose retry repeats the same call.
 * Every request replaces workUnit, which cancelBiz passes to cancelRequest.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.mine.presenter.WorkAreaPresenter;
import com.obnotor.golf.mine.view.WorkAreaView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The view field v and the context used for string resources are not declared here, so they are
 * inherited through WorkAreaPresenter.
 */
public class WorkAreaImpl extends WorkAreaPresenter<WorkAreaView>{
    /**
     * Paging state for work orders, null until the first getWorkOrder call. Before a request, its
     * page number is the page being asked for. After a page with orders arrives, it becomes the
     * server's own bean, so the page size and total page count come from that reply.
     */
    private PageNBean currPage;
    /**
     * Holds only the most recently started request of any kind, because every method here
     * overwrites it.
     */
    private BeanNetUnit workUnit;
    int pageNo;
    /**
     * Copy of the last getWorkOrder flag. Inside the callbacks, the name refers to the method
     * parameter, which shadows this field, so each reply is handled with the flag of its own call.
     */
    private boolean isRefresh;
    /**
     * Work orders accumulated across pages. It is cleared only when a refresh response arrives,
     * with items or empty.
     */
    private List<WorkOrder> datas = new ArrayList<>();

    /**
     * Passes only the unit in workUnit to cancelRequest. An earlier request whose unit was
     * overwritten by a later call is not handed over here.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(workUnit);
    }

    /**
     * Loads the next page of work orders, or restarts paging when isRefresh is true. The page
     * number is raised before the request and stepped back on an empty page or on any failure, so
     * a retry or the next load-more asks for the same page again. For example, once page 2 has
     * loaded, a load-more asks for page 3; if that fails, the number returns to 2 and the retry
     * asks for 3 again.
     */
    @Override
    public void getWorkOrder(final String orderType, final String userType, final String coachType, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A fresh PageNBean is made on refresh and on the very first call, when currPage is still
        // null. The view is told to reload before the request goes out.
        if(isRefresh || currPage == null){
            currPage = new PageNBean();
            v.onReload();
        }
        // The increment runs on every call, so a refresh asks for the fresh bean's default page
        // number plus one.
        currPage.setPageNo(currPage.getPageNo()+1);

        // Page number and page size are sent as strings, read from currPage after the increment.
        workUnit = new BeanNetUnit<PageNBean<WorkOrder>>()
                .setCall(UserCallManager.getWorkOrder(orderType, userType,coachType,
                        String.valueOf(currPage.getPageNo()), String.valueOf(currPage.getPageSize())))
                .request(new NetBeanListener<PageNBean<WorkOrder>>() {
                    @Override
                    public void onSuc(PageNBean<WorkOrder> bean) {
                        // An empty page steps the page number back. A load-more with orders
                        // listed ends paging; otherwise a refresh clears datas and the empty
                        // layout shows in place of the list.
                        if(CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                                && !CollectionUtil.isEmpty(datas)){
                            // Example: with orders already listed and page 3 requested, an empty
                            // reply puts the number back to 2, so a later load-more asks for page
                            // 3 again.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            v.toast(R.string.common_load_all);
                            v.onLoadAll();
                        }else if(CollectionUtil.isEmpty(bean.getList())){
                            // Reached when the page is empty and either this is a refresh or no
                            // orders are held yet, as on a first load that was not flagged as a
                            // refresh.
                            currPage.setPageNo(currPage.getPageNo() - 1);
                            if(isRefresh){
                                datas.clear();
                            }
                            // The retry repeats the same query with the same flag. On a refresh it
                            // starts from a fresh PageNBean again.
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getWorkOrder(orderType, userType, coachType, isRefresh);
                                }
                            });
                        }else{
                            // Adopting the server bean means the next increment starts from the
                            // page number the server reports, not from the one that was sent.
                            currPage = bean;
                            // The list is cleared only after a refresh returns, so a refresh that
                            // fails leaves the old list in place.
                            if(isRefresh){
                                datas.clear();
                            }
                            // New orders are appended after those already held. Duplicates are not
                            // filtered out.
                            datas.addAll(bean.getList());
                            // The view receives the full accumulated list every time, not only the
                            // page just loaded.
                            v.getOrders("1",datas);
                            // Paging ends when the reported page number equals the total page
                            // count. For example, pageNo 3 with totalPage 3 stops load-more, while
                            // pageNo 2 with totalPage 3 lets it continue.
                            if(currPage.getPageNo() == currPage.getTotalPage()){
                                // Only a load-more shows the load-all toast. A refresh whose first
                                // page is also the last one stops paging quietly.
                                if(!isRefresh)
                                    v.toast(R.string.common_load_all);
                                v.onLoadAll();
                            }
                        }

                    }

                    @Override
                    public void onLoadStart() {
                        // Full-screen progress shows on a refresh or while the list is empty. A
                        // load-more under an existing list skips it.
                        if(CollectionUtil.isEmpty(datas) || isRefresh){
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // After hiding progress, the view's own onLoadFinished is called for every
                        // outcome, whether success, empty page or failure.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Each failure path steps the page back, just as an empty page does, so
                        // the retry below asks for the same page again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        // The text shown is built by ObnoTorUtils.getErrMsg from the server's code
                        // and message.
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getWorkOrder(orderType, userType, coachType, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // Network failures step the page back as well, then show the network-error
                        // layout instead of the system one.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getWorkOrder(orderType, userType, coachType, isRefresh);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // onSysErr receives an int code where onFail receives a String code. Both
                        // go through getErrMsg and show the same system-error layout with the same
                        // retry.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getWorkOrder(orderType, userType, coachType, isRefresh);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches one order's detail and passes the bean to the view. Progress always shows. Failures
     * only toast, with no error layout or retry.
     */
    @Override
    public void getOrderDetail(String orderId, String orderType) {
        workUnit = new BeanNetUnit<OrderDetailBean>()
                .setCall(UserCallManager.getOrderDetail(orderId, orderType))
                .request(new NetBeanListener<OrderDetailBean>() {
                    @Override
                    public void onSuc(OrderDetailBean bean) {
                        v.getOrderDetail(bean);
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
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onNetErr() {
                        // The network-error toast uses a string resource read through context.
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * Fetches a coach's courses and passes the page bean's list to the view, with no paging state
     * kept. Whether a failure shows a full layout with retry or only a toast depends on whether
     * datas is empty.
     */
    @Override
    public void getCoachCourses(final String coachId) {
        workUnit = new BeanNetUnit<PageBean<CoachCourse>>()
                .setCall(UserCallManager.getCoachCourses(coachId))
                .request(new NetBeanListener<PageBean<CoachCourse>>() {
                    @Override
                    public void onSuc(PageBean<CoachCourse> bean) {
                        Log.e("course", "bean = " + bean);
                        v.getCoachCourse(bean.getList());
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress shows only while datas is empty. The course reply itself is
                        // never added to datas.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // With datas empty, the error takes over the screen with a retry that
                        // repeats the fetch for the same coachId; otherwise a toast leaves the
                        // current screen in place.
                        if(CollectionUtil.isEmpty(datas)){
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachCourses(coachId);
                                }
                            });
                        }else{
                            v.toast(errMsg);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        // Network failures follow the same rule: a full network-error layout with
                        // retry when datas is empty, otherwise the common network-error toast.
                        if(CollectionUtil.isEmpty(datas)){
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachCourses(coachId);
                                }
                            });
                        }else{
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // System errors are handled like onFail: converted text, then either the
                        // retry layout or a toast depending on datas.
                        if(CollectionUtil.isEmpty(datas)){
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCoachCourses(coachId);
                                }
                            });
                        }else{
                            v.toast(errMsg);
                        }
                    }
                });
    }

    /**
     * Creates a course, and success is reported through v.addCourse. Server failures toast the raw
     * message without ObnoTorUtils.getErrMsg, and a network error offers a retry with identical
     * arguments.
     */
    @Override
    public void addCourse(final String coachId, final String paths, final String courseNum, final String courseName, final String siteId, final String introduce, final String price) {
        workUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.addCourse(coachId,paths,courseNum,courseName,siteId,introduce,price))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The String reply is not read; reaching onSuc is what counts as success.
                        v.addCourse();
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
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                addCourse(coachId,paths,courseNum,courseName,siteId,introduce,price);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Unlike onFail above, onSysErr passes its code and message through
                        // getErrMsg before toasting.
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * Sends the same fields as addCourse plus the course id, and reports success through the same
     * v.addCourse callback. Error handling matches addCourse: onFail toasts the raw server
     * message, a network error offers a retry with identical arguments, and onSysErr toasts the
     * converted message.
     */
    @Override
    public void updateCourse(final String id, final String coachId, final String paths, final String courseNum, final String courseName, final String siteId, final String introduce, final String price) {
        workUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.updateCourse(id,coachId,paths,courseNum,courseName,siteId,introduce,price))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        v.addCourse();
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
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                updateCourse(id,coachId,paths,courseNum,courseName,siteId,introduce,price);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * Fetches the pay value as a plain string and hands it to v.getUserPay unchanged. Every
     * failure only toasts: server and system errors through getErrMsg, network errors with the
     * common network-error string.
     */
    @Override
    public void getCoachUserPay() {
        workUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCoachUserPay())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        Log.e("pay", bean);
                        v.getUserPay(bean);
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
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * Sends the new pay value. The response is only logged, and failures are shown as a toast.
     */
    @Override
    public void updateCoachUserPay(String pay) {
        workUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.updateCoachUserPay(pay))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        Log.e("get", "us update = " + bean);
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
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }

    /**
     * Sends one processing result for an order. The CollectionBean reply is not read: success
     * calls v.getUserPay with a fixed status-changed message.
     */
    @Override
    public void dealWorkOrder(String orderId, String dealType, String dealResult, String remark) {
        workUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.dealWorkOrder(orderId, dealType, dealResult, remark))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.getUserPay("状态更改成功！");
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
                    public void onFail(String code, String msg) {
                        // onFail toasts the server message unchanged, while onSysErr below
                        // converts it through getErrMsg first.
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }
                });
    }
    /**
     * Cancels a reservation through UserCallManager.getcabcleReserveData and passes the reply bean
     * to the view. Every failure shows a full layout whose retry sends the same cancel again with
     * the same three arguments.
     */
    @Override
    public void cancleAppointmentOrder(final String userId, final String orderId, final String orderType) {
        workUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getcabcleReserveData(userId, orderId,orderType))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean CollectionBean) {
                        v.onCancleAppointmentOrder(CollectionBean);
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
                    public void onFail(String code, String msg) {
                        // Server-side failures use the system-error layout, the same one onSysErr
                        // uses.
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancleAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancleAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                cancleAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }
                });
    }
    /**
     * Confirms a reservation through UserCallManager.getbeSureReserveData. Success goes to
     * v.onYesbeSureReserve, and failures are handled as in cancleAppointmentOrder, each offering a
     * retry with the same arguments.
     */
    @Override
    public void beSureAppointmentOrder(final String userId, final String orderId, final String orderType) {
        workUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getbeSureReserveData(userId, orderId,orderType))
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
                    public void onFail(String code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                beSureAppointmentOrder(userId, orderId,orderType);
                            }
                        });
                    }
                });
    }

    /**
     * Uploads the chosen media in one request and passes the server's string reply to
     * v.getImgUrls.
     */
    @Override
    public void uploadImages(final List<LocalMedia> paths) {
        workUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.uploadImages(paths))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        Log.e("---", "" + result);
                        v.getImgUrls(result);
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
                    public void onFail(String code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // The retry passes the same list object again, so it reflects the
                                // list's contents at the time of the retry.
                                uploadImages(paths);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // A network failure shows the network-error layout; server and system
                        // errors use the system-error layout. All three retry the same upload.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        final String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                uploadImages(paths);
                            }
                        });
                    }
                });
    }
}
