/*
 * Identity verification screen. It reads the current user's info and hides the coach and caddie
 * real-name entries according to the user type, then reloads the user and hides again in onResume.
 * A tap on a real-name entry opens RealNameActivity when the authenticated flag is null or "0",
 * passing type "1" for the coach entry and "2" for the caddie entry. When the flag is "1" it opens
 * the matching data screen instead. The certification item opens VipCertificationListActivity.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.real_name.activity.CaddieDataActivity;
import com.obnotor.golf.real_name.activity.DataActivity;
import com.obnotor.golf.real_name.activity.RealNameActivity;

public class AuthenticationActivity extends ObnoTorActivity {

    @BindView(R.id.ll_coach_real_name)
    TextView llCoachRealName;
    @BindView(R.id.ll_caddie_real_name)
    TextView llCaddieRealName;
    //用户信息
    UserInfoBean userInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_authentication;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("身份认证");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // hide the real-name entries that do not apply to the user type
        llCoachRealName.setVisibility(View.VISIBLE);
        llCaddieRealName.setVisibility(View.VISIBLE);
        // Type "3" hides only the coach entry. Types "2", "4", "5", "8", "9" and "10" hide both
        // entries, and any other type keeps both visible. For example, "4" falls through to "8"
        // and hides both.
        switch (userInfo.getUserType()) {
            case "3":
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "5":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "4":
            case "8":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "9":
            case "10":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "2":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is reloaded so that the click handlers below use the user info as it stands
        // when the screen returns to the front.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Entries are only hidden here and never made visible again, so after a resume an entry
        // stays hidden if either onCreate or this pass hid it.
        switch (userInfo.getUserType()) {
            case "3":
                llCoachRealName.setVisibility(View.GONE);
                break;
            case "5":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "4":
            case "8":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "9":
            case "10":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
            case "2":
                llCoachRealName.setVisibility(View.GONE);
                llCaddieRealName.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.ll_coach_real_name, R.id.ll_caddie_real_name, R.id.ll_certification_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The certification item opens its list whatever the user type or verification state.
            case R.id.ll_certification_item:
                startActivity(new Intent(this, VipCertificationListActivity.class));
                break;
            case R.id.ll_coach_real_name:
                // A null flag is treated like "0" and opens RealNameActivity with type "1". A
                // value other than null, "0" or "1" opens nothing.
                if (userInfo.getIsAuthenticated() != null) {
                    if (userInfo.getIsAuthenticated().equals("0")) {
                        startActivity(new Intent(this, RealNameActivity.class).putExtra("type","1"));
                    } else if (userInfo.getIsAuthenticated().equals("1")) {
                        startActivity(new Intent(this, DataActivity.class));
                    }
                }else {
                    startActivity(new Intent(this, RealNameActivity.class).putExtra("type","1"));
                }
                break;
            case R.id.ll_caddie_real_name:
                // This follows the same rule as the coach entry, but passes type "2" and opens
                // CaddieDataActivity for a verified user.
                if (userInfo.getIsAuthenticated() != null) {
                    if (userInfo.getIsAuthenticated().equals("0")) {
                        startActivity(new Intent(this, RealNameActivity.class).putExtra("type","2"));
                    } else if (userInfo.getIsAuthenticated().equals("1")) {
                        startActivity(new Intent(this, CaddieDataActivity.class));
                    }
                }else {
                    startActivity(new Intent(this, RealNameActivity.class).putExtra("type","2"));
                }
                break;
        }
    }
}
