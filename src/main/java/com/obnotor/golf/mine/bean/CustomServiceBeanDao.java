/*
 * greenDAO mapping of CustomServiceBean to table CUSTOM_SERVICE_BEAN, with columns _id (INTEGER
 * PRIMARY KEY), TYPE (INTEGER NOT NULL) and PHONE (TEXT). bindValues copies an entity into
 * statement parameters 1 to 3 for writes. readKey and readEntity read the same columns back from a
 * cursor starting at a given offset. updateKeyAfterInsert stores the new row id in the entity. The
 * column order in Properties, createTable, bindValues and readEntity must stay the same, or values
 * land in the wrong fields.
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
 * DAO for table "CUSTOM_SERVICE_BEAN": the customer-service numbers, one row a type.
 */
public class CustomServiceBeanDao extends AbstractDao<CustomServiceBean, Long> {

    public static final String TABLENAME = "CUSTOM_SERVICE_BEAN";

    /**
     * Properties of entity CustomServiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. The ordinals match the cursor offsets (+0, +1, +2) used
         * when reading rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
    }

    public CustomServiceBeanDao(DaoConfig config) {
        super(config);
    }

    public CustomServiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gains "IF NOT EXISTS ", so creating the table again
        // does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, an INTEGER PRIMARY KEY column is the rowid, so a row inserted without an _id
        // gets one assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_SERVICE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"PHONE\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_SERVICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomServiceBean entity) {
        // Clearing first keeps values from the previous entity out of unbound parameters; those
        // become NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // type is a primitive, so it is always bound, which satisfies the NOT NULL column.
        stmt.bindLong(2, entity.getType());
        String phone = entity.getPhone();
        // A null phone is left unbound and stored as NULL.
        if (phone != null) {
            stmt.bindString(3, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomServiceBean entity) {
        // Same binding as the DatabaseStatement variant, for the platform SQLiteStatement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomServiceBean readEntity(Cursor cursor, int offset) {
        // For example, with offset 0, column 0 becomes the id, column 1 the type (read with
        // getInt, since it cannot be NULL) and column 2 the phone, or null.
        return new CustomServiceBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, CustomServiceBean entity, int offset) {
        // Refills an existing entity from the same three columns instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomServiceBean entity, long rowId) {
        // Writes the id SQLite assigned back into the entity; for example, the first insert with a
        // null id into an empty table yields 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomServiceBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CustomServiceBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows that already exist for this entity.
        return true;
    }
}
