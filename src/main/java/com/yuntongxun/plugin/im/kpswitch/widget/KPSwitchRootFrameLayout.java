package com.yuntongxun.plugin.im.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the chat page whose bottom panel takes the keyboard's place (KPSwitchConflictUtil,
 * KeyboardUtil); it lays out as a frame.
 */
public class KPSwitchRootFrameLayout extends FrameLayout {

    public KPSwitchRootFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchRootFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
