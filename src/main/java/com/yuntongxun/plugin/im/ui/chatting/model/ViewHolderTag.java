package com.yuntongxun.plugin.im.ui.chatting.model;

import com.yuntongxun.ecsdk.ECMessage;

/**
 * What a message row's view carries for the shared click listeners: the message, the kind of
 * click (0 meeting, 1 coupon, 2 voice, 3 picture, 4 file, 5 ticket, 6 place, 7 red packet,
 * 9 gift, 10 video...), the row's position, and for voice rows the voice's kind and side.
 */
public class ViewHolderTag {

    public ECMessage detail;
    public int type;
    public int position;
    public int voiceType;
    public boolean voiceFrom;
    /** Whether the long-click menu offers copying. */
    public boolean mCopy;

    public static ViewHolderTag createTag(ECMessage message, int type, int position) {
        ViewHolderTag tag = new ViewHolderTag();
        tag.detail = message;
        tag.type = type;
        tag.position = position;
        tag.mCopy = message != null && message.getType() == ECMessage.Type.TXT;
        return tag;
    }

    public static ViewHolderTag createTag(ECMessage message, int type, int position, int voiceType, boolean voiceFrom) {
        ViewHolderTag tag = createTag(message, type, position);
        tag.voiceType = voiceType;
        tag.voiceFrom = voiceFrom;
        return tag;
    }
}
