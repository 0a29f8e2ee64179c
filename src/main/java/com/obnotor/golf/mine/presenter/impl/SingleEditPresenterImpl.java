/*
 * Sends an invitation code to the server through bandInvitationCode and passes the returned
 * CollectionBean to v.bandInvitationCodeSuc. The request's BeanNetUnit is kept in
 * bandInvitationCodeUnit so that cancelBiz can reach it, and each call replaces it. A failure
 * carrying both a server code and a message only toasts that message. Other failures, as well as
 * network and system errors, open a dialog whose button repeats the call with the same code.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.SingleEditPresenter;
import com.obnotor.golf.mine.view.SingleEditView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class SingleEditPresenterImpl extends SingleEditPresenter<SingleEditView> {

    /**
     * Null until bandInvitationCode first runs. After that it holds only the most recent request.
     */
    private BeanNetUnit bandInvitationCodeUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(bandInvitationCodeUnit);
    }

    /**
     * code is sent unchanged. There is no empty check, so a blank code still makes a request.
     */
    @Override
    public void bandInvitationCode(final String code) {
        bandInvitationCodeUnit = new BeanNetUnit()
                .setCall(UserCallManager.getBandInvitationCodeCall(code))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean result) {
                        v.bandInvitationCodeSuc(result);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // When the server supplies both a code and a message, that message is
                        // toasted and no retry is offered. If either is empty, the dialog takes
                        // its text from ObnoTorUtils.getErrMsg and offers a retry.
                        if (!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)){
                            // For example, errCode E1 with errMsg Invalid code toasts Invalid
                            // code. No dialog appears, so no retry is offered.
                            v.toast(errMsg);
                        }else {
                            // errCode E1 with an empty errMsg lands here, so the text shown comes
                            // from ObnoTorUtils.getErrMsg rather than from the server.
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            bandInvitationCode(code);
                                        }
                                    }
                                    , null);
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
                        // A network error offers retry whatever the server sent, and that retry
                        // re-runs bandInvitationCode with the captured code.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        bandInvitationCode(code);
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
                                        bandInvitationCode(code);
                                    }
                                }
                                , null);
                    }
                });
    }
}
