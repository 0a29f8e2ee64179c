/*
 * Second step of changing the account phone: the user enters a new number, requests a code and
 * submits it. Tapping the code button validates the number and calls checkPhone; the wxBind
 * callback then requests the code, and onValidCodeSend starts a 60-second countdown that disables
 * the button. Next validates the number and code and calls changePhone; onValidCommitCode then
 * opens the success screen and writes the new number into the stored user info. The countdown runs
 * as timerHandler messages under one message id, with the time left kept in mLeftFrozenTime.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class NewPhoneActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * tvTip[0] holds the tip text and tvTip[1] is hidden in onCreate.
     */
    @BindViews({R.id.tv_tip, R.id.tv_old})
    TextView[] tvTip;
    private Handler timerHandler;
    /**
     * Seconds left before another code may be requested; -1 marks the timer as stopped, so queued
     * ticks do nothing.
     */
    private int mLeftFrozenTime;
    UserInfoBean userInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_phone_code_old;
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("设置新手机号码");
        tvTip[0].setText("请输入您的新手机号码");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Without a logged-in user the screen closes before the rest of the setup.
        if (userInfo == null) {
            finish();
            return;
        }
        edPhone.setHint("新手机号码");
        tvTip[1].setVisibility(View.GONE);
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    public void onCityList(CityListResponseBean cityData) {

    }

    @Override
    public void getUserInfo(String userinfo) {

    }

    @Override
    public void onValidCodeSend(RootResponseModel model) {
        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

    @Override
    public void loginSuc(LoginBean bean, String userPwd) {

    }

    @Override
    public void onValidCommitCode(RootResponseModel model) {
        toast("验证成功");
        // The trimmed number is passed to the success screen and also saved into the current
        // user's stored info.
        startActivity(new Intent(this, ModifyPhoneSucActivity.class).putExtra("phone", edPhone.getText().toString().trim()));
        UserInfoManager instace = UserInfoManager.sharedInstance();
        UserInfoBean currentLoginUserInfo = instace.getCurrentLoginUserInfo(this);
        currentLoginUserInfo.setPhone(edPhone.getText().toString().trim());
        instace.updateLoginUserInfo(this, currentLoginUserInfo);
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The number must be non-empty and pass isChinaPhoneLegal before checkPhone runs;
                // the code itself is requested later, from wxBind.
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入新的手机号");
                    return;
                }
                boolean mobile = MobileCheckUtil.isChinaPhoneLegal(phone);
                if (!mobile) {
                    toast("请输入正确的手机号");
                    return;
                }
                presenter.checkPhone(phone);
                break;
            case R.id.btn_next:
                // The number is checked before the code, so a missing code is only reported once
                // the number is valid.
                String num = edCode.getText().toString();
                String phones = edPhone.getText().toString();
                if (TextUtils.isEmpty(phones)) {
                    toast("请输入新的手机号");
                    return;
                }
                boolean mobiles = MobileCheckUtil.isChinaPhoneLegal(phones);
                if (!mobiles) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    toast("请输入验证码");
                    return;
                } else {
                    presenter.changePhone(phones, num);
                }
                break;
        }
    }

    /**
     * Sets 60 seconds and drops any pending tick before scheduling, so a second send does not run
     * two countdowns at once.
     */
    private void resetTimer() {
        mLeftFrozenTime = 60/* 秒 */;
        timerHandler.removeMessages(4097);
        startTimer();
    }

    /**
     * Sets -1 and sends one immediate tick; the handler acts only while the value is at least 0,
     * so that tick and any still-queued one end the chain.
     */
    private void stopTimer() {
        mLeftFrozenTime = -1;
        timerHandler.sendEmptyMessage(4097);
    }
    /**
     * Schedules the next tick only while time remains; at 0 the chain ends.
     */
    private void startTimer() {
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(4097, 1000);
        }

    }
    /**
     * While time remains, the button is grey, disabled and shows the seconds left; at 0 or below
     * it returns to the enabled send label.
     */
    private void freshSendValidCodeBtn() {
        if (this.mLeftFrozenTime > 0) {
            this.tvCode.setTextColor(this.getResources().getColor(R.color.hint));
            this.tvCode.setText(this.getString(R.string.user_reg_validcode_sending, new Object[]{Integer.valueOf(this.mLeftFrozenTime)}));
            this.tvCode.setEnabled(false);
        } else {
            this.tvCode.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            this.tvCode.setText(this.getString(R.string.user_reg_validcode_send));
            this.tvCode.setEnabled(true);
        }

    }

    @Override
    public void initPwdResult(RootResponseModel model) {

    }

    @Override
    public void wxBind(RootResponseModel model) {
        // Requests the code for the trimmed number once this result arrives.
        presenter.getCode(edPhone.getText().toString().trim());
    }

    {
        // Created in an instance initializer so it exists before any callback; a Handler built
        // without a Looper argument uses the looper of the thread constructing the activity. Each
        // tick decrements, refreshes the button and reschedules: 60 becomes 59 after one second,
        // and so on, until 1 becomes 0, which re-enables the button with nothing scheduled.
        this.timerHandler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message message) {
                if (NewPhoneActivity.this.mLeftFrozenTime >= 0) {
                    NewPhoneActivity.this.mLeftFrozenTime = NewPhoneActivity.this.mLeftFrozenTime - 1;
                    NewPhoneActivity.this.freshSendValidCodeBtn();
                    NewPhoneActivity.this.startTimer();

                }

                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so a tick still pending does nothing after destruction.
        stopTimer();
    }
}
