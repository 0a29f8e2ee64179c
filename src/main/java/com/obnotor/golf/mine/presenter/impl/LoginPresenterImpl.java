/*
 * Runs the account network requests for sign-in and onboarding and hands each result or error to
 * v. The requests cover password and typed login, the profile fetch, SMS codes, password setup,
 * code checks, phone binding and change, user type, profile setup, and the city list. Each request
 * method builds a BeanNetUnit from a UserCallManager or CourseCallManager call, attaches a
 * NetBeanListener and stores the unit in loginUnit, which cancelBiz cancels. Retry buttons call
 * the same method again with the captured arguments. A successful loginByType stores its result in
 * fields and then calls getUserInfo, which reads those fields when it calls v.loginSuc.
 */
package com.obnotor.golf.mine.presenter.impl;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.mine.presenter.LoginPresenter;
import com.obnotor.golf.mine.view.LoginView;
import com.obnotor.golf.shop.bean.AddressBean;

/**
 * Retries come from the listener callbacks. A dialog or layout retry re-enters the same public
 * method, which builds a new unit and overwrites loginUnit.
 */
public class LoginPresenterImpl extends LoginPresenter<LoginView> {
    /**
     * Holds only the most recently started request. Starting any request replaces it, so cancelBiz
     * can cancel only the latest unit and not earlier ones still in flight.
     */
    private BeanNetUnit loginUnit;
    /**
     * Set from the userName argument of a successful loginByType and read later by getUserInfo for
     * v.loginSuc. It stays null until a loginByType success happens on this instance.
     */
    String userName111;
    /**
     * Set by a successful loginByType before getUserInfo runs. getUserInfo passes it to
     * v.loginSuc, so a getUserInfo call with no earlier loginByType success passes null.
     */
    LoginBean loginBean;


