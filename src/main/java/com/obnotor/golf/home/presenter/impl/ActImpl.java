/*
 * Implements the activity presenter by sending two network requests through BeanNetUnit, one for
 * activity detail and one for tickets, each built from a HomeCallManager call with the same
 * activity id and user id. Both requests deliver an ActiveBean to v.getActDetail, show and hide
 * progress around the load, toast the message on a business failure, and offer a retry layout on
 * network or system errors. The netUnit field holds whichever request was started last, and
 * cancelBiz cancels that one.
 */
package com.obnotor.golf.home.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.home.HomeCallManager;
import com.obnotor.golf.home.bean.ActiveBean;
import com.obnotor.golf.home.presenter.ActPresenter;
import com.obnotor.golf.home.view.ActView;

public class ActImpl extends ActPresenter<ActView> {

    /**
     * Starts as an empty unit so cancelBiz has something to pass before any request is made; each
     * call below replaces it, so an earlier request still in flight is no longer referenced here.
     */
    BeanNetUnit netUnit= new BeanNetUnit<>();

    @Override
    public void getActDetail(final String actId,final String  actUserId) {
        netUnit = new BeanNetUnit<ActiveBean>()
                .setCall(HomeCallManager.getActDetail(actId,actUserId))
                .request(new NetBeanListener<ActiveBean>() {

                    @Override
                    public void onSuc(ActiveBean bean) {
                        v.getActDetail(bean);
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

                        // Retrying calls getActDetail again with the captured ids, which builds a
                        // new unit and overwrites netUnit.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getActDetail(actId,actUserId);
                            }
                        });
                    }
                    @Override
                    public void onSysErr(int code, String msg) {

                        // The error code is not used; only msg reaches the layout.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getActDetail(actId,actUserId);
                            }
                        });
                    }
                });
    }
    @Override
    public void getTickets(final String actId,final String actUserId) {
        netUnit = new BeanNetUnit<ActiveBean>()
                .setCall(HomeCallManager.getTickets(actId,actUserId))
                .request(new NetBeanListener<ActiveBean>() {

                    @Override
                    public void onSuc(ActiveBean bean) {
                        // Ticket data arrives as an ActiveBean and goes to the same v.getActDetail
                        // handler as the detail request.
                        v.getActDetail(bean);
                    }
                    @Override
                    public void onFail(String code, String msg) {
                        // The failure code is dropped and no retry is offered, unlike the network
                        // and system error paths.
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
                                getTickets(actId,actUserId);
                            }
                        });
                    }
                    @Override
                    public void onSysErr(int code, String msg) {
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTickets(actId,actUserId);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(netUnit);
    }
}
