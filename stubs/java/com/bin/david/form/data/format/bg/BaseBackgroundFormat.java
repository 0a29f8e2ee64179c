package com.bin.david.form.data.format.bg;

/**
 * Stand-in for SmartTable's plain background (see com.bin.david.form.core.SmartTable): one colour.
 */
public class BaseBackgroundFormat {

    private final int color;

    public BaseBackgroundFormat(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
