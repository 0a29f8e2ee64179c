/*
 * Gives the app's screens entry points into chat: opening a single or newly created group chat,
 * building the conversation and group list fragments, reading unread counts and inviting members.
 * It holds no state beyond its lazily created singleton and passes each call on to the plugin
 * manager, the SDK or the group member service. Opening a chat needs the SDK to be initialized,
 * and group creation hands its new id back into the same open-chat path.
 */
package com.solrenor.imlib.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMConversationListFragment;
import com.solrenor.imlib.group.IMGroupListFragment;
import com.solrenor.imlib.group.demo.IMGroupMemberService;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.manager.port.OnCreateGroupStateListener;

import java.util.List;

public class IMLibManager {
    private static IMLibManager ImManager;

    public static IMLibManager getManager() {
        if (ImManager == null) {
            synchronized (IMLibManager.class) {
                if (ImManager == null) {
                    ImManager = new IMLibManager();
                }
            }
        }
        return ImManager;
    }

    private IMLibManager() {

    }

    public boolean startChatting(Context context, String chatId) {
        // Opens nothing and returns false until the SDK reports it is initialized, so callers can
        // tell whether the chat was opened.
        if (ECDevice.isInitialized()) {
            IMPluginManager.getManager().startChatting(context, chatId);
            return true;
        }
        return false;
    }

    public Fragment chattingFragment(Context context, boolean Title) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_show_title", Title);
        // The fragment gets only the title flag; isGroup is left out of its arguments, unlike the
        // three-argument version.
        Fragment fragment = Fragment.instantiate(context,
                IMConversationListFragment.class.getName(), bundle);
        return fragment;
    }

    public Fragment chattingFragment(Context context, boolean Title, boolean isGroup) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_show_title", Title);
        bundle.putBoolean("isGroup", isGroup);
        Fragment fragment = Fragment.instantiate(context,
                IMConversationListFragment.class.getName(), bundle);
        return fragment;
    }

    public Fragment groupListFragment() {
        Fragment fragment = new IMGroupListFragment();

        return fragment;
    }

    public void startGroupChatting(Context context, List<String> memberIds) {
        // Once the plugin reports the new group, its id goes back through startChatting, so the
        // chat opens only if the SDK is initialized then; the start and failure callbacks do
        // nothing.
        IMPluginManager.getManager().startChatting(context, memberIds, new OnCreateGroupStateListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(int errorCode) {

            }

            @Override
            public void onSuccess(Context context, String groupId) {
                IMLibManager.this.startChatting(context, groupId);
            }
        });
    }

    public int getUnreadConversationMsg() {
        return IMPluginManager.getUnReadMsgCount();
    }

    public int getGroupUnReadMsg() {
        return IMPluginManager.getManager().getGroupUnReadMsgCount();
    }

    public int getAllUnreadMsg() {
        return IMPluginManager.getManager().getAllUnreadMsg();
    }


    public void inviteToGroup(Context con, String[] memberIds, String groupId, String reason, ECGroupManager.OnInviteJoinGroupListener listener) {
        // Builds the invitation text from a string resource, filling in the current user's name
        // and the caller's reason; a client user must be logged in, since its name is read
        // directly.
        reason = con.getString(R.string.group_invite_reason, AppMgr.getClientUser().getUserName(), reason);
        String type = reason;
        // Members are added with forced pull mode, and the outcome goes to the caller's listener.
        IMGroupMemberService.inviteMembers(con, groupId, type, ECGroupManager.InvitationMode.FORCE_PULL, memberIds, listener);
    }
}
