/*
 * Draws the 27 index letters in a strip 24 dp wide along one side, each taking an equal share of
 * the height inside the padding. A press inside the strip, and every move after it, maps the touch
 * height to a letter. When the letter changes, the listener is told and a bubble with that letter
 * is drawn beside the strip. Release or cancel clears the highlight and hides the bubble.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a contact list: A to Z and "#". Touching or dragging over a letter
 * draws it larger in a bubble beside the bar and tells the listener which letter it is.
 */
public class WaveSideBar extends View {

    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;

    /**
     * itemHeight and the touch index both depend on this count of 27.
     */
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position = POSITION_RIGHT;
    /**
     * -1 means no letter is touched, so no bubble is drawn.
     */
    private int currentIndex = -1;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context) {
        super(context);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        bubblePaint.setColor(Color.parseColor("#2b7dd6"));
    }

    /**
     * Which side of the view the letters stand on: POSITION_RIGHT (0) or POSITION_LEFT (1); the
     * bubble opens towards the other side.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.onSelectIndexItemListener = listener;
    }

    private float barWidth() {
        // The strip width, 24 dp in pixels. It is also the bubble's radius.
        return 24 * getResources().getDisplayMetrics().density;
    }

    private float itemHeight() {
        // For example, a height of 540 px with no padding gives 20 px per letter.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        // The letters are centred horizontally in the strip on the chosen side.
        float barX = position == POSITION_LEFT ? barWidth() / 2 : getWidth() - barWidth() / 2;
        // The text size is the smaller of 80% of a row and 60% of the strip width, so the letters
        // fit both ways.
        textPaint.setTextSize(Math.min(itemHeight * 0.8f, barWidth() * 0.6f));
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the letter is centred vertically in its row.
            float y = getPaddingTop() + itemHeight * (i + 0.5f) - (textPaint.descent() + textPaint.ascent()) / 2;
            textPaint.setColor(i == currentIndex ? Color.parseColor("#2b7dd6") : Color.parseColor("#666666"));
            canvas.drawText(INDEX_ITEMS[i], barX, y, textPaint);
        }
        if (currentIndex >= 0) {
            float radius = barWidth();
            // The bubble centre sits 2.5 strip widths from the edge. With a radius of one strip
            // width, it spans 1.5 to 3.5 widths, half a width clear of the strip.
            float cx = position == POSITION_LEFT ? barWidth() * 2.5f : getWidth() - barWidth() * 2.5f;
            float cy = getPaddingTop() + itemHeight * (currentIndex + 0.5f);
            canvas.drawCircle(cx, cy, radius, bubblePaint);
            textPaint.setColor(Color.WHITE);
            // The bubble letter is as large as the radius.
            textPaint.setTextSize(radius);
            canvas.drawText(INDEX_ITEMS[currentIndex], cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // A press outside the strip returns false, so the view does not take the gesture.
                boolean onBar = position == POSITION_LEFT ? x <= barWidth() : x >= getWidth() - barWidth();
                if (!onBar) {
                    return false;
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Division and truncation give the row. For example, with 20 px rows, a touch at y
                // 65 gives 3, "D". Clamping makes a drag above or below the bar stay on "A" or
                // "#".
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // The listener is called only when the letter changes, not on every move.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is not called on release, and the last letter reported stays the
                // caller's choice.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
