/*
 * Submits user feedback and user reports to the server, and hands the resulting CollectionBean to
 * v.result. Both methods store their BeanNetUnit in the single setUnit field, so starting one
 * replaces the reference to the other, and cancelBiz can reach only the one started last. Progress
 * is shown between load start and load finish. Every failure path opens a dialog whose button
 * repeats the same call with the same arguments.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.SettingPresenter;
import com.obnotor.golf.mine.view.ISettingView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class SettingImpl extends SettingPresenter<ISettingView> {


    /**
     * Shared by commitFeedBack and report. It is null until either of them has been called.
     */
    private BeanNetUnit setUnit;


    /**
     * content is sent as given, with no empty check. On success the result is written to the
     * error-level log before it is passed on.
     */
    @Override
    public void commitFeedBack(final String content) {
        setUnit = new BeanNetUnit().setCall(UserCallManager.commitFeedBack(content))
                .request(new NetBeanListener<CollectionBean>() {

                    @Override
                    public void onSuc(CollectionBean result) {
                        // String concatenation calls the result's toString, or writes null when
                        // there is no result, so this line cannot fail on a null result.
                        Log.e("feedback","feedback = "+ result);
                        v.result(result);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Failure, network error and system error each rebuild the whole request
                        // through commitFeedBack(content), which replaces setUnit with a new unit.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                commitFeedBack(content);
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
                                commitFeedBack(content);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                commitFeedBack(content);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Same flow as commitFeedBack, with userId and content sent through UserCallManager.report.
     * Success goes to the same v.result, so v gets no sign of which of the two requests produced
     * the result.
     */
    @Override
    public void report(final String userId, final String content) {
        setUnit = new BeanNetUnit().setCall(UserCallManager.report(userId, content))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean result) {
                        v.result(result);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                report(userId, content);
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
                        // Retry keeps the captured userId and content, so a report resent after a
                        // network error carries exactly the values that failed.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                report(userId, content);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                report(userId, content);
                            }
                        }, null);
                    }
                });
    }


    /**
     * Only setUnit is passed, and it refers to the latest of commitFeedBack or report.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(setUnit);
    }

}
