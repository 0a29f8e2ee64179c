package com.yuntongxun.plugin.im.ui.location;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A list that asks its listener for more rows when scrolled to its end, showing a loading
 * footer until its rows change.
 */
public class RXLoadMoreListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ProgressBar mFooterLoading;
    private OnLoadMoreListener mOnLoadMoreListener;

    public RXLoadMoreListView(Context context) {
        this(context, null);
    }

    public RXLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer row stays; its spinner comes and goes (a list row can't be gone itself).
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        mFooterLoading = new ProgressBar(context);
        footer.addView(mFooterLoading);
        addFooterView(footer, null, false);
        hideFooterViewLoading();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void hideFooterViewLoading() {
        mFooterLoading.setVisibility(View.GONE);
    }

    private void showFooterViewLoading() {
        mFooterLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    hideFooterViewLoading();
                }
            });
        }
    }

    /** Whether the list shows its first row from its top. */
    public boolean getScroll2Top() {
        if (getChildCount() == 0) {
            return true;
        }
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    /** Asks for more rows once the list stops at its end. */
    public void initOnScrollListener() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && mOnLoadMoreListener != null
                        && getAdapter() != null && getAdapter().getCount() > getFooterViewsCount()
                        && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
                    showFooterViewLoading();
                    mOnLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
