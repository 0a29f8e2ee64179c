/*
 * Scales by the display density and rounds half up by adding 0.5 before the int cast, while
 * fromDPToPix rounds with Math.round instead.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp and px conversions; the forms without a context use the screen's density.
 */
public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        // For example, 10.3 dp at density 1.5 is 15.45, which becomes 15.95 after adding 0.5 and
        // casts to 15 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int fromDPToPix(Context context, int dp) {
        return Math.round(getDensity(context) * dp);
    }
}
