/*
 * Logs a user in either by phone and password or through WeChat authorization via ShareSDK, then
 * signs into the IM service and registers the user with MobPush. onCreate registers
 * mSDKNotifyReceiver for the IM connect broadcast. loginSuc stores the account, sets RESULT_OK and
 * starts the IM login, and the receiver closes the screen once the connect result arrives, showing
 * any promo dialog passed back from registration. ShareSDK callbacks are turned into messages on a
 * main-looper handler and handled in handleMessage. A shared-preference flag, Login_Activity, is
 * true while the screen is open and is cleared in finish.
 */
package com.obnotor.golf.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.solrenor.imlib.manager.IMLibHelper;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.launch.activity.DialogActivity;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.obnotor.golf.util.MobileCheckUtil;
import com.yuntongxun.plugin.common.SDKCoreHelper;

import java.util.HashMap;

public class LoginActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView, Handler.Callback {
    /**
     * Message codes for ShareSDK results relayed through handler and dispatched in handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    /**
     * Request code for the registration screen; only its RESULT_OK result is acted on in
     * onActivityResult.
     */
    private static final int REQ_CODE_REG = 4097;

    @BindView(R.id.et_phone)
    EditText userNameEt;
    @BindView(R.id.et_password)
    EditText passWordEt;
    @BindView(R.id.tv_toregist)
    TextView toRegiste;
    @BindView(R.id.tv_forget_pwd)
    TextView mForgetPwdTv;
    SharedPreferences sp;
    /**
     * Editor created in initView and reused by finish, so initView must run before any call to
     * finish.
     */
    SharedPreferences.Editor edit;
    /**
     * Bound to the main looper with this activity as its callback, so messages posted from the
     * ShareSDK listener are handled by handleMessage on the main thread.
     */
    private Handler handler;
    /**
     * Promo dialog returned by registration; it is shown after the IM connect broadcast when it
     * has an index image URL.
     */
    DialogBean dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        // Registered here and unregistered in onDestroy; the broadcast completes a login that
        // loginSuc starts.
        registerReceiver(mSDKNotifyReceiver, intentFilter);
        handler = new Handler(Looper.getMainLooper(), this);
        // initView runs before initLogin because initLogin may call finish, which needs the editor
        // that initView sets up.
        initView();
        initLogin();
    }

    private void initLogin() {
        // A user who is already logged in needs nothing here, so the screen closes at once.
        UserInfoBean loginUserInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (loginUserInfo != null)
            finish();
    }
    private void initView() {

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        String account = sp.getString("Account", "");
        edit = sp.edit();
        edit.putBoolean(IMContants.Login_Activity,true);
        edit.commit();
        if (!TextUtils.isEmpty(account)) {
            userNameEt.setText(account);
            userNameEt.setSelection(account.length());
        }
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_login, R.id.tv_toregist, R.id.iv_login_other_wechat, R.id.tv_forget_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Password login (type "1") is sent only when the trimmed text passes the phone
                // check; the trimmed password is sent as is, even if it is empty.
                if (MobileCheckUtil.isChinaPhoneLegal(userNameEt.getText().toString().trim()))
                    requestLogin(userNameEt.getText().toString().trim(), passWordEt.getText().toString().trim(), "1", null);
                else
                    toast("输入的手机号不正确");
                break;
            case R.id.iv_login_other_wechat:
                toast("Wechat登录开始");
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                // With a valid client and a stored user id, login type "3" is requested at once
                // with that id as openid; the authorization flow below still runs afterwards.
                if (plat.isClientValid() && !TextUtils.isEmpty(plat.getDb().getUserId())) {
                    requestLogin(null, null, "3", plat.getDb().getUserId());
                }
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }

                plat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Each callback only builds a message and posts it to handler; the user id
                        // or throwable travels in obj and the action code in arg2.
                        Message msg = new Message();
                        msg.what = MSG_AUTH_COMPLETE;
                        msg.arg2 = i;
                        msg.obj = platform.getDb().getUserId();
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Message msg = new Message();
                        msg.what = MSG_AUTH_ERROR;
                        msg.arg2 = i;
                        msg.obj = throwable;
                        handler.sendMessage(msg);
                        Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                        Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Message msg = new Message();
                        msg.what = MSG_AUTH_CANCEL;
                        msg.arg2 = i;
                        handler.sendMessage(msg);
                        Log.d("ShareSDK", "onCancel ---->  登录取消");
                    }
                });
                plat.SSOSetting(false);
                // Starts the request whose outcome arrives in the listener set above.
                plat.showUser(null);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(activity,ResetPwdActivity.class));
                break;
            case R.id.tv_toregist:
                startActivityForResult(new Intent(activity, RegistActivity.class), REQ_CODE_REG);
                break;
        }
    }

    /**
     * loginType "1" pairs a mobile number and password with a null openid, while "3" pairs an
     * openid with a null mobile and password; both kinds go to the same presenter call.
     */
    private void requestLogin(String mobile, String psw, String loginType, String openid) {
        presenter.loginByPassword(true, mobile, psw, loginType, openid);
    }

    @Override
    protected void createPresenter() {
        this.presenter = new LoginPresenterImpl();
    }

    @Override
    public void loginSuc(UserLoginBean userBean, String userName) {
        // The account name is saved so initView can prefill it next time.
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        edit = sp.edit();
        edit.putString("Account", userName);
        edit.commit();
        // The progress indicator stays up until mSDKNotifyReceiver handles the IM connect
        // broadcast.
        showProgress();
        IMLibHelper.getManager().loginIM(getApplicationContext(), userBean.getUserId());

        // RESULT_OK is set here, but closing the screen waits for the receiver.
        setResult(RESULT_OK);
        // Push is restarted if it was stopped; then the alias and the single tag are both set to
        // the user id.
        boolean push = MobPush.isPushStopped();
        if(push){
            MobPush.restartPush();
        }
        MobPush.setAlias(userBean.getUserId());

         String[] tags = new String[]{userBean.getUserId()};
         MobPush.addTags(tags);

         MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String rid) {
                Log.e("------","RegistrationId:"+rid);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A registration that returns both phone and pwd logs in straight away by password;
        // otherwise only a success toast is shown and the user logs in by hand.
        if (requestCode == REQ_CODE_REG && resultCode == RESULT_OK) {
            if (data != null) {
                String phone = data.getStringExtra("phone");
                String pwd = data.getStringExtra("pwd");
                // Kept even when no auto-login follows; the receiver shows it only after an IM
                // connect.
                dialog = (DialogBean) data.getSerializableExtra("dialog");
                if(!StringUtil.isEmpty(phone)&&!StringUtil.isEmpty(pwd)){
                    requestLogin(phone, pwd, "1", null);
                }else{

                    toastLong(getString(R.string.user_reg_suc));

                }
            } else {
                toastLong(getString(R.string.user_reg_suc));
            }
        }
    }

    /**
     * Every exit path, including the back key and the receiver, passes through here and resets the
     * Login_Activity flag.
     */
    @Override
    public void finish() {

        edit.putBoolean(IMContants.Login_Activity,false);
        edit.commit();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSDKNotifyReceiver);
        finish();
    }

    /**
     * Completes the login after loginSuc. A success broadcast sets up the IM database and closes
     * the screen. On failure, error 200 is treated as success, and any other error closes the
     * screen without the database setup.
     */
    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(action)) {

                hideProgress();
                boolean loginSuccess = SDKCoreHelper.isLoginSuccess(intent);
                if (loginSuccess) {
                    toast("登录成功");
                    IMLibHelper.getManager().initDao(LoginActivity.this);
                    finish();
                } else {
                    int error = intent.getIntExtra("error", 0);
                    // 100: still connecting, wait for the next broadcast
                    if (error == 100) {
                        return;
                    }
                    if (error == 200) {
                        toast("登录成功");
                        IMLibHelper.getManager().initDao(LoginActivity.this);
                    }
                    finish();
                }
                // Reached after every close except the error-100 wait, so the promo dialog opens
                // whether or not the IM login succeeded.
                if (dialog != null && !TextUtils.isEmpty(dialog.getIndexImageUrl())) {
                    startActivity(new Intent(LoginActivity.this,
                            DialogActivity.class).putExtra("dialog", dialog));
                }
            } else {
                hideProgress();
                toast("请重试");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // For ShareSDK results, completion requests a type "3" login with the user id as openid,
        // and an error toasts the throwable's message.
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                toast("取消成功");
            }
            break;
            case MSG_AUTH_ERROR: {
                Throwable throwable = (Throwable) msg.obj;
                String content = "caught error: " + ((Throwable) msg.obj).getMessage();
                toast(content);
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                String openid = (String) msg.obj;
                requestLogin(null, null, "3", openid);
            }
            default:
                break;
        }
        // Returning false leaves the message open to the Handler's own handleMessage.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed and routed through finish, so the Login_Activity flag is
        // cleared.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
