/*
 * Makes a grid of a given span count measure itself to the height of all its rows and never scroll
 * vertically, so an outer scrolling page does the scrolling.
 */
package com.obnotor.golf.moments.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在可滚动页面里的网格：按内容高度量出全部行，自身不竖向滚动，由外层页面滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
