package com.yuntongxun.plugin.im.ui;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A page listing messages (the chat, the history): what its rows need from it.
 */
public interface MessagePageAble {
    Activity getCurrentActivity();

    BaseAdapter getBaseAdapter();

    View.OnClickListener getOnClickListener();

    View.OnLongClickListener getOnLongClickListener();

    boolean isPeerChat();

    ListView getListView();
}
