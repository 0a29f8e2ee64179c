/*
 * Maps ECGroup objects to rows of table ECGROUP for greenDAO. createTable and dropTable make and
 * remove the table. The two bindValues copy an entity into the 11 columns of an insert or update
 * statement, and readEntity copies a row back. Four places share one column order: the Properties
 * ordinals, the CREATE TABLE statement, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal), so any column change must be made in all four. The key is the row id in _id;
 * SQLite assigns it on insert and it is written back to the entity. Scope and permission are
 * stored as enum ordinals.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.greendao3.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ECGROUP": the groups the user knows of.
 */
public class ECGroupDao extends AbstractDao<ECGroup, Long> {

    public static final String TABLENAME = "ECGROUP";

    /**
     * Properties of entity ECGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, matching the column's place among this entity's
         * columns; true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, String.class, "groupId", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Owner = new Property(3, String.class, "owner", false, "OWNER");
        /**
         * Primitive property types go with NOT NULL columns; the boxed types (Long, String,
         * Integer) allow NULL.
         */
        public final static Property Count = new Property(4, int.class, "count", false, "COUNT");
        public final static Property IsNotice = new Property(5, boolean.class, "isNotice", false, "IS_NOTICE");
        public final static Property IsJoin = new Property(6, boolean.class, "isJoin", false, "IS_JOIN");
        public final static Property Scope = new Property(7, Integer.class, "scope", false, "SCOPE");
        public final static Property Permission = new Property(8, Integer.class, "permission", false, "PERMISSION");
        public final static Property Declare = new Property(9, String.class, "declare", false, "DECLARE");
        public final static Property DateCreated = new Property(10, long.class, "dateCreated", false, "DATE_CREATED");
    }

    public ECGroupDao(DaoConfig config) {
        super(config);
    }

    public ECGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement can run on a database that already has the table
        // without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECGROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT ," + // 1: groupId
                "\"NAME\" TEXT ," + // 2: name
                "\"OWNER\" TEXT ," + // 3: owner
                "\"COUNT\" INTEGER NOT NULL ," + // 4: count
                "\"IS_NOTICE\" INTEGER NOT NULL ," + // 5: isNotice
                "\"IS_JOIN\" INTEGER NOT NULL ," + // 6: isJoin
                "\"SCOPE\" INTEGER ," + // 7: scope
                "\"PERMISSION\" INTEGER ," + // 8: permission
                "\"DECLARE\" TEXT ," + // 9: declare
                "\"DATE_CREATED\" INTEGER NOT NULL );"); // 10: dateCreated
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGroup entity) {
        // The statement is reused, and a null field skips its bind. Without clearing, that column
        // would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With no id, _id is left NULL and SQLite's AUTOINCREMENT assigns the next row id.
            stmt.bindLong(1, id);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
        stmt.bindLong(5, entity.getCount());
        // Booleans are stored as 1 or 0.
        stmt.bindLong(6, entity.isNotice() ? 1L : 0L);
        stmt.bindLong(7, entity.isJoin() ? 1L : 0L);
        ECGroup.Scope scope = entity.getScope();
        if (scope != null) {
            // Stored by ordinal, so reordering or inserting constants in ECGroup.Scope changes
            // what rows already stored mean; Permission works the same way.
            stmt.bindLong(8, scope.ordinal());
        }
        ECGroup.Permission permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(9, permission.ordinal());
        }
        String declare = entity.getDeclare();
        if (declare != null) {
            stmt.bindString(10, declare);
        }
        stmt.bindLong(11, entity.getDateCreated());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGroup entity) {
        // Same binding as the DatabaseStatement version, for the platform's SQLiteStatement; the
        // two must stay equal.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(4, owner);
        }
        stmt.bindLong(5, entity.getCount());
        stmt.bindLong(6, entity.isNotice() ? 1L : 0L);
        stmt.bindLong(7, entity.isJoin() ? 1L : 0L);
        ECGroup.Scope scope = entity.getScope();
        if (scope != null) {
            stmt.bindLong(8, scope.ordinal());
        }
        ECGroup.Permission permission = entity.getPermission();
        if (permission != null) {
            stmt.bindLong(9, permission.ordinal());
        }
        String declare = entity.getDeclare();
        if (declare != null) {
            stmt.bindString(10, declare);
        }
        stmt.bindLong(11, entity.getDateCreated());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ECGroup readEntity(Cursor cursor, int offset) {
        ECGroup entity = new ECGroup();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ECGroup entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOwner(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        // Any nonzero stored value reads as true.
        entity.setIsNotice(cursor.getShort(offset + 5) != 0);
        entity.setIsJoin(cursor.getShort(offset + 6) != 0);
        if (!cursor.isNull(offset + 7)) {
            // The stored number is used directly as an index into the enum's values, so a number
            // outside its range throws. A NULL column leaves the entity's scope as the new object
            // had it.
            entity.setScope(ECGroup.Scope.values()[cursor.getInt(offset + 7)]);
        }
        if (!cursor.isNull(offset + 8)) {
            entity.setPermission(ECGroup.Permission.values()[cursor.getInt(offset + 8)]);
        }
        entity.setDeclare(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // NOT NULL columns are read without a null check.
        entity.setDateCreated(cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ECGroup entity, long rowId) {
        // greenDAO calls this after an insert with the new row id; setting it on the entity lets
        // later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ECGroup entity) {
        // A null entity gives a null key here, while hasKey needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECGroup entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update existing rows from entities.
        return true;
    }

}
