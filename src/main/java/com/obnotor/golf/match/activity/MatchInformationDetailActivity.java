/*
 * Shows one match news article: reads its id from the launching intent, asks the presenter for it,
 * then fills title, publish time and praise count and renders the HTML body in a WebView. Tapping
 * the praise count sends a praise request; on success the article is fetched again so the count is
 * current. The WebView is destroyed along with the activity.
 */
package com.obnotor.golf.match.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchInformationBean;
import com.obnotor.golf.match.presenter.impl.MatchInformationDetailPresenterImpl;
import com.obnotor.golf.match.view.MatchInformationDetailView;

public class MatchInformationDetailActivity extends ObnoTorActivity<MatchInformationDetailView, MatchInformationDetailPresenterImpl>
        implements MatchInformationDetailView {

    @BindView(R.id.wvInfoDetail)
    WebView wvInfoDetail;
    @BindView(R.id.infoTitle)
    TextView infoTitle;
    @BindView(R.id.infoTime)
    TextView infoTime;
    /**
     * Article id from the "infoId" intent extra; null if the extra is absent, and passed on to the
     * presenter as is.
     */
    String InfoId;
    @BindView(R.id.infoZanCount)
    TextView infoZanCount;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main_information_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Title text reads "article details".
        settitle("资讯详情");
        InfoId = getIntent().getStringExtra("infoId");
        presenter.getMatchInformationDetailData(InfoId);
    }

    @Override
    protected void createPresenter() {
        presenter = new MatchInformationDetailPresenterImpl();
    }


    @OnClick(R.id.infoZanCount)
    public void onClick(View view) {
        presenter.getMatchInformationDetailPariseData(InfoId);
    }


    /**
     * Runs on every successful fetch, including the re-fetch after praising, so the WebView
     * settings are applied again each time.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void onListSuc(MatchInformationBean matchInformationBean) {
        infoTitle.setText(matchInformationBean.getTitle());
        infoTime.setText(matchInformationBean.getPublicTime());
        infoZanCount.setText(String.valueOf(matchInformationBean.getPraiseNum()));
        wvInfoDetail.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
        wvInfoDetail.getSettings().setSupportZoom(false); // 设置不可以缩放
        wvInfoDetail.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
        wvInfoDetail.getSettings().setDisplayZoomControls(false); //隐藏缩放按钮
        wvInfoDetail.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        wvInfoDetail.setWebChromeClient(new WebChromeClient());
        wvInfoDetail.setWebViewClient(new WebViewClient());
        wvInfoDetail.getSettings().setDefaultTextEncodingName("UTF-8");

        wvInfoDetail.getSettings().setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure content such as HTTP images load, where the
            // Lollipop default blocks mixed content.
            wvInfoDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String content = getHtmlData(matchInformationBean.getContent());
        // With a null base URL the page has no base to resolve relative links against.
        wvInfoDetail.loadDataWithBaseURL(null, content + "", "text/html", "UTF-8", null);//这种写法可以正确解码

    }

    /**
     * Wraps the article body in a page whose viewport matches the device width, with 150% line
     * height and images and videos scaled down to fit the width without distortion. The body is
     * inserted unchanged; a null body becomes the text null.
     */
    private String getHtmlData(String bodyHTML) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n"
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "<style>video {display: block;max-width:100%;width:auto;height:auto;\n" +
                "     }</style>"
                + "<style type=\"text/css\"> \n"
                + "</style> \n"
                + "</head><body>"
                + bodyHTML
                + "</body></html>";
        return html;
    }

    @Override
    public void onPariseSuc() {
        toast("点赞成功");
        // Re-fetches the article so the praise count text shows the new value.
        presenter.getMatchInformationDetailData(InfoId);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView before the base teardown; the null check skips this when the view was
        // never bound.
        if (null != wvInfoDetail) {
            wvInfoDetail.destroy();
        }
        super.onDestroy();

    }
}
