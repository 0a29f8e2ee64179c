/*
 * Builds a pull-to-refresh header in code: a spinner on the left and a column with a status label
 * above an update-time line. The owning list calls reset, pullToRefresh, releaseToRefresh and
 * refreshing as the pull moves, then setTextTitle with the result. Each of these calls only swaps
 * the label text and the spinner's visibility, so they can come in any order. The time line stays
 * hidden until setUpdatetime gives it text, and displayAll shows it again only when it has text.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header of a pull-to-refresh list: its label follows the pull (pull, release, refreshing,
 * then the result), with a spinner while refreshing and the time of the last update.
 */
public class CCPLoadingLayout extends LinearLayout {

    private final TextView mLabel;
    private final TextView mTime;
    private final ProgressBar mProgress;
    private final String mReleaseLabel;
    private final String mPullLabel;
    private final String mRefreshingLabel;

    public CCPLoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        mReleaseLabel = releaseLabel;
        mPullLabel = pullLabel;
        mRefreshingLabel = refreshingLabel;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Ten dp in pixels. At density 2.0 this is 20, which gives 20-pixel padding on every side
        // and a 40 by 40 spinner.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(pad * 2, pad * 2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mLabel = new TextView(context);
        mTime = new TextView(context);
        mTime.setVisibility(GONE);
        texts.addView(mLabel);
        texts.addView(mTime);
        addView(texts);
        // Starts in the pull state with the spinner hidden, so a fresh header shows the pull label
        // before any pull happens.
        reset();
    }

    public void reset() {
        mLabel.setText(mPullLabel);
        mProgress.setVisibility(GONE);
    }

    public void pullToRefresh() {
        mLabel.setText(mPullLabel);
    }

    public void releaseToRefresh() {
        mLabel.setText(mReleaseLabel);
    }

    public void refreshing() {
        mLabel.setText(mRefreshingLabel);
        mProgress.setVisibility(VISIBLE);
    }

    /** The refresh is done: its result, success's text when given, else the error's. */
    public void setTextTitle(String successText, String errorText) {
        mProgress.setVisibility(GONE);
        mLabel.setText(successText != null ? successText : errorText);
    }

    /** Shows the label and the time again. */
    public void displayAll() {
        mLabel.setVisibility(VISIBLE);
        // An empty time line stays hidden, so a header that never got setUpdatetime shows no blank
        // row under the label.
        if (mTime.getText().length() > 0) {
            mTime.setVisibility(VISIBLE);
        }
    }

    public void setUpdatetime(CharSequence time) {
        mTime.setText(time);
        mTime.setVisibility(VISIBLE);
    }

    public void hideUpdatetime() {
        mTime.setVisibility(View.GONE);
    }
}
