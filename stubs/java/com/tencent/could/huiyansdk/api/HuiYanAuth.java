package com.tencent.could.huiyansdk.api;

import android.os.Handler;
import android.os.Looper;

import com.tencent.could.huiyansdk.entity.AuthConfig;

/**
 * Stand-in for Tencent's HuiYan face verification. The check needs Tencent's service and a
 * licence that it accepts; neither is here, so every check ends unverified: the listener's
 * onFail is called on the main thread, and nobody is ever verified.
 */
public class HuiYanAuth {

    /** The failure code: the licence is refused. */
    private static final int LICENCE_REFUSED = -1;

    private static CreateFaceIdToken tokenFunction;

    private HuiYanAuth() {
    }

    public static void setFaceIdTokenCreateFunction(CreateFaceIdToken function) {
        tokenFunction = function;
    }

    public static void startHuiYanAuth(AuthConfig config, final HuiYanAuthResultListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(LICENCE_REFUSED, "face verification is not available here",
                        "licence refused");
            }
        });
    }

    public static void release() {
        tokenFunction = null;
    }
}
