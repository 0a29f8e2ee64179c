package com.yuntongxun.plugin.common;

import android.content.Context;
import android.content.Intent;

/**
 * The chat plugin's view of the application: its package name and broadcasts sent through the
 * application context that SDKCoreHelper holds (nothing is sent before that context is set).
 */
public class RongXinApplicationContext {

    private static String sPackageName;

    public static void setPackageName(String packageName) {
        sPackageName = packageName;
    }

    public static String getPackageName() {
        if (sPackageName == null && SDKCoreHelper.getContext() != null) {
            sPackageName = SDKCoreHelper.getContext().getPackageName();
        }
        return sPackageName;
    }

    public static void sendBroadcast(Intent intent) {
        Context context = SDKCoreHelper.getContext();
        if (context != null && intent != null) {
            context.sendBroadcast(intent);
        }
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }
}
