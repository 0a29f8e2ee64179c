package com.yuntongxun.plugin.im.dao.dbtools;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.solrenor.imlib.db.IMCCPListAdapter;
import com.yuntongxun.plugin.greendao3.helper.DaoHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the tools of every chat table share: the table's DAO (null while the database is closed),
 * plain queries, and the list adapters that are told when the table changes (on the main thread).
 */
public abstract class DBTools<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Class<T> mEntityClass;
    private final List<IMCCPListAdapter<?>> mObservers = new ArrayList<>();

    protected DBTools(Class<T> entityClass) {
        mEntityClass = entityClass;
    }

    public AbstractDao<T, ?> getDao() {
        return DaoHelper.getDao(mEntityClass);
    }

    protected Database getDatabase() {
        AbstractDao<T, ?> dao = getDao();
        return dao == null ? null : dao.getDatabase();
    }

    protected String table() {
        return "\"" + getDao().getTablename() + "\"";
    }

    protected static String column(org.greenrobot.greendao.Property property) {
        return "\"" + property.columnName + "\"";
    }

    /** A cursor over the table with no rows. */
    public Cursor getNullCursor() {
        Database db = getDatabase();
        return db == null ? null : db.rawQuery("SELECT * FROM " + table() + " WHERE 0", null);
    }

    public int getCount() {
        AbstractDao<T, ?> dao = getDao();
        return dao == null ? 0 : (int) dao.count();
    }

    public List<T> query() {
        AbstractDao<T, ?> dao = getDao();
        return dao == null ? Collections.<T>emptyList() : dao.loadAll();
    }

    public List<T> query(WhereCondition condition, WhereCondition... more) {
        AbstractDao<T, ?> dao = getDao();
        return dao == null ? Collections.<T>emptyList() : dao.queryBuilder().where(condition, more).list();
    }

    public void deleteAll() {
        AbstractDao<T, ?> dao = getDao();
        if (dao != null) {
            dao.deleteAll();
        }
    }

    public synchronized void registerObserver(IMCCPListAdapter<?> adapter) {
        if (adapter != null && !mObservers.contains(adapter)) {
            mObservers.add(adapter);
        }
    }

    public synchronized void unregisterObserver(IMCCPListAdapter<?> adapter) {
        mObservers.remove(adapter);
    }

    public void notifyChanged(String sessionId) {
        notifyChanged(sessionId, false);
    }

    /** Tells every registered adapter to read its data again; flag goes to notifyChange. */
    public void notifyChanged(String sessionId, final boolean flag) {
        final List<IMCCPListAdapter<?>> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (IMCCPListAdapter<?> adapter : observers) {
                    adapter.notifyChange(flag);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
