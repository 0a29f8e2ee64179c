/*
 * Shows toasts on the application context held by SDKCoreHelper. Each overload does nothing while
 * that context is null, and the text forms also skip a null message. The resource form looks up
 * the string and shows it through the short form.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.widget.Toast;

import com.yuntongxun.plugin.common.SDKCoreHelper;

/**
 * Short toasts through the application context that SDKCoreHelper holds (none before it is set).
 */
public class ToastUtil {

    public static void showMessage(CharSequence message) {
        if (SDKCoreHelper.getContext() != null && message != null) {
            Toast.makeText(SDKCoreHelper.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The duration goes to Toast unchanged, for example Toast.LENGTH_LONG.
     */
    public static void showMessage(CharSequence message, int duration) {
        if (SDKCoreHelper.getContext() != null && message != null) {
            Toast.makeText(SDKCoreHelper.getContext(), message, duration).show();
        }
    }

    public static void showMessage(int resId) {
        if (SDKCoreHelper.getContext() != null) {
            showMessage(SDKCoreHelper.getContext().getString(resId));
        }
    }
}
