/*
 * Builds a solid-colour rounded-rectangle drawable whose radius, in pixels, applies to all four
 * corners.
 */
package com.obnotor.golf.util;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的形状背景
 */
public class ShapeUtil {

    /**
     * 纯色圆角矩形
     */
    public static GradientDrawable drawRoundRect(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // The int radius is widened to float, and 0 gives square corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
