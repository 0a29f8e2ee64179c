/*
 * Serves as the one shared hub between the chat SDK and the app's local message store. Incoming
 * online and offline messages go through postReceiveMessage, which filters them, picks local paths
 * for media, stores them and may raise a notification. Media downloads are tracked in the static
 * syncMessage map by message id, so the download callbacks can recall whether to notify once the
 * file is ready. Outgoing messages get sender, group and read-count fields merged into their
 * user-data string through the shared IMUserData instance before the chat manager sends them, and
 * ChatManagerListener records the send result. Read receipts, revokes and deletions update the
 * message database, and broadcasts such as NEW_MESSAGE and REFRESH_PUSH_MESSAGES tell listeners to
 * refresh.
 */
package com.solrenor.imlib.chatting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.db.bean.GroupBean;
import com.solrenor.imlib.db.bean.IMUserBean;
import com.solrenor.imlib.db.dao.IMGroupDao;
import com.solrenor.imlib.group.IMGroupNoticeHelper;
import com.solrenor.imlib.common.IMNotificationMgr;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.solrenor.imlib.manager.IMDaoHelper;
import com.solrenor.imlib.manager.IMLibHelper;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECCallMessageBody;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECMessageReadNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.im.group.ECDismissGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.group.ECReplyJoinGroupMsg;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.RongXinApplicationContext;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.MD5Util;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfo;
import com.yuntongxun.plugin.im.dao.bean.RXUserSetting;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXUserSettingTools;
import com.yuntongxun.plugin.im.manager.port.OnMessagePreproccessListener;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements both the SDK receive callbacks and the download callback, so the helper passes itself
 * as the listener when it starts media downloads in postReceiveMessage and retryDownload.
 */
