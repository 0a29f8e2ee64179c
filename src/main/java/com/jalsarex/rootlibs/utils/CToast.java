/*
 * Static toast helper that keeps the last Toast so each new message cancels the previous one
 * instead of queueing behind it.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司：同一时刻只显示一个，新的替换旧的
 */
public class CToast {

    private static Toast toast;

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence message, int duration) {
        // A null context or message shows nothing and leaves the current toast alone.
        if (context == null || message == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Uses the application context so the static field never holds a screen.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
    }
}
