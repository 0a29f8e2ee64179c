/*
 * Maps chat messages to numeric row types and to row renderers for the chat list. A static table
 * holds one renderer per row id from 1 to 17. getBaseChattingRow turns a numeric type and a
 * direction into a ChattingRowType key and returns the renderer registered under that key's id.
 * The getChattingMessageType overloads derive a row type from the SDK message type, markers in
 * userData and the parsed text of command bodies. getMessageExType overrides that number for
 * several custom message kinds, and getMessageRowType maps a message's type and direction straight
 * to a ChattingRowType id.
 */
package com.solrenor.imlib.chatting.view;

import android.text.TextUtils;

import com.solrenor.imlib.chatting.chatRow.IMBaseChattingRow;
import com.solrenor.imlib.chatting.chatRow.IMChattingSystemRow;
import com.solrenor.imlib.chatting.chatRow.IMDescriptionRxRow;
import com.solrenor.imlib.chatting.chatRow.IMDescriptionTxRow;
import com.solrenor.imlib.chatting.chatRow.IMGiftRxRow;
import com.solrenor.imlib.chatting.chatRow.IMGiftTxRow;
import com.solrenor.imlib.chatting.chatRow.IMImageRxRow;
import com.solrenor.imlib.chatting.chatRow.IMImageTxRow;
import com.solrenor.imlib.chatting.chatRow.IMRedPacketRxRow;
import com.solrenor.imlib.chatting.chatRow.IMRedPacketTxRow;
import com.solrenor.imlib.chatting.chatRow.IMRichImageRxRow;
import com.solrenor.imlib.chatting.chatRow.IMRichImageTxRow;
import com.solrenor.imlib.chatting.chatRow.IMSightVideoRxRow;
import com.solrenor.imlib.chatting.chatRow.IMSightVideoTxRow;
import com.solrenor.imlib.chatting.chatRow.IMTicketRxRow;
import com.solrenor.imlib.chatting.chatRow.IMTicketTxRow;
import com.solrenor.imlib.chatting.chatRow.IMVoiceRxRow;
import com.solrenor.imlib.chatting.chatRow.IMVoiceTxRow;
import com.solrenor.imlib.chatting.interfaces.IMIChattingRow;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 聊天列表的rows 工具类
 */
public class IMChattingsRowUtils {
    //存储row
    private static HashMap<Integer, IMIChattingRow> mRowItems = new HashMap<>();

    static {
        // Each renderer is registered under the same id it is built with. getBaseChattingRow finds
        // a renderer only when ChattingRowType reports one of these ids, 1 to 17.
        mRowItems.put(1, new IMImageRxRow(1));
        mRowItems.put(2, new IMImageTxRow(2));
        mRowItems.put(3, new IMRedPacketRxRow(3));
        mRowItems.put(4, new IMRedPacketTxRow(4));
        mRowItems.put(5, new IMVoiceRxRow(5));
        mRowItems.put(6, new IMVoiceTxRow(6));
        mRowItems.put(7, new IMDescriptionRxRow(7));
        mRowItems.put(8, new IMDescriptionTxRow(8));
        mRowItems.put(9, new IMChattingSystemRow(9));
        mRowItems.put(10, new IMTicketRxRow(10));
        mRowItems.put(11, new IMTicketTxRow(11));
        mRowItems.put(12, new IMSightVideoTxRow(12));
        mRowItems.put(13, new IMSightVideoRxRow(13));
        mRowItems.put(14, new IMRichImageRxRow(14));
        mRowItems.put(15, new IMRichImageTxRow(15));
        mRowItems.put(16, new IMGiftRxRow(16));
        mRowItems.put(17, new IMGiftTxRow(17));
    }

    public static IMBaseChattingRow getBaseChattingRow(int type, boolean isTransmit) {
        // The lookup key is "C", then the type, then "T" for transmit or "R" for receive. For
        // example, type 2000 when transmitting builds "C2000T".
        StringBuilder builder = new StringBuilder("C");
        builder.append(type);
        if (isTransmit) {
            builder.append("T");
        } else {
            builder.append("R");
        }
        LogUtil.d("ChattingListAdapter", "builder.toString() = " + builder.toString());
        ChattingRowType chattingRowType = ChattingRowType.fromValue(builder.toString());
        LogUtil.d("ChattingListAdapter", "fromValue = " + chattingRowType);
        // An unknown key returns null here. A known ChattingRowType whose id is not among 1 to 17
        // also returns null, from the map lookup.
        if (chattingRowType == null) {
            return null;
        }
        return (IMBaseChattingRow) mRowItems.get(chattingRowType.getId());
    }

    /**
     * 获取消息的扩展类型
     */

    public static int getChattingMessageType(ECMessage.Type ecMessageType, ECMessageBody body) {
        // With no userData, the GroupNotice and SmileyEmoji checks cannot match, so only the SDK
        // type and the command body decide the result.
        return getChattingMessageType(ecMessageType, null, body);
    }

