/*
 * Shows shipment tracking for an order in a WebView. The order's OrderShopCenterTitle arrives as
 * the serializable "WuliuBean" extra. The WebView is set up with JavaScript, zoom without
 * on-screen controls and UTF-8 text. It then loads either a bundled placeholder page or an
 * external tracking page built from the carrier name and the shipment number.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;

public class CheckGoodLiuActivity extends ObnoTorActivity {

    @BindView(R.id.web_goods)WebView lvWebView;

    OrderShopCenterTitle wuliubean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("物流信息");
        // This extra is required, because its getters are called below without a null check.
        wuliubean= (OrderShopCenterTitle) getIntent().getSerializableExtra("WuliuBean");

            lvWebView.getSettings().setJavaScriptEnabled(true);
            lvWebView.getSettings().setBuiltInZoomControls(true);
            lvWebView.getSettings().setDisplayZoomControls(false);
            lvWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            lvWebView.setWebChromeClient(new WebChromeClient());
            lvWebView.getSettings().setSupportZoom(true);
            lvWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            lvWebView.getSettings().setBlockNetworkImage(false);
        // If either field is empty, no tracking query can be built, so the bundled asset page is
        // shown instead.
        if(StringUtil.isEmpty(wuliubean.getLogiName())||StringUtil.isEmpty(wuliubean.getShipNo())){
            lvWebView.loadUrl("file:///android_asset/no_wuliu.html");
        }else{
            // The carrier name goes into type and the shipment number into postid, and both are
            // appended exactly as stored.
            String urlStr = "https://m.kuaidi100.com/index_all.html?type="+ wuliubean.getLogiName() +"&postid=" + wuliubean.getShipNo();
            lvWebView.loadUrl(urlStr);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_check_good_liu;
    }
}
