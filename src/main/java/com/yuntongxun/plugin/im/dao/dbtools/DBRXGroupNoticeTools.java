package com.yuntongxun.plugin.im.dao.dbtools;

import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;

import org.greenrobot.greendao.AbstractDao;

import java.util.Collections;
import java.util.List;

/**
 * The group notices (RXGROUP_NOTICE), newest first.
 */
public class DBRXGroupNoticeTools extends DBTools<RXGroupNotice> {

    private static DBRXGroupNoticeTools sInstance;

    public static synchronized DBRXGroupNoticeTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBRXGroupNoticeTools();
        }
        return sInstance;
    }

    private DBRXGroupNoticeTools() {
        super(RXGroupNotice.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<RXGroupNotice, String> dao() {
        return (AbstractDao<RXGroupNotice, String>) getDao();
    }

    public long insert(RXGroupNotice notice) {
        AbstractDao<RXGroupNotice, String> dao = dao();
        return dao == null ? -1 : dao.insertOrReplace(notice);
    }

    public void update(RXGroupNotice notice) {
        AbstractDao<RXGroupNotice, String> dao = dao();
        if (dao != null) {
            dao.update(notice);
        }
    }

    @Override
    public List<RXGroupNotice> query() {
        AbstractDao<RXGroupNotice, String> dao = dao();
        return dao == null ? Collections.<RXGroupNotice>emptyList()
                : dao.queryBuilder().orderDesc(RXGroupNoticeDao.Properties.DateCreate).list();
    }
}
