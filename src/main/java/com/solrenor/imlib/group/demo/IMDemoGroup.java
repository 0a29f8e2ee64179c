package com.solrenor.imlib.group.demo;

import android.database.Cursor;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;

/**
 * A group of the group list, read from a row of the group table.
 */
public class IMDemoGroup extends ECGroup {

    public void setCursor(Cursor cursor) {
        setId(cursor.getLong(cursor.getColumnIndex(ECGroupDao.Properties.Id.columnName)));
        setGroupId(cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.GroupId.columnName)));
        setName(cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.Name.columnName)));
        setOwner(cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.Owner.columnName)));
        setCount(cursor.getInt(cursor.getColumnIndex(ECGroupDao.Properties.Count.columnName)));
        setIsNotice(cursor.getInt(cursor.getColumnIndex(ECGroupDao.Properties.IsNotice.columnName)) != 0);
        setIsJoin(cursor.getInt(cursor.getColumnIndex(ECGroupDao.Properties.IsJoin.columnName)) != 0);
    }
}
