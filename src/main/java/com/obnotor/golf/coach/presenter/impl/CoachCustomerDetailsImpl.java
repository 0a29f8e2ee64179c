/*
 * Presenter that loads one coach customer's details. customerDetail starts the request, forwards a
 * non-null result to the view and shows progress while loading. Any failure opens a dialog whose
 * confirm action repeats the request for the same customer id, and cancelBiz cancels the stored
 * request.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachCustomerDetailsBean;
import com.obnotor.golf.coach.presenter.CoachCustomerDetailsPresenter;
import com.obnotor.golf.coach.view.CoachCustomerDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class CoachCustomerDetailsImpl extends CoachCustomerDetailsPresenter<CoachCustomerDetailsView> {
    /**
     * Holds only the most recent request. A second customerDetail call, including a retry,
     * overwrites it, so cancelBiz then reaches only the newest unit.
     */
    private BeanNetUnit caddieHomeUnit;

    @Override
    public void customerDetail(final String customerId) {
        caddieHomeUnit = new BeanNetUnit<>().
                setCall(CoachCallManager.customerDetail(customerId)).
                request(new NetBeanListener<CoachCustomerDetailsBean>() {
                    @Override
                    public void onSuc(CoachCustomerDetailsBean bean) {
                        // A null result is dropped with no view call, and the screen stays as it
                        // was once the progress is hidden.
                        if (bean != null) {
                            v.customerDetail(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry dismisses the dialog and calls customerDetail again,
                                // which replaces caddieHomeUnit with the new unit.
                                customerDetail(customerId);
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                customerDetail(customerId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        // getErrMsg receives an int code here, where onFail passes a string code;
                        // both paths show the same system-error dialog.
                        String msg = ObnoTorUtils.getErrMsg(code, message);
                        v.dialogShowSystemError(msg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                customerDetail(customerId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // If customerDetail never ran, the field is still null when it is handed to cancelRequest.
        cancelRequest(caddieHomeUnit);
    }
}
