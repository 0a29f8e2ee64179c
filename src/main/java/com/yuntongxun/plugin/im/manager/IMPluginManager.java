package com.yuntongxun.plugin.im.manager;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.chatting.interfaces.OnIMBindViewHolderListener;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.solrenor.imlib.im.IMLibConfiguration;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.view.TopBarView;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.bean.IMPanel;
import com.yuntongxun.plugin.im.manager.port.OnCreateGroupStateListener;
import com.yuntongxun.plugin.im.manager.port.OnFilterWbssMessageListener;
import com.yuntongxun.plugin.im.manager.port.OnIMBindViewListener;
import com.yuntongxun.plugin.im.manager.port.OnMessagePreproccessListener;
import com.yuntongxun.plugin.im.manager.port.OnNotificationClickListener;
import com.yuntongxun.plugin.im.manager.port.OnReturnIdsClickListener;

import java.io.InvalidClassException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * IM功能模块配置类
 */
public class IMPluginManager {
    /**
     * Lazily created singleton. The volatile field together with the second null check inside the
     * lock keeps two threads from each building an instance.
     */
    private static final String TAG = LogUtil.getLogUtilsTag(IMPluginManager.class);
    /**
     * 单例模式
     */
    private static volatile IMPluginManager ImManager = null;

    public static final boolean READ_ONLIE_CHAT_RECORDS = false;
    /**
     * Context
     */
    private Context mContext;
    /**
     * SmallIcon
     */
    public int notifyIcon;
    /**
     * 自定义聊天面板
     */
    public List<IMPanel> panelList = new ArrayList<IMPanel>();
    /**
     * 联系人、昵称绑定
     */
    public OnIMBindViewListener onImBindViewListener;
    /**
     * 创建群组监听
     */
    public OnCreateGroupStateListener onCreategroupStateListener;
    /**
     * 返回联系人or成员数据id和名称的监听
     */
    public OnReturnIdsClickListener onReturnIdsClickListener;
    /**
     * Notification被点击
     */
    public OnNotificationClickListener onNotificationClickListener;
    /**
     * Wbss消息过滤监听
     */
    private OnFilterWbssMessageListener onFilterWbssMessageListener;
    /**
     * ViewHolder绑定监听
     */
    private OnIMBindViewHolderListener mOnBindViewHolderListener;
    /**
     * 自定义消息预处理监听
     */
    private OnMessagePreproccessListener mOnMessagePreproccessListener;

    public ColorStateList mTipsTextBackgroundColor;
    public ColorStateList mTipsTextColor;
    public Drawable mDefaultAvater;
    public Drawable mDefaultGroupAvater;

    public Drawable mTopBarSingleDrawable;
    public Drawable mTopBarGroupDrawable;
    /**
     * 是否显示消息状态（发送/成功/失败）
     */
    private boolean isShowMsgState = true;

    private IMPluginManager() { }

    /**
     * 获取单例模式
     *
     * @return IMPluginManager
     */
    public static IMPluginManager getManager() {

        // The outer check skips locking once the instance exists. The inner check handles a thread
        // that was waiting on the lock while another created it.
        if (ImManager == null) {
            synchronized (IMPluginManager.class) {
                if (ImManager == null) {
                    ImManager = new IMPluginManager();
                }
            }
        }
        return ImManager;
    }

