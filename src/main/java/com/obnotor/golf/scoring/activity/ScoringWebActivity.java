/*
 * Shows a web page passed in the launching Intent and lets the user share it. onCreate reads the
 * "name", "url" and "id" extras, configures the WebView and loads the url with an "&isApp=1"
 * suffix. After each page load, MyWebViewClient keeps link clicks inside the same view and injects
 * script that scales images to the screen width. The title-bar button opens showBottomDialog. Its
 * WeChat friend and Moments options share the decoded "url" through OnekeyShare, after an install
 * check on the wxAPI created in onCreate, and its third option opens PublishActivity with a match
 * url built from "id".
 */
package com.obnotor.golf.scoring.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.moments.activity.PublishActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class ScoringWebActivity extends ObnoTorActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.push_unread)
    ImageView pushUnread;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_btn)
    TextView tvCommonBtn;
    @BindView(R.id.iv_common_image_right)
    ImageView ivCommonImageRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.wv_match)
    WebView wvMatch;
    @BindView(R.id.image_daohang)
    ImageView imageDaohang;
    @BindView(R.id.image_zhifu)
    ImageView imageZhifu;
    /**
     * Created and registered in onCreate; the share options use it only to check whether WeChat is
     * installed before building a share.
     */
    private IWXAPI wxAPI;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used immediately after this call, so they must already be set when
        // it returns.
        super.onCreate(savedInstanceState);
        tvCommonTitle.setText(getIntent().getStringExtra("name"));
        imageDaohang.setVisibility(View.GONE);
        imageZhifu.setVisibility(View.GONE);
        ivCommonImageRight.setVisibility(View.GONE);

        GlideApp.with(this).load(R.mipmap.home_head_icon_service).into(ivCommonImageRight);
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCommonBtn.setText("分享");
        // The same id string is passed to both the factory and the registration. The share options
        // call isWXAppInstalled on this instance, so it is created before the button that opens
        // the dialog gets its listener.
        wxAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        wxAPI.registerApp("WECHAT_APP_ID");
        tvCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
        // JavaScript must stay enabled for the image-resizing script injected by MyWebViewClient
        // to run.
        wvMatch.getSettings().setJavaScriptEnabled(true);
        wvMatch.getSettings().setBuiltInZoomControls(true);
        wvMatch.getSettings().setDisplayZoomControls(false);
        wvMatch.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvMatch.setWebChromeClient(new WebChromeClient());
        wvMatch.setWebViewClient(new WebViewClient());
        wvMatch.getSettings().setDomStorageEnabled(true);
        wvMatch.getSettings().setDefaultTextEncodingName("UTF-8");
        wvMatch.getSettings().setBlockNetworkImage(false);
        // MIXED_CONTENT_COMPATIBILITY_MODE exists only from Lollipop on, so older versions keep
        // their default mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvMatch.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This client replaces the plain WebViewClient set a few lines above, so page loads and
        // link clicks go through its overrides.
        wvMatch.setWebViewClient(new MyWebViewClient());
        wvMatch.loadUrl(getIntent().getStringExtra("url") + "&isApp=1");
        // Without an "id" extra the share button is hidden, so the dialog, including its option
        // that builds a url from that id, cannot be opened.
        if (getIntent().getStringExtra("id") == null) {
            tvCommonBtn.setVisibility(View.GONE);
        }
    }

    //网页
    public class MyWebViewClient extends WebViewClient {
        /**
         * Runs after every finished load, including pages reached through links, so each page gets
         * its images resized.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小
        }

        /**
         * Every link is loaded into this same WebView, and returning true marks the navigation as
         * handled by this call.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
         */
        private void imgReset() {
            // The null check covers a callback that arrives after unbind has cleared wvMatch. The
            // script sets a max width of 100% and automatic height on each img element, so a
            // 1200px by 900px image in a 400px-wide view is drawn 400px wide and 300px high.
            if (wvMatch != null)
                wvMatch.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i]; " +
                        "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
        }

    }

    /**
     * Builds a fresh bottom dialog from dialog_share_scoring on each call; each option reads its
     * data from the activity's launching Intent at click time.
     */
    private void showBottomDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        /*设置弹窗位于屏幕底部*/
        window.setGravity(Gravity.BOTTOM);
        /* 设置弹出的动画效果 */
        window.setWindowAnimations(R.style.main_menu_animStyle);
        /* 设置弹窗的长度和宽度 */
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The child views are looked up on the inflated layout after show; this works because the
        // layout reference is held locally.
        dialog.show();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");
        // The shared dialog layout has a QR code row that this screen hides.
        view.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WeChat the user gets a toast and the dialog stays open; the share is
                // built only once the check passes.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                // The Moments and friend shares differ only in the platform name; the title, text,
                // image and url are the same.
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
// title标题
                oks.setTitle("球局分享");
// text是分享文本
                oks.setText("好友分享了一场精彩球局，快来围观呀");
                // The image is decoded from the app's ic_apks resource on every click.
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                try {
                    // The shared link is the decoded "url" extra without the "&isApp=1" suffix, so
                    // "a%3D1+b" becomes "a=1 b". The catch cannot trigger in practice, because
                    // every Java platform must support UTF-8.
                    oks.setUrl(URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
// 设置自定义的外部回调
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                // The share UI is shown first, and then the bottom dialog is closed.
                oks.show(ScoringWebActivity.this);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                // Same setup as the Moments option, targeting a WeChat friend chat instead.
                oks.setPlatform(Wechat.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
// title标题
                oks.setTitle("球局分享");
// text是分享文本
                oks.setText("好友分享了一场精彩球局，快来围观呀");
                oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                try {
                    oks.setUrl(URLDecoder.decode(getIntent().getStringExtra("url"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
// 设置自定义的外部回调
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String,
                            Object> hashMap) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });

                oks.show(ScoringWebActivity.this);
                dialog.dismiss();
            }
        });
        // Unlike the two WeChat options, this one leaves the dialog open. It opens PublishActivity
        // with a match url formed from the "id" extra (id 42 gives
        // "...match_toPar.html?matchId=42"), a fixed "photo" value of "4", and the "name" and
        // "ivurl" extras passed through.
        view.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScoringWebActivity.this, PublishActivity.class)
                        .putExtra("url", "http://scoring.example/wx/match_toPar.html?matchId=" +
                                getIntent().getStringExtra("id"))
                        .putExtra("photo", "4")
                        .putExtra("name", (getIntent().getStringExtra("name"))).putExtra("ivurl", (getIntent().getStringExtra("ivurl"))));
            }
        });
    }
}
