/*
 * Presenter for the user's own page. Each public method sends one request built by UserCallManager
 * through a new BeanNetUnit, then routes the listener callbacks to the view v, mostly passing the
 * success result straight through. The callbacks use the inherited v and context, so both must be
 * set before a request completes. Every request overwrites the shared mineUnit field, so cancelBiz
 * reaches only the request started last. Of these methods, only getUserInfo parses its payload and
 * writes state outside the view, into the UserInfoManager singleton.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.MinePresenter;
import com.obnotor.golf.mine.view.MineView;
import com.obnotor.golf.shop.bean.AddressBean;

public class MineImpl extends MinePresenter<MineView> {

    /**
     * Holds the unit of the most recent request from any method here; it is reassigned on each
     * call and read only by cancelBiz.
     */
    private BeanNetUnit mineUnit;

    @Override
    public void getTicketsMineData(String type) {
        // Tickets of the given type arrive as a page bean that is handed whole to ticketNumber;
        // the progress indicator is hidden on finish, but nothing here shows it on start.
        mineUnit = new BeanNetUnit<PageNBean<TicketsBean>>().setCall(UserCallManager.getTicketMineCall(type)).request(new NetBeanListener<PageNBean<TicketsBean>>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }

            @Override
            public void onSuc(PageNBean<TicketsBean> bean) {
                v.ticketNumber(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                // getErrMsg takes the string code here and the int code in onSysErr; in both cases
                // the view gets a toast, not a retry layout.
                String errMessage = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(errMessage);
            }

            @Override
            public void onNetErr() {
                v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int code, String msg) {
                String errMessage = ObnoTorUtils.getErrMsg(code, msg);
                v.toast(errMessage);
            }
        });
    }

    @Override
    public void getCommon() {
        // Failures of this request, and of userSign, logout and setting, are ignored, so the view
        // hears only of success.
        mineUnit = new BeanNetUnit<RootResponseModel>().setCall(UserCallManager.getCommon()).request(new NetBeanListener<RootResponseModel>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(RootResponseModel rootResponseModel) {
                v.getCommon(rootResponseModel);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }
        });
    }

    @Override
    public void userSign() {
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.userSign()).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(String s) {
                Log.e("sign","onSuc = "+s);
                // The raw server string is logged at error level, then handed to the view
                // unparsed.
                v.userSign(s);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }
        });
    }

    @Override
    public void getUserInfo() {
        // Requested as a raw string rather than a bean because the response holds two separate
        // objects, mineVo and addressVo, and each is mapped to its own bean below.
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.getUserInfoCall()).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onSuc(String s) {
                Log.e("mine","json = "+s);
                // An empty body ends here silently: nothing is parsed or stored, and the view gets
                // no success signal.
                if (!StringUtil.isEmpty(s)) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    Log.e("mine","json1 = "+jsonObject.toJSONString());


                    // Each key is optional and handled on its own; when a key is absent its update
                    // call is skipped, and a body with neither key still reports success.
                    if (jsonObject.containsKey("mineVo")){
                        UserInfoBean userInfoBean=JSONUtil.jsonToObject(jsonObject.getString("mineVo"),UserInfoBean.class);
                        UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfoBean);
                    }
                    if (jsonObject.containsKey("addressVo")){
                        AddressBean addressBean=JSONUtil.jsonToObject(jsonObject.getString("addressVo"),AddressBean.class);
                        UserInfoManager.sharedInstance().updateAddressInfo(context, addressBean);
                        Log.e("addressVo",JSONUtil.objectToJSON(addressBean));
                    }
                    // Reached only after both store calls, so the view reacts after
                    // UserInfoManager has been updated.
                    v.getUserInfo("success");
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure carrying both a code and a message gets only a fixed toast. If either
                // is empty, a system error dialog is shown instead; its positive button dismisses
                // it and calls getUserInfo again, and it has no negative action.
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
                // Retrying from the dialog starts a fresh request that replaces mineUnit; nothing
                // limits how many times the user can retry.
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
    public void logout() {
        // The logout result and all errors are discarded, and nothing local is cleared here.
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.logout()).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(String s) {

            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }
        });
    }

    @Override
    public void setting(String phone) {
        mineUnit = new BeanNetUnit<String>().setCall(UserCallManager.setting(phone)).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(String s) {
                // Only the success string from the setting call with this phone value reaches the
                // view.
                v.setting(s);
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }
        });
    }

    @Override
    public void cancelBiz() {
        // Only the last request assigned to mineUnit is passed to cancelRequest.
        cancelRequest(mineUnit);
    }
}
