package com.yuntongxun.plugin.greendao3.bean;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * A module of tables for DaoMaster: its DAO classes, its session part, and how its tables are made
 * and dropped.
 */
public interface IDao {
    List<Class> getAbsDao();

    ISession getSession();

    void onCreate(Database db, boolean ifNotExists);

    void onDropTable(Database db, boolean ifExists);
}
