/*
 * Runs the team balance screen's three requests: balance data and the team password call through
 * TeamCallManager, and prestore data through UserCallManager. Each method builds a BeanNetUnit for
 * its call, keeps it in its own field, and starts it with a NetBeanListener. That listener's start
 * and finish callbacks show and hide progress, and its success callback hands the result bean to a
 * matching TeamBalanceView method. Failures are handled per method. Every retry path calls the
 * same method again with the same argument, which starts a new unit and overwrites the field.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.presenter.TeamBalancePresenter;
import com.obnotor.golf.ballteam.view.TeamBalanceView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * Each request kind keeps its own unit, so every started request stays cancellable through
 * cancelBiz.
 */
public class TeamBalancePresenterImpl extends TeamBalancePresenter<TeamBalanceView> {
    /**
     * Holds the unit from the latest balanceData call; a repeat call or retry replaces it, so only
     * the newest balance request can be cancelled.
     */
    private BeanNetUnit blackListUnit;
    private BeanNetUnit yuCunUnit;
    private BeanNetUnit teamPwdUnit;

    @Override
    public void balanceData(final String teamId) {

        // The team id is final because the anonymous listener and its retry listener capture it to
        // repeat the request.
        blackListUnit = new BeanNetUnit<CollectionBean>().setCall(TeamCallManager.getBalaceData(teamId)).request(new NetBeanListener<CollectionBean>() {

            @Override
            public void onSuc(CollectionBean bean) {

                v.onBalanceSuc(bean);

            }

            @Override
            public void onFail(String commentCode, String msg) {
                // onFail carries a String code and onSysErr an int code; both are turned into one
                // message by ObnoTorUtils.getErrMsg and shown as a toast, with no retry offered.
                String errMsg = ObnoTorUtils.getErrMsg(commentCode, msg);
                v.toast(errMsg);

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

                // A network error shows an error layout whose retry runs balanceData again with
                // the captured team id.
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceData(teamId);

                    }
                });

            }

            @Override
            public void onSysErr(int code, String msg) {

                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(errMsg);

            }

        });

    }
    @Override
    public void balanceYuCunData(final String type) {

        // Unlike the other two methods, this request is built by UserCallManager from the argument
        // and reports failures with retry layouts rather than toasts.
        yuCunUnit = new BeanNetUnit<PrestoreBean>().setCall(UserCallManager.getBalaceYuCunData(type)).request(new NetBeanListener<PrestoreBean>() {

            @Override
            public void onSuc(PrestoreBean bean) {

                v.onBalanceYucunSuc(bean);

            }

            @Override
            public void onFail(String commentCode, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(commentCode, msg);
                // A business failure still offers a retry here, re-running balanceYuCunData with
                // the same argument, as the system-error path below also does.
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {

                        balanceYuCunData(type);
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
                        balanceYuCunData(type);

                    }
                });

            }

            @Override
            public void onSysErr(int code, String msg) {

                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {

                        balanceYuCunData(type);
                    }
                });
            }

        });

    }


    @Override
    public void getTeamPasswordData(final String teamId) {
        // The password request reports network errors through a dialog rather than an error
        // layout.
        teamPwdUnit = new BeanNetUnit<CollectionBean>().setCall(TeamCallManager.getTeamSettingpwdCall(teamId)).request(new NetBeanListener<CollectionBean>() {

            @Override
            public void onSuc(CollectionBean bean) {
                v.onTeamsetpwdData(bean);
            }

            @Override
            public void onFail(String commentCode, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(commentCode, msg);
                v.toast(errMsg);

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
                // The first listener dismisses the dialog and re-requests with the same team id;
                // the second only dismisses it.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getTeamPasswordData(teamId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(errMsg);

            }

        });

    }

    @Override
    public void cancelBiz() {
        // Cancels the unit held for each request kind.
        cancelRequest(blackListUnit);
        cancelRequest(yuCunUnit);
        cancelRequest(teamPwdUnit);

    }

}
