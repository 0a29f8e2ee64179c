/*
 * Header and footer are plain text rows, kept out of view by negative padding and shown by
 * scrolling the whole layout, rather than the library's loading layouts with image and progress.
 * There is no setRefreshing(), so MANUAL_REFRESH_ONLY only turns pulling off, whereas the library
 * still lets code start a refresh in that mode.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the handmark pull-to-refresh layout: holds a scrolling view and lets the user pull
 * it past its top (or bottom) edge. Past the header's height, a release starts a refresh: the
 * header (or footer) stays in view with the refreshing label and the listener is called
 * (OnRefreshListener for any pull, OnRefreshListener2 with the edge). onRefreshComplete() puts
 * the content back. The mode says which edges may be pulled.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which edges may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int edgeSize;
    private final int touchSlop;
    private boolean building = true;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Fixed Chinese default, whereas the library takes its labels from string resources.
     */
    private String refreshingLabel = "正在刷新...";

    private boolean refreshing;
    private boolean dragging;
    /** The edge being pulled: true for the top. */
    private boolean fromStart;
    private float downY;
    private float downX;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        edgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeEdge(context);
        footer = makeEdge(context);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, edgeSize));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, edgeSize));
        setPadding(0, -edgeSize, 0, -edgeSize);
        building = false;
    }

    private TextView makeEdge(Context context) {
        TextView edge = new TextView(context);
        edge.setGravity(Gravity.CENTER);
        edge.setTextColor(Color.GRAY);
        edge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return edge;
    }

    /** The scrolling view this layout holds. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view is scrolled to its top, so that a pull down can start. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** Whether the view is scrolled to its end, so that a pull up can start. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /** Children given in a layout go into the refreshable view, as it is meant to scroll them. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (building) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view holds no children");
        }
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Both listener kinds are kept and both are called on a refresh, whereas the library clears
     * the other kind whenever one is set.
     */
    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void setRefreshingLabel(String label) {
        refreshingLabel = label;
        if (refreshing) {
            (fromStart ? header : footer).setText(label);
        }
    }

    /** Ends a refresh: the header or footer slides out of view. */
    public void onRefreshComplete() {
        refreshing = false;
        smoothScrollTo(0);
    }

    private boolean pullable() {
        return mode != Mode.DISABLED && mode != Mode.MANUAL_REFRESH_ONLY && !refreshing;
    }

    /** Starts a drag once the finger has moved far enough along a pullable edge. */
    private void maybeStartDrag(MotionEvent event) {
        float dy = event.getY() - downY;
        float dx = event.getX() - downX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && mode.allowsStart() && isReadyForPullStart()) {
                startDrag(true, event.getY());
            } else if (dy < 0 && mode.allowsEnd() && isReadyForPullEnd()) {
                startDrag(false, event.getY());
            }
        }
    }

    private void startDrag(boolean start, float y) {
        dragging = true;
        fromStart = start;
        downY = y;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!pullable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    maybeStartDrag(event);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                dragging = false;
                return pullable();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!pullable()) {
                        return false;
                    }
                    maybeStartDrag(event);
                    return true;
                }
                float pulled = (event.getY() - downY) / FRICTION;
                int offset = fromStart ? (int) Math.max(0, pulled) : (int) Math.max(0, -pulled);
                TextView edge = fromStart ? header : footer;
                // The pull and release texts are fixed here; the library takes them from string
                // resources and lets its loading layouts change them.
                edge.setText(offset >= edgeSize ? (fromStart ? "松开刷新" : "松开加载")
                        : (fromStart ? "下拉刷新" : "上拉加载更多"));
                scrollTo(0, fromStart ? -offset : offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (Math.abs(getScrollY()) >= edgeSize) {
                    startRefresh();
                } else {
                    smoothScrollTo(0);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startRefresh() {
        refreshing = true;
        (fromStart ? header : footer).setText(refreshingLabel);
        smoothScrollTo(fromStart ? -edgeSize : edgeSize);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void smoothScrollTo(int y) {
        final int from = getScrollY();
        final int to = y;
        if (from == to) {
            return;
        }
        final long start = System.currentTimeMillis();
        final int duration = 200;
        post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - start) / (float) duration);
                scrollTo(0, (int) (from + (to - from) * t));
                if (t < 1f) {
                    postOnAnimation(this);
                }
            }
        });
    }
}
