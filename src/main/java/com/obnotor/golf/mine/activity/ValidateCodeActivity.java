/*
 * Password recovery, step one: the presenter sends an SMS code to the typed phone and later checks
 * phone and code together. On a true flag the screen opens ResetPwdActivity with the phone and
 * closes itself. The code button is held back by a countdown in mLeftFrozenTime: onValidCodeSend
 * sets it to 60, and timerHandler then ticks once a second, lowering it, updating the button and
 * scheduling the next tick until it reaches 0. onDestroy removes any pending tick. Five of the
 * seven LoginView callbacks shown are empty; only sending and checking the code are handled.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;

/**
 * 找回密码第一步：输入手机号和短信验证码，验证通过后到ResetPwdActivity设置新密码
 */
public class ValidateCodeActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {

    EditText edPhone;
    EditText edCode;
    TextView tvCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("找回密码");
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edCode = (EditText) findViewById(R.id.ed_code);
        tvCode = (TextView) findViewById(R.id.tv_code);
        ((TextView) findViewById(R.id.tv_tip)).setText("请输入注册的手机号，验证后设置新密码");
        // The shared layout's tv_old view is hidden on this screen.
        findViewById(R.id.tv_old).setVisibility(View.GONE);
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the countdown runs.
                if (mLeftFrozenTime > 0) {
                    return;
                }
                // The countdown starts only when onValidCodeSend reports that the code was sent,
                // so a request that does not succeed leaves the button tappable.
                presenter.getCode(edPhone.getText().toString().trim());
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = edPhone.getText().toString().trim();
                String code = edCode.getText().toString().trim();
                // The phone is checked before the code, so only the first missing value gets a
                // toast.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                hideSoftKeyboard();
                presenter.validateCode(phone, code);
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_phone_code_old;
    }

    @Override
    public void onValidCodeSend(RootResponseModel rootResponseModel) {
        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

    @Override
    public void onValidCommitCode(RootResponseModel rootResponseModel) {
        // A false flag keeps the user on this screen so they can type the code again.
        if (rootResponseModel.flag) {
            // The phone is read from the field at callback time and passed on as "phone". finish()
            // removes this step from the back stack, so going back from the reset screen skips it.
            startActivity(new Intent(this, ResetPwdActivity.class).putExtra("phone", edPhone.getText().toString().trim()));
            finish();
        } else {
            toast("验证码不正确");
        }
    }

    @Override
    public void initPwdResult(RootResponseModel rootResponseModel) {

    }

    @Override
    public void loginSuc(LoginBean loginBean, String password) {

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
     * Seconds left before another code can be requested; 0 means resend is allowed.
     */
    private int mLeftFrozenTime;

    /**
     * Each message is one tick. After resetTimer sets 60, the first tick arrives after 1 s and
     * shows 59; the 60th tick brings it to 0, restores the send label and schedules nothing more.
     */
    private android.os.Handler timerHandler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mLeftFrozenTime--;
            freshSendValidCodeBtn();
            startTimer();
            return true;
        }
    });

    /**
     * Shows the full 60 seconds at once, then schedules the first one-second tick.
     */
    private void resetTimer() {
        mLeftFrozenTime = 60;
        freshSendValidCodeBtn();
        startTimer();
    }

    /**
     * The guard ends the chain at 0. The message code must match the one onDestroy removes.
     */
    private void startTimer() {
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(0x1001, 1000);
        }
    }

    /**
     * While counting, the button uses the hint colour and shows the seconds left through the
     * user_reg_validcode_sending format; at 0 it returns to the primary colour and the send label.
     */
    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            tvCode.setTextColor(getResources().getColor(R.color.hint));
            tvCode.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
        } else {
            tvCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCode.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so the handler does not update tvCode after the screen is
        // destroyed.
        timerHandler.removeMessages(0x1001);
    }
}
