/*
 * Loads a list of reason entries for a competition id and submits the chosen reason with order,
 * user and free-text values. Both requests go through the shared matchdetailNetUnit, so cancelBiz
 * cancels whichever was sent last. Loading failures open dialogs that retry with the same
 * competitionId or close the screen. Submitting handles failures more lightly: server failures
 * only toast and leave the screen open, and a network failure offers retry or close. A successful
 * submit toasts a fixed message and closes the screen.
 */
package com.obnotor.golf.match.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.match.MatchCallManager;
import com.obnotor.golf.match.bean.MatchWithdrawResonBean;
import com.obnotor.golf.match.presenter.MatchWithdrawResionPresenter;
import com.obnotor.golf.match.view.MatchWithdrawResionView;

import java.util.List;

public class MatchWithdrawResionPresenterImpl extends MatchWithdrawResionPresenter<MatchWithdrawResionView> {
    /**
     * Shared by both requests; each call overwrites it, so cancelBiz reaches only the latest one.
     */
    BeanNetUnit matchdetailNetUnit;
    @Override
    public void getMatchbackResionData(final String competitionId) {
        matchdetailNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchbackResionCall(competitionId)).request(new NetBeanListener<List<MatchWithdrawResonBean>>() {
            @Override
            public void onSuc(List<MatchWithdrawResonBean> list) {

                // Only null counts as no data. An empty list still reaches onMatchbackResionData,
                // so the view decides how to show zero entries.
                if (list == null) {
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getMatchbackResionData(competitionId);
                        }
                    });
                } else {
                    v.onMatchbackResionData(list);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Each loading failure opens a dialog. Its first button reloads with the same
                // competitionId, and its second closes the screen.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.dialogShowSystemError(errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchbackResionData(competitionId);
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
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchbackResionData(competitionId);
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
                        getMatchbackResionData(competitionId);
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
    public void getMatchResionCommitData(final String orderId, final String userId, final String reasonId, final String other) {
        matchdetailNetUnit = new BeanNetUnit<>().setCall(MatchCallManager.getMatchbackResionCommitCall(orderId, userId, reasonId, other)).request(new NetBeanListener<String>() {

            @Override
            public void onSuc(String s) {
                // The response string is not read; any success shows the fixed toast and then
                // closes the screen.
                v.toast("提交成功");
                v.baseFinish();
            }

            @Override
            public void onFail(String code, String msg) {
                // A rejected submission is only toasted, with no dialog or retry, so the screen
                // stays open and the user can submit again.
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
                // Only a network failure offers a retry, which resends the same four values; the
                // other button closes the screen without submitting.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getMatchResionCommitData(orderId, userId, reasonId, other);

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
                // Same toast-only handling as onFail, but with an int code.
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(errMsg);
            }
        });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(matchdetailNetUnit);
    }
}
