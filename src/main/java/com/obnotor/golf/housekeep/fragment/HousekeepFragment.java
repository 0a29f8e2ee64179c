/*
 * Hosts the app's mall web pages in a WebView and links them to native features. init runs once
 * from onCreateView. It picks a page path from the "type" argument, appends the logged-in user's
 * tokens to the URL, keeps main-frame navigation on the configured host and exposes the fragment
 * to page scripts as "android". Page scripts call in to start payment, team-fee checks, private
 * chats, sharing and logout, and native code answers by running page functions such as getTeamID,
 * payment and tokenInfo through evaluateJavascript. Page file inputs open a permission-gated image
 * picker, whose result returns through onActivityResult into the pending upload callback; that
 * callback is set to null after it is called.
 */
package com.obnotor.golf.housekeep.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.housekeep.bean.PrivateLetterBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mallhome.bean.MallHomeWenBean;
import com.obnotor.golf.mallhome.bean.ShareProductsBean;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.bean.AuthBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.OderInfoBean;
import com.obnotor.golf.shop.presenter.impl.GoodsInfoPresenterImpl;
import com.obnotor.golf.shop.view.GoodsInfoView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.TeamCostUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements GoodsInfoView so presenter results arrive here; only the two team-fee callbacks act,
 * and the other view callbacks are left empty.
 */
public class HousekeepFragment extends ObnoTorFragment<GoodsInfoView, GoodsInfoPresenterImpl> implements GoodsInfoView {

    /**
     * Base URL of the web app; init rebuilds it into the full start URL with path, fixed query
     * flags and credentials.
     */
    String urls="https://"+ BaseConfig.webip;
    /**
     * Single-Uri upload callback that chooseBelow, onUnPass and the null-intent branch of
     * onActivityResult answer, then set to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Uri-array upload callback stored by onShowFileChooser; the same places answer it and then
     * set it to null so a later chooser starts clean.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    AuthBean authBean;
    /**
     * Page selector taken from the "type" argument: "2" and "3" choose their own paths, and "1" or
     * any other value loads the site root.
     */
    String type="1";
    /**
     * Becomes true after the first onPageFinished and stays true; onResume calls getChatList only
     * once it is set.
     */
    boolean jiazai=false;
    int SETTING_CODE=0x1211;
    private Uri imageUri;
    /**
     * List handed to the picker as already selected media.
     */
    private List<LocalMedia> RemitListselectList = new ArrayList<>();
    /**
     * Team chosen in the team-fee popup; setDialog passes it to the recharge screen when the
     * balance is too low.
     */
    String payteamId=null;
    private IWXAPI wxAPI;
    View viewLayout;
    /**
     * Amount sent by the page through selectTeamID, kept as a decimal string because
     * onTeamMoneyList parses it with BigDecimal; a non-numeric value would make that constructor
     * throw.
     */
    String payMoney="0";
    /**
     * Created in onCreateView before init and set to null in onDestroy, which is why
     * evaluateJavascript checks it for null.
     */
    public WebView viewWeb;

    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle, even an empty one.
        if (getArguments().getString("type")!=null){
            type=getArguments().getString("type");
        }
        urls="https://"+ BaseConfig.webip;
        if (type.equals("2")){
            urls=urls+ "/pages/member/collect?state=1&vid=0&isApp=1&";
        }else if (type.equals("3")){
            urls=urls+ "/standard/chat/list?state=1&vid=0&isApp=1&";
        }else {
            urls=urls+ "?state=1&vid=0&isApp=1&";
        }
        // wxAPI is used only to check whether WeChat is installed before sharing.
        wxAPI = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        //支持javascript
        WebSettings settings = viewWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // instead of blocking them all.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport plus overview mode lays the page out at its viewport meta width and zooms
        // it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // DOM storage and database support are needed for pages that keep state in localStorage or
        // web databases.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // When nobody is logged in, an empty AuthBean stands in so the getters below can be called
        // without a null check.
        authBean= UserManager.sharedInstance().getCurrentLoginAuthUser(getActivity());
        if (authBean==null){
            authBean=new AuthBean();
        }
        // The credentials are concatenated without URL encoding, so any value containing "&" or
        // "=" would split into extra query parameters.
        urls=urls+"access_token="+authBean.getAccess_token()+"&refresh_token="+authBean.getRefresh_token()+"&memberName="+authBean.getMemberName()+"&memberId="+authBean.getMemberId();

