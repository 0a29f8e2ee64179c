/*
 * Stores and reads user, push and group records in the SQLite database owned by DBOpenHelper.
 * Callers get the one shared manager through getInstance, and every data method is synchronized on
 * it, so reads and writes from different threads run one at a time. Each method asks the helper
 * for a database, checks that it is open, and then issues replace, update, delete or parameterized
 * select statements. When the database is not open, a write does nothing and a read returns null,
 * false or an empty list. Readers copy each cursor row into a new bean field by field and close
 * the cursor before returning.
 */
package com.solrenor.imlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.db.dao.PushDao;
import com.solrenor.imlib.db.dao.UserDao;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    /**
     * Created on the first getInstance call and kept for the life of the process; later calls
     * return it and ignore their context argument.
     */
    private static DBManager dbMgr;
    /**
     * Shared helper from DBOpenHelper.getInstance; its getReadableDatabase and getWritableDatabase
     * open, create or upgrade the database file on first use.
     */
    private DBOpenHelper dbHelper;

    private DBManager(Context context) {
        dbHelper = DBOpenHelper.getInstance(context);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two managers. The
     * context matters only on that first call: a later call with another Activity still returns
     * the manager built from the first one.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (dbMgr == null) {
            dbMgr = new DBManager(context);
        }
        return dbMgr;
    }

    /********************
     * ===================================user相关===================================
     ***************/

    /**
     * 保存user
     *
     * @param user 用户
     */
    public synchronized void saveUser(IMUserBean user) {
        // The first call in the process may run DBOpenHelper.onCreate or onUpgrade before the
        // database is returned.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Nickname and avatar go in only when non-empty, so a null or empty value leaves that
        // column out and the new row gets NULL there. The user id is tested with the separate
        // TextUtil helper rather than TextUtils.
        if (!TextUtils.isEmpty(user.getNickName())) {
            contentValues.put(UserDao.IM_NICKNAME, user.getNickName());
        }
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            contentValues.put(UserDao.IM_AVATAR, user.getAvatarUrl());
        }
        if (!TextUtil.isEmpty(user.getUserId())) {
            contentValues.put(UserDao.IM_USERID, user.getUserId());
        }

        // When the database is not open, replace is skipped and the user is not saved.
        if (db.isOpen()) {
            db.replace("im_user_table", null, contentValues);
        }
    }

    /**
     * 根据uid取用户信息
     *
     * @return 用户信息，不存在时为null
     */
    public synchronized IMUserBean getUserByUid(String uid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        IMUserBean user = null;
        // The uid is bound as a ? argument instead of being spliced into the SQL, so any
        // characters in it are compared as plain data.
        String sql = "select * from im_user_table where " + UserDao.IM_USERID + " = ?";

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{uid});
            // Each matching row overwrites user, so with several rows for one uid the last row the
            // cursor yields is returned; with no match user stays null.
            while (cursor.moveToNext()) {
                user = new IMUserBean();
                String name = cursor.getString(cursor.getColumnIndex(UserDao.IM_NICKNAME));
                String imuid = cursor.getString(cursor.getColumnIndex(UserDao.IM_USERID));
                String avatar = cursor.getString(cursor.getColumnIndex(UserDao.IM_AVATAR));
                user.setNickName(name);
                user.setUserId(imuid);
                user.setAvatarUrl(avatar);
            }

            cursor.close();
        }
        return user;
    }

    /**
     * 根据uid更新user
     */
    public synchronized void updateUserByUid(String uid, ContentValues cv) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The keys of cv must be UserDao column names. Every row whose user id equals uid gets
        // those columns set, and other users' rows are untouched.
        String whereClause = UserDao.IM_USERID + " = ?";
        if (db.isOpen()) {
            db.update("im_user_table", cv, whereClause, new String[]{uid});
        }

    }


    /***************** ===========================推送保存================================   ********************/
    /**
     * 保存push
     *
     * @param push 推送
     */
    public synchronized void savePushMsg(PushNotifyBean push) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The five text fields are written only when non-empty, leaving their columns NULL
        // otherwise. The fields from user id onward are put on every call, whatever their value.
        if (!TextUtils.isEmpty(push.getContent())) {
            contentValues.put(PushDao.PUSH_CONTENT, push.getContent());
        }
        if (!TextUtils.isEmpty(push.getHeadPortraitUrl())) {
            contentValues.put(PushDao.PUSH_AVATAR, push.getHeadPortraitUrl());
        }
        if (!TextUtils.isEmpty(push.getNickName())) {
            contentValues.put(PushDao.PUSH_NAME, push.getNickName());
        }
        if (!TextUtils.isEmpty(push.getUserType())) {
            contentValues.put(PushDao.PUSH_FROM_USERTYPE, push.getUserType());
        }
        if (!TextUtils.isEmpty(push.getVip())) {
            contentValues.put(PushDao.PUSH_FROM_VIP, push.getVip());
        }
        contentValues.put(PushDao.PUSH_USERID, push.getUserId());

        // The bean's work id is stored in the PUSH_FROM_UID column; getPushsByModuleType,
        // getUnredPushs and getPushBean read it back into setWorkId.
        contentValues.put(PushDao.PUSH_FROM_UID, push.getWorkId());

        contentValues.put(PushDao.PUSH_TIME, push.getCreateTime());
        // The read flag becomes the PUSH_STATE integer that isPushState and getUnredPushs filter
        // on.
        contentValues.put(PushDao.PUSH_STATE, push.getIsRead());
        contentValues.put(PushDao.PUSH_DYNAMICID, push.getDynamicId());
        contentValues.put(PushDao.PUSH_MODULE_TYPE, push.getModuleType());
        contentValues.put(PushDao.PUSH_WORK_TYPE, push.getWorkType());
        contentValues.put(PushDao.PUSH_WORK_TYPE_ID, push.getWorkTypeId());


        if (db.isOpen()) {
            db.replace("im_push_table", null, contentValues);
        }
    }

    /**
     * 保存push
     *
     * @param objPush 推送列表
     */
    public synchronized void savePushMsgs(List<PushNotifyBean> objPush) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The open check runs once before the loop; each element then gets the same column mapping
        // as savePushMsg and its own replace. No transaction is begun, so each replace commits
        // alone and an exception part way through leaves the earlier rows written. An empty list
        // writes nothing.
        if (db.isOpen()) {
            for (PushNotifyBean push : objPush) {
                ContentValues contentValues = new ContentValues();
                if (!TextUtils.isEmpty(push.getContent())) {
                    contentValues.put(PushDao.PUSH_CONTENT, push.getContent());
                }
                if (!TextUtils.isEmpty(push.getHeadPortraitUrl())) {
                    contentValues.put(PushDao.PUSH_AVATAR, push.getHeadPortraitUrl());
                }
                if (!TextUtils.isEmpty(push.getNickName())) {
                    contentValues.put(PushDao.PUSH_NAME, push.getNickName());
                }
                if (!TextUtils.isEmpty(push.getUserType())) {
                    contentValues.put(PushDao.PUSH_FROM_USERTYPE, push.getUserType());
                }
                if (!TextUtils.isEmpty(push.getVip())) {
                    contentValues.put(PushDao.PUSH_FROM_VIP, push.getVip());
                }
                contentValues.put(PushDao.PUSH_USERID, push.getUserId());

                contentValues.put(PushDao.PUSH_FROM_UID, push.getWorkId());

                contentValues.put(PushDao.PUSH_TIME, push.getCreateTime());
                contentValues.put(PushDao.PUSH_STATE, push.getIsRead());
                contentValues.put(PushDao.PUSH_DYNAMICID, push.getDynamicId());
                contentValues.put(PushDao.PUSH_MODULE_TYPE, push.getModuleType());
                contentValues.put(PushDao.PUSH_WORK_TYPE, push.getWorkType());
                contentValues.put(PushDao.PUSH_WORK_TYPE_ID, push.getWorkTypeId());
                db.replace("im_push_table", null, contentValues);
            }
        }
    }

    /**
     * 根据类型去推送
     *
     * @return 该用户该类型的推送
     */
    public synchronized List<PushNotifyBean> getPushsByModuleType(String userId, String extra) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<PushNotifyBean> list = new ArrayList<PushNotifyBean>();
        // Bind order follows the placeholders: module type first, then user id, hence {extra,
        // userId} below. Swapping the array would compare the user id with the module type column.
        String sql = "select * from im_push_table where " + PushDao.PUSH_MODULE_TYPE + " = ? and " + PushDao.PUSH_USERID + " = ? ";
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{extra, userId});
            while (cursor.moveToNext()) {
                PushNotifyBean push;
                push = new PushNotifyBean();
                String name = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_NAME));
                // The time column is declared TEXT, so the stored value is text and getLong
                // converts it back to a number.
                long time = cursor.getLong(cursor.getColumnIndex(PushDao.PUSH_TIME));
                String avatar = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_AVATAR));
                String dynamicid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_DYNAMICID));
                String content = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_CONTENT));
                int state = cursor.getInt(cursor.getColumnIndex(PushDao.PUSH_STATE));
                String usertype = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_USERTYPE));
                String vipflag = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_VIP));
                String fromuid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_UID));
                String workTypeId = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_WORK_TYPE_ID));
                String workType = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_WORK_TYPE));
                push.setWorkType(workType);
                push.setContent(content);
                // User id and module type come from the arguments, which equal the row's values
                // because the WHERE clause matched on them.
                push.setUserId(userId);
                push.setCreateTime(time);
                push.setDynamicId(dynamicid);
                push.setHeadPortraitUrl(avatar);
                push.setIsRead(state);
                push.setModuleType(extra);
                push.setUserType(usertype);
                push.setNickName(name);
                push.setVip(vipflag);
                push.setWorkId(fromuid);
                push.setWorkTypeId(workTypeId);
                list.add(push);

            }
            cursor.close();
        }

        // Never null: no match, or a database that is not open, gives an empty list.
        return list;
    }

    /***
     * push的指定状态是否被保存
     *
     * @param type 模块类型
     * @return 是否存在该状态的push
     */

    public synchronized boolean isPushState(String type, String userId, int state) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        boolean stateyn = false;
        // The state is bound as text, so 1 becomes "1". Because PUSH_STATE has INTEGER affinity,
        // SQLite converts the bound value to a number before comparing, so it matches rows stored
        // with the integer 1.
        String sql = "select * from im_push_table where " + PushDao.PUSH_MODULE_TYPE + " = ? and " + PushDao.PUSH_STATE + " = ? and " + PushDao.PUSH_USERID + " = ?";
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{type, String.valueOf(state), userId});
            // Any row at all makes the result true; the loop walks the remaining rows without
            // changing it.
            while (cursor.moveToNext()) {
                stateyn = true;

            }
            cursor.close();
        }
        return stateyn;
    }

    /**
     * 根据userId获取所有指定状态的消息
     *
     * @param userid 用户的ID
     * @return 消息列表
     */
    public synchronized List<PushNotifyBean> getUnredPushs(String userid, int state) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<PushNotifyBean> list = new ArrayList<PushNotifyBean>();
        // Unlike getPushsByModuleType, this filters only on state and user id, so rows of every
        // module type come back and the module type is read from each row.
        String sql = "select * from im_push_table where " + PushDao.PUSH_STATE + " = ? and " + PushDao.PUSH_USERID + " = ? ";
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(state), userid});
            while (cursor.moveToNext()) {
                PushNotifyBean push;
                push = new PushNotifyBean();
                String name = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_NAME));
                long time = cursor.getLong(cursor.getColumnIndex(PushDao.PUSH_TIME));
                String avatar = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_AVATAR));
                String dynamicid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_DYNAMICID));
                String content = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_CONTENT));
                int staterd = cursor.getInt(cursor.getColumnIndex(PushDao.PUSH_STATE));
                String usertype = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_USERTYPE));
                String vipflag = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_VIP));
                String fromuid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_UID));

                String module = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_MODULE_TYPE));
                String worktypid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_WORK_TYPE_ID));
                String worktype = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_WORK_TYPE));

                // The user id comes from the argument, which the WHERE clause guarantees equals
                // the row's column.
                push.setUserId(userid);
                push.setWorkType(worktype);
                push.setContent(content);
                push.setCreateTime(time);
                push.setDynamicId(dynamicid);
                push.setHeadPortraitUrl(avatar);
                push.setIsRead(staterd);
                push.setModuleType(module);
                push.setUserType(usertype);
                push.setNickName(name);
                push.setVip(vipflag);
                push.setWorkId(fromuid);
                push.setWorkTypeId(worktypid);
                list.add(push);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 根据id取推送数据
     *
     * @return 推送数据，不存在时为null
     */
    public synchronized PushNotifyBean getPushBean(String workTypeId) {
        PushNotifyBean push = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The filter has no user id, so the lookup is by work type id alone, across every user's
        // rows.
        String sql = "select * from im_push_table where " + PushDao.PUSH_WORK_TYPE_ID + " = ?";

        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{workTypeId});
            // Each row overwrites push, so the last match is returned, and no match returns null.
            while (cursor.moveToNext()) {
                push = new PushNotifyBean();
                String name = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_NAME));
                long time = cursor.getLong(cursor.getColumnIndex(PushDao.PUSH_TIME));
                String avatar = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_AVATAR));
                String dynamicid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_DYNAMICID));
                String content = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_CONTENT));
                int staterd = cursor.getInt(cursor.getColumnIndex(PushDao.PUSH_STATE));
                String usertype = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_USERTYPE));
                String vipflag = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_VIP));
                String fromuid = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_FROM_UID));

                String module = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_MODULE_TYPE));
                String worktype = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_WORK_TYPE));
                String userId = cursor.getString(cursor.getColumnIndex(PushDao.PUSH_USERID));

                push.setWorkType(worktype);
                push.setContent(content);
                push.setUserId(userId);
                push.setCreateTime(time);
                push.setDynamicId(dynamicid);
                push.setHeadPortraitUrl(avatar);
                push.setIsRead(staterd);
                push.setModuleType(module);
                push.setUserType(usertype);
                push.setNickName(name);
                push.setVip(vipflag);
                push.setWorkId(fromuid);
                // The work type id is set from the argument, which the query guarantees equals the
                // column.
                push.setWorkTypeId(workTypeId);
            }
            cursor.close();
        }
        return push;
    }

    /**
     * 根据id更新推送
     */
    public synchronized void updatePush(String workTypeId, ContentValues cv) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every row with that work type id is updated, whichever user it belongs to; the keys of
        // cv must be PushDao column names.
        String whereClause = PushDao.PUSH_WORK_TYPE_ID + " = ?";
        if (db.isOpen()) {
            db.update("im_push_table", cv, whereClause, new String[]{workTypeId});
        }
    }

    /**
     * 根据id删除推送
     */
    public synchronized void deletePushByPushId(String workTypeId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Removes every row that carries this work type id, across users; an id with no rows
        // deletes nothing.
        String whereClause = PushDao.PUSH_WORK_TYPE_ID + " = ?";
        if (db.isOpen()) {
            db.delete("im_push_table", whereClause, new String[]{workTypeId});
        }
    }


    //    群组相关

    /**
     * 保存群组
     */
    public synchronized void saveGroups(List<GroupBean> fGroups) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            //在此处先删除本地群组表中的数据
            db.delete(IMGroupDao.TABLE_NAME, null, null);

            // Because the table has just been cleared, the list becomes the whole local group set:
            // an empty list leaves no groups, and a null list throws after the delete has already
            // run. No transaction wraps the delete and the inserts.
            for (GroupBean group : fGroups) {
                ContentValues contentValues = new ContentValues();
                // An empty id, avatar or name is left out of the row, giving NULL in that column.
                if (!TextUtil.isEmpty(group.getGroupId())) {
                    contentValues.put(IMGroupDao.GROUP_ID, group.getGroupId());
                }
                if (!TextUtil.isEmpty(group.getHeadPortraitUrl())) {
                    contentValues.put(IMGroupDao.GROUP_AVATAR, group.getHeadPortraitUrl());
                }
                if (!TextUtil.isEmpty(group.getName())) {
                    contentValues.put(IMGroupDao.GROUP_NAME, group.getName());
                }
                db.replace(IMGroupDao.TABLE_NAME, null, contentValues);
            }

        }
    }

    /**
     * 添加一个群组
     */
    public synchronized void saveGroupBean(GroupBean group) {
        // Adds one group without clearing the others, unlike saveGroups.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues contentValues = new ContentValues();
            if (!TextUtil.isEmpty(group.getGroupId())) {
                contentValues.put(IMGroupDao.GROUP_ID, group.getGroupId());
            }
            if (!TextUtil.isEmpty(group.getHeadPortraitUrl())) {
                contentValues.put(IMGroupDao.GROUP_AVATAR, group.getHeadPortraitUrl());
            }
            if (!TextUtil.isEmpty(group.getName())) {
                contentValues.put(IMGroupDao.GROUP_NAME, group.getName());
            }
            db.replace(IMGroupDao.TABLE_NAME, null, contentValues);

        }
    }

    /**
     * 根据群组ID删除群组
     *
     * @param groupId 群组ID
     */
    public synchronized void deleteGroupById(String groupId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Only rows whose group id equals groupId are deleted; all other groups stay.
            String whereClause = IMGroupDao.GROUP_ID + " = ?";
            db.delete(IMGroupDao.TABLE_NAME, whereClause, new String[]{groupId});
        }
    }

    /**
     * 根据群Id获取一个群
     *
     * @param groupId 群组ID
     * @return 群组，不存在时为null
     */
    public synchronized GroupBean getGroupById(String groupId) {
        GroupBean bean = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from " + IMGroupDao.TABLE_NAME + " where " + IMGroupDao.GROUP_ID + " = ?";
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery(sql, new String[]{groupId});
            // The last matching row wins, and the group id is copied from the argument rather than
            // read from the cursor.
            while (cursor.moveToNext()) {
                bean = new GroupBean();
                String groupName = cursor.getString(cursor.getColumnIndex(IMGroupDao.GROUP_NAME));
                String groupId2 = groupId;
                String avatarUrl = cursor.getString(cursor.getColumnIndex(IMGroupDao.GROUP_AVATAR));
                bean.setGroupId(groupId2);
                bean.setName(groupName);
                bean.setHeadPortraitUrl(avatarUrl);
            }
            cursor.close();
        }
        return bean;
    }

    /**
     * 获取所有在数据库中的群组
     *
     * @return 群组列表
     */
    public synchronized List<GroupBean> getGroups() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<GroupBean> groups = new ArrayList<GroupBean>();
        String sql = "select * from " + IMGroupDao.TABLE_NAME;
        if (db.isOpen()) {
            // The argument array is empty because the query has no placeholders. Rows come back in
            // whatever order SQLite returns, since no ORDER BY is given.
            Cursor cursor = db.rawQuery(sql, new String[]{});
            while (cursor.moveToNext()) {
                GroupBean group = new GroupBean();
                String groupId = cursor.getString(cursor.getColumnIndex(IMGroupDao.GROUP_ID));
                String groupName = cursor.getString(cursor.getColumnIndex(IMGroupDao.GROUP_NAME));
                String groupAvatarUrl = cursor.getString(cursor.getColumnIndex(IMGroupDao.GROUP_AVATAR));
                group.setGroupId(groupId);
                group.setName(groupName);
                group.setHeadPortraitUrl(groupAvatarUrl);
                groups.add(group);
            }
            cursor.close();
        }
        return groups;
    }

    /**
     * 根据群id更新群组
     *
     * @param groupId 群组ID
     * @param cv      要更新的字段
     */
    public synchronized void updateGroupById(String groupId, ContentValues cv) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // The keys of cv must be IMGroupDao column names; only rows of the given group change.
            String whereClause = IMGroupDao.GROUP_ID + " = ?";
            db.update(IMGroupDao.TABLE_NAME, cv, whereClause, new String[]{groupId});
        }
    }


}