    /**
     * Overrides type for five custom kinds; for example, RICH_IMAGE becomes 210 and WBSS_SHOWMSG
     * becomes 2400. Any other kind, including null, returns type unchanged, and ecMessageType is
     * not read.
     */
    public static int getMessageExType(int type, ECMessage.Type ecMessageType, IMUserData.messagType messageType) {
        //红包类的消息将重新指定type
        if (messageType == IMUserData.messagType.ReadPacketInfoMsg) {
            type = 7000;
        } else if (messageType == IMUserData.messagType.ReadPacketStateMsg) {
            type = 8000;
        } else if (messageType == IMUserData.messagType.GroupVoteMsg) {
            type = 9000;
        } else if (messageType == IMUserData.messagType.RICH_IMAGE) {
            type = 210;
        } else if (messageType == IMUserData.messagType.WBSS_SHOWMSG) {
            type = 2400;
        }
        return type;
    }

    public static int getChattingMessageType(ECMessage.Type ecMessageType, String userData, ECMessageBody body) {

        int rowType;
        if (!TextUtils.isEmpty(userData)) {
            // Non-empty userData is loaded into the shared IMUserData singleton, replacing what it
            // held, though the result is not used here.
            IMUserData.getInstance().setIMUserData(userData);
        }

        // Stays an empty map unless a CMD message has a non-empty command body. In that case it
        // holds the body's parsed fields, which the checks below read by the "type" key.
        Map txtData = new LinkedHashMap();
        if (ecMessageType == ECMessage.Type.CMD) {
            if (body instanceof ECCmdMessageBody) {
                String message = ((ECCmdMessageBody) body).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    txtData = IMUserData.getInstance().setIMUserData(message);
                }
            }
        }

        // The checks run in priority order. A GroupNotice marker wins over everything, command
        // "type" values come next, and a sticker marker beats the plain SDK type. For example, a
        // CMD body parsed to type "101" returns 2200, and type "103" returns 2400, the same as a
        // CALL message.
        if (!TextUtils.isEmpty(userData) && userData.contains("GroupNotice")) {
            rowType = 14;
        } else if (ecMessageType == ECMessage.Type.CMD && !TextUtils.isEmpty((String) txtData.get("type")) && txtData.get("type").equals("102")) {
            rowType = 1024;
        } else if (ecMessageType == ECMessage.Type.CMD && !TextUtils.isEmpty((String) txtData.get("type")) && txtData.get("type").equals("101")) {
            rowType = 2200;
        } else if (ecMessageType == ECMessage.Type.CMD && !TextUtils.isEmpty((String) txtData.get("type")) && txtData.get("type").equals("103")) {
            rowType = 2400;
        } else if (!TextUtils.isEmpty(userData) && userData.contains("SmileyEmoji=")) {
            //表情消息
            rowType = 2203;
        } else {
            if (ecMessageType == ECMessage.Type.VOICE) {
                rowType = 60;
            } else if (ecMessageType == ECMessage.Type.IMAGE) {
                rowType = 200;
            } else if (ecMessageType == ECMessage.Type.TXT) {
                rowType = 2000;
            } else if (ecMessageType == ECMessage.Type.VIDEO) {
                rowType = 2201;
            } else if (ecMessageType == ECMessage.Type.CALL) {
                rowType = 2400;
            } else if (ecMessageType == ECMessage.Type.RICH_TEXT) {
                rowType = 2202;
            } else {
                // Any SDK type not listed here, including a CMD without a recognised "type", falls
                // back to 2000, as for text.
                rowType = 2000;
            }
        }

        return rowType;
    }

    /**
     * 获取消息的类型
     */
    public static Integer getMessageRowType(ECMessage msg) {

        ECMessage.Type type = msg.getType();
        ECMessage.Direction direction = msg.getDirection();

        ChattingRowType rowType;

        // Text, voice, file and image map to their received or transmit rows by direction,
        // and any other type returns -1.
        if (type == ECMessage.Type.TXT) {
            // Every direction other than RECEIVE selects the transmit row.
            rowType = direction == ECMessage.Direction.RECEIVE ? ChattingRowType.DESCRIPTION_ROW_RECEIVED
                    : ChattingRowType.DESCRIPTION_ROW_TRANSMIT;
        } else if (type == ECMessage.Type.VOICE) {
            rowType = direction == ECMessage.Direction.RECEIVE ? ChattingRowType.VOICE_ROW_RECEIVED
                    : ChattingRowType.VOICE_ROW_TRANSMIT;

        } else if (type == ECMessage.Type.FILE) {
            rowType = direction == ECMessage.Direction.RECEIVE ? ChattingRowType.FILE_ROW_RECEIVED
                    : ChattingRowType.FILE_ROW_TRANSMIT;
        } else if (type == ECMessage.Type.IMAGE) {
            rowType = direction == ECMessage.Direction.RECEIVE ? ChattingRowType.IMAGE_ROW_RECEIVED
                    : ChattingRowType.IMAGE_ROW_TRANSMIT;
        } else {
            return -1;
        }

        return rowType.getId();
    }

}
