package com.yuntongxun.plugin.im.common;

import android.app.Notification;
import android.content.Context;

/**
 * The unread count on the app's icon. Android has no common badge; the count rides on the
 * notification (number), which launchers that show badges read.
 */
public class BusinessNotification {

    public static void setAppBadgeCount(Context context, Notification notification, int count) {
        if (notification != null) {
            notification.number = count;
        }
    }
}
