/*
 * Handles three password requests: sending a verification code, resetting a password with phone,
 * code and new password, and changing the login password from the old one. Every method creates a
 * BeanNetUnit, stores it in a field and maps the listener callbacks onto v. resetPwd and
 * updateLoginPwd write the same resetPwdUnit field, so cancelBiz reaches whichever of them ran
 * last. After either password change succeeds, a Handler waits 400 ms and then posts an
 * EventNoticeBean through EventBusUtil; the bean carries the phone and the new password joined by
 * a comma. Failures show a retry dialog, except server failures on the two password calls, which
 * only toast.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.ResetPwdPresenter;
import com.obnotor.golf.mine.view.RegistView;

/**
 * 发送验证码
 */

public class ResetPwdPresenterImpl extends ResetPwdPresenter<RegistView> {

    /**
     * Shared by resetPwd and updateLoginPwd. Starting one replaces the reference to the other's
     * request.
     */
    private BeanNetUnit resetPwdUnit;
    private BeanNetUnit sendCodeUnit;

    @Override
    public void cancelBiz() {
        // Passes both units in one call. Either may still be null: sendCodeUnit stays unset when
        // sendCode returns early on an empty phone, and resetPwdUnit stays unset until a password
        // call runs.
        cancelRequest(resetPwdUnit, sendCodeUnit);

    }


    /**
     * Uses the same empty-phone guard and code request as the registration flow. Here the response
     * is typed as String, and success ignores it and only calls v.onValidCodeSend().
     */
    @Override
    public void sendCode(final String phone) {

        if (StringUtil.isEmpty(phone)) {
            v.toast(context.getString(R.string.user_reg_warn1));
            return;
        }

        sendCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getSendCodeCall(phone))
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String result) {
                        v.onValidCodeSend();
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Retry dismisses the dialog first and then re-runs
                                        // sendCode. That call applies the empty check again and
                                        // creates a new sendCodeUnit.
                                        dialog.dismiss();
                                        sendCode(phone);
                                    }
                                }
                                , null);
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
                                        sendCode(phone);
                                    }
                                }
                                , null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        sendCode(phone);
                                    }
                                }
                                , null);
                    }
                });
    }

    /**
     * Sends phone, validCode and newPwd exactly as given. Unlike sendCode there is no empty check
     * here, so a blank field goes to the server unchanged.
     */
    @Override
    public void resetPwd(final String phone, final String validCode, final String newPwd) {



        resetPwdUnit = new BeanNetUnit()
                .setCall(UserCallManager.getResetPwdCall(phone, validCode, newPwd))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // The long toast and the delayed event are both set up before
                        // v.onValidCommitCode(null) runs. So v is notified at once, while the
                        // event follows about 400 ms later.
                        v.toastLong(context.getString(R.string.user_resetpwd_suc));
                        // The Handler(Callback) constructor binds to the Looper of the thread
                        // running onSuc. The callback handles the single delayed message, and
                        // returning true marks that message as consumed.
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Joins phone and new password with a comma; for example, phone
                                // 123 and password abc give 123,abc. The values come from the
                                // final parameters of this call, even if another reset starts
                                // before the message fires.
                                String userName = phone+","+newPwd;
                                EventBusUtil.post(new EventNoticeBean(262181, userName));
                                return true;
                            }
                        }).sendEmptyMessageDelayed(4097, 400);
                        // Null is passed because the String result of the reset is never read.
                        v.onValidCommitCode(null);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // errMsg is shown as received. ObnoTorUtils.getErrMsg is not applied, so no
                        // fallback text is substituted.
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Network and system errors retry with the same three
                                        // captured values. A retry repeats the whole reset,
                                        // including the delayed event when it later succeeds.
                                        resetPwd(phone, validCode, newPwd);
                                    }
                                }
                                , null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        resetPwd(phone, validCode, newPwd);
                                    }
                                }
                                , null);
                    }
                });
    }

    /**
     * The phone parameter is not sent to the server: only oldLoginPwd and newLoginPwd go to
     * UserCallManager.updateLoginPwd. phone is used only to build the event payload and to repeat
     * this call on retry.
     */
    @Override
    public void updateLoginPwd(final String phone, final String oldLoginPwd, final String newLoginPwd) {
        resetPwdUnit = new BeanNetUnit()
                .setCall(UserCallManager.updateLoginPwd(oldLoginPwd, newLoginPwd))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.toastLong(context.getString(R.string.user_resetpwd_suc));
                        new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Same payload format and notice value as in resetPwd, built here
                                // from phone and newLoginPwd, so a receiver cannot tell which of
                                // the two methods posted it.
                                String userName = phone+","+newLoginPwd;
                                EventBusUtil.post(new EventNoticeBean(262181, userName));
                                return true;
                            }
                        }).sendEmptyMessageDelayed(4097, 400);
                        // Notifies v through updateLoginPwd rather than onValidCommitCode. It
                        // again passes null, since the result string is not read.
                        v.updateLoginPwd(null);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // As in resetPwd, a server failure only toasts errMsg and offers no retry.
                        // The network and system error paths below still offer one.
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        updateLoginPwd(phone, oldLoginPwd, newLoginPwd);
                                    }
                                }
                                , null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        updateLoginPwd(phone, oldLoginPwd, newLoginPwd);
                                    }
                                }
                                , null);
                    }
                });
    }
}
