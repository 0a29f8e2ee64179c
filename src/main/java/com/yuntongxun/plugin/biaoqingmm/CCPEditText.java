package com.yuntongxun.plugin.biaoqingmm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input that may hold emojis (shown by the system's emoji font).
 */
public class CCPEditText extends EditText {

    public CCPEditText(Context context) {
        super(context);
    }

    public CCPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
