package com.obnotor.golf.home;

import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.UserLoginBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The state the app sets up before a screen opens, for tests that open a screen directly: the
 * default location that HomeActivity keeps (the location stand-in gives no fix, so Tianjin), and
 * a signed-in user as the login screen leaves it.
 */
public final class AppState {

    private AppState() {
    }

    public static void homeLocation() {
        LocationBean location = new LocationBean();
        location.setLatitude("39.108322");
        location.setLongitude("117.092204");
        location.setCity("天津市");
        ObnoTorUtils.updateCurrLocation(RuntimeEnvironment.getApplication(), location);
    }

    /** A signed-in user with this id and nickname, as the login screen leaves it. */
    public static UserInfoBean signIn(String userId, String nickName) {
        UserInfoBean user = new UserInfoBean();
        user.setUserId(userId);
        user.setNickName(nickName);
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), user);
        UserLoginBean login = new UserLoginBean();
        login.setUid("u" + userId);
        login.setSid("s" + userId);
        login.setUserId(userId);
        UserManager.sharedInstance().updateLoginUser(RuntimeEnvironment.getApplication(), login);
        return user;
    }

    public static void signOut() {
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), null);
        UserManager.sharedInstance().updateLoginUser(RuntimeEnvironment.getApplication(), null);
    }
}
