package com.solrenor.imlib;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.mine.SignedIn;
import com.solrenor.imlib.manager.IMLibHelper;
import com.yuntongxun.ecsdk.ECDevice;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app signed in and the IM set up and logged in with the user's id, as the app does it (the SDK
 * stand-in answers at once).
 */
public final class ImSession {
    public static final String ME = "13800000001";

    private ImSession() {
    }

    public static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        ECDevice.unInitial(); // each test is a new start of the app: the SDK starts uninitialised
        SignedIn.as(app, ME, ME);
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

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of one row of a list, as its adapter makes it. */
    public static String listTexts(android.widget.AbsListView list, int row) {
        StringBuilder sb = new StringBuilder();
        texts(list.getAdapter().getView(row, null, list), sb);
        return sb.toString();
    }

    /** The texts of every row of a list, as its adapter makes them. */
    public static String listTexts(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), sb);
        }
        return sb.toString();
    }
}
