/*
 * Requests team data for a type string and passes the resulting MatchTeamBean to the view's
 * onListSuc. Progress is shown while the request runs. Each failure opens a dialog that either
 * resends with the same type or closes the screen. The request is kept in matchdetailNetUnit so
 * cancelBiz can cancel it.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchTeamBean;
import com.obnotor.golf.match.presenter.MatchTeamPresenter;
import com.obnotor.golf.match.view.MatchTeamView;

public class MatchTeamPresenterImpl extends MatchTeamPresenter<MatchTeamView> {
    /**
     * Null until applyMessage first runs; cancelBiz passes it to cancelRequest as it stands, and
     * each call replaces it.
     */
    BeanNetUnit matchdetailNetUnit;
    @Override
    public void applyMessage(final String type) {
        matchdetailNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getapplyMessage(type)).request(new NetBeanListener<MatchTeamBean>() {
            @Override
            public void onSuc(MatchTeamBean bean) {
                // The bean is passed on with no null or empty check, so the view receives exactly
                // what the request produced.
                v.onListSuc(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                // The server's code and msg become one text through ObnoTorUtils.getErrMsg. The
                // first button retries with the same type, and the second closes the screen.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        applyMessage(type);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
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
                // A network failure uses the network-error dialog, which carries no message, with
                // the same two buttons.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        applyMessage(type);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        applyMessage(type);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        v.baseFinish();
                    }
                });
            }
        });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(matchdetailNetUnit);
    }
}
