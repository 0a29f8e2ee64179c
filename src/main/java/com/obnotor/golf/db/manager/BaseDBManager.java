/*
 * Base class for the per-entity greenDAO managers. Subclasses implement insert, delete, update,
 * batch delete and id lookup for one entity type. Every manager uses one static DaoSession,
 * created lazily from a DaoMaster over the writable database that MySqlLiteOpenHelper opens, so
 * each manager's write and read session fields point at that same session.
 */
package com.obnotor.golf.db.manager;

import android.content.Context;

import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.db.helper.MySqlLiteOpenHelper;
import com.obnotor.golf.mine.bean.DaoMaster;
import com.obnotor.golf.mine.bean.DaoSession;

import java.util.List;

public abstract class BaseDBManager<T> {

    protected static final String dbName = BaseConfig.DB_NAME;
    protected DaoSession writeDaoSession, readDaoSession;
    protected DaoMaster writeDaoMaster, readDaoMaster;
    protected DaoMaster.DevOpenHelper openHelper;
    protected Context context;

    /**
     * Both session fields receive the one shared session, so reads see writes made through any
     * manager.
     */
    public BaseDBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        writeDaoSession = getDaoSession(context);
        readDaoSession = getDaoSession(context);
    }

    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    /**
     * Double-checked locking on the class creates the master once; only the first caller's context
     * opens the database, and later contexts are ignored.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            synchronized (BaseDBManager.class) {
                if (mDaoMaster == null) {
                    MySqlLiteOpenHelper mySqlLiteOpenHelper =new MySqlLiteOpenHelper(context, BaseConfig.DB_NAME);
                    mDaoMaster = new DaoMaster(mySqlLiteOpenHelper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (mDaoSession == null) {
            synchronized (BaseDBManager.class) {
                if (mDaoSession == null) {
                    mDaoSession = getDaoMaster(context).newSession();
                }
            }
        }
        return mDaoSession;
    }

    public abstract Long insertData(T entity);
    public abstract void deleteData(T entity);

    public abstract void updateData(T entity);
    public abstract void deleteDataList(List<T> list);

    public abstract T findById(Long id);
}