        // Cache, history and form data are cleared before the first load so nothing from an
        // earlier session is reused.
        viewWeb.clearCache(true);
        viewWeb.clearHistory();
        viewWeb.clearFormData();
        // Exposes this fragment as window.android; page scripts can reach only the methods
        // annotated with @JavascriptInterface.
        viewWeb.addJavascriptInterface(this, "android");
        viewWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page with a bad certificate shows
                // nothing.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks that the page has loaded at least once; onResume relies on this flag.
                jiazai=true;
                Log.d("WebView", "页面加载完成");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (request.isForMainFrame() && !(("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme()))
                        && Uri.parse("https://" + BaseConfig.webip).getHost().equalsIgnoreCase(uri.getHost()))) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading the URL itself, even when no
                    // activity could handle it.
                    return true;
                }
                // False lets the WebView load the request normally.
                return false;
            }
        });
        viewWeb.setWebChromeClient(new MyWebChromeClient());
        viewWeb.loadUrl(urls);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached so that when the fragment's view is recreated it reuses the
        // same WebView and page instead of running init and reloading.
        if (viewLayout == null) {
            viewLayout = inflater.inflate(R.layout.fragment_mallhome, null);
            viewWeb = viewLayout.findViewById(R.id.view_web);
            init();
        } else {
            // A View can have only one parent, so the cached layout is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) viewLayout.getParent();
            if (parent != null) {
                parent.removeView(viewLayout);
            }
        }
        return viewLayout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs a script in the page and discards its return value, since the callback is null; it does
     * nothing once the WebView has been destroyed.
     */
    public void evaluateJavascript(String url) {
        if (viewWeb == null) return;
         viewWeb.evaluateJavascript(url,null);
    }

    /**
     * Handles page dialogs, console output, microphone requests and file choosers for the WebView.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms the alert at once and returns true, so no dialog appears and the page
            // script continues immediately.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Confirm and prompt fall back to the WebView's default handling.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // The app-level microphone permission has to be granted before the page's media
            // request can be granted.
            final String[] RequestPermission = {Manifest.permission.RECORD_AUDIO};
            requestPermission("maikefeng", RequestPermission, new RequestPermissionListener() {
                @Override
                public void onPass(String[] mPermission) {
                    // Grants every resource the page asked for, not only audio.
                    request.grant(request.getResources());
                }
                @Override
                public void onUnPass(String[] mPermission) {
                    AlertDialog.newBuilder(getActivity())
                            .setCancelable(false)
                            .setTitle(R.string.permission_title_permission_failed)
                            .setMessage(R.string.permission_message_permission_failed)
                            .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Type "7" asks MallHomeWebActivity to show its
                                    // permission-settings page.
                                    startActivity(new Intent(getActivity(),MallHomeWebActivity.class).putExtra("type","7"));
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }, "开启麦克风权限后，用于语音消息功能使用！");
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Errors are logged with source and line so page failures can be traced; other levels
            // log only the message.
            switch (consoleMessage.messageLevel()) {
                case ERROR:
                    Log.e("Console", consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + "\n" + consoleMessage.message());
                    break;
                default:
                    Log.i("Console", consoleMessage.message());
                    break;
            }
            return super.onConsoleMessage(consoleMessage);
        }

        private void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            takePhoto();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true obliges the app to call this callback later. The WebView waits for
            // it, and a file input cannot open another chooser until it is answered.
            mUploadCallbackAboveL = filePathCallback;
            takePhoto();
            return true;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Replaces whatever presenter the base class created with a GoodsInfoPresenterImpl.
        presenter = new GoodsInfoPresenterImpl();
    }

    @JavascriptInterface
    public void selectTeamID(String money) {
        // Like the other bridge methods, this runs on the WebView's bridge thread rather than the
        // main thread.
        payMoney=money;
        presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId());
    }

    @JavascriptInterface
    public void toPrivateLetter(String str){
        // chatType must be present in the JSON because equals is called on it.
        PrivateLetterBean privateLetterBean= JSONObject.parseObject(str,PrivateLetterBean.class);
        // Chat type "1" opens screen type "5", keyed by source and anotherUserId; any other type
        // opens screen type "1", keyed by vid.
        if (privateLetterBean.getChatType().equals("1")){
            startActivity(new Intent(getActivity(),MallHomeWebActivity.class).putExtra("type","5").putExtra("storeName",privateLetterBean.getNickName()).putExtra("source",privateLetterBean.getSource()).putExtra("anotherUserId",privateLetterBean.getAnotherUserId()));
        }else {
            startActivity(new Intent(getActivity(),MallHomeWebActivity.class).putExtra("vid",privateLetterBean.getVid()).putExtra("storeName",privateLetterBean.getNickName()).putExtra("type","1"));
        }

    }

    /**
     * 支付方式选择弹窗
     */
    public void setDialog(String title,String right){
        // The negative button is always personal payment, while the positive label, passed as
        // right, decides what that button does.
        CommonNoticeDialog dialog = new CommonNoticeDialog(getActivity());
        dialog.setMessage(title);
        dialog.setNegText("个人支付");
        dialog.setPosiText(right);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The check is on the label text: only "队费支付" requests the team list, and any
                // other label, such as "去充值", opens recharge for payteamId with type 1.
                if (right.equals("队费支付")){
                    //判断用户是否有管理该球队的余额
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId());
                }else {
                    startActivity(new Intent(getActivity(), BalanceRechargeActivity.class).putExtra("teamId", payteamId).putExtra("type", 1));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // An empty team id tells the page to pay without a team.
                evaluateJavascript("getTeamID('" + "" + "')");//调用js函数
            }
        });
        dialog.show();

    }

    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeans) {
        // An empty or null list shows a toast instead of the team picker.
        if (!CollectionUtil.isEmpty(myTeamBeans)){
            TeamCostUtil teamCostUtil=new TeamCostUtil();
            teamCostUtil.showPopupWindow(getActivity(),myTeamBeans,viewWeb);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow window) {
                    teamCostUtil.dismiss(window);
                    // The chosen team is remembered so that setDialog's recharge button can pass
                    // it on.
                    payteamId=String.valueOf(myTeamBean.getTeamId());
                    // Example: payMoney "150" against a balance of 150 gives compareTo 0 and sends
                    // getTeamID with the team id; against a balance of 120 it gives 1 and shows
                    // "<team>余额不足" with a "去充值" button.
                    BigDecimal payBigDecimal=new BigDecimal(payMoney);
                    BigDecimal teamBigDecimal=new BigDecimal(myTeamBean.getTeamBalance());
                    if (payBigDecimal.compareTo(teamBigDecimal)<=0){
                        evaluateJavascript("getTeamID('" + payteamId+ "')");//调用js函数
                    }
                    if (payBigDecimal.compareTo(teamBigDecimal)>0){
                        setDialog(myTeamBean.getTeamName()+"余额不足","去充值");
                    }
                }
            });
        }else {
            // Shown when the user has no teams or no right to use team fees.
            toast("您还没有加入球队/没有使用队费的权限");
        }
    }

    @Override
    public void onTeamMoneyManager(String list) {
        // Only the exact string "true" offers team payment; any other value goes straight to
        // personal payment with an empty team id.
        if (list.equals("true")){
            setDialog("请选择支付账户","队费支付");
        }else {
            evaluateJavascript("getTeamID('" + "" + "')");//调用js函数
        }
    }

    @JavascriptInterface
    public void pay(String str) {
        //解析数据
        MallHomeWenBean mallHomeWenBean = JSONObject.parseObject(str, MallHomeWenBean.class);
        // The order id, amount, pay type and pay team from the page go to the native payment
        // screen, marked as a shop order started from a web view.
        startActivity(new Intent(activity, ObnoTorPayActivity.class).putExtra("orderId", mallHomeWenBean.getOrderId()).putExtra("orderType", "shop").putExtra("money", mallHomeWenBean.getMoney()).putExtra("payType", mallHomeWenBean.getPayType()).putExtra("webType", "webview").putExtra("payTeamId",mallHomeWenBean.getPayTeamId()));
    }

    @JavascriptInterface
    public void logout() {
        // Logs out of chat and the local user session, clears push tags, removes the push
        // receiver, stops push, and finally opens the logout URL scheme.
        JMessageClient.logout();
        UserManager.sharedInstance().logout(getActivity());
        MobPush.cleanTags();
        MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
        MobPush.stopPush();
        CommonUtil.startIntentUrl(getActivity(), "ifungolf://logout");
    }

    @JavascriptInterface
    public void shareProducts(String str) {
        // 网页在桥的线程上调用，分享框要在主线程上建
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The call is re-posted to the UI thread, and this bridge-thread invocation returns;
            // the re-posted call then passes the Looper check and builds the dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareProducts(str);
                }
            });
            return;
        }
        Log.e("MallHomeWebActivity", str);
        // The parsed bean is captured by both click listeners, so it must stay unchanged while the
        // dialog is open.
        ShareProductsBean mallHomeWenBean = JSONObject.parseObject(str, ShareProductsBean.class);
        //分享弹窗
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        @SuppressLint("InflateParams")
        View inflate = View.inflate(getActivity(), R.layout.dialog_share_scoring, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // The dialog sits at the bottom, spans the full width and sizes its height to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("-一键分享-");
        View llQrCode = inflate.findViewById(R.id.ll_qr_code);
        // The QR section and ll_circle are hidden, leaving WeChat Moments, WeChat friends and
        // Cancel.
        llQrCode.setVisibility(View.GONE);
        View tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View llWechatMoments = inflate.findViewById(R.id.ll_wechat_moments);
        llWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button checks for WeChat first and returns without sharing if it is
                // missing.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                // 指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
                oks.setPlatform(WechatMoments.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                // title标题
                oks.setTitle(mallHomeWenBean.getStoreName());
                // text是分享文本,platformToShare指定特定平台，否则默认分享到所有已支持的平台
                oks.setText(mallHomeWenBean.getGoodsName());
                // 商品图片分享路径
                oks.setImageUrl(mallHomeWenBean.getShareImage());
                // url仅在微信（包括好友和朋友圈）中使用
                try {
                    // The page sends the link URL-encoded, so it is decoded before sharing; Java
                    // always supports UTF-8, so the catch is not expected to run.
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                oks.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                    }

                    @Override
                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> result) {
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
                // 启动分享GUI
                oks.show(getActivity());
                // The chooser dialog closes once the share UI starts; the empty callbacks mean
                // share results are ignored.
                dialog.dismiss();
            }
        });
        View llWechat = inflate.findViewById(R.id.ll_we_chat);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                // 指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
                oks.setPlatform(Wechat.NAME);
                // 关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                //标题
                oks.setTitle(mallHomeWenBean.getStoreName());
                // text是分享文本,platformToShare指定特定平台，否则默认分享到所有已支持的平台
                oks.setText(mallHomeWenBean.getGoodsName());
                // 商品图片分享路径
                oks.setImageUrl(mallHomeWenBean.getShareImage());
                // url仅在微信（包括好友和朋友圈）中使用
                try {
                    oks.setUrl(URLDecoder.decode(mallHomeWenBean.getShareLink(), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                oks.setCallback(new PlatformActionListener() {

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                    }

                    @Override
                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> result) {
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
                // 启动分享GUI
                oks.show(getActivity());
                dialog.dismiss();
            }
        });
        // Hidden after the dialog is shown, so the hide takes effect before the user can interact.
        inflate.findViewById(R.id.ll_circle).setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean noticeBean) {
        // Receives EventBus events on the main thread, so evaluateJavascript can be called
        // directly; events with other type ids are ignored.
        if (noticeBean == null) {
            return;
        }
        int code = noticeBean.getTypeId();
        // Type 18022 reports "支付失败" to the page's payment function, and 18295 reports "支付成功".
        if (code == 18022) {
            evaluateJavascript("payment('" + "支付失败" + "')");//调用js函数
        } else if (code == 18295) {
            evaluateJavascript("payment('" + "支付成功" + "')");//调用js函数
        }else if (code==18568){
            // Type 18568 re-reads the stored credentials and pushes them to the page through
            // tokenInfo.
            authBean= UserManager.sharedInstance().getCurrentLoginAuthUser(getActivity());
            evaluateJavascript("tokenInfo('" + authBean.getAccess_token() + "','" + authBean.getRefresh_token() + "','" + authBean.getMemberName() + "','" + authBean.getMemberId() + "')");//调用js函数

        }
    }

    /**
     * Storage and camera permissions must all be granted before the picker opens.
     */
    private void takePhoto() {
        final String[] RequestPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        requestPermission("xiangjixiangce", RequestPermission, new RequestPermissionListener() {
            @Override
            public void onPass(@NonNull String[] mPermission) {
                // Single image selection with a camera button and compression; the picked image
                // comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)// 主题样式设置
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .compress(true)// 是否压缩
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(true)// 是否显示gif图片
                        .selectionMedia(RemitListselectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }

            @Override
            public void onUnPass(@NonNull String[] mPermission) {
                // Both pending callbacks are answered with null on denial so the page's file input
                // is not left waiting.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                AlertDialog.newBuilder(getActivity())
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Type "12" asks MallHomeWebActivity for its permission-settings
                                // page for storage and camera.
                                startActivity(new Intent(getActivity(),MallHomeWebActivity.class).putExtra("type","12"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");
    }

    @Override
    public void onResume() {
        super.onResume();
        add();
        // add runs on every resume, but getChatList runs only after the page has finished loading
        // at least once.
        if (jiazai){
            evaluateJavascript("getChatList('')");//调用js函数
        }
    }
    public void add(){
        // When a user is logged in, the current tokens are sent to the page; otherwise four empty
        // strings are sent.
        if (UserManager.sharedInstance().getCurrentLoginAuthUser(getActivity())!= null) {
            authBean= UserManager.sharedInstance().getCurrentLoginAuthUser(getActivity());
            evaluateJavascript("tokenInfo('" + authBean.getAccess_token() + "','" + authBean.getRefresh_token() + "','" + authBean.getMemberName() + "','" + authBean.getMemberId() + "')");//调用js函数
        }else {
            evaluateJavascript("tokenInfo('" + "" + "','" + "" + "','" + "" + "','" + "" + "')");//调用js函数

        }
    }
    /**
     * Not a framework override: the host calls it on Back to step back in the page history, and it
     * does nothing when there is no history.
     */
    public void onKeyDown() {
        if (viewWeb != null && viewWeb.canGoBack()) {
            viewWeb.goBack();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("测试","1");
        if (viewWeb != null) {
            Log.e("测试","2");
            // Loads an empty page before clearing history and destroying, then sets the field to
            // null so later calls become no-ops.
            viewWeb.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            viewWeb.clearHistory();
            viewWeb.destroy();
            viewWeb = null;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // A null intent answers and clears both upload callbacks for any request code before the
        // picker check below.
        if (null == intent) {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

        }

        // Only a successful picker result is dispatched: Lollipop and later use the Uri-array
        // callback, and older versions use the single-Uri one.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                chooseAbove(resultCode, intent);
            } else {
                chooseBelow(resultCode, intent);
            }
        }
        // The base class still receives every result after this handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }
    public void chooseBelow(int resultCode, Intent intent) {
        Log.e("Base", "调用方法  chooseBelow");
        // A successful result takes the first selected item's path as a file Uri; with a null
        // intent, imageUri is sent instead.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != intent) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                Uri result = Uri.fromFile(new File((selectList.get(0)).getPath()));

                if (null != result) {
                    Log.e("Base", "系统里取到的图片：" + result.toString());
                    mUploadMessage.onReceiveValue(result);   //系统相册返回Uri
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
            } else {
                //imageUri 为自己命名的图片Uri
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                mUploadMessage.onReceiveValue(imageUri);    //自定义的Uri
            }
        } else {
            mUploadMessage.onReceiveValue(null);
        }

        // Set to null after answering so the next chooser starts fresh.
        mUploadMessage = null;

    }

    /**
     * Same flow as chooseBelow, except the single Uri is wrapped in a one-element array for the
     * Lollipop and later callback.
     */
    public void chooseAbove(int resultCode, Intent intent) {
        Log.e("Base", "调用方法  chooseAbove   " + intent);
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (null != intent) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                Uri result = Uri.fromFile(new File((selectList.get(0)).getPath()));
                if (null != result) {
                    Uri[] res = {result};
                    for (Uri uri : res) {
                        Log.e("Base", "系统里取到的图片：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(res);    //系统相册返回Uri
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                //imageUri 为自己命名的图片Uri
                Uri[] imageUris = {imageUri};
                Log.e("Base", "自己命名的图片：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(imageUris);   //自定义的Uri
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Set to null after answering so the next onShowFileChooser stores a fresh callback.
        mUploadCallbackAboveL = null;

    }

    /**
     * Asks the media scanner to index imageUri so the system gallery refreshes.
     */
    private void updatePhotos() {
        // 该广播即使多发(即选取照片成功时也发送)也没有关系，只是唤起系统相册刷新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        getActivity().sendBroadcast(intent);
    }

    @Override
    protected int attachLayoutRes() {
        // Same layout that onCreateView inflates directly.
        return R.layout.fragment_mallhome;
    }
    /**
     * These GoodsInfoView callbacks are not used by this screen and are intentionally empty.
     */
    @Override
    public void detail(BusinessDetailBean businessDetailBean) {

    }

    @Override
    public void onAddress(AddressBean addressBean) {

    }

    @Override
    public void onGoodsInfoData(OderInfoBean list) {

    }
}
