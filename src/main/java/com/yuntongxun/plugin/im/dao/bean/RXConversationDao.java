/*
 * Stores conversation-list entries in the RXCONVERSATION table for greenDAO. The two bindValues
 * methods copy an RXConversation into an insert or update statement in column order. readEntity
 * fills one back from a cursor row, and updateKeyAfterInsert writes the SQLite row id back as the
 * key. Only ten fields are stored. isNotice, stickyTop and topUpdateTime have no column, so
 * readEntity leaves them untouched. A fresh entity therefore keeps isNotice true, stickyTop false
 * and topUpdateTime null.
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
 * DAO for table "RXCONVERSATION": one row a chat session (its last message and unread count).
 */
public class RXConversationDao extends AbstractDao<RXConversation, Long> {

    public static final String TABLENAME = "RXCONVERSATION";

    /**
     * Properties of entity RXConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions must match the createTable order, the bind indexes (position plus one) and the
         * readEntity offsets. SESSION_ID has no unique constraint, so nothing in this table stops
         * two rows for the same session.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property ContactId = new Property(3, String.class, "contactId", false, "CONTACT_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property MsgType = new Property(5, int.class, "msgType", false, "MSG_TYPE");
        public final static Property SendStatus = new Property(6, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property BoxType = new Property(7, int.class, "boxType", false, "BOX_TYPE");
        public final static Property DateTime = new Property(8, long.class, "dateTime", false, "DATE_TIME");
        public final static Property UnreadCount = new Property(9, int.class, "unreadCount", false, "UNREAD_COUNT");
    }

    public RXConversationDao(DaoConfig config) {
        super(config);
    }

    public RXConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table is a no-op rather than an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five int and long fields get NOT NULL columns to match their primitive types, which
        // bindValues always binds; the four text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RXCONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SESSION_ID\" TEXT ," + // 1: sessionId
                "\"USERNAME\" TEXT ," + // 2: username
                "\"CONTACT_ID\" TEXT ," + // 3: contactId
                "\"CONTENT\" TEXT ," + // 4: content
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 5: msgType
                "\"SEND_STATUS\" INTEGER NOT NULL ," + // 6: sendStatus
                "\"BOX_TYPE\" INTEGER NOT NULL ," + // 7: boxType
                "\"DATE_TIME\" INTEGER NOT NULL ," + // 8: dateTime
                "\"UNREAD_COUNT\" INTEGER NOT NULL );"); // 9: unreadCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RXCONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RXConversation entity) {
        // Reused statements keep old bindings, so clearing first makes a null text field go in as
        // NULL rather than as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, and SQLite then assigns a new row id, which
        // updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(4, contactId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // Primitive fields are bound unconditionally, so an entity that never had one set stores 0
        // there, e.g. an unreadCount of 0.
        stmt.bindLong(6, entity.getMsgType());
        stmt.bindLong(7, entity.getSendStatus());
        stmt.bindLong(8, entity.getBoxType());
        stmt.bindLong(9, entity.getDateTime());
        stmt.bindLong(10, entity.getUnreadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RXConversation entity) {
        // Same bindings as the DatabaseStatement version above, for the plain Android statement
        // type; keep the two in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(4, contactId);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getMsgType());
        stmt.bindLong(7, entity.getSendStatus());
        stmt.bindLong(8, entity.getBoxType());
        stmt.bindLong(9, entity.getDateTime());
        stmt.bindLong(10, entity.getUnreadCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RXConversation readEntity(Cursor cursor, int offset) {
        RXConversation entity = new RXConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RXConversation entity, int offset) {
        // Each column is read at offset plus its Property position, so the cursor must hold the
        // columns in that order starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContactId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // These columns are NOT NULL, so they are read without a null check.
        entity.setMsgType(cursor.getInt(offset + 5));
        entity.setSendStatus(cursor.getInt(offset + 6));
        entity.setBoxType(cursor.getInt(offset + 7));
        entity.setDateTime(cursor.getLong(offset + 8));
        entity.setUnreadCount(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(RXConversation entity, long rowId) {
        // Called after an insert with the assigned row id, so the caller's entity carries its new
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RXConversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RXConversation entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
