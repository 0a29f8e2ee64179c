/*
 * Keeps local records of push notices, users and groups in step with incoming data, and reaches
 * the plugin's stored group notices and chat messages. The user, group and push save methods share
 * one pattern: look the record up by its key, insert it when absent, return when the stored copy
 * is equal, and otherwise update it. The user and group updates write only the fields that are
 * non-empty, so blank incoming values leave stored ones in place. Each method builds a fresh DAO,
 * and the only state it holds is the lazily created instance.
 */
package com.solrenor.imlib.manager;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;

import com.solrenor.imlib.common.EntityTools;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.db.bean.PushNotifyBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.db.dao.PushDao;
import com.solrenor.imlib.db.dao.UserDao;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXGroupNoticeTools;

import java.util.List;

public class IMDaoHelper {

    private static String TAG = IMDaoHelper.class.getSimpleName();
    private static IMDaoHelper instance;

    public static IMDaoHelper getInstance() {
        if (instance == null) {
            instance = new IMDaoHelper();
        }
        return instance;
    }

    /**
     * Stamps the bean with contactName and chatId before the lookup, so the equality check
     * compares the stamped bean with the stored row for the same work type id. A bean that differs
     * only in those two fields still counts as changed and is written through updatePush.
     */
    public void savePush(PushNotifyBean temp, String contactName, String chatId) {
        PushDao pushDao = new PushDao();
        temp.setModuleType(contactName);
        temp.setUserId(chatId);
        PushNotifyBean bean = pushDao.getPushBean(temp.getWorkTypeId());
        if (bean == null) {
            pushDao.savePush(temp);
        } else {
            if (bean.equals(temp)) {
                return;
            } else {
                pushDao.updatePush(temp.getWorkTypeId(), temp);
            }
        }
    }


    /**
     * Saves each bean on its own through savePush, so every entry gets its own lookup and insert,
     * skip or update, and each bean is stamped with the same contactName and chatId.
     */
    public void savePushList(List<PushNotifyBean> beanList, String contactName, String chatId) {
        for (PushNotifyBean temp : beanList) {
            savePush(temp, contactName, chatId);
        }
    }


    /**
     * Deletes by work type id one bean at a time, so a bean whose id has no stored row has no
     * effect on the others.
     */
    public void deletePushList(List<PushNotifyBean> beanList) {
        PushDao pushDao = new PushDao();
        for (PushNotifyBean temp : beanList) {
            pushDao.deletePushs(temp.getWorkTypeId());
        }
    }

    /**
     * Writes only the state column, leaving every other stored field of the push row unchanged.
     */
    public void updateReadState(PushNotifyBean bean, int state) {
        PushDao pushDao = new PushDao();
        ContentValues values = new ContentValues();
        values.put(PushDao.PUSH_STATE, state);
        pushDao.updatePush(bean.getWorkTypeId(), values);
    }

    public List<PushNotifyBean> getPushList(String contactName, String chatId) {
        PushDao pushDao = new PushDao();
        return pushDao.getPushByModuleType(contactName, chatId);
    }

    /**
     * Asks the push table about rows for this contact and chat id with state value 0, the column
     * that updateReadState writes.
     */
    public boolean isStateUnread(String contactName, String chatId) {
        PushDao pushDao = new PushDao();
        return pushDao.isState(contactName, chatId, 0);
    }


    /**
     * 将发送过来的用户存到本地数据库
     *
     * @param userBean
     */
    public void saveUser(IMUserBean userBean) {
        UserDao userDao = new UserDao();
        // A null bean or an empty user id returns before any lookup, so no row is ever keyed by an
        // empty id.
        if (userBean == null || TextUtils.isEmpty(userBean.getUserId())) {
            return;
        }
        IMUserBean bean = userDao.getUserById(userBean.getUserId());
        if (bean == null) {
            userDao.saveUser(userBean);
        } else {
            if (bean.equals(userBean)) {
                Log.e(TAG, "数据库中有该用户最新的信息");
                return;
            }
            // Goes through updateUser rather than saveUser on the DAO, so empty nickname or avatar
            // fields in the incoming bean do not blank out the stored ones.
            updateUser(userBean);
        }
    }


