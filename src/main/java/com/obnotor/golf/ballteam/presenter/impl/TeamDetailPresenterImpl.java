/*
 * Loads one team's details by teamId and reports them to v, with a retry on every failure path.
 * getTeamDetailData stores its BeanNetUnit in teamListNetUnit, which cancelBiz later cancels; the
 * field stays null until the first load. A null success body shows the empty-message layout,
 * business and system errors share a system-error dialog, and network errors use the network-error
 * dialog, each retrying the same teamId.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamDetailBeanRes;
import com.obnotor.golf.ballteam.presenter.TeamDetailPresenter;
import com.obnotor.golf.ballteam.view.TeamDetailView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public  class TeamDetailPresenterImpl extends TeamDetailPresenter<TeamDetailView>{

    /**
     * Only the latest unit is kept; each retry calls getTeamDetailData again and overwrites it.
     */
    BeanNetUnit teamListNetUnit;

    @Override
    public void getTeamDetailData(final String teamId) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.getTeamDetailCall(teamId))
                .request(new NetBeanListener<TeamDetailBeanRes>() {

                    @Override
                    public void onSuc(TeamDetailBeanRes res) {

                        // A success without a body is treated as empty data rather than an error:
                        // the empty-message layout is shown and its retry reloads the same team,
                        // so v.onTeamDetailData never receives null.
                        if (res==null){
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTeamDetailData(teamId);
                                }
                            });
                        }else{
                            v.onTeamDetailData(res);
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Business failures use a dialog instead of a toast; the first button
                        // closes it and reloads, the second only closes it and leaves the screen
                        // as it is.
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getTeamDetailData(teamId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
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
                        // Network errors get their own dialog with the same two buttons: reload
                        // the same teamId or just close.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getTeamDetailData(teamId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // System errors reuse the dialog shown for onFail, with the text built by
                        // the int code overload of getErrMsg.
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getTeamDetailData(teamId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

    }

    /**
     * Cancels the last stored unit through the inherited cancelRequest; called before any load, it
     * passes null.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(teamListNetUnit);
    }
}
