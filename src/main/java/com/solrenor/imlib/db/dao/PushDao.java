/*
 * Stores and reads push notification records through DBManager, using the column names declared in
 * this class. Each method forwards straight to the manager except the updatePush that takes a
 * PushNotifyBean, which first turns the bean into ContentValues. The context and manager are
 * fetched once in the constructor from IMLibHelper's manager, which must already hold a context.
 */
package com.solrenor.imlib.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.solrenor.imlib.db.DBManager;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.solrenor.imlib.manager.IMLibHelper;

import java.util.List;

public class PushDao {
    public static final String PREF_TABLE_NAME = "im_push_table";
    // 最后一次消息内容
    public static String PUSH_CONTENT = "push_content";
    // 消息所属人的头像
    public static String PUSH_AVATAR = "push_avatar";
    // 消息的昵称
    public static String PUSH_NAME = "push_name";
    // 用户id
    public static String PUSH_FROM_UID = "push_from_uid";
    //用户类型
    public static String PUSH_FROM_USERTYPE = "push_from_usertype";
    //用户vip
    public static String PUSH_FROM_VIP = "push_from_vip";
    // 创建时间
    public static String PUSH_TIME = "push_time";
    // 消息未读/已读
    public static String PUSH_STATE = "push_state";
    // 动态id
    public static String PUSH_DYNAMICID = "push_tie_id";
    // 模块ID
    public static String PUSH_MODULE_TYPE = "push_module_id";
    public static String PUSH_WORK_TYPE = "push_work_type";
    public static String PUSH_WORK_TYPE_ID = "push_workType_id";
    // 我的用户id
    public static String PUSH_USERID = "push_user_id";


    public static int BY_FROMID = 1;
    public static int BY_TIEID = 2;
    public static int BY_PUSHID = 3;


    DBManager manager;
    Context context;

    public PushDao() {
        context = IMLibHelper.getManager().getContext();
        manager = DBManager.getInstance(context);
    }

    public void savePush(PushNotifyBean msg) {
        manager.savePushMsg(msg);
    }

    public void updatePush(String id, ContentValues values) {
        manager.updatePush(id, values);
    }

    /**
     * Builds a partial update from the bean; with a null bean the manager is never called and
     * nothing changes.
     */
    public void updatePush(String id, PushNotifyBean msg) {
        if (msg != null) {
            ContentValues mValues = new ContentValues();
            // Text fields are written only when non-empty, so a blank value keeps what is stored:
            // for a bean with content "hi" and an empty nickname, PUSH_CONTENT becomes "hi" and
            // PUSH_NAME stays as it was.
            if (!TextUtils.isEmpty(msg.getContent())) {
                mValues.put(PushDao.PUSH_CONTENT, msg.getContent());
            }
            if (!TextUtils.isEmpty(msg.getHeadPortraitUrl())) {
                mValues.put(PushDao.PUSH_AVATAR, msg.getHeadPortraitUrl());
            }
            if (!TextUtils.isEmpty(msg.getNickName())) {
                mValues.put(PushDao.PUSH_NAME, msg.getNickName());
            }
            if (!TextUtils.isEmpty(msg.getUserType())) {
                mValues.put(PushDao.PUSH_FROM_USERTYPE, msg.getUserType());
            }
            if (!TextUtils.isEmpty(msg.getVip())) {
                mValues.put(PushDao.PUSH_FROM_VIP, msg.getVip());
            }
            // These fields are written every time, even when the bean's values are null or empty,
            // so they overwrite the stored row; PUSH_WORK_TYPE_ID and PUSH_USERID are never set
            // here.
            mValues.put(PushDao.PUSH_FROM_UID, msg.getWorkId());
            mValues.put(PushDao.PUSH_TIME, msg.getCreateTime());
            mValues.put(PushDao.PUSH_STATE, msg.getIsRead());
            mValues.put(PushDao.PUSH_DYNAMICID, msg.getDynamicId());
            mValues.put(PushDao.PUSH_MODULE_TYPE, msg.getModuleType());
            mValues.put(PushDao.PUSH_WORK_TYPE, msg.getWorkType());

            manager.updatePush(id, mValues);
        }
    }

    /**
     * The manager takes the user id first, so the two arguments change order on the way through.
     */
    public List<PushNotifyBean> getPushByModuleType(String moduleTypes, String myUserId) {
        return manager.getPushsByModuleType(myUserId, moduleTypes);
    }

    public void savePushList(List<PushNotifyBean> pushCache) {
        manager.savePushMsgs(pushCache);

    }

    public List<PushNotifyBean> getUnreadMsgs(String myUserId, int readState) {
        return manager.getUnredPushs(myUserId, readState);
    }


    public void deletePushs(String myUserId) {
        manager.deletePushByPushId(myUserId);
    }

    public PushNotifyBean getPushBean(String pushStr) {
        return manager.getPushBean(pushStr);

    }

    /**
     * Forwards the key, dynamic id and read flag to the manager and returns its boolean answer.
     */
    public boolean isState(String pushKey, String dynamicId, int IsRead) {
        return manager.isPushState(pushKey, dynamicId, IsRead);
    }

}
