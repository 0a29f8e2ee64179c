/*
 * Draws one dot per page, centred in the view, and highlights the dot for the pager's current item
 * modulo the page count. setViewPager moves its own listener onto the new ViewPager. That listener
 * updates the highlight and forwards every pager event, with unreduced positions, to the listener
 * from setOnPageChangeListener. Size depends only on the count and on the 3 dp radius and 6 dp gap
 * fixed at construction.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的圆点指示器：setViewPager给出页数和ViewPager(可无限轮播，位置对页数取余)，
 * 当前页的圆点高亮；页面变化再转给setOnPageChangeListener设置的监听
 */
public class IndicatorView extends View {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;
    private OnPageChangeListener listener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pagerListener;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setViewPager(int count, ViewPager viewPager) {
        this.count = count;
        // The modulo maps an endless pager's large positions to a dot, e.g. item 1000 with 3 pages
        // selects dot 1; count 0 skips it to avoid dividing by zero. viewPager must not be null.
        this.selected = count > 0 ? viewPager.getCurrentItem() % count : 0;
        // Unhooking the old pager stops it from moving this indicator after a switch.
        if (this.viewPager != null && pagerListener != null) {
            this.viewPager.removeOnPageChangeListener(pagerListener);
        }
        this.viewPager = viewPager;
        pagerListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (IndicatorView.this.count > 0) {
                    selected = position % IndicatorView.this.count;
                    invalidate();
                }
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        };
        viewPager.addOnPageChangeListener(pagerListener);
        // The measured width depends on count, so a new layout pass is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: radius is 6 px and gap is 12 px, so 4 dots need 4 * 12 + 3 * 12 =
        // 84 px plus padding. max(0, count - 1) keeps count 0 at zero width.
        int w = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A single page shows no dot, though onMeasure still reserves room for one.
        if (count <= 1) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The selected dot is drawn at full alpha and the others at about half alpha.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
