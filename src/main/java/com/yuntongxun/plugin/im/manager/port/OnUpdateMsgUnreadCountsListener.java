package com.yuntongxun.plugin.im.manager.port;

/**
 * The screen holding the conversation list hears that the unread counts changed.
 */
public interface OnUpdateMsgUnreadCountsListener {
    void OnUpdateMsgUnreadCounts();
}
