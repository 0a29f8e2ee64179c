/*
 * Fetches one coaching staff's details by id and hands a non-null result to the view. Progress is
 * shown while the request runs. Every error path opens a dialog whose confirm button dismisses it
 * and calls detail again with the same id, so the user can retry without limit. cancelBiz cancels
 * the last request started.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachingStaffDetailsBean;
import com.obnotor.golf.coach.presenter.CoachingStaffDetailsPresenter;
import com.obnotor.golf.coach.view.CoachingStaffDetailsView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class CoachingStaffDetailsImpl extends CoachingStaffDetailsPresenter<CoachingStaffDetailsView> {

    /**
     * Holds the latest request, replaced on every detail call and kept so cancelBiz can cancel it.
     */
    private BeanNetUnit caddieHomeUnit; //NetUnit

    @Override
    public void detail(String coachTeamId) {
        caddieHomeUnit = new BeanNetUnit<CoachingStaffDetailsBean>().setCall(CoachCallManager.detail( coachTeamId)).
                request(new NetBeanListener< CoachingStaffDetailsBean>() {
                    @Override
                    public void onSuc(CoachingStaffDetailsBean bean) {
                        // A null body is dropped silently: the view gets nothing and no error
                        // dialog appears.
                        if (bean!=null){
                        v.detail(bean);
                        }
                    }

                    @Override
                    public void onFail(String status, String errorMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(status,errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retrying calls detail with the same id, which starts a new
                                // request and replaces caddieHomeUnit.
                                detail(coachTeamId);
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
                                detail(coachTeamId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int status, String errorMsg) {
                        // Server-side errors use the same retry dialog as onFail, after getErrMsg
                        // turns the int status into a message.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(status,errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                detail(coachTeamId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);
    }

}
