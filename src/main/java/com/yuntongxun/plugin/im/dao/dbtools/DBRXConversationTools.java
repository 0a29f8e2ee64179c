package com.yuntongxun.plugin.im.dao.dbtools;

import android.database.Cursor;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * The conversation list (RXCONVERSATION): one row a session, kept by DBECMessageTools as messages
 * are stored, holding the last message and the number of unread ones.
 */
public class DBRXConversationTools extends DBTools<RXConversation> {

    private static DBRXConversationTools sInstance;

    public static synchronized DBRXConversationTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBRXConversationTools();
        }
        return sInstance;
    }

    private DBRXConversationTools() {
        super(RXConversation.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<RXConversation, Long> dao() {
        return (AbstractDao<RXConversation, Long>) getDao();
    }

    public RXConversation queryConversionBySessionId(String sessionId) {
        AbstractDao<RXConversation, Long> dao = dao();
        if (dao == null || sessionId == null) {
            return null;
        }
        List<RXConversation> list = dao.queryBuilder().where(RXConversationDao.Properties.SessionId.eq(sessionId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The thread (conversation row id) of a session, -1 when it has none yet. */
    public long getThreadId(String sessionId) {
        RXConversation conversation = queryConversionBySessionId(sessionId);
        return conversation == null ? -1 : conversation.getId();
    }

    public long querySessionIdForBySessionId(String sessionId) {
        return getThreadId(sessionId);
    }

    /** The session of a thread, or null. */
    public String getSessionId(long thread) {
        AbstractDao<RXConversation, Long> dao = dao();
        if (dao == null || thread < 0) {
            return null;
        }
        RXConversation conversation = dao.load(thread);
        return conversation == null ? null : conversation.getSessionId();
    }

    /**
     * A message was kept: its session's row takes it as the last message (a draft shows as the
     * draft). A new message received while its chat is not open counts as unread.
     */
    void onMessageStored(ECMessage message, boolean isNew) {
        AbstractDao<RXConversation, Long> dao = dao();
        if (dao == null || message.getSessionId() == null) {
            return;
        }
        RXConversation conversation = queryConversionBySessionId(message.getSessionId());
        if (conversation == null) {
            conversation = new RXConversation();
            conversation.setSessionId(message.getSessionId());
            conversation.setUsername(message.getSessionId());
        }
        boolean draft = message.getDirection() == ECMessage.Direction.DRAFT;
        ECMessage last = draft ? message : DBECMessageTools.getInstance().getLastECMessage(message.getSessionId());
        if (last == null) {
            last = message;
        }
        fill(conversation, last);
        if (isNew && !draft && message.getDirection() == ECMessage.Direction.RECEIVE
                && message.getMsgStatus() != ECMessage.MessageStatus.READ
                && !DBECMessageTools.getInstance().isChattingCurrent(message.getSessionId())) {
            conversation.setUnreadCount(conversation.getUnreadCount() + 1);
        }
        dao.insertOrReplace(conversation);
    }

    /** The session's row takes its last message again (after a change or a deletion). */
    void refresh(String sessionId) {
        AbstractDao<RXConversation, Long> dao = dao();
        RXConversation conversation = queryConversionBySessionId(sessionId);
        if (dao == null || conversation == null) {
            return;
        }
        ECMessage draft = DBECMessageTools.getInstance().getDrafMessage(sessionId);
        ECMessage last = draft != null ? draft : DBECMessageTools.getInstance().getLastECMessage(sessionId);
        if (last != null) {
            fill(conversation, last);
        } else {
            conversation.setContent(null);
            conversation.setContactId(null);
            conversation.setBoxType(0);
            conversation.setSendStatus(0);
            conversation.setUnreadCount(0);
        }
        dao.update(conversation);
    }

    private static void fill(RXConversation conversation, ECMessage last) {
        conversation.setContactId(last.getForm());
        conversation.setContent(DBECMessageTools.summary(last));
        conversation.setMsgType(last.getType() == null ? 0 : last.getType().ordinal());
        conversation.setSendStatus(last.getMsgStatus() == null ? 0 : last.getMsgStatus().ordinal());
        conversation.setBoxType(last.getDirection() == null ? 0 : last.getDirection().ordinal());
        conversation.setDateTime(last.getMsgTime());
    }

    /**
     * Deletes a session's messages. keepConversation keeps its row in the list, emptied (clearing
     * the chat); otherwise the row goes too.
     */
    public void deleteChatting(String sessionId, boolean keepConversation) {
        AbstractDao<RXConversation, Long> dao = dao();
        if (dao == null) {
            return;
        }
        DBECMessageTools.getInstance().deleteSession(sessionId);
        RXConversation conversation = queryConversionBySessionId(sessionId);
        if (conversation != null) {
            if (keepConversation) {
                refresh(sessionId);
            } else {
                dao.delete(conversation);
            }
        }
        DBECMessageTools.getInstance().notifyChanged(sessionId);
    }

    /** The session of this thread has been read: its unread count goes to 0. */
    public void setChattingSessionRead(long thread) {
        AbstractDao<RXConversation, Long> dao = dao();
        if (dao == null || thread < 0) {
            return;
        }
        RXConversation conversation = dao.load(thread);
        if (conversation != null && conversation.getUnreadCount() != 0) {
            conversation.setUnreadCount(0);
            dao.update(conversation);
            notifyChanged(conversation.getSessionId());
        }
    }

    /** Unread messages of all sessions. */
    public int queryAllSessionUnreadCount() {
        return sum("SELECT SUM(" + column(RXConversationDao.Properties.UnreadCount) + ") FROM " + table(), null);
    }

    /** Unread messages of the group sessions (ids beginning with g). */
    public int queryGroupSessionUnreadCount() {
        return sum("SELECT SUM(" + column(RXConversationDao.Properties.UnreadCount) + ") FROM " + table() + " WHERE LOWER("
                + column(RXConversationDao.Properties.SessionId) + ") LIKE ?", new String[]{"g%"});
    }

    /** Unread messages of the sessions whose notices are off (muted people and groups). */
    public int getUnNotifyUnreadCount() {
        String session = "c." + column(RXConversationDao.Properties.SessionId);
        return sum("SELECT SUM(c." + column(RXConversationDao.Properties.UnreadCount) + ") FROM " + table() + " c"
                + " LEFT JOIN \"" + RXUserSettingDao.TABLENAME + "\" s ON s." + column(RXUserSettingDao.Properties.Username) + " = " + session
                + " LEFT JOIN \"" + ECGroupDao.TABLENAME + "\" g ON g." + column(ECGroupDao.Properties.GroupId) + " = " + session
                + " WHERE s." + column(RXUserSettingDao.Properties.NewMsgNotification) + " = ? OR g."
                + column(ECGroupDao.Properties.IsNotice) + " = ?", new String[]{"0", "0"});
    }

    private int sum(String sql, String[] args) {
        Database db = getDatabase();
        if (db == null) {
            return 0;
        }
        Cursor cursor = db.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The list's cursor: every session with a last message, sticky ones first (latest stuck on
     * top first), then newest first; with each session's settings (sticky, since when, notices)
     * and, for groups, the group's notice switch.
     */
    public Cursor getConversationCursor() {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        String session = "c." + column(RXConversationDao.Properties.SessionId);
        String sticky = "IFNULL(s." + column(RXUserSettingDao.Properties.StickyTop) + ", 0)";
        String since = "s." + column(RXUserSettingDao.Properties.UpdateTime);
        return db.rawQuery("SELECT c.*, " + sticky + " AS " + column(RXUserSettingDao.Properties.StickyTop)
                + ", " + since + " AS " + column(RXUserSettingDao.Properties.UpdateTime)
                + ", IFNULL(s." + column(RXUserSettingDao.Properties.NewMsgNotification) + ", 1) AS " + column(RXUserSettingDao.Properties.NewMsgNotification)
                + ", IFNULL(g." + column(ECGroupDao.Properties.IsNotice) + ", 1) AS " + column(ECGroupDao.Properties.IsNotice)
                + " FROM " + table() + " c"
                + " LEFT JOIN \"" + RXUserSettingDao.TABLENAME + "\" s ON s." + column(RXUserSettingDao.Properties.Username) + " = " + session
                + " LEFT JOIN \"" + ECGroupDao.TABLENAME + "\" g ON g." + column(ECGroupDao.Properties.GroupId) + " = " + session
                + " WHERE c." + column(RXConversationDao.Properties.Content) + " IS NOT NULL"
                + " ORDER BY " + sticky + " DESC, IFNULL(" + since + ", 0) DESC, c." + column(RXConversationDao.Properties.DateTime) + " DESC", null);
    }

    /** Clears the list and every message. */
    @Override
    public void deleteAll() {
        super.deleteAll();
        notifyChanged("");
    }
}
