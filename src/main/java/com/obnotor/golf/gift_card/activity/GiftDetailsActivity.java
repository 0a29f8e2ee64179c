/*
 * Shows one gift card template, identified by the "giftCardTemplateId" intent extra, and lets a
 * logged-in user go on to buy it. onCreate configures the WebView once, and each onResume asks the
 * presenter for the template again. The presenter answers through giftCardTemplateDetail, which
 * fills both image views, the text fields and the HTML description. The two buy buttons check
 * login first, then open GiftBuyActivity with the same template id and a type of "1" or "2". The
 * order, address and share callbacks of the view interface are left empty here.
 */
package com.obnotor.golf.gift_card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.detail.utils.ImageJavascriptInterface;
import com.obnotor.golf.gift_card.bean.GiftBuyBean;
import com.obnotor.golf.gift_card.bean.GiftDetailsBean;
import com.obnotor.golf.gift_card.http.impi.GiftDetailsImpl;
import com.obnotor.golf.gift_card.http.view.GiftDetailsView;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.HtmlUtils;

import java.util.List;

public class GiftDetailsActivity extends ObnoTorActivity<GiftDetailsView, GiftDetailsImpl> implements GiftDetailsView {

    @BindView(R.id.image_imgurl)
    ImageView imageImgurl;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.image_content_mainimage)
    ImageView imageContentMainimage;
    @BindView(R.id.text_content_name)
    TextView textContentName;
    @BindView(R.id.text_content_userule)
    TextView textContentUserule;
    /**
     * Renders the template's HTML introduction; it is configured in onCreate and filled in
     * giftCardTemplateDetail.
     */
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("礼品卡详情");

        // JavaScript has to be on for the page to reach the Java object registered under
        // JSCALLJAVA. Wide viewport plus overview mode fit the HTML to the screen width.
        WebSettings s = webContent.getSettings();
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(false);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);           //支持内容重新布局,一共有四种方式默认的是NARROW_COLUMNS
        s.setDisplayZoomControls(false);                                                                                 //隐藏缩放按钮
        // Scales the description text to 400% of its normal size.
        s.setTextZoom(400);

        //设置WebView属性，
        webContent.setScrollContainer(false);
        webContent.setVerticalScrollBarEnabled(false);          //取消滚动条
        webContent.setHorizontalScrollBarEnabled(false);        //取消滚动条
        // Shows full-screen content that the page requests (for example embedded video) over the
        // activity content, and removes it again when the page asks.
        webContent.setWebChromeClient(new WebChromeClient() {

            private View customView;
            private CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, final CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second request while one custom view is still attached hides the current one
                // and tells the new callback at once that it is hidden, so at most one custom view
                // is ever on screen.
                if (customView != null) {
                    onHideCustomView();
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                // The custom view is stacked on top of android.R.id.content at full size and is
                // not placed inside the layout, so it covers the whole page.
                FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
                content.addView(customView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                // Hide can arrive when nothing is showing; returning early avoids removing a null
                // view and avoids calling the callback twice.
                if (null == customView) {
                    return;
                }
                FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
                content.removeView(customView);
                customView = null;
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so the page refreshes after returning from
        // GiftBuyActivity, not only when it is first created.
        presenter.giftCardTemplateDetail(getIntent().getStringExtra("giftCardTemplateId"));
    }

    /**
     * The same name must be used when registering the interface and when hooking image clicks in
     * onPageFinished, or the page's calls would find no object.
     */
    public static final String JSCALLJAVA = "jsCallJavaObj";

    @Override
    public void giftCardTemplateDetail(GiftDetailsBean bean) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.image_category_default);
        // The corner radius is 10 dp turned into pixels, so the rounding looks the same on every
        // screen density; both images share this option.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(this, 10)));


        GlideApp.with(this).load(bean.getImgUrl())
                .centerCrop()
                .apply(options)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(imageImgurl);

        GlideApp.with(this).load(bean.getMainImage())
                .centerCrop()
                .apply(options)
                .placeholder(R.mipmap.image_category_default)
                .error(R.mipmap.image_category_default)
                .into(imageContentMainimage);

        textName.setText(bean.getName());
        textContentName.setText(bean.getName());

        String htmlContent1 = HtmlUtils.getNewContent(bean.getIntroduce());
        // Image URLs are pulled from the same HTML the WebView loads, so the list passed to the
        // interface matches the page. The "" + prefix always yields a String; null content becomes
        // the text "null".
        List<String> mImagesUrl = ImageJavascriptInterface.returnImageUrlsFromHtml("" + htmlContent1);
        webContent.addJavascriptInterface(new ImageJavascriptInterface(GiftDetailsActivity.this, mImagesUrl), JSCALLJAVA);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Image click hooks are installed only after the page has finished loading, when
                // its images exist in the page.
                ImageJavascriptInterface.setWebImageClick(view, JSCALLJAVA);
            }
        });
        // A null base URL loads the HTML as inline data, so only absolute links and image URLs in
        // the content resolve.
        webContent.loadDataWithBaseURL(null, "" + htmlContent1, "text/html", "UTF-8", null);


        textPrice.setText(bean.getPrice());
        textContentUserule.setText(bean.getUseRule());

    }

    @Override
    public void orderSubmit(GiftBuyBean bean) {

    }

    @Override
    public void defaultAddress(GiftAddressBean bean) {

    }

    @Override
    public void shareRecord(String bean) {

    }


    @OnClick({R.id.text_electronics, R.id.text_entity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_electronics:
                // Without a logged-in user, an "UnLogin" broadcast is sent and the purchase screen
                // is not opened.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent intent = new Intent();
                    intent.setAction("UnLogin");
                    sendBroadcast(intent);
                    return;
                }
                // Type "1" is sent from the text_electronics button and type "2" from text_entity;
                // both pass along this screen's template id.
                startActivity(new Intent(GiftDetailsActivity.this, GiftBuyActivity.class)
                        .putExtra("giftCardTemplateId", getIntent().getStringExtra("giftCardTemplateId"))
                        .putExtra("type", "1"));

                break;
            case R.id.text_entity:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent intent = new Intent();
                    intent.setAction("UnLogin");
                    sendBroadcast(intent);
                    return;
                }
                startActivity(new Intent(GiftDetailsActivity.this, GiftBuyActivity.class)
                        .putExtra("giftCardTemplateId", getIntent().getStringExtra("giftCardTemplateId"))
                        .putExtra("type", "2"));
                break;
        }
    }

    /**
     * dp和像素转换
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 gives
        // 15.5, which truncates to 15; 3 dp at 1.5 gives 5.0, so 5.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // The presenter must exist before onResume, which uses it to request the detail.
        presenter = new GiftDetailsImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_gift_details;
    }

}
