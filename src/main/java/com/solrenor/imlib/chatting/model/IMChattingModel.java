/*
 * Builds outgoing messages and sends them through the IMLibChattingHelper singleton. Text sends
 * create a TXT message, or a STATE message for typing, addressed to the session and carrying any
 * @-members. File sends take an already built message and choose a first send or a resend. With
 * the burn flag set, both paths add burn user data before sending.
 */
package com.solrenor.imlib.chatting.model;

import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECUserStateMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.presentercore.model.IChattingModel;

public class IMChattingModel implements IChattingModel{

    @Override
    public void handleSendTextMessage(final boolean userTyping,
                                      final CharSequence text, final String sessionId, boolean burn4, String[] atMembers) {

        // A null text sends nothing.
        if (text == null) return;

        final ECMessage mECMessage = ECMessage.createECMessage(userTyping ? ECMessage.Type.STATE : ECMessage.Type.TXT);
        mECMessage.setTo(sessionId);
        mECMessage.setSessionId(sessionId);

        ECTextMessageBody mECTextMessageBody;
        if(userTyping) {
            // A typing-state message is not sent when the session id equals the current user's own
            // id.
            if(AppMgr.getUserId().equals(sessionId)) return;
            mECTextMessageBody = new ECUserStateMessageBody(text.toString());
        }else {
            mECTextMessageBody = new ECTextMessageBody(text.toString());
        }
        mECTextMessageBody.setAtMembers(atMembers);
        mECMessage.setBody((ECMessageBody) mECTextMessageBody);

        // Any exception from the burn setup or the send is printed and swallowed, so the caller
        // gets no failure signal.
        try {
            if (burn4) {
                IMLibChattingHelper.setUserData4Burn(mECMessage, sessionId);
            }
            // The second argument is the inverse of userTyping, so it is false only for state
            // messages.
            IMLibChattingHelper.getInstance().sendECMessage(mECMessage, !userTyping);
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    @Override
    public void sendFileMsg(ECMessage ecMessage, String sessionId, boolean burn, boolean reSend) {
        // Burn user data must be attached before either send call below.
        if(burn) {
            IMLibChattingHelper.setUserData4Burn(ecMessage, sessionId);
        }

        if (reSend) {
            IMLibChattingHelper.getInstance().reSendECMessage(ecMessage);
        } else {
            IMLibChattingHelper.getInstance().sendECMessage(ecMessage);
        }
    }
}
