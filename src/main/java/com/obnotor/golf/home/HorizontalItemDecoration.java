/*
 * Horizontal list spacing: converts a dp gap to pixels once, then gives inner items half the gap
 * on each side so neighbours sit one full gap apart, with no outer margin at either end.
 */
package com.obnotor.golf.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public HorizontalItemDecoration(int spaceDp, Context context) {
        this.space = dip2px(spaceDp, context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        // A single item matches this first branch and gets a half gap on its right; an odd space
        // loses a pixel per gap, so 27 gives 13 plus 13.
        if(position == 0){
            outRect.left = 0;
            outRect.right = space/2;
        } else if (position == itemCount - 1){
            outRect.left = space/2;
            outRect.right = 0;
        }else{
            outRect.left = space/2;
            outRect.right = space/2;
        }

    }

    public int dip2px(float dpValue, Context context){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28 px.
        return (int)(dpValue * scale + 0.5F);
    }
}
