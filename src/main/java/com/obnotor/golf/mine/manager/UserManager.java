/*
 * Keeps the login session (UserLoginBean) and auth record (AuthBean) cached in memory and
 * persisted as JSON in default SharedPreferences under "CurrentLoginUser" and
 * "CurrentLoginAuthUser". Reloading from preferences happens only while the "IsAutoLogin" flag is
 * true, and UserInfoManager's getters use the same flag. A user counts as logged in when a session
 * is present, and the session's sid serves as the user code. logout clears the local state and
 * UserInfoManager's, and sends a server logout request whose result is ignored.
 */
package com.obnotor.golf.mine.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.UserConfig;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.AuthBean;
import com.obnotor.golf.mine.bean.UserLoginBean;

import java.util.ArrayList;
import java.util.List;

public class UserManager implements UserConfig {

    private static UserManager manager;
    private UserManager(){}
    private UserLoginBean mUser;
    private AuthBean mAuth;

    public static UserManager sharedInstance() {
        if(manager == null) {
            synchronized(UserManager.class) {
                if(manager == null) {
                    manager = new UserManager();
                }
            }
        }
        return manager;
    }

    /**
     * Defaults to false when never set. While false, the getters below return only what is cached,
     * which is null after a process restart until updateLoginUser is called.
     */
    public boolean isAutoLogin(Context ctx) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferences.getBoolean("IsAutoLogin", false);
    }

    public void setAutoLogin(Context ctx, boolean isAutoLogin) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsAutoLogin", isAutoLogin);
        editor.commit();
    }

    /**
     * Only checks that a session object exists; an empty sid still counts as logged in here.
     */
    public boolean isUserLogin(Context ctx) {
        return getCurrentLoginUser(ctx)!=null;
    }

    public UserLoginBean getCurrentLoginUser(Context ctx) {
        // Reloads when the cache is null or its sid is empty. A parse failure is logged and the
        // old cache kept.
        if(isAutoLogin(ctx) && (mUser == null || StringUtil.isEmpty(mUser.getSid()))) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            String jsonData = preferences.getString("CurrentLoginUser", null);

            if(!StringUtil.isEmpty(jsonData)) {
                try {
                    mUser = JSONUtil.jsonToObject(jsonData, UserLoginBean.class);
                } catch(JSONException e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }

        return mUser;
    }

    public AuthBean getCurrentLoginAuthUser(Context ctx) {
        // Same reload rule as the session, keyed on an empty member id.
        if(isAutoLogin(ctx) && (mAuth == null || StringUtil.isEmpty(mAuth.getMemberId()))) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            String jsonData = preferences.getString("CurrentLoginAuthUser", null);

            if(!StringUtil.isEmpty(jsonData)) {
                try {
                    mAuth = JSONUtil.jsonToObject(jsonData, AuthBean.class);
                } catch(JSONException e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }

        return mAuth;
    }

    /**
     * Null removes the stored session and the cache; a non-null user replaces both.
     */
    public void updateLoginUser(Context ctx, UserLoginBean user) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        if(user == null) {
            editor.remove("CurrentLoginUser");
            mUser = null;
        } else {
            editor.putString("CurrentLoginUser", JSONUtil.objectToJSON(user));
            mUser = user;
        }

        editor.commit();
        // Runs after the commit and receives the same argument, so on logout it is passed null.
        ObnoTorUtils.loadUserData(user);
    }

    public void updateAuthLoginUser(Context ctx, AuthBean user) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        if(user == null) {
            editor.remove("CurrentLoginAuthUser");
             mAuth = null;
        } else {
            editor.putString("CurrentLoginAuthUser", JSONUtil.objectToJSON(user));
            mAuth = user;
        }

        editor.commit();
    }
    /**
     * Local session and auth are cleared before the server request is sent. Every listener
     * callback is empty, so failures are neither reported nor retried.
     */
    public void logout(Context ctx) {
        updateLoginUser(ctx, null);
        updateAuthLoginUser(ctx,null);
        BeanNetUnit<String> netUnit = new BeanNetUnit<String>();
        netUnit.setCall(UserCallManager.logout()).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onSuc(String obj) {

            }

            @Override
            public void onFail(String mark, String msg) {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }

            @Override
            public void onNetErr() {

            }
        });
        // Also clears the profile and address that UserInfoManager keeps, in memory and in
        // preferences.
        UserInfoManager.sharedInstance().updateLoginUserInfo(ctx, null);
        UserInfoManager.sharedInstance().updateAddressInfo(ctx, null);
        UserManager.sharedInstance().updateAuthLoginUser(ctx,null);


    }

    /**
     * ctx must be an Activity, or the cast throws ClassCastException. The login result returns to
     * that activity's onActivityResult with requestCode.
     */
    public void gotoLogin(Context ctx, int requestCode) {
       Intent intent = new Intent(ctx, LoginActivity.class);
        ((Activity)ctx).startActivityForResult(intent,requestCode);
    }

    /**
     * Returns the session's sid, or null when there is no session; isUserLogin may first reload
     * the session from preferences.
     */
    public String getUserCode(Context ctx) {
        if(isUserLogin(ctx)&&mUser!=null) {
            return mUser.getSid();
        }

        return null;
    }
    private List<String>authorityStrList=new ArrayList<>();
}