    /**
     * 同步本地的群组表
     *
     * @param userList
     */
    public void saveGroupList(List<GroupBean> userList) {
        if (userList == null) {
            return;
        }
        IMGroupDao groupDao = new IMGroupDao();

        List<GroupBean> listOfDatabase = groupDao.getGroupList();
        // Compares the whole incoming list with the whole stored list and writes only when they
        // differ, so a repeated sync with unchanged data does no database work.
        if (EntityTools.isEqualCollection(userList, listOfDatabase))
            return;
        groupDao.saveGroupList(userList);
    }


    /**
     * 更新一个群组数据
     *
     * @param groupBean
     */
    public void saveGroupBean(GroupBean groupBean) {
        if (groupBean == null) {
            return;
        }
        IMGroupDao groupDao = new IMGroupDao();

        GroupBean bean = groupDao.getGroup(groupBean.getGroupId());

        if (bean == null) {
            groupDao.saveGroup(groupBean);
        } else {
            if (bean.equals(groupBean)) {
                return;
            }
            // As with users, a changed group is updated field by field, so an incoming group with
            // an empty name keeps its stored name.
            updateGroup(groupBean);
        }
    }

    /**
     * 群组修改名称有的时候需要重新更新数据库
     *
     * @param groupBean
     */
    public void updateGroup(GroupBean groupBean) {
        // 构建ContentVaues对象
        ContentValues values = new ContentValues();

        if (!TextUtil.isEmpty(groupBean.getName())) {
            values.put(IMGroupDao.GROUP_NAME, groupBean.getName());
        }
        if (!TextUtil.isEmpty(groupBean.getHeadPortraitUrl())) {
            values.put(IMGroupDao.GROUP_AVATAR, groupBean.getHeadPortraitUrl());
        }
        IMGroupDao groupDao = new IMGroupDao();
        // The row is picked by group id alone, and only the name and avatar columns can change
        // here.
        groupDao.updateGroup(groupBean.getGroupId(), values);
    }


    /**
     * 更新用户信息
     *
     * @param userBean
     */
    public void updateUser(IMUserBean userBean) {
        // 构建ContentVaues对象
        ContentValues values = new ContentValues();
        if (!TextUtil.isEmpty(userBean.getNickName())) {
            values.put(UserDao.IM_NICKNAME, userBean.getNickName());
        }
        if (!TextUtil.isEmpty(userBean.getAvatarUrl())) {
            values.put(UserDao.IM_AVATAR, userBean.getAvatarUrl());
        }

        if (!TextUtil.isEmpty(userBean.getUserId())) {
            values.put(UserDao.IM_USERID, userBean.getUserId());
        }
        UserDao userDao = new UserDao();
        userDao.updateUser(userBean.getUserId(), values);
    }

    private IMDaoHelper() {

    }


    //----------聊天界面更新状态
    /**
     * 获取群公告
     *
     * @param msgid
     * @return
     */
    public RXGroupNotice getNotice(String msgid) {
        // Matches the notice whose id equals msgid and returns the first hit, or null when the
        // query yields nothing.
        List<RXGroupNotice> query = DBRXGroupNoticeTools.getInstance().query(RXGroupNoticeDao.Properties.Id.eq(msgid));
        if (!CollectionUtil.isEmpty(query)) {
            return query.get(0);
        }
        return null;
    }

    public void updateNotice(RXGroupNotice rxGroupNotice) {
        DBRXGroupNoticeTools.getInstance().update(rxGroupNotice);
    }


    /**
     * 获取消息
     *
     * @param msgid
     * @return
     */
    public ECMessage getECMsg(String msgid) {
        return DBECMessageTools.getInstance().getECMessage(msgid);
    }

    public void updateMsg(ECMessage msg) {
        DBECMessageTools.getInstance().update(msg);
    }


}
