/*
 * Sends three user requests (a profile refresh, a pay-password set and a pay-password check) and
 * passes each outcome to an EnterPaypasswordView. Each request is built from a UserCallManager
 * call, run through a new BeanNetUnit and answered by an anonymous NetBeanListener whose callbacks
 * drive the view's progress, error layouts and dialogs. All three store their unit in one shared
 * field, so cancelBiz cancels only the request started last. Retry handlers call the same method
 * again with the captured arguments, which creates a new unit and listener each time.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.EnterPayPasswordPresenter;
import com.obnotor.golf.mine.view.EnterPaypasswordView;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.CollectionBean;

public class EnterPayPasswordPresenterImpl extends EnterPayPasswordPresenter<EnterPaypasswordView> {
    /**
     * Each request method overwrites this field, so it holds only the latest request's unit, which
     * is the one cancelBiz cancels.
     */
    private BeanNetUnit enterPayPasswordUnit;
    @SuppressWarnings("unchecked")
    @Override
    public void getUserInfo() {
        // Runs silently: onLoadStart and onLoadFinished are empty, so no progress indicator
        // appears during this refresh.
        enterPayPasswordUnit = new BeanNetUnit().setCall(UserCallManager.getUserInfoCall()).request(new NetBeanListener<String>() {

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onSuc(String data) {
                // The body arrives as a raw JSON string. An empty body skips all parsing, and the
                // view is never told through onUserInfo.
                if (!StringUtil.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    // Each of the two keys is optional and handled on its own. A response with
                    // only addressVo still updates the address and leaves the stored user info as
                    // it was.
                    if (jsonObject.containsKey("mineVo")) {
                        UserInfoBean userInfoBean = JSONUtil.jsonToObject(jsonObject.getString("mineVo"), UserInfoBean.class);
                        UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfoBean);
                    }
                    if (jsonObject.containsKey("addressVo")) {
                        AddressBean addressBean = JSONUtil.jsonToObject(jsonObject.getString("addressVo"), AddressBean.class);
                        UserInfoManager.sharedInstance().updateAddressInfo(context, addressBean);
                    }

                    // Called whenever the body is non-empty, even when neither key was present and
                    // nothing was stored.
                    v.onUserInfo();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // A server answer carrying both a code and a message ends in a short toast with no
                // retry. If either one is empty, a system-error dialog opens instead, and its
                // handler dismisses it and calls getUserInfo again.
                if (!StringUtil.isEmpty(code) && !StringUtil.isEmpty(msg)) {
                    v.toast("更新用户信息失败");
                } else {
                    v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getUserInfo();
                        }
                    }, null);
                }

            }

            @Override
            public void onNetErr() {
                // The handler dismisses the dialog before restarting the request. A retry that
                // fails again opens a new dialog, and the second listener argument is passed as
                // null.
                v.dialogShowNetError(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getUserInfo();
                    }
                }, null);
            }

            @Override
            public void onSysErr(int code, String msg) {
                v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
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
    public void balanceEnterPayPasswordData(String type,String oldpwd,String newpwd, String timeStamp, String token) {
        // The response is mapped to a CollectionBean, which the success path hands to the view
        // before showing a confirmation toast. Every failure kind shows a full error layout rather
        // than a dialog, and its retry resends the same type, passwords, timestamp and token.
        enterPayPasswordUnit = new BeanNetUnit().setCall(UserCallManager.getenterPaypasswordBalaceData(type,oldpwd,newpwd, timeStamp, token)).request(new NetBeanListener<CollectionBean>() {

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
                v.onEnterPaypasswordSuc(bean);
                v.toast("设置密码成功");
            }

            @Override
            public void onFail(String code, String msg) {
                String errMsg= ObnoTorUtils.getErrMsg(code,msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceEnterPayPasswordData(type,oldpwd,newpwd, timeStamp, token);
                    }
                });
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceEnterPayPasswordData(type,oldpwd,newpwd, timeStamp, token);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {

                String errMsg= ObnoTorUtils.getErrMsg(code,msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        balanceEnterPayPasswordData(type,oldpwd,newpwd, timeStamp, token);
                    }
                });
            }
        });

    }
    @Override
    public void getCheckPayPwd(String userId, String password, String unix, final String memberId) {
        // The check result arrives as a plain String and goes to onCheckPayPwd unchanged, so the
        // view decides how to read it. Failures behave as in balanceEnterPayPasswordData, with a
        // retry that repeats the check using the same user id, password, unix value and member id.
        enterPayPasswordUnit = new BeanNetUnit()
                .setCall(UserCallManager.getCheckPayPwdData( userId,  password,  unix,  memberId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onSuc(String result) {v.onCheckPayPwd(result);}

                    @Override
                    public void onFail(String code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getCheckPayPwd(userId, password, unix, memberId);
                    }
                });
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getCheckPayPwd(userId, password, unix, memberId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getCheckPayPwd(userId, password, unix, memberId);
                    }
                });
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the unit stored last. An earlier request whose unit was replaced in the
        // field is not cancelled here.
        cancelRequest(enterPayPasswordUnit);
    }
}
