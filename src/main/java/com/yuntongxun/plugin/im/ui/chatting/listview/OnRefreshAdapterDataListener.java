package com.yuntongxun.plugin.im.ui.chatting.listview;

/**
 * Called when the list was pulled down far enough to load older rows.
 */
public interface OnRefreshAdapterDataListener {
    void refreshData();
}
