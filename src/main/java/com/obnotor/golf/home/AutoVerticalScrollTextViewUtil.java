/*
 * Drives the rotation with a Runnable on a main-thread Handler that reposts itself and is guarded
 * by a running flag. start resets to the first text and schedules the chain, and stop clears the
 * flag and removes pending posts. The click listener reads the shared position field, so the
 * callback gets the text currently on screen.
 */
package com.obnotor.golf.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

/**
 * 让AutoVerticalScrollTextView轮流显示一组文字：start后每隔duration毫秒换下一条，到尾后从头再来；
 * 点击时回调当前这条的位置和文字
 */
public class AutoVerticalScrollTextViewUtil {

    public interface OnMyClickListener {
        void onMyClickListener(int position, CharSequence text);
    }

    private final AutoVerticalScrollTextView textView;
    private final ArrayList<CharSequence> texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 3000;
    private int position;
    private boolean running;
    private OnMyClickListener onMyClickListener;

    /**
     * Advances with wraparound: with three texts, position 2 becomes (2+1)%3 = 0. It then reposts
     * itself, so a single post keeps the cycle going until stop.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || texts.isEmpty()) {
                return;
            }
            position = (position + 1) % texts.size();
            textView.setText(texts.get(position));
            handler.postDelayed(this, duration);
        }
    };

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView, ArrayList<CharSequence> texts) {
        this.textView = textView;
        // A null list becomes an empty one. Otherwise the caller's list is kept by reference, not
        // copied.
        this.texts = texts == null ? new ArrayList<CharSequence>() : texts;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyClickListener != null && !AutoVerticalScrollTextViewUtil.this.texts.isEmpty()) {
                    onMyClickListener.onMyClickListener(position, AutoVerticalScrollTextViewUtil.this.texts.get(position));
                }
            }
        });
    }

    /**
     * 切换间隔（毫秒）
     */
    public AutoVerticalScrollTextViewUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    /**
     * 显示第一条并开始轮换（只有一条时不轮换）
     */
    public void start() {
        // Clears any pending step first, so calling start twice does not run two chains at double
        // speed.
        handler.removeCallbacks(next);
        if (texts.isEmpty()) {
            return;
        }
        position = 0;
        // setCurrentText shows the first text without the slide animation.
        textView.setCurrentText(texts.get(0));
        running = true;
        if (texts.size() > 1) {
            handler.postDelayed(next, duration);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(next);
    }
}
