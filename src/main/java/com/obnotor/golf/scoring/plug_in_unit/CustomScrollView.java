/*
 * A ScrollView that passes every scroll-position change to any number of registered listeners
 * through an observer, then lets the normal ScrollView handling run. It also logs each touch event
 * it handles at error level.
 */
package com.obnotor.golf.scoring.plug_in_unit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CustomScrollView extends ScrollView {
    /**
     * Each view owns its own observer, so listeners registered on one view are never called for
     * another.
     */
    ScrollViewObserver mScrollViewObserver = new ScrollViewObserver();

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (mScrollViewObserver != null) {
            mScrollViewObserver.NotifyOnScrollChanged(l, t, oldl, oldt);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("devtagdevtag", "CustomHScrollView onTouchEvent");
        return super.onTouchEvent(ev);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mScrollViewObserver.AddOnScrollChangedListener(listener);
    }

    public void RemoveOnScrollChangedListener(OnScrollChangedListener listener) {
        mScrollViewObserver.RemoveOnScrollChangedListener(listener);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public static class ScrollViewObserver {
        /**
         * Listeners are notified in the order they were registered. The same listener added twice
         * is called twice, and one remove drops only its first entry.
         */
        List<OnScrollChangedListener> mChangedListeners = new ArrayList<OnScrollChangedListener>();

        public void AddOnScrollChangedListener(OnScrollChangedListener listner) {
            mChangedListeners.add(listner);
        }

        public void RemoveOnScrollChangedListener(OnScrollChangedListener listner) {
            mChangedListeners.remove(listner);
        }

        public void NotifyOnScrollChanged(int l, int t, int oldl, int oldt) {
            if (mChangedListeners == null || mChangedListeners.size() == 0) {
                return;
            }

            // The size is read on every pass, so a listener added during notification is called in
            // the same pass. Null entries are skipped.
            for (int i = 0; i < mChangedListeners.size(); i++) {
                if (mChangedListeners.get(i) != null) {
                    mChangedListeners.get(i).onScrollChanged(l, t, oldl, oldt);
                }
            }
        }
    }
}
