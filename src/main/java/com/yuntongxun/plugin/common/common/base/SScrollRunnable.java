/*
 * Animates a scroll offset from mFrom to mTo over about 190 ms by reposting itself every 16 ms on
 * the given handler. Each run computes the eased offset for the time elapsed and hands it to the
 * callback. The first run fixes the start time, so the animation is timed from its first run, not
 * from construction. stop() ends it at once.
 */
package com.yuntongxun.plugin.common.common.base;

import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Scrolls a pull-to-refresh view from one offset to another in a short eased run of frames, until
 * done or stopped.
 */
public class SScrollRunnable implements Runnable {

    /** What is scrolled. */
    public interface ScrollCallBack {
        void ScrollTo(int y);
    }

    private static final long DURATION = 190;
    private static final long FRAME = 16;
    private final ScrollCallBack mCallBack;
    private final Handler mHandler;
    private final int mFrom;
    private final int mTo;
    private final Interpolator mInterpolator = new DecelerateInterpolator();
    private long mStart = -1;
    private boolean mRunning = true;

    public SScrollRunnable(ScrollCallBack callBack, Handler handler, int from, int to) {
        mCallBack = callBack;
        mHandler = handler;
        mFrom = from;
        mTo = to;
    }

    @Override
    public void run() {
        if (!mRunning) {
            return;
        }
        long now = System.currentTimeMillis();
        if (mStart == -1) {
            mStart = now;
        }
        // The fraction of the run that has elapsed, capped at 1 so the last frame lands exactly on
        // mTo. For example, 95 ms in gives 0.5.
        float t = Math.min(1f, (now - mStart) / (float) DURATION);
        int y = mFrom + Math.round((mTo - mFrom) * mInterpolator.getInterpolation(t));
        mCallBack.ScrollTo(y);
        if (t < 1f) {
            mHandler.postDelayed(this, FRAME);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }
}
