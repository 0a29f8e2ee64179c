/*
 * Loads one team member's profile by member id and routes the outcome to v. A BeanNetUnit started
 * with a NetBeanListener wraps the call, and load start and finish toggle progress. A non-null
 * bean goes to onPersonInfo, while a null bean shows an empty-state layout with a retry. Every
 * failure opens a dialog whose first button retries and whose second only dismisses.
 * teamListNetUnit keeps the latest unit so cancelBiz can stop it.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.TeamPersonInfoPresenter;
import com.obnotor.golf.ballteam.view.TeamPersonInfoView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

public class TeamPersonInfoPresenterImpl extends TeamPersonInfoPresenter<TeamPersonInfoView> {

    /**
     * Null until getPersonInfoData first runs. Each call, retries included, replaces it with the
     * new unit.
     */
    BeanNetUnit teamListNetUnit;

    @Override
    public void getPersonInfoData(String memberId) {
        // memberId is captured by the listener, so retries from the empty layout or from any
        // dialog resend the same id.
        teamListNetUnit = new BeanNetUnit<TeamMemberUserInfoBean>()
                .setCall(TeamCallManager.getTeamPersonInfoCall(memberId))
                .request(new NetBeanListener<TeamMemberUserInfoBean>() {
                    @Override
                    public void onSuc(TeamMemberUserInfoBean data) {
                        // A successful reply with no body is treated as an empty result rather
                        // than an error, so it gets the in-page layout instead of a dialog.
                        if (data == null) {
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                public void onRetry() {
                                    getPersonInfoData(memberId);
                                }
                            });
                        } else {
                            v.onPersonInfo(data);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the other presenters in this package, every business failure here
                        // goes straight to a dialog and there is no toast branch. The text always
                        // comes from getErrMsg.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getPersonInfoData(memberId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            // The second button only closes the dialog and does not reload, so the
                            // screen stays as it was.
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
                        // Network errors use the same two-button arrangement as system errors,
                        // through a different dialog method that takes no message text.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getPersonInfoData(memberId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // getErrMsg receives the int code here rather than the String code used in
                        // onFail.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        getPersonInfoData(memberId);
                                    }
                                }
                                , new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // This check covers cancelBiz being called before any load has started.
        if (teamListNetUnit != null) {
            teamListNetUnit.cancelRequest();
        }
    }
}
