/*
 * Item decoration that adds a fixed vertical gap to items, putting it below or above each item by
 * the parity of its adapter position.
 */
package com.obnotor.golf.home.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridPagerSnapHelperList extends RecyclerView.ItemDecoration {
    int space = 0;

    public GridPagerSnapHelperList(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置矩形内偏移
        int pos = parent.getChildAdapterPosition(view);
        // Position 1 gets no offset at all. Otherwise position 0 gets space at the bottom and
        // position 3 gets it at the top.
        if (pos != 1) {
            if (pos % 2 == 0) {
                outRect.bottom = space;
            } else {
                outRect.top = space;
            }
        }

    }
}
