package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Stand-in for the IM cloud SDK (no network): one chat message, as the chat code reads and writes
 * it. The plugin keeps these rows in its own database (ECMessageDao), so the row id is here too.
 */
public class ECMessage implements Parcelable, Cloneable {

    public enum Type {NONE, TXT, VOICE, VIDEO, IMAGE, LOCATION, FILE, CALL, STATE, CMD, RICH_TEXT}

    public enum Direction {SEND, RECEIVE, DRAFT}

    public enum MessageStatus {SENDING, SUCCESS, FAILED, RECEIVE, READ}

    private Long id;
    private String msgId;
    private String sessionId;
    private String form;
    private String to;
    private String nickName;
    private Type type = Type.NONE;
    private Direction direction = Direction.SEND;
    private MessageStatus msgStatus = MessageStatus.SENDING;
    private long msgTime;
    private String userData;
    private ECMessageBody body;
    private boolean isRead;
    private boolean anonymity;
    private ECDeviceType deviceType = ECDeviceType.ANDROID_PHONE;

    public ECMessage() {
    }

    public static ECMessage createECMessage(Type type) {
        ECMessage message = new ECMessage();
        message.type = type;
        return message;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public void setId(long id) { this.id = id; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getForm() { return form; }
    public void setFrom(String form) { this.form = form; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public Direction getDirection() { return direction; }
    public void setDirection(Direction direction) { this.direction = direction; }
    public MessageStatus getMsgStatus() { return msgStatus; }
    public void setMsgStatus(MessageStatus msgStatus) { this.msgStatus = msgStatus; }
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }
    public String getUserData() { return userData; }
    public void setUserData(String userData) { this.userData = userData; }
    public ECMessageBody getBody() { return body; }
    public void setBody(ECMessageBody body) { this.body = body; }
    public boolean isRead() { return isRead; }
    public void setIsRead(boolean isRead) { this.isRead = isRead; }
    public boolean isAnonymity() { return anonymity; }
    public void setAnonymity(boolean anonymity) { this.anonymity = anonymity; }
    public ECDeviceType getDeviceType() { return deviceType; }
    public void setDeviceType(ECDeviceType deviceType) { this.deviceType = deviceType; }

    @Override
    public ECMessage clone() {
        try {
            ECMessage copy = (ECMessage) super.clone();
            if (body != null) {
                copy.body = body.clone();
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "ECMessage{msgId=" + msgId + ", sessionId=" + sessionId + ", type=" + type
                + ", direction=" + direction + ", status=" + msgStatus + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SerialParcel.write(dest, this);
    }

    public static final Creator<ECMessage> CREATOR = new Creator<ECMessage>() {
        @Override
        public ECMessage createFromParcel(Parcel source) {
            return SerialParcel.read(source);
        }

        @Override
        public ECMessage[] newArray(int size) {
            return new ECMessage[size];
        }
    };
}
