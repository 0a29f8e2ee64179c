/*
 * Adds nothing to the rootlibs NoScrollGridView it extends: each of its three constructors passes
 * its arguments straight to the matching super constructor, so all measuring and behaviour come
 * from the parent.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView(同rootlibs的NoScrollGridView)，给用本包名的界面和布局用
 */
public class NoScrollGridView extends com.jalsarex.rootlibs.widget.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
