package com.yuntongxun.ecsdk.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.SerialParcel;


/**
 * Stand-in for the IM cloud SDK (no network): a notice about an earlier message (deleted, read, revoked).
 */
public class ECMessageNotify implements Parcelable {

    public enum NotifyType {DELETE, READ, REVOKE}

    private NotifyType notifyType;
    private String msgId;
    private String sender;

    ECMessageNotify() {
    }

    public ECMessageNotify(NotifyType notifyType, String msgId, String sender) {
        this.notifyType = notifyType;
        this.msgId = msgId;
        this.sender = sender;
    }

    public NotifyType getNotifyType() { return notifyType; }
    public String getMsgId() { return msgId; }
    public String getSender() { return sender; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SerialParcel.write(dest, this);
    }

    public static final Creator<ECMessageNotify> CREATOR = new Creator<ECMessageNotify>() {
        @Override
        public ECMessageNotify createFromParcel(Parcel source) {
            return SerialParcel.read(source);
        }

        @Override
        public ECMessageNotify[] newArray(int size) {
            return new ECMessageNotify[size];
        }
    };
}
