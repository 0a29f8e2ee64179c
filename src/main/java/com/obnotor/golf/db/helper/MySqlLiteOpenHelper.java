/*
 * Opens the greenDAO database under the given name; on a version change it does nothing but run
 * createAllTables with ifNotExists set.
 */
package com.obnotor.golf.db.helper;

import android.content.Context;

import com.obnotor.golf.mine.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库打开帮助类：升级时保留已有的表和数据，只补建缺少的表
 */
public class MySqlLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySqlLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Tables that already exist are skipped, so columns added to an existing entity are not
        // added to its table here.
        DaoMaster.createAllTables(db, true);
    }
}
