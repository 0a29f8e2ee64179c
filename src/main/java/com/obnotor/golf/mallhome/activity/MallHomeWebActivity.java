/*
 * Shows a page from the app's web host (BaseConfig.webip) in a WebView, building its URL in
 * onCreate either from a caller-supplied "url" extra or from a numbered "type" extra. When the
 * page is on that host, login tokens are appended to the URL and the activity itself is exposed to
 * JavaScript. Pages then call its @JavascriptInterface methods to pay, pick an address, share,
 * open chats, log out or close. The activity answers by calling page functions through
 * evaluateJavascript: getTeamID, payment, tokenInfo and getEvaluation. Team-fee payment passes
 * through selectTeamID, the presenter, onTeamMoneyManager, setDialog and onTeamMoneyList, with
 * payMoney carried between the steps. File choosers opened by the page wait in two callback fields
 * until onActivityResult or cancelFileChoice answers them, and EventBus events drive payment
 * results and token refresh.
 */
package com.obnotor.golf.mallhome.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mob.pushsdk.MobPush;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.ceshi.FloatButton;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.evaluate.activity.EvaluateActivity;
import com.obnotor.golf.housekeep.bean.PrivateLetterBean;
import com.obnotor.golf.mallhome.bean.GiftAddressBean;
import com.obnotor.golf.mallhome.bean.MallHomeWenBean;
import com.obnotor.golf.mallhome.bean.OpenVenueBean;
import com.obnotor.golf.mallhome.bean.ShareProductsBean;
import com.obnotor.golf.mine.activity.OrderCenterDetailActivity;
import com.obnotor.golf.mine.bean.AuthBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.OderInfoBean;
import com.obnotor.golf.shop.presenter.impl.GoodsInfoPresenterImpl;
import com.obnotor.golf.shop.view.GoodsInfoView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.util.TeamCostUtil;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the GoodsInfoView for a GoodsInfoPresenterImpl created in createPresenter. The
 * presenter's results come back through detail, onTeamMoneyManager and onTeamMoneyList, while page
 * calls arrive through the bridge methods.
 */
public class MallHomeWebActivity extends ObnoTorActivity<GoodsInfoView, GoodsInfoPresenterImpl> implements GoodsInfoView {

    /**
     * Set to null after it is destroyed on the back key, appFinish or the back icon, so code that
     * can run later checks it for null before use.
     */
    @BindView(R.id.view_web)
    WebView viewWeb;

    // url
    String urls = "https://" + BaseConfig.webip;
    //是否显示下单 0隐藏 1显示
    String isShowPay = "0";
    //付款类型
    String isPaymentType = "shop";
    // 加载的url
    String data;
    /**
     * Created and registered in onCreate; the share dialog only uses it to check that WeChat is
     * installed before starting a share.
     */
    private IWXAPI wxAPI;
    /**
     * Holds the login tokens appended to the first URL; onEvent reloads it when a new login
     * arrives so the fresh tokens can be pushed to the page.
     */
    AuthBean authBean;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    /**
     * Cleared by logout and set again when the token event arrives; onResume reads it to decide
     * between finishing, waiting, and asking the page for getEvaluation.
     */
    boolean booLogin = true;
    @BindView(R.id.text_authority)
    TextView textAuthority;
    int SETTING_CODE = 0x1211;
    /**
     * Merchant detail delivered by the presenter after presenter.detail(userId); it stays null
     * until then, so mapGuide, addComment and the pay button each check it first.
     */
    BusinessDetailBean bean;

