/*
 * Stores chat messages in the ECMESSAGE table for greenDAO and rebuilds them from cursor rows. On
 * write, bindValues passes either statement type to the shared bind routine through the Binder
 * adapter. bind copies the header fields, the enum ordinals and the flags, plus copies of the
 * body's text and file details, and the whole body serialized by write. On read, readEntity
 * restores the header fields and enums and takes the body solely from the BODY blob via read. As a
 * result, the TEXT, LOCAL_URL, REMOTE_URL and FILE_NAME columns are written but not read back
 * here. MSG_ID is UNIQUE, so SQLite refuses a second row with the same message id.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.greendao3.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * DAO for table "ECMESSAGE": every chat message kept on the phone. The kind, direction (box type)
 * and status are stored as their ordinals. The body is kept whole (BODY); its text, file places and
 * file name are also kept in their own columns, for searching and for the conversation list.
 */
public class ECMessageDao extends AbstractDao<ECMessage, Long> {

    public static final String TABLENAME = "ECMESSAGE";

    /**
     * Properties of entity ECMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0 to 17 must match the column order in createTable, the statement indexes in
         * bind (position plus one) and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "MSG_ID");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Form = new Property(3, String.class, "form", false, "FORM");
        public final static Property To = new Property(4, String.class, "to", false, "TO");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property BoxType = new Property(7, Integer.class, "boxType", false, "BOX_TYPE");
        public final static Property State = new Property(8, Integer.class, "state", false, "STATE");
        public final static Property MsgTime = new Property(9, long.class, "msgTime", false, "MSG_TIME");
        public final static Property UserData = new Property(10, String.class, "userData", false, "USER_DATA");
        public final static Property IsRead = new Property(11, boolean.class, "isRead", false, "IS_READ");
        public final static Property Anonymity = new Property(12, boolean.class, "anonymity", false, "ANONYMITY");
        public final static Property Text = new Property(13, String.class, "text", false, "TEXT");
        public final static Property LocalUrl = new Property(14, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property RemoteUrl = new Property(15, String.class, "remoteUrl", false, "REMOTE_URL");
        public final static Property FileName = new Property(16, String.class, "fileName", false, "FILE_NAME");
        public final static Property Body = new Property(17, byte[].class, "body", false, "BODY");
    }

    public ECMessageDao(DaoConfig config) {
        super(config);
    }

    public ECMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECMESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT UNIQUE ," + // 1: msgId
                "\"SESSION_ID\" TEXT ," + // 2: sessionId
                "\"FORM\" TEXT ," + // 3: form
                "\"TO\" TEXT ," + // 4: to
                "\"NICK_NAME\" TEXT ," + // 5: nickName
                "\"TYPE\" INTEGER ," + // 6: type
                "\"BOX_TYPE\" INTEGER ," + // 7: boxType
                "\"STATE\" INTEGER ," + // 8: state
                "\"MSG_TIME\" INTEGER NOT NULL ," + // 9: msgTime
                "\"USER_DATA\" TEXT ," + // 10: userData
                "\"IS_READ\" INTEGER NOT NULL ," + // 11: isRead
                "\"ANONYMITY\" INTEGER NOT NULL ," + // 12: anonymity
                "\"TEXT\" TEXT ," + // 13: text
                "\"LOCAL_URL\" TEXT ," + // 14: localUrl
                "\"REMOTE_URL\" TEXT ," + // 15: remoteUrl
                "\"FILE_NAME\" TEXT ," + // 16: fileName
                "\"BODY\" BLOB );"); // 17: body
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECMESSAGE\"";
        db.execSQL(sql);
    }

    /** The text a body shows: a text or command's message, a place's title. */
    public static String textOf(ECMessageBody body) {
        // Only text, command and location bodies yield text; any other body, and null, give null,
        // which leaves TEXT unbound in bind. Being public, it can be used to get the same string
        // the TEXT column holds.
        if (body instanceof ECTextMessageBody) {
            return ((ECTextMessageBody) body).getMessage();
        } else if (body instanceof ECCmdMessageBody) {
            return ((ECCmdMessageBody) body).getMessage();
        } else if (body instanceof ECLocationMessageBody) {
            return ((ECLocationMessageBody) body).getTitle();
        }
        return null;
    }

