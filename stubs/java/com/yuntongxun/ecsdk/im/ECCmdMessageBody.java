package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

/**
 * Stand-in for the IM cloud SDK (no network): a command (pass-through) message's content.
 */
public class ECCmdMessageBody extends ECMessageBody {
    private String message;
    private boolean isHint;
    private boolean isSave;
    private boolean isOfflinePush;

    public ECCmdMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /** Shown to the receiver as a hint line. */
    public boolean isHint() { return isHint; }
    public void setIsHint(boolean isHint) { this.isHint = isHint; }
    /** Kept in the receiver's history. */
    public boolean isSave() { return isSave; }
    public void setIsSave(boolean isSave) { this.isSave = isSave; }
    /** Pushed to the receiver while offline. */
    public boolean isOfflinePush() { return isOfflinePush; }
    public void setIsOfflinePush(boolean isOfflinePush) { this.isOfflinePush = isOfflinePush; }
}
