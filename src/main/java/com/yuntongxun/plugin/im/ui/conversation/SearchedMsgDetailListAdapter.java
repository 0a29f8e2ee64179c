package com.yuntongxun.plugin.im.ui.conversation;

/**
 * SKEL
 */
public class SearchedMsgDetailListAdapter {
}
