/*
 * Sends balance-recharge requests and passes each result to a BalanceRechargeView. Each of the
 * three request methods builds a BeanNetUnit from a UserCallManager call and registers a listener.
 * balanceRechargeData and newRecharge show and hide progress around the call and pass the server
 * string to the view on success. On failure they show an error layout whose retry calls the same
 * method again with the same arguments. Every request overwrites balanceRechargeUnit, which
 * cancelBiz hands to cancelRequest.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.util.Log;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.BalanceRechargePresenter;
import com.obnotor.golf.mine.view.BalanceRechargeView;

public class BalanceRechargePresenterImpl extends BalanceRechargePresenter<BalanceRechargeView> {

    /**
     * Holds only the most recent request, because each new call replaces the reference; cancelBiz
     * can therefore reach the latest request and no earlier one that may still be running.
     */
    private BeanNetUnit balanceRechargeUnit;

    /**
     * The parameters are final because the anonymous retry listeners capture them to send the
     * identical request again. A retry starts a fresh request and replaces balanceRechargeUnit.
     */
    @Override
    public void balanceRechargeData(final String channel, final String description,
                                    final String amount, final String subject,
                                    final String body, final String teamId, final String isCumulativeRecharge) {

        balanceRechargeUnit = new BeanNetUnit<String>().setCall(UserCallManager.getbalanceRechargeData
                (channel, description, amount, subject, body, teamId, isCumulativeRecharge))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String o) {
                        Log.e("log", "send = " + o);
                        // The raw response string is handed to the view unparsed.
                        v.onBalanceRechargeSuc(o);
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
                    public void onFail(String code, String dMsg) {
                        // Business failures carry a string code, so the String overload of
                        // getErrMsg builds the message; onSysErr below uses the int overload with
                        // the system code instead.
                        String errMsg = ObnoTorUtils.getErrMsg(code, dMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceRechargeData(channel, description, amount, subject, body, teamId, isCumulativeRecharge);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors get their own layout with no message text, but retry
                        // works the same way as for the other failures.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceRechargeData(channel, description, amount, subject, body, teamId, isCumulativeRecharge);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(sysCode, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                balanceRechargeData(channel, description, amount, subject, body, teamId, isCumulativeRecharge);
                            }
                        });
                    }
                });
    }


    /**
     * Differs from balanceRechargeData only by the extra activity argument passed to
     * UserCallManager.newRecharge and by reporting success through v.newRecharge; progress and
     * error handling are the same.
     */
    @Override
    public void newRecharge(final String channel, final String description,
                            final String amount, final String subject,
                            final String body, final String teamId,
                            final String activity, final String isCumulativeRecharge) {

        balanceRechargeUnit = new BeanNetUnit<String>().setCall(UserCallManager.newRecharge
                (channel, description, amount, subject, body, teamId, activity, isCumulativeRecharge))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String o) {
                        Log.e("log", "send = " + o);
                        v.newRecharge(o);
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
                    public void onFail(String code, String dMsg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, dMsg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                newRecharge(channel, description, amount, subject, body, teamId, activity, isCumulativeRecharge);
                            }
                        });
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                newRecharge(channel, description, amount, subject, body, teamId, activity, isCumulativeRecharge);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(sysCode, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                newRecharge(channel, description, amount, subject, body, teamId, activity, isCumulativeRecharge);
                            }
                        });
                    }
                });
    }


    /**
     * Reports a finished payment by id. Only success is logged; the load and failure callbacks are
     * empty, so the view shows no progress, error or retry for this request.
     */
    @Override
    public void paySuccess(String id) {

        balanceRechargeUnit = new BeanNetUnit<String>().setCall(UserCallManager.paySuccess(id))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String bean) {
                        Log.e("pay", "bean = " + bean);

                    }

                    @Override
                    public void onFail(String code, String dMsg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {

                    }
                });

    }

    /**
     * 取消业务
     */
    @Override
    public void cancelBiz() {
        // Cancels whichever of the three requests was started last, since all of them store their
        // unit in balanceRechargeUnit.
        cancelRequest(balanceRechargeUnit);
    }

}
