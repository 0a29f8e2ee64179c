/*
 * Loads the details of an application for a workId and sends an add-friend request for a workId.
 * Each call builds a BeanNetUnit for the matching IMCallManager call and passes the result to the
 * view v through a NetBeanListener. Progress shows between onLoadStart and onLoadFinished. Each of
 * the three failure callbacks opens a dialog whose confirm button dismisses it and repeats the
 * same call with the same workId. Both calls store their unit in imUnit, and cancelBiz cancels it.
 */
package com.obnotor.golf.chart.impl;

import android.content.DialogInterface;

import com.obnotor.golf.chart.IMCallManager;
import com.obnotor.golf.chart.bean.FriendDetailsBean;
import com.obnotor.golf.chart.iview.FriendDetailsView;
import com.obnotor.golf.chart.presenter.FriendDetailsPresenter;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class FriendDetailsImpl extends FriendDetailsPresenter<FriendDetailsView> {

    /**
     * Cancels only the unit held in imUnit, which is the request started last. An earlier request
     * replaced by a later call or a retry is no longer reachable here.
     */
    @Override
    public void cancelBiz() {
        this.cancelRequest(imUnit);
    }

    /**
     * Raw type, so one field can hold either the FriendDetailsBean unit or the String unit. It
     * stays null until the first call.
     */
    private BeanNetUnit imUnit;

    @Override
    public void applicationDetail(String workId) {
        // workId is read inside the listener for retries, so it must stay effectively final in
        // this method.
        imUnit = new BeanNetUnit<FriendDetailsBean>()
                .setCall(IMCallManager.applicationDetail(workId))
                .request(new NetBeanListener<FriendDetailsBean>() {
                    @Override
                    public void onSuc(FriendDetailsBean bean) {
                        v.applicationDetail(bean);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // The business failure code comes as a String here. The text comes from
                        // ObnoTorUtils.getErrMsg, and OK dismisses the dialog and re-issues the
                        // request.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Each retry builds a new BeanNetUnit and overwrites imUnit, so
                                // cancelBiz afterwards targets the retried request.
                                applicationDetail(workId);
                            }
                        }, null);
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
                        // A network error has no code or message, so only the net-error dialog is
                        // shown. Its confirm button retries with the same workId.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                applicationDetail(workId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        // Same retry dialog as onFail, but the code arrives as an int, so the int
                        // form of getErrMsg builds the text.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                applicationDetail(workId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void addFriend(String workId) {
        imUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.addFriend(workId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        // The String body of a successful add is not used. The view is only told
                        // that the request succeeded.
                        v.addFriend();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Same pattern as applicationDetail: the dialog text comes from getErrMsg,
                        // and each confirm sends the add-friend request again for this workId.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                addFriend(workId);
                            }
                        }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                addFriend(workId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                addFriend(workId);
                            }
                        }, null);
                    }
                });
    }
}
