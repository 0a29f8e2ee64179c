/*
 * Draws five stars and, while clickable, turns touches into a score. onTouchEvent maps x to a
 * value, rounds it up to the step, clamps it and stores it through setStar, which redraws. onDraw
 * paints each star in EMPTY_COLOR, then paints its filled part in STAR_COLOR under a clip.
 */
package com.obnotor.golf.caddie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score (0 to 5). While clickable, a touch sets the score, in whole or half
 * stars as the step size says, and tells the rating listener.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int STAR_COLOR = Color.parseColor("#F5A623");
    private static final int EMPTY_COLOR = Color.parseColor("#DDDDDD");

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private float star;
    /**
     * Full by default, so touches give whole stars until setStepSize(Half) is called.
     */
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Clamps the value, so 7 becomes 5 and -1 becomes 0; it does not call the listener.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for 16dp square, so the view asks for 80dp by 16dp before resolveSize
        // applies the parent's limits.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float value = event.getX() / getWidth() * STAR_COUNT;
            // Rounds up: with Half, width 500 and x 230 give 2.3, then ceil(4.6) / 2 = 2.5; with
            // Full the result is 3.
            value = stepSize == StepSize.Half ? (float) Math.ceil(value * 2) / 2 : (float) Math.ceil(value);
            // A touch at the far left still gives one step (0.5 or 1), and an x past the width is
            // capped at 5.
            value = Math.max(stepSize == StepSize.Half ? 0.5f : 1f, Math.min(STAR_COUNT, value));
            // Moves within one step give the same value, so the listener hears each change only
            // once.
            if (value != star) {
                setStar(value);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(value);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cell, getHeight()) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            starPath(cx, cy, radius);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(path, paint);
            // Fraction of star i to fill: a score of 2.5 gives 1, 1, 0.5, then 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left part of the star's square box, so a half score fills
                // half the star's width.
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius);
                paint.setColor(STAR_COLOR);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float radius) {
        path.reset();
        for (int k = 0; k < 10; k++) {
            // Starts at the top and steps 36 degrees over ten points, alternating tips and inner
            // corners at 45% of the radius; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
