/*
 * Lets the user confirm their account with an SMS code before going on to cancel it. The stored
 * account number is shown, and the presenter is asked to send a code. Resending is then blocked
 * for 60 seconds by a countdown that timerHandler drives: it posts itself again once a second and
 * relabels tvGetcode. The verify button is enabled only once four or more characters are typed.
 * Pressing it asks the presenter to check the code, and a success result opens
 * CancellationActivity. Of the view callbacks, only the code-sent and code-checked results do
 * anything here.
 */
package com.obnotor.golf.cancellation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;
import com.obnotor.golf.util.CommonUtil;

public class VerificationCancellationActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {


    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.btn_ver)
    Button btnVer;
    /**
     * Seconds left before another code may be requested. It is 0 until a code has been sent, and
     * any value above 0 makes taps on tvGetcode do nothing.
     */
    private int mLeftFrozenTime;
    SharedPreferences sp;
    /**
     * Mirrors whether the code field holds at least four characters, the same test that enables
     * btnVer.
     */
    boolean isCode;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, which is why this
        // runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a translucent status bar the layout extends beneath it, which is why the title bar
        // is padded by the status bar height further down.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取statusBar高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        //重新设置标题栏padding
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns an empty string when no account has been saved, and in that case etPhone is left
        // unchanged.
        String account = sp.getString("Account", "");
        edit = sp.edit();
        // The flag is written with commit, which saves synchronously before returning.
        edit.putBoolean(IMContants.Login_Activity, true);
        edit.commit();
        if (!TextUtils.isEmpty(account)) {
            etPhone.setText(account);
        }
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, "123" leaves btnVer disabled and "1234" enables it; deleting back
                // to three characters disables it again.
                isCode = s.toString().length() >= 4;
                btnVer.setEnabled(isCode);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_verification_cancellation;
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so the handler stops relabelling tvGetcode once the screen
        // is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty, like the other login callbacks below: this screen reacts only to onValidCodeSend
     * and onValidCommitCode.
     */
    @Override
    public void initPwdResult(RootResponseModel o) {

    }

    @Override
    public void loginSuc(LoginBean loginBean, String gesture) {

    }

    @Override
    public void wxBind(RootResponseModel o) {

    }

    @Override
    public void getUserInfo(String s) {

    }

    @Override
    public void onCityList(CityListResponseBean cityListResponseBean) {

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // presenter is assigned after the parent's createPresenter has run.
        presenter = new LoginPresenterImpl();
    }

    @OnClick({R.id.tv_getcode, R.id.btn_ver, R.id.tv_help, R.id.iv_common_back})
    public void onViewClicked(View view) {
        // Clicks from all four bound views arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_help:
                getHelp();
                break;
            case R.id.tv_getcode:
                // Taps are ignored while the resend countdown is running.
                if (mLeftFrozenTime > 0) {
                    break;
                }
                // The number sent is the one shown in etPhone, trimmed, and the reply comes back
                // through onValidCodeSend.
                presenter.getCode(etPhone.getText().toString().trim());
                break;
            case R.id.btn_ver:
                // The reply to this check comes back through onValidCommitCode.
                presenter.validateCode(etPhone.getText().toString().trim(), edCode.getText().toString().trim());
                break;
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    /**
     * 如何获取验证码
     */
    public void getHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View mHelpView = View.inflate(this,R.layout.dialog_help_verification,null);
        TextView mSure = (TextView) mHelpView.findViewById(R.id.tv_confirm);
        builder.setView(mHelpView);
        // builder.show both creates and displays the dialog, giving the reference that the confirm
        // button uses to dismiss it.
        final AlertDialog mDialog = builder.show();
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 重置验证码计时器
     */
    private void resetTimer() {
        // Starts a 60-second countdown whose first tick arrives one second later.
        mLeftFrozenTime = 60;
        startTimer();
    }

    /**
     * 启动验证码计时器
     */
    private void startTimer() {
        // Posting stops once the count reaches 0, which is what ends the countdown.
        if (mLeftFrozenTime > 0) {
            timerHandler.sendEmptyMessageDelayed(4097, 1000);
        }
    }

    /**
     * 刷新验证码控件，包括验证码
     */
    private void freshSendValidCodeBtn() {
        // For example, at 59 the label shows the sending text with 59 in the hint colour; at 0 it
        // returns to the send text in green.
        if (mLeftFrozenTime > 0) {
            tvGetcode.setTextColor(getResources().getColor(R.color.hint));
            tvGetcode.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
        } else {
            // 已过服务端冻结时间，验证码再次可以获取
            tvGetcode.setTextColor(getResources().getColor(R.color.green_login_bg));
            tvGetcode.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    public void onValidCodeSend(RootResponseModel result) {
        if (result.flag) {
            toast(getString(R.string.user_reg_validcode_send_suc));
            // The countdown starts only on success, so after a failed send tvGetcode stays usable
            // straight away.
            resetTimer();
        } else {
            // Every unsuccessful send shows this daily-limit dialog. Its positive button only
            // closes it.
            final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
            dialog.setMessage("今日验证码获取数已达上限\n 请明日再试，或联系客服");
            dialog.setPosiText("明日再试");
            dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dl, int which) {
                    dialog.dismiss();
                }
            });
            // This listener belongs to the button labelled through setNegText below; besides
            // closing the dialog it opens customer service.
            dialog.setCancelBtnListener(new  DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dl, int which) {
                    dialog.dismiss();
                    CommonUtil.setCustomerService(VerificationCancellationActivity.this);
                }
            });
            dialog.setNegText("联系客服");
            dialog.show();
        }
    }
    @Override
    public void onValidCommitCode(RootResponseModel result) {
        if (result.flag) {
            toast("验证成功");
            // This screen is not finished here, so it stays beneath CancellationActivity in the
            // back stack.
            startActivity(new Intent(this,CancellationActivity.class));
        } else {
            toast("验证码不正确");
        }
    }


    /**
     * Each message is one tick: decrement, relabel, then post the next. Starting from 60, the
     * sixtieth tick brings the count to 0, restores the send label and posts nothing more.
     * Returning true marks the message as handled.
     */
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mLeftFrozenTime >= 0) {
                mLeftFrozenTime--;
                freshSendValidCodeBtn();
                startTimer();
            }
            return true;
        }
    });

}
