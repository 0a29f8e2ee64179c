package com.yuntongxun.plugin.greendao3.helper;

import android.content.Context;

import com.yuntongxun.plugin.greendao3.bean.DaoMaster;
import com.yuntongxun.plugin.greendao3.bean.DaoSession;
import com.yuntongxun.plugin.greendao3.bean.IDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/**
 * Opens the chat plugin's database once a module is registered and keeps its one session; the
 * tools of each table get their DAO here (null before init).
 */
public class DaoHelper {

    public static final String DB_NAME = "rongxin_im.db";

    private static DaoMaster.DevOpenHelper sOpenHelper;
    private static DaoSession sDaoSession;

    public static synchronized void init(Context context, IDao dao) {
        DaoMaster.setIDaoListener(dao);
        if (sOpenHelper != null) {
            sOpenHelper.close();
        }
        sOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        Database db = sOpenHelper.getWritableDb();
        // Tables of a module registered after the file was made are added here.
        DaoMaster.createAllTables(db, true);
        sDaoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }

    @SuppressWarnings("unchecked")
    public static <T> AbstractDao<T, ?> getDao(Class<T> entityClass) {
        if (sDaoSession == null) {
            return null;
        }
        return (AbstractDao<T, ?>) sDaoSession.getDao(entityClass);
    }

    /** Closes the database; the tools get no DAO until the next init. */
    public static synchronized void close() {
        if (sOpenHelper != null) {
            sOpenHelper.close();
            sOpenHelper = null;
        }
        sDaoSession = null;
    }
}
