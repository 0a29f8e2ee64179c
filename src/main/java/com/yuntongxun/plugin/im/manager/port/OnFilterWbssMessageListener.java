package com.yuntongxun.plugin.im.manager.port;

/**
 * A listener the app may give the chat for whiteboard messages; the chat keeps it and calls
 * nothing on it.
 */
public interface OnFilterWbssMessageListener {
}
