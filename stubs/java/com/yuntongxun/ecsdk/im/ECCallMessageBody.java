package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

/**
 * Stand-in for the IM cloud SDK (no network): the record of a voice or video call.
 */
public class ECCallMessageBody extends ECMessageBody {

    public enum CallType {VOICE, VIDEO}

    private String callText;
    private CallType callType = CallType.VOICE;

    public ECCallMessageBody(String callText) {
        this.callText = callText;
    }

    public String getCallText() { return callText; }
    public void setCallText(String callText) { this.callText = callText; }
    public CallType getCallType() { return callType; }
    public void setCallType(CallType callType) { this.callType = callType; }
}
