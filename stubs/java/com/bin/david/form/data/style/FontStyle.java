package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Stand-in for SmartTable's text style (see com.bin.david.form.core.SmartTable): size in pixels
 * and colour.
 */
public class FontStyle {

    private int textSize = 36;
    private int textColor = Color.parseColor("#636363");

    public FontStyle() {
    }

    /** A size in sp, made pixels at the context's scale. */
    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
