/*
 * Lets the logged-in user confirm an SMS verification code before changing the payment password.
 * On creation it shows a masked copy of the account phone, asks the presenter to send a code, and
 * enables the next button only while the code field holds text. When the presenter reports that
 * the code was sent, delayed Handler messages drive a 60-second countdown that locks the resend
 * label. Submitting asks the presenter to verify the code, and a successful result forwards the
 * returned token to EnterPayPasswordActivity and closes this screen.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.RegistPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class ChangePayPsdSendCodeActivity extends ObnoTorActivity<RegistView, RegistPresenterImpl> implements
        RegistView {
    @BindView(R.id.tv_code_state)
    TextView sendValidCodeTv;

    @BindView(R.id.ed_ver_code)
    EditText edCode;

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Seconds left before a code can be requested again. It is 0 until the first send succeeds, so
     * the resend label stays clickable until then.
     */
    private int mLeftFrozenTime;
    String phone;
    /**
     * Each delayed message is one tick. It drops one second, redraws the label, then schedules the
     * next tick only while time is left, so the chain stops by itself at 0.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mLeftFrozenTime--;
            freshSendValidCodeBtn();
            startTimer();
            return true;
        }
    });

    @Override
    public void onValidCommitCode(CollectionBean bean) {
        // firstSetBool is passed as the string "false", not as a boolean, together with the token
        // from the verification result.
        startActivity(new Intent(this, EnterPayPasswordActivity.class).putExtra("firstSetBool","false")
                .putExtra("token",bean.getToken()));
        finish();
    }

    @Override
    public void updateLoginPwd(String bool) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @BindView(R.id.btn_next)Button btnNext;

    private void initView() {
        btnNext.setEnabled(false);
        settitle("输入短信验证码");
        phone = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone();
        // Without a phone number setup stops here: there is no back handler, no code request and
        // no text watcher, so the next button stays disabled.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Masks the middle digits, so 13812345678 becomes 138****5678. From here the field holds
        // display text only, which is why the network calls read the raw number again.
        phone=phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tv_phone.setText("已发送验证码到"+phone);
        initGoBack();
        presenter.sendCode(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());

        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables next; no length or digit check is made here.
                if(!TextUtils.isEmpty(s.toString())){
                    btnNext.setEnabled(true);
                }else{
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_pay_psd_send_code;
    }

    @Override
    protected void createPresenter() {
        presenter = new RegistPresenterImpl();
    }

    @Override
    public void onValidCodeSend() {
        toast(getString(R.string.user_reg_validcode_send_suc));
        // The countdown starts only on this callback, not when the send request is made.
        resetTimer();
    }

    @OnClick({R.id.tv_code_state,R.id.btn_next})
    public void onClick(View v) {
        //点击倒计时控件
        switch (v.getId()) {
            case R.id.tv_code_state:
                //禁止用户获取验证码
                if (mLeftFrozenTime > 0) return;

                presenter.sendCode(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());
                break;
            case R.id.btn_next:
                // Sends the typed code together with the unmasked phone number, read again from
                // the login info.
                presenter.tixianVertifyCode(edCode.getText().toString(),UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());
                break;
        }
    }

    /**
     * 开始计时
     */
    private void resetTimer() {
        // The label is not redrawn here, so it first shows 59 one second after the reset and
        // becomes clickable again after the 60th tick.
        mLeftFrozenTime = 60;
        // Pending ticks are removed first so a resend does not leave two chains counting down
        // twice per second.
        timerHandler.removeMessages(4097);
        startTimer();

    }

    private void startTimer() {
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(4097, 1000);
        }
    }

    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            sendValidCodeTv.setEnabled(false);
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
        } else {
            sendValidCodeTv.setEnabled(true);
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the handler does not update views of a destroyed activity.
        timerHandler.removeMessages(4097);
    }
}
