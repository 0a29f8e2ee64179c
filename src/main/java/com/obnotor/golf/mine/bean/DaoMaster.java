/*
 * Sets up the local SQLite schema through greenDAO and opens sessions over it. The static helpers
 * run each DAO's create or drop statement in a fixed order. The constructors register both DAO
 * classes so that their configs fill daoConfigMap, and newSession passes that map to a new
 * DaoSession. OpenHelper builds the tables when a database file is first created, and
 * DevOpenHelper answers a version change by rebuilding them.
 */
package com.obnotor.golf.mine.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's local tables (players and customer-service numbers): creates and drops them
 * and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the base master and to every helper. Raising it sends an existing database through
     * onUpgrade, which in DevOpenHelper discards all rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PlayerBeanDao.createTable(db, ifNotExists);
        CustomServiceBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PlayerBeanDao.dropTable(db, ifExists);
        CustomServiceBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds the DaoConfig that DaoSession later looks up by class. A DAO left
        // out here would give a null config there.
        registerDaoClass(PlayerBeanDao.class);
        registerDaoClass(CustomServiceBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key for the life of the session, so two loads of one
        // row yield the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All stored rows are lost here. ifExists avoids an error for a table that is missing,
            // and onCreate then builds the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
