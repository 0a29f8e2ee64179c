package com.yuntongxun.plugin.biaoqingmm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text of a chat that tells a double tap (to read it large), a tap and a long press to its
 * preview listener; a listener answering true takes the touch.
 */
public class CCPTextView extends TextView {

    public interface CCPDoubleClickPreviewListener {
        boolean doubleClick(android.view.View view);

        boolean click(android.view.View view);

        boolean longClick(android.view.View view);
    }

    private CCPDoubleClickPreviewListener mPreviewListener;
    private final GestureDetector mDetector;

    public CCPTextView(Context context) {
        this(context, null);
    }

    public CCPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return mPreviewListener != null && mPreviewListener.doubleClick(CCPTextView.this);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPreviewListener != null && mPreviewListener.click(CCPTextView.this)) {
                    return true;
                }
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mPreviewListener == null || !mPreviewListener.longClick(CCPTextView.this)) {
                    performLongClick();
                }
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    public void setPreviewListener(CCPDoubleClickPreviewListener listener) {
        mPreviewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPreviewListener == null) {
            return super.onTouchEvent(event);
        }
        return mDetector.onTouchEvent(event);
    }
}
