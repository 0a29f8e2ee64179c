package com.yuntongxun.plugin.im.dao.dbtools;

import android.database.Cursor;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * The groups the user knows of (ECGROUP), one row a group id.
 */
public class DBECGroupTools extends DBTools<ECGroup> {

    private static DBECGroupTools sInstance;

    public static synchronized DBECGroupTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBECGroupTools();
        }
        return sInstance;
    }

    private DBECGroupTools() {
        super(ECGroup.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<ECGroup, Long> dao() {
        return (AbstractDao<ECGroup, Long>) getDao();
    }

    public ECGroup getECGroup(String groupId) {
        AbstractDao<ECGroup, Long> dao = dao();
        if (dao == null || groupId == null) {
            return null;
        }
        List<ECGroup> list = dao.queryBuilder().where(ECGroupDao.Properties.GroupId.eq(groupId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Keeps the group (its row is replaced when the id is known); notify tells the lists. */
    public long insert(ECGroup group, boolean notify) {
        AbstractDao<ECGroup, Long> dao = dao();
        if (dao == null || group == null || group.getGroupId() == null) {
            return -1;
        }
        ECGroup stored = getECGroup(group.getGroupId());
        group.setId(stored == null ? null : stored.getId());
        long rowId = dao.insertOrReplace(group);
        if (notify) {
            notifyChanged(group.getGroupId());
        }
        return rowId;
    }

    /** Whether the user is in the group (false for an unknown group). */
    public boolean getJoinState(String groupId) {
        ECGroup group = getECGroup(groupId);
        return group != null && group.isJoin();
    }

    public void updateJoinStatus(String groupId, boolean joined) {
        ECGroup group = getECGroup(groupId);
        if (group != null) {
            group.setIsJoin(joined);
            dao().update(group);
            notifyChanged(groupId);
        }
    }

    /** Whether the group's messages give notices (true for an unknown group). */
    public boolean isGroupNotify(String groupId) {
        ECGroup group = getECGroup(groupId);
        return group == null || group.isNotice();
    }

    /** All groups, by name. */
    public Cursor getGroupCursor() {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        return db.rawQuery("SELECT * FROM " + table() + " ORDER BY " + column(ECGroupDao.Properties.Name), null);
    }

    /** The groups whose name or id holds the words. */
    public Cursor getSearchResult(String words) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        String like = "%" + words + "%";
        return db.rawQuery("SELECT * FROM " + table() + " WHERE " + column(ECGroupDao.Properties.Name) + " LIKE ? OR "
                + column(ECGroupDao.Properties.GroupId) + " LIKE ? ORDER BY " + column(ECGroupDao.Properties.Name), new String[]{like, like});
    }
}
