package com.yuntongxun.plugin.im.manager.port;

import android.content.Context;

import com.yuntongxun.plugin.im.manager.bean.RETURN_TYPE;

/**
 * The app picks contacts for the chat (to forward a message, to add members) and answers through
 * the callback.
 */
public interface OnReturnIdsClickListener {
    void onReturnIdsClick(Context context, RETURN_TYPE type, OnReturnIdsCallback callback, String... resources);
}
