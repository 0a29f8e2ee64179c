/*
 * Converts dp to pixels with the screen density, rounding to nearest: 10dp at density 1.5 gives
 * 15.
 */
package com.obnotor.golf.home;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisPlayUtils {
    /**
     * dp转px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
