package com.yuntongxun.plugin.im.ui.chatting.listview;

/**
 * Whether the list shows its last row (then the pull-down view lets the list follow new rows).
 */
public interface OnListViewBottomListener {
    boolean getIsListViewToBottom();
}