    /**
     * Read from the "userId" query parameter of the final URL, and later sent on as the evaluation
     * product id and the payment recipient.
     */
    String userId;
    //推荐人
    String inviterId;
    String goodsId;
    String productId;
    /**
     * Last URL reported by the WebView client when a page starts or finishes; the 16679 event
     * handler checks it for a flag.
     */
    String urlPage;
    @BindView(R.id.image_zhifu)
    FloatButton imageZhifu;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mallhome;
    }

    /**
     * Builds the URL, configures the WebView and its clients, reads control parameters back out of
     * the URL, then loads it. The order matters: the query string must end in "?" or "&" before
     * tokens are appended, and the bridge must be added before loadUrl.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus before the login check, so payment and token events posted by
        // other screens reach onEvent.
        EventBusUtil.register(this);
        // A full URL from the caller; when present it takes priority and the "type" extra is
        // ignored.
        data = getIntent().getStringExtra("url");
        // With no logged-in user the activity logs out and returns before any view or WebView
        // setup runs.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
            logout();
            return;
        }
        rlCommonTitle.setVisibility(View.GONE);
        imageZhifu.setVisibility(View.GONE);
        if (data != null) {
            if (!data.contains("?")) {
                data += "?";
            }
            // This is a plain substring test, so "vid" anywhere in the URL, even inside another
            // word, keeps the caller's value and skips adding vid=0.
            if (data.contains("vid")) {
                urls = data + "&state=1&isApp=1&versionName=3.3.2&";
            } else {
                urls = data + "&state=1&vid=0&isApp=1&versionName=3.3.2&";
            }
        } else {
            if (getIntent().getStringExtra("type") != null) {
                // Type 1 opens a customer-service chat. The store name is Uri.encoded and falls
                // back to a default label when the extra is missing; toPrivateLetter uses this
                // type for non-private chats.
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (getIntent().getStringExtra("vid") != null) {
                        urls += "/standard/chat/detail?vid=" + getIntent().getStringExtra("vid") + "&isApp=1&appFinish=0&versionName=3.3.2&storeName=" +
                                Uri.encode(getIntent().getStringExtra("storeName") == null ? "客服中心" : getIntent().getStringExtra("storeName")) + "&";
                    } else {
                        urls += "/standard/chat/detail?vid=0&isApp=1&appFinish=0&versionName=3.3.2&nickName=" + Uri.encode(getIntent().getStringExtra("storeName") == null ? "客服中心" : getIntent().getStringExtra("storeName")) + "&";
                    }
                    // The title text is set here even though the bar stays hidden, so it only
                    // shows if the bar is made visible.
                    if (getIntent().getStringExtra("storeName") != null)
                        tvCommonTitle.setText(getIntent().getStringExtra("storeName"));
                    else
                        tvCommonTitle.setText("客服中心");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    urls += "/pages/order/list?state=0&vid=0&isApp=1&appFinish=0&versionName=3.3.2&";
                    tvCommonTitle.setText("商城订单");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("3")) {
                    // productId and goodsId are inserted unencoded; a missing extra becomes the
                    // literal text "null" through string concatenation.
                    productId = getIntent().getStringExtra("productId");
                    goodsId = getIntent().getStringExtra("goodsId");
                    urls += "/standard/product/detail?state=1&vid=0&isApp=1&productId=" + productId + "&goodsId=" + goodsId + "&versionName=3.3.2&";
                } else if (getIntent().getStringExtra("type").equals("4")) {
                    urls += "/pages/address/list?state=1&vid=0&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("我的地址");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("5")) {
                    // Type 5 opens a private-letter chat. Only the nickname is encoded, while
                    // source and anotherUserId are inserted as given; toPrivateLetter launches
                    // this type when chatType is "1".
                    urls += "/standard/chat/privateLetter?state=1&vid=0&isApp=1&source=" + getIntent().getStringExtra("source") + "&anotherUserId=" +
                            getIntent().getStringExtra("anotherUserId") + "&nickName=" + Uri.encode(getIntent().getStringExtra("storeName")) + "&versionName=3.3.2&";
                    tvCommonTitle.setText(getIntent().getStringExtra("storeName"));
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("6")) {
                    urls += "/standard/product/list?commissionRebate=1&isApp=1&";
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("7")) {
                    // Type 7 is the guide that the microphone-denial dialog opens. Because urls is
                    // reassigned rather than appended to, the base set in the field initializer
                    // plays no part.
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=1&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    textAuthority.setVisibility(View.VISIBLE);
                    rlCommonTitle.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("8")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=2&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    rlCommonTitle.setVisibility(View.VISIBLE);
                    textAuthority.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("9")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=3&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    rlCommonTitle.setVisibility(View.VISIBLE);
                    textAuthority.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("10")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=4&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    rlCommonTitle.setVisibility(View.VISIBLE);
                    textAuthority.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("11")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=5&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    rlCommonTitle.setVisibility(View.VISIBLE);
                    textAuthority.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("12")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=6&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    rlCommonTitle.setVisibility(View.VISIBLE);
                    textAuthority.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("13")) {
                    urls = "https://" + BaseConfig.webip + "/dingchang/openJurisdiction.html?selectIndex=7&versionName=3.3.2&";
                    tvCommonTitle.setText("权限设置流程");
                    textAuthority.setVisibility(View.VISIBLE);
                    rlCommonTitle.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("14")) {
                    urls += "/pages/order/list?state=2&vid=0&isApp=1&appFinish=0&versionName=3.3.2&";
                    tvCommonTitle.setText("商城订单");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("15")) {
                    // Type 15 is the address list with source=4, passing along the caller's
                    // sourceId.
                    urls += "/pages/address/list?state=1&vid=0&isApp=1&source=4&sourceId=" + getIntent().getStringExtra("sourceId") + "&versionName=3.3.2&";
                    tvCommonTitle.setText("商城订单");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("16")) {
                    // Type 16 puts the "id" extra into shopOrderId for the logistics page.
                    urls += "/dingchang/logistics.html?shopOrderId=" + getIntent().getStringExtra("id") + "&versionName=3.3.2&";
                    tvCommonTitle.setText("物流信息");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("17")) {
                    urls += "/standard/point/order/list?state=2&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("物流信息");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("18")) {
                    urls += "/standard/signIn/signIn?isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("用户签到");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("19")) {
                    urls += "/pages/user/myIntegral?isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("用户积分明细");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("20")) {
                    urls += "/standard/point/index/index?isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("积分商城");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("21")) {
                    urls += "/standard/point/order/list?state=0&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("物流信息");
                    rlCommonTitle.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("22")) {
                    urls += "/standard/point/order/list?state=0&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("物流信息");
                    imageZhifu.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("type").equals("23")) {
                    urls += "/pages/order/list?isRepresenting=1&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("商城代客下单表");
                    imageZhifu.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("24")) {
                    urls += "/pages/order/list?isRepresenting=1&isApp=1&versionName=3.3.2&";
                    tvCommonTitle.setText("商城代客下单表");
                    imageZhifu.setVisibility(View.GONE);
                }
            } else {
                // With no "url" and no "type", the site root is loaded with the default query
                // parameters.
                urls += "?state=1&vid=0&isApp=1&versionName=3.3.2&";
            }
        }

        // Must run before the share dialog is used, since the share listeners call
        // wxAPI.isWXAppInstalled().
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        WebSettings settings = viewWeb.getSettings();
        // JavaScript is required both for the page itself and for the "android" bridge object
        // added below.
        settings.setJavaScriptEnabled(true);
        //缩放操作
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // The app cache lives under the app's files directory and is capped at 20 * 1024 * 1024 =
        // 20,971,520 bytes.
        settings.setAppCachePath(this.getFilesDir().getAbsolutePath() + "/cache/");
        settings.setAppCacheMaxSize(20 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an HTTPS page load some HTTP
            // subresources instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // Together with wide viewport, this lays the page out at its declared viewport width and
        // zooms out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        // 开启 DOM storage 功能
        settings.setDomStorageEnabled(true);
        // DOM storage and the database API are on, so pages can keep local state between loads
        // within this WebView.
        settings.setDatabaseEnabled(true);

        // The page counts as an app page when the URL was built from webip (data is null) or when
        // the caller's URL is on that host. This flag controls whether tokens are appended,
        // whether the bridge is added, and whether off-host links open outside.
        boolean appPage = data == null || isAppHost(data);
        authBean = UserManager.sharedInstance().getCurrentLoginAuthUser(this);
        // With no auth user, an empty AuthBean is used so later reads of authBean do not hit null,
        // and no tokens are added to the URL.
        if (authBean == null) {
            authBean = new AuthBean();
        } else if (appPage) {
            // Tokens are appended unencoded right after the trailing "&" or "?". For example, type
            // 18 yields
            // ".../standard/signIn/signIn?isApp=1&...&access_token=A&refresh_token=R&memberName=N&memberId=M&sid=S".
            urls += "access_token=" + authBean.getAccess_token() + "&refresh_token=" + authBean.getRefresh_token() + "&memberName=" + authBean.getMemberName() + "&memberId=" + authBean.getMemberId() + "&sid=" + UserManager.sharedInstance().getCurrentLoginUser(this).getSid();
        }
        // Clears cached resources, back history and saved form data before the first load.
        viewWeb.clearCache(true);
        viewWeb.clearHistory();
        viewWeb.clearFormData();
        if (appPage) {
            // The JavaScript name is "android". Pages from other hosts get no bridge, so none of
            // the @JavascriptInterface methods can be reached from them.
            viewWeb.addJavascriptInterface(this, "android");
        }
        //设置Web视图
        viewWeb.setWebViewClient(new WebViewClient() {

            // Any certificate error cancels the load; there is no path that proceeds past one.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时停止加载页面
                handler.cancel();
            }


            // Records the URL as soon as navigation starts, so urlPage reflects the page being
            // loaded even before it finishes.
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                urlPage = s;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                urlPage = url;
            }

            // Returning true keeps the WebView from loading the URL, while false lets it load in
            // place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // tel: links open the dialer with the number pre-filled rather than placing the
                // call.
                if (request.getUrl().toString().startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(request.getUrl().toString()));
                    startActivity(intent);
                    return true;
                }
                // On app pages, only top-level navigations to another host leave the WebView;
                // subframes and same-host links load in place. If no app can handle the link, the
                // error is printed and the load is still blocked.
                if (appPage && request.isForMainFrame() && !isAppHost(request.getUrl().toString())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        viewWeb.setWebChromeClient(new MyWebChromeClient());
        // Splitting at "access_token=" logs only the part before the tokens; a URL without tokens
        // is logged whole.
        Log.e("MallHomeWebActivity", urls.split("access_token=")[0]);
        // Each contains check is a substring test on the whole URL, after which getQueryParameter
        // returns the decoded value of the first matching parameter.
        Uri uri = Uri.parse(urls);
        if (urls.contains("isShowPay"))
            isShowPay = uri.getQueryParameter("isShowPay");
        // Starts the merchant-detail request, whose result is stored by detail() and used by the
        // pay button, mapGuide and addComment.
        if (urls.contains("userId")) {
            userId = uri.getQueryParameter("userId");
            presenter.detail(userId);
        }
        if (urls.contains("isPaymentType"))
            isPaymentType = uri.getQueryParameter("isPaymentType");
        // "0" hides the pay button and any other value shows it, overriding the visibility set in
        // the type branches above.
        if (isShowPay.equals("0")) {
            imageZhifu.setVisibility(View.GONE);
        } else {
            imageZhifu.setVisibility(View.VISIBLE);
        }

        // Loads the final URL, including the tokens when appPage is true.
        viewWeb.loadUrl(urls);
        // Hides the floating view provided by the base activity on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
        imageZhifu.setImageResource(R.drawable.icon_gig_shangjiazhifu_2);
    }


    /**
     * Confirms JavaScript alerts without showing them, asks for the microphone when a page
     * requests media access, forwards console output to Logcat, and routes file choosers to the
     * image picker.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once makes the page's alert() return immediately, with no dialog shown
            // to the user.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String message1, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, message1, result);
        }

        /**
         * Whatever the page asks for, the runtime permission requested is RECORD_AUDIO; when it
         * passes, every resource listed in the page's request is granted.
         */
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // 处理第一次录音权限问题
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            // "maikefeng" is the key passed to the base class's requestPermission along with the
            // rationale text given as the last argument.
            requestPermission("maikefeng", permissions, new RequestPermissionListener() {
                @Override
                public void onPass(String[] permissions) {
                    request.grant(request.getResources());
                }

                @Override
                public void onUnPass(String[] permissions) {
                    AlertDialog.newBuilder(MallHomeWebActivity.this)
                            .setCancelable(false)
                            .setTitle(R.string.permission_title_permission_failed)
                            .setMessage(R.string.permission_message_permission_failed)
                            .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens this activity again with type "7", which loads the
                                    // permission guide page with selectIndex=1.
                                    startActivity(new Intent(MallHomeWebActivity.this, MallHomeWebActivity.class).putExtra("type", "7"));
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }, "开启麦克风权限后，用于语音消息功能使用！");
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Error-level messages are logged with their source and line; every other level logs
            // only the message text.
            switch (consoleMessage.messageLevel()) {
                case ERROR:
                    Log.e("Console", consoleMessage.sourceId() + ":" +
                            consoleMessage.lineNumber() + "\n" + consoleMessage.message());
                    break;
                default:
                    Log.i("Console", consoleMessage.message());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * 5.0以上 webview的选择图片方法
         *
         * @param webView
         * @param filePathCallback
         * @param fileChooserParams
         * @return
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Stored until chooseAbove or cancelFileChoice answers it. Returning true tells the
            // WebView the app has taken charge of calling the callback.
            mUploadCallbackAboveL = filePathCallback;
            takePhoto();
            return true;
        }

        /**
         * webview的选择图片方法
         *
         * @param valueCallback
         */
        private void openFileChooser(ValueCallback<Uri> valueCallback) {
            // Older single-Uri callback, answered by chooseBelow or cancelFileChoice.
            mUploadMessage = valueCallback;
            takePhoto();
        }

    }


    /**
     * Runs the script with no result callback, and silently does nothing once the WebView has been
     * destroyed and nulled.
     */
    public void evaluateJavascript(String temp) {
        if (viewWeb == null) {
            return;
        }
        viewWeb.evaluateJavascript(temp, null);
    }

    private boolean isAppHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String appHost = Uri.parse("https://" + BaseConfig.webip).getHost();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(appHost);
    }

    /**
     * The back key first walks back through the WebView history. When there is nothing left, it
     * blanks and destroys the WebView and finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (viewWeb != null && viewWeb.canGoBack()) {
                viewWeb.goBack();//返回上个页面
                return true;
            }
            // Loading a blank page and clearing history before destroy stops the current page's
            // scripts and media before the view is released.
            if (viewWeb != null) {
                viewWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                viewWeb.clearHistory();
                viewWeb.destroy();
                viewWeb = null;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the presenter that the base activity uses; every presenter call here assumes it
     * exists after onCreate.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new GoodsInfoPresenterImpl();
    }


    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void selectTeamID(String TeamCost) {
        // Runs on the WebView's JavaScript thread, not the main thread. The amount is kept as a
        // string for the BigDecimal comparison in onTeamMoneyList, and the presenter's answer
        // arrives in onTeamMoneyManager.
        payMoney = TeamCost;
        presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
    }

    /**
     * payMoney must hold a numeric string, because new BigDecimal(payMoney) throws
     * NumberFormatException otherwise; payteamId is set when a team is picked.
     */
    String payteamId = null, payMoney = "0";

    /**
     * Asks whether to pay personally or by team. The negative button, labelled personal payment,
     * tells the page no team was chosen with getTeamID(''). The positive button dismisses the
     * dialog and continues only when its label is the team-fee one.
     */
    public void setDialog(String string, String go) {
        CommonNoticeDialog info = new CommonNoticeDialog(this);
        info.setMessage(string);
        info.setNegText("个人支付");
        info.setPosiText(go);
        info.setCanceledOnTouchOutside(true);
        info.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The exact label string selects the action: the team-fee label loads the team
                // list into onTeamMoneyList, while other labels such as the top-up one only close
                // the dialog.
                if (go.equals("队费支付"))
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(MallHomeWebActivity.this).getUserId());
            }
        });
        info.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                evaluateJavascript("getTeamID('')");
            }
        });
        // Skips showing the dialog while the activity is finishing, since it would be attached to
        // a window that is going away.
        if (!isFinishing())
            info.show();
    }

    @Override
    public void onAddress(AddressBean bean) {

    }

    /**
     * Shows a popup of the user's teams. Picking a team either passes its id to the page or
     * reports insufficient balance; an empty list only shows a toast.
     */
    @Override
    public void onTeamMoneyList(List<MyTeamBean> listBean) {
        if (!CollectionUtil.isEmpty(listBean)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(this, listBean, viewWeb);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean teamCost, PopupWindow popupWindow) {
                    teamCostUtil.dismiss(popupWindow);
                    payteamId = String.valueOf(teamCost.getTeamId());
                    // BigDecimal comparison ignores scale. For example, payMoney "150.00" against
                    // a balance of 150 gives 0 and the team id is sent, while a balance of 100
                    // gives 1 and the top-up dialog opens.
                    BigDecimal pay = new BigDecimal(payMoney);
                    BigDecimal team = new BigDecimal(teamCost.getTeamBalance());

                    if (pay.compareTo(team) <= 0) {
                        evaluateJavascript("getTeamID('" + payteamId + "')");
                    }
                    if (pay.compareTo(team) > 0) {
                        setDialog(teamCost.getTeamName() + "余额不足", "去充值");
                    }
                }
            });
        } else {
            // Reached when the list is empty; the page receives no getTeamID call on this path.
            toast("您还没有加入球队/没有使用队费的权限");
        }
    }

    @Override
    public void onGoodsInfoData(OderInfoBean bean) {

    }

    @Override
    public void onTeamMoneyManager(String bean) {
        // Only the exact string "true" offers team payment; any other value tells the page
        // directly that no team is used.
        if (bean.equals("true"))
            setDialog("请选择支付账户", "队费支付");
        else
            evaluateJavascript("getTeamID('')");
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void pay(String string) {
        // fastjson maps the page's JSON into MallHomeWenBean. Both branches start the same payment
        // screen with the same fields, differing only in webType.
        MallHomeWenBean bean = JSONObject.parseObject(string, MallHomeWenBean.class);
        // webType is "webview20" only when this activity was opened with type "20", and "webview"
        // otherwise.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("20"))
            startActivity(new Intent(activity, ObnoTorPayActivity.class)
                    .putExtra("orderId", bean.getOrderId())
                    .putExtra("orderType", bean.getIsPaymentType())
                    .putExtra("money", bean.getMoney())
                    .putExtra("payType", bean.getPayType())
                    .putExtra("webType", "webview20")
                    .putExtra("payTeamId", bean.getPayTeamId()));
        else
            startActivity(new Intent(activity, ObnoTorPayActivity.class)
                    .putExtra("orderId", bean.getOrderId())
                    .putExtra("orderType", bean.getIsPaymentType())
                    .putExtra("money", bean.getMoney())
                    .putExtra("payType", bean.getPayType())
                    .putExtra("webType", "webview")
                    .putExtra("payTeamId", bean.getPayTeamId()));
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void selectAddress(String address) {

        // Parses the address the page picked and sets it as this activity's result.
        GiftAddressBean bean = JSONObject.parseObject(address, GiftAddressBean.class);
        // Only the result is set; it reaches the caller once this activity finishes by some other
        // path.
        activity.setResult(RESULT_OK, new Intent().putExtra("address", bean));
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void openVenue(String string) {
        OpenVenueBean bean = JSONObject.parseObject(string, OpenVenueBean.class);
        // Only golfOrderType "1" opens the order detail, with orderType "2"; other values do
        // nothing.
        if (bean.getGolfOrderType().equals("1"))
            startActivity(new Intent(this, OrderCenterDetailActivity.class).putExtra("orderType", "2").putExtra("orderSn", bean.getOrderSn()));
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void logout() {
        // Cleared first so onResume does not ask the page for getEvaluation during the logout.
        // Also called from onCreate when no user is logged in.
        booLogin = false;
        JMessageClient.logout();
        UserManager.sharedInstance().logout(this);
        EventBusUtil.post(new EventNoticeBean(17203));
        MobPush.cleanTags();
        MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
        MobPush.stopPush();
        // Sends the app's logout deep link through CommonUtil before this screen finishes.
        CommonUtil.startIntentUrl(this, "ifungolf://logout");
        finish();
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void toPrivateLetter(String string) {
        PrivateLetterBean bean = JSONObject.parseObject(string, PrivateLetterBean.class);
        // chatType "1" opens a private-letter chat (type 5) with the source and other user's id;
        // any other value opens a customer-service chat (type 1) for the given vid.
        if (bean.getChatType().equals("1"))
            startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type", "5")
                    .putExtra("storeName", bean.getNickName()).putExtra("source", bean.getSource()).putExtra("anotherUserId", bean.getAnotherUserId()));
        else
            startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("vid", bean.getVid())
                    .putExtra("storeName", bean.getNickName()).putExtra("type", "1"));
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void callTel(String str) {
        // Passes the string from the page unchanged to CommonUtil.setCall.
        CommonUtil.setCall(this, str);
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void mapGuide(String str) {
        // Posts to the WebView's thread because bridge calls arrive on a background thread, and
        // the popup must be built on the main thread.
        viewWeb.post(new Runnable() {
            @Override
            public void run() {
                // bean comes from the presenter's detail request started in onCreate, so a call
                // made before that request returns only shows a retry toast.
                if (bean == null) {
                    toast("请稍后重试");
                    return;
                }
                MapGuideUtil.getInstance(MallHomeWebActivity.this).showPopupWindow(bean.getLat(), bean.getLng(), bean.getAddress(), viewWeb);
            }
        });
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void addComment() {

        // Without a logged-in user, an "UnLogin" broadcast is sent instead of opening the
        // evaluation screen.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
            Intent intent = new Intent();
            intent.setAction("UnLogin");
            sendBroadcast(intent);
            return;
        }
        if (bean == null) {
            return;
        }
        // Passes the merchant's score list, product type "6" and userId as product_id; the
        // empty-string concatenation turns a null userId into "null".
        startActivity(new Intent(MallHomeWebActivity.this, EvaluateActivity.class)
                .putExtra("resultDate", (Serializable) bean.getScoreVoList())
                .putExtra("product_type", "6")
                .putExtra("product_id", "" + userId));
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void appFinish() {
        // The teardown is posted to the WebView's thread while finish() is called right away. The
        // null check inside covers another path, such as the back key, having destroyed the view
        // first.
        viewWeb.post(new Runnable() {
            @Override
            public void run() {
                if (viewWeb != null) {
                    viewWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    viewWeb.clearHistory();
                    viewWeb.destroy();
                    viewWeb = null;
                }
            }
        });
        finish();
    }

    // 与js交互时用到的方法，在js里直接调用的
    @JavascriptInterface
    public void shareProducts(String addComment) {
        // 网页在桥的线程上调用，分享框要在主线程上建
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters on the main thread and returns, so the second call passes the looper check
            // and builds the dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareProducts(addComment);
                }
            });
            return;
        }
        Log.e("MallHomeWebActivity", addComment);
        // Parsed once here and captured by both share listeners below.
        ShareProductsBean mallHomeWenBean = JSONObject.parseObject(addComment, ShareProductsBean.class);
        // A bottom sheet using DialogTheme, full width and wrapped height, with the menu animation
        // style.
        final Dialog dialog = new Dialog(MallHomeWebActivity.this, R.style.DialogTheme);
        View view = View.inflate(MallHomeWebActivity.this, R.layout.dialog_share_scoring, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");
        // The QR-code row and the circle row (hidden at the end) are removed, leaving WeChat
        // moments and WeChat chat as the share targets.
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

                // Stops with a toast when WeChat is not installed, leaving the sheet open.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(mallHomeWenBean.getStoreName());
                oks.setText(mallHomeWenBean.getGoodsName());
                oks.setImageUrl(mallHomeWenBean.getShareImage());
                try {
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 将快捷分享的操作结果将通过OneKeyShareCallback回调
                oks.setCallback(new PlatformActionListener() {
                    // All three callbacks are empty, so the share's outcome is not reported back
                    // to the page.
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
                // 启动分享GUI
                oks.show(MallHomeWebActivity.this);
                // The sheet closes once the share UI has been started.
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
                // Same steps as the moments share, but it targets a WeChat chat through
                // Wechat.NAME.
                oks.setPlatform(Wechat.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(mallHomeWenBean.getStoreName());
                oks.setText(mallHomeWenBean.getGoodsName());
                oks.setImageUrl(mallHomeWenBean.getShareImage());
                try {
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // 将快捷分享的操作结果将通过OneKeyShareCallback回调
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
                // 启动分享GUI
                oks.show(MallHomeWebActivity.this);
                dialog.dismiss();
            }
        });
        // Hidden after the listeners are attached; it has no click handler.
        view.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    /**
     * Called with the result of presenter.detail(userId); the stored merchant is read later by
     * mapGuide, addComment and the pay button.
     */
    @Override
    public void detail(BusinessDetailBean bean) {
        this.bean = bean;

    }

    /**
     * Delivered on the main thread, so evaluateJavascript and finish can be called directly. Case
     * values not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean == null) return;
        switch (eventNoticeBean.getTypeId()) {
            // 支付成功，返回并关闭页面
            case 262149:
                // The page is told first, then the WebView goes back, then the screen closes.
                evaluateJavascript("payment('支付成功')");
                if (viewWeb != null)
                    viewWeb.goBack();
                finish();
                break;
            // 支付失败
            case 18022:
                evaluateJavascript("payment('支付失败')");
                break;
            // 支付成功，返回上个页面
            case 18295:
                evaluateJavascript("payment('支付成功')");
                if (viewWeb != null)
                    viewWeb.goBack();
                break;
            case 16679:
                // Closes the screen only when the current page's URL contains the flag
                // isNeedGoHome=1.
                if (urlPage.contains("isNeedGoHome=1")) {
                    finish();
                }
                break;
            // 重新登录后把token传给页面
            case 18568:
                authBean = UserManager.sharedInstance().getCurrentLoginAuthUser(this);
                // Passes access token, refresh token, member name, member id and sid, each as a
                // single-quoted string argument to the page's tokenInfo function.
                evaluateJavascript("tokenInfo('" + authBean.getAccess_token()
                        + "','" + authBean.getRefresh_token()
                        + "','" + authBean.getMemberName()
                        + "','" + authBean.getMemberId() + "','"
                        + UserManager.sharedInstance().getCurrentLoginUser(this).getSid() + "')");
                booLogin = true;
                break;
        }

    }

    /**
     * Handles the title back icon, the permission-settings link, and the pay-for-someone button.
     */
    @OnClick({R.id.iv_common_back, R.id.text_authority, R.id.image_zhifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                // Same teardown as appFinish: destroy the view on its own thread and finish at
                // once.
                viewWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewWeb != null) {
                            viewWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                            viewWeb.clearHistory();
                            viewWeb.destroy();
                            viewWeb = null;
                        }
                    }
                });
                finish();
                break;
            // Opens the system's app details settings page for this package, where permissions can
            // be changed.
            case R.id.text_authority:
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                break;
            case R.id.image_zhifu:
                // Without a logged-in user, an "UnLogin" broadcast is sent and nothing is opened.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent intent = new Intent();
                    intent.setAction("UnLogin");
                    sendBroadcast(intent);
                    return;
                }
                // The merchant detail is required for the name, address and image passed to the
                // order screen.
                if (bean == null) {
                    toast("请稍后重试");
                    return;
                }
                //帮TA下单
                startActivity(new Intent(this, CaddiePayActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                        .putExtra("recipient", String.valueOf(userId))
                        .putExtra("nickName", bean.getName())
                        .putExtra("inviterId", inviterId)
                        .putExtra("siteAddress", bean.getAddress())
                        .putExtra("image", bean.getMerchantImg()));
                break;
        }
    }

    /**
     * After logout, the activity finishes if there is still no user, and otherwise waits for the
     * token event. While logged in, it asks the page for getEvaluation() on every resume,
     * including the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!booLogin) {
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                finish();
                return;
            }
            return;
        }
        evaluateJavascript("getEvaluation()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //上传功能
    private Uri imageUri;
    /**
     * Pending callback from openFileChooser; it must be answered exactly once and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; it is answered by chooseAbove or cancelFileChoice
     * and then cleared.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /** Hands "nothing chosen" to the page's pending file chooser. */
    private void cancelFileChoice() {
        // Answering null ends the pending request, so the page can open a chooser again later.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * A null intent, such as backing out of the picker, first answers the pending chooser with
     * null. Only a RESULT_OK picker result then goes on to deliver a file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null) {
            cancelFileChoice();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // API 21 and later use the array callback from onShowFileChooser; older levels use the
            // single-Uri one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                chooseAbove(resultCode, intent);
            } else {
                chooseBelow(resultCode, intent);
            }
        }
        super.onActivityResult((requestCode), resultCode, intent);
    }

    /**
     * Delivers the picked image to the single-Uri callback and clears the callback afterwards.
     */
    public void chooseBelow(int resultCode, Intent data) {
        Log.e("Base", "调用方法  chooseBelow");
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // Single selection mode in takePhoto means the first entry is the chosen image.
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                Uri result = Uri.fromFile(new File(localMedias.get(0).getPath()));

                if (result != null) {
                    Log.e("Base", "系统里取到的图片：" + result.toString());
                    mUploadMessage.onReceiveValue(result);
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
            } else {
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                mUploadMessage.onReceiveValue(imageUri);
            }

        } else {
            mUploadMessage.onReceiveValue(null);
        }
        // Clearing the callback ensures a later result cannot deliver twice to the same chooser.
        mUploadMessage = null;

    }

    /**
     * Same flow as chooseBelow, but wraps the single Uri in a one-element array for the newer
     * callback.
     */
    public void chooseAbove(int resultCode, Intent data) {
        Log.e("Base", "调用方法  chooseAbove   " + data);
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                Uri result = Uri.fromFile(new File(localMedias.get(0).getPath()));

                if (result != null) {
                    // With single selection the array always holds exactly one Uri, so the loop
                    // logs one line.
                    Uri[] results = {result};
                    for (Uri item : results) {
                        Log.e("Base", "系统里取到的图片：" + item.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                // Without picker data, the array carries imageUri instead of a picked file.
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        // Cleared after delivery so the next onShowFileChooser starts from a clean state.
        mUploadCallbackAboveL = null;
    }


    /**
     * Broadcasts a media-scanner request for imageUri so the gallery can index the file.
     */
    private void updatePhotos() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        sendBroadcast(mediaScanIntent);
    }


    //-------------------- 图片上传功能 -------------------------
    private List<LocalMedia> RemitListselectList = new ArrayList<>();

    /**
     * Requests storage and camera permissions. When they pass, it opens the picker for one image
     * with a camera option and compression, and the result returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void takePhoto() {
        requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        // 相册
                        PictureSelector.create(MallHomeWebActivity.this)
                                .openGallery(PictureMimeType.ofImage())// 全部包含全部（PictureMimeType.ofAll())图片（PictureMimeType.ofImage())视频(PictureMimeType.ofVideo())、音频(PictureMimeType.ofAudio())
                                .theme(R.style.picture_default_style)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)//　拍照
                                .sizeMultiplier(0.5f)
                                .compress(true)
                                .glideOverride(160, 160)
                                .isGif(true)
                                .selectionMedia(RemitListselectList)
                                .minimumCompressSize(100)
                                .synOrAsy(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }

                    @Override
                    public void onUnPass(String[] permissions) {
                        // Cancels the pending chooser before showing the dialog, so the page is
                        // not left waiting for a file.
                        cancelFileChoice();
                        AlertDialog.newBuilder(MallHomeWebActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens this activity with type "12", the permission guide
                                        // page with selectIndex=6.
                                        startActivity(new Intent(MallHomeWebActivity.this, MallHomeWebActivity.class).putExtra("type", "12"));
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, "开启存储、相机权限后，用于图片上传功能使用！");

    }

}
