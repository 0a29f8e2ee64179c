/*
 * Maps group notices between RXGroupNotice objects and rows of RXGROUP_NOTICE for greenDAO. The
 * static createTable and dropTable build and remove the schema. The two bindValues overloads copy
 * fields into statement slots 1 to 13, in the Properties order, for inserts and updates. The
 * readEntity methods copy them back from a cursor starting at a given offset. Unlike the other
 * DAOs here, the key is a text ID that the entity brings with it rather than a row id from SQLite,
 * so an insert leaves the key unchanged.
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
 * DAO for table "RXGROUP_NOTICE": the group notices (applications, invitations, removals).
 */
public class RXGroupNoticeDao extends AbstractDao<RXGroupNotice, String> {

    public static final String TABLENAME = "RXGROUP_NOTICE";

    /**
     * Properties of entity RXGroupNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position, and the two sides of the mapping use it
         * differently. bindValues binds at ordinal + 1 and readEntity reads at offset + ordinal.
         * For example, Confirm (ordinal 10) is bound to slot 11 and read from offset + 10. The
         * true flag marks Id as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property AuditType = new Property(1, Integer.class, "auditType", false, "AUDIT_TYPE");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Member = new Property(4, String.class, "member", false, "MEMBER");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Declared = new Property(6, String.class, "declared", false, "DECLARED");
        public final static Property Admin = new Property(7, String.class, "admin", false, "ADMIN");
        public final static Property Sender = new Property(8, String.class, "sender", false, "SENDER");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property Confirm = new Property(10, Integer.class, "confirm", false, "CONFIRM");
        /**
         * A Long wrapper, so a missing creation time is kept as NULL rather than 0.
         */
        public final static Property DateCreate = new Property(11, Long.class, "dateCreate", false, "DATE_CREATE");
        public final static Property IsRead = new Property(12, Integer.class, "isRead", false, "IS_READ");
    }

    public RXGroupNoticeDao(DaoConfig config) {
        super(config);
    }

    /**
     * The DaoSession variant is the one a greenDAO session uses when it builds its DAOs.
     */
    public RXGroupNoticeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the call can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is a TEXT primary key declared NOT NULL, with no auto-generation. An entity inserted
        // with a null id is therefore rejected by SQLite instead of being given a key.
        db.execSQL("CREATE TABLE " + constraint + "\"RXGROUP_NOTICE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AUDIT_TYPE\" INTEGER ," + // 1: auditType
                "\"GROUP_ID\" TEXT ," + // 2: groupId
                "\"GROUP_NAME\" TEXT ," + // 3: groupName
                "\"MEMBER\" TEXT ," + // 4: member
                "\"NICK_NAME\" TEXT ," + // 5: nickName
                "\"DECLARED\" TEXT ," + // 6: declared
                "\"ADMIN\" TEXT ," + // 7: admin
                "\"SENDER\" TEXT ," + // 8: sender
                "\"CONTENT\" TEXT ," + // 9: content
                "\"CONFIRM\" INTEGER ," + // 10: confirm
                "\"DATE_CREATE\" INTEGER ," + // 11: dateCreate
                "\"IS_READ\" INTEGER );"); // 12: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RXGROUP_NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RXGroupNotice entity) {
        // greenDAO reuses compiled statements. Without clearBindings, a field that is null now
        // would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            // Null fields are skipped, so after clearBindings their slot stays NULL.
            stmt.bindString(1, id);
        }
        Integer auditType = entity.getAuditType();
        if (auditType != null) {
            // The Integer is unboxed and widened to long, since SQLite binds every integer as a
            // 64-bit value.
            stmt.bindLong(2, auditType);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        String member = entity.getMember();
        if (member != null) {
            stmt.bindString(5, member);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        String declared = entity.getDeclared();
        if (declared != null) {
            stmt.bindString(7, declared);
        }
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(8, admin);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(9, sender);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        Integer confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindLong(11, confirm);
        }
        Long dateCreate = entity.getDateCreate();
        if (dateCreate != null) {
            stmt.bindLong(12, dateCreate);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(13, isRead);
        }
    }

    /**
     * Does the same job as the DatabaseStatement overload for the plain Android statement type.
     * The slot numbers in both overloads must stay in step with the Properties ordinals.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RXGroupNotice entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        Integer auditType = entity.getAuditType();
        if (auditType != null) {
            stmt.bindLong(2, auditType);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        String member = entity.getMember();
        if (member != null) {
            stmt.bindString(5, member);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
        String declared = entity.getDeclared();
        if (declared != null) {
            stmt.bindString(7, declared);
        }
        String admin = entity.getAdmin();
        if (admin != null) {
            stmt.bindString(8, admin);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(9, sender);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
        Integer confirm = entity.getConfirm();
        if (confirm != null) {
            stmt.bindLong(11, confirm);
        }
        Long dateCreate = entity.getDateCreate();
        if (dateCreate != null) {
            stmt.bindLong(12, dateCreate);
        }
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(13, isRead);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the text key is read at
        // offset + 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public RXGroupNotice readEntity(Cursor cursor, int offset) {
        // Builds an empty notice and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        RXGroupNotice entity = new RXGroupNotice();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RXGroupNotice entity, int offset) {
        // Every column is checked with isNull first, so the wrapper fields come back null rather
        // than 0 or an empty value when the column holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuditType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeclared(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAdmin(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setConfirm(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDateCreate(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIsRead(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    @Override
    protected final String updateKeyAfterInsert(RXGroupNotice entity, long rowId) {
        // rowId is ignored because the key is the entity's own text ID, which the insert does not
        // change.
        return entity.getId();
    }

    @Override
    public String getKey(RXGroupNotice entity) {
        // A null entity yields a null key instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RXGroupNotice entity) {
        // Tells greenDAO whether the entity carries its text key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update calls run for notices.
        return true;
    }

}
