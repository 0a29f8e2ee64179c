/*
 * Drives the team creation and membership screens: each public method sends one network request
 * and turns its outcome into calls on v. Every method builds a new BeanNetUnit with a call from
 * TeamCallManager or CourseCallManager, stores it in teamListNetUnit, and attaches a
 * NetBeanListener whose onLoadStart and onLoadFinished show and hide progress around the request.
 * A retry re-invokes the same method with the same captured arguments, which builds a fresh unit
 * and overwrites the field. Because the field keeps only the latest unit, cancelBiz reaches only
 * the request started last.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamBean;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.TeamCreatePresenter;
import com.obnotor.golf.ballteam.view.TeamCreateView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CityListResponseBean;

import java.util.Map;

public class TeamCreatPresenterImpl extends TeamCreatePresenter<TeamCreateView> {

    /**
     * Holds the unit of the most recently started request; every public method replaces it, so an
     * earlier request that is still running can no longer be cancelled through this field. It
     * starts as an unused unit, so a cancelBiz before any request still passes a non-null unit.
     */
    BeanNetUnit teamListNetUnit = new BeanNetUnit();

    /**
     * Sends the fields in teamCreateBean together with avatar through TeamCallManager. The String
     * body of a success is ignored and only v.onTeamCreate() is called. Business and system errors
     * are toasted and leave the form as it is, while a network error opens a dialog that can
     * resend the same map and avatar.
     */
    @Override
    public void getTeamCreateData(final Map<String, String> teamCreateBean, String avatar) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager
                .getTeamCreateCall(teamCreateBean, avatar))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        v.onTeamCreate();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // onFail receives a String code, so the String overload of getErrMsg
                        // builds the text shown to the user.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown here and hidden in onLoadFinished, so both calls
                        // bracket the request whichever result callback follows.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // The first listener closes the dialog and resends the request with the
                        // captured teamCreateBean and avatar; the second only closes the dialog,
                        // leaving the screen unchanged.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                                 @Override
                                                 public void onClick(DialogInterface dialogInterface, int i) {
                                                     dialogInterface.dismiss();
                                                     // Re-entering getTeamCreateData creates a new unit
                                                     // and replaces teamListNetUnit, so a later cancelBiz
                                                     // targets the retried request.
                                                     getTeamCreateData(teamCreateBean,avatar);
                                                 }
                                             },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();

                                    }
                                });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // onSysErr receives an int code, so the int overload of getErrMsg is used;
                        // the toast is the same as in onFail, so the user sees both failure kinds
                        // alike.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast( errMsg);
                    }
                });
    }

    /**
     * Loads the city list through CourseCallManager and hands the whole CityListResponseBean to
     * v.onCityData. Unlike the submit methods, every failure kind here replaces the content with
     * an error layout whose retry simply calls getAddressThree again, since the method takes no
     * arguments to capture.
     */
    @Override
    public void getAddressThree() {
        teamListNetUnit = new BeanNetUnit().setCall(CourseCallManager
                .getCityList())
                .request(new NetBeanListener<CityListResponseBean>() {
                    @Override
                    public void onSuc(CityListResponseBean res) {
                        v.onCityData(res);
                    }

                    // A business failure also shows the error layout, so the user can retry.
                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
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
                        // A network failure shows the network error layout rather than a dialog;
                        // its retry reloads the list from scratch.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // System errors share the layout used by onFail, with the message built by
                        // the int code overload of getErrMsg.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }
                });
    }

    /**
     * Submits the member's details with an image. Network and system errors show layouts with
     * retry, and business failures are toasted.
     */
    @Override
    public void getcommitTeamUserInfo(final Map<String, String> map, String ivImage) {
        // map and ivImage are captured by the retry listeners below, so a retry resends exactly
        // the same fields and image.
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager
                .getCommoitTeamPersonInfoCall(map, ivImage))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        // The success body is ignored; v.oncommitUserInfo() is the only signal
                        // that the submission went through.
                        v.oncommitUserInfo();
                    }

                    // A business failure is toasted so the user knows the data was not saved.
                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                        // Unlike getTeamCreateData, a network failure here uses a retry layout
                        // instead of a dialog, so there is no button to dismiss without retrying.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getcommitTeamUserInfo(map, ivImage);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getcommitTeamUserInfo(map, ivImage);
                            }
                        });
                    }
                });
    }

    /**
     * Sends a join application built from userInfoBean. On success it toasts a fixed confirmation
     * and calls v.baseFinish(), so the screen closes only after the server accepted the
     * application; every failure keeps it open.
     */
    @Override
    public void getApplayAddTeamData(final Map<String, String> userInfoBean) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.getApplayAddTeamCall(userInfoBean))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        v.toast("申请成功");
                        v.baseFinish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                        // The first button resends the application with the same map; the second
                        // just closes the dialog and leaves the screen open for another attempt.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getApplayAddTeamData(userInfoBean);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // The system error message is toasted like a business failure, with no
                        // retry offered.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });

    }

    /**
     * Runs the existence check from TeamCallManager.getCheckExistAddTeamCall, which takes no
     * arguments, and parses the String result as a JSON object. Only a success with a non-empty
     * teamId changes anything; errors are toasted or offered a retry dialog as in the other
     * methods.
     */
    @Override
    public void getCheckAddTeamData() {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.getCheckExistAddTeamCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        // a non-empty teamId means the user already belongs to a team
                        if (!TextUtils.isEmpty(JSON.parseObject(s).getString("teamId"))) {
                            // Worked example: a body of {"teamId":"8"} gives "8", so the view is
                            // toasted and finished; a body of {"teamId":""} or one without teamId
                            // gives an empty string or null, TextUtils.isEmpty returns true, and
                            // nothing happens, so creation can continue.
                            v.toast("你存在在其他球队中，无法创建");
                            v.baseFinish();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Retrying reruns the same check with no state to restore.
                                getCheckAddTeamData();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }

    /**
     * Fetches one application by applyId as a TeamBean and passes only its getApplyTeamMsg() to
     * v.getApplyInfo; the rest of the bean is not used here.
     */
    @Override
    public void getApplyInfo(final String applyId) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.getApplyInfo(applyId))
                .request(new NetBeanListener<TeamBean>() {
                    @Override
                    public void onSuc(TeamBean bean) {
                        v.getApplyInfo(bean.getApplyTeamMsg());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry reloads the same application because applyId is
                                // captured as a final parameter.
                                getApplyInfo(applyId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }

    /**
     * Sends an accept or reject decision for applyId. yesOrNo is both passed to
     * TeamCallManager.verifyJoinTeam and echoed to v.getResult on success, so the view learns
     * which decision took effect without reading the response body.
     */
    @Override
    public void verifyJoinTeam(final String applyId, final boolean yesOrNo) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.
                verifyJoinTeam(applyId,yesOrNo))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String s) {
                        v.getResult(yesOrNo);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The retry resends the same decision for the same application;
                                // both values are final so the listener can capture them.
                                verifyJoinTeam(applyId,yesOrNo);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }

    /**
     * Loads one member's team profile by userId as a TeamMemberUserInfoBean and passes it
     * unchanged to v.onPersionInfo. Error handling matches the other toast-and-dialog methods:
     * business and system errors are toasted, network errors offer a retry with the same userId.
     */
    @Override
    public void persionTeamInfo(final String userId) {
        teamListNetUnit = new BeanNetUnit().setCall(TeamCallManager.getpersionTeamInfoCall(userId))
                .request(new NetBeanListener<TeamMemberUserInfoBean>() {
                    @Override
                    public void onSuc(TeamMemberUserInfoBean bean) {
                        v.onPersionInfo(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                persionTeamInfo(userId);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });

    }

    /**
     * Cancels, through the inherited cancelRequest, whichever unit was stored last; a request
     * replaced in the field by a later call or a retry is not cancelled here.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(teamListNetUnit);
    }
}
