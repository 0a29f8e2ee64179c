/*
 * Draws the image as usual, then draws a rounded, half-transparent black outline over it, set in
 * from the view's edges.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 图片四周阴影
 */

public class BorderImageView extends AppCompatImageView {
    private Paint shadowPaint;

    public BorderImageView(Context context) {
        super(context);
        init();
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The 10 px stroke matches borderWidth in onDraw. A stroke is centred on its path, so with the
     * 10 px inset the outline covers 5 to 15 px in from each edge.
     */
    private void init() {
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.parseColor("#80000000"));
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(10);
    }

    /**
     * Runs after super.onDraw, so the outline sits on top of the image. The corner radius is 20
     * px.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 阴影的宽度
        int borderWidth = 10;

        // 绘制阴影
        canvas.drawRoundRect(
                borderWidth,
                borderWidth,
                getWidth() - borderWidth,
                getHeight() - borderWidth,
                20,
                20,
                shadowPaint
        );
    }
}
