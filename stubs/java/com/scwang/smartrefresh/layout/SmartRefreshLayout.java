/*
 * Moves the header, content and footer by laying them out again at a new pixel offset and calling
 * requestLayout() on every step, so each pull, release and finish jumps straight to its place.
 * SmartRefreshLayout instead animates the release and the return after finishRefresh() or
 * finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Stand-in for SmartRefreshLayout: holds its content (the layout's child) and lets the user pull
 * it down at its top to refresh, and, while load-more is on (the default), up at its end to load
 * more. Past the header's height a release calls the refresh (or load-more) listener and the
 * multi-purpose listener, with the header (or footer) held in view until finishRefresh() (or
 * finishLoadMore()). With auto load-more on, scrolling the content to its end loads more without
 * a pull.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float FRICTION = 2f;

    private final TextView header;
    private final TextView footer;
    private final int edgeSize;
    private final int touchSlop;
    private View content;

    private boolean enableLoadMore = true;
    /**
     * Off until setEnableAutoLoadMore(true) is called, whereas SmartRefreshLayout loads more on
     * its own by default once the content is scrolled to its end.
     */
    private boolean enableAutoLoadMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private boolean fromTop;
    private float downX;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edgeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeEdge(context);
        footer = makeEdge(context);
    }

    private TextView makeEdge(Context context) {
        TextView edge = new TextView(context);
        edge.setGravity(Gravity.CENTER);
        edge.setTextColor(Color.GRAY);
        edge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return edge;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachEdges();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachEdges();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    /** The first child given is the content; the header and footer go around it. */
    private void attachEdges() {
        if (header.getParent() != null) {
            return;
        }
        content = getChildCount() > 0 ? getChildAt(0) : null;
        addView(header);
        addView(footer);
    }

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (enableAutoLoadMore && enableLoadMore && !loading && !refreshing && content != null
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore(false);
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            contentHeight = content.getMeasuredHeight();
        }
        for (View edge : new View[]{header, footer}) {
            edge.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(edgeSize, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
        header.layout(0, offset - edgeSize, width, offset);
        footer.layout(0, height + offset, width, height + offset + edgeSize);
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            setOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            setOffset(0);
        }
        return this;
    }

    private boolean canPullDown() {
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && (content == null || !content.canScrollVertically(1));
    }

    private void maybeStartDrag(MotionEvent event) {
        float dy = event.getY() - downY;
        float dx = event.getX() - downX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && canPullDown()) {
                dragging = true;
                fromTop = true;
                downY = event.getY();
            } else if (dy < 0 && canPullUp()) {
                dragging = true;
                fromTop = false;
                downY = event.getY();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || loading) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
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
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return !refreshing && !loading;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (refreshing || loading) {
                        return false;
                    }
                    maybeStartDrag(event);
                    return true;
                }
                float pulled = (event.getY() - downY) / FRICTION;
                if (fromTop) {
                    int down = (int) Math.max(0, pulled);
                    header.setText(down >= edgeSize ? "释放立即刷新" : "下拉可以刷新");
                    setOffset(down);
                } else {
                    int up = (int) Math.max(0, -pulled);
                    footer.setText(up >= edgeSize ? "释放立即加载" : "上拉加载更多");
                    setOffset(-up);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (Math.abs(offset) >= edgeSize) {
                    if (fromTop) {
                        startRefresh();
                    } else {
                        startLoadMore(true);
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新...");
        setOffset(edgeSize);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore(boolean showFooter) {
        loading = true;
        footer.setText("正在加载...");
        if (showFooter) {
            setOffset(-edgeSize);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }
}
