/*
 * A ViewPager whose touch handlers return false instead of throwing when the superclass raises
 * IllegalArgumentException during multi-touch. It also holds an Activity reference set from
 * outside.
 */
package com.obnotor.golf.photopreview.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 功能描述：放缩图片的ViewPager。缩放中的多指手势会让ViewPager抛出IllegalArgumentException
 * （pointerIndex out of range），这里吞掉该异常，不拦截这次触摸
 */
public class HackyViewPager extends ViewPager {
    private Activity activity;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 所在页面
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take over this touch, so the child view
            // keeps the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event is dropped rather than crashing; the next events are handled
            // normally.
            return false;
        }
    }
}
