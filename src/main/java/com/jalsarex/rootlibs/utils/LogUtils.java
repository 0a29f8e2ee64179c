/*
 * Logs under one tag, but only while ApplicationConfig.DEVELOP_DEBUG_MODE is on.
 */
package com.jalsarex.rootlibs.utils;

import android.util.Log;

import com.jalsarex.rootlibs.config.ApplicationConfig;

/**
 * 日志，只在调试模式输出
 */
public class LogUtils {

    private static final String TAG = "rootlibs";

    public static void d(String msg) {
        // The flag is read on every call, so changing it at runtime takes effect at once.
        if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
            // String.valueOf makes a null message log as "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable tr) {
        if (ApplicationConfig.DEVELOP_DEBUG_MODE) {
            Log.e(TAG, String.valueOf(msg), tr);
        }
    }
}
