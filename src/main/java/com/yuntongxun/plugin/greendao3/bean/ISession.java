package com.yuntongxun.plugin.greendao3.bean;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * A module's part of the shared DaoSession: its entity classes and, in the same order, their DAOs
 * (built when DaoSession calls back after init()).
 */
public interface ISession {
    List<Class> getEntityClass();

    List<AbstractDao> getSessionDao();

    void init();
}
