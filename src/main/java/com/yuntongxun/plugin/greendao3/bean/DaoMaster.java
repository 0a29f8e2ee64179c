/*
 * Builds greenDAO masters and sessions from DAO modules registered at runtime. Modules are added
 * to a static list through setIDaoListener. Each DaoMaster constructor registers the DAO classes
 * that every module reports, and newSession asks every module for its ISession and registers that
 * module's DAOs into one DaoSession. Table creation and dropping likewise loop over all modules.
 * The schema version comes from the DB_VERSION application meta-data, read once when the class
 * loads. Modules must therefore be registered before a DaoMaster or OpenHelper is built.
 */
package com.yuntongxun.plugin.greendao3.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO: knows all DAOs.
 */

public class DaoMaster extends AbstractDaoMaster {

    private static final String TAG = LogUtil.getLogUtilsTag(DaoMaster.class);

    /**
     * Schema version, overridden by the DB_VERSION meta-data when present.
     */
    private static int SCHEMA_VERSION = 1;

    /**
     * Registered modules in insertion order; every loop over the list skips null entries.
     */
    private static ArrayList<IDao> mList = new ArrayList<>();

    static {
        // Runs once at class load and needs SDKCoreHelper's context already set. A bundle without
        // DB_VERSION yields 1. A missing metaData bundle or context throws, the exception is
        // caught, and the version stays 1.
        try {
            LogUtil.i(TAG, "static{} begin.");
            Context mContext = SDKCoreHelper.getContext();
            LogUtil.i(TAG, "static{} context:" + mContext);
            LogUtil.i(TAG, "static{} appInfo:" + mContext.getApplicationInfo());
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            LogUtil.i(TAG, "static{} applicationInfo:" + appInfo);
            Bundle bundle = appInfo.metaData;
            LogUtil.i(TAG, "static{} bundle:" + bundle);
            int code = bundle.getInt("DB_VERSION", SCHEMA_VERSION);
            LogUtil.i(TAG, "static{} newVersion:" + code);
            SCHEMA_VERSION = code;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each module creates its own tables, in registration order.
        for (IDao dao : mList) {
            if (dao != null) {
                dao.onCreate(db, ifNotExists);
            }
        }
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        for (IDao dao : mList) {
            if (dao != null) {
                dao.onDropTable(db, ifExists);
            }
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the database through a DevOpenHelper, so a version increase rebuilds every
        // registered module's tables.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }


    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The version passed to greenDAO is whatever the static block settled on.
        super(db, SCHEMA_VERSION);
        for (IDao dao : mList) {
            if (dao != null) {
                // A module may contribute several DAO classes; they go into daoConfigMap, which
                // newSession later passes on to the sessions.
                for (Class absDao : dao.getAbsDao()) {
                    registerDaoClass(absDao);
                }
            }
        }
    }

    @Override
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // A single session is shared by all modules.
        DaoSession mDaoSession = new DaoSession(db);
        for (IDao dao : mList) {
            if ( dao != null ) {
                // For each module, its ISession is initialised, the static NNDaoSession listener
                // sets up this session with the shared config map, and then the module's entity
                // and DAO pairs are registered. setRegisterDaoListener must come before
                // initDaoAndEntityClass, which reads the ISession just attached.
                ISession mSession = dao.getSession();
                mSession.init();
                mDaoSession.initSession(db, type, daoConfigMap);
                mDaoSession.setRegisterDaoListener(mSession);
                mDaoSession.initDaoAndEntityClass();
            }
        }
        return mDaoSession;
    }
    public static int getDaoModuleSize() {
       return mList != null ? mList.size() : 0;
    }

    public static void clearDao() {
        // After clearing, new DaoMasters register no DAO classes and new sessions receive none.
        if (mList != null) {
            mList.clear();
        }
    }

    public static void setIDaoListener(IDao absDao) {
        // contains uses equals, so registering the same module again is ignored.
        if ( mList.contains(absDao) ) {
            return;
        }
        mList.add(absDao);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Helpers open the database at SCHEMA_VERSION, so onUpgrade runs when DB_VERSION is
            // higher than the stored version.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            LogUtil.i(TAG, "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {

            LogUtil.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables of all currently registered modules are dropped with IF EXISTS and rebuilt
            // empty, so stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
