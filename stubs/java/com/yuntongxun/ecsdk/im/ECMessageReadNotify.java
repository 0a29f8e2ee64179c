package com.yuntongxun.ecsdk.im;

/**
 * Stand-in for the IM cloud SDK (no network): the peer (sender of this notice) has read a message.
 */
public class ECMessageReadNotify extends ECMessageNotify {
    ECMessageReadNotify() {
    }

    public ECMessageReadNotify(String msgId, String sender) {
        super(NotifyType.READ, msgId, sender);
    }
}
