package com.yuntongxun.plugin.im.manager.port;

import android.content.Context;
import android.content.Intent;

/**
 * The app hears a click on a new-message notice.
 */
public interface OnNotificationClickListener {
    void onNotificationClick(Context context, String sender, Intent intent);
}
