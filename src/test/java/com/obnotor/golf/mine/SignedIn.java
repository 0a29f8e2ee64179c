package com.obnotor.golf.mine;

import android.content.Context;

import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;

/**
 * Test support: the signed-in state the app keeps after a login (login bean and profile, with
 * auto-login on), and its reset. The managers are process-wide, so every test resets them.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static UserInfoBean as(Context context, String userId, String phone) {
        UserLoginBean login = new UserLoginBean();
        login.setUserId(userId);
        login.setUid("uid" + userId);
        login.setSid("sid" + userId);
        UserManager.sharedInstance().updateLoginUser(context, login);
        UserManager.sharedInstance().setAutoLogin(context, true);
        UserInfoBean info = new UserInfoBean();
        info.setUserId(userId);
        info.setPhone(phone);
        info.setNickName("球友" + userId);
        info.setUserType("1");
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, info);
        return info;
    }

    public static void out(Context context) {
        UserManager.sharedInstance().updateLoginUser(context, null);
        UserManager.sharedInstance().updateAuthLoginUser(context, null);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, null);
        UserInfoManager.sharedInstance().updateAddressInfo(context, null);
    }
}
