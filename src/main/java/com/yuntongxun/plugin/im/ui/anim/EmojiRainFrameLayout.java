/*
 * Rains pictures on the main thread. startDropping posts a repeating runnable on a main-looper
 * handler, each run adds mPer views through drop, and each view animates down and removes itself
 * when its animation ends. Settings are read when used, so changes made while it rains take effect
 * from the next run or drop. Detaching cancels pending runs but not animations already started.
 */
package com.yuntongxun.plugin.im.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lets pictures rain over the chat: every dropFrequency ms, per pictures (chosen among those
 * added) fall from the top to the bottom in dropDuration ms, for duration ms in all.
 */
public class EmojiRainFrameLayout extends FrameLayout {

    /**
     * Drawable resource ids. Duplicates are kept, so a picture added twice falls about twice as
     * often.
     */
    private final List<Integer> mEmojis = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();
    private int mPer = 6;
    private int mDuration = 8000;
    private int mDropDuration = 2400;
    private int mDropFrequency = 500;

    public EmojiRainFrameLayout(Context context) {
        super(context);
    }

    public EmojiRainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends to the pictures already added; nothing in the class clears the list.
     */
    public void addEmoji(int[] resIds) {
        for (int id : resIds) {
            mEmojis.add(id);
        }
    }

    public void setPer(int per) {
        mPer = per;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setDropDuration(int dropDuration) {
        mDropDuration = dropDuration;
    }

    public void setDropFrequency(int dropFrequency) {
        mDropFrequency = dropFrequency;
    }

    public void startDropping() {
        if (mEmojis.isEmpty()) {
            return;
        }
        // Fixed once per start. Calling startDropping again while it rains starts a second
        // runnable with its own end, and both keep dropping.
        final long end = System.currentTimeMillis() + mDuration;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mPer; i++) {
                    drop();
                }
                // The next run is scheduled only if it would start before end. With 8000 ms and
                // 500 ms, runs come at about 0, 500, … 7500 ms: sixteen batches of six, give or
                // take handler delay.
                if (System.currentTimeMillis() + mDropFrequency < end) {
                    mHandler.postDelayed(this, mDropFrequency);
                }
            }
        });
    }

    private void drop() {
        final ImageView view = new ImageView(getContext());
        // Picks uniformly among the entries; the empty check in startDropping keeps nextInt's
        // bound above 0.
        view.setImageResource(mEmojis.get(mRandom.nextInt(mEmojis.size())));
        // 32 dp in pixels, e.g. 96 px at density 3.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        // x runs from 0 to width − size − 1, which keeps the picture inside. Math.max keeps
        // nextInt's bound positive when the layout is narrower than a picture or not yet measured
        // (width 0).
        view.setTranslationX(mRandom.nextInt(Math.max(1, getWidth() - size)));
        // Starts just above the top edge, so the picture slides in rather than popping up.
        view.setTranslationY(-size);
        view.animate().translationY(getHeight()).setDuration(mDropDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished view keeps children from piling up over a long rain.
                removeView(view);
            }
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further batches once the view leaves the window, so no more views are added to a
        // detached layout.
        mHandler.removeCallbacksAndMessages(null);
    }

}
