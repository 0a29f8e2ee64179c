package com.yuntongxun.ecsdk.im;

/**
 * Stand-in for the IM cloud SDK (no network): a typing/recording state sent to the peer.
 */
public class ECUserStateMessageBody extends ECTextMessageBody {

    public ECUserStateMessageBody(String message) {
        super(message);
    }
}
