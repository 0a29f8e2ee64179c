/*
 * Draws a fill level inside a circle: a fixed two-arc wave clipped to the circle, a ring on top
 * and a centred line of text. The setters clamp or store the value and invalidate, and onDraw
 * rebuilds both paths on every draw from the current size.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形水波进度：圆内水位按进度(0-100)升高，圆心写一行文字，外有描边
 */
public class LD_WaveView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int mProgress;
    private String text = "";

    public LD_WaveView(Context context) {
        this(context, null);
    }

    public LD_WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        wavePaint.setColor(0xFF4CAF50);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFF4CAF50);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(0xFF333333);
    }

    public void setmProgress(int progress) {
        // Clamped to 0-100, e.g. 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setmTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setmBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setmWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle uses the smaller side and sits at the top-left, centred at (r, r).
        float size = Math.min(getWidth(), getHeight());
        float r = size / 2;
        clip.reset();
        clip.addCircle(r, r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The level is measured from the top: size 200 and progress 30 give y = 140, so the bottom
        // 60 px are filled. The wave swings size / 30, about 6.7 px here, above and below that
        // line.
        float level = size * (100 - mProgress) / 100f;
        float amp = size / 30;
        wave.reset();
        wave.moveTo(0, level);
        wave.quadTo(size / 4, level - amp, size / 2, level);
        wave.quadTo(size * 3 / 4, level + amp, size, level);
        wave.lineTo(size, size);
        wave.lineTo(0, size);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        // Restoring before the ring and text keeps them out of the circular clip.
        canvas.restore();
        // The ring is inset by half the stroke so the whole stroke stays inside the view.
        canvas.drawCircle(r, r, r - borderPaint.getStrokeWidth() / 2, borderPaint);
        // ascent is negative, so this centres the glyphs vertically: ascent -13 and descent 3 put
        // the baseline 5 px below the centre.
        canvas.drawText(text, r, r - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
