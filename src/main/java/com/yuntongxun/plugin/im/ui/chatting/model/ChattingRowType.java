package com.yuntongxun.plugin.im.ui.chatting.model;

/**
 * The kinds of chat rows. Each is named by "C" + the message's row type + T (sent) or R
 * (received), and its id is the key of the row that draws it (IMChattingsRowUtils); a view type
 * is an ordinal.
 */
public enum ChattingRowType {
    IMAGE_ROW_RECEIVED("C200R", 1),
    IMAGE_ROW_TRANSMIT("C200T", 2),
    RED_PACKET_ROW_RECEIVED("C1024R", 3),
    RED_PACKET_ROW_TRANSMIT("C1024T", 4),
    VOICE_ROW_RECEIVED("C60R", 5),
    VOICE_ROW_TRANSMIT("C60T", 6),
    DESCRIPTION_ROW_RECEIVED("C2000R", 7),
    DESCRIPTION_ROW_TRANSMIT("C2000T", 8),
    SYSTEM_ROW_RECEIVED("C14R", 9),
    SYSTEM_ROW_TRANSMIT("C14T", 9),
    TICKET_ROW_RECEIVED("C2200R", 10),
    TICKET_ROW_TRANSMIT("C2200T", 11),
    SIGHT_ROW_TRANSMIT("C2201T", 12),
    SIGHT_ROW_RECEIVED("C2201R", 13),
    RICH_IMAGE_ROW_RECEIVED("C210R", 14),
    RICH_IMAGE_ROW_TRANSMIT("C210T", 15),
    RICH_TEXT_ROW_RECEIVED("C2202R", 14),
    RICH_TEXT_ROW_TRANSMIT("C2202T", 15),
    GIFT_ROW_RECEIVED("C2400R", 16),
    GIFT_ROW_TRANSMIT("C2400T", 17),
    FILE_ROW_RECEIVED("C1R", 18),
    FILE_ROW_TRANSMIT("C1T", 19),
    LOCATION_ROW_RECEIVED("C2300R", 20),
    VOIP_CALL_ROW_TRANSMIT("C2500T", 21);

    private final String mValue;
    private final int mId;

    ChattingRowType(String value, int id) {
        mValue = value;
        mId = id;
    }

    public int getId() {
        return mId;
    }

    /** The kind named so, or null. */
    public static ChattingRowType fromValue(String value) {
        for (ChattingRowType type : values()) {
            if (type.mValue.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
