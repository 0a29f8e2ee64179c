/*
 * Wraps an inflated screen layout in a FrameLayout and lays a round button over its bottom-right
 * corner. The layout is inflated first and the button's container is added last, so the container
 * sits above the content. Per gesture, the container decides whether a touch is a tap for the
 * button or a drag. Once the finger passes the system touch slop, the container takes the events
 * and moves itself by changing its translation, leaving its layout position unchanged.
 */
package com.jalsarex.rootlibs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 把界面布局包在一层里，并在上面放一个可拖动的悬浮按钮(floatingView)
 */
public class FloatingDragger {

    private final FrameLayout rootView;
    public final FloatingDraggedView floatingDraggedView;
    public final View floatingView;

    public FloatingDragger(Activity activity, int layoutResId) {
        rootView = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(layoutResId, rootView, true);
        TextView button = new TextView(activity);
        button.setText("商城");
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xCCFF8800);
        button.setBackground(circle);
        floatingView = button;
        floatingDraggedView = new FloatingDraggedView(activity);
        // 48dp in pixels, e.g. 96 at density 2; the margins below then place the button 32px from
        // the right and 192px from the bottom.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        floatingDraggedView.addView(floatingView, new FrameLayout.LayoutParams(size, size));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        lp.setMargins(0, 0, size / 3, size * 2);
        rootView.addView(floatingDraggedView, lp);
    }

    /**
     * 包好的根布局
     */
    public View getView() {
        return rootView;
    }

    /**
     * 悬浮按钮的容器：拖动时跟手移动，轻点时交给按钮的点击
     */
    public static class FloatingDraggedView extends FrameLayout {

        private float savedX;
        private float savedY;
        private float downX;
        private float downY;
        private boolean dragging;
        private final int touchSlop;

        public FloatingDraggedView(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * 记下按钮当前所在的位置
         */
        public void saveInitial() {
            savedX = getTranslationX();
            savedY = getTranslationY();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used because the view's own coordinates shift as
                    // its translation changes during the drag.
                    if (Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            // Returning true takes the rest of the gesture from the button, so a drag never ends
            // as a click on it.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Adds the finger's movement since the last event, e.g. down at x 100 then a move
                // to x 130 shifts the view 30px right; resetting downX below makes each move
                // relative to the previous one.
                setTranslationX(getTranslationX() + ev.getRawX() - downX);
                setTranslationY(getTranslationY() + ev.getRawY() - downY);
                downX = ev.getRawX();
                downY = ev.getRawY();
            }
            // Consuming every event keeps the gesture here; a button with no click listener
            // doesn't take the press, so moves then arrive here directly and drag from the first
            // pixel.
            return true;
        }
    }
}
