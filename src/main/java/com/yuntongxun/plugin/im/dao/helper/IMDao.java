package com.yuntongxun.plugin.im.dao.helper;

import com.yuntongxun.plugin.greendao3.bean.IDao;
import com.yuntongxun.plugin.greendao3.bean.ISession;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.ECGroupMemberDao;
import com.yuntongxun.plugin.im.dao.bean.ECMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfoDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat module's tables (groups, members, messages, conversations, group notices, pictures,
 * session settings), in the order IMSession lists their entities.
 */
public class IMDao implements IDao {

    private final IMSession mSession = new IMSession();

    @Override
    public List<Class> getAbsDao() {
        List<Class> list = new ArrayList<>();
        list.add(ECGroupDao.class);
        list.add(ECGroupMemberDao.class);
        list.add(ECMessageDao.class);
        list.add(RXConversationDao.class);
        list.add(RXGroupNoticeDao.class);
        list.add(RXImgInfoDao.class);
        list.add(RXUserSettingDao.class);
        return list;
    }

    @Override
    public ISession getSession() {
        return mSession;
    }

    @Override
    public void onCreate(Database db, boolean ifNotExists) {
        ECGroupDao.createTable(db, ifNotExists);
        ECGroupMemberDao.createTable(db, ifNotExists);
        ECMessageDao.createTable(db, ifNotExists);
        RXConversationDao.createTable(db, ifNotExists);
        RXGroupNoticeDao.createTable(db, ifNotExists);
        RXImgInfoDao.createTable(db, ifNotExists);
        RXUserSettingDao.createTable(db, ifNotExists);
    }

    @Override
    public void onDropTable(Database db, boolean ifExists) {
        ECGroupDao.dropTable(db, ifExists);
        ECGroupMemberDao.dropTable(db, ifExists);
        ECMessageDao.dropTable(db, ifExists);
        RXConversationDao.dropTable(db, ifExists);
        RXGroupNoticeDao.dropTable(db, ifExists);
        RXImgInfoDao.dropTable(db, ifExists);
        RXUserSettingDao.dropTable(db, ifExists);
    }

    /** One chat module: any two IMDao are the same module for DaoMaster's list. */
    @Override
    public boolean equals(Object o) {
        return o instanceof IMDao;
    }

    @Override
    public int hashCode() {
        return IMDao.class.hashCode();
    }
}
