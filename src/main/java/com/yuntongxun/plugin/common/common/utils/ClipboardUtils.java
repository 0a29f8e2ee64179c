/*
 * Copies text to the system clipboard as plain text under the given label, and does nothing when
 * the clipboard service is unavailable.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the clipboard under a label.
 */
public class ClipboardUtils {

    public static void copyFromEdit(Context context, String label, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
