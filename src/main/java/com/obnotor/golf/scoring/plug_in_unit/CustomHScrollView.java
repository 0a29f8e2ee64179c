/*
 * Sends each scroll offset change of this horizontal scroll view to the listeners added through
 * AddOnScrollChangedListener. The listeners are called in the order they were added, before the
 * superclass handles the change.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * HorizontalScrollView that forwards every scroll offset change to its registered listeners, so
 * several tables can be kept scrolled together.
 */
public class CustomHScrollView extends HorizontalScrollView {
    /**
     * One observer per view, holding the listeners added through this view.
     */
    ScrollViewObserver mScrollViewObserver = new ScrollViewObserver();

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (mScrollViewObserver != null) {
            // Listeners get the new offsets (l, t) and the old ones (oldl, oldt) in pixels.
            mScrollViewObserver.NotifyOnScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mScrollViewObserver.AddOnScrollChangedListener(listener);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Listeners in the order they were added; a listener added twice is called twice.
     */
    public static class ScrollViewObserver {
        List<OnScrollChangedListener> mChangedListeners = new ArrayList<OnScrollChangedListener>();

        public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
            mChangedListeners.add(listener);
        }

        public void NotifyOnScrollChanged(int l, int t, int oldl, int oldt) {
            // The size is read again on each pass, so a listener added during a notification is
            // called in that same pass. Null entries are skipped.
            for (int i = 0; i < mChangedListeners.size(); i++) {
                if (mChangedListeners.get(i) != null) {
                    mChangedListeners.get(i).onScrollChanged(l, t, oldl, oldt);
                }
            }
        }
    }
}
