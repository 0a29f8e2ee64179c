package com.obnotor.golf.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 上标样式：用给定字号和颜色把文字画在行的顶部(如价格前的￥)
 */
public class TopSpan extends ReplacementSpan {

    private final float textSize;

    private final int textColor;

    public TopSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    private Paint spanPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        p.setColor(textColor);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) spanPaint(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = spanPaint(paint);
        canvas.drawText(text, start, end, x, top - p.getFontMetrics().ascent, p);
    }
}
