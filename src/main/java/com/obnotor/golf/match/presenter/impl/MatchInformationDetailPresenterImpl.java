/*
 * Runs two independent requests keyed by a type string. The detail load hands a non-null bean to
 * onListSuc and shows the empty layout when the body is null. The praise request reports success
 * through onPariseSuc and ignores the response body. Both show progress while running. On any
 * failure they replace the screen with a network or system-error layout whose retry resends the
 * same request with the same type.
 */
package com.obnotor.golf.match.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchInformationBean;
import com.obnotor.golf.match.presenter.MatchInformationDetailPresenter;
import com.obnotor.golf.match.view.MatchInformationDetailView;

/**
 * Loads an information detail by type and sends the praise request for it. Each request keeps its
 * own net-unit field.
 */
public class MatchInformationDetailPresenterImpl extends MatchInformationDetailPresenter<MatchInformationDetailView> {
    /**
     * The detail load's net unit; the praise request keeps its own, and cancelBiz cancels both.
     */
    private BeanNetUnit matchdetailNetUnit;
    /**
     * Null until the first praise request. Like the detail unit, each new praise call overwrites
     * it.
     */
    private BeanNetUnit matchPariseNetUnit;

    @Override
    public void getMatchInformationDetailData(final String type) {
        // Each call, including retries from the error layouts, replaces the field with a new unit,
        // so only the latest detail load can be cancelled.
        matchdetailNetUnit = new BeanNetUnit<>()
                .setCall(MatchCallManager.getMatchInformationDetailCall(type))
                .request(new NetBeanListener<MatchInformationBean>() {
                    @Override
                    public void onSuc(MatchInformationBean bean) {
                        // A successful reply with no body counts as missing data, shown through
                        // the empty layout with a retry.
                        if(null == bean){
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchInformationDetailData(type);
                                }
                            });
                        }else{
                            v.onListSuc(bean);
                        }
                    }

                    @Override
                    public void onFail(String errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // onFail and onSysErr give the same full-screen error; the only difference
                        // is whether the error code arrives as a string or an int.
                        v.showSysErrLayout(message,new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailData(type);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // The detail load and the praise request use the same show and hide calls
                        // on the view.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // A network error carries no message, so the view shows its own
                        // network-error layout instead of a text.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailData(type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        v.showSysErrLayout(message,new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Every retry resends the detail load with the same type.
                                getMatchInformationDetailData(type);
                            }
                        });
                    }
                });
    }

    @Override
    public void getMatchInformationDetailPariseData(final String type) {
        // This request keeps its own net unit, so a detail load still in flight stays the one
        // cancelBiz cancels.
        matchPariseNetUnit = new BeanNetUnit<String>()
                .setCall(MatchCallManager.getMatchInformationDetailPariseCall(type))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The response string is not read; any successful reply counts as praised.
                        v.onPariseSuc();
                    }


                    @Override
                    public void onFail(String errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // A praise failure replaces the screen with the same error layout as a
                        // detail failure, but its retry resends only the praise request, not the
                        // detail load.
                        v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        // Praise shows the same progress indicator as the detail load while it
                        // runs.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // The retry resends the praise request with the same type.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        v.showSysErrLayout(message, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getMatchInformationDetailPariseData(type);
                            }
                        });

                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Both units are passed to cancelRequest even if one kind of request was never made, in
        // which case that field is still null.
        cancelRequest(matchdetailNetUnit);
        cancelRequest(matchPariseNetUnit);
    }
}
