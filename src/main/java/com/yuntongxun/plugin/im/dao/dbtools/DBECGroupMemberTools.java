/*
 * Reads and writes group members in ECGROUP_MEMBER through a single lazily created instance.
 * Writes go through the greenDAO member DAO. insert reuses the stored row id for a known group and
 * account pair so the row is replaced rather than duplicated. The searches build raw SQL over
 * column names taken from the generated properties and return cursors ordered by _id, meaning
 * insertion order. Each method returns null, an empty list or nothing when no database or DAO is
 * available.
 */
package com.yuntongxun.plugin.im.dao.dbtools;

import android.database.Cursor;

import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.ECGroupMemberDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of each group (ECGROUP_MEMBER). Member cursors hold the account in column 0 and the
 * display name in column 1.
 */
public class DBECGroupMemberTools extends DBTools<ECGroupMember> {

    private static DBECGroupMemberTools sInstance;

    /**
     * Synchronized, so threads that ask at the same time still share one instance.
     */
    public static synchronized DBECGroupMemberTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBECGroupMemberTools();
        }
        return sInstance;
    }

    private DBECGroupMemberTools() {
        super(ECGroupMember.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<ECGroupMember, Long> dao() {
        // Casts the base class's DAO to the member DAO, which is keyed by Long.
        return (AbstractDao<ECGroupMember, Long>) getDao();
    }

    /**
     * Column names come from the generated properties, so the raw SQL below follows the schema
     * used by the DAO.
     */
    private static final String ACCOUNT = column(ECGroupMemberDao.Properties.VoipAccount);
    private static final String NAME = column(ECGroupMemberDao.Properties.DisplayName);
    private static final String BELONG = column(ECGroupMemberDao.Properties.Belong);

    /** Keeps the members (a member already kept in the group is written again); notify tells the lists. */
    public void insert(List<ECGroupMember> members, boolean notify) {
        AbstractDao<ECGroupMember, Long> dao = dao();
        if (dao == null || members == null) {
            return;
        }
        for (ECGroupMember member : members) {
            // Makes one lookup per member, on the group and account together.
            List<ECGroupMember> stored = dao.queryBuilder().where(ECGroupMemberDao.Properties.Belong.eq(member.getBelong()),
                    ECGroupMemberDao.Properties.VoipAccount.eq(member.getVoipAccount())).limit(1).list();
            // Reusing the stored id makes insertOrReplace overwrite the existing row. For example,
            // if account a already has row 5 in group g, its new data replaces row 5. A null id
            // adds a new row.
            member.setId(stored.isEmpty() ? null : stored.get(0).getId());
            dao.insertOrReplace(member);
        }
        if (notify && !members.isEmpty()) {
            // Only the first member's group is notified.
            notifyChanged(members.get(0).getBelong());
        }
    }

    /** Forgets every member of the group. */
    public void del(String groupId) {
        Database db = getDatabase();
        if (db != null) {
            // No change notice is sent here, unlike in delMember.
            db.execSQL("DELETE FROM " + table() + " WHERE " + BELONG + " = ?", new Object[]{groupId});
        }
    }

    public void delMember(String groupId, String account) {
        Database db = getDatabase();
        if (db != null) {
            db.execSQL("DELETE FROM " + table() + " WHERE " + BELONG + " = ? AND " + ACCOUNT + " = ?", new Object[]{groupId, account});
            notifyChanged(groupId);
        }
    }

    /** The group's members in the order kept, at most limit of them (all when limit < 0). */
    public Cursor querySubAll(String groupId, int limit) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        // The limit goes in as a bound string. SQLite treats a negative LIMIT as no limit.
        return db.rawQuery("SELECT " + ACCOUNT + ", " + NAME + " FROM " + table() + " WHERE " + BELONG + " = ? ORDER BY \"_id\" LIMIT ?",
                new String[]{groupId, String.valueOf(limit)});
    }

    /** The members whose account or name holds the words. */
    public Cursor querySubAll(String groupId, String words, int limit) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        // The words are wrapped in % on both sides, so they match anywhere in the account or the
        // name. Any % or _ inside the words also acts as a wildcard.
        String like = "%" + words + "%";
        return db.rawQuery("SELECT " + ACCOUNT + ", " + NAME + " FROM " + table() + " WHERE " + BELONG + " = ? AND ("
                + ACCOUNT + " LIKE ? OR " + NAME + " LIKE ?) ORDER BY \"_id\" LIMIT ?", new String[]{groupId, like, like, String.valueOf(limit)});
    }

    public Cursor getGroupMembersByCursorExceptSelf(String groupId) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        // Leaves out the row whose account equals the signed-in user's id from AppMgr.
        return db.rawQuery("SELECT " + ACCOUNT + ", " + NAME + " FROM " + table() + " WHERE " + BELONG + " = ? AND " + ACCOUNT
                + " != ? ORDER BY \"_id\"", new String[]{groupId, AppMgr.getUserId()});
    }

    public Cursor getGroupMembersByCursorExceptSelf(String groupId, String words) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        String like = "%" + words + "%";
        return db.rawQuery("SELECT " + ACCOUNT + ", " + NAME + " FROM " + table() + " WHERE " + BELONG + " = ? AND " + ACCOUNT
                + " != ? AND (" + ACCOUNT + " LIKE ? OR " + NAME + " LIKE ?) ORDER BY \"_id\"", new String[]{groupId, AppMgr.getUserId(), like, like});
    }

    /** The group's members from position start on. */
    public List<ECGroupMember> querySubGroupMembers(String groupId, int start) {
        AbstractDao<ECGroupMember, Long> dao = dao();
        if (dao == null) {
            return new ArrayList<>();
        }
        // greenDAO's QueryBuilder only accepts an offset together with a limit, so
        // Integer.MAX_VALUE is set to return every member from start on.
        return dao.queryBuilder().where(ECGroupMemberDao.Properties.Belong.eq(groupId))
                .orderAsc(ECGroupMemberDao.Properties.Id).offset(start).limit(Integer.MAX_VALUE).list();
    }
}
