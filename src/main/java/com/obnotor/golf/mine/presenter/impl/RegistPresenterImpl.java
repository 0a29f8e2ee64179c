/*
 * Runs two server requests for a registration-style screen: sending a verification code to a phone
 * number, and submitting a code together with that phone through tixianVertifyCode. Each request
 * method builds a new BeanNetUnit, stores it in its own field and attaches a listener. In that
 * listener, onLoadStart and onLoadFinished drive v.showProgress and v.hideProgress, and success
 * passes the result on to v. Every failure path opens a dialog whose button calls the same method
 * again with the same arguments. cancelBiz works from the two fields, so it can reach only the
 * most recently started unit of each kind.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.RegistPresenter;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * 发送验证码
 */

public class RegistPresenterImpl extends RegistPresenter<RegistView> {

    /**
     * Holds the unit of the latest tixianVertifyCode call. Each call overwrites it, so an earlier
     * request is no longer referenced here.
     */
    private BeanNetUnit regUnit;
    /**
     * Assigned only after phone passes the empty check. When that check fails, any previous unit
     * stays in place.
     */
    private BeanNetUnit sendCodeUnit;

    /**
     * Cancels whatever tixianVertifyCode request regUnit and sendCode request sendCodeUnit
     * currently hold.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(regUnit);
        cancelRequest(sendCodeUnit);
    }


    /**
     * Rejects an empty phone locally with a toast and returns before any network call is made.
     */
    @Override
    public void sendCode(final String phone) {

        if (StringUtil.isEmpty(phone)) {
            v.toast(context.getString(R.string.user_reg_warn1));
            return;
        }

        sendCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getSendCodeCall(phone))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel result) {
                        // The RootResponseModel result is never read. A successful response only
                        // tells v that the code was sent.
                        v.onValidCodeSend();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // onFail passes a String code to ObnoTorUtils.getErrMsg, while onSysErr
                        // below passes an int code. Both show the same retry dialog.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing first and then calling sendCode again starts a new
                                // request with the captured phone and replaces sendCodeUnit. Each
                                // press of the button starts one more request.
                                dialog.dismiss();
                                sendCode(phone);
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
                        // A network error offers the same retry as the failure cases, but through
                        // the net-error dialog, which gets no message text.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sendCode(phone);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sendCode(phone);
                            }
                        }, null);
                    }
                });
    }

    /**
     * Submits code and phone without the empty check that sendCode applies, so blank values reach
     * UserCallManager.getTixiancommitData as given. The CollectionBean from a successful response
     * is handed unchanged to v.onValidCommitCode.
     */
    @Override
    public void tixianVertifyCode(final String code, final String phone) {
        regUnit = new BeanNetUnit()
                .setCall(UserCallManager.getTixiancommitData(code, phone))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean result) {
                        v.onValidCommitCode(result);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // All three failure callbacks retry with the code and phone
                                // captured as final parameters, so a retry resubmits exactly the
                                // values that failed.
                                tixianVertifyCode(code, phone);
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
                                tixianVertifyCode(code, phone);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tixianVertifyCode(code, phone);
                            }
                        }, null);
                    }
                });

    }
}
