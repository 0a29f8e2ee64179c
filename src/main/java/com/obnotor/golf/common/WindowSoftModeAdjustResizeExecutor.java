/*
 * Resizes an activity's content to the visible window area as the soft keyboard shows or hides.
 * assistActivity attaches a global layout listener to the content frame's first child, so the
 * content view must already be set. On each layout pass the visible height is measured and, when
 * it has changed, applied as the child's height before a relayout.
 */
package com.obnotor.golf.common;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowSoftModeAdjustResizeExecutor {
    private View mChildOfContent;//弹键盘时调整高度的内容视图
    private int usableHeightPrevious;//内容区域高度
    private FrameLayout.LayoutParams frameLayoutParams;
    //构造我们的对象，并且在这个构造函数里得到activity 中的 FrameLayout.
    private WindowSoftModeAdjustResizeExecutor(Activity activity) {
        //soft input window adjustResize
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent
                .getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        new WindowSoftModeAdjustResizeExecutor(activity);
    }


    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The previous height starts at 0, so the first pass always applies a height; later passes
        // act only on a change, since requestLayout triggers further layout passes.
        if (usableHeightNow != usableHeightPrevious) {
            //get the height of the root view.
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            //set the height of the content
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Before Lollipop the visible frame's height is used; from Lollipop on, its bottom edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return (r.bottom - r.top);
        } else {
            // the max value of the rectangle bottom is just the height of the available content.
            return r.bottom;
        }
    }
}
