/*
 * A vertical picker that draws the current item in the middle row and up to two neighbours on each
 * side. It splits its content height into five equal rows. A drag moves the index by whole rows,
 * measured from where the finger went down. A short tap moves the index toward the tapped row. The
 * fields downY and downIndex carry the gesture start from ACTION_DOWN to the later events. The
 * listener hears once per gesture, on ACTION_UP or ACTION_CANCEL, and only if the index differs
 * from its value at ACTION_DOWN. setEntries and setCurrentIndex change the index silently.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the current item is drawn large in the middle, its neighbours above
 * and below in grey. Dragging moves one item per row height; when the wheel settles on another
 * item the listener hears the old and the new index. Items are shown by their text.
 */
public class WheelView extends View {

    /**
     * Filled by addAll in setEntries, so it holds its own list of element references; later
     * changes to the caller's list are not seen.
     */
    private final List<Object> entries = new ArrayList<>();
    /**
     * One Paint serves every row; onDraw sets colour and text size again before each drawText.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reset to 0 by setEntries; touch handling and setCurrentIndex clamp it to 0..size-1.
     */
    private int currentIndex;
    /**
     * Gesture start, kept from ACTION_DOWN so each ACTION_MOVE computes steps from the start
     * rather than adding to the last move.
     */
    private float downY;
    private int downIndex;
    private OnWheelChangedListener onWheelChangedListener;
    /**
     * Rows drawn on each side of the current one.
     */
    private static final int SIDE_ROWS = 2;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Centre alignment makes the x passed to drawText the middle of the text, so cx in onDraw
     * centres each row.
     */
    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the items; the wheel goes back to the first one.
     */
    public void setEntries(List<?> list) {
        entries.clear();
        // A null list leaves the wheel empty; drawing and touch handling then do nothing of their
        // own.
        if (list != null) {
            entries.addAll(list);
        }
        currentIndex = 0;
        invalidate();
    }

    public Object getItem(int index) {
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return entries.get(index);
    }

    /**
     * Moves to the item without telling the listener.
     */
    public void setCurrentIndex(int index) {
        // With no entries the call is ignored. Otherwise the index is clamped: with 5 entries, 9
        // becomes 4 and -3 becomes 0.
        if (entries.isEmpty()) {
            return;
        }
        currentIndex = Math.max(0, Math.min(entries.size() - 1, index));
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    /**
     * The text an item is shown by.
     */
    protected CharSequence getItemText(int index) {
        Object item = getItem(index);
        // An out-of-range index or a null element both show as an empty string.
        return item == null ? "" : item.toString();
    }

    protected void notifyChanged(int oldValue, int newValue) {
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onChanged(this, oldValue, newValue);
        }
    }

    /**
     * Before layout the height is 0, so a fallback of five 40dp rows is used. At density 2 that is
     * 400 px, giving 80 px per row. With a 500 px content height each row is 100 px.
     */
    private float rowHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (h <= 0) {
            h = (int) (40 * getResources().getDisplayMetrics().density) * (SIDE_ROWS * 2 + 1);
        }
        return h / (float) (SIDE_ROWS * 2 + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of 40dp; resolveSize keeps that for UNSPECIFIED, takes the spec size
        // for EXACTLY, and takes the smaller of the two for AT_MOST.
        int defHeight = (int) (40 * getResources().getDisplayMetrics().density) * (SIDE_ROWS * 2 + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entries.isEmpty()) {
            return;
        }
        float row = rowHeight();
        float cx = getWidth() / 2f;
        // Centre of the middle row: with 100 px rows and no padding, 0 + 100 × 2.5 = 250.
        float cy = getPaddingTop() + row * (SIDE_ROWS + 0.5f);
        for (int offset = -SIDE_ROWS; offset <= SIDE_ROWS; offset++) {
            int index = currentIndex + offset;
            // Rows past either end of the list are left blank, so at index 0 only the item and the
            // two below it are drawn.
            if (index < 0 || index >= entries.size()) {
                continue;
            }
            boolean current = offset == 0;
            paint.setColor(current ? Color.parseColor("#303442") : Color.parseColor("#999999"));
            paint.setTextSize(row * (current ? 0.5f : 0.4f));
            // ascent is negative, so subtracting half of descent + ascent moves the baseline until
            // the glyphs sit centred on the row's centre line.
            float y = cy + offset * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(getItemText(index).toString(), cx, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downIndex = currentIndex;
                // Keeps a scrolling parent from taking over the vertical drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // An upward drag gives positive steps and later items. With 100 px rows, dragging
                // up 160 px gives round(1.6) = 2, so downIndex + 2, clamped to the list.
                int steps = Math.round((downY - event.getY()) / rowHeight());
                int moved = Math.max(0, Math.min(entries.size() - 1, downIndex + steps));
                if (moved != currentIndex) {
                    currentIndex = moved;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Movement under a quarter row (25 px at 100 px rows) counts as a tap, not a drag.
                if (Math.abs(downY - event.getY()) < rowHeight() / 4) {
                    // A tap above or below the middle row moves one item that way.
                    float middle = getPaddingTop() + rowHeight() * (SIDE_ROWS + 0.5f);
                    // Tap offset from the middle row in whole rows. At y = 80 with the middle at
                    // 250 and 100 px rows, round(-1.7) = -2, so two items up. A tap inside the
                    // middle row gives 0.
                    int tapped = currentIndex + Math.round((event.getY() - middle) / rowHeight());
                    currentIndex = Math.max(0, Math.min(entries.size() - 1, tapped));
                    invalidate();
                    // Runs any click listener set on the view, plus the accessibility click
                    // handling done by View.
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached by both ACTION_UP and ACTION_CANCEL. Intermediate moves are not
                // reported, and a cancelled drag keeps the index it reached.
                if (currentIndex != downIndex) {
                    notifyChanged(downIndex, currentIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