public class IMLibChattingHelper implements OnChatReceiveListener,
        ECChatManager.OnDownloadMessageListener {

    private static final String TAG = LogUtil
            .getLogUtilsTag(IMLibChattingHelper.class);
    /**
     * Broadcast by onReceiveOfflineMessageCompletion once an offline batch has been handled.
     */
    public static final String INTENT_ACTION_SYNC_MESSAGE = "com.yuntongxun.kitsdk_sync_message";
    /**
     * Action of the typing-state broadcast that postReceiveMessage sends for one-to-one STATE
     * messages, with the sender under EXTRA_USER_STATE_FROM and the state text under
     * EXTRA_USER_STATE.
     */
    public static final String INTENT_ACTION_CHAT_USER_STATE = "com.yuntongxun.rongxin_chat_state";
    public static final String INTENT_ACTION_CHAT_EDITTEXT_FOUCU = "com.yuntongxun.rongxin_chat_edit_foucs";
    public static final String INTENT_ACTION_VIDEOTOVOICE_MESSAGE = "com.yuntongxun.videotovoice_message";
    public final static String EXTRA_USER_STATE = "chat_state";
    public final static String EXTRA_USER_STATE_FROM = "chat_state_from";
    public static final String GROUP_PRIVATE_TAG = "@priategroup.com";

    public static final String OFFICIAL_ACCOUNT_SESSION_ID = "10086";// 公众号
    public static final String FILE_TRANSFER_SESSION_ID = "10087";

    public final static int MAX_OFFINE_COUNT = 100;

    /**
     * Pending media downloads, keyed by message id. Each entry remembers whether a notification
     * should follow the download. An entry is removed when its download completes or fails, and
     * postDowloadMessageResult treats a missing entry as "notify".
     */
    private static final HashMap<String, SyncMsgEntry> syncMessage = new HashMap<String, SyncMsgEntry>();

    /**
     * Set when an offline batch with at least one message arrives.
     * onReceiveOfflineMessageCompletion reads it to decide on a single summary notification and
     * then resets it.
     */
    private static boolean isFirstSync = false;
    /**
     * Fetched from ECDevice. Callers refresh it through initManager and null-check it;
     * sendECMessage falls back to a FAILED message when it is null.
     */
    private ECChatManager mChatManager;
    private static IMLibChattingHelper sInstance;

    /**
     * One send-result listener shared by every send in this class; it writes the final message
     * state back to the database.
     */
    private ChatManagerListener mListener;// 监听消息发送结果

    // 是否同步
    private boolean isSyncOffline = false;
    /**
     * Offline message count reported by the SDK. It must be above zero for the completion callback
     * to notify about the latest message.
     */
    private int mHistoryMsgCount = 0;
    public int mServicePersonVersion = 0;

    private final static boolean isAutoGetOfflineMsg = true;

    /**
     * Only OnReceivedMessage uses it, to open the default SharedPreferences. setContext must be
     * called before a message from sender "0" arrives.
     */
    Context mContext;

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Protected so that instances are normally obtained through getInstance, which keeps a single
     * shared helper.
     */
    protected IMLibChattingHelper() {
        initManager();
        mListener = new ChatManagerListener();
    }

    /**
     * Lazily creates the instance on the first call; later calls return the same object.
     */
    public static IMLibChattingHelper getInstance() {
        if (sInstance == null) {
            sInstance = new IMLibChattingHelper();
        }
        return sInstance;
    }

    /**
     * Re-reads the manager from ECDevice on every call, so a manager that becomes available after
     * construction replaces an earlier null one.
     */
    private void initManager() {
        mChatManager = ECDevice.getECChatManager();
    }

    public static ECChatManager getECChatManager() {
        return getInstance().mChatManager;
    }

    @Override
    public void onReceiveMessageNotify(ECMessageNotify ecMessageNotify) {
        // Handles three notify types: DELETE removes the local row, READ updates the receipt
        // fields in the stored message's user data, and REVOKE replaces the stored message with a
        // revoke notice. Other types are ignored.
        if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.DELETE) {
            DBECMessageTools.getInstance().delMessage(
                    ecMessageNotify.getMsgId());
        } else if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.READ) {
            ECMessageReadNotify readNotify = (ECMessageReadNotify) ecMessageNotify;
            ECMessage msg = DBECMessageTools.getInstance().getECMessage(
                    readNotify.getMsgId());
            if (msg != null) {
                // Red-packet messages carry no read bookkeeping; sendECMessage likewise adds no
                // readUnreadCount to them.
                if (isIgnoreReceipt(msg)) {
                    return;
                }

                String userData = msg.getUserData();
                IMUserData datainstance = IMUserData.getInstance();
                // Clears the shared parser state before parsing, as every parse site that builds a
                // fresh map in this class does.
                datainstance.clear();
                Map<String, Object> userDataMap;

                if (!TextUtils.isEmpty(userData)) {
                    userDataMap = datainstance.setIMUserData(userData);
                } else {
                    userDataMap = new LinkedHashMap<String, Object>();
                }

                // Group sessions are recognised by a leading "g" in either case. readInfo holds a
                // comma-joined list of readers, and readUnreadCount drops by one for each reader
                // not yet listed. Example: readInfo "a" with count "3", then a receipt from "b",
                // gives "a,b" and "2". A second receipt from "b" changes nothing.
                if (msg.getSessionId().toLowerCase().startsWith("g")) {
                    String readUnreadCount = (String) userDataMap
                            .get("readUnreadCount");
                    // If readUnreadCount is missing or not numeric, the exception is
                    // swallowed and the map is written back as it was.
                    try {
                        String readInfo = (String) userDataMap.get("readInfo");
                        if (TextUtils.isEmpty(readInfo)
                                || !readInfo.contains(((readNotify.getSender())))) {
                            userDataMap.put("readInfo", TextUtils
                                    .isEmpty(readInfo) ? (readNotify
                                    .getSender()) : (readInfo + "," + readNotify
                                    .getSender()));
                            userDataMap.put("readUnreadCount",
                                    String.valueOf(Integer
                                            .parseInt(readUnreadCount) - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // In one-to-one chats readInfo holds only the single reader id and is
                    // overwritten on each receipt.
                    userDataMap.put("readInfo", readNotify.getSender());
                }
                // Serialises the updated map back into the message and persists it, so the chat
                // list can show the new read state.
                msg.setUserData(IMUserData.create(userDataMap));
                DBECMessageTools.getInstance().update(msg);
            }

        } else if (ecMessageNotify.getNotifyType() == ECMessageNotify.NotifyType.REVOKE) {
            // The original row is deleted first. insertRevokeNoticeMsg then rewrites the same
            // object as a text notice with a new id and inserts it.
            ECMessage originalMsg = DBECMessageTools.getInstance()
                    .getECMessage(ecMessageNotify.getMsgId());
            if (originalMsg != null) {
                DBECMessageTools.getInstance().delete(originalMsg);
                insertRevokeNoticeMsg(originalMsg);
            }
        }
    }

    /**
     * Shorthand that always stores the sent message locally.
     */
    public long sendECMessage(ECMessage message) {
        return sendECMessage(message, true);
    }

    /**
     * Stamps the send time, merges senderInfo (plus groupInfo and readUnreadCount for groups) into
     * the user data and hands the message to the SDK. When no manager is available, the message
     * gets a generated id and FAILED status so it can still be stored. Returns the inserted row
     * id, or -1 when isSave is false.
     */
    public long sendECMessage(ECMessage message, boolean isSave) {
        getInstance().initManager();
        ECChatManager chatManager = getInstance().mChatManager;
        message.setMsgTime(System.currentTimeMillis());
        if (null != chatManager) {
            IMUserBean user = IMLibHelper.getManager().getInfo();
            Map<String, Object> userDataMap_1 = new LinkedHashMap<String, Object>();
            IMUserData data = IMUserData.getInstance();
            Map<String, Object> userDataMap;

            // A null parse result means the message has no usable user data yet, so an empty
            // insertion-ordered map is used instead.
            if (data.setIMUserData(message.getUserData()) == null) {
                userDataMap = new LinkedHashMap<String, Object>();
            } else {
                userDataMap = data.setIMUserData(message.getUserData());
            }

            // The current user's profile goes into every outgoing message; saveInfo on the
            // receiving side reads these same three keys back.
            userDataMap_1.put("headPortraitUrl", user.getAvatarUrl());
            userDataMap_1.put("nickName", user.getNickName());
            userDataMap_1.put("userId", user.getUserId());

            userDataMap.put("senderInfo", userDataMap_1);

            // For group sessions, readUnreadCount starts at member count minus one (the sender).
            // Example: a locally known group with 5 members gives "4"; an unknown group gives "0".
            // onReceiveMessageNotify later decrements this value per reader.
            if (!TextUtil.isEmpty(message.getSessionId())
                    && message.getSessionId().toLowerCase().startsWith("g")) {
                if (!isIgnoreReceipt(message)) {
                    GroupBean group = new IMGroupDao().getGroup(message
                            .getSessionId());
                    if (group != null) {
                        Map<String, Object> userDataMap_3 = new LinkedHashMap<String, Object>();
                        userDataMap_3.put("headPortraitUrl",
                                group.getHeadPortraitUrl());
                        userDataMap_3.put("name", group.getName());
                        userDataMap_3.put("groupId", group.getGroupId());
                        userDataMap.put("groupInfo", userDataMap_3);
                    }
                    ECGroup gGroup = DBECGroupTools.getInstance().getECGroup(
                            message.getSessionId());
                    String count = "0";
                    if (gGroup != null) {
                        count = String.valueOf(gGroup.getCount() - 1);
                    }
                    userDataMap.put("readUnreadCount", count);
                }
            }

            message.setUserData(IMUserData.create(userDataMap));

            // Sending is asynchronous; the outcome arrives in
            // ChatManagerListener.onSendMessageComplete, which updates the stored row.
            chatManager.sendMessage(message, getInstance().mListener);
        } else {
            // The generated id is an MD5 of the current time, so the failed message still has a
            // key for the database row.
            message.setMsgId(MD5Util.md5(String.valueOf(System
                    .currentTimeMillis())));
            message.setMsgStatus(ECMessage.MessageStatus.FAILED);
        }

        // 刷新消息
        Intent intent_ = new Intent();
        // NEW_MESSAGE is broadcast once here and, when the message is saved, again after the
        // insert, so listeners refresh both before and after the row exists.
        intent_.setAction("NEW_MESSAGE");
        RongXinApplicationContext.sendBroadcast(intent_);

        if (isSave) {
            // The insert runs after sendMessage has been called, so the stored row holds whatever
            // id and status the message has at that point.
            long rowId = DBECMessageTools.getInstance().insert(message);
            // 发出广播
            DBECMessageTools.getInstance().notifyChanged("");
            LogUtil.d("InsertMessage insert row " + rowId);
            // 刷新消息
            intent_ = new Intent();
            intent_.setAction("NEW_MESSAGE");
            RongXinApplicationContext.sendBroadcast(intent_);
            return rowId;
        }

        return -1;
    }

    /**
     * Sends an existing message again and updates its current row instead of inserting one.
     * Returns 1 when a manager was available and -1 otherwise; the log shows the id before and
     * after the send.
     */
    public long reSendECMessage(ECMessage message) {
        getInstance().initManager();
        ECChatManager chatManager = getInstance().mChatManager;
        if (null != chatManager) {
            String oldId = message.getMsgId();
            chatManager.sendMessage(message, getInstance().mListener);
            LogUtil.d(TAG, "old msgID " + oldId + ",msg.getMsgId()"
                    + message.getMsgId());
            DBECMessageTools.getInstance().update(message);
            return 1;
        }
        return -1;
    }

    /**
     * 发送图片消息
     *
     * @param imgInfo 图片信息（缩略图）
     * @param message
     * @param text
     */
    @Deprecated
    public long sendImageMessage(RXImgInfo imgInfo, ECMessage message, String text) {
        // Uses the cached manager without refreshing it through initManager, so it relies on an
        // earlier call having set it.
        ECChatManager chatManager = getInstance().mChatManager;

        Map<String, Object> userDataMap;
        IMUserData data = IMUserData.getInstance();
        userDataMap = new LinkedHashMap<String, Object>();
        data.clear();

        if (!TextUtil.isEmpty(text)) {
            userDataMap.put("Rich_text", text);
        }

        BitmapFactory.Options options = DemoUtils
                .getBitmapOptions(new File(FileAccessor.IMESSAGE_IMAGE,
                        imgInfo.getThumbImgPath()).getAbsolutePath());
        String imginfo = "outWidth://" + options.outWidth + ","
                + "outHeight://" + options.outHeight + "," + "THUMBNAIL://";

        userDataMap.put("imginfo", imginfo);
        message.setUserData(IMUserData.create(userDataMap));

        if (null != chatManager) {
            chatManager.sendMessage(message, getInstance().mListener);
            // An empty id after sending means the SDK did not accept the message, so nothing is
            // stored and -1 is returned.
            if (TextUtils.isEmpty(message.getMsgId())) {
                return -1;
            }
            imgInfo.setMsgLocalId(message.getMsgId());
            // Forces SEND direction before the insert so the row appears as an outgoing message.
            if (message.getDirection() != ECMessage.Direction.SEND) {
                message.setDirection(ECMessage.Direction.SEND);
            }

            long rowId = DBECMessageTools.getInstance().insert(message);
            // notifyChanged runs only when the insert produced a row; otherwise the method falls
            // through to -1.
            if (-1 != rowId) {
                DBECMessageTools.getInstance().notifyChanged("");
                return rowId;
            }
        }

        return -1;
    }

    @Override
    public void OnReceivedMessage(ECMessage msg) {
        Log.e("send", "receive = " + (msg == null ? null : msg.getForm()));
        if (msg == null) {
            LogUtil.e(TAG, "OnReceivedMessage msg is null...");
            return;
        }
        LogUtil.e(TAG, "OnReceivedMessage msgId is =" + msg.getMsgId());

        // Messages from sender "0" are never stored. The code only sets COMMENT_NEW_MSG in the
        // default preferences, using commit, which writes synchronously before returning.
        if (msg.getForm().equals("0")) {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("COMMENT_NEW_MSG", true);
            editor.commit();
            return;
        }

        // Listeners are told to refresh push messages before the message itself is processed.
        Intent intent_ = new Intent();
        intent_.setAction("REFRESH_PUSH_MESSAGES");
        RongXinApplicationContext.sendBroadcast(intent_);
        // 保存用户信息

        saveInfo(msg);
        // Refreshes the manager so that media downloads started in postReceiveMessage have one to
        // use.
        initManager();
        postReceiveMessage(msg, true);

    }

    /**
     * Caches the sender profile and group details that a sending client embedded in senderInfo and
     * groupInfo. Each map that is present yields one saved record, and missing keys leave null
     * fields.
     */
    public void saveInfo(ECMessage msg) {
        if (msg != null) {
            IMUserData data = IMUserData.getInstance();
            Map<String, Object> userDataMap = data.setIMUserData(msg
                    .getUserData());
            if (userDataMap != null) {
                Map<String, Object> userDataMap_1 = (Map<String, Object>) userDataMap
                        .get("senderInfo");
                Map<String, Object> userDataMap_2 = (Map<String, Object>) userDataMap
                        .get("groupInfo");
                if (userDataMap_1 != null) {
                    IMUserBean u = new IMUserBean();
                    u.setNickName((String) userDataMap_1.get("nickName"));
                    u.setUserId((String) userDataMap_1.get("userId"));
                    u.setAvatarUrl((String) userDataMap_1
                            .get("headPortraitUrl"));
                    IMDaoHelper.getInstance().saveUser(u);
                }
                if (userDataMap_2 != null) {
                    GroupBean g = new GroupBean();
                    g.setGroupId((String) userDataMap_2.get("groupId"));
                    g.setName((String) userDataMap_2.get("name"));
                    g.setHeadPortraitUrl((String) userDataMap_2
                            .get("headPortraitUrl"));
                    IMDaoHelper.getInstance().saveGroupBean(g);
                }
            }
        }
    }

    /**
     * Synchronized on the helper, so online and offline deliveries are processed one at a time. A
     * plugin preprocessor that returns true from dispatchMessage takes over the message
     * completely: nothing is stored or notified here.
     */
    private synchronized void postReceiveMessage(final ECMessage msg,
                                                 final boolean showNotice) {
        // 执行额外预处理
        OnMessagePreproccessListener listener = IMPluginManager
                .getOnMessagePreproccessListener();

        LogUtil.d(TAG, "msg:" + msg.getId() + ",showNotice:" + showNotice
                + ",listener:" + listener);
        if (null != listener) {
            boolean dispatchMessage = listener.dispatchMessage(msg);
            LogUtil.d(TAG, "dispatchMessage result:" + dispatchMessage);
            if (dispatchMessage) {
                return;
            }
        }
        // For sessions the plugin manager treats as peer chats, missing group info is synced
        // before the message is handled.
        boolean isPeerChat = IMPluginManager.getManager().isPeerChat(
                msg.getSessionId());

        if (isPeerChat) {
            if (!GroupService.isGroupInfoExist(msg.getSessionId())) {
                GroupService.syncGroupInfo(msg.getSessionId(), true);
            }
        }
        // 判断消息是否是正在输入指令
        if (msg.getType() == ECMessage.Type.STATE) {
            // STATE messages are typing indicators. They are broadcast for one-to-one chats only
            // and are never stored.
            String msgFrom = msg.getForm();
            String msgTo = msg.getTo();
            LogUtil.d(TAG, "[postReceiveMessage] TYPE:STATE ,msgFrom:"
                    + msgFrom + ",msgTo:" + msgTo);
            if (isGroup(msg)) {
                return;
            }
            ECUserStateMessageBody body = (ECUserStateMessageBody) msg.getBody();
            final String text = body.getMessage();
            Intent userStateIntent = new Intent();
            userStateIntent.putExtra(EXTRA_USER_STATE_FROM, msgFrom);
            userStateIntent.putExtra(EXTRA_USER_STATE, text);
            userStateIntent.setAction(INTENT_ACTION_CHAT_USER_STATE);
            RongXinApplicationContext.sendBroadcast(userStateIntent);
            return;
        } else if (msg.getType() == ECMessage.Type.TXT
                || msg.getType() == ECMessage.Type.CMD) {
            // TXT and CMD messages pass through the at-mention check; it acts only on group text
            // messages.
            flitAtMsg(msg);
        }

        if (msg.getType() == ECMessage.Type.TXT) {
            ECTextMessageBody msgBody = (ECTextMessageBody) msg.getBody();
            String content = msgBody.getMessage();
            // A text made of the single character with code 7 is dropped without being stored.
            if (null != content && content.length() == 1) {
                if (content.charAt(0) == 7) {
                    return;
                }
            }

            String userData = msg.getUserData();
            IMUserData datainstance = IMUserData.getInstance();
            Map<String, Object> userDataMap = datainstance
                    .setIMUserData(userData);

            String messageType = (String) userDataMap
                    .get("com.yuntongxun.rongxin.message_type");

            // An unknown message_type value is treated as no type.
            IMUserData.messagType isCardNotice = null;
            try {
                isCardNotice = TextUtils
                        .isEmpty(messageType) ? null
                        : Enum.valueOf(
                        IMUserData.messagType.class, messageType);
            } catch (IllegalArgumentException e) {
                isCardNotice = null;
            }

            // Group-notice text messages are stored only when they are burn messages; any others
            // end processing here.
            if (isCardNotice == IMUserData.messagType.GROUP_NOTICE) {
                if (!DBECMessageTools.getInstance().isBurnMessage(msg)) {
                    return;
                }
            }
        } else if (msg.getType() == ECMessage.Type.CMD) {
            // 收到透传消息
            LogUtil.d(TAG, "OnReceivedMessage cmd message msgID:"
                    + msg.getMsgId());
        } else if (msg.getBody() instanceof ECFileMessageBody) {
            // 文件
            ECFileMessageBody fileBody = (ECFileMessageBody) msg.getBody();
            // File-based bodies get a local target path before any download. Voice and generic
            // files are named with an MD5 of the current time; images take a separate early-return
            // path; videos reuse the last URL segment. A body with an empty remote URL is logged
            // and still stored.
            if (!TextUtils.isEmpty(fileBody.getRemoteUrl())) {
                String file = DemoUtils.getExtensionName(fileBody.getRemoteUrl());
                if (msg.getType() == ECMessage.Type.VOICE) {
                    // 声音消息。
                    fileBody.setLocalUrl(new File(FileAccessor.getVoicePathName(),
                            DemoUtils
                                    .md5(String.valueOf(System.currentTimeMillis()))
                                    + ".amr").getAbsolutePath());
                } else if (msg.getType() == ECMessage.Type.IMAGE) {
                    // 收到图片,下载缩率图
                    syncMessage.put(msg.getMsgId(), new SyncMsgEntry(showNotice, false, msg));
                    // The image path returns before the insert below; downLoadImageThum stores the
                    // message after its thumbnail download, and the queued entry carries
                    // showNotice to that later step.
                    downLoadImageThum(msg);
                    return;
                } else if (msg.getType() == ECMessage.Type.VIDEO) {
                    // 视频消息
                    ECVideoMessageBody videoMessageBody = (ECVideoMessageBody) fileBody;
                    // The file name starts at the last "/" of the URL. Example: "x/y/b.mp4" yields
                    // "/b.mp4", which File joins under the image directory. Videos are not
                    // downloaded here; downLoadMedia fetches them on demand.
                    videoMessageBody.setLocalUrl(new File(
                            FileAccessor.getImagePathName(), fileBody
                            .getRemoteUrl().substring(
                                    fileBody.getRemoteUrl().lastIndexOf("/")))
                            .getAbsolutePath());
                } else {
                    // 文件
                    fileBody.setLocalUrl(new File(FileAccessor.getFilePathName(),
                            DemoUtils
                                    .md5(String.valueOf(System.currentTimeMillis()))
                                    + "." + file).getAbsolutePath());

                    // The original file name is kept in user data, because the local copy is
                    // renamed to an MD5 of the time plus the remote extension.
                    IMUserData datainstance = IMUserData.getInstance();
                    datainstance.clear();
                    Map<String, Object> userDataMap;
                    if (msg.getUserData() != null) {
                        userDataMap = datainstance.setIMUserData(msg.getUserData());
                    } else {
                        userDataMap = new LinkedHashMap<String, Object>();
                    }
                    userDataMap.put("fileName", fileBody.getFileName());
                    msg.setUserData(IMUserData.create(userDataMap));
                }

                // 把下载任务加入队列
                if (syncMessage != null && msg.getType() != ECMessage.Type.VIDEO) {
                    SyncMsgEntry entry = new SyncMsgEntry(showNotice, false, msg);
                    syncMessage.put(msg.getMsgId(), entry);
                }

                // Starts SDK downloads only for voice and generic files; the SDK reports
                // completion to this helper's onDownloadMessageComplete.
                if (mChatManager != null && msg.getType() != ECMessage.Type.VIDEO
                        && msg.getType() != ECMessage.Type.IMAGE) {
                    mChatManager.downloadMediaMessage(msg, this);
                }
                // When the SDK gave no file name, one is derived from the remote URL.
                if (TextUtils.isEmpty(fileBody.getFileName())
                        && !TextUtils.isEmpty(fileBody.getRemoteUrl())) {
                    String fileName = FileAccessor
                            .getFileName(fileBody.getRemoteUrl());
                    fileBody.setFileName(fileName);
                }
            } else {
                LogUtil.e(TAG, "ECMessage fileUrl: null");
            }
        } else {
            // Bodies of any other type are logged and not stored.
            LogUtil.e(TAG, "The message package type is not a file body type");
            return;
        }
        LogUtil.d(TAG, "msg.getSessionId() is  " + msg.getSessionId());
        // Stores the message and signals the change. A notification is raised only for a real row
        // (rowId above 0) and when showNotice is set; offline deliveries pass false.
        long rowId = DBECMessageTools.getInstance().insert(msg, true);
        DBECMessageTools.getInstance().notifyChanged("", true);
        if (rowId > 0) {
            if (showNotice) {
                // 消息通知
                showNotification(msg);
            }
        }
        // 刷新消息
        Intent intent_ = new Intent();
        intent_.setAction("NEW_MESSAGE");
        RongXinApplicationContext.sendBroadcast(intent_);
    }

    /**
     * True for red-packet messages and their acknowledgements; these skip read-receipt tracking on
     * both send and receive.
     */
    public static boolean isIgnoreReceipt(ECMessage message) {
        return DBECMessageTools.getInstance().isRedPacketAckMessage(message) != null
                || DBECMessageTools.getInstance().isRedPacketMessage(message) != null;
    }

    /**
     * Downloads an image with Glide on an IO thread and then stores and finishes the message on
     * the main thread. If the download throws, the message is still returned unchanged, so it is
     * stored without a local image.
     */
    public void downLoadImageThum(final ECMessage message) {
        if (message == null) {
            return;
        }
        final ECMessage.Type type = message.getType();
        if (type == ECMessage.Type.IMAGE) {
            final ECImageMessageBody imageBody = (ECImageMessageBody) message
                    .getBody();
            Single.just(message).map(new Func1<ECMessage, ECMessage>() {
                @Override
                public ECMessage call(ECMessage ecMessage) {
                    // Logs which thread runs the step; this map is expected on the IO scheduler.
                    boolean isMainThead = Looper.getMainLooper().getThread() == Thread
                            .currentThread();
                    LogUtil.d(TAG, "map mainThead or not " + isMainThead
                            + " imageBody:" + imageBody.toString());

                    // Requests a 230 by 230 download. target.get() blocks until the file is ready,
                    // which is acceptable only because this runs on the IO scheduler.
                    FutureTarget<File> target = Glide
                            .with(SDKCoreHelper.getContext())
                            .load(imageBody.getRemoteUrl())
                            .downloadOnly(230, 230);
                    try {
                        File file = target.get();

                        imageBody.setLocalUrl(file.getAbsolutePath());
                        imageBody.setIsHD(true);
                        imageBody.setHDImageURL(file.getAbsolutePath());

                        String userData = ecMessage.getUserData();
                        BitmapFactory.Options options = DemoUtils
                                .getBitmapOptions(file.getAbsolutePath());
                        String imageInfo = "outWidth://" + options.outWidth
                                + "," + "outHeight://" + options.outHeight + ","
                                + "THUMBNAIL://" + ecMessage.getMsgId();

                        IMUserData datainstance = IMUserData.getInstance();
                        datainstance.clear();
                        Map<String, Object> userDataMap;

                        if (!TextUtils.isEmpty(userData)) {
                            userDataMap = datainstance
                                    .setIMUserData(userData);
                        } else {
                            userDataMap = new LinkedHashMap<String, Object>();
                        }
                        // Received images use the key "imageInfo", while the older
                        // sendImageMessage path writes "imginfo".
                        userDataMap.put("imageInfo", imageInfo);
                        ecMessage.setUserData(IMUserData.create(userDataMap));
                        ecMessage.setBody(imageBody);
                    } catch (Exception e) {
                        // 下载缩略图失败
                        e.printStackTrace();
                    }


                    return ecMessage;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ECMessage>() {
                @Override
                public void call(ECMessage ecMessage) {
                    boolean isMainThead = Looper.getMainLooper().getThread() == Thread
                            .currentThread();
                    LogUtil.d(TAG, "subscribe mainThead or not " + isMainThead);

                    // This is the first insert of an incoming image, because postReceiveMessage
                    // returned before its own insert.
                    DBECMessageTools.getInstance().insert(ecMessage);

                    // Feeds the result into the shared completion path with code 200 so voice
                    // duration, DB update and the notification check run as for SDK downloads. The
                    // sync entry queued by postReceiveMessage decides showNotice; without one it
                    // falls back to true.
                    onDownloadMessageComplete(new ECError(200, ""), ecMessage);


                }
            });
        }

    }

    /**
     * 过滤 @ 消息
     *
     * @param msg
     */
    private void flitAtMsg(ECMessage msg) {
        // Only group text messages flagged as mentions matter. For these, a per-session flag is
        // stored under ECPreferenceSettings.SETTINGS_AT, and a failure to save it is only logged.
        if (msg.getType() != ECMessage.Type.TXT
                || !msg.getSessionId().toUpperCase().startsWith("G")) {
            return;
        }
        ECTextMessageBody msgBody = (ECTextMessageBody) msg.getBody();
        if (msgBody != null && msgBody.isAt()) {
            try {
                ECPreferences.savePreference(
                        ECPreferenceSettings.SETTINGS_AT, msg.getSessionId(),
                        true);
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示
     */
    public static void showNotification(ECMessage msg) {
        // After the global checks, a session setting with a non-empty username can still suppress
        // the notice when new-message notification is off for that session. The notice is titled
        // with the sender's nickname.
        if (checkNeedNotification(msg)) {
            RXUserSetting setting = DBRXUserSettingTools.getInstance()
                    .getUserSetting(msg.getSessionId());
            if (setting != null && !TextUtil.isEmpty(setting.getUsername())) {
                if (!setting.getNewMsgNotification()) {
                    return;
                }

            }
            Context context = SDKCoreHelper.getContext();
            IMNotificationMgr.notify(context, IMLibPluginHelper.initNickName(context, msg.getForm()), msg.getSessionId());
        }
    }

    /**
     * Downloads a video on request. The file name is an MD5 of mediaPath plus ".mp4", so the same
     * path always maps to the same file. The message id must exist in the database, and only video
     * bodies are handled.
     */
    public void downLoadMedia(String msgId, String mediaPath) {
        String name = DemoUtils.md5(mediaPath);
        name = name + ".mp4";
        ECMessage message = DBECMessageTools.getInstance().getECMessage(msgId);
        if (message.getBody() instanceof ECVideoMessageBody) {
            final ECVideoMessageBody body = (ECVideoMessageBody) message
                    .getBody();
            body.setLocalUrl(new File(FileAccessor.getVideoPathName(), name)
                    .getAbsolutePath());
            message.setBody(body);
            ECDevice.getECChatManager().downloadMediaMessage(message,
                    new ECChatManager.OnDownloadMessageListener() {
                        @Override
                        public void onDownloadMessageComplete(ECError error,
                                                              ECMessage msg) {
                            // Only a successful download records the media path and notifies
                            // observers. The shared listener hears both outcomes; it is read when
                            // the callback runs, so the listener current at that time is called.
                            if (error.errorCode == 200) {
                                DBECMessageTools.getInstance().updateMediaPath(
                                        msgId, body.getLocalUrl());
                                DBECMessageTools.getInstance().notifyChanged(
                                        msgId);
                            }
                            if (null != mOnDownLoadListener) {
                                mOnDownLoadListener.done(error.errorCode == 200,
                                        body.getLocalUrl());
                            }
                        }

                        @Override
                        public void onProgress(String msgId, int totalByte,
                                               int progressByte) {
                            if (null != mOnDownLoadListener) {
                                mOnDownLoadListener.onProgress(msgId,
                                        totalByte, progressByte);
                            }
                        }
                    });
        }

    }

    /**
     * Checks run in this order: the message is the user's own, its chat is open, the global switch
     * (default on) is off, or the no-disturb period is active. Each of these returns false, and
     * only then does the per-session setting decide. That setting must exist here, as its value is
     * read without a null check.
     */
    public static boolean checkNeedNotification(ECMessage message) {
        if (fliteNotify(message)) {
            return false;
        }

        final String sessionId = message.getSessionId();
        if (DBECMessageTools.getInstance().isChattingCurrent(sessionId)) {
            return false;
        }

        final boolean showNotify = ECPreferences.getSharedPreferences()
                .getBoolean(
                        ECPreferenceSettings.SETTINGS_SHOW_NOTIFY.getId(),
                        true);
        if (!showNotify) {
            return false;
        }

        final boolean isInExemptionPeriod = DateUtil
                .checkIsInNoDisturbPeriod();
        if (isInExemptionPeriod) {
            return false;
        }

        RXUserSetting setting = DBRXUserSettingTools.getInstance()
                .getUserSetting(sessionId);
        return setting.getNewMsgNotification();
    }

    /**
     * 判断是否发的消息
     *
     * @param message
     * @return
     */
    private static boolean fliteNotify(ECMessage message) {
        // True when the message came from the logged-in user; a missing sender counts as someone
        // else.
        if (TextUtils.isEmpty(message.getForm())) {
            return false;
        }
        return message.getForm().equals(AppMgr.getUserId());
    }

    @Override
    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage msg) {
        // Every group notice is first stored as a notice message. DISMISS, PROPOSE and REPLY_JOIN
        // then get extra handling, and a refresh broadcast follows unless the method has already
        // returned.
        if (msg != null) {
            // 插入通知消息
            IMGroupNoticeHelper.insertNoticeMessage(msg,
                    new IMGroupNoticeHelper.OnPushGroupNoticeMessageListener() {
                        @Override
                        public void onPushGroupNoticeMessage(
                                RXGroupNotice notcie) {
                            DBECMessageTools.getInstance().notifyChanged(
                                    "10089");
                        }
                    });

            // 判断是否是群解散消息
            if (msg.getType() == ECGroupNoticeMessage.ECGroupMessageType.DISMISS) {
                ECDismissGroupMsg dismissGroupMsg = (ECDismissGroupMsg) msg;
                // 判断是否是自己解散的群
                if (AppMgr.getUserId().equals(dismissGroupMsg.getAdmin())) {
                    return;
                }

                // 群解散
                DBRXConversationTools.getInstance().deleteChatting(
                        dismissGroupMsg.getGroupId(), false);
            } else if (msg.getType() == ECGroupNoticeMessage.ECGroupMessageType.PROPOSE) {
                // Join proposals broadcast GROUP_NOTICE so listeners can show the request.
                RongXinApplicationContext
                        .sendBroadcast("com.solrenor.imlib.chatting.GROUP_NOTICE");
            } else if (msg.getType() == ECGroupNoticeMessage.ECGroupMessageType.REPLY_JOIN) {
                // 回复，confirm 为 2 时才发出广播
                ECReplyJoinGroupMsg replyJoinGroupMsg = (ECReplyJoinGroupMsg) msg;
                if (replyJoinGroupMsg.getConfirm() == 2) {
                    RongXinApplicationContext
                            .sendBroadcast("com.solrenor.imlib.chatting.GROUP_NOTICE");
                }
            }

            // 刷新未读
            Intent intent_ = new Intent();
            intent_.setAction("REFRESH_PUSH_MESSAGES");
            RongXinApplicationContext.sendBroadcast(intent_);
        }
    }

    @Override
    public int onGetOfflineMessage() {
        return -1;
    }

    @Override
    public void onOfflineMessageCount(int count) {
        // Kept for onReceiveOfflineMessageCompletion, which notifies only when this count is above
        // zero.
        mHistoryMsgCount = count;
    }
    @Override
    public void onReceiveDeskMessage(ECMessage ecMessage) {
    }

    @Override
    public void onReceiveOfflineMessage(List<ECMessage> offlineMsgs) {
        // Each offline message is processed with notifications off. A non-empty batch sets
        // isFirstSync, so completion can raise one summary notice instead.
        if (offlineMsgs == null) {
            LogUtil.e(TAG, "onReceiveOfflineMessage msgs is null...");
            return;
        }
        LogUtil.d("onReceiveOfflineMessage");
        initManager();
        if (!offlineMsgs.isEmpty() && !isFirstSync) {
            isFirstSync = true;
        }

        for (ECMessage msg : offlineMsgs) {
            postReceiveMessage(msg, false);
        }
    }

    @Override
    public void onReceiveOfflineMessageCompletion() {

        // Notifies about the latest stored message only when the SDK reported offline messages and
        // a non-empty batch arrived. Both flags are then reset and the sync-complete broadcast is
        // sent through the SDK context.
        LogUtil.d("onReceiveOfflineMessageCompletion");
        try {
            ECMessage msg = DBECMessageTools.getInstance().getLastECMessage();
            if (msg != null) {
                if (mHistoryMsgCount > 0) {//第一次收到消息才提示
                    if (isFirstSync) {
                        showNotification(msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isSyncOffline = false;
        isFirstSync = false;

        SDKCoreHelper.getContext().sendBroadcast(
                new Intent(INTENT_ACTION_SYNC_MESSAGE));
    }

    @Override
    public void onServicePersonVersion(int version) {
        mServicePersonVersion  = version;
    }


    /**
     * Static accessor for the singleton's offline-sync flag, which
     * onReceiveOfflineMessageCompletion resets to false.
     */
    public static boolean isSyncOffline() {
        return getInstance().isSyncOffline;
    }

    /**
     * Receives results for every send made through this helper. Error 170001 only shows a toast
     * and leaves the row as it was. Any other result with a message updates the row, and voice
     * messages also play the sent sound.
     */
    private class ChatManagerListener implements
            ECChatManager.OnSendMessageListener {
        @Override
        public void onSendMessageComplete(ECError error, ECMessage message) {
            Log.e("send", "sendMessageComplete " + error.toString());
            if (error.errorCode == 170001) {
                // 文本输入字数超过限制
                ToastUtil.showMessage("文本输入字数超过限制");
            } else if (message != null) {
                if (message.getType() == ECMessage.Type.VOICE) {
                    try {
                        DemoUtils.playNotifycationMusic(SDKCoreHelper
                                .getContext(), "sound/voice_message_sent.mp3");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                DBECMessageTools.getInstance().update(message);
            }
        }

        @Override
        public void onProgress(String msgId, int totalByte, int progressByte) {
            LogUtil.d(TAG, "[IMLibChattingHelper - onProgress] msgId：" + msgId
                    + " ,total：" + totalByte + " ,progress:" + progressByte);
        }
    }

    /**
     * A 200 result goes on to postDowloadMessageResult. For any other code the pending entry is
     * removed and only logged, so no notification follows for that message. That branch needs a
     * non-null msg.
     */
    @Override
    public void onDownloadMessageComplete(final ECError error, ECMessage msg) {
        LogUtil.d("onDownloadMessageComplete " + error.errorCode);
        if (error.errorCode == 200) {
            if (msg == null) {
                LogUtil.e("onDownloadMessageComplete message == null");
                return;
            }
            LogUtil.d(TAG, "[onDownloadMessageComplete] msgId：" + msg.getMsgId());
            postDowloadMessageResult(msg);
        } else {
            SyncMsgEntry entry = syncMessage.remove(msg.getMsgId());
            if (entry == null) {
                return;
            }
            LogUtil.d(TAG, "[onDownloadMessageComplete] download fail , retry ："
                    + entry.retryCount);
        }
    }

    /**
     * Re-issues a thumbnail or media download until the limit is reached. retryCount starts at 1
     * and is raised before each retry, so the counts run 1 to 2 to 3, giving at most two retries.
     * The entry is queued again under the same id.
     */
    private void retryDownload(SyncMsgEntry entry) {
        if (entry == null || entry.msg == null || entry.isRetryLimit()) {
            return;
        }
        entry.increase();

        if (mChatManager != null) {
            if (entry.thumbnail) {
                mChatManager.downloadThumbnailMessage(entry.msg, this);
            } else {
                mChatManager.downloadMediaMessage(entry.msg, this);
            }
        }
        syncMessage.put(entry.msg.getMsgId(), entry);
    }

    @Override
    public void onProgress(String msgId, int totalByte, int progressByte) {
        LogUtil.d(TAG, "[IMLibChattingHelper - onProgress] msgId: " + msgId
                + " , totalByte: " + totalByte + " , progressByte:"
                + progressByte);

    }

    /**
     * Voice durations are computed from the downloaded file before the row is updated. The pending
     * entry, if any, decides whether to notify; without one the method notifies by default.
     */
    private synchronized void postDowloadMessageResult(ECMessage ecMessage) {
        if (ecMessage == null) {
            return;
        }

        ECMessage.Type type = ecMessage.getType();
        if (type == ECMessage.Type.VOICE) {
            ECVoiceMessageBody body = (ECVoiceMessageBody) ecMessage.getBody();
            int time = DemoUtils.calculateVoiceTime(body.getLocalUrl());
            body.setDuration(time);
        } else if (type == ECMessage.Type.IMAGE) {
        }
        DBECMessageTools.getInstance().update(ecMessage);

        SyncMsgEntry entry = syncMessage.remove(ecMessage.getMsgId());
        boolean showNotice = entry != null ? entry.showNotice : true;
        if (showNotice) {
            // 消息通知
            showNotification(ecMessage);
        }
    }

    /**
     * 打开一个聊天页面
     */
    public void startConversationActivity(Context context, String contactId,
                                          String userName) {
        // -1 means no unread count is passed to the chat screen.
        startConversationActivity(context, contactId, userName, -1);
    }

    @SuppressLint("WrongConstant")
    public void startConversationActivity(Context context, String contactId,
                                          String userName, int unReadCount) {
        // An empty contact id opens nothing.
        if (TextUtils.isEmpty(contactId)) {
            return;
        }
        Intent intent = new Intent();
        // With no context the SDK context is used. Any non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
        if (null == context) {
            context = SDKCoreHelper.getContext();
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, IMChattingActivity.class);
        intent.putExtra("recipients", contactId);
        intent.putExtra("contact_user", userName);
        intent.putExtra("is_customer_service",
                false);
        if (unReadCount != -1) {
            intent.putExtra("conversation_unReadCount", unReadCount);
        }
        context.startActivity(intent);
    }

    /**
     * Pending-download record held in syncMessage; msg is the message to download again, and
     * thumbnail selects a thumbnail or media download.
     */
    public class SyncMsgEntry {
        boolean showNotice = false;
        ECMessage msg;
        boolean thumbnail = false;
        /**
         * Starts at 1 to count the first attempt; isRetryLimit is true from 3 on.
         */
        private int retryCount = 1;

        public SyncMsgEntry(boolean showNotice, boolean thumbnail,
                            ECMessage msg) {
            this.showNotice = showNotice;
            this.msg = msg;
            this.thumbnail = thumbnail;
        }

        public void increase() {
            retryCount += 1;
        }

        public boolean isRetryLimit() {
            return retryCount >= 3;
        }
    }

    /**
     * 删除阅后即焚消息
     *
     * @param burnMessage 消息体
     */
    public void deleteBurnMessage(final ECMessage burnMessage) {
        // The local copy is deleted and observers are notified before the server delete is
        // requested. The server callback only logs, so a failed remote delete does not restore the
        // local row.
        ECChatManager chatManager = getInstance().mChatManager;
        DBECMessageTools.getInstance().delMessage(burnMessage.getMsgId());
        DBECMessageTools.getInstance().notifyChanged("");
        if (null != chatManager) {
            chatManager.deleteMessage(burnMessage,
                    new ECChatManager.OnDeleteMessageListener() {

                        @Override
                        public void onDeleteMessage(ECError error,
                                                    ECMessage deletedMessage) {
                            if (error.errorCode == 200
                                    && burnMessage != null) {
                                LogUtil.d(TAG,
                                        "deleteBurnMessage success on web,than delete local ");
                            } else {
                                LogUtil.e(TAG,
                                        "deleteBurnMessage fail on web  error.errorCode "
                                                + error.errorCode);
                            }
                        }
                    });
        }

    }

    /**
     * Receives results of downLoadMedia: done reports success and the local path, onProgress
     * relays byte counts.
     */
    public interface OnDownLoadListener {
        void done(boolean b, String localPath);

        void onProgress(String msgId, int totalByte, int progressByte);
    }

    /**
     * Single slot; each setOnDownLoadListener call replaces the previous listener.
     */
    OnDownLoadListener mOnDownLoadListener;

    public void setOnDownLoadListener(OnDownLoadListener onDownLoadListener) {
        this.mOnDownLoadListener = onDownLoadListener;
    }

    /**
     * Ignores null messages and a missing manager; otherwise the caller's listener receives the
     * SDK result directly.
     */
    public void revokeMessage(ECMessage msg,
                              ECChatManager.OnRevokeMessageListener listener) {
        if (msg == null) {
            return;
        }
        getInstance().initManager();
        ECChatManager manager = getInstance().mChatManager;
        if (null != manager) {
            manager.revokeMessage(msg, listener);
        }
    }

    /**
     * Sends a read receipt only when message state display is enabled, the message is a received
     * one and it is still unread. The local row is marked read only after the SDK confirms with
     * code 200.
     */
    public static void readMessage(final ECMessage msg) {
        if (!IMPluginManager.isShowMsgState()) {
            LogUtil.d(TAG, "showMsgState is false");
            return;
        }

        if (msg == null) {
            LogUtil.w(TAG, "msg is null ");
            return;
        }

        if (msg.getDirection() != ECMessage.Direction.RECEIVE) {
            LogUtil.d(TAG, "msgDirection not is receiver");
            return;
        }

        if (msg.isRead()) {
            LogUtil.d(TAG, "msg isRead is true");
            return;
        }

        getInstance().initManager();
        ECChatManager manager = getInstance().mChatManager;
        LogUtil.i(TAG, "begin readMessage ,msgId:" + msg.getMsgId()
                + ",manager:" + manager + ",msg:" + msg);
        if (null != manager) {
            manager.readMessage(msg, new ECChatManager.OnReadMessageListener() {
                @Override
                public void onReadMessageResult(ECError error,
                                                ECMessage ecMessage) {
                    LogUtil.i(TAG, "error:" + error + ",msgId:"
                            + ecMessage.getMsgId());
                    if (200 == error.errorCode) {
                        msg.setIsRead(true);
                        DBECMessageTools.getInstance().update(msg);
                    }
                }
            });
        }
    }

    /**
     * 撤回消息通知消息入库
     *
     * @param message
     */
    public static void insertRevokeNoticeMsg(ECMessage message) {

        if (message == null) {
            return;
        }

        if (message.getType() != ECMessage.Type.TXT) {
            message.setType(ECMessage.Type.TXT);
        }

        if (message.getForm().equals(AppMgr.getUserId())) {
            String txt = "您撤回了一条消息";

            ECTextMessageBody textBody = new ECTextMessageBody(txt);
            message.setBody(textBody);
        } else {
            String txt = IMLibPluginHelper.initNickName(
                    SDKCoreHelper.getContext(), message.getForm()) + "撤回了一条消息";
            message.setBody(new ECTextMessageBody(txt));
        }

        message.setMsgId("" + System.currentTimeMillis());

        Map<String, Object> userDataMap = IMUserData.getInstance()
                .setIMUserData(message.getUserData());

        // Marks the row as a notice by storing its own new id under GroupNotice, and lists the
        // current user as reader so the notice is not counted as unread.
        userDataMap.put("GroupNotice", message.getMsgId());
        userDataMap.put("readInfo", AppMgr.getUserId());

        IMUserData.getInstance();
        message.setUserData(IMUserData.create(userDataMap));

        DBECMessageTools.getInstance().insert(message);
        DBECMessageTools.getInstance().notifyChanged(message.getSessionId());
    }

    /**
     * Forwards the read-status query to the SDK when a manager is available; the caller's listener
     * receives the result.
     */
    public void queryMessageReadStatus(
            ECMessage msg,
            ECChatManager.OnQueryMessageReadStatusListener OnQueryMessageReadStatusListener) {

        getInstance().initManager();
        ECChatManager manager = getInstance().mChatManager;
        if (null != manager) {
            manager.queryMessageReadStatus(msg,
                    OnQueryMessageReadStatusListener);
        }
    }

    /**
     * Targets the message at sessionId, copies any existing user data into a new map and adds
     * burn_mode BURN_ON. Anonymity follows the session setting when one exists.
     */
    public static void setUserData4Burn(ECMessage msg, String sessionId) {
        msg.setTo(sessionId);
        msg.setSessionId(sessionId);
        IMUserData data = IMUserData.getInstance();
        Map<String, Object> userDataMap = new LinkedHashMap<String, Object>();
        if (msg.getUserData() != null) {
            userDataMap.putAll(data.setIMUserData(msg.getUserData()));
        }

        userDataMap.put("com.yuntongxun.rongxin.burn_mode", "BURN_ON");

        msg.setUserData(IMUserData.create(userDataMap));

        RXUserSetting userSetting = DBRXUserSettingTools.getInstance()
                .getUserSetting(msg.getSessionId());
        if (userSetting != null) {
            msg.setAnonymity(userSetting.getAnonymousMode());
        }
    }

    /**
     * A message counts as a group vote when it carries a non-empty GroupVoting_Url.
     */
    private static boolean isGroupVoteMessage(ECMessage msg) {
        String userData = getGroupVoteMsgInfo(msg, "GroupVoting_Url");
        return !TextUtils.isEmpty(userData);
    }

    /**
     * The key must be present, because its value is converted with toString without a null check.
     */
    public static String getGroupVoteMsgInfo(ECMessage msg, String key) {
        String userData = msg.getUserData();
        IMUserData datainstance = IMUserData.getInstance();
        Map<String, Object> userDataMap = datainstance.setIMUserData(userData);

        return userDataMap.get(key).toString();
    }

    /**
     * Uses the recipient id, with a leading g or G, to detect group targets.
     */
    private boolean isGroup(ECMessage msg) {
        return msg != null && !TextUtils.isEmpty(msg.getTo())
                && (msg.getTo().startsWith("g") || msg.getTo().startsWith("G"));
    }


    /**
     * Builds an invite whose user data names the WBSS_SHOWMSG type and the room id, password and
     * server, with empty strings for blank values. It is sent through sendECMessage, which adds
     * sender info and stores it.
     */
    public void sendWbssInviteMsg(int roomId, String roomPassword,
                                  String roomServer, final String to) {
        IMUserData data = IMUserData.getInstance();
        Map<String, Object> userDataMap = new LinkedHashMap<String, Object>();
        data.clear();

        userDataMap.put("com.yuntongxun.rongxin.message_type",
                IMUserData.messagType.WBSS_SHOWMSG.toString());
        userDataMap.put("CO_ROOM_ID", roomId + "");
        userDataMap.put("CO_ROOM_PASSWORD",
                TextUtil.isEmpty(roomPassword) ? "" : roomPassword);
        userDataMap.put("CO_ROOM_SERVER",
                TextUtil.isEmpty(roomServer) ? "" : roomServer);
        ECMessage textMessage = prepareTxtMessage(to, "点击加入白板协同房间",
                IMUserData.create(userDataMap));
        sendECMessage(textMessage);
    }

    /**
     * The message type is TXT, but the body is a command body carrying the visible text. To and
     * session id are both set to the recipient.
     */
    ECMessage prepareTxtMessage(String to, CharSequence msg, String userData) {
        ECMessage textMessage = ECMessage
                .createECMessage(ECMessage.Type.TXT);
        textMessage.setTo(to);
        textMessage.setSessionId(to);
        textMessage.setUserData(userData);

        ECCmdMessageBody body = new ECCmdMessageBody(msg.toString());
        textMessage.setBody(body);
        return textMessage;
    }

    /**
     * Records a call in local history only; nothing is sent. The session is always the from
     * argument, and from/to are swapped for outgoing calls. Example: from "bob", to "me",
     * isReceive false gives from "me", to "bob", session "bob".
     */
    public void insertVoIPCallMessage(String from, String to, boolean isReceive,
                                      ECVoIPCallManager.CallType type, String callId) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.CALL);
        message.setMsgId("CALL_" + System.currentTimeMillis());
        message.setSessionId(from);
        message.setDirection(isReceive ? ECMessage.Direction.RECEIVE
                : ECMessage.Direction.SEND);
        message.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
        if (isReceive) {
            message.setFrom(from);
            message.setTo(to);
        } else {
            message.setFrom(to);
            message.setTo(from);
        }
        // The call type sets both the message_type in user data and the body's call type, so voice
        // and video calls display differently.
        boolean isVoice = type == ECVoIPCallManager.CallType.VOICE;

        Map<String, Object> userDataMap = new LinkedHashMap<String, Object>();
        userDataMap.put("com.yuntongxun.rongxin.message_type",
                (isVoice ? IMUserData.messagType.VOICE_CALL
                        : IMUserData.messagType.VIDEO_CALL).toString());
        IMUserData.getInstance();

        message.setUserData(IMUserData.create(userDataMap));
        ECCallMessageBody body = new ECCallMessageBody(callId);
        body.setCallType(isVoice ? ECCallMessageBody.CallType.VOICE
                : ECCallMessageBody.CallType.VIDEO);
        message.setBody(body);
        long rowId = DBECMessageTools.getInstance().insert(message);
        LogUtil.d(TAG, "insertVoIPMessage reuslt:" + rowId);
    }

    @Override
    public void onSoftVersion(String version, int interval) {

    }

    public void onComplete(ECError ecError) {

    }
}