    /**
     * 初始化IM模块相关数据、监听
     *
     * @param config 参数
     */
    public void init(IMLibConfiguration config) {
        this.mContext = config.getContext();
        this.notifyIcon = config.getNotifyIcon();
        // 联系人、昵称绑定
        this.onImBindViewListener = config.getOnIMBindViewListener();
        // 返回联系人or成员数据id和名称的监听
        this.onReturnIdsClickListener = config.getOnReturnIdsClickListener();
        // Notification被点击
        this.onNotificationClickListener = config.getOnNotificationClickListener();
        // Wbss消息过滤监听
        this.onFilterWbssMessageListener = config.getOnFilterWbssMessageListener();
        // ViewHolder绑定监听
        this.mOnBindViewHolderListener = config.getOnBindViewHolderListener();
        // 自定义消息预处理监听
        this.mOnMessagePreproccessListener = config.getOnMessagePreproccessListener();
        // 聊天标题栏显示样式
        TopBarView.mBackground = config.getTopBarDrawable();
        // These are static fields on TopBarView, so they restyle every TopBarView, not just chat
        // screens.
        TopBarView.mTitleTextColor = config.getTopBarTitleColor();
        TopBarView.mTitleSubTextColor = config.getTopBarSubTitleColor();
        TopBarView.mRightTextColor = config.getTopbarRightTextColor();
        TopBarView.mLeftIcon = config.getTopBarLeftDrawable();
        // 标题栏显示图片
        this.mTopBarSingleDrawable = config.getTopBarSingleDrawable();
        this.mTopBarGroupDrawable = config.getTopBarGroupDrawable();
        // TIPS显示样式配置
        this.mTipsTextBackgroundColor = config.getChatTipsBackgroundColor();
        this.mTipsTextColor = config.getChatTipsTextColor();
        // 联系人默认头像icon
        this.mDefaultAvater = config.getDefaultAvater();
        this.mDefaultGroupAvater = config.getDefaultGroupAvater();
        // 消息状态显示
        this.isShowMsgState = config.isShowMsgState();
        // 设置自定义聊天表情面板
        IMPanel[] panel = config.getImPanel();
        // Panels are appended to panelList, so calling init more than once adds duplicate panels.
        if (null != panel) {
            addPanel(panel);
        }
    }

    /**
     * 增加聊天表情面板
     */
    @Deprecated
    public void addPanel(IMPanel... panels) {
        for (int i = 0; i < panels.length; i++) {
            panelList.add(panels[i]);
        }
    }

    /**
     * 增加聊天表情面板
     */
    @Deprecated
    public void addPanel(List<IMPanel> panelLists) {
        for (IMPanel item : panelLists) {
            panelList.add(item);
        }
    }

    @Deprecated
    public void doRetransmits(final ECMessage msg, String returnMsg) {

    }

