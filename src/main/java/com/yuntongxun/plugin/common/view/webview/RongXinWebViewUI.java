/*
 * Shows a web page in an activity. onCreate reads the URL, title, favourite flag and sender
 * account from the launching Intent, builds a YuntxHTML5WebView with a thin progress bar in the
 * container layout, and then either restores saved WebView state or loads the URL. The back key
 * and the top-bar back button step through the WebView history before closing the screen. The
 * right top-bar button toggles an overflow menu. Its items either copy the page link to the
 * clipboard or record the chosen position in type and run doParseHtml on a background thread.
 * mWebView, mRawUrl and mTitle are shared with BaseWebViewUI.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.overflow.OverflowAdapter;
import com.yuntongxun.plugin.common.common.overflow.OverflowHelper;
import com.yuntongxun.plugin.common.common.utils.ClipboardUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;

import java.lang.reflect.Field;

public class RongXinWebViewUI extends BaseWebViewUI implements View.OnClickListener {
    /**
     * Set from onControlRightText: true while the right top-bar button is shown, and while true a
     * back-key step through history does not schedule the delayed reload.
     */
    private boolean isLeavingView = false;
    private ProgressBar progressbar;
    /**
     * Overflow position last chosen for a background doParseHtml run: 0, 1 or 3; the copy-link
     * item at position 2 leaves it unchanged.
     */
    private int type = 0;
    @Override
    public int getLayoutId() {
        return R.layout.rx_webview;
    }

    /**
     * Created in onCreate; the menu methods return early while it is null.
     */
    protected OverflowHelper mOverflowHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware acceleration is requested for the window only on API 11 and later, where the
        // flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        mOverflowHelper = new OverflowHelper(this);
        aprvId = getIntent().getStringExtra("extra_id");
        mRawUrl = getRawUrl();
        mTitle = getIntent().getStringExtra("com.yuntongxun.rongxin_title");
        isSupportFavorite = getIntent().getBooleanExtra("extra_support_favorite", false);
        fromAccount = getIntent().getStringExtra("extra_from_account");
        // An absent or empty sender account falls back to the logged-in user's id.
        if (TextUtils.isEmpty(fromAccount)) {
            fromAccount = AppMgr.getClientUser().getUserId();
        }
        // Without a URL there is nothing to show, so the activity finishes before any view is
        // built.
        if (mRawUrl != null && mRawUrl.length() > 0) {
            initView();
            // After recreation, the history and page come back from the bundle written in
            // onSaveInstanceState instead of loading mRawUrl again.
            if (savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState);
            } else {
                mWebView.loadUrl(mRawUrl);
            }
        } else {
            finish();
        }
    }

    public void initView() {
        getIntent().getBooleanExtra("usePlugin", true);
        // Zoom controls and JavaScript are both on unless the Intent passes false.
        boolean useZoom = getIntent().getBooleanExtra("zoom", true);
        boolean useScript = getIntent().getBooleanExtra("useJs", true);

        mWebViewLayout = (FrameLayout) findViewById(R.id.container);
        mWebView = new YuntxHTML5WebView(this);
        mWebView.setIOpenFileChooser(new OnFileOpen());
        mWebView.getSettings().setJavaScriptEnabled(useScript);
        mWebView.getSettings().setBuiltInZoomControls(useZoom);
        // initBase sets the client and download listener on mWebView, so it can run only after the
        // WebView is created.
        initBase();
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // A 3-pixel-high bar spanning the width at the top-left; it is added after the WebView
        // layout, so the FrameLayout draws it above the page.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
        progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_states));
        mWebView.setWebViewProgressBar(progressbar);
        mWebViewLayout.addView(mWebView.getLayout());
        mWebViewLayout.addView(progressbar);

        // An empty or missing title falls back to the app name.
        String title = TextUtils.isEmpty(mTitle) ?
                getString(R.string.app_name) : mTitle;
        getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1, title, this);
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Rebind the WebView's static config callback to the application window manager
        try {
            // Walks WebView.mWebViewCore, then mBrowserFrame, then the static sConfigCallback by
            // reflection; when the callback exists, its mWindowManager is replaced with the
            // application-context WindowManager. Any missing field or access failure throws, is
            // caught below, and leaves the WebView as it was created.
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Field mBrowserFrameField = mWebViewCoreField.getType().getDeclaredField("mBrowserFrame");
            Field sConfigCallbackField = mBrowserFrameField.getType().getDeclaredField("sConfigCallback");

            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);

            // The static callback may be unset, in which case nothing is replaced.
            if (sConfigCallback != null) {
                LogUtil.d(LogUtil.getLogUtilsTag(getClass()), "tryBindService");
                Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
                mWindowManagerField.setAccessible(true);
                mWindowManagerField.set(sConfigCallback, wm);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBase() {
        mWebView.setWebViewClient(new RXWebViewClient());
        mWebView.setDownloadListener(new MyDownloadStart());
        // The navigator bar from the layout is hidden on this screen.
        findViewById(R.id.web_navigator).setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate so page history survives recreation.
        mWebView.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Any page still loading is stopped once the activity is no longer visible.
            mWebView.stopLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; auto-repeat events fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // An open custom view is hidden first, and history navigation still follows on the
            // same press.
            if (mWebView.inCustomView()) {
                mWebView.hideCustomView();
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                // After stepping back, the page is reloaded 1000 ms later unless the right button
                // is visible; the step back stays in place even if posting the reload throws.
                if (!isLeavingView) {
                    try {
                        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                            @Override
                            public void run() {
                                mWebView.reload();
                            }
                        }, 1000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no history left, the back key closes the screen through forceQuit; either
                // way the event is reported as handled.
                forceQuit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The top-bar back button follows the same history rule as the back key but never
        // schedules a reload.
        if (id == R.id.btn_left) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                forceQuit();
            }
        } else if (id == R.id.btn_right) {
            controlPlusSubMenu();
        }
    }

    private void controlPlusSubMenu() {
        // The order of the items fixes the positions that mOverflowItemClickListener switches on:
        // 0 send to friend, 1 share to circle, 2 copy link, 3 favourite.
        OverflowAdapter.OverflowItem[] items = new OverflowAdapter.OverflowItem[4];
        items[0] = new OverflowAdapter.OverflowItem("发送给朋友");
        items[0].setIcon(R.drawable.reco_official_account_icon_selector);
        items[1] = new OverflowAdapter.OverflowItem("分享到同事圈");
        items[1].setIcon(R.drawable.share_to_circle_icon_selector);
        items[2] = new OverflowAdapter.OverflowItem("复制链接");
        items[2].setIcon(R.drawable.plus_copy_icon_selector);
        items[3] = new OverflowAdapter.OverflowItem("收藏");
        items[3].setIcon(R.drawable.plus_favorite_icon_selector);
        controlPlusSubMenu(items, mOverflowItemClickListener, R.id.btn_right);
    }

    @Override
    protected void controlPlusSubMenu(OverflowAdapter.OverflowItem[] overflowItems, AdapterView.OnItemClickListener itemClickListener, int anchorId) {
        if (mOverflowHelper == null) {
            return;
        }
        // Acts as a toggle: tapping the anchor while the menu is open only dismisses it.
        if (mOverflowHelper.isOverflowShowing()) {
            mOverflowHelper.dismiss();
            return;
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window alpha is reset to fully opaque before the drop-down shows.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
        mOverflowHelper.setOverflowItems(overflowItems);
        mOverflowHelper.setOnOverflowItemClickListener(itemClickListener);
        // The menu drops down below the view with anchorId, which here is the right top-bar
        // button.
        View anchorView = findViewById(anchorId);
        mOverflowHelper.showAsDropDown(anchorView);
    }

    @Override
    protected void closelPlusSubMenu() {
        if (mOverflowHelper == null) {
            return;
        }
        if (mOverflowHelper.isOverflowShowing()) {
            mOverflowHelper.dismiss();
        }
    }

    @Override
    public void onChangeTitle(String title, boolean menuVisible) {
        if (getTopBarView() == null) {
            return;
        }

        // Rebuilds the top bar with the back icon, a more icon on the right wired to this
        // listener, and the given title.
        getTopBarView().setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt,
                R.drawable.ic_more_vert_green, null, null, title, null, this);
    }

    @Override
    public void onControlRightText(boolean visibility) {
        // The flag follows the button, so a visible right button also suppresses the reload that
        // the back key schedules.
        isLeavingView = visibility;
        findViewById(R.id.btn_right).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes the menu first and then handles the tapped position. The send, share and favourite
     * paths hand the page work to doParseHtml on a worker thread through a new ECHandlerHelper.
     */
    private final AdapterView.OnItemClickListener mOverflowItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            closelPlusSubMenu();
            if (position == 0) {
                // type is written on the UI thread before the background run starts.
                type = position;
                ECHandlerHelper handlerHelper = new ECHandlerHelper();
                handlerHelper.postRunnOnThead(new Runnable() {
                    @Override
                    public void run() {
                        doParseHtml();
                    }
                });

            } else if (position == 1) {
                //分享到同事圈
                type = position;
                ECHandlerHelper handlerHelper = new ECHandlerHelper();
                handlerHelper.postRunnOnThead(new Runnable() {
                    @Override
                    public void run() {
                        doParseHtml();
                    }
                });

            } else if (position == 2) {
                // Links to message and comment pages are rewritten before copying: the last path
                // segment is replaced by the current user id plus query parameters. For example,
                // /pn/vMsgContent/7/old becomes /pn/vMsgContent/7/ followed by the user id and
                // ?vType=android&time=<now>&isvc=1.
                if (mRawUrl.indexOf("/pn/vMsgContent/") != -1 ||
                        mRawUrl.indexOf("/pn/msgComment/vComPage/") != -1) {
                    int arrowIndex = mRawUrl.lastIndexOf("/");
                    // mRawUrl itself is overwritten. A later copy cuts again at the last slash,
                    // which comes before the user id because the query holds none, and gets a
                    // fresh time.
                    mRawUrl =  mRawUrl.substring(0,arrowIndex+1);
                    mRawUrl += AppMgr.getClientUser().getUserId() + "?vType=android&time=" + System.currentTimeMillis() + "&isvc=1";
                }
                // Other URLs are copied unchanged, and a toast confirms the copy.
                ClipboardUtils.copyFromEdit(RongXinWebViewUI.this,getString(R.string.app_pic), mRawUrl);
                ToastUtil.showMessage(R.string.app_copy_ok);
            } else if (position == 3) {
                type = position;
                ECHandlerHelper handlerHelper = new ECHandlerHelper();
                handlerHelper.postRunnOnThead(new Runnable() {
                    @Override
                    public void run() {
                        doParseHtml();
                    }
                });

            }
        }
    };

    @Override
    public void OnShareResult(String activity, String pkg, String cls, String imgUrl, String title) {

    }

}
