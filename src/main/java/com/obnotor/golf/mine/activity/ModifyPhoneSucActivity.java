/*
 * Final step after a phone number change: the user enters a new password twice. The click handler
 * checks the two entries and calls presenter.resetPwd with the phone number passed in the intent.
 * Success arrives through onValidCommitCode, which goes back to AccountActivity through AppManager
 * and closes this screen.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.mine.presenter.impl.ResetPwdPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class ModifyPhoneSucActivity extends ObnoTorActivity<RegistView, ResetPwdPresenterImpl> implements RegistView {
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.img_suc)
    ImageView imgSuc;
    @BindView(R.id.tv_suc)
    TextView tvSuc;
    @BindView(R.id.btn_suc)
    Button btnSuc;
    @BindViews({R.id.ed_pwd1,R.id.ed_pwd2})
    EditText[] eds;
    /**
     * From the "phone" intent extra, and passed unchanged to resetPwd; it is null if the extra is
     * absent.
     */
    String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("修改密码");
        // The shared layout's notice and both password fields are made visible here, along with
        // this screen's text and image.
        rlNotice.setVisibility(View.VISIBLE);
        eds[0].setVisibility(View.VISIBLE);
        eds[1].setVisibility(View.VISIBLE);
        btnSuc.setText("确认修改");
        tvSuc.setText("手机号换绑成功！\n请输入您的新密码");
        imgSuc.setImageResource(R.mipmap.img_suc);
        phone = getIntent().getStringExtra("phone");
        // Registers this screen with AppManager, which later handles navigation back to
        // AccountActivity.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void createPresenter() {
        presenter = new ResetPwdPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_modify_phone_suc;
    }


    @OnClick(R.id.btn_suc)
    public void onClick() {
        String str1 = eds[0].getText().toString();
        String str2 = eds[1].getText().toString();
        // Checks run in this order: both fields filled, then the two equal, then length. So "abc"
        // typed twice fails the length rule, and "abcdef" against "abcdeg" fails the match first.
        if (TextUtils.isEmpty(str1)||TextUtils.isEmpty(str2)){
            toast("请输入新密码");
            return;
        }
        if (!str1.equals(str2)) {
            toast("两次密码输入不一致");
            return;
        }
        if (str1.length()<6){
            toast("密码至少6位");
            return;
        }
        // The middle argument is passed as null, and only the phone number and the new password
        // are sent.
        presenter.resetPwd(phone,null,str1);
    }

    /**
     * This screen sends no verification code, so this callback and updateLoginPwd have empty
     * bodies.
     */
    @Override
    public void onValidCodeSend() {

    }

    @Override
    public void updateLoginPwd(String msg) {

    }

    @Override
    public void onValidCommitCode(CollectionBean data) {
        // Goes back to the account screen through AppManager, then finishes this screen.
        AppManager.getAppManager().returnToActivity(AccountActivity.class);
        finish();
    }
}
