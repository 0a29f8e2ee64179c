package com.yuntongxun.plugin.im.net;

import com.yuntongxun.plugin.im.net.model.GetClientHistroyMsgResponse;

import java.io.IOException;

import retrofit2.Callback;

/**
 * Requests to the IM cloud's REST service. The cloud here is the SDK stand-in, which keeps no
 * history and has no REST host: every request fails at once through the callback.
 */
public class IMRequestUtils {

    /** The history of the account's messages, a page of limit from version on, in order. */
    public static void clientHistroyMsg(String restHost, String appKey, String appToken, boolean isPullMsg,
                                        String version, int limit, String order,
                                        Callback<GetClientHistroyMsgResponse> callback) {
        callback.onFailure(null, new IOException("no IM history server (" + restHost + ")"));
    }
}
