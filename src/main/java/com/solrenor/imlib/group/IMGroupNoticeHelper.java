/*
 * Turns an incoming group notice from the SDK into two stored records, a text chat message in the
 * group's conversation and an RXGroupNotice row, then tells the optional listener and broadcasts
 * "REFRESH_PUSH_MESSAGES". insertNoticeMessage makes two passes over the notice type: the first
 * fills the chat message body and does side work such as syncing group info or caching the group,
 * and the second clears the shared content text and fills the notice fields. Both passes write
 * through the same ECTextMessageBody and user data map, so a later setMessage replaces earlier
 * text. isOwner treats a group missing from the local database as owned by the current user.
 */
package com.solrenor.imlib.group;

import android.content.Intent;
import android.text.TextUtils;

import com.solrenor.imlib.R;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECDismissGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage.ECGroupMessageType;
import com.yuntongxun.ecsdk.im.group.ECInviterMsg;
import com.yuntongxun.ecsdk.im.group.ECJoinGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECModifyGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECProposerMsg;
import com.yuntongxun.ecsdk.im.group.ECQuitGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECRemoveMemberMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyInviteGroupMsg;
import com.yuntongxun.ecsdk.im.group.ECReplyJoinGroupMsg;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.RongXinApplicationContext;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNotice;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXGroupNoticeTools;
import com.yuntongxun.plugin.im.ui.group.model.GroupService;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class IMGroupNoticeHelper {

    /**
     * A dismiss notice whose admin is the current user ends the method here, so nothing is stored,
     * no listener is called and no broadcast is sent.
     */
    public static void insertNoticeMessage(ECGroupNoticeMessage msg, OnPushGroupNoticeMessageListener listener) {
        if (msg instanceof ECDismissGroupMsg) {
            if(((ECDismissGroupMsg) msg).getAdmin().equals(AppMgr.getUserId())) {
                return;
            }
        }
        // 群成员插入到会话列表页
        ECMessage imsg = ECMessage.createECMessage(ECMessage.Type.TXT);
        imsg.setFrom("10089");
        imsg.setSessionId(msg.getGroupId()); // 会话ID为群聊天的群ID
        imsg.setDirection(ECMessage.Direction.RECEIVE); // 接收消息
        imsg.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
        imsg.setMsgTime(msg.getDateCreated()); // 消息时间

        imsg.setTo(msg.getGroupId()); //接受者为群组ID
        imsg.setMsgId(msg.getMsgId());
        ECGroupMessageType type = msg.getType();
        // One body object is built here and reused by every later branch, so each setMessage call
        // replaces whatever text an earlier step put there.
        final ECTextMessageBody body = new ECTextMessageBody(null);
        // A one-element array lets the anonymous person-info listener below assign the display
        // text, which a plain local variable captured by an inner class could not do.
        final  String[] content = new String[1];

        if(type == ECGroupMessageType.JOIN) {
            ECJoinGroupMsg joinMessage = (ECJoinGroupMsg) msg;
        } else if(type == ECGroupMessageType.REMOVE_MEMBER) {
            ECRemoveMemberMsg removeMsg = (ECRemoveMemberMsg) msg;
            if(AppMgr.getUserId().equals(removeMsg.getMember())) {
                body.setMessage(SDKCoreHelper.getContext().getString(R.string.ytx_kick_group_remind_tip, SDKCoreHelper.getContext().getString(R.string.ytx_you)));
            }
        } else if(type == ECGroupMessageType.DISMISS) {
            body.setMessage("群管理员解散了群聊");
        } else if(type == ECGroupMessageType.QUIT) {
            ECQuitGroupMsg quitMsg = (ECQuitGroupMsg) msg;
        } else if(type == ECGroupMessageType.MODIFY_GROUP) {
            ECModifyGroupMsg modify_msg = (ECModifyGroupMsg) msg;
            try {
                String modifyDoc = modify_msg.getModifyDoc();
                if (!TextUtils.isEmpty(modifyDoc)) {
                    JSONObject o = new JSONObject(modifyDoc);
                    o.has("groupDeclared");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // content[0] is still null at this point, so the text set here stays unset unless the
            // second pass writes new text.
            body.setMessage(content[0]);
            // Modify notices also start a group info sync for this group ID.
            GroupService.syncGroupInfo(modify_msg.getGroupId());
        } else if(type == ECGroupMessageType.INVITE) {
            ECInviterMsg inviterMsg = (ECInviterMsg) msg;
            ECGroup group = new ECGroup();
            group.setGroupId(msg.getGroupId());
            group.setName(msg.getGroupName());
            // For an invite, the group is cached locally from the notice's ID and name, so later
            // lookups such as getECGroup can find it.
            DBECGroupTools.getInstance().insert(group, true);
        }else if(type == ECGroupMessageType.REPLY_INVITE) {
            ECReplyInviteGroupMsg replyMsg = (ECReplyInviteGroupMsg) msg;
            // Falls back to the member account when the notice has no nickname, so the text always
            // has a name to show.
            content[0] = TextUtils.isEmpty(replyMsg.getNickName()) ? replyMsg.getMember() : replyMsg.getNickName();
            ECDevice.getPersonInfo(replyMsg.getMember(), new ECDevice.OnGetPersonInfoListener() {
                @Override
                public void onGetPersonInfoComplete(ECError error, PersonInfo info) {
                    // The nickname is taken from the lookup only when its error code is 200;
                    // otherwise the value set above stays.
                    if (200 == error.errorCode) {
                        content[0] = info.getNickName();
                    }
                }
            });
            // A confirm value of 2 from a user who is not the owner gets the manager prefix; any
            // other case gets the "你" prefix. A group missing from the local database counts as
            // owned, so it also takes the "你" form.
            if (replyMsg.getConfirm() == 2 && !isOwner(msg.getGroupId())) {
                body.setMessage(SDKCoreHelper.getContext().getString(R.string.ytx_group_manager)
                        + " " + SDKCoreHelper.getContext().getString(R.string.ytx_group_invite_msg, content[0]));
            } else {
                body.setMessage("你" +
                        SDKCoreHelper.getContext().getString(R.string.ytx_group_invite_msg, content[0]));
            }
        }

        imsg.setMsgStatus(ECMessage.MessageStatus.SUCCESS); // 消息发送成功
        // The map starts from the message's existing user data, and the two keys added here mark
        // it as a group notice. The branches below reuse this same map.
        Map<String, Object> userData = IMUserData.getInstance().setIMUserData(imsg.getUserData());
        userData.put("GroupNotice",msg.getGroupId());
        userData.put("readInfo",AppMgr.getUserId());
        imsg.setBody(body);
        //给群组管理消息插入用户扩展字段,用于设置群管理消息（区别与普通消息）
        imsg.setUserData(IMUserData.create(userData));
        // Stores the chat message here only when the first pass produced text. For example,
        // DISMISS and REPLY_INVITE are stored at this point, but QUIT is not.
        if (!TextUtils.isEmpty(body.getMessage())) {
            DBECMessageTools.getInstance().insert(imsg, true);
        }

        RXGroupNotice groupNotice = new RXGroupNotice();
        // Id is an MD5 of the current millisecond time and a random UUID.
        groupNotice.setId(TextUtil.MD5(System.currentTimeMillis() + "" + UUID.randomUUID().toString()));
        // The stored audit type is the enum ordinal, so reordering ECGroupMessageType would change
        // what saved rows mean.
        groupNotice.setAuditType(msg.getType().ordinal());
        // Reset so that the second pass builds the notice content from scratch. Types that set no
        // text here store an empty string.
        content[0] = "";
        if(type == ECGroupMessageType.JOIN) {
            ECJoinGroupMsg joinMessage = (ECJoinGroupMsg) msg;
            groupNotice.setMember(joinMessage.getMember());
            groupNotice.setNickName(joinMessage.getNickName());
            groupNotice.setDeclared(joinMessage.getDeclared());
            body.setMessage(content[0]);
            imsg.setBody(body);
            // JOIN stores the chat message again here with an empty body, whatever the first pass
            // did.
            DBECMessageTools.getInstance().insert(imsg, true);
        } else if(type == ECGroupMessageType.PROPOSE) {
            ECProposerMsg proposeMessage = (ECProposerMsg) msg;
            content[0] = "申请加入群聊" + msg.getGroupName();
            groupNotice.setMember(proposeMessage.getProposer());
            groupNotice.setNickName(proposeMessage.getNickName());
            groupNotice.setDeclared(proposeMessage.getDeclared());
            // Proposals are always saved with confirm 1.
            groupNotice.setConfirm(1);
        } else if(type == ECGroupMessageType.INVITE) {
            ECInviterMsg inviterMsg = (ECInviterMsg) msg;
            content[0] = "你被邀请加入群聊 [" + msg.getGroupName() + "]";
            groupNotice.setAdmin(inviterMsg.getAdmin());
            groupNotice.setNickName(((ECInviterMsg) msg).getNickName());
            groupNotice.setConfirm(inviterMsg.getConfirm());
            groupNotice.setDeclared(inviterMsg.getDeclared());
            body.setMessage(content[0]);
            imsg.setBody(body);
            DBECMessageTools.getInstance().insert(imsg, true);
            inviterMsg.getConfirm();
        } else if(type == ECGroupMessageType.REPLY_JOIN) {
            ECReplyJoinGroupMsg replyJoinMessage = (ECReplyJoinGroupMsg) msg;
            groupNotice.setMember(replyJoinMessage.getMember());
            groupNotice.setNickName(replyJoinMessage.getNickName());
            groupNotice.setConfirm(replyJoinMessage.getConfirm());
            groupNotice.setAdmin(replyJoinMessage.getAdmin());
        } else if(type == ECGroupMessageType.REMOVE_MEMBER) {
            ECRemoveMemberMsg removeMsg = (ECRemoveMemberMsg) msg;
            // When the notice has no group name, the name comes from the locally cached group, or
            // else the group ID is used, so the saved notice always carries a name.
            if (TextUtils.isEmpty(msg.getGroupName())) {
                ECGroup group = DBECGroupTools.getInstance().getECGroup(msg.getGroupId());
                if (group != null) {
                    msg.setGroupName(group.getName());
                } else {
                    msg.setGroupName(msg.getGroupId());
                }
            }

            if(AppMgr.getUserId().equals(removeMsg.getMember())) {
                content[0] = "您被群管理员移除出群聊";
                // Only the removed user's own copy marks the group as no longer joined and gets
                // the removal text.
                DBECGroupTools.getInstance().updateJoinStatus(msg.getGroupId(), false);
            }
            body.setMessage(content[0]);
            imsg.setBody(body);
            //给群组管理消息插入用户扩展字段,用于设置群管理消息（区别与普通消息）
            imsg.setUserData(IMUserData.create(userData));
            groupNotice.setMember(removeMsg.getMember());
            groupNotice.setNickName(removeMsg.getNickName());
            // The chat message is stored for every REMOVE_MEMBER notice, with an empty body when
            // another member was removed.
            DBECMessageTools.getInstance().insert(imsg, true);
        } else if(type == ECGroupMessageType.DISMISS) {
            content[0] = "群管理员解散了群聊";
            ECDismissGroupMsg dismissMsg = (ECDismissGroupMsg) msg;
            groupNotice.setAdmin(dismissMsg.getAdmin());
            groupNotice.setNickName(dismissMsg.getNickname());
            body.setMessage(content[0]);
            imsg.setBody(body);
            //给群组管理消息插入用户扩展字段,用于设置群管理消息（区别与普通消息）
            imsg.setUserData(IMUserData.create(userData));
        } else if(type == ECGroupMessageType.QUIT) {
            ECQuitGroupMsg quitMsg = (ECQuitGroupMsg) msg;
            if(AppMgr.getUserId().equals(quitMsg.getMember())) {
                // When the current user is the one who quit, the group's conversation is deleted
                // locally.
                DBRXConversationTools.getInstance().deleteChatting(msg.getGroupId(),false);
            }
            body.setMessage(content[0]);
            imsg.setBody(body);
            //给群组管理消息插入用户扩展字段,用于设置群管理消息（区别与普通消息）
            imsg.setUserData(IMUserData.create(userData));
            groupNotice.setMember(quitMsg.getMember());
        } else if(type == ECGroupMessageType.REPLY_INVITE) {
            ECReplyInviteGroupMsg replyMsg = (ECReplyInviteGroupMsg) msg;
            replyMsg.getConfirm();
            body.setMessage(content[0]);
            imsg.setBody(body);
            //给群组管理消息插入用户扩展字段,用于设置群管理消息（区别与普通消息）
            imsg.setUserData(IMUserData.create(userData));
            groupNotice.setMember(replyMsg.getMember());
            groupNotice.setNickName(replyMsg.getNickName());
            groupNotice.setConfirm(replyMsg.getConfirm());
        }

        // These fields apply to every type, including types that no branch above handles.
        groupNotice.setSender(msg.getSender());
        groupNotice.setDateCreate(msg.getDateCreated());
        groupNotice.setContent(content[0]);
        groupNotice.setGroupId(msg.getGroupId());
        groupNotice.setGroupName(msg.getGroupName());
        // A failed notice insert is only printed, so the listener and the broadcast still run with
        // the unsaved notice.
        try {
            DBRXGroupNoticeTools.getInstance().insert(groupNotice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(listener != null) {
            listener.onPushGroupNoticeMessage(groupNotice);
        }
        Intent intent = new Intent();
        intent.setAction("REFRESH_PUSH_MESSAGES");
        RongXinApplicationContext.sendBroadcast(intent);
    }

    /**
     * Callback given the RXGroupNotice built by insertNoticeMessage after the save has been
     * attempted.
     */
    public interface OnPushGroupNoticeMessageListener {
        void onPushGroupNoticeMessage(RXGroupNotice message);
    }
    /**
     * Returns true when the group is not in the local database, or when its owner is the current
     * user.
     */
    private static boolean isOwner(String groupId){
        ECGroup ecGroup = DBECGroupTools.getInstance().getECGroup(groupId);
        return ecGroup == null || AppMgr.getUserId().equals(ecGroup.getOwner());
    }

}
