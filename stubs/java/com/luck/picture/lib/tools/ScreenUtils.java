package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector's screen helper: the screen's width in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
