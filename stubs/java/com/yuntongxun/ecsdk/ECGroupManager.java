package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM cloud SDK's group manager (no network). Groups live in memory for the run:
 * a created group gets the id "g" plus a number and its owner as first member; invited members
 * join at once; a join request to a known group is accepted for review (200), to an unknown one
 * fails with 590010, and from a member with 590017. Answers come on the main thread.
 */
public class ECGroupManager {

    public enum InvitationMode {NEED_CONFIRM, FORCE_PULL}

    public interface OnCreateGroupListener {
        void onCreateGroupComplete(ECError error, ECGroup group);
    }

    public interface OnJoinGroupListener {
        void onJoinGroupComplete(ECError error, String groupId);
    }

    public interface OnInviteJoinGroupListener {
        void onInviteJoinGroupComplete(ECError error, String groupId, String[] members);
    }

    public interface OnQueryGroupMembersListener {
        void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members);
    }

    public interface OnDeleteGroupMembersListener {
        void onDeleteGroupMembersComplete(ECError error, String groupId, String member);
    }

    public interface OnQueryMemberCardListener {
        void onQueryMemberCardComplete(ECError error, ECGroupMember member);
    }

    public interface OnQueryOwnGroupsListener {
        void onQueryGroupComplete(ECError error, List<ECGroup> groups);
    }

    public interface OnGetGroupDetailListener {
        void onGetGroupDetailComplete(ECError error, ECGroup group);
    }

    public interface OnSetGroupMessageOptionListener {
        void onSetGroupMessageOptionComplete(ECError error, String groupId);
    }

    private static final Map<String, ECGroup> GROUPS = new LinkedHashMap<>();
    private static final Map<String, List<String>> MEMBERS = new LinkedHashMap<>();
    private static int sNext = 1;

    ECGroupManager() {
    }

    static void clear() {
        GROUPS.clear();
        MEMBERS.clear();
    }

    static List<String> members(String groupId) {
        List<String> list = MEMBERS.get(groupId);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public void createGroup(final ECGroup group, final OnCreateGroupListener listener) {
        group.setGroupId("g" + (8000000 + sNext++));
        if (group.getOwner() == null) {
            group.setOwner(ECDevice.getLoginUserId());
        }
        group.setDateCreated(System.currentTimeMillis());
        List<String> members = new ArrayList<>();
        if (group.getOwner() != null) {
            members.add(group.getOwner());
        }
        group.setCount(members.size());
        GROUPS.put(group.getGroupId(), group);
        MEMBERS.put(group.getGroupId(), members);
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCreateGroupComplete(new ECError(200, ""), group);
                }
            }
        });
    }

    public void joinGroup(final String groupId, String declare, final OnJoinGroupListener listener) {
        final ECError error;
        List<String> members = MEMBERS.get(groupId);
        if (members == null) {
            error = new ECError(590010, "group not found");
        } else if (members.contains(ECDevice.getLoginUserId())) {
            error = new ECError(590017, "already a member");
        } else {
            error = new ECError(200, "");
        }
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onJoinGroupComplete(error, groupId);
                }
            }
        });
    }

    public void inviteJoinGroup(String groupId, String reason, String[] members, InvitationMode mode, OnInviteJoinGroupListener listener) {
        inviteJoinGroup(groupId, reason, members, mode.ordinal(), listener);
    }

    public void inviteJoinGroup(final String groupId, String reason, final String[] members, int confirm, final OnInviteJoinGroupListener listener) {
        List<String> list = MEMBERS.get(groupId);
        final ECError error;
        if (list == null) {
            error = new ECError(590010, "group not found");
        } else {
            for (String m : members) {
                if (!list.contains(m)) {
                    list.add(m);
                }
            }
            GROUPS.get(groupId).setCount(list.size());
            error = new ECError(200, "");
        }
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInviteJoinGroupComplete(error, groupId, members);
                }
            }
        });
    }

    /** The groups the logged-in account is a member of. */
    public void queryOwnGroups(final OnQueryOwnGroupsListener listener) {
        final List<ECGroup> own = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : MEMBERS.entrySet()) {
            if (e.getValue().contains(ECDevice.getLoginUserId())) {
                own.add(GROUPS.get(e.getKey()));
            }
        }
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQueryGroupComplete(new ECError(200, ""), own);
                }
            }
        });
    }

    public void getGroupDetail(final String groupId, final OnGetGroupDetailListener listener) {
        final ECGroup group = GROUPS.get(groupId);
        final ECError error = group == null ? new ECError(590010, "group not found") : new ECError(200, "");
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGroupDetailComplete(error, group);
                }
            }
        });
    }

    /** Accepted for any group: how the member is told of its messages is kept on the phone. */
    public void setGroupMessageOption(final ECGroupOption option, final OnSetGroupMessageOptionListener listener) {
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSetGroupMessageOptionComplete(new ECError(200, ""), option.getGroupId());
                }
            }
        });
    }

    public void queryGroupMembers(String groupId, OnQueryGroupMembersListener listener) {
        queryGroupMembers(groupId, null, Integer.MAX_VALUE, listener);
    }

    /** Members after the one named by borderVoip (from the first when null), at most pageSize. */
    public void queryGroupMembers(String groupId, String borderVoip, int pageSize, final OnQueryGroupMembersListener listener) {
        List<String> list = MEMBERS.get(groupId);
        final ECError error = list == null ? new ECError(590010, "group not found") : new ECError(200, "");
        final List<ECGroupMember> result = new ArrayList<>();
        if (list != null) {
            int start = borderVoip == null ? 0 : list.indexOf(borderVoip) + 1;
            for (int i = start; i < list.size() && result.size() < pageSize; i++) {
                result.add(ECDevice.member(groupId, list.get(i)));
            }
        }
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQueryGroupMembersComplete(error, result);
                }
            }
        });
    }

    public void deleteGroupMember(final String groupId, final String member, final OnDeleteGroupMembersListener listener) {
        List<String> list = MEMBERS.get(groupId);
        final ECError error;
        if (list == null || !list.remove(member)) {
            error = new ECError(590010, "no such member");
        } else {
            GROUPS.get(groupId).setCount(list.size());
            error = new ECError(200, "");
        }
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDeleteGroupMembersComplete(error, groupId, member);
                }
            }
        });
    }

    public void queryMemberCard(String member, String groupId, final OnQueryMemberCardListener listener) {
        List<String> list = MEMBERS.get(groupId);
        final boolean in = list != null && list.contains(member);
        final ECError error = in ? new ECError(200, "") : new ECError(590010, "no such member");
        final ECGroupMember card = in ? ECDevice.member(groupId, member) : null;
        ECDevice.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onQueryMemberCardComplete(error, card);
                }
            }
        });
    }
}
