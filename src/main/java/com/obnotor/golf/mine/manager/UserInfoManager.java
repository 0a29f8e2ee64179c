/*
 * Keeps the logged-in user's profile and address in memory, backed by JSON strings in default
 * SharedPreferences under "CurrentLoginUserInfo" and "CurrentAddressUserInfo". The getters reload
 * from preferences only while UserManager's auto-login flag is set and the cached value is
 * missing. The update methods write or remove both the stored JSON and the cache. A chat link bean
 * is also held, in memory only.
 */
package com.obnotor.golf.mine.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSONException;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.mine.UserConfig;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;

public class UserInfoManager implements UserConfig {

    private static UserInfoManager manager;
    private UserInfoManager(){}
    private UserInfoBean mUser;
    private AddressBean mAddressBean;

    public static UserInfoManager sharedInstance() {
        if(manager == null) {
            synchronized(UserInfoManager.class) {
                if(manager == null) {
                    manager = new UserInfoManager();
                }
            }
        }
        return manager;
    }

    /**
     * Reloads when the cache is null or has an empty user id. A parse failure is logged and the
     * old value kept. With auto-login off, whatever is cached is returned, possibly null.
     */
    public UserInfoBean getCurrentLoginUserInfo(Context ctx) {
        if(UserManager.sharedInstance().isAutoLogin(ctx) && (mUser == null || StringUtil
                .isEmpty(mUser.getUserId()))) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            String jsonData = preferences.getString("CurrentLoginUserInfo", null);
            if(!StringUtil.isEmpty(jsonData)) {
                try {
                    mUser = JSONUtil.jsonToObject(jsonData, UserInfoBean.class);
                } catch(JSONException e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }
        return mUser;
    }

    /**
     * Returns the cached profile only when UserManager reports a non-empty user code; it never
     * reloads from preferences.
     */
    public UserInfoBean getIslogin(Context ctx) {
        String usercode = UserManager.sharedInstance().getUserCode(ctx);
        if(StringUtil.isEmpty(usercode)) {
            return null;
        }

        return mUser;
    }

    public AddressBean getCurrentAddressUserInfo(Context ctx) {
        // Unlike the profile, the address is reloaded only when the cache is null; its contents
        // are not checked.
        if(UserManager.sharedInstance().isAutoLogin(ctx) && (mAddressBean==null)) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            String jsonData = preferences.getString("CurrentAddressUserInfo", null);
            if(!StringUtil.isEmpty(jsonData)) {
                try {
                    mAddressBean = JSONUtil.jsonToObject(jsonData, AddressBean.class);
                } catch(JSONException e) {
                    LogUtils.e(e.getLocalizedMessage(), e);
                }
            }
        }
        return mAddressBean;
    }

    /**
     * 存储或退出时重置用户
     * @param ctx
     * @param user
     */
    public void updateLoginUserInfo(Context ctx, UserInfoBean user) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        // Null means logout: the stored JSON and the cache are both cleared.
        if(user == null) {
            editor.remove("CurrentLoginUserInfo");
            mUser = null;
        } else {
            editor.putString("CurrentLoginUserInfo", JSONUtil.objectToJSON(user));
            mUser = user;
            // The nickname is pushed to JMessageClient on a new thread that no one waits for, and
            // the null third argument registers no completion callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    if (myInfo != null) {
                        myInfo.setNickname(user.getNickName());
                    }
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, null);
                }
            }).start();

        }
        // commit writes synchronously, so the stored JSON matches the cache once this returns.
        editor.commit();
    }

    public void updateAddressInfo(Context ctx, AddressBean user) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        if(user == null) {
            editor.remove("CurrentAddressUserInfo");
            mAddressBean = null;
        } else {
            editor.putString("CurrentAddressUserInfo", JSONUtil.objectToJSON(user));
            mAddressBean = user;
        }
        editor.commit();
    }

    /**
     * Held only in memory and lost when the process ends.
     */
    ChatLinkUrlBean bean ;

    public void chatLinkUrl(ChatLinkUrlBean chatLinkUrlBean) {
        bean = chatLinkUrlBean;
    }

    public ChatLinkUrlBean getChatLinkUrl() {
        return bean;
    }
}
