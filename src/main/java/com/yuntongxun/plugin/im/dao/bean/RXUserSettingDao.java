/*
 * Maps RXUserSetting per-session settings to the RXUSER_SETTING table for greenDAO. Static methods
 * create and drop the table. bindValues writes the fields into statement slots 1 to 8 and
 * readEntity reads them back from a cursor offset. Only id, username and background can be NULL.
 * The four flags and the update time are primitives stored in NOT NULL integer columns, with flags
 * written as 1 or 0. The auto-increment _id is copied into the entity after each insert.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.plugin.greendao3.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RXUSER_SETTING": the settings of one chat session (mute, sticky, burn mode, background).
 */
public class RXUserSettingDao extends AbstractDao<RXUserSetting, Long> {

    public static final String TABLENAME = "RXUSER_SETTING";

    /**
     * Properties of entity RXUserSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        /**
         * The flag properties use primitive boolean, so they map to NOT NULL INTEGER columns that
         * hold 1 or 0.
         */
        public final static Property NewMsgNotification = new Property(2, boolean.class, "newMsgNotification", false, "NEW_MSG_NOTIFICATION");
        public final static Property StickyTop = new Property(3, boolean.class, "stickyTop", false, "STICKY_TOP");
        /**
         * A primitive long that is always stored, as 0 when never set.
         */
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property AnonymousMode = new Property(5, boolean.class, "anonymousMode", false, "ANONYMOUS_MODE");
        public final static Property BurnAutoDeleteMode = new Property(6, boolean.class, "burnAutoDeleteMode", false, "BURN_AUTO_DELETE_MODE");
        public final static Property Background = new Property(7, String.class, "background", false, "BACKGROUND");
    }

    public RXUserSettingDao(DaoConfig config) {
        super(config);
    }

    public RXUserSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // USERNAME has no unique constraint, so the table itself does not stop two rows for one
        // session.
        db.execSQL("CREATE TABLE " + constraint + "\"RXUSER_SETTING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT ," + // 1: username
                "\"NEW_MSG_NOTIFICATION\" INTEGER NOT NULL ," + // 2: newMsgNotification
                "\"STICKY_TOP\" INTEGER NOT NULL ," + // 3: stickyTop
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"ANONYMOUS_MODE\" INTEGER NOT NULL ," + // 5: anonymousMode
                "\"BURN_AUTO_DELETE_MODE\" INTEGER NOT NULL ," + // 6: burnAutoDeleteMode
                "\"BACKGROUND\" TEXT );"); // 7: background
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RXUSER_SETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RXUserSetting entity) {
        // Clears the previous binding so an unset username or background is stored as NULL instead
        // of the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        // A new RXUserSetting starts with notices on, so an inserted row holds 1 here unless the
        // setting was turned off.
        stmt.bindLong(3, entity.getNewMsgNotification() ? 1L : 0L);
        stmt.bindLong(4, entity.getStickyTop() ? 1L : 0L);
        // Bound as is. A setting that never had its time set stores 0.
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getAnonymousMode() ? 1L : 0L);
        stmt.bindLong(7, entity.getBurnAutoDeleteMode() ? 1L : 0L);
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(8, background);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the plain Android statement. Slots 1 to 8 follow
     * the Properties ordinals in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RXUserSetting entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
        stmt.bindLong(3, entity.getNewMsgNotification() ? 1L : 0L);
        stmt.bindLong(4, entity.getStickyTop() ? 1L : 0L);
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getAnonymousMode() ? 1L : 0L);
        stmt.bindLong(7, entity.getBurnAutoDeleteMode() ? 1L : 0L);
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(8, background);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column is read as a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RXUserSetting readEntity(Cursor cursor, int offset) {
        RXUserSetting entity = new RXUserSetting();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RXUserSetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Flags come back as true for any non-zero stored value. No null check is needed because
        // these columns are NOT NULL.
        entity.setNewMsgNotification(cursor.getShort(offset + 2) != 0);
        entity.setStickyTop(cursor.getShort(offset + 3) != 0);
        // Read directly as a long, since the column cannot be NULL.
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setAnonymousMode(cursor.getShort(offset + 5) != 0);
        entity.setBurnAutoDeleteMode(cursor.getShort(offset + 6) != 0);
        // Background is optional and stays null when no colour or picture was chosen.
        entity.setBackground(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(RXUserSetting entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so later updates of that object hit
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RXUserSetting entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RXUserSetting entity) {
        // An entity without an id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
