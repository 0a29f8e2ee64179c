/*
 * Wraps DBManager for the im_group_table records, forwarding each save, delete, lookup, update and
 * list call on GroupBean objects to it with no logic of its own.
 */
package com.solrenor.imlib.db.dao;

import android.content.ContentValues;

import com.solrenor.imlib.db.DBManager;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.manager.IMLibHelper;

import java.util.List;

public class IMGroupDao {
    public static String TABLE_NAME = "im_group_table";

    public static String GROUP_ID = "im_group_id";
    public static String GROUP_NAME = "im_group_name";
    public static String GROUP_AVATAR = "im_group_avatar";
    DBManager manager;


    /**
     * Takes its context from IMLibHelper's manager, so that manager must already hold a context
     * before any IMGroupDao is created.
     */
    public IMGroupDao() {
        manager = DBManager.getInstance(IMLibHelper.getManager().getContext());
    }

    public void saveGroupList(List<GroupBean> groups) {
        manager.saveGroups(groups);
    }

    /**
     * 存储单个群
     *
     * @param group
     */
    public void saveGroup(GroupBean group) {
        manager.saveGroupBean(group);
    }

    public void deleteGroup(String groupId) {
    	manager.deleteGroupById(groupId);
    }
    
    public GroupBean getGroup(String groupId) {
        return manager.getGroupById(groupId);
    }

    /**
     * Callers fill values with the column names declared above, such as GROUP_NAME.
     */
    public void updateGroup(String groupId, ContentValues values) {
    	manager.updateGroupById(groupId, values);
    }

    public List<GroupBean> getGroupList() {
        return manager.getGroups();
    }

}
