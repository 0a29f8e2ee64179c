/*
 * Replaces a span of text with the same text drawn in textColor over a rounded rectangle in
 * bgColor.
 */
package com.obnotor.golf.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves 60 pixels beyond the text width. For text 100 px wide the span takes 160: the
        // rectangle covers x to x+140, the text starts at x+20, and the last 20 stay blank.
        return ((int) paint.measureText(text, start, end)) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The rectangle is inset one pixel at top and bottom and uses a corner radius of 15.
        canvas.drawRoundRect(new RectF(x, top + 1, x + ((int) paint.measureText(text, start, end)) + 40, bottom - 1), 15, 15, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
        // Restores the caller's paint color so the text that follows is not tinted.
        paint.setColor(color);
    }
}