    /**
     * IM模块与UI聊天界面
     *
     * @param context  (Context)
     * @param username (聊天对象id)
     */
    @SuppressWarnings("static-access")
    public void startChatting(Context context, String username) {
        try {
            Intent intent = new Intent(context, IMChattingActivity.class);
            String userName = username;
            // isPeerChat is true for group ids. A group is shown by its locally stored name,
            // falling back to the raw id. Any other id is resolved to a nickname.
            boolean isPeerChat = isPeerChat(username);
            if (isPeerChat) {
                ECGroup group = DBECGroupTools.getInstance().getECGroup(username);
                userName = group != null ? group.getName() : username;
            } else {
                userName = IMLibPluginHelper.initNickName(context, username);
            }
            // "recipients" always carries the original id. "contact_user" carries only the display
            // name.
            intent.putExtra("recipients", username);
            intent.putExtra("contact_user", userName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("static-access")
    @Deprecated
    public void startChatting(Context context, String username, String contactName) {
        try {
            Intent intent = new Intent(context, IMChattingActivity.class);
            intent.putExtra("recipients", username);
            intent.putExtra("contact_user", contactName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是群组消息
     */
    public boolean isPeerChat(String to) {
        // This is true when the id starts with "g" in either case. A null id returns false.
        if (to != null) {
            if (to.toLowerCase().startsWith("g")) {
                return true;
            }
        }
        return false;
    }

    public static int getUnReadMsgCount() {
        int allUnread = DBRXConversationTools.getInstance().queryAllSessionUnreadCount();
        int unNotifyUnread = DBRXConversationTools.getInstance().getUnNotifyUnreadCount();
        // Unread counts from muted sessions are subtracted only when they do not exceed the total.
        // For example, 10 total with 3 muted returns 7, while 2 total with 5 muted returns 2. The
        // clamp below keeps the result at 0 or above.
        if (allUnread >= unNotifyUnread) {
            allUnread -= unNotifyUnread;
        }
        allUnread = allUnread < 0 ? 0 : allUnread;
        return allUnread;
    }

    /**
     * Unread messages of the group sessions.
     */
    public int getGroupUnReadMsgCount() {
        return DBRXConversationTools.getInstance().queryGroupSessionUnreadCount();
    }

    /**
     * Unread messages of all sessions, muted ones included.
     */
    public int getAllUnreadMsg() {
        return DBRXConversationTools.getInstance().queryAllSessionUnreadCount();
    }

    /**
     * 创建群组并邀请成员进入群聊
     *
     * @param context
     * @param onCreategroupStateListener
     * @param publicKey 被邀请成员id
     */
    public void startChatting(final Context context, final OnCreateGroupStateListener onCreategroupStateListener, String... publicKey) {
        startChatting(context, Arrays.asList(publicKey), onCreategroupStateListener);
    }

    /**
     * 创建群组并邀请成员进入群聊
     *
     * @param context
     * @param ids 被邀请成员id
     * @param onCreategroupStateListener
     */
    public void startChatting(final Context context, final List<String> ids, final OnCreateGroupStateListener onCreategroupStateListener) {
        // The listener is stored on the manager and receives onStart before any check, so every
        // failure path below arrives after onStart.
        this.onCreategroupStateListener = onCreategroupStateListener;
        if (onCreategroupStateListener != null) {
            onCreategroupStateListener.onStart();
        }
        ECGroup ecg = new ECGroup();
        ecg.setName(IMLibPluginHelper.initNickName(SDKCoreHelper.getContext(), AppMgr.getUserId() + "")+ "发起的群聊");
        if (AppMgr.isPrivateCloud()) {
            ecg.setScope(ECGroup.Scope.VIP_SENIOR);
        } else {
            ecg.setScope(ECGroup.Scope.TEMP);
        }
        // The permission is picked by its position in the enum. Reordering ECGroup.Permission
        // changes which permission new groups get.
        ecg.setPermission(ECGroup.Permission.values()[2]);
        ecg.setOwner(AppMgr.getUserId());
        ECGroupManager groupManager = ECDevice.getECGroupManager();
        // The missing-manager check runs before the member check, so with no manager this reports
        // 170000 even when ids is empty.
        if (groupManager == null) {
            if (onCreategroupStateListener != null) {
                onCreategroupStateListener
                        .onFailed(170000);
            }
            return;
        }

        // A null or empty member list ends here with 170002 and never reaches the server.
        if (ids == null || ids.size() <= 0) {
            if (onCreategroupStateListener != null) {
                onCreategroupStateListener
                        .onFailed(170002);
            }
            return;
        }
        groupManager.createGroup(ecg,
                new ECGroupManager.OnCreateGroupListener() {
                    @Override
                    public void onCreateGroupComplete(ECError error,
                                                      ECGroup group) {
                        // Only errorCode 200 counts as success. Any other code is passed to the
                        // listener unchanged.
                        if (error.errorCode == 200) {
                            group.setIsNotice(true);
                            DBECGroupTools.getInstance().insert(
                                    group, true);
                            // 群成员数包含自己
                            if (ids.contains(AppMgr.getUserId())) {
                                group.setCount(ids.size());
                            } else {
                                group.setCount(ids.size() + 1);
                            }
                            IMGroupMemberService
                                    .inviteMembers(context, group.getGroupId(), "邀请原因",
                                            ECGroupManager.InvitationMode.FORCE_PULL,
                                            ids.toArray(new String[ids.size()]),
                                            onCreategroupStateListener);
                        } else {
                            if (onCreategroupStateListener != null) {
                                onCreategroupStateListener
                                        .onFailed(error.errorCode);
                            }
                        }
                    }
                });
    }

    /**
     * 设置手机是否接受新消息
     *
     * @param isReceive
     */
    public void setReceiveMessagesNotify(boolean isReceive) {
        updateSettingState(ECPreferenceSettings.SETTINGS_SHOW_NOTIFY, isReceive);
    }

    /**
     * 获取是否接收新消息设置的提示消息
     */
    public boolean getReceiveMessagesNotifySetting() {
        boolean isCheck = ECPreferences.getSharedPreferences().getBoolean(
                ECPreferenceSettings.SETTINGS_SHOW_NOTIFY.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_SHOW_NOTIFY
                        .getDefaultValue());
        return isCheck;
    }

    /**
     * 通知时是否使用铃声通知
     *
     * @param bUse
     */
    public void useSoundToNotify(boolean bUse) {
        updateSettingState(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND, bUse);
    }

    /**
     * 获取声音通知设置
     */
    public boolean getSoundNotifySetting() {
        boolean isCheck = ECPreferences.getSharedPreferences().getBoolean(
                ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND
                        .getDefaultValue());
        return isCheck;
    }

    /**
     * 通知时是否使用震动通知
     *
     * @param bUse
     */
    public void useShakeToNotify(boolean bUse) {
        updateSettingState(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE, bUse);
    }

    /**
     * 获取新消息震动通知设置
     */
    public boolean getShakeNotifySetting() {
        boolean isCheck = ECPreferences.getSharedPreferences().getBoolean(
                ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE
                        .getDefaultValue());
        return isCheck;
    }

    /**
     * 使用手机耳机播放语音消息
     *
     * @param bUse
     */
    public void useHandSetToPlayVoice(boolean bUse) {
        updateSettingState(ECPreferenceSettings.SETTINGS_USE_HEAD_SET, bUse);
    }

    /**
     * 获取手机耳机模式设置
     */
    public boolean getHandSetSetting() {
        boolean useHeadSet = ECPreferences.getSharedPreferences().getBoolean(
                ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
                (Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET
                        .getDefaultValue());
        LogUtil.d(TAG, "getHandSetSetting useHeadSet:" + useHeadSet);
        return useHeadSet;
    }

    /**
     * 清除聊天记录（所有消息和会话）
     */
    public void clearAllChatRecord() {
        // The deletion is posted through ECHandlerHelper. Messages are removed before
        // conversations, and the toast appears only after both deletes return.
        new ECHandlerHelper().postRunnOnThead(new Runnable() {
            @Override
            public void run() {
                DBECMessageTools.getInstance().deleteAll();
                DBRXConversationTools.getInstance().deleteAll();
                ToastUtil.showMessage("清除成功");
            }
        });
    }

    /**
     * 更新设置
     *
     * @param type
     * @param value
     */
    private void updateSettingState(ECPreferenceSettings type, Object value) {
        try {
            // An InvalidClassException is only printed, so callers get no signal when a setting is
            // not saved.
            ECPreferences.savePreference(type, value, true);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    public String getDisplayNamebyId(String fromId, TextView convert) {
        // A null or empty id is returned as it was given.
        if (TextUtils.isEmpty(fromId)) {
            return fromId;
        }
        // Ids starting with "G" in either case are looked up as groups. That path never writes to
        // convert.
        if (fromId.toUpperCase().startsWith("G")) {
            ECGroup group = DBECGroupTools.getInstance().getECGroup(fromId);
            if (group == null || group.getName() == null)
                return fromId;
            return group.getName();
        } else if (onImBindViewListener != null) {
            String name = onImBindViewListener.onBindNickName(
                    SDKCoreHelper.getContext(), fromId);
            // The TextView is updated only when the listener supplies a non-null name. Otherwise
            // the caller gets fromId back and convert is left as it was.
            if (name != null) {
                if (convert != null) {
                    convert.setText(name);
                }
                return name;
            }
        }
        return fromId;

    }

    public String[] getGroupMember(String voipId) {
        // Only the result for start 0 is read. The array holds the VoIP accounts in the order the
        // query returns them.
        int start = 0;
        List<ECGroupMember> memberList = DBECGroupMemberTools.getInstance().querySubGroupMembers(voipId, start);
        String[] word = new String[memberList.size()];
        for (int i = 0; i < word.length; i++) {
            ECGroupMember projectBeen = memberList.get(i);
            word[i] = projectBeen.getVoipAccount();
        }
        return word;
    }

    public static boolean isShowMsgState() {
        return getManager().isShowMsgState;
    }

    public static OnIMBindViewHolderListener getOnBindViewHolderListener() {
        // Both listener getters return null outside the private cloud, even when a listener was
        // configured. Callers must handle null.
        if (AppMgr.isPrivateCloud()) {
            return getManager().mOnBindViewHolderListener;
        }
        LogUtil.i(TAG, "return null listener,because not is privateCloud.");
        return null;
    }

    public static OnMessagePreproccessListener getOnMessagePreproccessListener() {
        if (AppMgr.isPrivateCloud()) {
            return getManager().mOnMessagePreproccessListener;
        }
        LogUtil.i(TAG, "return null listener,because not is privateCloud.");
        return null;
    }
}
