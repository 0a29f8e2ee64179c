package com.yuntongxun.plugin.im.ui.group.model;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupOption;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the local groups in step with the IM cloud: the user's groups, one group's details and
 * how its messages notify. The screens that registered hear when it is done (on the main thread).
 */
public class GroupService {

    public interface Callback {
        void onSyncGroup();

        void onSyncGroupInfo(String groupId);

        void onGroupDel(String groupId);

        void onError(ECError error);
    }

    public interface GroupOptionCallback {
        void onComplete(String groupId);

        void onError(ECError error);
    }

    private static final List<Callback> sListeners = new ArrayList<>();

    public static void addListener(Callback callback) {
        if (callback != null && !sListeners.contains(callback)) {
            sListeners.add(callback);
        }
    }

    public static void removeListener(Callback callback) {
        sListeners.remove(callback);
    }

    /** Whether the group is kept here with its name. */
    public static boolean isGroupInfoExist(String groupId) {
        ECGroup group = DBECGroupTools.getInstance().getECGroup(groupId);
        return group != null && group.getName() != null;
    }

    /** Fetches the user's groups and keeps them; nothing is done before the SDK runs. */
    public static void syncGroup() {
        ECGroupManager manager = ECDevice.getECGroupManager();
        if (manager == null) {
            return;
        }
        manager.queryOwnGroups(new ECGroupManager.OnQueryOwnGroupsListener() {
            @Override
            public void onQueryGroupComplete(ECError error, List<ECGroup> groups) {
                if (error.errorCode != 200) {
                    for (Callback callback : new ArrayList<>(sListeners)) {
                        callback.onError(error);
                    }
                    return;
                }
                for (ECGroup group : groups) {
                    keep(group);
                }
                for (Callback callback : new ArrayList<>(sListeners)) {
                    callback.onSyncGroup();
                }
            }
        });
    }

    public static void syncGroupInfo(String groupId) {
        syncGroupInfo(groupId, false);
    }

    /**
     * Fetches one group's details and keeps them. A group the cloud no longer has is told as
     * deleted; notify also tells the lists of groups.
     */
    public static void syncGroupInfo(final String groupId, final boolean notify) {
        ECGroupManager manager = ECDevice.getECGroupManager();
        if (manager == null || groupId == null) {
            return;
        }
        manager.getGroupDetail(groupId, new ECGroupManager.OnGetGroupDetailListener() {
            @Override
            public void onGetGroupDetailComplete(ECError error, ECGroup group) {
                if (error.errorCode == 200 && group != null) {
                    keep(group);
                    if (notify) {
                        DBECGroupTools.getInstance().notifyChanged(groupId);
                    }
                    for (Callback callback : new ArrayList<>(sListeners)) {
                        callback.onSyncGroupInfo(groupId);
                    }
                } else if (error.errorCode == 590010) {
                    for (Callback callback : new ArrayList<>(sListeners)) {
                        callback.onGroupDel(groupId);
                    }
                } else {
                    for (Callback callback : new ArrayList<>(sListeners)) {
                        callback.onError(error);
                    }
                }
            }
        });
    }

    /** Sets whether the group's messages notify, and keeps the choice with the group. */
    public static void setGroupMessageOption(final ECGroupOption option, final GroupOptionCallback callback) {
        ECGroupManager manager = ECDevice.getECGroupManager();
        if (manager == null) {
            if (callback != null) {
                callback.onError(new ECError(170000, "SDK not initialised"));
            }
            return;
        }
        manager.setGroupMessageOption(option, new ECGroupManager.OnSetGroupMessageOptionListener() {
            @Override
            public void onSetGroupMessageOptionComplete(ECError error, String groupId) {
                if (error.errorCode != 200) {
                    if (callback != null) {
                        callback.onError(error);
                    }
                    return;
                }
                ECGroup group = DBECGroupTools.getInstance().getECGroup(groupId);
                if (group != null) {
                    group.setIsNotice(option.getRule() == ECGroupOption.Rule.NORMAL);
                    DBECGroupTools.getInstance().insert(group, true);
                }
                if (callback != null) {
                    callback.onComplete(groupId);
                }
            }
        });
    }

    /** Keeps the cloud's group, with the user's own notice choice when it was known. */
    private static void keep(ECGroup group) {
        ECGroup stored = DBECGroupTools.getInstance().getECGroup(group.getGroupId());
        if (stored != null) {
            group.setIsNotice(stored.isNotice());
        }
        group.setIsJoin(true);
        DBECGroupTools.getInstance().insert(group, false);
    }
}
