/*
 * Presenter for order comments with two requests. getOrderCenterCommentData fetches a list of
 * GetScoreBean for a type, and getOrderCenterCommintData submits an evaluation for an order and
 * returns a CollectionBean. Both show progress around the request. On any failure, both show an
 * error layout whose retry repeats the same call with the same arguments. Both assign the single
 * orderCommentUnit field, so cancelBiz cancels only whichever request started last.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.coach.bean.GetScoreBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.OderCenterComnentPresenter;
import com.obnotor.golf.mine.view.OrderCenterCommentView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class OrderCenterCommentPresenterImpl extends OderCenterComnentPresenter<OrderCenterCommentView> {

    /**
     * Shared by both requests; a submit started while the list is loading overwrites the list's
     * unit.
     */
    private BeanNetUnit orderCommentUnit;

    @Override
    public void getOrderCenterCommentData(String type) {
        orderCommentUnit = new BeanNetUnit<List<GetScoreBean>>().setCall(UserCallManager.getOrderCenterCommentData(type)).request(new NetBeanListener<List<GetScoreBean>>() {
            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onSuc(List<GetScoreBean> list) {
                // The list is passed on unchanged, empty or not; this presenter keeps no copy.
                v.onOrderCenterCommentSuc(list);
            }

            @Override
            public void onFail(String code, String msg) {
                // Server failures and system errors both show the system error layout; the string
                // and int codes go to different getErrMsg overloads.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommentData(type);
                    }
                });
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommentData(type);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommentData(type);
                    }
                });
            }
        });
    }

    @Override
    public void getOrderCenterCommintData(String orderType, String userId, String orderId, String evaluate) {

        // A failed submit also gets a full error layout rather than a toast, and retry sends the
        // same order type, user, order and evaluation again.
        orderCommentUnit = new BeanNetUnit<CollectionBean>().setCall(UserCallManager.getOrderCenterCommitData(orderType,userId,orderId,evaluate)).request(new NetBeanListener<CollectionBean>() {
            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onSuc(CollectionBean collectionBean) {

                // The returned bean goes to onCommitSuf as is.
                v.onCommitSuf(collectionBean);
            }

            @Override
            public void onFail(String code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommintData(orderType,userId,orderId,evaluate);
                    }
                });
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommintData(orderType,userId,orderId,evaluate);

                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getOrderCenterCommintData(orderType,userId,orderId,evaluate);

                    }
                });
            }
        });

    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit that either request stored last.
        cancelRequest(orderCommentUnit);
    }
}
