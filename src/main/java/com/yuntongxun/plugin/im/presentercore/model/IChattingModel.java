package com.yuntongxun.plugin.im.presentercore.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * Sending a chat's messages: a text (or a typing state), a file kind of message.
 */
public interface IChattingModel {
    void handleSendTextMessage(boolean userTyping, CharSequence text, String sessionId, boolean burn, String[] atMembers);

    void sendFileMsg(ECMessage message, String sessionId, boolean burn, boolean reSend);
}
