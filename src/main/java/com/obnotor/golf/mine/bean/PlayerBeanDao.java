/*
 * Maps PlayerBean to the PLAYER_BEAN table for greenDAO. createTable and dropTable issue the DDL,
 * and both bindValues overloads fill statement slots 1 to 4. readKey and the readEntity methods
 * read cursor columns offset+0 to offset+3, and updateKeyAfterInsert copies the new row id back.
 * The column order in Properties, the DDL, the binds and the reads must agree, so a new column
 * needs all of them changed together.
 */
package com.obnotor.golf.mine.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAYER_BEAN": the players a user keeps for bookings (WUYONGID is the key).
 */
public class PlayerBeanDao extends AbstractDao<PlayerBean, Long> {

    public static final String TABLENAME = "PLAYER_BEAN";

    /**
     * Properties of entity PlayerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Wuyongid = new Property(0, Long.class, "wuyongid", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IsSelf = new Property(3, int.class, "isSelf", false, "IS_SELF");
    }

    public PlayerBeanDao(DaoConfig config) {
        super(config);
    }

    public PlayerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running this again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert with no key gets a fresh
        // one. IS_SELF is NOT NULL because isSelf is an int and is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"USER_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"IS_SELF\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayerBean entity) {
        // Statements are reused across entities, and a slot keeps its old value unless cleared.
        // Clearing first makes a null field go in as NULL.
        stmt.clearBindings();
        Long wuyongid = entity.getWuyongid();
        // A null key leaves slot 1 NULL, so SQLite assigns the next row id.
        if (wuyongid != null) {
            stmt.bindLong(1, wuyongid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIsSelf());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayerBean entity) {
        // Same steps for the platform statement type, so the two overloads must stay identical.
        stmt.clearBindings();
        Long wuyongid = entity.getWuyongid();
        if (wuyongid != null) {
            stmt.bindLong(1, wuyongid);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIsSelf());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this read a row whose columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayerBean readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null in the boxed and string fields. Column 3
        // needs no check, being NOT NULL.
        return new PlayerBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, PlayerBean entity, int offset) {
        // Overwrites all four persisted fields of an existing object and leaves its in-memory-only
        // fields untouched.
        entity.setWuyongid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSelf(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayerBean entity, long rowId) {
        // For example, the first insert into an empty table returns rowId 1, which then becomes
        // wuyongid.
        entity.setWuyongid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayerBean entity) {
        return entity != null ? entity.getWuyongid() : null;
    }

    @Override
    public boolean hasKey(PlayerBean entity) {
        // Unlike getKey, this dereferences entity, so it requires a non-null argument.
        return entity.getWuyongid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
