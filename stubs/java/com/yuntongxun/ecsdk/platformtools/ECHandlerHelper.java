package com.yuntongxun.ecsdk.platformtools;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Stand-in for the IM cloud SDK's thread helper (no network): runs work on one background
 * thread of this helper, or on the main thread.
 */
public class ECHandlerHelper {

    private static final Handler UI = new Handler(Looper.getMainLooper());
    private final Handler mThreadHandler;

    public ECHandlerHelper() {
        HandlerThread thread = new HandlerThread("ECHandlerHelper");
        thread.start();
        mThreadHandler = new Handler(thread.getLooper());
    }

    public Handler getTheadHandler() {
        return mThreadHandler;
    }

    public boolean postRunnOnThead(Runnable r) {
        return mThreadHandler.post(r);
    }

    public static boolean postRunnOnUI(Runnable r) {
        return UI.post(r);
    }

    public static boolean postDelayedRunnOnUI(Runnable r, long delayMillis) {
        return UI.postDelayed(r, delayMillis);
    }
}
