/*
 * Hooks that let a caller customise binding. One takes a chat message and its row and returns the
 * row to use. The other takes a conversation and its holder and returns the list item view.
 */
package com.solrenor.imlib.chatting.interfaces;

import android.content.Context;
import android.view.View;

import com.solrenor.imlib.chatting.chatRow.IMBaseChattingRow;
import com.solrenor.imlib.conversation.IMConversationAdapter;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;

public interface OnIMBindViewHolderListener {

    IMBaseChattingRow onBindView(ECMessage message, IMBaseChattingRow chatRow);

    View onBindView(Context context, View convertView, RXConversation conversation, IMConversationAdapter.BaseConversationViewHolder holder);
}
