/*
 * Changes the login password with an SMS code. On open it shows the logged-in user's phone with
 * its middle digits masked and asks ResetPwdPresenterImpl to send a code. onValidCodeSend starts a
 * 60-second countdown on a Handler, and the countdown blocks resending through mLeftFrozenTime,
 * which the click handler and the timer share. The confirm button passes the phone, the entered
 * code and the new password to resetPwd. onDestroy removes any pending tick.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.ResetPwdPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;

/**
 * 修改密码
 */

public class ChangePassWordActivity extends ObnoTorActivity<RegistView, ResetPwdPresenterImpl> implements RegistView {

    @BindView(R.id.beSure_Modify)
    Button beSure_Modify;
    @BindView(R.id.ed_ver_code)
    EditText edCode;
    @BindView(R.id.ed_change_password)
    EditText edChangePassword;
    @BindView(R.id.tv_code_state)
    TextView sendValidCodeTv;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    private int mLeftFrozenTime;
    String phone;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        settitle("修改密码");
        phone = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone();
        // With no phone number the method returns here, which skips initGoBack and the first code
        // request.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // Three digits, then four, then four: the middle four are masked, so 13812345678 is shown
        // as 138****5678.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tv_phone.setText("已发送验证码到"+phone);

        initGoBack();

        // The phone is read again from the user manager because the local phone now holds the
        // masked text.
        presenter.sendCode(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());
    }

    @OnClick({R.id.tv_code_state,  R.id.beSure_Modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code_state:
                // Taps on the send label are ignored while the countdown is still running.
                if (mLeftFrozenTime > 0) {
                    return;
                }
                presenter.sendCode(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());

                break;
            case R.id.beSure_Modify:
                // The raw text of both fields is passed on, and no checks are made here.
                presenter.resetPwd(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone(),
                        edCode.getText().toString(),
                        edChangePassword.getText().toString());
                break;
        }
    }

    @Override
    public void onValidCodeSend() {

        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

    private void resetTimer() {
        // Pending ticks are removed before a new chain starts, so a resend never leaves two chains
        // running, which would count down twice per second.
        mLeftFrozenTime = 60;
        timerHandler.removeMessages(0x1001);
        startTimer();
    }

    private void startTimer() {
        if (mLeftFrozenTime > 0) {
            // One tick is queued per second, and only while time remains. Once the count reaches 0
            // no further tick is queued, so the chain stops.
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }

    private Handler timerHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Each tick lowers the count, redraws the label and queues the next tick. Starting
            // from 60, the sixtieth tick brings the count to 0 and restores the send text.
            mLeftFrozenTime--;
            freshSendValidCodeBtn();
            startTimer();
            return true;
        }
    });

    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            // While counting, the label shows the seconds left on a divider-coloured background.
            // At 0 it goes back to a white background with the send text.
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.divider_line));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
        } else {
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.white));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any tick still queued so the countdown does not keep updating views after the
        // activity is destroyed.
        timerHandler.removeMessages(0x1001);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_password;
    }

    @Override
    public void onValidCommitCode(CollectionBean regist) {

    }

    @Override
    public void updateLoginPwd(String token) {

    }

    @Override
    protected void createPresenter() {
        presenter = new ResetPwdPresenterImpl();
    }
}
