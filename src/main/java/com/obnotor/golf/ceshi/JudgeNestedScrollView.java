/*
 * Makes a nested scroll view take over touch events only for mostly vertical drags, so horizontal
 * gestures keep reaching its children. Each press records its start point, and later moves are
 * compared against it.
 */
package com.obnotor.golf.ceshi;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 判断滑动方向的NestedScrollView：只有竖向滑动才拦截事件，
 * 横向滑动留给里面的子控件（如横向列表、ViewPager）
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private float downX, downY;
    private final int touchSlop;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The superclass still sees DOWN so it can set up its own drag state, but the
                // child keeps the event.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with a slop of 16: a move of dx 10 and dy 30 goes to the superclass,
                // while dx 40 and dy 30 stays with the child.
                if (dy > touchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
        }
        // Other actions, such as UP and CANCEL, get the default handling.
        return super.onInterceptTouchEvent(ev);
    }
}
