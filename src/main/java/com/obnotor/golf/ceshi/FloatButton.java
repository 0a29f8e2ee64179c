/*
 * Turns an image view into a button the user can drag within its parent, using raw screen
 * coordinates to tell a drag from a tap. A press becomes a drag once it moves past the system
 * touch slop on either axis. From then on, each move shifts the view by the step since the last
 * event, clamped to the parent's bounds, and release animates the view to the nearer side edge. A
 * gesture that never passes the slop is handled as a click on release.
 */
package com.obnotor.golf.ceshi;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 悬浮按钮：可在父布局内拖动的图片按钮，松手后贴到最近的左右边；
 * 没有拖动（移动不超过触摸阈值）时按普通点击处理
 */
public class FloatButton extends AppCompatImageView {

    /**
     * Raw position where the current gesture began; used only for the slop test.
     */
    private float downX, downY;
    /**
     * Raw position of the previous event, so each move applies only the step since then.
     */
    private float lastX, lastY;
    private boolean dragging;
    private final int touchSlop;

    public FloatButton(Context context) {
        this(context, null);
    }

    public FloatButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates stay steady while the view moves under the finger; view-local
        // ones would shift with every setX.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = rawX;
                downY = lastY = rawY;
                dragging = false;
                setPressed(true);
                // Returning true on DOWN claims the gesture, so MOVE and UP are delivered here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(rawX - downX) > touchSlop || Math.abs(rawY - downY) > touchSlop)) {
                    dragging = true;
                    // Clears the pressed look once the gesture is a drag.
                    setPressed(false);
                }
                if (dragging) {
                    // Before the slop is passed nothing moves, so a slightly shaky tap stays in
                    // place.
                    moveBy(rawX - lastX, rawY - lastY);
                }
                lastX = rawX;
                lastY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    stickToSide();
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 移动，不超出父布局
     */
    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // Example: parent 1080 wide and view 200 wide, so x is clamped to the range 0 to 880.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }

    /**
     * 贴到最近的左边或右边
     */
    private void stickToSide() {
        // The parent's width is needed to choose a side; without a ViewGroup parent the view stays
        // where it was dropped.
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        float center = getX() + getWidth() / 2f;
        // Example: parent 1080, view 200 at x 600 gives a center of 700, which is past 540, so the
        // view slides to 880 over 200 ms.
        animate().x(center < parentWidth / 2f ? 0 : parentWidth - getWidth()).setDuration(200).start();
    }
}
