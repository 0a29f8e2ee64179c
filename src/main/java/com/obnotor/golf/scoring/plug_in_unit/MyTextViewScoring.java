/*
 * Draws the background colour as a centred circle behind the text instead of as a filled
 * rectangle. setBackgroundColor only stores the colour and clears the real background, and onDraw
 * paints the circle before the text is drawn.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A round tee mark: the background colour fills a circle in the middle of the view instead of the
 * whole rectangle.
 */
public class MyTextViewScoring extends AppCompatTextView {

    /**
     * Holds the colour last passed to setBackgroundColor.
     */
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyTextViewScoring(Context context) {
        super(context);
    }

    public MyTextViewScoring(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewScoring(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        // The real background stays transparent, so only the circle shows the colour.
        super.setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side. For example, a 120×80 view gets a circle of radius
        // 40 centred at (60, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The superclass draws the text after the circle, so the text lies on top.
        super.onDraw(canvas);
    }
}
