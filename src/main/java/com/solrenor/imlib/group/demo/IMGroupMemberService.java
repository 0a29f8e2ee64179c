/*
 * Keeps a local cache of group members and a set of registered listeners in step with group
 * operations done through the SDK group manager. Each static operation first refreshes the
 * singleton's manager from ECDevice and then calls it asynchronously. The callbacks test for error
 * code 200, update the local member or message tables, show toasts, and finally call notify so
 * every registered OnSynsGroupMemberListener learns which group changed. Sync calls replace a
 * group's cached members wholesale, invites drop people already in the group, and forced pulls
 * also store the new members and a local notice message. The singleton's manager reference and
 * listener list are the state shared across calls.
 */
package com.solrenor.imlib.group.demo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMUserData;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.MD5Util;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.manager.bean.MemberInfo;
import com.yuntongxun.plugin.im.manager.port.OnCreateGroupStateListener;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * @brief 同步群组成员Service
 */
public class IMGroupMemberService {


    public static final String TAG = "IMGroupMemberService";
    /**
     * 群管理器
     */
    private ECGroupManager mGroupManager;
    /**
     * Lazily created by getInstance and then reused by every static method, so all of them share
     * one manager reference and one listener list.
     */
    private static IMGroupMemberService sInstence;
    /**
     * Registered sync listeners, kept free of duplicates by addListener and walked in order by
     * notify.
     */
    private List<OnSynsGroupMemberListener> mGroupMemberListener = new ArrayList<OnSynsGroupMemberListener>();

    /**
     * Called with the affected group id after a sync, invite or remove callback has finished its
     * local updates.
     */
    public interface OnSynsGroupMemberListener {
        void onSynsGroupMember(String groupId);
    }

    /**
     * Takes the group manager available at construction time; static methods replace it again
     * through getGroupManager before each use.
     */
    private IMGroupMemberService() {
        mGroupManager = ECDevice.getECGroupManager();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static IMGroupMemberService getInstance() {
        if (sInstence == null) {
            sInstence = new IMGroupMemberService();
        }
        return sInstence;
    }

    /**
     * Fetches a group's members through the overload that takes a null argument and 50, then
     * replaces that group's cached rows.
     */
    public static void synsGroupMemberPage(final String groupId) {
        getGroupManager();
        // If ECDevice yields no manager, the query is skipped and no listener is notified.
        if (getInstance().mGroupManager != null) {
            getInstance().mGroupManager.queryGroupMembers(groupId, null, 50, new ECGroupManager.OnQueryGroupMembersListener() {

                @Override
                public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members) {
                    if (IMGroupMemberService.getInstance().isSuccess(error)) {
                        // Deleting before inserting makes members who left the group drop out of
                        // the cache; an empty or null result leaves the group with no cached
                        // members.
                        DBECGroupMemberTools.getInstance().del(groupId);
                        if (members != null && !members.isEmpty()) {
                            DBECGroupMemberTools.getInstance().insert(members, true);
                        }
                        // Listeners hear only about successful syncs; on failure the cache and
                        // listeners are left untouched.
                        IMGroupMemberService.getInstance().notify(groupId);
                    }
                }
            });
        }
    }

