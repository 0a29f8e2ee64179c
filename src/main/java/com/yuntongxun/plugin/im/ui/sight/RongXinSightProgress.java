/*
 * start notes the start time and posts a tick that, every 30 ms, updates the elapsed time and
 * redraws until it reaches the limit, then stops itself and calls onSightComplete. stop freezes
 * the elapsed time and hides the bar; cancel does the same and zeroes it. onDraw draws only while
 * running, a rectangle whose two ends have each moved in by elapsed / limit of half the width.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar over the camera while a short video records: it shrinks from both ends towards the
 * middle over the longest time allowed, then tells its listener; red while the finger would
 * cancel. getSightTime is how long it ran, in ms.
 */
public class RongXinSightProgress extends View {

    public interface OnSightProgressListener {
        void onSightComplete();
    }

    private final Paint mPaint = new Paint();
    /**
     * Eight seconds until setSightTime sets another limit.
     */
    private long mMaxMillis = 8000;
    private long mStart = -1;
    private long mElapsed;
    private boolean mRunning;
    private OnSightProgressListener mListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when stop runs finds the flag cleared and ends without
            // reposting.
            if (!mRunning) {
                return;
            }
            mElapsed = SystemClock.uptimeMillis() - mStart;
            invalidate();
            if (mElapsed >= mMaxMillis) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onSightComplete();
                }
            } else {
                // Reposts itself, so redraws continue about every 30 ms while running.
                postDelayed(this, 30);
            }
        }
    };

    public RongXinSightProgress(Context context) {
        this(context, null);
    }

    public RongXinSightProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GREEN);
    }

    /** The longest video, in seconds. */
    public void setSightTime(int seconds) {
        // Multiplying by a long keeps the product from overflowing int.
        mMaxMillis = seconds * 1000L;
    }

    public long getSightTime() {
        return mElapsed;
    }

    public void setOnSightProgressListener(OnSightProgressListener listener) {
        mListener = listener;
    }

    public void setSightProgressColor(boolean cancel) {
        mPaint.setColor(cancel ? Color.RED : Color.GREEN);
        invalidate();
    }

    public void start() {
        mStart = SystemClock.uptimeMillis();
        mElapsed = 0;
        mRunning = true;
        setVisibility(VISIBLE);
        post(mTick);
    }

    public void stop() {
        // Only a running bar re-measures, so a second stop, or a stop after completion, keeps the
        // last measured time.
        if (mRunning) {
            mElapsed = SystemClock.uptimeMillis() - mStart;
        }
        mRunning = false;
        removeCallbacks(mTick);
        setVisibility(INVISIBLE);
    }

    public void cancel() {
        stop();
        mElapsed = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRunning) {
            return;
        }
        // E.g. width 400, 2000 of 8000 ms elapsed: left = 200 * 0.25 = 50, so the bar spans 50 to
        // 350; the min caps left at half the width so the ends never cross.
        float left = getWidth() / 2f * Math.min(1f, mElapsed / (float) mMaxMillis);
        canvas.drawRect(left, 0, getWidth() - left, getHeight(), mPaint);
    }
}
