/*
 * Maps RXImgInfo records to the RXIMG_INFO table for greenDAO, covering schema creation and
 * removal, binding fields to statement slots and reading them back from a cursor. The key is
 * SQLite's auto-increment _id. An entity inserted without an id gets the new row id written back
 * through updateKeyAfterInsert. isGif is a primitive boolean, so it is always bound, as 1 or 0,
 * into a NOT NULL column.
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
 * DAO for table "RXIMG_INFO": the local copies (full and thumbnail) of a picture sent.
 */
public class RXImgInfoDao extends AbstractDao<RXImgInfo, Long> {

    public static final String TABLENAME = "RXIMG_INFO";

    /**
     * Properties of entity RXImgInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id rather than ID, while the Java property is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgLocalId = new Property(1, String.class, "msgLocalId", false, "MSG_LOCAL_ID");
        public final static Property BigImgPath = new Property(2, String.class, "bigImgPath", false, "BIG_IMG_PATH");
        public final static Property ThumbImgPath = new Property(3, String.class, "thumbImgPath", false, "THUMB_IMG_PATH");
        /**
         * A primitive boolean, so the column is NOT NULL and has no null state.
         */
        public final static Property IsGif = new Property(4, boolean.class, "isGif", false, "IS_GIF");
    }

    public RXImgInfoDao(DaoConfig config) {
        super(config);
    }

    public RXImgInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids above any used before, so the id of a deleted
        // row is not given again.
        db.execSQL("CREATE TABLE " + constraint + "\"RXIMG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_LOCAL_ID\" TEXT ," + // 1: msgLocalId
                "\"BIG_IMG_PATH\" TEXT ," + // 2: bigImgPath
                "\"THUMB_IMG_PATH\" TEXT ," + // 3: thumbImgPath
                "\"IS_GIF\" INTEGER NOT NULL );"); // 4: isGif
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RXIMG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RXImgInfo entity) {
        // Clearing first keeps values from the previous entity out of slots whose field is null
        // now. A null id left unbound lets SQLite choose the row id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgLocalId = entity.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(2, msgLocalId);
        }
        String bigImgPath = entity.getBigImgPath();
        if (bigImgPath != null) {
            stmt.bindString(3, bigImgPath);
        }
        String thumbImgPath = entity.getThumbImgPath();
        if (thumbImgPath != null) {
            stmt.bindString(4, thumbImgPath);
        }
        // Always bound, as 1 for a GIF and 0 otherwise, which meets the NOT NULL constraint.
        stmt.bindLong(5, entity.getIsGif() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RXImgInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgLocalId = entity.getMsgLocalId();
        if (msgLocalId != null) {
            stmt.bindString(2, msgLocalId);
        }
        String bigImgPath = entity.getBigImgPath();
        if (bigImgPath != null) {
            stmt.bindString(3, bigImgPath);
        }
        String thumbImgPath = entity.getThumbImgPath();
        if (thumbImgPath != null) {
            stmt.bindString(4, thumbImgPath);
        }
        stmt.bindLong(5, entity.getIsGif() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column can come back as NULL, and is read as a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RXImgInfo readEntity(Cursor cursor, int offset) {
        RXImgInfo entity = new RXImgInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RXImgInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgLocalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBigImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads as true, so 1 becomes a GIF and 0 does not.
        entity.setIsGif(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(RXImgInfo entity, long rowId) {
        // Writes the new row id into the entity so that later updates and deletes of the same
        // object find its row. For example, an entity inserted with a null id into a table whose
        // last id was 6 comes back with id 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RXImgInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has not been stored yet.
     */
    @Override
    public boolean hasKey(RXImgInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
