/*
 * Keeps one process-wide login session. The current user bean lives in memory in mUser and, as
 * JSON, in default shared preferences under "CurrentLoginUser", next to an "IsAutoLogin" flag.
 * getCurrentLoginUser reloads the bean from preferences only when auto-login is on and the cached
 * bean is missing or has an empty sid, and isUserLogin and getUserCode build on that lookup.
 * updateLoginUser writes both copies and forwards the bean to ObnoTorUtils.loadUserData, and
 * logout calls it with null to clear them.
 */
package com.obnotor.golf.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserLoginBean;

import java.util.ArrayList;
import java.util.List;

public class UserManager implements UserConfig {

    private List<String> authorityStrList = new ArrayList<>();

    private UserManager() {
    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test keeps two threads that both saw null from each creating one.
     */
    public static UserManager sharedInstance() {
        if (manager == null)
            synchronized (UserManager.class) {
                if (manager == null) {
                    manager = new UserManager();
                }
            }
        return manager;
    }

    // 是否自动登录
    public boolean isAutoLogin(Context context) {
        // The default is false, so until setAutoLogin(true) is called the stored user is not read
        // back from preferences.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsAutoLogin", false);
    }

    // 保存是否自动登录
    public void setAutoLogin(Context context, boolean isAutoLogin) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("IsAutoLogin", isAutoLogin);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }

    // 判断用户是否已经登录
    public boolean isUserLogin(Context context) {
        return getCurrentLoginUser(context) != null;
    }

    // 获取当前已登录用户
    public UserLoginBean getCurrentLoginUser(Context context) {
        // If auto-login is off, or the cached user already has a non-empty sid, the cached value
        // is returned as it is, and it may be null.
        if (isAutoLogin(context) && (mUser == null || StringUtil.isEmpty(mUser.getSid()))) {
            String userString = PreferenceManager.getDefaultSharedPreferences(context).getString("CurrentLoginUser", null);
            if (!StringUtil.isEmpty(userString)) {
                try {
                    mUser = JSONUtil.jsonToObject(userString, UserLoginBean.class);
                } catch (JSONException e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }
        return mUser;
    }

    // 保存当前已登录用户信息
    public void updateLoginUser(Context context, UserLoginBean userBean) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Null removes the stored JSON and the cached user together, which is how logout works.
        if (userBean == null) {
            editor.remove("CurrentLoginUser");
            mUser = null;
        } else {
            editor.putString("CurrentLoginUser", JSONUtil.objectToJSON(userBean));
            mUser = userBean;
        }
        editor.commit();
        // This runs after the commit and receives null on logout.
        ObnoTorUtils.loadUserData(userBean);
    }

    // 退出登录
    public void logout(Context context) {
        updateLoginUser(context, null);
    }

    /**
     * The context is cast to Activity, so it must be an Activity, and the result is delivered to
     * that activity's onActivityResult with RequestCode.
     */
    public void gotoLogin(Context context, int RequestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, RequestCode);
    }

    public String getUserCode(Context context) {
        // isUserLogin has already loaded mUser through getCurrentLoginUser, so this returns that
        // user's sid, or null when no user is found.
        if (isUserLogin(context)) {
            if (mUser != null) {
                return mUser.getSid();
            }
        }
        return null;
    }

    /**
     * The cached session user, set by updateLoginUser or lazily from preferences, and null after
     * logout.
     */
    private UserLoginBean mUser;
    private static UserManager manager;
}
