/*
 * A frame holding the list, with a spinner added at top center. Touches pass to the list until a
 * downward move beyond the touch slop while the top listener reports the first row visible; then
 * the frame intercepts the gesture. If the finger lifts more than the slop below where it went
 * down, startTopScroll shows the spinner and calls refreshData. Hiding the spinner after loading
 * is left to setTopViewInitialize(false).
 */
package com.yuntongxun.plugin.im.ui.chatting.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a message list: pulled down while the list shows its first row, it shows a spinner on
 * top and asks for older rows (refreshData), unless loading from the top is closed
 * (setIsCloseTopAllowRefersh(true): nothing older).
 */
public class ECPullDownView extends FrameLayout {

    private final ProgressBar mTopView;
    /**
     * Distance in pixels a finger must move before a touch counts as a drag.
     */
    private final int mTouchSlop;
    private OnRefreshAdapterDataListener mRefreshListener;
    private OnListViewTopListener mTopListener;
    private OnListViewBottomListener mBottomListener;
    private boolean mCloseTop;
    private boolean mHasBottomViewWithoutScroll;
    /**
     * Where the last ACTION_DOWN landed; both touch methods measure the pull from here.
     */
    private float mDownY;

    public ECPullDownView(Context context) {
        this(context, null);
    }

    public ECPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTopView = new ProgressBar(context);
        mTopView.setIndeterminate(true);
        mTopView.setVisibility(GONE);
        // 32 dp, e.g. 64 px at density 2.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(mTopView, params);
    }

    public void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener listener) {
        mRefreshListener = listener;
    }

    public void setOnListViewTopListener(OnListViewTopListener listener) {
        mTopListener = listener;
    }

    public void setOnListViewBottomListener(OnListViewBottomListener listener) {
        mBottomListener = listener;
    }

    /** Shows (true) or hides the top spinner. */
    public void setTopViewInitialize(boolean show) {
        // While top loading is closed, the spinner stays hidden even when asked to show.
        mTopView.setVisibility(show && !mCloseTop ? VISIBLE : GONE);
        // Keeps the spinner drawn over the list child added after it.
        mTopView.bringToFront();
    }

    /** true: there is nothing older to load from the top. */
    public void setIsCloseTopAllowRefersh(boolean close) {
        mCloseTop = close;
        if (close) {
            mTopView.setVisibility(GONE);
        }
    }

    public void setHasbottomViewWithoutscroll(boolean has) {
        mHasBottomViewWithoutScroll = has;
    }

    public int getTopViewHeight() {
        // Returns 0 while the spinner is hidden, so callers can use it as the spinner's space
        // without checking visibility.
        return mTopView.getVisibility() == VISIBLE ? mTopView.getHeight() : 0;
    }

    /** Loads older rows as a pull would. */
    public void startTopScroll() {
        // Does nothing when top loading is closed or no refresh listener is set, so the spinner
        // never shows without someone to load.
        if (mCloseTop || mRefreshListener == null) {
            return;
        }
        mTopView.setVisibility(VISIBLE);
        mRefreshListener.refreshData();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward drags (a positive difference) count. An upward drag, closed top
                // loading, or a list not at its first row leaves the event to the list.
                if (ev.getY() - mDownY > mTouchSlop && !mCloseTop
                        && mTopListener != null && mTopListener.getIsListViewToTop()) {
                    // Returning true takes the rest of the gesture from the list, so the following
                    // events come to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With a 24 px slop, a lift 40 px below the down point loads, while a release within the
        // slop does nothing. The closed-state and listener checks happen in startTopScroll.
        if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mTouchSlop) {
            startTopScroll();
            return true;
        }
        // Consumes every event, so once the frame has intercepted it keeps the whole gesture.
        return true;
    }
}
