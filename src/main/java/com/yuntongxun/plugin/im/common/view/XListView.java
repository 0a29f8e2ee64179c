/*
 * Sends two triggers for loading more through one guard, loadMore. It calls onLoadMore only when
 * setPullLoadEnable(true) was called and a listener is set. The two triggers are a tap on the
 * footer, and, with auto load on, the scroll coming to rest with the last position visible.
 * Refresh is detected in dispatchTouchEvent, without a header. A press that starts with the list
 * at its top, and is released at the top further down than the touch slop, calls onRefresh when
 * pull refresh is enabled. The list installs itself as its own scroll listener.
 */
package com.yuntongxun.plugin.im.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that loads more rows when its end shows (or its "more" footer is tapped), when loading
 * more is enabled; refreshing by pulling can be switched off.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private final TextView mFooter;
    private boolean mPullLoad;
    private boolean mPullRefresh;
    private boolean mAutoLoad;
    private float mDownY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        // 12 dp of padding, turned into pixels by the screen density.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setText("查看更多");
        mFooter.setVisibility(GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // The footer is not selectable as a row; its own click listener handles taps.
        addFooterView(mFooter, null, false);
        // The super setter installs this list's own handler as the scroll listener.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        mAutoLoad = enable;
    }

    private boolean isAtTop() {
        // The list is at its top when the first row is shown and its top edge is not above the top
        // padding; a list with no children also counts.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // -1 marks a press that did not start at the top, so its release never refreshes.
                mDownY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (mPullRefresh && mListener != null && mDownY >= 0 && isAtTop()
                        && ev.getY() - mDownY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mListener.onRefresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
            default:
                break;
        }
        // The event always goes on to the list, so scrolling behaves the same whether or not a
        // refresh fired.
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        if (mPullLoad && mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the footer, so while the footer is there the last position is the
        // footer itself.
        if (scrollState == SCROLL_STATE_IDLE && mAutoLoad && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refreshing is triggered by a downward pull gesture at the top, see dispatchTouchEvent.
    }
}
