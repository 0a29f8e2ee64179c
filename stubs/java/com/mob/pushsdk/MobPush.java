package com.mob.pushsdk;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the MobPush push service. There is no push cloud here: it keeps the settings the
 * app makes (started or stopped, alias, tags, receivers, badge), hands out no registration id,
 * and no push ever arrives, so the receivers are never called.
 */
public class MobPush {

    private static boolean stopped;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<MobPushReceiver> receivers = new ArrayList<>();
    private static boolean showBadge;
    private static int badgeCount;

    private MobPush() {
    }

    public static synchronized boolean isPushStopped() {
        return stopped;
    }

    public static synchronized void stopPush() {
        stopped = true;
    }

    public static synchronized void restartPush() {
        stopped = false;
    }

    public static synchronized void setAlias(String newAlias) {
        alias = newAlias;
    }

    public static synchronized void addTags(String[] newTags) {
        if (newTags != null) {
            for (String tag : newTags) {
                tags.add(tag);
            }
        }
    }

    public static synchronized void cleanTags() {
        tags.clear();
    }

    public static synchronized void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Without a push cloud there is no registration id: the callback gets null. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        if (callback != null) {
            callback.onCallback(null);
        }
    }

    public static synchronized void setShowBadge(boolean show) {
        showBadge = show;
    }

    public static synchronized void setBadgeCounts(int count) {
        badgeCount = count;
    }

    /** Reads a phone maker's push channel message out of an intent; no such channel is here. */
    public static void parseManufacturerMessage(Intent intent) {
    }
}