    /**
     * The result is a UserLoginBean saved through UserManager, with no profile fetch afterwards.
     * The failure callbacks hide progress, but success never calls v.hideProgress here.
     */
    @Override
    public void loginByPassword(final boolean autologin, final String userName, final String pwd,final  String loginType,final  String openid) {
        // Empty-field checks run only when loginType is "1". Other types, such as openid-based
        // ones, go straight to the request even with an empty userName or pwd. loginType must not
        // be null, because equals is called on it.
        if(loginType.equals("1")){
            if(StringUtil.isEmpty(userName)){
                v.toast(context.getString(R.string.user_login_warn1));
                return;
            }
            if(StringUtil.isEmpty(pwd)){
                v.toast(context.getString(R.string.user_login_warn2));
                return;
            }
        }
        // loginUnit is assigned before any callback can fire, so a cancelBiz call during the
        // request targets this unit.
        loginUnit = new BeanNetUnit<UserLoginBean>()
                .setCall(UserCallManager.getLoginCall(userName, pwd,loginType,openid))
                .request(new NetBeanListener<UserLoginBean>() {

                    @Override
                    public void onSuc(UserLoginBean userLoginBean) {
                        // A null body skips all storage, the broadcast and the saved account, and
                        // produces no message at all.
                        if (userLoginBean != null) {
                            UserManager.sharedInstance().updateLoginUser(context, userLoginBean);
                            UserManager.sharedInstance().setAutoLogin(context, autologin);
                            // The broadcast is posted only after the login user and the auto-login
                            // flag are stored, so listeners that react to it can read the new
                            // user.
                            EventBusUtil.post(new EventNoticeBean(16388));
                            // The typed userName is saved under "Account" in the default
                            // preferences. apply writes it asynchronously, and the password is not
                            // saved here.
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("Account", userName );
                            editor.apply();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // A toast is used only when both errCode and errMsg are non-empty. If
                        // either is empty, for example errCode "X" with errMsg "",
                        // ObnoTorUtils.getErrMsg builds the text and a retry dialog is shown
                        // instead.
                        if(!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)){
                            v.hideProgress();
                            v.toast(errMsg);
                        }else{
                            // As in the other failure paths, progress is hidden before the dialog.
                            v.hideProgress();
                            // The retry button repeats the whole password login with the same five
                            // captured arguments, including the earlier empty-field checks.
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg),new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loginByPassword(autologin,userName,pwd,loginType,openid);
                                }
                            },null);
                        }
                    }

                    // After a network failure, progress is hidden and the net-error dialog offers
                    // the same full retry. The second listener argument is passed as null.
                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loginByPassword(autologin,userName, pwd,loginType,openid);
                            }
                        },null);
                    }

                    // code and msg are turned into dialog text by ObnoTorUtils.getErrMsg. The
                    // retry repeats the login with the original arguments.
                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loginByPassword(autologin,userName, pwd,loginType,openid);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    // Left empty on purpose in effect: progress is not hidden here, so only the
                    // failure callbacks clear it.
                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Unlike loginByPassword, this method does no input checks. Its server result is a LoginBean
     * that carries a state, a user object and auth data, and a non-null success always continues
     * into getUserInfo.
     */
    @Override
    public void loginByType(final boolean autologin, final String userName, final String pwd, final  String loginType, final String openid, final String code, final  String belong, final  String sex, final  String headimgurl,final  String nickname) {
        // All ten arguments go unchanged to UserCallManager.getNewLogin. The listener captures
        // them so that each retry sends an identical request.
        loginUnit = new BeanNetUnit<LoginBean>()
                .setCall(UserCallManager.getNewLogin(userName, pwd,loginType,openid,code,belong,sex,headimgurl,nickname))
                .request(new NetBeanListener<LoginBean>() {

                    @Override
                    public void onSuc(LoginBean loginBean1) {
                        if (loginBean1 != null) {

                            // Both fields are written before the state check, so getUserInfo
                            // receives them even when storage is skipped for state 2.
                            userName111=userName;
                            loginBean=loginBean1;

                            // When state is not 2, the user and auth are stored, auto-login is
                            // set, the broadcast is posted and the chat client is logged in. The
                            // chat account name is the user id plus 10000 as a decimal string, so
                            // id 42 gives "10042". With state 2 none of this happens, yet
                            // getUserInfo still runs.
                            if(loginBean1.getState() !=2){
                                UserManager.sharedInstance().updateLoginUser(context, loginBean1.getUserVo());
                                UserManager.sharedInstance().updateAuthLoginUser(context, loginBean1.getAuth());
                                //设置自动登陆
                                UserManager.sharedInstance().setAutoLogin(context, autologin);
                                //应用登陆成功广播
                                EventBusUtil.post(new EventNoticeBean(16388));
                                //登陆激光账户
                                JMessageClient.login(""+(Integer.valueOf(loginBean1.getUserVo().getUserId())+10000), "<JMESSAGE_PASSWORD>", new BasicCallback() {
                                    // The chat login result arrives here. A non-zero resultCode is
                                    // only logged, so a chat failure neither stops the app login
                                    // nor reaches v.
                                    @Override
                                    public void gotResult(int resultCode, String responseMessage) {
                                        if (resultCode != 0){
                                            Log.e("homeActivity","登陆失败"+responseMessage);
                                        }
                                    }
                                });
                            }

                            // getUserInfo is called for any non-null result, whatever the state.
                            // The sign-in shown to v finishes only when that second request
                            // succeeds with a non-empty body.
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // This follows the same toast-or-dialog rule as loginByPassword: a toast
                        // when both errCode and errMsg are non-empty, otherwise a retry dialog.
                        if(!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)){
                            v.hideProgress();
                            v.toast(errMsg);
                        }else{
                            v.hideProgress();
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg),new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The retry resends the full typed login with all ten captured
                                    // values, including code, rather than only fetching the
                                    // profile.
                                    loginByType(autologin,userName,pwd,loginType,openid,code,belong,sex,headimgurl,nickname);
                                }
                            },null);
                        }
                    }

                    // After a network failure, progress is hidden and the net-error dialog repeats
                    // the typed login with the same arguments.
                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loginByType(autologin,userName,pwd,loginType,openid,code,belong,sex,headimgurl,nickname);
                            }
                        },null);
                    }

                    // The parameter is named errorCode so it does not shadow the captured code
                    // argument, which the retry below still needs.
                    @Override
                    public void onSysErr(int errorCode, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errorCode,msg),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                loginByType(autologin,userName,pwd,loginType,openid,code,belong,sex,headimgurl,nickname);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        // As in loginByPassword, progress stays up after success. getUserInfo hides
                        // it only on failure, so after success v.loginSuc is where it ends.
                        v.showProgress();
                    }

                    // Empty, so progress is left for getUserInfo or a failure callback to clear.
                    @Override
                    public void onLoadFinished() {
                    }
                });
    }

    /**
     * The response arrives as a raw JSON string and is parsed here, not mapped to a bean. On
     * success it feeds UserInfoManager and then calls v.loginSuc with the fields set by
     * loginByType. This method never shows progress itself.
     */
    @Override
    public void getUserInfo() {
        loginUnit = new BeanNetUnit<String>()
                .setCall(UserCallManager.getUserInfoCall())
                .request(new NetBeanListener<String>() {

                    @Override
                    public void onSuc(String json) {
                        // The full response body is written to the error log under the tag "mine"
                        // before it is checked.
                        Log.e("mine","json = "+json);
                        // An empty or null body does nothing: no profile is stored, v.loginSuc is
                        // not called and progress is not hidden.
                        if (!StringUtil.isEmpty(json)) {
                            // fastjson parses the body into a JSONObject so the two sections can
                            // be checked for separately.
                            JSONObject jsonObject = JSON.parseObject(json);
                            Log.e("mine", "json1 = "+jsonObject.toJSONString());
                            // The "mineVo" section is optional. When it is present, its JSON text
                            // is turned into a UserInfoBean and stored. When it is absent, the
                            // stored profile is left as it was.
                            if (jsonObject.containsKey("mineVo")) {
                                UserInfoBean userInfoBean = JSONUtil.jsonToObject(jsonObject.getString("mineVo"), UserInfoBean.class);
                                UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfoBean);
                            }
                            // The "addressVo" section is also optional. When present, it becomes
                            // an AddressBean saved through UserInfoManager, independently of
                            // "mineVo".
                            if (jsonObject.containsKey("addressVo")) {
                                AddressBean addressVo = JSONUtil.jsonToObject(jsonObject.getString("addressVo"), AddressBean.class);
                                UserInfoManager.sharedInstance().updateAddressInfo(context, addressVo);
                            }
                            // This is reached for any non-empty body, even one with neither key,
                            // and it passes the loginBean and userName111 values from the last
                            // loginByType success.
                            v.loginSuc(loginBean,userName111);
                        }
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // Progress is hidden before either branch, so the toast path and the
                        // dialog path both leave it cleared.
                        v.hideProgress();
                        // When the server gives both a code and a message, its message is shown
                        // as a toast. Otherwise a dialog offers a retry of the profile fetch
                        // only, not of the login.
                        if(!StringUtil.isEmpty(errCode) && !StringUtil.isEmpty(errMsg)){
                            v.toast(errMsg);
                        }else{
                            v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg),new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getUserInfo();
                                }
                            },null);
                        }
                    }

                    // After a network failure, the dialog's retry calls getUserInfo again without
                    // repeating the login.
                    @Override
                    public void onNetErr() {
                        v.hideProgress();
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        },null);
                    }

                    // A system error produces dialog text from ObnoTorUtils.getErrMsg. The retry
                    // again repeats only the profile fetch.
                    @Override
                    public void onSysErr(int code, String msg) {
                        v.hideProgress();
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getUserInfo();
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }
                });
    }

    /**
     * An SMS code is requested for phone, and the server response is passed unchanged to
     * v.onValidCodeSend. Progress is shown on start and hidden in onLoadFinished, not in the
     * failure callbacks.
     */
    @Override
    public void getCode(final String phone){
        // An empty phone triggers a toast and returns before any request, so loginUnit keeps its
        // previous unit.
        if(StringUtil.isEmpty(phone)){
            v.toast(context.getString(R.string.user_reg_warn1));
            return;
        }
        // From here on the request is built. The retry dialogs below call getCode(phone) again, so
        // the empty-phone check runs again on each retry.
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.getSendCodeCall(phone))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        // The response is passed to v without its contents being checked, so v
                        // decides whether the send succeeded.
                        v.onValidCodeSend(model);
                    }

                    // Unlike the login methods, a server failure always opens the system-error
                    // dialog with a retry, even when errMsg is non-empty.
                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCode(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCode(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getCode(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    // Progress is hidden here rather than in the failure callbacks, which do not
                    // touch it.
                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * Both arguments go to UserCallManager.initPwd, and the response is passed to v.initPwdResult.
     * The three failure callbacks each offer a retry with the same values.
     */
    @Override
    public void initPwd(final String exclusiveNo, final String userPwd){
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.initPwd(exclusiveNo,userPwd))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        // The model goes to v without being checked, so any success flag inside it
                        // is v's to read.
                        v.initPwdResult(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initPwd(exclusiveNo,userPwd);
                            }
                        },null);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initPwd(exclusiveNo,userPwd);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initPwd(exclusiveNo,userPwd);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * phone and code are sent to the server for checking. Progress follows the same show-on-start,
     * hide-on-finish pattern as getCode, and every failure offers a retry dialog.
     */
    @Override
    public void validateCode(final String phone, final String code){
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.validateCode(phone,code))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        // This method shares v.onValidCommitCode with changePhone, chooseType and
                        // both initUserInfo overloads, so that view method receives responses from
                        // all five requests.
                        v.onValidCommitCode(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                validateCode(phone,code);
                            }
                        },null);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                validateCode(phone,code);
                            }
                        },null);
                    }

                    // errorCode is the server's code and must not be confused with the captured
                    // code, which the retry resends.
                    @Override
                    public void onSysErr(int errorCode, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errorCode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                validateCode(phone,code);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * Only phone goes to UserCallManager.wxBind. The response is passed to v.wxBind, and each
     * failure opens a retry dialog.
     */
    @Override
    public void wxBind(final String phone) {
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.wxBind(phone))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        // checkPhone also delivers its success here, so v.wxBind receives
                        // responses from both requests.
                        v.wxBind(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode,errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                wxBind(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                wxBind(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                wxBind(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * The phone check reports success through v.wxBind. A server failure is shown only as a toast,
     * while network and system errors get retry dialogs.
     */
    @Override
    public void checkPhone(final String phone) {
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.checkPhone(phone))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.wxBind(model);
                    }

                    // There is no dialog and no retry. errMsg is passed straight to v.toast, even
                    // when it is empty, and progress is left to onLoadFinished.
                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkPhone(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                checkPhone(phone);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * The new phone and its code go to UserCallManager.changePhone. A server failure is shown as a
     * toast, and network or system errors offer a retry with the same two values.
     */
    @Override
    public void changePhone(final String newPhone, final String code){
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.changePhone(newPhone,code))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        // The success response goes to v.onValidCommitCode, the same method used
                        // by validateCode.
                        v.onValidCommitCode(model);
                    }

                    // The server message is shown as is, with no ObnoTorUtils.getErrMsg fallback
                    // text.
                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                changePhone(newPhone,code);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int errorCode, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errorCode,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                changePhone(newPhone,code);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * userType goes to UserCallManager.chooseType. This method uses the same callbacks as
     * changePhone: success to onValidCommitCode, a toast on server failure, and retry dialogs
     * otherwise.
     */
    @Override
    public void chooseType(final String userType) {
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.chooseType(userType))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.onValidCommitCode(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                chooseType(userType);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                chooseType(userType);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * This overload sends only the avatar. Its callbacks match the four-argument overload, and
     * each retry calls this one-argument form again.
     */
    @Override
    public void initUserInfo(final String avatar) {
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.initUserInfo(avatar))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.onValidCommitCode(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initUserInfo(avatar);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initUserInfo(avatar);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * Sends belong, gender, nickname and avatar together. Each retry resends all four captured
     * values through this same overload, not the one-argument one.
     */
    @Override
    public void initUserInfo(final String belong, final String gender, final String nickname, final String avatar) {
        loginUnit = new BeanNetUnit<RootResponseModel>()
                .setCall(UserCallManager.initUserInfo(belong,gender,nickname,avatar))
                .request(new NetBeanListener<RootResponseModel>() {

                    @Override
                    public void onSuc(RootResponseModel model) {
                        v.onValidCommitCode(model);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        v.toast(errMsg);
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initUserInfo(belong,gender,nickname,avatar);
                            }
                        },null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code,msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                initUserInfo(belong,gender,nickname,avatar);
                            }
                        },null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }
                });
    }

    /**
     * The city list comes from CourseCallManager, not UserCallManager. Errors use layout methods
     * with ThrowLayout retry listeners instead of dialogs, and progress is shown on start and
     * hidden on finish.
     */
    @Override
    public void getAddressThree() {
        loginUnit = new BeanNetUnit<CityListResponseBean>()
                .setCall(CourseCallManager.getCityList())
                .request(new NetBeanListener<CityListResponseBean>() {
                    @Override
                    public void onSuc(CityListResponseBean bean) {
                        // The bean is passed to v.onCityList unchecked, and a null bean is not
                        // filtered out.
                        v.onCityList(bean);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // A network failure shows v.showNetErrorLayout. Its onRetry calls
                    // getAddressThree again, which replaces loginUnit.
                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }

                    // The error text comes from ObnoTorUtils.getErrMsg(code, msg) and is shown in
                    // the system-error layout with the same retry as the network case.
                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressThree();
                            }
                        });
                    }

                    // A server failure shows the system-error layout with a retry, and progress is
                    // still hidden by onLoadFinished.
                    @Override
                    public void onFail(String errCode, String errMsg) {
                        // The errMsg parameter is reassigned to the text from
                        // ObnoTorUtils.getErrMsg(errCode, errMsg), which the layout below then
                        // displays.
                        errMsg = ObnoTorUtils.getErrMsg(errCode, errMsg);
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
     * Only the unit held in loginUnit is cancelled, which is the last request started by any
     * method here. Earlier units that are still running are not cancelled.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(loginUnit);
    }

}
