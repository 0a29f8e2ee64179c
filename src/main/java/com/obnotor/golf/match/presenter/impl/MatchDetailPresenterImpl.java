/*
 * Loads one match's detail and shows it, the empty-data layout, or a retry-or-leave dialog.
 * getMatchDetaliData builds a new BeanNetUnit for the given tourId, stores the unit that
 * request(...) returns in matchdetailNetUnit, and lets the listener drive the view from load start
 * to finish. Only the latest unit is kept, so cancelBiz reaches just the most recent request.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchDetailBean;
import com.obnotor.golf.match.presenter.MatchDetailPresenter;
import com.obnotor.golf.match.view.MatchDetailView;

/**
 * 赛事详情
 */
public class MatchDetailPresenterImpl extends MatchDetailPresenter<MatchDetailView> {

    /**
     * Starts as a bare unit with no call, so the field holds an object even before the first load.
     */
    BeanNetUnit matchdetailNetUnit = new BeanNetUnit();

    /**
     * 获取赛事详情
     */
    @Override
    public void getMatchDetaliData(final String tourId) {
        // Every call, including each retry from the empty layout or the dialogs, replaces the
        // stored unit, so a request started earlier is no longer reachable from this field.
        matchdetailNetUnit = new BeanNetUnit<>().
                setCall(MatchCallManager.getMatchDetailCall(tourId)).
                request(new NetBeanListener<MatchDetailBean>() {

                    @Override
                    public void onSuc(MatchDetailBean bean) {
                        // A successful call that returns no bean is treated as empty data rather
                        // than an error: the view shows its empty-state layout, whose retry
                        // listener loads the same tourId again.
                        if (bean == null) {
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getMatchDetaliData(tourId);
                                }
                            });
                        } else {
                            v.onMatchData(bean);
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
                        // Network, system and business failures all share one dialog shape:
                        // dismiss, then either reload the same tourId or close the screen with
                        // baseFinish.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getMatchDetaliData(tourId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // The int code from a system error and its raw message are turned into
                        // display text before the dialog is shown.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getMatchDetaliData(tourId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getMatchDetaliData(tourId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        v.baseFinish();
                                    }
                                });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Unlike the other presenters here, this cancels through the unit's own cancelRequest
        // method, with the null check skipping an empty field.
        if (matchdetailNetUnit != null) {
            matchdetailNetUnit.cancelRequest();
        }
    }
}
