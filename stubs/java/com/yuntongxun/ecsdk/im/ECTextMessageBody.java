/*
 * Holds text; isAt turns true only when setAtMembers gets a non-empty array.
 */
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

/**
 * Stand-in for the IM cloud SDK (no network): a text message's content.
 */
public class ECTextMessageBody extends ECMessageBody {
    private String message;
    private boolean isAt;
    private String[] atMembers;

    public ECTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isAt() { return isAt; }
    public void setAtMembers(String[] atMembers) {
        this.atMembers = atMembers;
        this.isAt = atMembers != null && atMembers.length > 0;
    }
    public String[] getAtMembers() { return atMembers; }

    @Override
    public String toString() {
        return message;
    }
}
