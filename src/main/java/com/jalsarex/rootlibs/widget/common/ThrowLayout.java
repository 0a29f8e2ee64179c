/*
 * A white overlay that covers the content beneath it and shows one state at a time: a progress
 * view while loading, or a message for the other states. setEmptyStatus maps each status code to
 * what is visible, and the click handler reads the stored status to decide whether to retry. It
 * starts hidden.
 */
package com.jalsarex.rootlibs.widget.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 覆盖在内容上的状态层：加载中、无数据、网络异常、系统异常、无权限；点异常页重试
 */
public class ThrowLayout extends FrameLayout {

    /** 隐藏 */
    public static final int HIDE_LAYOUT = 1001;
    /** 加载中 */
    public static final int NETWORK_LOADING = 1002;
    /** 网络异常 */
    public static final int NETWORK_ERROR = 1003;
    /** 无数据 */
    public static final int NODATA = 1004;
    /** 系统异常 */
    public static final int SYS_ERROR = 1005;
    /** 无权限 */
    public static final int NO_POWER = 1006;

    /**
     * 重试回调
     */
    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * 自定义加载中的view
     */
    public interface CustomerProgressCreator {
        View createProgressView(Context context);
    }

    private int status = HIDE_LAYOUT;
    private OnRetryListener retryListener;
    private View progressView;
    private final TextView messageView;

    public ThrowLayout(Context context) {
        this(context, null);
    }

    public ThrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable, the overlay consumes taps, so they never reach the content it covers.
        setClickable(true);
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.DKGRAY);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the error and empty pages retry; loading ignores taps.
                if (status != NETWORK_LOADING && retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        setEmptyStatus(HIDE_LAYOUT);
    }

    public void setEmptyStatus(int status) {
        this.status = status;
        switch (status) {
            case NETWORK_LOADING:
                setVisibility(VISIBLE);
                progressView.setVisibility(VISIBLE);
                messageView.setVisibility(GONE);
                break;
            case NETWORK_ERROR:
                showMessage("网络异常，点击重试");
                break;
            case NODATA:
                showMessage("暂无数据");
                break;
            case SYS_ERROR:
                showMessage("服务器异常，点击重试");
                break;
            case NO_POWER:
                showMessage("暂无权限");
                break;
            default:
                // Any unknown code, e.g. 0, is stored as HIDE_LAYOUT, so getEmptyStatus never
                // returns a code this method doesn't handle.
                this.status = HIDE_LAYOUT;
                setVisibility(GONE);
                break;
        }
    }

    private void showMessage(String message) {
        setVisibility(VISIBLE);
        // Loading and the message states exclude each other: exactly one of the two child views is
        // visible while the overlay shows.
        progressView.setVisibility(GONE);
        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
    }

    public int getEmptyStatus() {
        return status;
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void hide() {
        setEmptyStatus(HIDE_LAYOUT);
    }

    /**
     * 用自定义的view替换默认的加载圈
     */
    public void setProgressCreator(CustomerProgressCreator creator) {
        // A null creator or a null result keeps the current progress view.
        if (creator == null) {
            return;
        }
        View custom = creator.createProgressView(getContext());
        if (custom == null) {
            return;
        }
        // The old progress view is removed before the new one is added, so only one progress view
        // is ever a child.
        removeView(progressView);
        progressView = custom;
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Re-applying the current status gives the new view the right visibility, e.g. shown at
        // once if loading is in progress.
        setEmptyStatus(status);
    }
}
