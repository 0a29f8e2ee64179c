/*
 * A chat row type implements this to inflate or reuse its view, fill a holder from a message at a
 * list position, and report its view type.
 */
package com.solrenor.imlib.chatting.interfaces;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.ui.MessagePageAble;

public interface IMIChattingRow {
    public abstract void buildChattingBaseData(MessagePageAble MessagePageAble, IMBaseHolder holder, ECMessage mECMessage, int position);

    public View buildChatView(LayoutInflater inflater, View convertView);

    public abstract int getChatViewType();
}
