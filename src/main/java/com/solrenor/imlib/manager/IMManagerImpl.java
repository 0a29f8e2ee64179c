/*
 * Serves as the IM plugin's callback object: it turns user and group ids into display names and
 * avatar URLs from the local tables, and it collects ids for the plugin's id-return requests.
 * baseConfig registers this one instance as the listener for view binding, notifications and id
 * returns. When a user is missing from the local table, the lookup broadcasts a NOTIFY_USER_TABLE
 * intent with the id so that a receiver can sync the table, and it falls back for now. An id
 * request stores the plugin's callback, and the static setResult later delivers ids to it once.
 */
package com.solrenor.imlib.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.db.dao.UserDao;
import com.yuntongxun.plugin.im.manager.bean.RETURN_TYPE;
import com.yuntongxun.plugin.im.manager.port.OnIMBindViewListener;
import com.yuntongxun.plugin.im.manager.port.OnNotificationClickListener;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsCallback;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsClickListener;

import java.util.ArrayList;
import java.util.List;

public class IMManagerImpl implements OnReturnIdsClickListener, OnIMBindViewListener, OnNotificationClickListener {

    private static List<String> HeadList = new ArrayList<>();
    private static IMManagerImpl instance;
    /**
     * Holds the callback from the latest onReturnIdsClick until setResult uses it; a newer request
     * replaces an unanswered older one.
     */
    private OnReturnIdsCallback monReturnIdsCallback;
    public static IMManagerImpl getInstance() {
        if (instance == null) {
            synchronized (IMManagerImpl.class) {
                if (instance == null) {
                    instance = new IMManagerImpl();
                }
            }
        }
        return instance;
    }

    private IMManagerImpl() {
    }

    @Override
    public String onBindNickName(Context context, String userName) {
        IMUserBean bean = new UserDao(context).getUserById(userName);
        if (bean != null) {
            // A stored user with an empty nickname shows its user id instead, so a row with id
            // "u1" and no nickname returns "u1".
            return TextUtils.isEmpty(bean.getNickName()) ? bean.getUserId() : bean.getNickName();
        } else {
            //本地没有该用户时,发广播通知同步用户表
            android.content.Intent intent = new android.content.Intent();
            intent.setAction("NOTIFY_USER_TABLE");
            intent.putExtra("userId", userName);
            context.sendBroadcast(intent);
        }
        // Reached only when the user is missing; the raw id is shown until the table sync adds the
        // user.
        return userName;
    }

    @Override
    public String onBindAvatarByUrl(Context context, String userId) {
        // Ids starting with "g" in either case are treated as group ids. A group miss returns null
        // without a broadcast.
        if (userId.toLowerCase().startsWith("g")) {
            //先从数据库获取群组资料
            IMGroupDao userDao = new IMGroupDao();
            GroupBean bean = userDao.getGroup(userId);
            if (bean != null) {
                return bean.getHeadPortraitUrl();
            }
        } else {
            //先从数据库获取用户资料
            IMUserBean bean = new UserDao(context).getUserById(userId);
            if (bean != null) {
                // A found user returns its stored avatar URL; a missing user triggers the same
                // sync broadcast as onBindNickName and then gets null.
                return bean.getAvatarUrl();
            } else {
                //本地没有该用户时,发广播通知同步用户表
                android.content.Intent intent = new android.content.Intent();
                intent.setAction("NOTIFY_USER_TABLE");
                intent.putExtra("userId", userId);
                context.sendBroadcast(intent);
            }
        }
        return null;
    }

    @Override
    public void onReturnIdsClick(Context context, RETURN_TYPE type, OnReturnIdsCallback callback, String... resources) {
        // Only keeps the callback; the ids arrive later when setResult is called.
        this.monReturnIdsCallback = callback;
    }

    /**
     * 设置结果
     */
    public static void setResult(String... ids) {
        if (IMManagerImpl.getInstance() == null) {
            return;
        }
        if (IMManagerImpl.getInstance().monReturnIdsCallback == null) {
            return;
        }
        // The callback receives the ids once and is then cleared, so a second setResult does
        // nothing until another request stores a new callback.
        IMManagerImpl.getInstance().monReturnIdsCallback.returnIds(ids);
        IMManagerImpl.getInstance().monReturnIdsCallback = null;
    }


    @Override
    public void OnAvatarClickListener(Context context, String userId) {
    }


    @Override
    public void onNotificationClick(Context context, String sender, Intent intent) {

    }
}
