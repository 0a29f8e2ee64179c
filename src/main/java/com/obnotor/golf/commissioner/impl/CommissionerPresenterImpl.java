/*
 * Runs the two network requests behind the commissioner screen and turns their outcomes into view
 * calls. getCaddieDetailData loads the commissioner's circle data and hands it to onListSuc.
 * unBind sends the unbind request and hands the response string to the view's unBind. Both show
 * progress while running, and on a network or server failure both offer a retry that repeats the
 * same call with the same id. Both store their BeanNetUnit in one shared field, which cancelBiz
 * passes to cancelRequest.
 */
package com.obnotor.golf.commissioner.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.commissioner.presenter.CommissionerPresenter;
import com.obnotor.golf.commissioner.view.CommissionerlView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class CommissionerPresenterImpl extends CommissionerPresenter<CommissionerlView> {
    /**
     * Holds whichever request started last. Each call replaces it, so cancelBiz reaches only the
     * most recent one.
     */
    private BeanNetUnit caddieHomeUnit;

    @Override
    public void getCaddieDetailData(String inviterId) {
        // The circle call receives the inviter id plus "1" and "10" as its other two arguments.
        caddieHomeUnit = new BeanNetUnit<CircleResponseBean>()
                .setCall(CaddieCallManager.getCircle(inviterId, String.valueOf(1), String.valueOf(10)))
                .request(new NetBeanListener<CircleResponseBean>() {
                    @Override
                    public void onSuc(CircleResponseBean circleResponseBean) {
                        // The view stores the result and fills its widgets from it.
                        v.onListSuc(circleResponseBean);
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
                        // A network failure shows the network error layout. Its retry calls
                        // getCaddieDetailData again, which builds a fresh unit and replaces the
                        // field.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCaddieDetailData(inviterId);
                            }
                        });
                    }

                    // Business and system failures show the server error layout with a retry.
                    @Override
                    public void onFail(String code, String msg) {
                        // The message shown comes from ObnoTorUtils.getErrMsg, built from the code
                        // and message.
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCaddieDetailData(inviterId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int statusCode, String errMessage) {
                        // System errors reuse onFail with the status code turned into a string, so
                        // both cases show the same layout and retry.
                        onFail(String.valueOf(statusCode), errMessage);
                    }
                });
    }

    @Override
    public void unBind(String imInviterId) {
        // Uses the same field as the detail request. An unbind started while the detail load is
        // still running replaces the reference to that load.
        caddieHomeUnit = new BeanNetUnit<String>()
                .setCall(CaddieCallManager.unBind(imInviterId))
                .request(new NetBeanListener<String> (){

                    @Override
                    public void onSuc(String s) {
                        // Forwards the response string to the view's unBind callback.
                        v.unBind(s);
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
                                // Retry repeats the unbind with the same captured id.
                                unBind(imInviterId);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                unBind(imInviterId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int statusCode, String errMessage) {
                        // Routes system errors through onFail, so the server error layout and its
                        // retry handle them too.
                        onFail(String.valueOf(statusCode), errMessage);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);
    }

}
