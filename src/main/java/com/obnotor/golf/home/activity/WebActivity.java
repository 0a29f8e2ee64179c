/*
 * Detail screen that shows server-supplied HTML for one item in a WebView, with actions for
 * calling, map navigation and payment. onCreate takes an id and a name from the launching URI,
 * sends the id to the presenter and shows the name as title. The presenter then calls getDetail
 * with a WebBean, which configures the WebView, loads the bean's HTML and wires the three action
 * buttons to that same bean. MyWebViewClient keeps link clicks inside the WebView and, after each
 * page finishes, injects script that fits images to the view width.
 */
package com.obnotor.golf.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.home.bean.WebBean;
import com.obnotor.golf.home.presenter.impl.WebImpl;
import com.obnotor.golf.home.view.WebViewV;
import com.obnotor.golf.util.MapGuideUtil;

public class WebActivity extends ObnoTorActivity<WebViewV,WebImpl> implements WebViewV {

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
    @BindView(R.id.image_zhifu)
    ImageView imageZhifu;
    @BindView(R.id.image_daohang)
    ImageView imageDaohang;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without URI data no detail request is made, so getDetail never runs and the action
        // buttons stay unwired.
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            presenter.getDetail(intentData.getQueryParameter("id"));
            tvCommonTitle.setText(intentData.getQueryParameter("name"));
        }

        // The service icon goes into the right-hand title image, which getDetail later turns into
        // the call button.
        GlideApp.with(this)
                .load(R.mipmap.home_head_icon_service)
                .into(ivCommonImageRight);

        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.this.finish();
            }
        });

    }

    /**
     * Called by the presenter with the loaded detail; each click listener below captures this
     * bean, so a later call rebinds them to the newer data.
     */
    @Override
    public void getDetail(final WebBean act) {
        // 允许使用js脚本
        wvMatch.getSettings().setJavaScriptEnabled(true);
        wvMatch.getSettings().setBuiltInZoomControls(true);
        wvMatch.getSettings().setDisplayZoomControls(false);

        wvMatch.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        wvMatch.setWebChromeClient(new WebChromeClient());
        wvMatch. setWebViewClient(new WebViewClient());

        wvMatch.getSettings().setDefaultTextEncodingName("UTF-8");
        wvMatch.getSettings().setBlockNetworkImage(false);

        // Mixed-content mode exists only from API 21 on; compatibility mode lets an HTTPS page
        // load some HTTP resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvMatch.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This client replaces the plain WebViewClient set above, since a WebView keeps only the
        // last client set.
        wvMatch.setWebViewClient(new MyWebViewClient());


        // The HTML string is loaded with a null base URL, so the page has no origin to resolve
        // relative links against.
        wvMatch.loadDataWithBaseURL(null, act.getDetail(), "text/html", "UTF-8", null);

        ivCommonImageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + act.getPhone());
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        imageDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the map navigation popup anchored to the tapped view, using the bean's
                // coordinates and address.
                MapGuideUtil.getInstance(WebActivity.this).showPopupWindow(act.getLat(), act.getLng(), act.getAddress(), v);
            }
        });
        imageZhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payee is the bean's numeric user id sent as a string; the nickname is read
                // from the title text, which holds the name from the launching URI.
                startActivity(new Intent(WebActivity.this, CaddiePayActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                        .putExtra("recipient", String.valueOf(act.getUserId())) //收款人
                        .putExtra("nickName", tvCommonTitle.getText().toString())
                        .putExtra("siteAddress", act.getAddress())
                        .putExtra("image", ""));
            }
        });
    }

    @Override
    protected void createPresenter() {
        this.presenter = new WebImpl();
    }

    /**
     * Inner class so it can reach wvMatch for the image resize script.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，重置图片大小
            imgReset();
        }

        /**
         * Returning true after loading the URL here keeps link navigation inside this WebView
         * instead of handing it to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            view.loadUrl(url);
            return true;
        }

        //对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放

        private void imgReset() {
            if (wvMatch != null) {
                wvMatch.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        " {" +
                        "var img = objs[i]; " +
                        "      img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                        " }" +
                        "})()");
            }
        }
    }
}