    /**
     * Same replace-and-notify flow as synsGroupMemberPage, but uses the query overload that takes
     * only the group id.
     */
    public static void synsGroupMember(final String groupId) {
        getGroupManager();
        if (getInstance().mGroupManager != null) {
            getInstance().mGroupManager.queryGroupMembers(groupId, new ECGroupManager.OnQueryGroupMembersListener() {
                @Override
                public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members) {
                    if (IMGroupMemberService.getInstance().isSuccess(error)) {
                        DBECGroupMemberTools.getInstance().del(groupId);
                        if (members != null && !members.isEmpty()) {
                            DBECGroupMemberTools.getInstance().insert(members, true);
                        }
                        IMGroupMemberService.getInstance().notify(groupId);
                    }
                }
            });
        }
    }

    /**
     * Calls each registered listener synchronously on the callback's thread, in registration
     * order.
     */
    private void notify(String groupId) {
        if (getInstance().mGroupMemberListener != null) {
            for (OnSynsGroupMemberListener l : mGroupMemberListener) {
                l.onSynsGroupMember(groupId);
            }
        }
    }

    /**
     * Invites with a raw confirm value and handles only toasts and notification, without writing
     * any members or messages locally.
     */
    public static void inviteMembers(final String groupId, final String message, final int confirm, String[] members) {
        getGroupManager();
        inviteMembers(groupId, message, confirm, members, new ECGroupManager.OnInviteJoinGroupListener() {

            @Override
            public void onInviteJoinGroupComplete(ECError error, String groupId, String[] members) {
                if (IMGroupMemberService.getInstance().isSuccess(error)) {
                    // Success with confirm equal to 1 shows nothing; any other value shows the
                    // waiting-for-reply toast.
                    if (confirm != 1) {
                        ToastUtil.showMessage(R.string.invite_wating_replay);
                    }
                } else {
                    ToastUtil.showMessage("邀请成员失败[" + error.errorCode + "]");
                }
                // Runs on both success and failure, so listeners should re-read state rather than
                // assume the invite worked.
                IMGroupMemberService.getInstance().notify(groupId);
            }
        });
    }

    /**
     * Invites only the requested accounts that are not already listed for the group, then reacts
     * according to the invitation mode and reports to the optional state listener.
     */
    public static void inviteMembers(final Context context, final String groupId, String message, final ECGroupManager.InvitationMode confirm, String[] members,
                                     final OnCreateGroupStateListener onCreateGroupStateListener) {
        if (members != null && members.length > 0) {
            String[] groupMember = IMPluginManager.getManager().getGroupMember(groupId);
            LogUtil.d(TAG, "[inviteMembers]" + Arrays.toString(members) + " groupMember " + Arrays.toString(groupMember));
            HashSet<String> array = new HashSet<String>();
            array.addAll(Arrays.asList(members));
            array.addAll(Arrays.asList(groupMember));
            // Adding and then removing the current member list leaves the set difference. For
            // example, members {a,b,c} and group {b,d} give {a,b,c,d}, then {a,c}; duplicates in
            // members also collapse to one entry.
            array.removeAll(Arrays.asList(groupMember));
            LogUtil.d(TAG, "[inviteMembers] " + array.toString());
            getGroupManager();
            // The mode is passed by its ordinal to the int overload, which forwards it to
            // inviteJoinGroup.
            inviteMembers(groupId, message, confirm.ordinal(), array.toArray(new String[array.size()]), new ECGroupManager.OnInviteJoinGroupListener() {

                @Override
                public void onInviteJoinGroupComplete(ECError error, String groupId, String[] members) {
                    if (IMGroupMemberService.getInstance().isSuccess(error)) {
                        // A forced pull adds the members at once, so they are written to the cache
                        // and announced with a local message; other modes only wait for the
                        // invitees to accept.
                        if (confirm == ECGroupManager.InvitationMode.FORCE_PULL) {
                            // Builds member rows from the account ids the callback returns; the
                            // current user is given the MANAGER role and everyone else MEMBER.
                            List<ECGroupMember> groupMembers = getGroupMembers(groupId, members);
                            DBECGroupMemberTools.getInstance().insert(groupMembers, true);

                            StringBuilder sb = new StringBuilder();
                            // Collects at most the first ten names. Indexes 0 to 9 add a nickname
                            // unless the account is the current user, index 10 adds "...", and
                            // later indexes add nothing. With 12 invitees that gives up to ten
                            // names and then "...".
                            for (int i = 0; i < members.length; i++) {
                                String nickName = IMLibPluginHelper.initNickName(SDKCoreHelper.getContext(), members[i]);
                                if (i <= 10) {
                                    if (i == 10) {
                                        sb.append("...");
                                    } else if (!members[i].equals(AppMgr.getUserId())) {
                                        // The separator goes only between names, so skipped
                                        // entries do not leave stray separators.
                                        if (sb.length() > 0) {
                                            sb.append("、");
                                        }
                                        sb.append(nickName);
                                    }
                                }
                            }
                            // If every listed invitee was the current user, the string is empty
                            // and no message is inserted.
                            insertInviteMemberMsg(groupId, sb.toString());

                            if (onCreateGroupStateListener != null) {
                                onCreateGroupStateListener.onSuccess(context, groupId);
                            }
                        } else {
                            String message = "邀请成功，等待对方确认";
                            ToastUtil.showMessage(message);

                            if (onCreateGroupStateListener != null) {
                                onCreateGroupStateListener.onSuccess(context, groupId);
                            }
                        }
                    } else {
                        // Two specific error codes get their own toast text; any other code is
                        // shown in brackets.
                        if (error.errorCode == 590017) {
                            ToastUtil.showMessage("邀请成员失败,群组成员已存在");
                        } else if (error.errorCode == 590038) {
                            ToastUtil.showMessage("邀请成员的状态异常");
                        } else {
                            ToastUtil.showMessage("邀请成员失败[" + error.errorCode + "]");
                        }

                        if (onCreateGroupStateListener != null) {
                            onCreateGroupStateListener.onFailed(error.errorCode);
                        }
                    }
                    // Notifies for every outcome, including failures, after the state listener has
                    // been called.
                    IMGroupMemberService.getInstance().notify(groupId);
                }
            });
        } else {
            LogUtil.e(TAG, "[inviteMembers] members array is null...");
        }
    }

    /**
     * Writes a received text message into the local message table for the group, so the invite
     * shows in the conversation without a server message.
     */
    private static void insertInviteMemberMsg(String groupId, String inviteMembers) {
        if (inviteMembers.length() > 0) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setFrom("10089");
            message.setSessionId(groupId);
            message.setDirection(ECMessage.Direction.RECEIVE);
            message.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
            long date = System.currentTimeMillis();
            message.setMsgTime(date);
            message.setTo(groupId);
            // The id is an MD5 of the current millis joined with the name list, so two inserts for
            // the same names in the same millisecond get the same id.
            String msgId = MD5Util.md5(date + inviteMembers);
            message.setMsgId(msgId);
            String voipAccount = AppMgr.getUserId();
            String nickName = IMLibPluginHelper.initNickName(SDKCoreHelper.getContext(), voipAccount);
            // The text is the current user's nickname, followed by the invite template filled with
            // the joined invitee names.
            String text = nickName + " " + SDKCoreHelper.getContext().getString(R.string.ytx_group_invite_msg, inviteMembers);

            ECTextMessageBody body = new ECTextMessageBody(text);
            message.setBody(body);
            // Starts from whatever user data the new message already carries, then adds the group
            // id and the current user's id before encoding it back.
            Map<String, Object> ud = IMUserData.getInstance().setIMUserData(message.getUserData());
            ud.put("GroupNotice", groupId);
            ud.put("readInfo", AppMgr.getUserId());
            message.setUserData(IMUserData.create(ud));
            DBECMessageTools.getInstance().insert(message);
            // After the local insert, the group's info is synced again through GroupService.
            GroupService.syncGroupInfo(groupId);
        }
    }

    /**
     * Returns null for an empty group id or an empty or null array, so callers must handle null as
     * well as a list.
     */
    public static List<ECGroupMember> getGroupMembers(String groupId, String[] members) {
        if (TextUtils.isEmpty(groupId) || members == null || members.length <= 0) {
            return null;
        }
        List<ECGroupMember> list = new ArrayList<ECGroupMember>();
        for (String m : members) {
            ECGroupMember gm = new ECGroupMember();
            gm.setBelong(groupId);
            gm.setVoipAccount(m);
            // The current user's own account is marked MANAGER; every other account becomes a
            // plain MEMBER.
            if (AppMgr.getUserId().equals(m)) {
                gm.setRole(ECGroupMember.Role.MANAGER);
            } else {
                gm.setRole(ECGroupMember.Role.MEMBER);
            }
            // The account id doubles as the phone field because no separate number is available
            // here.
            gm.setTel(m);
            list.add(gm);
        }
        return list;
    }

    /**
     * Same mapping as the array overload, but it also copies each MemberInfo nickname into the
     * display name.
     */
    public static List<ECGroupMember> getGroupMembers(String groupId, List<MemberInfo> members) {
        if (TextUtils.isEmpty(groupId) || members == null || members.size() <= 0) {
            return null;
        }
        List<ECGroupMember> list = new ArrayList<ECGroupMember>();
        for (MemberInfo m : members) {
            ECGroupMember gm = new ECGroupMember();
            gm.setBelong(groupId);
            gm.setVoipAccount(m.getId());
            gm.setDisplayName(m.getNickName());
            if (AppMgr.getUserId().equals(m.getId())) {
                gm.setRole(ECGroupMember.Role.MANAGER);
            } else {
                gm.setRole(ECGroupMember.Role.MEMBER);
            }
            gm.setTel(m.getId());
            list.add(gm);
        }
        return list;
    }

    /**
     * 邀请群成员
     */
    public static void inviteMembers(final Context context, final String groupId, String message, final ECGroupManager.InvitationMode confirm, String[] members,
                                     final ECGroupManager.OnInviteJoinGroupListener listener) {
        // Passes the mode enum and the caller's listener straight to inviteJoinGroup, with no
        // toasts, cache writes or notification.
        getGroupManager();
        getInstance().mGroupManager.inviteJoinGroup(groupId, message, members, confirm, listener);
    }

    /**
     * Package-private raw-int variant used by the other invite methods after they have set up
     * their callbacks.
     */
    static void inviteMembers(final String groupId, String message, final int confirm, String[] members,
                              final ECGroupManager.OnInviteJoinGroupListener listener) {
        getGroupManager();
        getInstance().mGroupManager.inviteJoinGroup(groupId, message, members, confirm, listener);
    }

    /**
     * Removes a member on the server only; the local cache is not changed here, although listeners
     * are still notified.
     */
    public static void removerMember(final String groupId, final String vocip) {
        getGroupManager();
        getInstance().mGroupManager.deleteGroupMember(groupId, vocip, new ECGroupManager.OnDeleteGroupMembersListener() {
            @Override
            public void onDeleteGroupMembersComplete(ECError error, String groupId, String deleteMember) {
                if (!IMGroupMemberService.getInstance().isSuccess(error)) {
                    ToastUtil.showMessage("移除成员失败[" + error.errorCode + "]");
                }
                IMGroupMemberService.getInstance().notify(groupId);
            }
        });
    }

    /**
     * On success it also deletes the member's cached row and broadcasts a "removed from group"
     * notice that names the member.
     */
    public static void removerMember(final ECGroupMember member) {
        getGroupManager();
        getInstance().mGroupManager.deleteGroupMember(member.getBelong(), member.getVoipAccount(), new ECGroupManager.OnDeleteGroupMembersListener() {
            @Override
            public void onDeleteGroupMembersComplete(ECError error, String groupId, String deleteMember) {
                if (IMGroupMemberService.getInstance().isSuccess(error)) {
                    // Uses the passed member's group and account rather than the callback values
                    // to pick the row to delete.
                    DBECGroupMemberTools.getInstance().delMember(member.getBelong(), member.getVoipAccount());

                    // 发送广播
                    Intent intent = new Intent("com.hisun.laidian.intent.CASIntent.ACTION_IM_GROUP_NOTICE_LOG_INIT");
                    String nickName = IMLibPluginHelper.initNickName(SDKCoreHelper.getContext(), deleteMember);
                    intent.putExtra("text", nickName + "被移出群聊");
                    // The intent carries only a text extra, built from the removed account's
                    // nickname.
                    SDKCoreHelper.getContext().sendBroadcast(intent);
                } else {
                    ToastUtil.showMessage("移除成员失败[" + error.errorCode + "]");
                }
                // Notifies on both success and failure, after any local delete.
                IMGroupMemberService.getInstance().notify(groupId);
            }
        });
    }

    /**
     * 查询群成员名片
     */
    public static boolean queryGroupMemberCard(String groupId, String voipAccount) {
        // A one-element array lets the anonymous callback set a flag that the enclosing method can
        // read.
        final boolean[] isIn = {false};
        getGroupManager();
        // The member-card query takes the account first and the group id second.
        getInstance().mGroupManager.queryMemberCard(voipAccount, groupId, new ECGroupManager.OnQueryMemberCardListener() {
            @Override
            public void onQueryMemberCardComplete(ECError error, ECGroupMember groupmember) {
                if (IMGroupMemberService.getInstance().isSuccess(error)) {
                    if (groupmember != null) {
                        LogUtil.d(TAG, "groupmember  " + groupmember.toString());
                        isIn[0] = true;
                    }
                } else {
                    isIn[0] = false;
                    LogUtil.e(TAG, "query group member card fail , errorCode=" + error.errorCode);
                }
            }
        });
        return isIn[0];
    }

    public static void setGroupMessageOption(final String groupId) {
        getGroupManager();
    }

    /**
     * Only code 200 counts as success, and the error must not be null.
     */
    private boolean isSuccess(ECError error) {
        return error.errorCode == 200;
    }

    /**
     * Refreshes the shared manager from ECDevice before each operation, so later calls pick up
     * whatever manager the SDK currently provides.
     */
    private static void getGroupManager() {
        getInstance().mGroupManager = ECDevice.getECGroupManager();
    }

    /**
     * Ignores a listener that is already registered, as judged by equals, so notify never calls it
     * twice.
     */
    public static void addListener(OnSynsGroupMemberListener l) {
        if (!getInstance().mGroupMemberListener.contains(l)) {
            getInstance().mGroupMemberListener.add(l);
        }
    }

    /**
     * Removes one registered instance; unknown listeners are ignored.
     */
    public static void removeListener(OnSynsGroupMemberListener l) {
        if (getInstance().mGroupMemberListener.contains(l)) {
            getInstance().mGroupMemberListener.remove(l);
        }
    }

    /**
     * Sends the join request and declaration through the currently held manager; the result goes
     * only to the caller's listener, with no cache update or notify.
     */
    public static void addGroup(final String groupId, String declare, ECGroupManager.OnJoinGroupListener listener) {
        getInstance().mGroupManager.joinGroup(groupId, declare, listener);
    }
}
