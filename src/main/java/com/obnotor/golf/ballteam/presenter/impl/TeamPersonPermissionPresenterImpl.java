/*
 * Loads the team role list as TeamMemberRoleBean items and submits role assignments given as a
 * string map. Both calls follow the same flow: a BeanNetUnit is created around a TeamCallManager
 * call and started with a listener. The listener shows progress on load start, hides it on finish,
 * and reports success to v. Failures become a toast or a dialog whose button reruns the same
 * method with the same argument. The two methods can run independently, and cancelBiz stops both.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.bean.TeamMemberRoleBean;
import com.obnotor.golf.ballteam.presenter.TeamPersonPermissionPresenter;
import com.obnotor.golf.ballteam.view.TeamPersonPermissionView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.List;
import java.util.Map;

/**
 * Presenter that loads the team role list and commits role assignments. Each request keeps its own
 * network-unit field.
 */
public class TeamPersonPermissionPresenterImpl extends TeamPersonPermissionPresenter<TeamPersonPermissionView> {
    /**
     * Holds the role-list request. The commit request is kept in teamCommitNetUnit, so cancelBiz
     * reaches both.
     */
    BeanNetUnit teamListNetUnit;
    BeanNetUnit teamCommitNetUnit;

    /**
     * The map is passed to getSettingPermissionCommitList as is. The same map object is captured
     * for retries, so any change made to it after the first call is what a retry sends.
     */
    @Override
    public void getTeamShenFenCommitManagerData(Map<String, String> map) {
        teamCommitNetUnit = new BeanNetUnit<String>().setCall(TeamCallManager.getSettingPermissionCommitList(map))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // The String reply is not read; onCommitList only learns that the commit
                        // went through.
                        v.onCommitList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When both code and message are non-empty, msg is toasted and no retry is
                        // offered; for example, code "2001" with msg "role full" toasts "role
                        // full". If either is empty, getErrMsg builds the text for a dialog that
                        // resubmits the map.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        } else {
                            String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                            v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    getTeamShenFenCommitManagerData(map);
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
                        // No listener is given for the dialog's second slot, unlike the
                        // person-info presenter, which passes one that only dismisses.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamShenFenCommitManagerData(map);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors skip the toast check and always open the retry dialog.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamShenFenCommitManagerData(map);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void getTeamMemberShenFenListData() {
        // The method takes no arguments, so every retry requests the same role list again.
        teamListNetUnit = new BeanNetUnit<List<TeamMemberRoleBean>>().setCall(TeamCallManager.getTeamSettingPermissionManagerMember())
                .request(new NetBeanListener<List<TeamMemberRoleBean>>() {
                    @Override
                    public void onSuc(List<TeamMemberRoleBean> data) {
                        // The list is handed on unchanged, with no null or empty check here.
                        v.onListMember(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Same split as the commit: a toast when code and message are both
                        // present, otherwise a dialog whose retry reloads the role list.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast(msg);
                        } else {
                            String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                            v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    getTeamMemberShenFenListData();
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
                        // A retry from this dialog replaces teamListNetUnit but leaves any commit
                        // in teamCommitNetUnit untouched.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamMemberShenFenListData();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg,new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getTeamMemberShenFenListData();
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels both the role-list and the commit requests.
        cancelRequest(teamListNetUnit);
        cancelRequest(teamCommitNetUnit);
    }
}
