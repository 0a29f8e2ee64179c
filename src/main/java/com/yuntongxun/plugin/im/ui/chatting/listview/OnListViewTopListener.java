package com.yuntongxun.plugin.im.ui.chatting.listview;

/**
 * Whether the list shows its first row (then pulling down loads older rows).
 */
public interface OnListViewTopListener {
    boolean getIsListViewToTop();
}
