/*
 * Shows one merchant's detail page and the actions a user can take on it. onCreate reads the
 * merchant id from a deep-link URI query or from an intent extra, then sets up the comment list
 * and the WebView. Each onResume asks the presenter for the comment list and the detail. The
 * presenter answers through commentList(List) and detail(), which fill the views and store the
 * bean that the click handlers read later. The click handlers dial, navigate, share to WeChat
 * through a bottom dialog, toggle collection, pay, or open the comments, evaluation and report
 * screens; the report text comes back through onActivityResult and goes to the presenter.
 */
package com.obnotor.golf.detail.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.caddie.adapter.CaddieAppintDatailBottomNewAdapter;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.ceshi.FloatButton;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.detail.impl.BusinessDetailImpl;
import com.obnotor.golf.detail.utils.ImageJavascriptInterface;
import com.obnotor.golf.detail.view.BusinessDetailView;
import com.obnotor.golf.evaluate.activity.EvaluateActivity;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.activity.ShopDedtailCommentActivity;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.HtmlUtils;
import com.obnotor.golf.util.MapGuideUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家详情
 */

public class BusinessDetailActivity extends ObnoTorActivity<BusinessDetailView, BusinessDetailImpl> implements BusinessDetailView {
    @BindView(R.id.iv_icon)// 头像
            ImageView ivIcon;
    @BindView(R.id.tv_name)//名字
            TextView tvName;
    @BindView(R.id.tv_address)//地址
            TextView tvAddress;
    /**
     * Pay entry; onCreate sets its image, and a click on it opens CaddiePayActivity for this
     * merchant.
     */
    @BindView(R.id.image_zhifu)//支付
            FloatButton imageZhifu;
    @BindView(R.id.view_web)//内容
            WebView viewWeb;
    @BindView(R.id.image_collect)//收藏
            ImageView imageCollect;
    @BindView(R.id.text_trade)//营业状态
            TextView textTrade;
    @BindView(R.id.text_number)//评论数
            TextView textNumber;
    @BindView(R.id.rv_bottom_list)//列表
            RecyclerView rvBottomList;
    @BindView(R.id.tv_time)//营业时间
            TextView tvTime;
    @BindView(R.id.text_popularity)//人气
            TextView textPopularity;
    @BindView(R.id.tv_evaluate_attitude)//评分
            TextView tvEvaluateAttitude;
    @BindView(R.id.text_distance)//距离
            TextView textDistance;
    /**
     * onCreate disables pull-to-refresh, so this is only the outer scroll container; data is
     * reloaded in onResume instead.
     */
    @BindView(R.id.psv_home)
    PullToRefreshScrollView homePsv;