    /**
     * Serializes the body with Java object serialization for the BODY blob; a null body gives
     * null, so BODY stays NULL. If the body's class, or any object it holds, is not Serializable,
     * writeObject throws an IOException. That exception surfaces as IllegalStateException and
     * aborts the bind.
     */
    private static byte[] write(ECMessageBody body) {
        if (body == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(out);
            os.writeObject(body);
            // Closing flushes the object stream's buffer into out; taking the bytes before this
            // could miss the tail of the data.
            os.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deserializes a BODY blob back into a body. A blob that cannot be read, or one that names a
     * class not present, yields null instead of an exception, so the message loads with no body.
     */
    private static ECMessageBody read(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return (ECMessageBody) new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Wraps the two statement types in one small interface so a single bind routine serves both
     * and the 18 column indexes are written once.
     */
    private interface Binder {
        void bindLong(int index, long value);

        void bindString(int index, String value);

        void bindBlob(int index, byte[] value);
    }

    /**
     * Indexes are 1-based, one above each Property position. A null reference value is simply not
     * bound and so stays NULL, since bindValues cleared the bindings first; a null id lets SQLite
     * assign the row id.
     */
    private static void bind(Binder stmt, ECMessage entity) {
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
        String form = entity.getForm();
        if (form != null) {
            stmt.bindString(4, form);
        }
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(5, to);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        // Type, direction and status are stored as ordinals, so reordering those enum constants
        // changes what stored rows mean. For example, a status with ordinal 3 is written as 3 and
        // read back as values()[3].
        if (entity.getType() != null) {
            stmt.bindLong(7, entity.getType().ordinal());
        }
        if (entity.getDirection() != null) {
            stmt.bindLong(8, entity.getDirection().ordinal());
        }
        if (entity.getMsgStatus() != null) {
            stmt.bindLong(9, entity.getMsgStatus().ordinal());
        }
        // MSG_TIME, IS_READ and ANONYMITY are NOT NULL columns and come from primitive values, so
        // they are always bound.
        stmt.bindLong(10, entity.getMsgTime());
        String userData = entity.getUserData();
        if (userData != null) {
            stmt.bindString(11, userData);
        }
        // Booleans become 1 or 0; readEntity maps any non-zero value back to true.
        stmt.bindLong(12, entity.isRead() ? 1L : 0L);
        stmt.bindLong(13, entity.isAnonymity() ? 1L : 0L);
        ECMessageBody body = entity.getBody();
        // The searchable copies come from the same body that is serialized below: the text through
        // textOf, and the file places and name only for file bodies.
        String text = textOf(body);
        if (text != null) {
            stmt.bindString(14, text);
        }
        if (body instanceof ECFileMessageBody) {
            ECFileMessageBody file = (ECFileMessageBody) body;
            if (file.getLocalUrl() != null) {
                stmt.bindString(15, file.getLocalUrl());
            }
            if (file.getRemoteUrl() != null) {
                stmt.bindString(16, file.getRemoteUrl());
            }
            if (file.getFileName() != null) {
                stmt.bindString(17, file.getFileName());
            }
        } else if (body instanceof ECLocationMessageBody && ((ECLocationMessageBody) body).getLocalUrl() != null) {
            stmt.bindString(15, ((ECLocationMessageBody) body).getLocalUrl());
        }
        byte[] data = write(body);
        if (data != null) {
            stmt.bindBlob(18, data);
        }
    }

    @Override
    protected final void bindValues(final DatabaseStatement stmt, ECMessage entity) {
        // Cleared here rather than in bind because clearBindings belongs to the concrete
        // statement. Without it, a reused statement would keep the previous message's values for
        // fields that are null now.
        stmt.clearBindings();
        bind(new Binder() {
            public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            public void bindString(int index, String value) { stmt.bindString(index, value); }
            public void bindBlob(int index, byte[] value) { stmt.bindBlob(index, value); }
        }, entity);
    }

    @Override
    protected final void bindValues(final SQLiteStatement stmt, ECMessage entity) {
        // Same as the DatabaseStatement version above, for the plain Android statement type.
        stmt.clearBindings();
        bind(new Binder() {
            public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            public void bindString(int index, String value) { stmt.bindString(index, value); }
            public void bindBlob(int index, byte[] value) { stmt.bindBlob(index, value); }
        }, entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ECMessage readEntity(Cursor cursor, int offset) {
        ECMessage entity = new ECMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ECMessage entity, int offset) {
        // Columns are read at offset plus their Property position, so the cursor must hold them in
        // that order starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        if (!cursor.isNull(offset + 6)) {
            entity.setType(ECMessage.Type.values()[cursor.getInt(offset + 6)]);
        }
        if (!cursor.isNull(offset + 7)) {
            entity.setDirection(ECMessage.Direction.values()[cursor.getInt(offset + 7)]);
        }
        if (!cursor.isNull(offset + 8)) {
            entity.setMsgStatus(ECMessage.MessageStatus.values()[cursor.getInt(offset + 8)]);
        }
        // The NOT NULL columns are read without a null check.
        entity.setMsgTime(cursor.getLong(offset + 9));
        entity.setUserData(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRead(cursor.getShort(offset + 11) != 0);
        entity.setAnonymity(cursor.getShort(offset + 12) != 0);
        // Columns 13 to 16 are skipped; the body, and everything derived from it, comes from
        // column 17. A NULL blob and an unreadable one both leave the body null.
        entity.setBody(cursor.isNull(offset + 17) ? null : read(cursor.getBlob(offset + 17)));
    }

    @Override
    protected final Long updateKeyAfterInsert(ECMessage entity, long rowId) {
        // Writes the row id that SQLite chose for a NULL _id back into the message.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ECMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECMessage entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
