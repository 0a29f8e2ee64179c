/*
 * Shows the logged-in user's phone number, formatted by MobileCheckUtil.settingphone, as the
 * right-hand text of a CommonItem. Tapping btn_modify opens OldPhoneOneActivity.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.CommonItem;

public class PhoneActivity extends ObnoTorActivity {
    @BindView(R.id.item_phone)
    CommonItem item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("手机号码");
        UserInfoBean infoBean=UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // With no logged-in user, the activity is not registered with AppManager and the item
        // keeps its layout text.
        if(infoBean!=null){
            // Registered with AppManager only when user info exists.
            AppManager.getAppManager().addActivity(this);
            item.rightText.setText(MobileCheckUtil.settingphone(infoBean.getPhone()));
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_phone_one;
    }
    @OnClick(R.id.btn_modify)
    public void onClick(){
        // The start of the phone-change flow; this screen stays on the back stack.
        startActivity(new Intent(this,OldPhoneOneActivity.class));
    }
}
