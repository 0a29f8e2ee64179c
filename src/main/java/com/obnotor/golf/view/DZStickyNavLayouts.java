package com.obnotor.golf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横向列表的"左滑查看更多"容器：内容(第一个子view)已滑到最右时继续左拉，
 * 松手时拉过一定距离就回调OnStartActivityListener；尾部的"查看更多"也可点击
 */
public class DZStickyNavLayouts extends LinearLayout {

    public interface OnStartActivityListener {
        void onStart();
    }

    private TextView moreView;
    private OnStartActivityListener listener;
    private float downX;
    private float pulled;
    private final int threshold;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param color 尾部"查看更多"的底色
     * @param size  条目数，没有条目时不显示尾部
     */
    public void setOnStartActivity(int color, int size, OnStartActivityListener listener) {
        this.listener = listener;
        if (moreView == null) {
            moreView = new TextView(getContext());
            moreView.setText("查看更多");
            moreView.setEms(1);
            moreView.setGravity(Gravity.CENTER);
            moreView.setTextColor(0xFF666666);
            moreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    start();
                }
            });
            addView(moreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        moreView.setBackgroundColor(color);
        moreView.setVisibility(size > 0 ? VISIBLE : GONE);
    }

    private void start() {
        if (listener != null) {
            listener.onStart();
        }
    }

    private boolean contentAtEnd() {
        return getChildCount() == 0 || !getChildAt(0).canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            pulled = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return downX - ev.getX() > 0 && contentAtEnd();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pulled = Math.max(0, downX - ev.getX());
                setTranslationX(-pulled / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTranslationX(0);
                if (pulled / 2 > threshold) {
                    start();
                }
                pulled = 0;
                return true;
        }
        return true;
    }
}
