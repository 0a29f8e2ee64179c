/*
 * First step of changing the bound phone number: the current number is checked by an SMS code
 * before NewPhoneActivity opens. onCreate loads the logged-in user, shows the masked number in a
 * disabled field and adds a link to OldPhoneTwoActivity for users who cannot receive a code. A
 * send-code tap asks LoginPresenterImpl for a code, and onValidCodeSend starts a 60-second
 * countdown run by timerHandler that keeps the send button disabled. The next tap submits the
 * code, and onValidCommitCode opens NewPhoneActivity on success.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.obnotor.golf.util.MobileCheckUtil;

public class OldPhoneOneActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Index 0 is tv_tip, the prompt, and index 1 is tv_old, the fallback link, in the order listed
     * here.
     */
    @BindViews({R.id.tv_tip,R.id.tv_old})
    TextView[] tvTip;
    /**
     * Logged-in user; sending and checking codes use the full number stored here, never the masked
     * text in the field.
     */
    UserInfoBean userInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("修改绑定手机");
        tvTip[0].setText("请验证您的手机进行下一步操作");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // No logged-in user: close at once, before registering with AppManager or filling the
        // phone field.
        if (userInfo == null) {
            finish();
            return;
        }

        // AppManager holds this screen along with OldPhoneTwoActivity and OldPhoneSucActivity,
        // which register the same way.
        AppManager.getAppManager().addActivity(this);
        edPhone.setText(MobileCheckUtil.settingphone(userInfo.getPhone()));
        edPhone.setEnabled(false);

        SpannableStringBuilder str = new SpannableStringBuilder("无法接受验证码，其他方式找回");
        ClickableSpan blueSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(OldPhoneOneActivity.this,OldPhoneTwoActivity.class));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        // Index 8 is the first character after the full-width comma, so only the last six
        // characters, 其他方式找回, act as the link.
        str.setSpan(blueSpan,8,str.length(), 0);
        tvTip[1].setText(str);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvTip[1].setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_phone_code_old;
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @OnClick({R.id.btn_next, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //获取验证码
                presenter.getCode(userInfo.getPhone());
                break;
            case R.id.btn_next:
                String code = edCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The stored full number is sent with the typed code; the answer comes back
                // through onValidCommitCode.
                presenter.validateCode(userInfo.getPhone(),code);
                break;
        }
    }

    @Override
    public void onValidCodeSend(RootResponseModel rootResponseModel) {
        // The countdown starts once the presenter reports that the code was sent.
        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

    @Override
    public void initPwdResult(RootResponseModel rootResponseModel) {

    }

    @Override
    public void loginSuc(LoginBean loginBean, String password) {

    }

    @Override
    public void onValidCommitCode(RootResponseModel rootResponseModel) {
        // On a false flag the user stays here to retry; on success NewPhoneActivity opens while
        // this screen stays on the back stack.
        if (rootResponseModel.flag){
            toast("验证成功");
            startActivity(new Intent(this,NewPhoneActivity.class));
        }else {
            toast("验证码不正确");
        }
    }

    @Override
    public void getUserInfo(String getUserInfo) {

    }

    @Override
    public void wxBind(RootResponseModel rootResponseModel) {

    }

    @Override
    public void onCityList(CityListResponseBean cityListResponseBean) {

    }


    /**
     * Seconds left before another code may be requested; a value above 0 keeps the countdown
     * going, and -1 marks it stopped.
     */
    private int mLeftFrozenTime;

    private android.os.Handler timerHandler=new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each tick lowers the count and redraws the button. Starting from 60, the ticks show
            // 59, 58 … 1; the tick that reaches 0 re-enables the button and startTimer posts
            // nothing, which ends the chain. A negative count makes the tick do nothing.
            if(mLeftFrozenTime>=0) {
                mLeftFrozenTime--;
                freshSendValidCodeBtn();
                startTimer();
            }
            return true;
        }
    });

    private void resetTimer() {
        mLeftFrozenTime = 60;
        startTimer();
    }

    private void stopTimer() {
        mLeftFrozenTime=-1;
        // The immediate message reaches handleMessage with -1 and is ignored, as is any delayed
        // tick still queued, so the countdown cannot resume.
        timerHandler.sendEmptyMessage(0x1001);
    }

    private void startTimer() {

        // The next tick is posted one second ahead only while time remains.
        if(mLeftFrozenTime>0) {
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }


    private void freshSendValidCodeBtn(){
        // A positive count gives a grey, disabled button showing the seconds left; 0 or less gives
        // the enabled send label in the primary color.
        if(mLeftFrozenTime>0){
            tvCode.setTextColor(getResources().getColor(R.color.hint));
            tvCode.setText(getString(R.string.user_reg_validcode_sending,mLeftFrozenTime));
            tvCode.setEnabled(false);
        }else{
            tvCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCode.setText(getString(R.string.user_reg_validcode_send));
            tvCode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so ticks still queued after destruction do not redraw the button.
        stopTimer();
    }
}
