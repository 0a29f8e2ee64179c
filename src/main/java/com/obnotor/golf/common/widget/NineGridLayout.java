/*
 * Shows a list of image URLs as a grid of RatioImageViews and leaves loading and click handling to
 * subclasses. setUrlList copies the list and calls refresh once a width is known, either at once
 * or in a posted Runnable. refresh rebuilds all children and picks the column count. onMeasure
 * sizes cells as a third of the content width, except for a single image, which keeps the pixel
 * size in its LayoutParams. onLayout then places the children row by row.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：1张时由子类决定大小(displayOneImage返回true时按格子显示)，4张排成2列，其余3列；
 * 超过9张且不显示全部时只显示前9张。点图片回调onClickImage
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    protected Context mContext;

    private final int spacing;

    private List<String> urlList = new ArrayList<>();

    private boolean isShowAll;

    private int columns;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Read only by refresh, so it has to be set before setUrlList to affect the grid.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        // The list is copied, so later changes to the caller's list do not alter the grid; null
        // becomes an empty list.
        this.urlList = urlList == null ? new ArrayList<String>() : new ArrayList<>(urlList);
        if (getWidth() > 0) {
            refresh(getWidth());
        } else {
            // Before the first layout the width is still 0, so the rebuild waits for a posted
            // Runnable, by which point the view has normally been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    refresh(getWidth());
                }
            });
        }
    }

    private void refresh(int totalWidth) {
        removeAllViews();
        int count = isShowAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        // 4 images form a 2 × 2 block, and every other count uses 3 columns; cells stay a third of
        // the width either way.
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            final String url = urlList.get(i);
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(RatioImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // urlList is read at click time and holds every URL, including those past the
                    // ninth.
                    onClickImage(index, url, urlList);
                }
            });
            if (count == 1) {
                // The starting size for a lone image is one grid cell; a subclass can change it
                // through setOneImageLayoutParams.
                int cell = (totalWidth - 2 * spacing) / 3;
                addView(imageView, new LayoutParams(cell, cell));
                if (displayOneImage(imageView, url, totalWidth)) {
                    displayImage(imageView, url);
                }
            } else {
                addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                displayImage(imageView, url);
            }
        }
        requestLayout();
    }

    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        imageView.setLayoutParams(new LayoutParams(width, height));
        requestLayout();
    }

    private int cellSize(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            // lp.width and lp.height are used as exact pixel sizes, the kind that refresh and
            // setOneImageLayoutParams set.
            child.measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            height = lp.height;
        } else if (count > 1) {
            int cell = cellSize(width);
            int rows = (count + columns - 1) / columns;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Example: width 306, no padding and spacing 3 give cells of (306 - 6) / 3 = 100; 5
            // images make 2 rows, so the grid is 2 * 100 + 3 = 203 high.
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cell = cellSize(r - l);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // columns is set by refresh, which also adds these children; a single image lands in
            // the top-left cell.
            int left = getPaddingLeft() + (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * 只有一张图时调用；返回true则按普通格子显示(再调displayImage)
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int index, String url, List<String> urlList);
}
