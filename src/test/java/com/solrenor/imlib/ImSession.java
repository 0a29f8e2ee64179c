package com.solrenor.imlib;

import android.app.Application;
import android.os.Looper;

import com.solrenor.imlib.manager.IMLibHelper;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The IM set up and signed in as the app does it (the SDK stand-in answers at once). */
public final class ImSession {
    public static final String ME = "13800000001";

    private ImSession() {
    }

    public static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        IMLibHelper.getManager().setSDk(app);
        IMLibHelper.getManager().initIM(IMLibHelper.getManager().baseConfig(app));
        IMLibHelper.getManager().loginIM(app, ME);
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /** Runs the main looper until the condition holds (work handed to background threads). */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
