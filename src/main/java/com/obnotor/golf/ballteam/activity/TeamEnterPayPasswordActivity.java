/*
 * Screen where the logged-in user sets or changes a team's payment password after confirming with
 * an SMS code. onCreate masks the account phone for display and wires the views. A send-code tap
 * asks the presenter for a code, and onValidCodeSend starts a 60-second countdown on timerHandler
 * that locks the send button. The confirm tap checks the six-digit entry and the code, then hands
 * teamId, the password and the code to the presenter. onEnterPaypasswordSuc posts an event-bus
 * notice and closes the screen.
 */
package com.obnotor.golf.ballteam.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.presenter.impl.TeamEnterPayPasswordPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamEnterPaypasswordView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.PayPwdEditText;

/**
 * 球队区域确认支付密码
 */
public class TeamEnterPayPasswordActivity extends ObnoTorActivity<TeamEnterPaypasswordView, TeamEnterPayPasswordPresenterImpl>
        implements TeamEnterPaypasswordView {

    //再次输入
    @BindView(R.id.besure_pwd)
    PayPwdEditText payBesurePwdEditText;
    @BindView(R.id.btn_beSure)
    Button btn_beSure;
    //显示手机号
     @BindView(R.id.tv_phone)
     TextView tvPhone;
     //输入验证码
     @BindView(R.id.ed_ver_code)
     EditText edVerCode;
     @BindView(R.id.pay_tip)
     TextView payTip;
     //发送验证码
     @BindView(R.id.tv_code_state)
     TextView sendValidCodeTv;

    @BindView(R.id.tv_title)
    TextView tv_title;
    //再次密码
    String beSurePwd;
    /**
     * True when a first password is being set and false when one is changed; it only picks the
     * title, and defaults to true when the firstSetBool extra is absent.
     */
    boolean isSetting;

    String phone;


    String teamId =null;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_team_enter_paypwd;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamEnterPayPasswordPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        isSetting = getIntent().getBooleanExtra("firstSetBool", true);
        payBesurePwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);
        phone= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone();
        teamId = getIntent().getStringExtra("teamId");
        // With no phone the method stops here, so the title, the hint text and the
        // password-finished listener are not set up.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // Masks the middle four digits of an eleven-digit run, so 12345678901 becomes 123****8901;
        // a number with no such run is shown unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        tvPhone.setText("发送验证码到"+phone);

        initView();
        initData();
    }


    /**
     * 初始化界面内容显示
     */
    private void initView() {
        if (isSetting) {
            settitle("设置支付密码");
        } else {
            settitle("修改支付密码");
        }
        tv_title.setText("请输入验证码");
    }

    /**
     * Seconds left before another code may be requested: 60 right after a successful send,
     * counting down to 0.
     */
    private int mLeftFrozenTime;


    /**
     * Each message takes one second off, redraws the send button and queues the next tick, so the
     * countdown runs as a chain of single delayed messages.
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

    private void resetTimer(){
        mLeftFrozenTime = 60;
        startTimer();

    }

    /**
     * Queues the next tick only while time remains, which ends the chain: from 60 the ticks show
     * 59 down to 0, and at 0 nothing more is posted.
     */
    private void startTimer(){
        if(mLeftFrozenTime >0){
            timerHandler.sendEmptyMessageDelayed(4097,1000);
        }
    }


    /**
     * resetTimer does not call this, so after a send the label first changes one second later,
     * showing 59.
     */
    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            sendValidCodeTv.setEnabled(false);
            StringBuilder timerText = new StringBuilder();
            timerText.append(getString(R.string.user_reg_validcode_sending,mLeftFrozenTime));
            sendValidCodeTv.setText(timerText.toString());
        } else {
            sendValidCodeTv.setEnabled(true);
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_send));
        }

    }

    /**
     * 密码改变监听
     */
    private void initData() {
        // beSurePwd is only filled when the widget reports a finished entry, and the confirm tap
        // sends this value rather than getPwdText().
        payBesurePwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String result) {
                beSurePwd = result;
            }
        });

    }

    @OnClick({R.id.btn_beSure, R.id.tv_code_state})
    public void onClick(View view) {
        switch (view.getId()) {
            // 提交支付密码
            case R.id.btn_beSure:
                // 校验密码是否为6位
                if (StringUtil.isEmpty(payBesurePwdEditText.getPwdText()) || payBesurePwdEditText.getPwdText().length() != 6) {
                    toast("密码不能为空或者为6位数字");
                    return;
                }
                if (StringUtil.isEmpty(edVerCode.getText().toString())) {
                    toast("验证码不能为空");
                    return;
                }
                presenter.teamBalanceEnterPayPasswordData(teamId,beSurePwd,edVerCode.getText().toString());
                break;
            case R.id.tv_code_state:
                // Reads the phone again from the user info because the phone field holds the
                // masked form once onCreate has run.
                presenter.sendCode(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getPhone());
                break;
        }
    }

    @Override
    public void onEnterPaypasswordSuc(CollectionBean entity) {
        toast("设置密码成功");
        // Posts event 262178 with teamId, so screens subscribed to the bus can react before this
        // one closes.
        EventBusUtil.post(new EventNoticeBean(262178,teamId));
        baseFinish();
    }
    /**
     * 重写物理按键返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so no callback touches the views of a destroyed screen.
        timerHandler.removeMessages(4097);

    }

    @Override
    public void onValidCodeSend() {
        toast(getString(R.string.user_reg_validcode_send_suc));
        resetTimer();
    }

}
