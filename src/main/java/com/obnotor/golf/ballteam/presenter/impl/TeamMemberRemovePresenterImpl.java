/*
 * Runs two team-member requests: removing one member by team and member id, and loading the member
 * list for a team. Each request is built from a TeamCallManager call, wrapped in a BeanNetUnit and
 * started with a listener. The listener turns load start and finish into showing and hiding
 * progress, and passes success to a callback on v. Failures become either a toast or a dialog
 * whose button reruns the same request. Both requests write the same teamListNetUnit field, and
 * cancelBiz cancels whatever unit that field holds at the time.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamMemberListBean;
import com.obnotor.golf.ballteam.presenter.TeamMemberRemovePresenter;
import com.obnotor.golf.ballteam.view.TeamMemberManagerView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.List;

public class TeamMemberRemovePresenterImpl extends TeamMemberRemovePresenter<TeamMemberManagerView> {
    /**
     * Shared by both request methods, and each call overwrites it. After a removal followed by a
     * list load, only the list request can still be cancelled through cancelBiz. It is null until
     * the first request starts.
     */
    BeanNetUnit teamListNetUnit;

    @Override
    public void getTeamRemoveManagerData(String teamId, String memberId) {
        // The request is started inside this expression, and the unit returned by request(...) is
        // what gets stored. teamId and memberId are captured by the listener, so every retry
        // button resends exactly the same removal.
        teamListNetUnit = new BeanNetUnit<String>().setCall(TeamCallManager.getRemoveManagerMember(teamId, memberId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // The String payload is not read; onRemoveMember only learns that the call
                        // succeeded.
                        v.onRemoveMember();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // A failure carrying both a code and a message is shown as a toast with no
                        // retry; for example, code "403" with msg "no permission" toasts "no
                        // permission". If either part is empty, the text comes from
                        // ObnoTorUtils.getErrMsg and a dialog offers a retry.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        } else {
                            String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                            v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Retrying starts a fresh request through this same method,
                                    // which replaces teamListNetUnit with the new unit.
                                    getTeamRemoveManagerData(teamId,memberId);
                                }
                            }, null);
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
                        // No listener is passed for the dialog's second slot, so only the retry
                        // action is wired here.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamRemoveManagerData(teamId,memberId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Unlike onFail, a system error always goes to the dialog, and the int
                        // code is handed to getErrMsg as is.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamRemoveManagerData(teamId,memberId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void getTeamMemberListData(String teamId) {
        // Follows the same pattern as the removal. The success payload is a list of
        // TeamMemberListBean passed to onListMember unchanged, with no null or empty check.
        teamListNetUnit = new BeanNetUnit<List<TeamMemberListBean>>().setCall(TeamCallManager.getListManagerMember(teamId))
                .request(new NetBeanListener<List<TeamMemberListBean>>() {
                    @Override
                    public void onSuc(List<TeamMemberListBean> data) {
                        v.onListMember(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Same split as the removal's onFail: when both parts are present the
                        // message is toasted, otherwise a dialog's retry reloads this team's list.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        } else {
                            String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                            v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    getTeamMemberListData(teamId);
                                }
                            }, null);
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
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamMemberListData(teamId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamMemberListData(teamId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit last stored in teamListNetUnit. The field is passed even before
        // any request has started, in which case cancelRequest receives null.
        cancelRequest(teamListNetUnit);
    }
}
