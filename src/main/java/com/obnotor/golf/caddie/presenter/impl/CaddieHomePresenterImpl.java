/*
 * Loads home data for a city with one request, shows progress while it runs, and passes a non-null
 * CoachResponseBean to the view. Business failures, system errors and network errors each open a
 * dialog whose button dismisses it and calls getCaddieHomeData again with the same city. Only the
 * latest request is remembered, and cancelBiz cancels that one.
 */
package com.obnotor.golf.caddie.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.presenter.CaddieHomePresenter;
import com.obnotor.golf.caddie.view.CaddieHomeView;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class CaddieHomePresenterImpl extends CaddieHomePresenter<CaddieHomeView> {

    private BeanNetUnit caddieHomeUnit;

    @Override
    public void getCaddieHomeData(final String city) {

        // Each call, retries included, overwrites caddieHomeUnit, which is the unit that cancelBiz
        // cancels.
        caddieHomeUnit = new BeanNetUnit<CoachResponseBean>()
                .setCall(CaddieCallManager.getCaddieHomeCall(city))
                .request(new NetBeanListener<CoachResponseBean>() {
                    @Override
                    public void onSuc(CoachResponseBean bean) {
                        // A null response is ignored, and the view gets no data callback.
                        if (bean != null)
                            v.onCaddieHomeData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Business and system errors both go through getErrMsg before the message
                        // is shown in a retry dialog.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getCaddieHomeData(city);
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
                                getCaddieHomeData(city);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getCaddieHomeData(city);
                                    }
                                }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the request that was stored last.
        cancelRequest(caddieHomeUnit);
    }
}
