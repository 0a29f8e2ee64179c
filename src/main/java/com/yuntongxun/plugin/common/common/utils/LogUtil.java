/*
 * Thin wrappers over android.util.Log. The one-argument forms log under TAG, and each message goes
 * through String.valueOf, so a null message is logged as the text "null" instead of being passed
 * on as null.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.util.Log;

/**
 * The chat plugin's log: every line goes to android.util.Log under the plugin's tag.
 */
public class LogUtil {

    public static final String TAG = "RongXin";

    /**
     * Gives a tag for one class, such as "RongXin.LogUtil" for this class.
     */
    public static String getLogUtilsTag(Class<?> clazz) {
        return TAG + "." + clazz.getSimpleName();
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
