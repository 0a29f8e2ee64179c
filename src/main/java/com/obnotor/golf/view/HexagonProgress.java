/*
 * Draws a hexagon-shaped progress indicator: a flat-topped hexagon outline, a stroke that traces
 * the outline from its right vertex in proportion to progress over max, and optionally the
 * percentage as centred text. onDraw recomputes all geometry from the view width, the stroke width
 * and the current progress and max. setProgress clamps and stores the value and requests a redraw
 * through postInvalidate, and the getters share its lock. setMax and the colour, size and width
 * setters only change fields and take effect on the next draw.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obnotor.golf.R;

public class HexagonProgress extends View {

    /**
     * paint draws the progress path, mPaint the background outline and the text, and endPaint the
     * outline once progress reaches max.
     */
    private Paint paint;
    private Paint mPaint;
    /**
     * 圆形的颜色
     */
    private int roundColor;

    /**
     * 圆形进度的颜色
     */
    private int roundProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;

    /**
     * 圆形的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private double max;

    /**
     * 当前进度
     */
    private double progress;
    /**
     * 是否显示中间的进度
     */
    private boolean textIsDisplayable;

    /**
     * 进度的风格，实心或者空心
     */

    public static final int STROKE = 0;

    public static final int FILL = 1;

    /**
     * mPath is the closed hexagon outline and path the partial progress trace; onDraw rebuilds
     * both every time.
     */
    private Path mPath;
    Context context;
    private Path path;
    private Paint endPaint;
    /**
     * Left at its default 0, which equals STROKE, so the text condition in onDraw depends only on
     * textIsDisplayable.
     */
    private int style;

    /**
     * The one- and two-argument constructors delegate to the three-argument one, which creates the
     * paints and reads the attributes.
     */
    public HexagonProgress(Context context) {
        this(context, null);
        this.context = context;
    }

    public HexagonProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HexagonProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint();
        mPaint = new Paint();

        // Attribute indexes: 0 outline colour (grey), 1 progress colour (green), 2 stroke width
        // (30), 3 text colour (green), 4 text size (15), 5 max (100), 6 whether text is shown
        // (true).
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.HexagonProgress);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(0,
                Color.GRAY);
        roundProgressColor = mTypedArray.getColor(1,
                Color.GREEN);
        textColor = mTypedArray.getColor(3,
                Color.GREEN);
        textSize = mTypedArray.getDimension(4, 15);
        roundWidth = mTypedArray.getDimension(2, 30);
        max = mTypedArray.getInteger(5, 100);
        textIsDisplayable = mTypedArray.getBoolean(6, true);
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int centre = getWidth() / 2; //获取圆心的x坐标
        // The x midpoint also serves as the y centre, so the hexagon sits centred only in a square
        // view.
        float centref = centre;
        // radius is the distance from centre to vertex, which is also the side length, reduced by
        // half the stroke so the stroke stays within the width; e.g. width 200 and roundWidth 30
        // give centre 100 and radius 85.
        int radius = (int) (centref - roundWidth / 2); //换位六边形边长

        //画出圆背景
        mPaint.setColor(roundColor); //设置背景进度颜色
        mPaint.setStyle(Paint.Style.STROKE);  //设置快空心
        mPaint.setStrokeWidth(roundWidth); //设置进度的宽度
        mPaint.setAntiAlias(true); //消除锯齿


        mPath = new Path();
        // Vertices run left, upper-left, upper-right, right, lower-right, lower-left; radius / 2
        // is integer division, so radius 85 gives x offsets of 42, not 42.5.
        mPath.moveTo(centre - radius, centref);
        mPath.lineTo(centre - radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
        mPath.lineTo(centre + radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
        mPath.lineTo(centre + radius, centref);
        mPath.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
        mPath.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
        mPath.close();

        //设置画笔的宽度为0
        mPaint.setStrokeWidth(0);
        //绘制中间文字
        mPaint.setColor(textColor); //设置圆中间百分比字符串颜色
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        //绘制文字


        int percent = (int) (((float) progress / (float) max) * 100); //中间的进度百分比
        float textWidth = mPaint.measureText(percent + "%"); //测量字体宽度，根据这个调整中间浮标的位置
        if (textIsDisplayable && style == STROKE) { //设置进度是实心还是空心
            // The baseline sits textSize / 2 below the centre to roughly centre the digits
            // vertically.
            canvas.drawText(percent + "%", centref - textWidth / 2, centref + textSize / 2, mPaint);
        }

        //绘制外面的六边形框

        path = new Path();
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);  //设置进度的颜色
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);


        // endPaint is recreated on each draw, coloured from the pro_sucessgray resource.
        endPaint = new Paint();
        endPaint.setStrokeWidth(roundWidth);
        endPaint.setStyle(Paint.Style.STROKE);
        endPaint.setColor(context.getResources().getColor(R.color.pro_sucessgray));  //设置进度的颜色
        endPaint.setStrokeCap(Paint.Cap.ROUND);
        endPaint.setAntiAlias(true);

        //下面绘制六边形进度条

        double pro = progress * 6 / max; //这里计算如果进度条走了六边形的一个边，那么我们也能知道里面的数据

        // pro counts the sides covered, from 0 to 6; each branch draws the full sides already
        // passed plus a partial segment on the current side, tracing clockwise on screen from the
        // right vertex through lower-right, lower-left, left, upper-left and upper-right.
        paint.setStyle(Paint.Style.STROKE);

        // First side, from the right vertex towards lower-right; pro 0 gives a zero-length
        // segment.
        if (pro <= 1 || pro == 0) {
            path.moveTo(centre + radius, centref);
            path.lineTo((float) (centre + radius - pro * (radius) / 2), (float) (centre + pro * radius * Math.sqrt(3) / 2));


        } else if (pro > 1 && pro <= 2) {
            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo((float) (centre + 1.5 * radius - pro * radius), (float) (centre + Math.sqrt(3) * 0.5 * radius));

        } else if (pro > 2 && pro <= 3) {
            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo((float) (centre + radius * 0.5 - radius * 0.5 * pro), (float) (centre + radius * 1.5 * Math.sqrt(3) - (pro) * 0.5 * radius * Math.sqrt(3)));

        } else if (pro > 3 && pro <= 4) {
            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius, centref);
            path.lineTo((float) (centre - radius + pro * 0.5 * radius - radius * 1.5), (float) (centre - (pro - 3) * 0.5 * radius * Math.sqrt(3)));

        } else if (pro > 4 && pro <= 5) {

            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius, centref);
            path.lineTo(centre - radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
            path.lineTo((float) (centre + radius * (pro - 4) - radius * 0.5), (float) (centre - Math.sqrt(3) * (radius) / 2));


        } else if (pro > 5 && pro < 6) {
            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius, centref);
            path.lineTo(centre - radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
            path.lineTo(centre + radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
            path.lineTo((float) (centre + radius * 0.5 + radius * 0.5 * (pro - 5)), (float) (centre - Math.sqrt(3) * 0.5 * radius + Math.sqrt(3) * 0.5 * (pro - 5) * radius));


        } else {
            path.moveTo(centre + radius, centref);
            path.lineTo(centre + radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius / 2, (float) (centre + Math.sqrt(3) * radius / 2));
            path.lineTo(centre - radius, centref);
            path.lineTo(centre - radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
            path.lineTo(centre + radius / 2, (float) (centre - Math.sqrt(3) * radius / 2));
            path.lineTo(centre + radius, centref);
            path.close();


        }
        //画六边形背景
        if (progress == max) {
            canvas.drawPath(mPath, endPaint);
        } else {
            canvas.drawPath(mPath, mPaint);
            canvas.drawPath(path, paint);  //画当前进度
        }

    }

    /**
     * Synchronized with setMax and setProgress so that a reader on another thread sees their
     * latest values.
     */
    public synchronized double getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // A negative max is rejected; the new max is not checked against the current progress, and
        // no redraw is requested.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     */
    public synchronized double getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(double progress) {

        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, e.g. 150 with max 100 becomes 100 and draws the finished
        // outline.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules onDraw on the UI thread, so this may be called from any
            // thread.
            postInvalidate();
        }

    }

    /**
     * These colour and size setters only store the value; the change shows at the next redraw,
     * such as one triggered by setProgress.
     */
    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
