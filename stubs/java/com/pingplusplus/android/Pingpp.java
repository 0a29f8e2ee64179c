package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Stand-in for the Ping++ payment SDK. No payment channel can be reached here, so nothing is ever
 * paid: every payment fails. As with the real SDK, the answer comes back to the paying
 * activity's onActivityResult under REQUEST_CODE_PAYMENT, with "pay_result" = "fail" and the
 * reason in "error_msg".
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 241;

    private static final String TAG = "Pingpp";

    private Pingpp() {
    }

    public static void createPayment(final Activity activity, String charge) {
        final Intent result = new Intent();
        Bundle extras = new Bundle();
        extras.putString("pay_result", "fail");
        extras.putString("error_msg", "no payment channel here");
        extras.putString("extra_msg", "");
        result.putExtras(extras);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "cannot hand back the payment result", e);
                }
            }
        });
    }
}
