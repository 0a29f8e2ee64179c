/*
 * Fallback for users who cannot receive an SMS code: they prove ownership by typing the full
 * current phone number. It reuses the OldPhoneOneActivity layout, hides the code field, the send
 * button and the fallback link, and shows the masked number in the hint. The next button compares
 * the input with the logged-in user's stored number and opens OldPhoneSucActivity only on an exact
 * match.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;

public class OldPhoneTwoActivity extends ObnoTorActivity {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindViews({R.id.tv_tip,R.id.tv_old})
    TextView[] tvTip;
    UserInfoBean userInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("补全完整号码");
        tvTip[0].setText("请输入您的原手机号的完整号码验证身份");
        edCode.setVisibility(View.GONE);
        tvTip[1].setVisibility(View.GONE);
        tvCode.setVisibility(View.GONE);
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // No logged-in user: close at once, since onClick reads userInfo.
        if (userInfo == null) {
            finish();
            return;
        }
        edPhone.setHint("请输入"+MobileCheckUtil.settingphone(userInfo.getPhone())+"的完整手机号码");
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_phone_code_old;
    }


    @OnClick(R.id.btn_next)
    public void onClick() {
        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            toast("请输入手机号");
            return;
        }
        // Exact string match against the stored number, so added spaces, a country prefix or other
        // formatting cause a mismatch.
        if (!phone.equals(userInfo.getPhone())){
            toast("您输入的手机号码有误请重新输入");
            return ;
        }

        startActivity(new Intent(this,OldPhoneSucActivity.class));
    }
}
