/*
 * Account security screen. On create it loads the current user's info, closes itself with a toast
 * when none is found, and otherwise registers with AppManager and shows the formatted phone number
 * in the first bound item. Taps on the action items open the phone-change screen, the cancellation
 * screen, or a password screen chosen by the stored user type.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindViews;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.cancellation.activity.VerificationCancellationActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.CommonItem;

/**
 * Description:账号管理页
 */
public class AccountActivity extends ObnoTorActivity {
    /**
     * The order matters: index 0 is the change-phone item, and its rightText receives the phone
     * number.
     */
    @BindViews({R.id.item_change_phone, R.id.item_wechat_state, R.id.item_qq_state, R.id.item_weibo_state})
    CommonItem[] items;
    //用户信息
    UserInfoBean userInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_account_manager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("账号安全");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Returning right after finish matters because the steps below read userInfo.
        if (userInfo == null) {
            toast("请先登录");
            finish();
            return;
        }
        // The activity is registered with AppManager only when a user was found.
        AppManager.getAppManager().addActivity(this);
        //展示手机号码
        items[0].rightText.setText(MobileCheckUtil.settingphone(userInfo.getPhone()));
    }

    @OnClick({R.id.item_change_phone, R.id.item_change_psd, R.id.item_cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_change_phone:
                startActivity(new Intent(this, PhoneActivity.class));
                break;
            case R.id.item_change_psd:
                // User type "24" goes straight to ResetPwdActivity with the phone passed as the
                // "phone" extra, and every other type goes to ValidateCodeActivity first.
                if (userInfo.getUserType().equals("24")){
                    startActivity(new Intent(this, ResetPwdActivity.class).putExtra("phone",userInfo.getPhone()));
                }else {
                    startActivity(new Intent(this, ValidateCodeActivity.class));
                }
                break;
            case R.id.item_cancellation:
                startActivity(new Intent(this, VerificationCancellationActivity.class));
                break;
        }
    }
}
