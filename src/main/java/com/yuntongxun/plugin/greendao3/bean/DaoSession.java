/*
 * Session that receives its DAOs from whichever module is setting it up, instead of declaring them
 * itself. A static NNDaoSession, set through setDaoSessionListener and shared by every session,
 * does the per-module setup in initSession and the clearing in clear; both do nothing until it is
 * set. initDaoAndEntityClass then registers the entity classes and DAO instances of the ISession
 * attached last.
 */
package com.yuntongxun.plugin.greendao3.bean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * 数据库通用基本操作类(仅供数据库基本操作封装使用,其余请勿调用)
     */
    private static NNDaoSession nDaoSession;
    /**
     * Module session attached by DaoMaster.newSession; each call replaces the previous one, and
     * initDaoAndEntityClass reads it.
     */
    private ISession iSession;

    public void initDaoAndEntityClass()
    {
        // Entity classes and DAOs are paired by index, so getSessionDao must list one DAO per
        // entity class in the same order. A shorter DAO list throws IndexOutOfBoundsException.
        if ( iSession != null ) {
            List<Class> mClass = iSession.getEntityClass();
            List<AbstractDao> mAbs = iSession.getSessionDao();
            int index = 0;
            for (Class absDao : mClass) {
                registerDao(absDao, mAbs.get(index));
                index++;
            }
        }
    }


    public DaoSession(Database db) {
        super(db);
    }

    public void initSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        if(nDaoSession != null ) {
            nDaoSession.setNDaoSession(db, type, daoConfigMap, this);
        }
    }

    public void clear() {
        if(nDaoSession != null ) {
            nDaoSession.setNClear();
        }
    }

    public static void setDaoSessionListener(NNDaoSession session) {
        // Static, so the one listener serves every DaoSession, including sessions created before
        // it was set.
        DaoSession.nDaoSession = session;
    }

    public void setRegisterDaoListener(ISession iSession) {
        this.iSession = iSession;
    }

    public static interface NNDaoSession {

        void setNDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, DaoSession session);
        public void setNClear();

    }
}