    /**
     * detail() shows this only when the merchant's shop home page URL is non-null; the text_enter
     * click opens that URL.
     */
    @BindView(R.id.layout_enter)
    LinearLayout layoutEnter;
    /**
     * detail() gives it the background images but leaves it GONE and shows imageBag instead.
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.image_bag)
    ImageView imageBag;
    /**
     * The app's own RatingBar; detail() makes it non-clickable and sets its stars from the score
     * string.
     */
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    /**
     * Logged-in user, re-read in onResume and after a collect change; its user id becomes the
     * shareID in shared links.
     */
    UserInfoBean userInfoBean;
    /**
     * Comes from the deep-link query or the "merchantId" extra and is passed unchanged to every
     * presenter call; where it is written as merchantId + "", a null id becomes the text "null".
     */
    String merchantId;
    /**
     * Last detail from the presenter; it stays null until the first detail() callback, which is
     * why the collect and pay branches check it.
     */
    BusinessDetailBean bean;
    /**
     * Backing list handed to bottomAdapter; commentList clears and refills it in place, so the
     * adapter keeps seeing the same list object.
     */
    List<CaddieBottomBean> caddieBottomBeans = new ArrayList<>();
    CaddieAppintDatailBottomNewAdapter bottomAdapter;
    /**
     * Name under which ImageJavascriptInterface is exposed to page scripts; detail() registers the
     * same literal, and onPageFinished passes this constant, so the two must stay equal.
     */
    public static final String JSCALLJAVA = "jsCallJavaObj";
    private IWXAPI wxAPI;
    /**
     * Set only from the deep link's shareID parameter, otherwise null; it is forwarded to the
     * payment screen as "inviterId".
     */
    String inviterId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A URI takes priority: when the intent has data, merchantId is read only from its query
        // and the extra is ignored. For example, a query of merchantId=12&shareID=34 gives
        // merchantId "12" and inviterId "34".
        Uri data = getIntent().getData();
        if (data != null) {
            merchantId = data.getQueryParameter("merchantId");
            inviterId = data.getQueryParameter("shareID");
        } else
            merchantId = getIntent().getStringExtra("merchantId");
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        // Vertical scrolling is turned off so the list lays out every item inside the outer scroll
        // view instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //微信注册
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        rvBottomList.setLayoutManager(linearLayoutManager);
        bottomAdapter = new CaddieAppintDatailBottomNewAdapter(this, R.layout.item_caddie_datail_bottom, caddieBottomBeans);
        rvBottomList.setAdapter(bottomAdapter);
        homePsv.setMode(PullToRefreshBase.Mode.DISABLED);
        WebSettings webSettings = viewWeb.getSettings();
        // JavaScript must be on for the image-click script injected in onPageFinished and for the
        // jsCallJavaObj bridge.
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        // Text zoom is a percentage of the default 100, so 400 shows page text four times its
        // normal size.
        webSettings.setTextZoom(400);
        // With its own scrolling off, the WebView content moves with the outer scroll view.
        viewWeb.setScrollContainer(false);
        viewWeb.setVerticalScrollBarEnabled(false);
        viewWeb.setHorizontalScrollBarEnabled(false);
        imageZhifu.setImageResource(R.drawable.icon_gig_shangjiazhifu_2);
        // The inherited floating drag view is hidden on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @Override
    public void detail(BusinessDetailBean bean) {

        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_banner_default);
        // The 10dp corner radius is converted to pixels; at density 3.0, dip2px gives 30 px.
        RequestOptions mCircleOptions = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(this, 10)));
        GlideApp.with(MApplication.getInstance())
                .load(bean.getMerchantImg())
                .apply(mCircleOptions)
                .placeholder(R.mipmap.bg_banner_default)
                .error(R.mipmap.bg_banner_default)
                .into(ivIcon);

        tvName.setText(bean.getName());
        tvAddress.setText(bean.getAddress());
        // The icon shows the current collect flag; the ll_collect click reads the same flag to
        // decide which status to send.
        if (bean.isIsCollect()) {
            GlideApp.with(MApplication.getInstance()).load(R.mipmap.image_caddie_ture)
                    .into(imageCollect);
        } else {
            GlideApp.with(MApplication.getInstance()).load(R.mipmap.icong_collect_business)
                    .into(imageCollect);
        }
        // Only status "1" shows the open text; any other value shows the closed text.
        if(bean.getStatus().equals("1"))
            textTrade.setText("营业中");
        else {
            textTrade.setText("营业结束");
        }
        textNumber.setText(bean.getTotalCommnetNum());
        String newContent = HtmlUtils.getNewContent(bean.getDetail());
        this.bean = bean;
        tvTime.setText("营业时间:" + bean.getOpeningHours());
        textPopularity.setText("人气:" + bean.getPopularity());
        ratingBar.setClickable(false);
        // The score string is parsed to a float for the stars and also shown as raw text beside
        // them.
        ratingBar.setStar(Float.valueOf(bean.getScore()));
        tvEvaluateAttitude.setText(bean.getScore());
        textDistance.setText("距离您" + bean.getDistance() + "Km");
        if (bean.getShopHomePageUrl() == null)
            layoutEnter.setVisibility(View.GONE);
        else
            layoutEnter.setVisibility(View.VISIBLE);
        // Each background URL is wrapped in a HomeBaseBean because the banner adapter reads models
        // through getUrl().
        List<HomeBaseBean> list = new ArrayList<>();
        for (int i = 0; i < bean.getBackgroundImg().size(); i++) {
            HomeBaseBean homeBaseBean = new HomeBaseBean();
            homeBaseBean.setUrl(bean.getBackgroundImg().get(i));
            list.add(homeBaseBean);
        }
        imageBag.setVisibility(View.VISIBLE);
        xbanner.setVisibility(View.GONE);

        xbanner.setBannerData(R.layout.item_banner, list);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView image = (ImageView) view.findViewById(R.id.iv_banner_item);
                HomeBaseBean homeBaseBean = (HomeBaseBean) model;
                GlideApp.with(BusinessDetailActivity.this).load(homeBaseBean.getUrl()).into(image);
                // Sets a 1000 ms page-change duration; this runs again each time a page is bound.
                banner.setPageChangeDuration(1000);
            }
        });

        // Image URLs are pulled from the processed HTML and given to the bridge so a tapped image
        // can be matched against the list. The + "" turns a null body into the text "null" instead
        // of passing null.
        List<String> stringList = ImageJavascriptInterface.returnImageUrlsFromHtml(newContent + "");
        viewWeb.addJavascriptInterface(new ImageJavascriptInterface(this, stringList),
                "jsCallJavaObj");
        viewWeb.setWebViewClient(new WebViewClient() {
            // The click script is injected only after the page has finished loading, when its
            // images exist in the document.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ImageJavascriptInterface.setWebImageClick(view, JSCALLJAVA);
            }
        });
        // Loads the HTML string with no base URL.
        viewWeb.loadDataWithBaseURL(null, newContent + "", "text/html", "UTF-8", null);
    }

    /**
     * Requests the merchant detail; the result comes back through detail().
     */
    public void getDetail() {
        presenter.detail(merchantId);
    }

    /**
     * Requests this merchant's comments with type "6", the same type string used for collect,
     * comments, evaluation and report on this screen.
     */
    public void commentList(boolean isShowDialog) {
        presenter.commentList(isShowDialog, merchantId + "", "6");
    }

    @Override
    public void commentList(List<CaddieBottomBean> list) {
        caddieBottomBeans.clear();
        // 只保留前三条评论
        for (int i = list.size() - 1; i >= 3; i--) {
            list.remove(i);
        }
        caddieBottomBeans.addAll(list);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onFunsCollect(CollectionBean bean) {
        // After a collect change, re-reads the user and reloads the detail so the collect icon
        // matches the server state.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        getDetail();
    }

    @Override
    public void onJuBao(CollectionBean bean) {

    }

    @Override
    public void onResume() {
        // Reloads comments and detail every time the screen returns to the foreground, for example
        // after paying or evaluating.
        super.onResume();
        commentList(true);
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        getDetail();
    }

    @OnClick({R.id.ll_phone, R.id.ll_navigation, R.id.ll_recommend,
            R.id.ll_collect, R.id.layout_whole, R.id.image_zhifu, R.id.ll_report, R.id.text_enter, R.id.iv_common_back,R.id.iv_common_image_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + bean.getPhone());
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_navigation:
                //服务商地图导航
                MapGuideUtil.getInstance(this)
                        .showPopupWindow(bean.getLat(), bean.getLng(), bean.getAddress(), view);
                break;
            case R.id.ll_recommend:
                // Sharing needs a non-empty share link first, and only then a logged-in user,
                // before the dialog opens.
                if (TextUtils.isEmpty(bean.getShareLink())) {
                    toast("该商家暂不支持分享");
                    return;
                }
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent unLoginIntent = new Intent();
                    unLoginIntent.setAction("UnLogin");
                    sendBroadcast(unLoginIntent);
                    return;
                }
                showBottomDialog();
                break;
            case R.id.ll_collect:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent unLoginIntent = new Intent();
                    unLoginIntent.setAction("UnLogin");
                    sendBroadcast(unLoginIntent);
                    return;
                }
                if (bean == null) {
                    toast("请稍后重试");
                    return;
                }
                // Sends "0" when the merchant is already collected and "-1" when it is not, with
                // type "6"; the result comes back through onFunsCollect.
                String collectStatus = null;
                if (bean.isIsCollect()) {
                    collectStatus = "0";
                } else {
                    if (!bean.isIsCollect())
                        collectStatus = "-1";
                }
                presenter.getPhoneBookcollectList(merchantId, "6", collectStatus);
                break;
            case R.id.layout_whole:
                startActivity(new Intent(this, ShopDedtailCommentActivity.class)
                        .putExtra("goods_id", merchantId)
                        .putExtra("type", "6"));
                break;
            case R.id.image_zhifu:
                if (UserInfoManager.sharedInstance()
                        .getCurrentLoginUserInfo(activity) == null) {
                    Intent unLoginIntent = new Intent();
                    unLoginIntent.setAction("UnLogin");
                    sendBroadcast(unLoginIntent);
                    return;
                }
                if (bean == null) {
                    toast("请稍后重试");
                    return;
                }
                // Opens payment in store mode, with this merchant as recipient, plus its name,
                // address and image and the inviter from the deep link.
                startActivity(new Intent(this, CaddiePayActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                        .putExtra("recipient", merchantId + "")
                        .putExtra("nickName", bean.getName())
                        .putExtra("inviterId", inviterId)
                        .putExtra("siteAddress", bean.getAddress())
                        .putExtra("image", bean.getMerchantImg()));
                break;
            case R.id.text_enter:
                CommonUtil.startIntentUrl(this, bean.getShopHomePageUrl());
                break;
            case R.id.ll_report:
                if (UserInfoManager.sharedInstance()
                        .getCurrentLoginUserInfo(activity) == null) {
                    Intent unLoginIntent = new Intent();
                    unLoginIntent.setAction("UnLogin");
                    sendBroadcast(unLoginIntent);
                    return;
                }
                // Passes the bean's score list as a Serializable extra, so that list must be
                // serializable.
                startActivity(new Intent(this, EvaluateActivity.class)
                        .putExtra("resultDate", (Serializable) bean.getScoreVoList())
                        .putExtra("product_type", "6")
                        //服务id
                        .putExtra("product_id", merchantId + ""));
                break;
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.iv_common_image_right:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent unLoginIntent = new Intent();
                    unLoginIntent.setAction("UnLogin");
                    sendBroadcast(unLoginIntent);
                    return;
                }
                // The report editor uses jubaoContent both as its "type" extra and as the request
                // code that onActivityResult matches.
                Intent yijian = new Intent();
                yijian.setClass(this, SingleEditActivity.class);
                yijian.putExtra("type", jubaoContent);
                yijian.putExtra("content", "");
                startActivityForResult(yijian, jubaoContent);
                break;
        }
    }

    /**
     * Request code and editor type for the report flow.
     */
    public static final int jubaoContent = 4097;

    /**
     * 底部分享弹框
     */
    private void showBottomDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.DialogTheme);
        View contentView = View.inflate(this, R.layout.dialog_share_scoring, null);
        bottomDialog.setContentView(contentView);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        // 此处可以修改dialog的显示位置和宽高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度设置为屏幕
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        dialogWindow.setAttributes(p);

        bottomDialog.show();

        TextView textTitle = (TextView) contentView.findViewById(R.id.tv_title);
        contentView.findViewById(R.id.ll_qr_code).setVisibility(View.GONE);
        textTitle.setText("-一键分享-");

        TextView textView = (TextView) contentView.findViewById(R.id.tv_cancel);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without WeChat installed, it shows a toast and leaves the dialog open.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(WechatMoments.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(bean.getName());
                oks.setText(bean.getAddress());
                oks.setImageUrl(bean.getMerchantImg());
                try {
                    // The share URL is the share link plus "&shareID=" and the user id, then
                    // URL-decoded. A link ending in ?merchantId=5 for user 9 becomes
                    // ...?merchantId=5&shareID=9, which is what onCreate reads back as inviterId.
                    String s = URLDecoder.decode(bean.getShareLink() + "&shareID="
                            + userInfoBean.getUserId(), "utf-8");
                    oks.setUrl(s);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The callbacks are empty, so the share result is not acted on.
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
                oks.show(BusinessDetailActivity.this);
                // The dialog closes once the share UI has been shown.
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_we_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the Moments entry, but targets a WeChat friend chat.
                if (!wxAPI.isWXAppInstalled()) {
                    toast("您还没有安装微信");
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.setPlatform(Wechat.NAME);
                oks.disableSSOWhenAuthorize();
                oks.setSilent(false);
                oks.setTitle(bean.getName());
                oks.setText(bean.getAddress());
                oks.setImageUrl(bean.getMerchantImg());
                try {
                    String s = URLDecoder.decode(bean.getShareLink() + "&shareID="
                            + userInfoBean.getUserId(), "utf-8");
                    oks.setUrl(s);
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
                oks.show(BusinessDetailActivity.this);
                bottomDialog.dismiss();
            }
        });
        // Hidden after the listeners are set, so only the two WeChat entries and cancel stay
        // usable.
        contentView.findViewById(R.id.ll_circle).setVisibility(View.GONE);
    }

    /**
     * 接受intent返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any non-null result for the report request sends its "data"
        // text to the presenter with type "6".
        if (requestCode == jubaoContent && data != null) {
            String data1 = data.getStringExtra("data");
            presenter.Jubao(merchantId, data1, "6");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The + 0.5 rounds the product to the nearest pixel for positive values; for example, 10 dp at
     * density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void createPresenter() {
        // Creates this screen's presenter after the base setup; the load and click paths all call
        // methods on it.
        super.createPresenter();
        presenter = new BusinessDetailImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_detail;
    }
}
