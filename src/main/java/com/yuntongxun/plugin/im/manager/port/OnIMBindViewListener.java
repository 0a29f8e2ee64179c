package com.yuntongxun.plugin.im.manager.port;

import android.content.Context;

/**
 * The app gives the chat the names and avatars of its users, and hears avatar clicks.
 */
public interface OnIMBindViewListener {
    String onBindNickName(Context context, String userId);

    String onBindAvatarByUrl(Context context, String userId);

    void OnAvatarClickListener(Context context, String userId);
}
