/*
 * Shows a web page chosen by the "type" extra inside a WebView: fixed agreement, coupon-rule and
 * logistics pages for nonzero types, or any passed "url" for type 0. The WebViewClient intercepts
 * every navigation, hands app-scheme links to native screens and loads other links itself. Before
 * each load it adds the "android" JavaScript bridge only when the page host is one of the app's
 * own hosts. Through that bridge, pages can call shareProducts, which opens a WeChat share sheet,
 * or logout. The chrome client draws the progress bar and the page title, and moves HTML5 video
 * into a black fullscreen holder; the back key, finish and an EventBus event decide how the screen
 * closes.
 */
package com.obnotor.golf.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.mob.pushsdk.MobPush;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mallhome.bean.ShareProductsBean;
import com.obnotor.golf.match.activity.MatchPersonApplyActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterTipActivity extends ObnoTorActivity {

    /**
     * Bound from the act_register_tip layout; every page of this screen, fixed or passed in, loads
     * into this one WebView.
     */
    @BindView(R.id.webView)
    WebView wb;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Non-null only while a video is fullscreen; holds the video view and is added to the window's
     * decor view.
     */
    private FrameLayout fullscreenContainer;
    /**
     * Callback from onShowCustomView, told in hideCustomView that the fullscreen view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set and cleared together with fullscreenContainer; a non-null value means fullscreen is
     * active, which showCustomView, hideCustomView and onKeyUp each check.
     */
    private View customView;
    /**
     * Shared match-parent size used both to place the video in its holder and the holder on the
     * decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Page selector from the intent, 0 by default: 1, 2, 3 and 4 load fixed protocol pages, 16
     * loads logistics for the "id" extra, and 0 loads the "url" extra. Only type 0 takes its title
     * from the page and gets the return-to-home handling in finish.
     */
    int type;
    String titles;
    /**
     * Used only to check that WeChat is installed before a share sheet opens.
     */
    private IWXAPI wxAPI;
    /**
     * Set when an addTrend link carries isNeedGoHome=1, so a later 16679 event closes this screen.
     */
    boolean finboo=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
        initGoBack();
        // Read before the chrome client is built, because onReceivedTitle and the bridge check
        // below depend on it.
        type = getIntent().getIntExtra("type", 0);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Hides the floating view inherited from the base activity while this page is open.
        floatingDragger.floatingView.setVisibility(View.GONE);
        WebChromeClient wvcc = new WebChromeClient() {
            // Gives the WebView an empty full-size frame to show while a video is loading.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(RegisterTipActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // Pages passed in as a URL (type 0) title the screen with their own document title.
            // The fixed pages keep the title set before loading; an empty title is ignored.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
                if (type == 0 && !TextUtils.isEmpty(title)) {
                    settitle(title);
                }

            }

            // The bar shows the live percentage and is hidden once the page reports 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (StringUtil.isEmpty(String.valueOf(newProgress)) || newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        wb.setWebChromeClient(wvcc);
        // The bridge is attached at startup for the fixed pages and for a passed URL on an app
        // host. Later navigations re-decide it in shouldOverrideUrlLoading.
        if (type != 0 || isAppPage(getIntent().getStringExtra("url"))) {
            wb.addJavascriptInterface(this, "android");
        }
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持Javascript
        webSettings.setBuiltInZoomControls(false);  // 不显示webView放大缩小工具条
        webSettings.setDisplayZoomControls(false); // 隐藏webView自带的放大缩小按钮
        webSettings.setAppCacheEnabled(false);  //是否使用缓存
        webSettings.setAllowFileAccess(false); // 不允许访问文件数据
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content instead of blocking all
            // of it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // With LOAD_NO_CACHE and the app cache off, every visit fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        wb.requestFocus();
        // Fixed pages get their native title first. For type 16 the shop order id from the "id"
        // extra becomes a query parameter on the logistics page under BaseConfig.ip.
        if (type == 1) {
            settitle(getString(R.string.register_tip_layer));
            wb.loadUrl("http://app.example/userprotocalandprivate/private.html");
        } else if (type == 2) {
            settitle("优惠券使用规则");
            wb.loadUrl("http://app.example/userprotocalandprivate/couponRule.html");
        } else if (type == 3) {
            settitle("账号注册协议");
            wb.loadUrl("http://app.example/userprotocalandprivate/userlogoff.html");
        } else if (type == 0) {
            String url = getIntent().getStringExtra("url");
            if (!url.contains("?")) {
                url += "?";
            }
            if (!url.contains("isApp=")) {
                url += "&isApp=1";
            }
            if (!TextUtils.isEmpty(url)) {
                wb.loadUrl(url+"&versionName=3.3.2&");
            }
        } else if (type == 4) {
            settitle("协议");
            wb.loadUrl("http://app.example/userprotocalandprivate/regulations.html");
        }else if (type==16){
            settitle("物流信息");
            wb.loadUrl("http://" + BaseConfig.ip + "/dingchang/logistics.html?shopOrderId=" + getIntent().getStringExtra("id"));
        }

        //设置Web视图
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("url.startsWith",""+url);
                // The branches are checked in order and the first match wins. So a link containing
                // host_call dials even if it also contains a later keyword.
                if (url.startsWith(getResources().getString(R.string.main_scheme))) {
                    if (url.contains(getString(R.string.host_call))) {
                        String phone = Uri.parse(url).getQueryParameter(getString(R.string.param_call));
                        CommonUtil.setCall(RegisterTipActivity.this, phone);
                    } else if (url.contains(getString(R.string.host_balance_page)) && UserInfoManager.sharedInstance().getIslogin(RegisterTipActivity.this) == null) {
                        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RegisterTipActivity.this);
                        boolean login = preferences.getBoolean(IMContants.Login_Activity, false);
                        if (!login) {
                            toast("您还未登录，请先登录！");
                            Intent intent = new Intent(RegisterTipActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } else if (url.contains("mallNewHome")) {
                        Intent intent = new Intent(RegisterTipActivity.this, MallHomeWebActivity.class);
                        // Passes on only the part of the link after its first 28 characters as the
                        // mall page URL.
                        intent.putExtra("url", url.substring(28, url.length()));
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (url.contains("ifungolf://competitionJoin")) {
                        Uri uri = Uri.parse(url);
                        // competitionType "1" opens the individual entry screen and "2" the team
                        // entry screen, each with the matchId parameter. Any other or missing type
                        // does nothing.
                        if (!TextUtils.isEmpty(uri.getQueryParameter("competitionType")) && uri.getQueryParameter("competitionType").equals("1")) {
                            Intent intent = new Intent(RegisterTipActivity.this, MatchPersonApplyActivity.class);
                            intent.putExtra("matchId", "" + uri.getQueryParameter("matchId"));
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(uri.getQueryParameter("competitionType")) && uri.getQueryParameter("competitionType").equals("2")) {
                            Intent intent = new Intent(RegisterTipActivity.this, MatchTeamApplyActivity.class);
                            intent.putExtra("matchId", "" + uri.getQueryParameter("matchId"));
                            startActivity(intent);
                        }
                    } else if (url.contains("addTrend")){
                        // With no logged-in user, the link logs out instead of opening; otherwise
                        // it opens through the app's URL router.
                        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(RootActivity.activity) == null) {
                            logout();
                        } else {
                            if (url.contains("isNeedGoHome=1")){
                                finboo=true;
                            }
                            CommonUtil.startIntentUrl(RegisterTipActivity.this, url);
                        }
                    }else{
                        CommonUtil.startIntentUrl(RegisterTipActivity.this, url);
                    }
                } else if (url.startsWith("bytedance://") || url.startsWith("snssdk1128://")){
                    // 抖音的scheme不加载
                }else {
                    // Re-checks the host on each navigation, so a page on another host loses the
                    // bridge before it loads and an app page regains it.
                    if (isAppPage(url)) {
                        wb.addJavascriptInterface(RegisterTipActivity.this, "android");
                    } else {
                        wb.removeJavascriptInterface("android");
                    }
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, so each page clears the back list left by
                // earlier loads.
                wb.clearHistory();
            }
        });
    }

    /**
     * 应用自己的网页(协议页的主机、服务器地址)才能调用 android 桥
     */
    private boolean isAppPage(String url) {
        // A URL with no host, such as one without "//", is rejected. The host is compared
        // case-insensitively with the fixed protocol host and with the hosts of BaseConfig.ip and
        // BaseConfig.webip. Each of those is parsed as an http URL so that a port such as ":8080"
        // is dropped before comparing.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("app.example")
                || host.equalsIgnoreCase(Uri.parse("http://" + BaseConfig.ip).getHost())
                || host.equalsIgnoreCase(Uri.parse("http://" + BaseConfig.webip).getHost()));
    }
    //--------------------------商城分享-----------------------------
    @JavascriptInterface
    public void shareProducts(String message) {
        // 网页在桥的线程上调用，分享框要在主线程上建
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the same message to the main thread and returns, so the rest of the method
            // only ever runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareProducts(message);
                }
            });
            return;
        }
        Log.e("MallHomeWebActivity", message);
        // The JSON message is mapped onto ShareProductsBean. Its store name, goods name, image and
        // share link fill the share sheet in both handlers below.
        ShareProductsBean mallHomeWenBean = JSONObject.parseObject(message, ShareProductsBean.class);
        final Dialog dialog = new Dialog(RegisterTipActivity.this, R.style.DialogTheme);
        View childView = View.inflate(RegisterTipActivity.this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(childView);
        Window window = dialog.getWindow();
        // Opens the dialog as a full-width sheet at the bottom of the screen, sized to its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        TextView tvTitle = childView.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");
        // Of the share targets, only WeChat friends and WeChat Moments stay visible; the QR code
        // and circle entries are hidden.
        childView.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        childView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        childView.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View view) {
                // The check runs on each tap, so the sheet stays open with a toast if WeChat is
                // missing.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);  //微信朋友圈
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(mallHomeWenBean.getStoreName());
                // text是分享文本
                oks.setText(mallHomeWenBean.getGoodsName());
                // 分享图片的网络地址
                oks.setImageUrl(mallHomeWenBean.getShareImage());

                // 分享链接
                try {
                    // The share link arrives URL-encoded and is decoded before sharing. The catch
                    // cannot fire in practice, because every Java platform supports UTF-8.
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                oks.show(RegisterTipActivity.this);
                dialog.dismiss();
            }
        });
        childView.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View view) {
                // Same flow as the Moments handler, differing only in the Wechat platform it
                // targets.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);  //微信好友
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(mallHomeWenBean.getStoreName());
                // text是分享文本
                oks.setText(mallHomeWenBean.getGoodsName());
                // 分享图片的网络地址
                oks.setImageUrl(mallHomeWenBean.getShareImage());

                // 分享链接
                try {
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                oks.show(RegisterTipActivity.this);
                dialog.dismiss();
            }
        });
        childView.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean == null) return;
        // Only typeId 16679 is handled, and only closes the screen when an earlier addTrend link
        // set finboo.
        switch (eventNoticeBean.getTypeId()) {
            case 16679:
                if (finboo) {
                    finish();
                }
                break;

        }
    }
    @JavascriptInterface
    public void logout() {
        JMessageClient.logout();
        UserManager.sharedInstance().logout(this);
        EventBusUtil.post(new EventNoticeBean(17203));
        MobPush.cleanTags();
        MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
        MobPush.stopPush();
        CommonUtil.startIntentUrl(this, "ifungolf://logout");
    }
    @Override
    public void finish() {
        // For a type 0 page, if no HomeActivity instance is recorded, home is started with
        // CLEAR_TOP and SINGLE_TOP before closing, so the user does not leave the app with no
        // screen behind.
        if (type==0){
            if(HomeActivity.activity!=null)
                super.finish();
            else{
                Intent intent = new Intent(this, com.obnotor.golf.home.activity.HomeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                super.finish();
            }
        }else{
            super.finish();
        }
    }

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one fullscreen view is allowed; a second request is dismissed at once through
            // its own callback.
            callback.onCustomViewHidden();
            return;
        }
        // Hides the status bar and forces landscape, then hides the WebView while the video covers
        // the window.
        setStatusBarVisibility(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        wb.setVisibility(View.INVISIBLE);
        // Add the custom view to its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);

        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // Finally show the custom view container.
        customView = view;
        customViewCallback = callback;
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes bits in the mask. Passing 0 clears FLAG_FULLSCREEN and passing the
        // flag sets it, so other window flags are left as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black full-window holder for the fullscreen video.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch that reaches it, so none pass through to the hidden WebView
            // below.
            return true;
        }
    }

    private void hideCustomView() {
        // Returns early when nothing is fullscreen, so extra hide calls are ignored.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is told after the holder is removed and both fields are cleared, before the
        // WebView is shown again.
        customViewCallback.onCustomViewHidden();
        wb.setVisibility(View.VISIBLE);
    }

    //全屏时按返回键执行退出全屏方法
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen video, then steps back in web history, and only then closes
        // through finish. It returns true on each of these paths, so the base class never sees the
        // key.
        if (keyCode == event.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (wb.canGoBack()) {
                wb.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        wb.destroy();
        super.onDestroy();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_tip;
    }
}
