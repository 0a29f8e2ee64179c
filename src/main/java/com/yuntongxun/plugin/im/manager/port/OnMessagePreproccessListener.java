package com.yuntongxun.plugin.im.manager.port;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * The app may take a message received before the chat keeps it: true means it was taken.
 */
public interface OnMessagePreproccessListener {
    boolean dispatchMessage(ECMessage message);
}
