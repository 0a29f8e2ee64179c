/*
 * Drives a phone-based login screen with three modes: SMS code, account password, and WeChat
 * authorization followed by phone verification. loginType selects the mode and initV redraws the
 * layout for it. Text watchers maintain isPhone, isCode and isPsd, which decide whether the login
 * button is enabled. Clicks validate input and pass everything to the presenter through
 * requestLogin. WeChat authorization results reach the main thread through handleMessage before
 * making the same call, and the presenter answers through LoginView callbacks such as loginSuc,
 * onValidCodeSend and wxBind. A Handler-driven countdown throttles the get-code button, and finish
 * is overridden to save the last account and to step back from WeChat mode instead of closing.
 */
package com.obnotor.golf.mine.activity.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.SmsReciver;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.activity.SetNewPwdActivity;
import com.obnotor.golf.mine.activity.ValidateCodeActivity;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MobileCheckUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the LoginView the presenter reports to and as the Handler.Callback for the
 * main-thread handler that receives WeChat authorization outcomes.
 */
public class LoginActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView, Handler.Callback {


    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_tip)
    TextView tvTip;
    @BindView(R.id.et_phone)
    EditText userNameEt;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.ed_pwd)
    EditText passWordEt;
    @BindView(R.id.tv_forget_pwd)
    TextView mForgetPwdTv;
    @BindView(R.id.tv_getcode)
    TextView tvCode;
    @BindView(R.id.tv_login_other)
    TextView tvOther;
    @BindView(R.id.btn_login)
    Button btnLog;
    @BindView(R.id.tv_login_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    /**
     * Deep-link data from the launching intent; when present, its name and password query
     * parameters prefill the account form.
     */
    Uri data;
    DialogBean dialog;
    /**
     * Mode codes, sent to the server as text, so an SMS login sends "4". SMS is the starting mode.
     */
    private static int LOGIN_ACCOUNT = 1;
    private static int LOGIN_SMS = 4;
    private static int LOGIN_WECHAT = 3;
    private int loginType = LOGIN_SMS;
    private static final int REQ_CODE_REG = 0X1001;
    /**
     * Message codes posted by the WeChat listener and dispatched in handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    /**
     * Bound to the main looper, so WeChat callbacks reach handleMessage on the UI thread whatever
     * thread they are delivered on.
     */
    private Handler handler;
    /**
     * Default preferences holding the last account and the login-screen flag; the editor is reused
     * by finish and loginSuc.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;

    /**
     * Kept by the text watchers: isPhone means exactly 11 characters, isCode a non-empty code,
     * isPsd a password longer than five characters.
     */
    boolean isPhone;
    boolean isCode;
    boolean isPsd;
    /**
     * isWechatPhone routes the get-code button through the wxBind check; isWechat makes finish
     * return to SMS mode instead of closing.
     */
    boolean isWechatPhone;
    boolean isWechat;
    /**
     * WeChat profile values filled in handleMessage and forwarded with every login request; they
     * stay null until an authorization completes.
     */
    private String openId;
    private String headimgurl;
    private String nickname;
    private String sex;
    private String belong;
    Typeface font;
    /**
     * Registered in initLogin and unregistered in onDestroy.
     */
    SmsReciver reciver;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper(), this);
        font = Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
        EventBusUtil.register(this);
        // initView must run before initV, because it may set isPhone from the saved account, and
        // initV uses that flag to set the button state.
        initView();
        initLogin();
        data = getIntent().getData();
        // A deep link switches to account mode before the fields are filled, so the password row
        // is visible; the following initV reapplies whatever mode is current, which is SMS when no
        // data is present.
        if (data != null) {
            loginType = LOGIN_ACCOUNT;
            initV();
            userNameEt.setText(data.getQueryParameter("name"));
            passWordEt.setText(data.getQueryParameter("password"));
        }
        initV();
        initAuthority();
    }

    private void initAuthority() {
    }

    private void initLogin() {
        // An already logged-in user closes the screen, but finish only requests closing, so the
        // receiver below is still registered and is released later in onDestroy.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) != null) {
            finish();
        }
        // 动态注册：
        reciver = new SmsReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The priority is Integer.MAX_VALUE, the highest value an int can hold, so this receiver
        // ranks first among ordered receivers of incoming SMS broadcasts.
        filter.setPriority(2147483647);
        registerReceiver(reciver, filter);
        reciver.setOnReceivedMessageListener(new SmsReciver.MessageListener() {

            @Override
            public void onReceived(String message) {
                // Each received message text is passed to CommonUtil.getCode along with the base
                // context.
                CommonUtil.getCode(getBaseContext(), message);
            }
        });

    }

    boolean isCheck = false;

    private void initView() {
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        String account = sp.getString("Account", "");
        edit = sp.edit();
        // Marks the login screen as open; finish writes false to the same key.
        edit.putBoolean(IMContants.Login_Activity, true);
        edit.commit();

        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder("登录代表您同意使用条款和隐私政策");
        // Only the characters from index 7 to the end, the terms-and-privacy phrase, are
        // clickable; they open RegisterTipActivity with type 1 and are drawn white and underlined.
        mSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, RegisterTipActivity.class)
                        .putExtra("type", 1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        }, 7, mSpannableStringBuilder.length(), 0);
        tvRule.setText(mSpannableStringBuilder);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());

        // A saved account prefills the phone field with the cursor at the end. The watcher is
        // added only afterwards, so isPhone is set by hand here.
        if (!TextUtils.isEmpty(account)) {
            userNameEt.setText(account);
            userNameEt.setSelection(account.length());
            isPhone = true;
        }
        userNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Clearing the phone also clears both secret fields, which resets isCode and isPsd
                // through their own watchers.
                if (content.length() == 0) {
                    edCode.setText("");
                    passWordEt.setText("");
                }
                // Exactly 11 characters counts as a phone, but the button also needs a code or a
                // password. For example, with a six-character password already typed, the eleventh
                // digit enables the button and a twelfth disables it again.
                if (content.length() == 11) {
                    isPhone = true;
                    if (!isCode && !isPsd) {
                        btnLog.setEnabled(false);
                    } else {
                        btnLog.setEnabled(true);
                    }

                } else {
                    btnLog.setEnabled(false);
                    isPhone = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Any non-empty code counts; the button is enabled only if isPhone is also true.
                if (content.length() != 0) {
                    isCode = true;
                    if (isPhone) {
                        btnLog.setEnabled(true);
                    } else {
                        btnLog.setEnabled(false);
                    }
                } else {
                    btnLog.setEnabled(false);
                    isCode = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passWordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // More than five characters counts as a password: "12345" leaves the button
                // disabled, while "123456" enables it when the phone is valid.
                if (content.length() > 5) {
                    isPsd = true;
                    if (isPhone) {
                        btnLog.setEnabled(true);
                    } else {
                        btnLog.setEnabled(false);
                    }
                } else {
                    btnLog.setEnabled(false);
                    isPsd = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Hides floatingDragger's floating view while the login screen is shown.
        floatingDragger.floatingView.setVisibility(View.GONE);

    }


    /**
     * One click handler for every button; the cases check input in a fixed order and return early
     * with a toast at the first failure.
     */
    @OnClick({R.id.tv_login_other, R.id.tv_login_wechat, R.id.tv_getcode, R.id.btn_login,
            R.id.img_close, R.id.iv_check, R.id.img_show, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_wechat:
                // The privacy checkbox must be ticked before WeChat login, just as it must be for
                // the login button.
                if (!isCheck) {
                    toast("请查看并同意用户隐私协议");
                    return;
                }
                // In WeChat mode this button shows the account-login label, and tapping it returns
                // to SMS mode.
                if (loginType == LOGIN_WECHAT) {//返回手机号登录
                    loginType = LOGIN_SMS;
                    initV();
                } else {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                    // The installed-client check is asynchronous and only shows a toast;
                    // authorization starts below regardless of its result.
                    wechat.isClientValid(new ShareSDKCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean aBoolean) {
                            if (!aBoolean) {
                                toast("您还未安装微信");
                            }
                        }
                    });
                    // loginType is set before authorizing, so the request built in handleMessage
                    // carries the WeChat code 3.
                    loginType = LOGIN_WECHAT;
                    // Any stored authorization is removed, so a fresh one is requested and the
                    // profile is read again.
                    if (wechat.isAuthValid()) {
                        wechat.removeAccount(true);
                    }
                    // Each listener callback only posts a Message, with arg2 carrying the action
                    // code; all handling happens in handleMessage on the main thread.
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_COMPLETE;
                            msg.arg2 = i;
                            msg.obj = platform.getDb();
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_ERROR;
                            msg.arg2 = i;
                            msg.obj = throwable;
                            handler.sendMessage(msg);

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_CANCEL;
                            msg.arg2 = i;
                            handler.sendMessage(msg);
                        }
                    });
                    wechat.SSOSetting(false);
                    // Starts the authorization and profile fetch, whose outcome arrives in the
                    // listener above.
                    wechat.showUser(null);
                }
                break;

            case R.id.img_show:
                // The eye icon's selected state chooses between the two input types. The cursor is
                // moved back to the end, and the font is set again so both states render in the
                // same typeface.
                imgShow.setSelected(!imgShow.isSelected());
                passWordEt.setInputType(imgShow.isSelected() ? 144 : 129);
                passWordEt.setSelection(passWordEt.getText().toString().length());
                passWordEt.setTypeface(font);
                break;
            case R.id.iv_check:
                // Toggles agreement to the privacy terms and swaps the checkbox image; isCheck
                // gates both login paths.
                if (!isCheck) {
                    isCheck = true;
                    Glide.with(this).load(R.mipmap.iv_privacy_ture_new).into(ivCheck);

                } else {
                    isCheck = false;
                    Glide.with(this).load(R.mipmap.iv_privacy_falst_new).into(ivCheck);

                }

                break;
            case R.id.tv_getcode:

                // The phone must pass the China mobile check. In WeChat phone-binding mode the
                // number first goes through the wxBind check, whose reply decides whether a code
                // is requested.
                if (MobileCheckUtil.isChinaPhoneLegal(userNameEt.getText().toString().trim())) {
                    if (isWechatPhone) {
                        presenter.wxBind(userNameEt.getText().toString().trim());
                    } else {
                        presenter.getCode(userNameEt.getText().toString().trim());
                    }
                } else {
                    toast("请输入正确的手机号");
                }
                break;
            case R.id.tv_login_other:
                // Toggles between SMS and account modes; any other mode, such as WeChat (3), maps
                // to SMS because it is not 4.
                loginType = loginType == LOGIN_SMS ? LOGIN_ACCOUNT : LOGIN_SMS;
                initV();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ValidateCodeActivity.class));
                break;

            case R.id.btn_login:
                // Checks run in order: privacy consent, phone format, then the secret for the
                // current mode; only the first failure is reported.
                hideSoftKeyboard();
                if (!isCheck) {
                    toast("请查看并同意用户隐私协议");
                    return;
                }
                if (!MobileCheckUtil.isChinaPhoneLegal(userNameEt.getText().toString().trim())) {
                    toast("请输入正确的手机号");
                    return;
                }
                // SMS and WeChat modes both verify by code, while account mode verifies by
                // password.
                if ((loginType == LOGIN_SMS || loginType == LOGIN_WECHAT)) {
                    if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
                        toast("请填写验证码");
                        return;
                    }
                }
                if (loginType == LOGIN_ACCOUNT) {
                    if (TextUtils.isEmpty(passWordEt.getText().toString().trim())) {
                        toast("请填写密码");
                        return;
                    }
                }
                // Every field is sent whatever the mode, including hidden inputs and the WeChat
                // profile, which stays null unless an authorization has completed.
                requestLogin(userNameEt.getText().toString().trim(), passWordEt.getText().toString().trim(),
                        loginType, openId, edCode.getText().toString().trim(), belong, sex, headimgurl, nickname);
                break;
        }
    }

    /**
     * Redraws the screen for loginType: which input row and links are shown, the titles, the
     * footer icons, and the button state taken from the flags. SMS and WeChat modes also stop any
     * countdown and clear the code field, so a code typed in the previous mode is not reused.
     */
    private void initV() {
        if (loginType == LOGIN_SMS) {
            isWechat = false;
            isWechatPhone = false;
            btnLog.setEnabled(isPhone && isCode);
            rlCode.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.GONE);

            mForgetPwdTv.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.login_sms_title));
            tvTip.setText(getResources().getString(R.string.login_sms_tip));
            tvOther.setText(getResources().getString(R.string.login_sms_other));
            Drawable drawable = getResources().getDrawable(R.mipmap.foot_login_icon_password_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOther.setCompoundDrawables(null, drawable, null, null);
            Drawable drawable1 = getResources().getDrawable(R.mipmap.login_foot_weixin);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvWechat.setText(getResources().getString(R.string.login_nowechat_left));
            tvWechat.setCompoundDrawables(null, drawable1, null, null);
            // mLeftFrozenTime is zeroed, then stopTimer sets it to -1, so freshSendValidCodeBtn
            // shows the enabled send label.
            mLeftFrozenTime = 0;
            stopTimer();
            freshSendValidCodeBtn();
            edCode.setText(null);
        } else if (loginType == LOGIN_ACCOUNT) {
            isWechat = false;
            isWechatPhone = false;
            // Account mode enables login from isPhone and isPsd instead of isCode, and shows the
            // forgot-password link.
            btnLog.setEnabled(isPhone && isPsd);
            rlCode.setVisibility(View.GONE);
            rlPwd.setVisibility(View.VISIBLE);

            mForgetPwdTv.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.login_account_title));
            tvTip.setText(getResources().getString(R.string.login_account_tip));
            tvOther.setText(getResources().getString(R.string.login_account_other));
            Drawable drawable2 = getResources().getDrawable(R.mipmap.login_foot_iphone);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvOther.setCompoundDrawables(null, drawable2, null, null);
            Drawable drawable3 = getResources().getDrawable(R.mipmap.login_foot_weixin);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            tvWechat.setText(getResources().getString(R.string.login_nowechat_left));
            tvWechat.setCompoundDrawables(null, drawable3, null, null);
        } else if (loginType == LOGIN_WECHAT) {
            // WeChat mode reuses the SMS layout but sets the flags that route get-code through
            // wxBind and make back or finish return to SMS; the WeChat footer becomes the
            // account-login link.
            isWechat = true;
            isWechatPhone = true;
            btnLog.setEnabled(isPhone && isCode);
            rlCode.setVisibility(View.VISIBLE);
            rlPwd.setVisibility(View.GONE);

            mForgetPwdTv.setVisibility(View.GONE);
            tvTitle.setText(getResources().getString(R.string.login_wechat_title));
            tvTip.setText(getResources().getString(R.string.login_wechat_tip));
            Drawable drawable1 = getResources().getDrawable(R.mipmap.foot_login_icon_password_new);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            tvOther.setText(getResources().getString(R.string.login_sms_other));
            tvOther.setCompoundDrawables(null, drawable1, null, null);
            Drawable drawable = getResources().getDrawable(R.mipmap.login_foot_iphone);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvWechat.setText(getResources().getString(R.string.login_account_other));
            tvWechat.setCompoundDrawables(null, drawable, null, null);
            mLeftFrozenTime = 0;
            stopTimer();
            freshSendValidCodeBtn();
            edCode.setText(null);
        }
    }

    /**
     * Passes the arguments straight to the presenter, turning the int mode into its string form
     * and adding a leading true.
     */
    private void requestLogin(String phone, String pwd, int loginType, String openId, String verifyCode, String belong, String sex, String headimgurl, String nickname) {
        presenter.loginByType(true, phone, pwd, String.valueOf(loginType), openId, verifyCode, belong, sex, headimgurl, nickname);
    }

    @Override
    protected void createPresenter() {
        // The presenter behind every request on this screen, created through the base activity's
        // hook.
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Every close path passes through here: the open flag is cleared and a valid phone is
     * remembered as Account. Pending countdown messages (4097, which equals 0x1001) are dropped.
     * In WeChat mode the screen stays open and reverts to SMS, so the activity actually closes
     * only from a non-WeChat mode.
     */
    @Override
    public void finish() {
        edit.putBoolean(IMContants.Login_Activity, false);
        if (MobileCheckUtil.isChinaPhoneLegal(userNameEt.getText().toString().trim())) {
            edit.putString("Account", userNameEt.getText().toString().trim());
        }
        edit.commit();
        timerHandler.removeMessages(4097);
        if (isWechat) {
            loginType = LOGIN_SMS;
            initV();
        } else {
            super.finish();
            EventBusUtil.unregister(this);
        }

    }


    @Override
    protected void onDestroy() {
        // Releases the SMS receiver registered in initLogin; EventBus is unregistered here as well
        // as in finish.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (reciver != null) {
            unregisterReceiver(reciver);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getUserInfo(String s) {

    }

    @Override
    public void onValidCommitCode(RootResponseModel model) {

    }

    @Override
    public void initPwdResult(RootResponseModel model) {

    }

    @Override
    public void onCityList(CityListResponseBean bean) {

    }


    /**
     * Runs on the main looper with messages from the WeChat listener. A completed authorization
     * copies gender, city, avatar and nickname from the platform db, reads unionid from its
     * exported JSON as openId, then logs in with no phone, password or code. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                toast("取消成功");
            }
            break;
            case MSG_AUTH_ERROR: {
                Throwable throwable = (Throwable) msg.obj;
                toast("caught error: " + throwable.getMessage());
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                PlatformDb platFormDB = (PlatformDb) msg.obj;
                Log.e("0000", platFormDB.exportData());
                sex = platFormDB.getUserGender();
                belong = platFormDB.get("city");
                headimgurl = platFormDB.getUserIcon();
                nickname = platFormDB.getUserName();
                // If the exported data is not valid JSON or has no unionid, the exception is
                // printed and openId keeps its earlier value.
                try {
                    JSONObject json = new JSONObject(platFormDB.exportData());
                    openId = json.get("unionid").toString();
                    Log.e("0000", json.get("unionid").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestLogin(null, null, loginType, openId, null, belong, sex, headimgurl, nickname);
            }
            break;

        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the overridden finish, so in WeChat mode it returns to SMS mode
        // instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Seconds left before another code may be requested; -1 means stopped and 0 means the
     * countdown has run out.
     */
    private int mLeftFrozenTime;
    /**
     * One tick per message: while the count is not negative it drops by one, refreshes the button
     * and schedules the next tick. For example, resetTimer sets 60, the first tick one second
     * later shows 59, and the tick that reaches 0 re-enables the button and schedules nothing
     * more.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mLeftFrozenTime >= 0) {
                mLeftFrozenTime -= 1;
                freshSendValidCodeBtn();
                startTimer();
            }
            return true;
        }
    });

    private void resetTimer() {
        // Starts a 60-second countdown; the button is first refreshed by the first tick, one
        // second later.
        mLeftFrozenTime = 60;
        startTimer();
    }

    private void stopTimer() {
        // Setting -1 first makes the handler ignore the message sent right after, so no further
        // ticks are scheduled.
        mLeftFrozenTime = -1;
        timerHandler.removeMessages(0x1001);
        timerHandler.sendEmptyMessage(0x1001);
    }

    private void startTimer() {
        // Nothing is scheduled at zero or below, which ends the countdown.
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }

    /**
     * While counting, shows the remaining seconds and disables the button; otherwise restores the
     * send label and enables it.
     */
    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            tvCode.setTextColor(getResources().getColor(R.color.hint));
            tvCode.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
            tvCode.setEnabled(false);
        } else {
            tvCode.setTextColor(getResources().getColor(R.color.green_login_bg));
            tvCode.setText(getString(R.string.user_reg_validcode_send));
            tvCode.setEnabled(true);
        }
    }

    @Override
    public void loginSuc(LoginBean loginBean, String userName) {
        if (loginBean.getState() != 2) {
            // isWechat is cleared first so the finish calls below close the screen instead of
            // reverting to SMS mode.
            isWechat = false;
            sp = PreferenceManager.getDefaultSharedPreferences(this);
            edit = sp.edit();
            edit.putString("Account", userName);
            edit.commit();
            showProgress();
            setResult(Activity.RESULT_OK);
            //开启通讯服务
            if (MobPush.isPushStopped()) {
                MobPush.restartPush();
            }
            //设置别名
            MobPush.setAlias(loginBean.getUserVo().getUserId());
            //添加标签
            String[] tags = {loginBean.getUserVo().getUserId()};
            MobPush.addTags(tags);
            //获取RegistrationId
            MobPush.getRegistrationId(new MobPushCallback<String>() {
                @Override
                public void onCallback(String s) {
                    Log.e("------", "RegistrationId:" + s);
                }
            });
            if (loginBean.getState() == 1) {
                startActivity(new Intent(this, SetNewPwdActivity.class));
                finish();
            }
            finish();
            hideProgress();
            EventBusUtil.post(new EventNoticeBean(18568));
        } else {
            hideProgress();
            EventBusUtil.post(new EventNoticeBean(18568));
            initV();
        }
    }

    @Override
    public void onValidCodeSend(RootResponseModel bean) {
        // On success the get-code button enters its 60-second countdown; otherwise a dialog
        // reports the daily limit, with a second button that opens customer service.
        if (bean.flag) {
            toast(getString(R.string.user_reg_validcode_send_suc));
            resetTimer();
        } else {
            CommonNoticeDialog dialog = new CommonNoticeDialog(this);
            dialog.setMessage("今日验证码获取数已达上限\n 请明日再试，或联系客服");
            dialog.setPosiText("明日再试");
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                    CommonUtil.setCustomerService(LoginActivity.this);
                }
            });
            dialog.setNegText("联系客服");
            dialog.show();
        }
    }


    @Override
    public void wxBind(RootResponseModel bean) {
        // A true flag means the phone is already in use, so a dialog asks before a code is
        // requested; confirming clears isWechatPhone so later get-code taps skip this check.
        // Otherwise the code is requested at once.
        if (bean.flag) {
            CommonNoticeDialog dialog = new CommonNoticeDialog(this);
            dialog.setMessage("该手机号已被使用\n是否用于新的微信登录验证");
            dialog.setPosiText("使用");
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presenter.getCode(userNameEt.getText().toString().trim());
                    isWechatPhone = false;
                    dialog.dismiss();
                }
            });
            dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });
            dialog.setNegText("取消");
            dialog.show();
        } else {
            presenter.getCode(userNameEt.getText().toString().trim());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventBean) {
        if (eventBean != null) {
            switch (eventBean.getTypeId()) {
                case 262181:
                    String msg = eventBean.getMsg();
                    try {
                        String[] split = msg.split(",");
                        userNameEt.setText(split[0]);
                        requestLogin(split[0] ,split[1], LOGIN_ACCOUNT,
                            null, null, null, null, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("出错了，请重试");
                    }
                    break;
            }
        }

    }


}
