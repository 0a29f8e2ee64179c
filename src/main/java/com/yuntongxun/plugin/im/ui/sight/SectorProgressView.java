/*
 * setPercent clamps its value to 0..100 and redraws; onDraw fills a pie slice of the view's bounds
 * starting at the top and going clockwise, 3.6 degrees per percent.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round download progress: a sector filled to the percent; it is "percenting" between the
 * first percent above 0 and 100.
 */
public class SectorProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mPercent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void setPercent(int percent) {
        // Clamped, e.g. 150 becomes 100 and -5 becomes 0.
        mPercent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public boolean isPercenting() {
        // Both 0 and 100 give false, so only a download under way counts.
        return mPercent > 0 && mPercent < 100;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mOval.set(0, 0, getWidth(), getHeight());
        // Starting at -90 puts the slice's edge at the top; true draws a wedge to the centre; 25
        // percent gives a 90 degree sweep.
        canvas.drawArc(mOval, -90, 360f * mPercent / 100f, true, mPaint);
    }
}
