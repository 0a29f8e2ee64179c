/*
 * Shows one butler-service item on screen. onCreate reads the "id" extra, asks the presenter to
 * fetch that item and sets up the WebView. When the presenter calls findById with the bean, the
 * title, relative creation time, price, category and view count are filled in, and the HTML
 * content is loaded with an image-click JavaScript bridge. The stored bean is read later by the
 * order button, which opens either the bean's link or the mall page. The WebChromeClient keeps at
 * most one full-screen custom view, laid over the activity's content frame.
 */
package com.obnotor.golf.butler_details.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.butler_details.impl.ButlerDetailsImpl;
import com.obnotor.golf.butler_details.view.ButlerDetailsView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.detail.utils.ImageJavascriptInterface;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.HtmlUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ButlerDetailsActivity extends ObnoTorActivity<ButlerDetailsView, ButlerDetailsImpl> implements ButlerDetailsView {
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_browse)
    TextView textBrowse;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_addresss)
    TextView textAaddresss;
    @BindView(R.id.text_preview)
    TextView textPreview;
    @BindView(R.id.layout_linear)
    LinearLayout layoutLinear;
    String id;
    /**
     * Parses createTime strings in the form yyyy-MM-dd HH:mm:ss; it is created in onCreate before
     * the fetch is issued.
     */
    SimpleDateFormat simpleDateFormat;
    /**
     * Name under which the image bridge is exposed to page scripts; setWebImageClick gets the same
     * name so the injected script reaches that object.
     */
    public static final String JSCALLJAVA = "jsCallJavaObj";
    /**
     * Null until the presenter delivers the fetched item; the order button does nothing while it
     * is null.
     */
    FindListByCategoryIdBean bean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_butler_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fetches the item whose id came in the intent; the result arrives through findById.
        presenter.findById(id);
        WebSettings settings = webContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);  //图片自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);//不支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(false);
        // Text zoom is a percentage, so 400 draws page text at four times normal size.
        settings.setTextZoom(400);
        webContent.setScrollContainer(false);
        webContent.setVerticalScrollBarEnabled(false);
        webContent.setHorizontalScrollBarEnabled(false);
        webContent.setWebChromeClient(new WebChromeClient() {
            private View customView;
            private CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second show request while a custom view is attached hides the current one and
                // at once tells the new caller its view was dismissed, so this client never holds
                // two views.
                if (customView != null) {
                    onHideCustomView();
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                ((FrameLayout) findViewById(android.R.id.content)).addView(customView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                // Returning early when nothing is shown makes a repeated hide call do nothing.
                if (customView == null)
                    return;
                ((FrameLayout) findViewById(android.R.id.content)).removeView(customView);
                customView = null;
                if (customViewCallback != null) {
                    // The callback is cleared after use so WebView is told only once per shown
                    // view.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
            }
        });

    }

    @Override
    public void findById(FindListByCategoryIdBean bean) {
        this.bean = bean;
        textName.setText(bean.getTitle());
        try {
            // Turns the server timestamp into text relative to now, such as "5 minutes ago" for an
            // item created five minutes earlier; if parsing fails the exception is only printed
            // and textBrowse keeps its old text.
            String timeFormatText = DateUtils.getRelativeTimeSpanString(simpleDateFormat.parse(bean.getCreateTime()).getTime()).toString();
            textBrowse.setText(timeFormatText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textMoney.setText(bean.getPrice());
        String content = HtmlUtils.getNewContent(bean.getContent());
        // Image URLs are taken from the processed HTML and given to the bridge with this activity;
        // appending "" turns a null content into the text "null".
        final List<String> imagesUrlList = ImageJavascriptInterface.returnImageUrlsFromHtml(content + "");
        //添加图片点击 js 函数
        webContent.addJavascriptInterface(new ImageJavascriptInterface(ButlerDetailsActivity.this, imagesUrlList), JSCALLJAVA);
        // The click script is injected in onPageFinished, once loading has ended and the page's
        // elements exist.
        webContent.setWebViewClient(new WebViewClient() {
            // 页面加载完成监听，在里面添加JS函数
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ImageJavascriptInterface.setWebImageClick(view, JSCALLJAVA);
            }
        });
        // A null base URL loads the string as inline data; UTF-8 keeps non-ASCII text intact.
        webContent.loadDataWithBaseURL(null, content + "", "text/html", "UTF-8", null);
        textType.setText("# " + bean.getName());
        textPreview.setText(bean.getLookNum() + " 人浏览");

    }


    @OnClick({R.id.iv_common_back, R.id.rl_left, R.id.text_taking_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
            case R.id.rl_left:
                finish();
                break;
            case R.id.text_taking_orders:
                // The fetch may not have returned yet, or may have failed, so a tap is ignored
                // until a bean is set.
                if (bean == null) {
                    break;
                }
                // With an empty or null link the mall web page opens with type "1"; otherwise
                // CommonUtil handles the link.
                if (TextUtils.isEmpty(bean.getLinkUrl())) {
                    startActivity(new Intent(ButlerDetailsActivity.this, MallHomeWebActivity.class).putExtra("type", "1"));
                } else {
                    CommonUtil.startIntentUrl(ButlerDetailsActivity.this, bean.getLinkUrl());
                }

                break;
        }
    }


    @Override
    protected void createPresenter() {
        // Supplies the concrete presenter that onCreate uses to fetch the item.
        super.createPresenter();
        presenter = new ButlerDetailsImpl();
    }
}
