/*
 * Sends the payment screen's server requests and routes each outcome to the PayView. Each public
 * method builds a BeanNetUnit around a call from OrderCallManager, UserCallManager or
 * TeamCallManager, starts it at once, and maps the listener callbacks to view calls. Success
 * forwards the result or bean. Failures become toasts, dialogs or error layouts, chosen per
 * method. All methods store their unit in the one payUnit field, which cancelBiz cancels. Retry
 * handlers call the same method again with its captured final arguments, so each retry is a fresh
 * request that replaces payUnit.
 */
package com.obnotor.golf.order.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.order.OrderCallManager;
import com.obnotor.golf.order.presenter.PayPresenter;
import com.obnotor.golf.order.view.PayView;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * The view v and context used in every callback below come from the PayPresenter base class.
 */
public class PayPresenterImpl extends PayPresenter<PayView> {
    /**
     * Holds the request started most recently by any method here. Each method overwrites it, so an
     * earlier request that is still running is no longer referenced here and cancelBiz cannot
     * reach it.
     */
    private BeanNetUnit payUnit;

    @Override
    public void cancelBiz() {
        // Cancels only the unit payUnit points to now, which is the last request started by any
        // method of this presenter.
        cancelRequest(payUnit);
    }

    @Override
    public void initPay(final String orderId, final String chanel) {
        // Requests the payment info for an order through the given channel. orderId and chanel are
        // final so the retry listeners below can capture them and reissue the same call.
        payUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.getPayInfoCall(orderId, chanel))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // An empty body is dropped silently: neither the view's success callback
                        // nor the warning toast runs.
                        if (!StringUtil.isEmpty(result)) {
                            // The fastjson parse serves only as a check and its result is
                            // discarded. Only when it yields an object does the raw string go to
                            // onPayInfoSuc; a null parse result shows the pay_warn1 string
                            // instead.
                            if (JSON.parseObject(result)!= null) {
                                v.onPayInfoSuc(result);
                            } else {
                                v.toast(context.getString(R.string.pay_warn1));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Server failures are mapped to display text by ObnoTorUtils.getErrMsg and
                        // shown in a system-error dialog. Its first listener closes the dialog and
                        // reissues initPay with the same orderId and chanel; the second listener
                        // is null.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A retry is a brand-new request that replaces payUnit, and
                                // nothing limits how many times the user can retry.
                                initPay(orderId, chanel);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // showProgress and hideProgress bracket the request here. teambalanceData
                        // leaves these callbacks empty, so its request runs without a progress
                        // indicator.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network failures get their own dialog with no message text. Retrying
                        // works the same way as for server failures.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initPay(orderId, chanel);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // onSysErr delivers the code as an int rather than a String, but the
                        // handling mirrors onFail: mapped text in a system-error dialog with a
                        // retry.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initPay(orderId, chanel);
                            }
                        }, null);
                    }
                });

    }

    @Override
    public void initSufPay(final String orderId) {
        // Same flow as initPay, but the call comes from getPaySufInfoCall and takes no channel.
        // Success is delivered to onPayInfoSucess rather than onPayInfoSuc.
        payUnit = new BeanNetUnit<String>()
                .setCall(OrderCallManager.getPaySufInfoCall(orderId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        // As in initPay, an empty body produces no callback, and a body whose
                        // fastjson parse is null gets the pay_warn1 toast.
                        if (!StringUtil.isEmpty(result)) {
                            if (JSON.parseObject(result) != null) {
                                v.onPayInfoSucess(result);
                            } else {
                                v.toast(context.getString(R.string.pay_warn1));
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retry reissues initSufPay with the captured orderId, replacing
                                // payUnit.
                                initSufPay(orderId);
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
                                initSufPay(orderId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initSufPay(orderId);
                            }
                        }, null);
                    }
                });
    }


    @Override
    public void getCheckPayPwd(final String userId, final String password, final String unix, final String memberId) {
        // Sends the user id, password, unix value and member id to the pay-password check. The
        // result string goes to onCheckPayPwd without any emptiness or JSON check, so the view
        // receives whatever the server returns.
        payUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getCheckPayPwdData(userId, password, unix, memberId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.onCheckPayPwd(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Server failures here are only toasted with no retry, so the user has to
                        // submit the password again.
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
                        // A network failure shows the ThrowLayout error layout. Its retry listener
                        // resends the same values captured in the final parameters.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry resends all four captured arguments unchanged, including
                                // unix.
                                getCheckPayPwd(userId, password, unix, memberId);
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
        // Team variant of getCheckPayPwd: the call comes from TeamCallManager and also carries
        // teamId. Success goes to the same onCheckPayPwd, so the view cannot tell from the
        // callback which check answered.
        payUnit = new BeanNetUnit<String>()
                .setCall(TeamCallManager.getCheckPayPwdData(userId, password, unix, memberId, teamId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.onCheckPayPwd(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Error handling matches getCheckPayPwd: a toast for server and system
                        // errors, and the error layout with retry for network errors.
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
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCheckPayTeamPwd(userId, password, unix, memberId, teamId);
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
    public void balanceData() {
        // Loads a balance as a CollectionBean from UserCallManager.getBalaceData and passes it to
        // onBalanceSuc. The method takes no arguments.
        payUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getBalaceData())
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onBalanceSuc(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Unlike the other methods, both server and system errors here use the
                        // error layout with a retry listener rather than a toast or dialog. Each
                        // retry calls balanceData again.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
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
    public void  teambalanceData(final String orderId) {
        // Fetches a team balance for the given order through
        // UserCallManager.getPersonTeamBalanceCall and passes the bean to onteamBalance.
        payUnit = new BeanNetUnit<CollectionBean>()
                .setCall(UserCallManager.getPersonTeamBalanceCall(orderId))
                .request(new NetBeanListener<CollectionBean>() {
                    // Both load callbacks are empty, so this request neither shows nor hides a
                    // progress indicator.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onteamBalance(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The branch depends on what the failure carries. When both code and msg
                        // are non-empty, a fixed toast text is shown and no retry is offered. When
                        // either is empty, getErrMsg builds the text and a dialog offers a retry.
                        // For example, code "500" with msg "x" gives the toast, while code "500"
                        // with an empty msg gives the dialog.
                        if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                            v.toast("更新用户信息失败");
                        } else {
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    teambalanceData(orderId);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onNetErr() {
                        // Network and system errors both offer a retry dialog that calls
                        // teambalanceData again with the same orderId.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                teambalanceData(orderId);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                teambalanceData(orderId);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void getTeamPasswordData( final String teamId) {
        // Requests a team's password setting by teamId and passes the bean to onTeamsetpwdData.
        // Server and system errors are only toasted, while network errors get a retry dialog.
        payUnit = new BeanNetUnit<CollectionBean>()
                .setCall(TeamCallManager.getTeamSettingpwdCall(teamId))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.onTeamsetpwdData(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getTeamPasswordData(teamId);
                            }
                        }, new DialogInterface.OnClickListener() {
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
    public void isBalanceAvailable(final String orderId) {
        // Asks whether balance can be used for the given order. The raw result string goes to the
        // view's isBalanceAvailable, which shares this method's name but is the view callback, not
        // a recursive call.
        payUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.isBalanceAvailable(orderId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String result) {
                        v.isBalanceAvailable(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        // Server and system errors are only toasted. Network errors show the error
                        // layout with a retry.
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
                                // Unqualified, this calls the presenter's own method and reissues
                                // the request. The view method of the same name is only reached
                                // through v.
                                isBalanceAvailable(orderId);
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
}
