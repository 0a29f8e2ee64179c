/*
 * Loads the order detail for one tour id and passes the result to the view. A non-null bean goes
 * to onMatchEnrollDetailData. A null bean shows the empty layout with a retry. Failures show a
 * dialog whose buttons either resend the request or close the screen. Every retry path calls
 * getMatchEntrollInfoDetaliData again with the same tourId, which builds a new BeanNetUnit and
 * overwrites the field. Progress is shown when loading starts and hidden when it finishes.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchOrderInfoDetailBean;
import com.obnotor.golf.match.presenter.MatchEntrollInfoDetailPresenter;
import com.obnotor.golf.match.view.MatchEntrollInfoDetailView;

public class MatchEntrollInfoDetailPresenterImpl extends MatchEntrollInfoDetailPresenter<MatchEntrollInfoDetailView> {
    /**
     * Holds only the most recent request, so cancelBiz cancels that one and not earlier attempts
     * made before a retry. It is null until the first call.
     */
    BeanNetUnit matchEntrollInfodetailNetUnit;

    @Override
    public void getMatchEntrollInfoDetaliData(final String tourId) {
        matchEntrollInfodetailNetUnit = new BeanNetUnit<MatchOrderInfoDetailBean>()
                .setCall(MatchCallManager.getMatchEntrollInfoDetailCall(tourId))
                .request(new NetBeanListener<MatchOrderInfoDetailBean>() {
                    @Override
                    public void onSuc(MatchOrderInfoDetailBean bean) {
                        // A successful reply with no body is treated as missing data rather than
                        // an error, so the user gets the empty layout and can retry in place.
                        if(null ==bean){
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchEntrollInfoDetaliData(tourId);
                                }
                            });
                        }else{
                            v.onMatchEnrollDetailData(bean);
                        }
                    }

                    @Override
                    public void onFail(String errcode, String errmsg) {
                        // onFail receives a string error code and onSysErr an int one; both go
                        // through ObnoTorUtils.getErrMsg to build the dialog text.
                        String message = ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // The first listener dismisses the dialog and resends the same request.
                        // The second dismisses it and calls baseFinish, leaving the screen, since
                        // without data there is nothing to show.
                        v.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getMatchEntrollInfoDetaliData(tourId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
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
                        // A network error uses its own dialog, which carries no server message,
                        // but it keeps the same pair of buttons: retry or leave the screen.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getMatchEntrollInfoDetaliData(tourId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int errcode, String errmsg) {
                        String message =ObnoTorUtils.getErrMsg(errcode,errmsg);
                        // Same dialog and button pair as onFail; only the error code arrives as an
                        // int.
                        v.dialogShowSystemError(message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getMatchEntrollInfoDetaliData(tourId);

                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                v.baseFinish();
                            }
                        });
                    }
                });
    }
    /**
     * Cancels the latest request so its callbacks no longer reach a view that is going away.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(matchEntrollInfodetailNetUnit);
    }
}
