package com.yuntongxun.plugin.im.manager.port;

import android.content.Context;

/**
 * Progress of creating a group chat with the chosen members: started, failed with an SDK error
 * code, or made (its id).
 */
public interface OnCreateGroupStateListener {
    void onStart();

    void onFailed(int errorCode);

    void onSuccess(Context context, String groupId);
}
