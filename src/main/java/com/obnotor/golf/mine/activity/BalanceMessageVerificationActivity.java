/*
 * Asks for the SMS code sent to the phone passed as "bankPhone" and checks it before moving on to
 * BalanceScannerLoginPwdActivity. onCreate shows the number and requests a code at once.
 * RegistPresenterImpl answers through onValidCodeSend, which starts a 60-second resend lock, and
 * through onValidCommitCode, which decides whether to continue. A Handler counts the lock down
 * once a second and redraws the resend button.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.presenter.impl.RegistPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MobileCheckUtil;

public class BalanceMessageVerificationActivity extends ObnoTorActivity<RegistView, RegistPresenterImpl> implements RegistView{

    @BindView(R.id.tv_reg_validcode_send)
    TextView sendValidCodeTv;

    @BindView(R.id.et_reg_validcode)
    EditText validCodeEt;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Kept so that the first send, every resend and the check all use the same number.
     */
    String bankPhone = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("输入短信验证码");
        initGoBack();
        bankPhone= getIntent().getStringExtra("bankPhone");
        tvPhone.setText("已发送验证码到"+ MobileCheckUtil.settingphone(bankPhone));
        presenter.sendCode(bankPhone);
    }

    @OnClick({R.id.btn_next, R.id.tv_reg_validcode_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // An empty code is stopped here with a toast and never reaches the presenter.
                if (!StringUtil.isEmpty(validCodeEt.getText().toString())) {
                    presenter.tixianVertifyCode(validCodeEt.getText().toString(),bankPhone);
                } else {
                    toast("验证码不能为空！");
                }
                break;
            case R.id.tv_reg_validcode_send:
                // While the count is above 0 a resend tap does nothing. The count starts at 0, so
                // resend is allowed until a send has succeeded.
                if (mLeftFrozenTime > 0) {
                    return;
                }
                presenter.sendCode(bankPhone);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new RegistPresenterImpl();
    }

    @Override
    public void onValidCodeSend() {
        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

    @Override
    public void onValidCommitCode(CollectionBean collectionBean) {
        // Only status 0 moves on, passing along this screen's own activityType and amount extras;
        // the message toast shows for any status.
        if(collectionBean.getStatus()==0){
            startActivity(new Intent(BalanceMessageVerificationActivity.this, BalanceScannerLoginPwdActivity.class).putExtra("activityType",getIntent().getStringExtra("activityType")).putExtra("amount",getIntent().getStringExtra("amount")));
        }
        toast(collectionBean.getMessage());
    }

    @Override
    public void updateLoginPwd(String s) {

    }

    /**
     * Seconds left before another code can be requested; 0 means resend is allowed.
     */
    private int mLeftFrozenTime;
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each tick takes one second off, redraws the button, then schedules the next tick.
            mLeftFrozenTime--;
            freshSendValidCodeBtn();
            startTimer();
            return true;
        }
    });

    /**
     * 重置定时器
     */
    private void resetTimer() {
        // Queued ticks are removed before restarting so that only one chain runs; two chains would
        // drop the count twice a second. Example: from 60, after 60 ticks the count reaches 0 and
        // the button shows the send text again.
        mLeftFrozenTime = 60;
        timerHandler.removeMessages(4097);
        startTimer();
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // Only a positive count schedules another tick, so the chain stops at 0.
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(4097,
                    1000L);
        }
    }

    /**
     * 刷新定时器
     */
    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            // While counting down, the button gets the divider-line background and the sending
            // text with the seconds left, such as 59 after the first tick.
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.divider_line));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_sending,
                    mLeftFrozenTime));
        } else {
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so the callback does not touch views after the activity is
        // destroyed.
        timerHandler.removeMessages(4097);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_message_verification;
    }
}
