/*
 * Defines the SQLite schema of the user, push and group tables and opens the database file through
 * one shared helper. Android calls onCreate when the file does not exist yet and onUpgrade when
 * its stored version is below DATABASE_VERSION. DBManager triggers both through its first
 * getReadableDatabase or getWritableDatabase call.
 */
package com.solrenor.imlib.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.db.dao.PushDao;
import com.solrenor.imlib.db.dao.UserDao;

public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes the next open call onUpgrade with the stored version as oldVersion; the
     * branches there are keyed to this value being 8.
     */
    private static final int DATABASE_VERSION = 8;
    /**
     * Built lazily by getInstance; DBManager reaches it from its own synchronized getInstance.
     */
    private static DBOpenHelper instance;
    private static final String CREATE_PREF_TABLE = "CREATE TABLE im_user_table ("
            + UserDao.IM_USERID + " TEXT, "
            + UserDao.IM_NICKNAME + " TEXT, "
            + UserDao.IM_AVATAR + " TEXT);";
    /**
     * DBManager reads every column by name, so the column order here does not affect the reads.
     */
    private static final String CREATE_PUSH_TABLE = "CREATE TABLE im_push_table ( "
            + PushDao.PUSH_WORK_TYPE_ID + " TEXT, "
            + PushDao.PUSH_USERID + " TEXT, "
            + PushDao.PUSH_MODULE_TYPE + " TEXT, "
            + PushDao.PUSH_DYNAMICID + " TEXT, "

            + PushDao.PUSH_NAME + " TEXT, "
            + PushDao.PUSH_AVATAR + " TEXT, "
            + PushDao.PUSH_CONTENT + " TEXT, "
            + PushDao.PUSH_TIME + " TEXT, "
            + PushDao.PUSH_FROM_VIP + " TEXT, "
            + PushDao.PUSH_WORK_TYPE + " TEXT, "
            + PushDao.PUSH_FROM_USERTYPE + " TEXT, "
            + PushDao.PUSH_FROM_UID + " TEXT, "
            + PushDao.PUSH_STATE + " INTEGER);";
    private static final String CREATE_GROUP_TABLE = "CREATE TABLE "
            + IMGroupDao.TABLE_NAME + " ( "
            + IMGroupDao.GROUP_ID + " TEXT , "
            + IMGroupDao.GROUP_NAME + " TEXT , "
            + IMGroupDao.GROUP_AVATAR + " TEXT ); ";

    private DBOpenHelper(Context context) {
        super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    }
    public static DBOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the helper does not hold on to the Activity or
            // other context that was passed in.
            instance = new DBOpenHelper(context.getApplicationContext());
        }
        return instance;
    }
    /**
     * These public constructors accept any name and version and bypass getInstance, while onCreate
     * and onUpgrade stay the same.
     */
    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
//        User
        sqLiteDatabase.execSQL(CREATE_PREF_TABLE);
//        推送
        sqLiteDatabase.execSQL(CREATE_PUSH_TABLE);
//        群组
        sqLiteDatabase.execSQL(CREATE_GROUP_TABLE);
    }

    /**
     * The first three steps run in turn, so from version 1 the push table is created, the user id
     * column is added and the group table is created; from 2 the last two run, and from 3 only the
     * group table is created. From 5 the push table is created, from 7 the push user id column is
     * added, and from 4 or 6 nothing runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // Only oldVersion is read and newVersion is ignored, so every upgrade targets the version
        // 8 schema.
        if (oldVersion < 2) {
            sqLiteDatabase.execSQL(CREATE_PUSH_TABLE);
        }
        if (oldVersion < 3) {
            sqLiteDatabase.execSQL("ALTER TABLE im_user_table"
                    + " ADD COLUMN " + UserDao.IM_USERID + " TEXT ;");
        }
        if (oldVersion < 4) {
            sqLiteDatabase.execSQL(CREATE_GROUP_TABLE);
        } else {
            if (oldVersion >= 5) {
                if (oldVersion < 6) {
                    sqLiteDatabase.execSQL(CREATE_PUSH_TABLE);

                } else if (oldVersion >= 7 && oldVersion < 8) {
                    sqLiteDatabase.execSQL("ALTER TABLE im_push_table"
                            + " ADD COLUMN " + PushDao.PUSH_USERID + " TEXT ;");

                }

            }


        }
    }


    /**
     * Static because it is evaluated as an argument to super in the private constructor, before
     * the instance exists.
     */
    private static String getUserDatabaseName() {
        return "golf_im.db";
    }

}
