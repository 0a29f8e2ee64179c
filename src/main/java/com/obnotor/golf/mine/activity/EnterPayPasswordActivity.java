/*
 * Runs the screen where a user sets a pay password for the first time or changes it, using three
 * PayPwdEditText boxes shown one step at a time. The "firstSetBool" extra picks setup ("true") or
 * change, and the change path splits on user type: "24" first verifies the current password
 * through presenter.getCheckPayPwd, whose answer arrives in onCheckPayPwd, while other users go
 * straight to the new password. The first new entry is kept in oldPwd and the repeat in beSurePwd;
 * btn_beSure compares them and submits through presenter.balanceEnterPayPasswordData with the flow
 * code held in type. A successful submit posts an event and reloads user info, and that reload's
 * callback closes the screen without going through the step reset in the overridden finish().
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.EnterPayPasswordPresenterImpl;
import com.obnotor.golf.mine.view.EnterPaypasswordView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MD5;
import com.obnotor.golf.view.PayPwdEditText;

/**
 * 设置/修改支付密码
 */
public class EnterPayPasswordActivity extends ObnoTorActivity<EnterPaypasswordView, EnterPayPasswordPresenterImpl>
        implements EnterPaypasswordView {


    /**
     * 第二次重新输入支付密码
     */
    @BindView(R.id.besure_pwd)
    PayPwdEditText payBesurePwdEditText;
    /**
     * Shown during the first new-password entry of the change flow and hidden once the confirm
     * step appears.
     */
    @BindView(R.id.pay_tip)
    TextView payTip;
    /**
     * 第一次输入支付密码
     */
    @BindView(R.id.old_pwd)
    PayPwdEditText payoldPwdEditText;
    /**
     * 旧的支付密码
     */
    @BindView(R.id.old_old_pwd)
    PayPwdEditText textOldOldPwd;

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_beSure)
    Button btn_beSure;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Digits from the first new-password entry; compared with beSurePwd when btn_beSure is
     * pressed.
     */
    String oldPwd;
    /**
     * Digits from the confirmation entry; set only when that box reports a finished entry, so it
     * stays null until then.
     */
    String beSurePwd;
    /**
     * Current password typed in the type "2" flow; sent encoded to the check call and again with
     * the final submit.
     */
    String oldOldPwd;
    /**
     * Copy of the "firstSetBool" extra: "true" selects first-time setup, any other non-empty value
     * selects change, and when it is null or empty initView leaves the layout as inflated.
     */
    String isSetting = null;
    /**
     * Flow code sent to the presenter: "1" first setup, "2" change after checking the old password
     * (user type "24"), "3" change without that check.
     */
    String type = null;
    /**
     * Read from the "token" extra and passed unchanged to every balanceEnterPayPasswordData call.
     */
    String token;
    /**
     * Logged-in user; supplies the user type for the branch in initView and the user id for the
     * old-password check.
     */
    UserInfoBean userInfoBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_enter_paypwd;
    }

    @Override
    protected void createPresenter() {
        presenter = new EnterPayPasswordPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //返回图标
        initGoBack();
        //获取用户信息
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        //判断是否首次设置
        isSetting = getIntent().getStringExtra("firstSetBool");
        token = getIntent().getStringExtra("token");
        payoldPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);
        payBesurePwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);
        textOldOldPwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color999999, R.color.color999999, 20);
        // The old-password box starts hidden; only the user-type "24" branch of initView shows it.
        textOldOldPwd.setVisibility(View.GONE);
        // initView lays out the first step before initData attaches the completion listeners that
        // move between steps.
        initView();
        initData();


    }

    /**
     * Puts the screen back on its first step; it runs at startup and again whenever finish() is
     * called on the confirm step, so for type "2" the old password has to be verified again.
     */
    private void initView() {

        payoldPwdEditText.clearText();
        payBesurePwdEditText.clearText();

        if (!StringUtil.isEmpty(isSetting)) {
            if (isSetting.equals("true")) {
                settitle("设置支付密码");
                payBesurePwdEditText.setVisibility(View.GONE);
                payoldPwdEditText.setVisibility(View.VISIBLE);
                btn_beSure.setVisibility(View.GONE);
                tv_title.setText("请输入新密码");
                type = "1";
                btn_next.setVisibility(View.VISIBLE);
            } else {
                settitle("修改支付密码");
                //设置按钮置灰
                btn_next.setEnabled(false);
                btn_beSure.setEnabled(false);
                btn_next.setText("下一步");
                btn_next.setVisibility(View.GONE);
                btn_beSure.setVisibility(View.GONE);
                payBesurePwdEditText.clearText();
                btn_next.setBackgroundColor(getResources().getColor(R.color.gray_background));

                // User type "24" must first type the current password; that box's completion
                // listener in initData sends it to getCheckPayPwd.
                if (userInfoBean.getUserType().equals("24")) {
                    type = "2";
                    tv_title.setText("请输入旧的支付密码");
                    payoldPwdEditText.setVisibility(View.GONE);
                    payBesurePwdEditText.setVisibility(View.GONE);
                    textOldOldPwd.setVisibility(View.VISIBLE);
                } else {
                    type = "3";
                    tv_title.setText("请输入新的支付密码");
                    payoldPwdEditText.setVisibility(View.VISIBLE);
                    payBesurePwdEditText.setVisibility(View.GONE);
                    textOldOldPwd.setVisibility(View.GONE);
                }
                payTip.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * While the confirm button is visible, closing (the back key included, via onKeyDown) rebuilds
     * the first step instead of leaving; at any other step the activity closes normally.
     */
    @Override
    public void finish() {
        if (btn_beSure.getVisibility() == View.VISIBLE) {
            initView();
        } else {
            super.finish();
        }
    }

    private void initData() {

        textOldOldPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                oldOldPwd = str;
                // The last five digits of the millisecond timestamp go into the encoded string and
                // the full timestamp is sent alongside: a 13-digit value ending in 12345 puts
                // "12345" between the "+" and the suffix.
                String timestamp = String.valueOf(System.currentTimeMillis());
                presenter.getCheckPayPwd(userInfoBean.getUserId(),
                        MD5.encode("<SALT_PREFIX>" + oldOldPwd + "+" + timestamp.substring(timestamp.length() - 5, timestamp.length()) + "<SALT_SUFFIX>"), timestamp, null);

            }
        });
        payoldPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                oldPwd = str;
                // For first setup the user must press btn_next to move on; the change flows jump
                // to the confirm step as soon as the entry finishes.
                if (type.equals("1")) {
                    btn_next.setEnabled(true);
                    btn_next.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else if (type.equals("3") || type.equals("2")) {


                    payBesurePwdEditText.setVisibility(View.VISIBLE);
                    payoldPwdEditText.setVisibility(View.GONE);
                    payoldPwdEditText.clearFocus();
                    payBesurePwdEditText.requestFocus();
                    btn_beSure.setVisibility(View.VISIBLE);
                    tv_title.setText("请再次输入支付密码");
                    btn_next.setVisibility(View.GONE);
                    payTip.setVisibility(View.GONE);
                }
            }

        });

        // Finishing the repeat entry is what enables btn_beSure and gives it the primary color.
        payBesurePwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                beSurePwd = str;
                btn_beSure.setEnabled(true);
                btn_beSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });

    }

    @OnClick({R.id.btn_next, R.id.btn_beSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Refuses to advance unless the first box holds exactly six characters; otherwise
                // it makes the same switch to the confirm step as the types "2"/"3" listener.
                if (!TextUtils.isEmpty(payoldPwdEditText.getPwdText())
                        && payoldPwdEditText.getPwdText().length() == 6) {

                    payBesurePwdEditText.setVisibility(View.VISIBLE);
                    payoldPwdEditText.setVisibility(View.GONE);
                    payoldPwdEditText.clearFocus();
                    payBesurePwdEditText.requestFocus();
                    btn_beSure.setVisibility(View.VISIBLE);
                    tv_title.setText("请再次输入支付密码");
                    btn_next.setVisibility(View.GONE);

                } else {
                    toast("输入的密码应为6位");
                }

                break;
            case R.id.btn_beSure:
                // One timestamp feeds both the encoded old password and the time argument, so the
                // five digits inside the encoded value match the time that is sent.
                String time = String.valueOf(System.currentTimeMillis());
                // Only the first-setup branch checks for an empty repeat, and it passes the new
                // password as both password arguments.
                if (type.equals("1")) {
                    if (TextUtils.isEmpty(beSurePwd)) {
                        toast("请再次输入密码");
                        return;
                    }

                    // On a mismatch only the first box is cleared and the screen stays on the
                    // confirm step.
                    if (!oldPwd.equals(beSurePwd)) {
                        toast("输入新密码与确认密码不一致");
                        payoldPwdEditText.clearText();
                    } else {
                        presenter.balanceEnterPayPasswordData(type, beSurePwd, beSurePwd, time,
                                token);
                    }
                } else if (type.equals("2")) {
                    if (!oldPwd.equals(beSurePwd)) {
                        toast("输入的两次密码不一致");
                        payoldPwdEditText.clearText();
                    } else {
                        String currentTime = time;
                        // The old password is encoded the same way as in the check call, here with
                        // the last five digits of time.
                        presenter.balanceEnterPayPasswordData(type,
                                MD5.encode("<SALT_PREFIX>" + oldOldPwd + "+" + currentTime.substring(currentTime.length() - 5, currentTime.length()) + "<SALT_SUFFIX>"),
                                beSurePwd, time, token);
                    }
                } else if (type.equals("3")) {
                    if (!oldPwd.equals(beSurePwd)) {
                        toast("输入的两次密码不一致");
                        payoldPwdEditText.clearText();
                    } else {
                        // Type "3" sends null in place of an old password.
                        presenter.balanceEnterPayPasswordData(type, null, beSurePwd, time,
                                token);
                    }
                }
                break;
        }
    }

    /**
     * Event code 262178 is posted for other listeners, then user info is fetched again; the screen
     * closes when that arrives in onUserInfo.
     */
    @Override
    public void onEnterPaypasswordSuc(CollectionBean collectionBean) {
        EventBusUtil.post(new EventNoticeBean(262178));
        presenter.getUserInfo();
    }

    /**
     * A status of 1 is taken as a wrong password and leaves the old-password box up; any other
     * status switches to new-password entry with the same layout as initView's type "3" branch,
     * while type stays "2" so the final submit still carries the encoded old password.
     */
    @Override
    public void onCheckPayPwd(String data) {
        CollectionBean bean = JSONUtil.jsonToObject(data, CollectionBean.class);
        if (bean.getStatus() == 1) {
            toast("密码错误");
        } else {
            //设置按钮置灰
            btn_next.setEnabled(false);
            btn_beSure.setEnabled(false);
            btn_next.setText("下一步");
            btn_next.setVisibility(View.GONE);
            btn_beSure.setVisibility(View.GONE);
            payBesurePwdEditText.clearText();
            btn_next.setBackgroundColor(getResources().getColor(R.color.gray_background));

            tv_title.setText("请输入新的支付密码");
            payoldPwdEditText.setVisibility(View.VISIBLE);
            payBesurePwdEditText.setVisibility(View.GONE);
            textOldOldPwd.setVisibility(View.GONE);
            payTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls super.finish() directly so the step reset in the overridden finish() is skipped.
     */
    @Override
    public void onUserInfo() {
        super.finish();
    }


    /**
     * The back key goes through the overridden finish(), so it steps back from the confirm step
     * instead of closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
