/*
 * Submits a team's pay password with a verification code, sends a verification code to a phone
 * number, and reloads the signed-in user's profile and address. Each method builds a BeanNetUnit
 * whose listener maps the network outcomes onto the view: progress on start and finish, a result
 * callback on success, and toasts, error layouts or retry dialogs on failure. All three methods
 * store their request in the one enterPayPasswordUnit field, so cancelBiz cancels only whichever
 * request was started last. Each retry handler calls the same method again with the arguments it
 * captured.
 */
package com.obnotor.golf.ballteam.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.TeamCallManager;
import com.obnotor.golf.ballteam.presenter.TeamEnterPayPasswordPresenter;
import com.obnotor.golf.ballteam.view.TeamEnterPaypasswordView;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * 球队账户 进入支付密码场景实现
 */
public class TeamEnterPayPasswordPresenterImpl extends
        TeamEnterPayPasswordPresenter<TeamEnterPaypasswordView> {

    /**
     * Overwritten by every call to any of the three request methods, so it holds only the latest
     * unit; an earlier unit is no longer reachable from cancelBiz.
     */
    private BeanNetUnit enterPayPasswordUnit;

    /**
     * The parameters are final because the anonymous retry listener captures them and resends
     * exactly the same teamId, password and code.
     */
    @Override
    public void teamBalanceEnterPayPasswordData(final String teamId, final String password, final String code) {
        enterPayPasswordUnit = new BeanNetUnit<CollectionBean>()
                .setCall(TeamCallManager.getTeamPaypasswordBalaceData(teamId, password, code))
                .request(new NetBeanListener<CollectionBean>() {

                    @Override
                    public void onSuc(CollectionBean bean) {
                        // The CollectionBean from the pay-password call is handed to the view
                        // unchanged.
                        v.onEnterPaypasswordSuc(bean);
                    }

                    @Override
                    public void onFail(String failCode, String failMsg) {
                        // Business failures are only toasted with the text from getErrMsg; unlike
                        // a network error, they offer no retry.
                        String errMsg = ObnoTorUtils.getErrMsg(failCode, failMsg);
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
                        // A network error shows the error layout, and its retry reissues the whole
                        // submission, so the progress callbacks run again.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                teamBalanceEnterPayPasswordData(teamId, password, code);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int sysCode, String sysMsg) {
                        // System errors are toasted like business failures, using the getErrMsg
                        // overload that takes an int code.
                        String errMsg = ObnoTorUtils.getErrMsg(sysCode, sysMsg);
                        v.toast(errMsg);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    @Override
    public void sendCode(final String phone) {
        // A null or empty phone stops here with a warning toast; no request starts and
        // enterPayPasswordUnit keeps its previous value.
        if (StringUtil.isEmpty(phone)) {
            v.toast(context.getString(R.string.user_reg_warn1));
            return;
        }
        enterPayPasswordUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getSendCodeCall(phone))
                .request(new NetBeanListener<RootResponseModel>() {
                    @Override
                    public void onSuc(RootResponseModel model) {
                        // Only the fact that the code was sent is passed on; the response model is
                        // not read.
                        v.onValidCodeSend();
                    }

                    @Override
                    public void onFail(String failCode, String failMsg) {
                        // Failure, network error and system error all show a dialog whose listener
                        // dismisses it and calls sendCode again with the same phone; the second
                        // listener argument is passed as null.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(failCode, failMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sendCode(phone);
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
                                sendCode(phone);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int sysCode, String sysMsg) {

                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(sysCode, sysMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                sendCode(phone);
                            }
                        }, null);

                    }
                });
    }

    @Override
    public void getUserInfo() {
        // The response is taken as a raw JSON string and parsed here, because it carries two
        // optional sections that are stored separately.
        enterPayPasswordUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserInfoCall())
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String json) {
                        // An empty or null body does nothing: nothing is stored and no toast is
                        // shown.
                        if (!StringUtil.isEmpty(json)) {
                            // Each section is applied only if its key is present; for example, a
                            // body with only mineVo updates the login user info and leaves the
                            // stored address unchanged.
                            JSONObject object = JSON.parseObject(json);
                            // 用户个人信息
                            if (object.containsKey("mineVo")) {
                                UserInfoBean bean = JSONUtil.jsonToObject(object.getString("mineVo"), UserInfoBean.class);
                                // The parsed profile is stored through the UserInfoManager
                                // singleton, with the presenter's context passed along.
                                UserInfoManager.sharedInstance().updateLoginUserInfo(context, bean);
                            }
                            // 用户地址信息
                            if (object.containsKey("addressVo")) {
                                AddressBean bean = JSONUtil.jsonToObject(object.getString("addressVo"), AddressBean.class);
                                UserInfoManager.sharedInstance().updateAddressInfo(context, bean);
                            }
                            // The success toast follows the stores and is shown even when neither
                            // key was present.
                            v.toast("成功");
                        }
                    }

                    @Override
                    public void onFail(String failCode, String failMsg) {
                        // When both the code and the message are non-empty, only a short toast is
                        // shown; if either is empty, a retry dialog with the getErrMsg text is
                        // shown instead.
                        if (!StringUtil.isEmpty(failCode) && !StringUtil.isEmpty(failMsg)) {
                            v.toast("更新用户信息失败");
                        } else {
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(failCode, failMsg), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getUserInfo();
                                }
                            }, null);
                        }
                    }

                    // Start and finish are left empty, so this request shows no progress
                    // indicator.
                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int sysCode, String sysMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(sysCode, sysMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit stored last, whichever of the three methods started it.
        cancelRequest(enterPayPasswordUnit);
    }
}
