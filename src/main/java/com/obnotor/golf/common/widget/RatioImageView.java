/*
 * A plain ImageView subclass with two constructors that only call super; it changes no measuring
 * or drawing of its own.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 九宫格里的图片格子
 */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
