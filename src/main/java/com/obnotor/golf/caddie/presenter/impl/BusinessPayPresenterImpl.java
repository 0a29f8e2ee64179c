/*
 * Sends payment-related requests through UserCallManager and TeamCallManager and relays each
 * result to a BusinessPayView. Each of the six methods builds a BeanNetUnit, stores it in one
 * shared field, and attaches a listener that shows progress while loading, passes success data to
 * a view callback and reports failures. Failure handling differs per method: some show a toast,
 * some a full error layout with retry. Network errors lead either to a retry dialog or to a retry
 * layout. Retries call the same method with the same captured arguments.
 */
package com.obnotor.golf.caddie.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.caddie.presenter.BusinessPayPresenter;
import com.obnotor.golf.caddie.view.BusinessPayView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.shop.bean.CollectionBean;

public class BusinessPayPresenterImpl extends BusinessPayPresenter<BusinessPayView>{
    /**
     * All six requests reuse this field, and each assignment replaces the earlier reference
     * without passing it to cancelRequest, so an earlier request is no longer reachable from
     * cancelBiz.
     */
    private BeanNetUnit balanceRechargeUnit;
    @Override
    public void getBusinessPayData(final String channel, final String description, final String money, final String type, final String recipient, final String hopeId, final String ticketId, final String oldMoney, final String payteamId, final String remark, final String inviterId) {
        // All eleven arguments are passed in order to UserCallManager.getBusinessPayData, and the
        // response arrives as a String.
        balanceRechargeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getBusinessPayData(channel,description,money,type,recipient,hopeId,ticketId,oldMoney,payteamId,remark,inviterId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String t) {
                        v.onBusinessPaySuc(t);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        // For error code -111444 the code string itself is sent to
                        // onBusinessPaySuc as if it were a result, so the view must tell it apart
                        // from a normal payment response. Any other code only shows errMsg as a
                        // toast, so this request never shows an error layout.
                        if (errCode.equals("-111444")){
                            v.onBusinessPaySuc(errCode);
                        }else {
                            v.toast(errMsg);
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
                        // A network error opens a dialog rather than a layout. Its first listener
                        // dismisses the dialog and resends the whole payment with the same eleven
                        // arguments, and null is passed as the second listener.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                getBusinessPayData(channel,description,money,type,recipient,hopeId,ticketId,oldMoney,payteamId,remark,inviterId);
                            }
                        },null);
                    }

                    // System errors only toast here; unlike a network error there is no retry, so
                    // the user must start the payment again.
                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }
                });
    }
    @Override
    public void getCheckPayPwd(final String userId, final String password, final String unix, final String memberId) {
        // userId, password, unix and memberId are passed unchanged to
        // UserCallManager.getCheckPayPwdData.
        balanceRechargeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCheckPayPwdData(userId,password,unix,memberId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String t) {
                        // onCheckPayPwd is also the success callback of the team password check,
                        // so the view gets one result path for both checks.
                        v.onCheckPayPwd(t);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        // A failed personal check shows the system error layout, whose retry
                        // resubmits the same password; the team check toasts instead.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCheckPayPwd(userId,password,unix,memberId);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCheckPayPwd(userId,password,unix,memberId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCheckPayPwd(userId,password,unix,memberId);
                            }
                        });
                    }
                });
    }
    @Override
    public void balanceData() {
        // Takes no arguments, so every retry below simply calls balanceData again.
        balanceRechargeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getBalaceData())
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean t) {
                        v.onBalanceSuc(t);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
                        // Each failure kind of this request (fail, system or network error) ends
                        // in an error layout whose retry re-runs balanceData.
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceData();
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceData();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceData();
                            }
                        });
                    }
                });
    }

    @Override
    public void getTeamPasswordData(final String teamId) {
        // The CollectionBean returned by TeamCallManager.getTeamSettingpwdCall for teamId is
        // passed to onTeamsetpwdData.
        balanceRechargeUnit = new BeanNetUnit<CollectionBean>()
                .setCall(TeamCallManager.getTeamSettingpwdCall(teamId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean t) {
                        v.onTeamsetpwdData(t);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        // Fail and system errors only toast the message from getErrMsg, with no
                        // retry.
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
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
                        // The dialog gets two listeners here: the first dismisses it and requests
                        // again for the same teamId, the second only dismisses it.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getTeamPasswordData(teamId);
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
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

    @Override
    public void getCheckPayTeamPwd(final String userId, final String password, final String unix, final String memberId, final String teamId) {
        // The team check adds teamId to the four arguments of the personal check and goes through
        // TeamCallManager instead of UserCallManager.
        balanceRechargeUnit = new BeanNetUnit<String>()
                .setCall(TeamCallManager.getCheckPayPwdData(userId,password,unix,memberId,teamId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String t) {
                        v.onCheckPayPwd(t);
                    }

                    // A rejected team password is shown as a toast, leaving the screen in place.
                    @Override
                    public void onFail(String errCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Each retry builds a new unit that replaces the field again.
                                getCheckPayTeamPwd(userId,password,unix,memberId,teamId);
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

    @Override
    public void isBalanceAvailable(final String orderId, final String type) {
        // The String answer for orderId and type is passed to the view's isBalanceAvailable, which
        // shares this method's name.
        balanceRechargeUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.isBalanceAvailable(orderId,type))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String t) {
                        v.isBalanceAvailable(t);
                    }

                    @Override
                    public void onFail(String errCode, String msg) {
                        // Fail and system errors toast only; network errors show the retry layout.
                        String errMsg = ObnoTorUtils.getErrMsg(errCode, msg);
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                isBalanceAvailable(orderId,type);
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
    @Override
    public void cancelBiz() {
        // Cancels only the request started last by any of the six methods.
        cancelRequest(balanceRechargeUnit);

    }
}
