/*
 * Sends four independent server requests for a staff phone-info screen and hands each result or
 * error to the bound view v. Every method builds a BeanNetUnit, attaches a call from a call
 * manager, starts it with a listener and stores the unit in its own field. While a request runs
 * its listener shows progress. On success it passes the returned bean straight to the view, and
 * the presenter keeps no copy. Retry listeners call the same method again with the captured
 * arguments, which creates a new unit and overwrites that field, so cancelBiz reaches the latest
 * attempt of each request.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.presenter.StaffPhoneInfoPresenter;
import com.obnotor.golf.mine.view.StaffPhoneInfoView;
import com.obnotor.golf.moments.MomentCallManager;
import com.obnotor.golf.moments.bean.FunsBean;
import com.obnotor.golf.order.OrderCallManager;
import com.obnotor.golf.order.bean.StaffBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

/**
 * Presenter for the staff phone-info screen. Each of the four requests keeps its own unit, so
 * cancelBiz reaches every request that is still running.
 */
public class StaffhoneInfoPresenterImpl extends StaffPhoneInfoPresenter<StaffPhoneInfoView> {
    /**
     * Unit for the phone-book request. The other requests use their own units below, so starting
     * one request does not lose the reference to another that is still running.
     */
    private BeanNetUnit funsListUnit = new BeanNetUnit<>();
    /**
     * These three, like funsListUnit, start as empty units rather than null, so cancelBiz can hand
     * all four to cancelRequest even when some requests were never started.
     */
    private BeanNetUnit golfersAddUnit = new BeanNetUnit<>();
    private BeanNetUnit collectUnit = new BeanNetUnit<>();
    private BeanNetUnit inviteUnit = new BeanNetUnit<>();

    @Override
    public void golfersAdd(final String array) {

        // The result list goes straight to the view. Server failures only toast the message; a
        // network failure shows the network error layout with a retry.
        golfersAddUnit = new BeanNetUnit<List<StaffBean>>()
                .setCall(OrderCallManager.golfersAdd(array))
                .request(new NetBeanListener<List<StaffBean>>() {
                    // The list is handed over as received; an empty list still reaches the view,
                    // since no emptiness check is made here.
                    @Override
                    public void onSuc(List<StaffBean> datas) {
                        v.golfersAdd(datas);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the other three requests, the raw server message is shown without
                        // passing through ObnoTorUtils.getErrMsg, and no error layout replaces the
                        // screen.
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retrying with the captured array replaces golfersAddUnit with a
                                // fresh unit for the new attempt.
                                golfersAdd(array);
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
                });
    }

    /**
     * Fetches entries for the given phones string; every failure kind swaps the screen for an
     * error layout whose retry repeats the call with the same phones.
     */
    @Override
    public void getPhoneBookList(final String phones) {

        funsListUnit = new BeanNetUnit<List<FunsBean>>()
                .setCall(MomentCallManager.getPhoneBookListCall(phones))
                .request(new NetBeanListener<List<FunsBean>>() {
                    @Override
                    public void onSuc(List<FunsBean> datas) {
                        // inviteTeam delivers its result through this same view method, so the
                        // view receives both lists the same way and cannot tell them apart from
                        // the call alone.
                        v.PhoneInfoData(datas);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The code and message are passed through ObnoTorUtils.getErrMsg, and the
                        // returned text replaces msg before it is shown.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookList(phones);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same handling as onFail; only the code arrives as an int here, and
                        // getErrMsg is called with that int.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookList(phones);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // No message is available for a network failure, so only the network error
                        // layout with a retry is shown.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookList(phones);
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
                });
    }

    /**
     * Sends the product id, product type and collect flag and passes the returned CollectionBean
     * to onFunsCollect; failures are handled as in getPhoneBookList, with a full error layout and
     * a retry that resends the same three values.
     */
    @Override
    public void getPhoneBookcollectList(final String productId, final String productType, final String isCollect) {

        // Assigning the new unit drops the reference to any earlier collect request still in
        // flight, so cancelBiz can no longer reach that one.
        collectUnit = new BeanNetUnit<CollectionBean>()
                .setCall(MomentCallManager.getGzNearbyIsCollectCall(productId, productType, isCollect))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean datas) {
                        v.onFunsCollect(datas);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookcollectList(productId, productType, isCollect);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookcollectList(productId, productType, isCollect);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getPhoneBookcollectList(productId, productType, isCollect);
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
                });
    }

    /**
     * Sends the phones string together with the team id; the result list goes to PhoneInfoData,
     * the same view method getPhoneBookList uses, and any failure shows an error layout whose
     * retry resends both values.
     */
    @Override
    public void inviteTeam(final String phones, final String teamId) {
        inviteUnit = new BeanNetUnit<List<FunsBean>>()
                .setCall(TeamCallManager.inviteTeam(phones, teamId))
                .request(new NetBeanListener<List<FunsBean>>() {
                    @Override
                    public void onSuc(List<FunsBean> datas) {
                        v.PhoneInfoData(datas);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // As in getPhoneBookList, server and system failures share one path: the
                        // message goes through getErrMsg, then a system error layout with retry is
                        // shown.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteTeam(phones, teamId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteTeam(phones, teamId);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                inviteTeam(phones, teamId);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // showProgress here and hideProgress in onLoadFinished bracket the request
                        // in each of the four methods.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels every request, each held in its own unit.
        cancelRequest(funsListUnit);
        cancelRequest(golfersAddUnit);
        cancelRequest(collectUnit);
        cancelRequest(inviteUnit);
    }
}
