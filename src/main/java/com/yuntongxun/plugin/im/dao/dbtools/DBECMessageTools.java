package com.yuntongxun.plugin.im.dao.dbtools;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.common.utils.BitmapUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.im.dao.bean.ECMessageDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat messages kept on the phone (ECMESSAGE). Every message stored, changed or deleted also
 * updates its session's row in the conversation list (DBRXConversationTools). A session's thread
 * is the id of its conversation row.
 */
public class DBECMessageTools extends DBTools<ECMessage> {

    private static DBECMessageTools sInstance;

    public static synchronized DBECMessageTools getInstance() {
        if (sInstance == null) {
            sInstance = new DBECMessageTools();
        }
        return sInstance;
    }

    private DBECMessageTools() {
        super(ECMessage.class);
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<ECMessage, Long> dao() {
        return (AbstractDao<ECMessage, Long>) getDao();
    }

    private static final String MSG_ID = column(ECMessageDao.Properties.MsgId);
    private static final String SESSION_ID = column(ECMessageDao.Properties.SessionId);
    private static final String BOX_TYPE = column(ECMessageDao.Properties.BoxType);
    private static final String TYPE = column(ECMessageDao.Properties.Type);
    private static final String MSG_TIME = column(ECMessageDao.Properties.MsgTime);
    private static final String TEXT = column(ECMessageDao.Properties.Text);
    private static final String DRAFT = String.valueOf(ECMessage.Direction.DRAFT.ordinal());

    public long insert(ECMessage message) {
        return insert(message, false);
    }

    /**
     * Stores a message and puts it at the head of its session. A message whose id is kept already
     * is updated instead, and -1 is returned. notify tells the lists at once.
     */
    public long insert(ECMessage message, boolean notify) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null || message == null) {
            return -1;
        }
        ECMessage stored = TextUtils.isEmpty(message.getMsgId()) ? null : getECMessage(message.getMsgId());
        long rowId;
        if (stored != null) {
            message.setId(stored.getId());
            dao.update(message);
            rowId = -1;
        } else {
            message.setId(null);
            rowId = dao.insert(message);
        }
        DBRXConversationTools.getInstance().onMessageStored(message, stored == null);
        if (notify) {
            notifyChanged(message.getSessionId());
        }
        return rowId;
    }

    /** Writes a kept message again (found by its id or, without one, by its message id). */
    public void update(ECMessage message) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null || message == null) {
            return;
        }
        if (message.getId() == null) {
            ECMessage stored = getECMessage(message.getMsgId());
            if (stored == null) {
                return;
            }
            message.setId(stored.getId());
        }
        dao.update(message);
        DBRXConversationTools.getInstance().refresh(message.getSessionId());
        notifyChanged(message.getSessionId());
    }

    public void delete(ECMessage message) {
        if (message != null) {
            delMessage(message.getMsgId());
        }
    }

    public void delMessage(String msgId) {
        ECMessage stored = getECMessage(msgId);
        if (stored == null) {
            return;
        }
        dao().delete(stored);
        DBRXConversationTools.getInstance().refresh(stored.getSessionId());
    }

    /** Deletes every message of a session. */
    void deleteSession(String sessionId) {
        Database db = getDatabase();
        if (db != null) {
            db.execSQL("DELETE FROM " + table() + " WHERE " + SESSION_ID + " = ?", new Object[]{sessionId});
        }
    }

    @Override
    public void notifyChanged(String sessionId, boolean flag) {
        super.notifyChanged(sessionId, flag);
        DBRXConversationTools.getInstance().notifyChanged(sessionId, false);
    }

    public ECMessage getECMessage(String msgId) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null || msgId == null) {
            return null;
        }
        List<ECMessage> list = dao.queryBuilder().where(ECMessageDao.Properties.MsgId.eq(msgId)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest message of all sessions (drafts aside). */
    public ECMessage getLastECMessage() {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null) {
            return null;
        }
        List<ECMessage> list = dao.queryBuilder().where(ECMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal()))
                .orderDesc(ECMessageDao.Properties.MsgTime, ECMessageDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The newest message of one session (drafts aside), or null. */
    ECMessage getLastECMessage(String sessionId) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null) {
            return null;
        }
        List<ECMessage> list = dao.queryBuilder().where(ECMessageDao.Properties.SessionId.eq(sessionId),
                ECMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal()))
                .orderDesc(ECMessageDao.Properties.MsgTime, ECMessageDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The unsent text kept for a session, or null. */
    public ECMessage getDrafMessage(String sessionId) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null) {
            return null;
        }
        List<ECMessage> list = dao.queryBuilder().where(ECMessageDao.Properties.SessionId.eq(sessionId),
                ECMessageDao.Properties.BoxType.eq(ECMessage.Direction.DRAFT.ordinal())).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** How many messages the session of this thread holds (drafts aside). */
    public long getCount(long thread) {
        return qureyIMCountForSession(thread);
    }

    public long qureyIMCountForSession(long thread) {
        String sessionId = DBRXConversationTools.getInstance().getSessionId(thread);
        Database db = getDatabase();
        if (sessionId == null || db == null) {
            return 0;
        }
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table() + " WHERE " + SESSION_ID + " = ? AND "
                + BOX_TYPE + " != ?", new String[]{sessionId, DRAFT});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** How many messages of the thread are as new as msgTime or newer. */
    public int queryIMessagMsgCount(long thread, long msgTime) {
        String sessionId = DBRXConversationTools.getInstance().getSessionId(thread);
        Database db = getDatabase();
        if (sessionId == null || db == null) {
            return 0;
        }
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table() + " WHERE " + SESSION_ID + " = ? AND "
                + BOX_TYPE + " != ? AND " + MSG_TIME + " >= ?", new String[]{sessionId, DRAFT, String.valueOf(msgTime)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The newest count messages of the thread, oldest first (column 1 is the message id). */
    public Cursor queryIMessageCursor(long thread, int count) {
        String sessionId = DBRXConversationTools.getInstance().getSessionId(thread);
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        if (sessionId == null) {
            return getNullCursor();
        }
        return db.rawQuery("SELECT * FROM (SELECT * FROM " + table() + " WHERE " + SESSION_ID + " = ? AND "
                + BOX_TYPE + " != ? ORDER BY " + MSG_TIME + " DESC, \"_id\" DESC LIMIT ?) ORDER BY "
                + MSG_TIME + " ASC, \"_id\" ASC", new String[]{sessionId, DRAFT, String.valueOf(count)});
    }

    /** The pictures of the session of this message, oldest first, standing on this message's row. */
    public Cursor queryImageMsgsCursor(String msgId) {
        ECMessage message = getECMessage(msgId);
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        if (message == null) {
            return getNullCursor();
        }
        return moveTo(db.rawQuery("SELECT * FROM " + table() + " WHERE " + SESSION_ID + " = ? AND " + TYPE + " = ? ORDER BY "
                + MSG_TIME + " ASC, \"_id\" ASC", new String[]{message.getSessionId(), String.valueOf(ECMessage.Type.IMAGE.ordinal())}), msgId);
    }

    /** Only this message: a burn-after-reading picture is shown alone. */
    public Cursor queryBurnMsgsCursor(String msgId) {
        Database db = getDatabase();
        if (db == null) {
            return null;
        }
        return moveTo(db.rawQuery("SELECT * FROM " + table() + " WHERE " + MSG_ID + " = ?", new String[]{msgId}), msgId);
    }

    /** Puts the cursor on the row of the message (the viewer opens at the cursor's position). */
    private static Cursor moveTo(Cursor cursor, String msgId) {
        int column = cursor.getColumnIndex(ECMessageDao.Properties.MsgId.columnName);
        while (cursor.moveToNext()) {
            if (msgId.equals(cursor.getString(column))) {
                return cursor;
            }
        }
        cursor.moveToFirst();
        return cursor;
    }

    /** Fills the message from the cursor's row. */
    public void packageMessage(Cursor cursor, ECMessage message) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao instanceof ECMessageDao && cursor != null && message != null) {
            ((ECMessageDao) dao).readEntity(cursor, message, 0);
        }
    }

    /** Text messages holding the words, by session (newest session first). */
    public Map<String, List<ECMessage>> queryIMessageLike(String words) {
        Map<String, List<ECMessage>> result = new LinkedHashMap<>();
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null || TextUtils.isEmpty(words)) {
            return result;
        }
        List<ECMessage> list = dao.queryBuilder().where(ECMessageDao.Properties.Text.like("%" + words + "%"),
                ECMessageDao.Properties.Type.eq(ECMessage.Type.TXT.ordinal()),
                ECMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal()))
                .orderDesc(ECMessageDao.Properties.MsgTime).list();
        for (ECMessage message : list) {
            List<ECMessage> session = result.get(message.getSessionId());
            if (session == null) {
                session = new ArrayList<>();
                result.put(message.getSessionId(), session);
            }
            session.add(message);
        }
        return result;
    }

    /** Text messages of a one-to-one chat holding the words, sent by either side. */
    public List<ECMessage> getChatInfo(String words, String sessionId, String userId) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder().where(ECMessageDao.Properties.SessionId.eq(sessionId),
                ECMessageDao.Properties.Text.like("%" + words + "%"),
                ECMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal()),
                dao.queryBuilder().or(ECMessageDao.Properties.Form.eq(userId), ECMessageDao.Properties.Form.eq(sessionId),
                        ECMessageDao.Properties.Form.isNull()))
                .orderAsc(ECMessageDao.Properties.MsgTime).list();
    }

    /** Text messages of a group holding the words. */
    public List<ECMessage> getGroupInfo(String words, String groupId) {
        AbstractDao<ECMessage, Long> dao = dao();
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder().where(ECMessageDao.Properties.SessionId.eq(groupId),
                ECMessageDao.Properties.Text.like("%" + words + "%"),
                ECMessageDao.Properties.BoxType.notEq(ECMessage.Direction.DRAFT.ordinal()))
                .orderAsc(ECMessageDao.Properties.MsgTime).list();
    }

    /**
     * The kind a message's user data names (com.yuntongxun.rongxin.message_type); a message sent
     * to burn after reading and not yet opened is BurnMsg; otherwise None.
     */
    public IMUserData.messagType getMessagType(ECMessage message) {
        if (message == null) {
            return IMUserData.messagType.None;
        }
        Map<String, Object> data = IMUserData.getInstance().setIMUserData(message.getUserData());
        Object type = data.get(IMUserData.IMUserDataKey.MESSAGE_TYPE);
        if (type != null) {
            try {
                return IMUserData.messagType.valueOf(type.toString());
            } catch (IllegalArgumentException e) {
                return IMUserData.messagType.None;
            }
        }
        if (IMUserData.burnMode.BURN_ON.name().equals(data.get(IMUserData.IMUserDataKey.BURN_MODE))) {
            return IMUserData.messagType.BurnMsg;
        }
        return IMUserData.messagType.None;
    }

    public IMUserData.messagType getMessageType(String msgId) {
        return getMessagType(getECMessage(msgId));
    }

    /** Names the kind (an ordinal of IMUserData.messagType) in the message's user data. */
    public void updataMessageType(String msgId, int type) {
        ECMessage message = getECMessage(msgId);
        if (message == null) {
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>(IMUserData.getInstance().setIMUserData(message.getUserData()));
        data.put(IMUserData.IMUserDataKey.MESSAGE_TYPE, IMUserData.messagType.values()[type].name());
        message.setUserData(IMUserData.create(data));
        update(message);
    }

    /** Sent to burn after reading. */
    public boolean isBurnMessage(ECMessage message) {
        if (message == null) {
            return false;
        }
        Object mode = IMUserData.getInstance().setIMUserData(message.getUserData()).get(IMUserData.IMUserDataKey.BURN_MODE);
        return IMUserData.burnMode.BURN_ON.name().equals(mode);
    }

    /** The content of a red packet message (a command whose text has "type" 102), or null. */
    public Map<String, Object> isRedPacketMessage(ECMessage message) {
        if (message == null || !(message.getBody() instanceof ECCmdMessageBody)) {
            return null;
        }
        String text = ((ECCmdMessageBody) message.getBody()).getMessage();
        if (TextUtils.isEmpty(text) || !text.contains(":")) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>(IMUserData.getInstance().setIMUserData(text));
        return "102".equals(map.get("type")) ? map : null;
    }

    /** The kind of a red packet's answer (opened or its state), or null for any other message. */
    public IMUserData.messagType isRedPacketAckMessage(ECMessage message) {
        IMUserData.messagType type = getMessagType(message);
        return type == IMUserData.messagType.ReadPacketInfoMsg || type == IMUserData.messagType.ReadPacketStateMsg ? type : null;
    }

    /** Whether the chat of this session is the one open now. */
    public boolean isChattingCurrent(String sessionId) {
        if (sessionId == null || ECPreferences.getSharedPreferences() == null) {
            return false;
        }
        return sessionId.equals(ECPreferences.getSharedPreferences().getString(
                ECPreferenceSettings.SETTING_CHATTING_CONTACTID.getId(), ""));
    }

    /** The downloaded file of a media message. */
    public void updateMediaPath(String msgId, String path) {
        ECMessage message = getECMessage(msgId);
        if (message != null && message.getBody() instanceof ECFileMessageBody) {
            ((ECFileMessageBody) message.getBody()).setLocalUrl(path);
            update(message);
        }
    }

    /** Saves the map picture of a place message and keeps its path on the message. */
    public void updateLocationMapShot(String msgId, Bitmap bitmap) {
        ECMessage message = getECMessage(msgId);
        if (message == null || !(message.getBody() instanceof ECLocationMessageBody)) {
            return;
        }
        String path = FileAccessor.IMESSAGE_IMAGE + "/" + DemoUtils.md5("mapShot_" + msgId);
        if (BitmapUtil.saveBitmapToLocalSDCard(bitmap, path)) {
            ((ECLocationMessageBody) message.getBody()).setLocalUrl(path);
            update(message);
        }
    }

    /** The line a conversation shows for this message. */
    static String summary(ECMessage message) {
        if (message.getBody() instanceof ECTextMessageBody) {
            return ((ECTextMessageBody) message.getBody()).getMessage();
        }
        String text = ECMessageDao.textOf(message.getBody());
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        if (message.getBody() instanceof ECFileMessageBody && ((ECFileMessageBody) message.getBody()).getFileName() != null) {
            return ((ECFileMessageBody) message.getBody()).getFileName();
        }
        return message.getType() == null ? "" : message.getType().name();
    }
}
