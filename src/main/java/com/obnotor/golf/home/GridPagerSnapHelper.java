/*
 * Item decoration for a grid that splits each row's spacing across item edges so the gap between
 * neighbouring columns adds up to space.
 */
package com.obnotor.golf.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridPagerSnapHelper extends RecyclerView.ItemDecoration {

    int space = 0;
    int column = 0;

    public GridPagerSnapHelper(int space,int column){
        super();
        this.space =space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With space 10 and 3 columns, padding is 13, giving left/right of 10/3, 7/6 and 4/9, so
        // each inner gap sums to 10; column must be nonzero.
        int padding = (space * (column + 1) / column);
        outRect.left = (position%column + 1) * space - (position%column) * padding;
        outRect.right = (position%column +1) * padding - (position%column +1) * space;
        // Only rows after the first get a top gap.
        if (position >= column) {
            outRect.top = space;
        }

    }
}
