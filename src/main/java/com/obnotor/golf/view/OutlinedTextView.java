/*
 * Draws the view's text as a single line with a black 5-pixel outline behind a fill in the text
 * color, in place of the normal TextView drawing. Each constructor calls init, which captures the
 * color and size in effect at that moment.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class OutlinedTextView extends AppCompatTextView {
    private Paint paint;
    private Paint strokePaint;

    public OutlinedTextView(Context context) {
        super(context);
        init();
    }

    public OutlinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OutlinedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getCurrentTextColor());
        // Color and size are read once here, so later setTextColor or setTextSize calls do not
        // reach these paints. The drawn size is 5 pixels smaller than the view's own size.
        paint.setTextSize(getTextSize()-5f);
        paint.setTextAlign(Paint.Align.LEFT);

        // Copying paint carries over the size, alignment and anti-aliasing, so only style, color
        // and width change.
        strokePaint = new Paint(paint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        float x = getPaddingLeft();
        float y = getBaseline();

        // super.onDraw is not called, so the standard text rendering does not appear. The stroke
        // is drawn first and the fill on top, so the fill covers the inner half of the outline.
        canvas.drawText(text, x, y, strokePaint);
        canvas.drawText(text, x, y, paint);
    }
}
