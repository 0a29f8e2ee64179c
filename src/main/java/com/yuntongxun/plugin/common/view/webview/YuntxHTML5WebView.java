/*
 * Wraps the web view in a frame, mLayout, which also holds a hidden container for full-screen
 * custom views. Callers put getLayout() on screen, not the web view itself. The anonymous chrome
 * client drives three behaviours. It feeds page progress to an optional progress bar. It swaps the
 * web view for a custom view on show, and swaps back through hideCustomView on hide. It passes a
 * page's file requests to the chooser given to setIOpenFileChooser. The show callback and
 * hideCustomView share mCustomView and mCustomViewCallback, and a non-null mCustomView marks the
 * full-screen state.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A web view in its own frame: its page's loading shows on a progress bar, a video shown full
 * (a custom view) covers the page until hidden, and a page's file input asks the file chooser.
 */
public class YuntxHTML5WebView extends WebView {

    /** Picks files for a page's file input. */
    public interface IOpenFileChooser {
        void openFileChooser(ValueCallback<Uri[]> callback, String acceptType);
    }

    private final FrameLayout mLayout;
    private final FrameLayout mCustomViewContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private ProgressBar mProgressBar;
    private IOpenFileChooser mFileChooser;

    public YuntxHTML5WebView(Context context) {
        super(context);
        mLayout = new FrameLayout(context);
        // The web view is added first, so the container added after it draws on top of the page
        // whenever it is visible.
        mLayout.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomViewContainer = new FrameLayout(context);
        mCustomViewContainer.setVisibility(GONE);
        mLayout.addView(mCustomViewContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                    // The bar follows the page and hides at 100: progress 40 shows it at 40,
                    // progress 100 hides it.
                    mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one custom view is shown at a time: a second request is refused at once by
                // telling its own callback it is hidden, and the first view stays.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomViewCallback = callback;
                mCustomViewContainer.addView(view);
                mCustomViewContainer.setVisibility(VISIBLE);
                // With the web view gone, the container is the only visible child of the frame.
                YuntxHTML5WebView.this.setVisibility(GONE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFileChooser == null) {
                    // Returning false leaves the request to the platform when no chooser has been
                    // set.
                    return false;
                }
                String[] types = fileChooserParams.getAcceptTypes();
                mFileChooser.openFileChooser(filePathCallback, types != null && types.length > 0 ? types[0] : "*/*");
                return true;
            }
        });
    }

    /** The frame holding the page (add this to the screen, not the web view). */
    public FrameLayout getLayout() {
        return mLayout;
    }

    public void setWebViewProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public void setIOpenFileChooser(IOpenFileChooser chooser) {
        mFileChooser = chooser;
    }

    public boolean inCustomView() {
        return mCustomView != null;
    }

    public void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        mCustomViewContainer.removeView(mCustomView);
        mCustomViewContainer.setVisibility(GONE);
        mCustomView = null;
        setVisibility(VISIBLE);
        // The callback is told only after the view is removed, and is cleared so a second hide
        // never calls it again.
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }
}
