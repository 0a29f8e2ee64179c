/*
 * Base of the group notices: each subclass fixes its kind through the protected constructor, and
 * parcelling hands the whole object to SerialParcel's write and read, with one CREATOR declared
 * here.
 */
package com.yuntongxun.ecsdk.im.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.SerialParcel;


/**
 * Stand-in for the IM cloud SDK (no network): a system notice about a group; each kind is a subclass.
 */
public abstract class ECGroupNoticeMessage implements Parcelable {

    public enum ECGroupMessageType {NONE, PROPOSE, INVITE, REMOVE_MEMBER, QUIT, DISMISS, JOIN, REPLY_JOIN, REPLY_INVITE, MODIFY_GROUP}

    private ECGroupMessageType type;
    private String groupId;
    private String groupName;
    private String msgId;
    private String sender;
    private long dateCreated;

    protected ECGroupNoticeMessage(ECGroupMessageType type) {
        this.type = type;
    }

    public ECGroupMessageType getType() { return type; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public long getDateCreated() { return dateCreated; }
    public void setDateCreated(long dateCreated) { this.dateCreated = dateCreated; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SerialParcel.write(dest, this);
    }

    public static final Creator<ECGroupNoticeMessage> CREATOR = new Creator<ECGroupNoticeMessage>() {
        @Override
        public ECGroupNoticeMessage createFromParcel(Parcel source) {
            return SerialParcel.read(source);
        }

        @Override
        public ECGroupNoticeMessage[] newArray(int size) {
            return new ECGroupNoticeMessage[size];
        }
    };
}
