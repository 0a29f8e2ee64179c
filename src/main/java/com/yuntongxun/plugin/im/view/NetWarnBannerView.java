package com.yuntongxun.plugin.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The banner above the conversation list while the IM connection is not made: its text, and a
 * spinner while connecting again.
 */
public class NetWarnBannerView extends LinearLayout {

    private final TextView mText;
    private final ProgressBar mProgress;

    public NetWarnBannerView(Context context) {
        this(context, null);
    }

    public NetWarnBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFE9E0);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(pad * 2, pad * 2));
        mText = new TextView(context);
        mText.setTextColor(0xFF333333);
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setNetWarnText(String text) {
        mText.setText(text);
    }

    /** Shows (true) or hides the spinner of connecting again. */
    public void reconnect(boolean connecting) {
        mProgress.setVisibility(connecting ? VISIBLE : GONE);
    }

    public void hideWarnBannerView() {
        mProgress.setVisibility(GONE);
        setVisibility(GONE);
    }
}
