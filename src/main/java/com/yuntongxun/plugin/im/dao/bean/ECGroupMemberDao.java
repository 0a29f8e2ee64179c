/*
 * Maps group-member entities to rows of the ECGROUP_MEMBER table for greenDAO. The static
 * createTable and dropTable calls build or remove the table. The two bindValues methods copy an
 * entity into an insert or update statement, and readEntity fills an entity back from a cursor
 * row. Both directions rely on one column order, _id, BELONG, VOIP_ACCOUNT, DISPLAY_NAME, TEL,
 * ROLE, which Properties also records by position. The row id is the key: it is left unbound on
 * insert so SQLite picks one, and updateKeyAfterInsert writes it back into the entity.
 */
package com.yuntongxun.plugin.im.dao.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.greendao3.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ECGROUP_MEMBER": the members of each group (belong is the group id).
 */
public class ECGroupMemberDao extends AbstractDao<ECGroupMember, Long> {

    public static final String TABLENAME = "ECGROUP_MEMBER";

    /**
     * Properties of entity ECGroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, counting from 0. It must
         * equal the order used in createTable, bindValues and readEntity, or queries built from
         * these properties will address the wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Belong = new Property(1, String.class, "belong", false, "BELONG");
        public final static Property VoipAccount = new Property(2, String.class, "voipAccount", false, "VOIP_ACCOUNT");
        public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Tel = new Property(4, String.class, "tel", false, "TEL");
        public final static Property Role = new Property(5, Integer.class, "role", false, "ROLE");
    }

    public ECGroupMemberDao(DaoConfig config) {
        super(config);
    }

    public ECGroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECGROUP_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BELONG\" TEXT ," + // 1: belong
                "\"VOIP_ACCOUNT\" TEXT ," + // 2: voipAccount
                "\"DISPLAY_NAME\" TEXT ," + // 3: displayName
                "\"TEL\" TEXT ," + // 4: tel
                "\"ROLE\" INTEGER );"); // 5: role
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGROUP_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGroupMember entity) {
        // Clearing first matters because greenDAO reuses compiled statements. Without it, a field
        // that is null now would keep the value bound for the previous entity instead of going in
        // as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Statement indexes start at 1, one above the Property position. A null id leaves _id as
        // NULL, and SQLite then assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(2, belong);
        }
        String voipAccount = entity.getVoipAccount();
        if (voipAccount != null) {
            stmt.bindString(3, voipAccount);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }
        ECGroupMember.Role role = entity.getRole();
        if (role != null) {
            // The role is stored as its enum ordinal, so the order of the Role constants is part
            // of the stored format. For example, a role with ordinal 2 is written as 2 and read
            // back as values()[2].
            stmt.bindLong(6, role.ordinal());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGroupMember entity) {
        // Same bindings as the DatabaseStatement version above, for the plain Android statement
        // type; the two must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(2, belong);
        }
        String voipAccount = entity.getVoipAccount();
        if (voipAccount != null) {
            stmt.bindString(3, voipAccount);
        }
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(4, displayName);
        }
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(5, tel);
        }
        ECGroupMember.Role role = entity.getRole();
        if (role != null) {
            stmt.bindLong(6, role.ordinal());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ECGroupMember readEntity(Cursor cursor, int offset) {
        ECGroupMember entity = new ECGroupMember();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ECGroupMember entity, int offset) {
        // Each column is read at offset plus its Property position, so the cursor must hold the
        // columns in that order starting at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBelong(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoipAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // ROLE is set only when the column holds a value, so a NULL role leaves the entity's role
        // as it was.
        if (!cursor.isNull(offset + 5)) {
            entity.setRole(ECGroupMember.Role.values()[cursor.getInt(offset + 5)]);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(ECGroupMember entity, long rowId) {
        // Runs after an insert with the row id SQLite assigned, so the caller's entity carries its
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ECGroupMember entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECGroupMember entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
