/*
 * Shows one points-mall product. The goods id from the launching Intent goes to the presenter, and
 * its goodsDetail callback fills an auto-advancing image banner, the price, stock, shipping and
 * points texts, and an HTML intro in a WebView. The "isWish" extra chooses between a wish bar and
 * a buy bar. Taps on buy, add-to-cart and wish need a logged-in user and open a bottom popup built
 * on the current goodsRes. Confirming a purchase passes a one-item list and point settings on to
 * IntegralGoodInfoActivity, and confirming a wish passes a hope record to PromiseShopActivity. The
 * timer, bannerHandler and mIsUserTouched work together so that dragging the banner pauses
 * auto-scroll, and onDestroy stops the scrolling and the WebView.
 */
package com.obnotor.golf.integral.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;
import com.obnotor.golf.integral.presenter.impl.PointsMallDetailImpl;
import com.obnotor.golf.integral.presenter.view.PointsMallDetailView;
import com.obnotor.golf.integral.widget.AddProductCartPopupIntegralWindow;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.PromiseShopActivity;
import com.obnotor.golf.shop.activity.ShopDedtailCommentActivity;
import com.obnotor.golf.shop.adpter.ShopHotBannerPagerAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.shop.bean.ShopDetailComment;
import com.obnotor.golf.shop.bean.ShopGoodMarket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The presenter calls goodsDetail back with the loaded bean and calls onShopCollection back after
 * a collect action. All other UI work starts from onCreate or from view clicks.
 */
public class PointsMallDetailActivity extends ObnoTorActivity<PointsMallDetailView, PointsMallDetailImpl> implements PointsMallDetailView {
    /**
     * Add-to-cart popup. It is created on the first tap and set back to null whenever getRecord
     * accepts a new bean.
     */
    AddProductCartPopupIntegralWindow addCartPop;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_shop_container_title)
    TextView tvShopContainerTitle;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.idv_banner)
    IndicatorView idvBanner;
    @BindView(R.id.lv_webView)
    WebView lvWebView;
    @BindView(R.id.iv_common_image_right)
    ImageView ivCommonImageRight;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.general_price)
    TextView tvShopPrice;
    @BindView(R.id.general_limitprice)
    TextView tvShopSalePrice;
    @BindView(R.id.general_limitcount)
    TextView tvShopSurplus;
    @BindView(R.id.general_yunfei)
    TextView tvShopCost;
    @BindView(R.id.shop_comment)
    LinearLayout shopComment;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_shop_comment_count)
    TextView tvShopCommentCount;
    @BindView(R.id.now_more)
    TextView nowMore;
    @BindView(R.id.ll_keFu)
    LinearLayout llKeFu;
    @BindView(R.id.gouMai)
    TextView gouMai;
    @BindView(R.id.ll_gouMai)
    LinearLayout llGouMai;
    /**
     * Anchor view for showAtLocation in all three popups, which all open at the bottom of this
     * view.
     */
    @BindView(R.id.rl_main)
    View rootV;
    @BindView(R.id.isLimit)
    LinearLayout isLimit;
    @BindView(R.id.general_remarks)
    TextView generalRemarks;
    @BindView(R.id.ll_general)
    LinearLayout ll_general;
    @BindView(R.id.ll_limit_gou)
    LinearLayout ll_limit_gou;
    @BindView(R.id.add_goodsCar)
    TextView add_goodsCar;
    @BindView(R.id.ll_hope)
    LinearLayout llHope;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.lv_detail_bottom)
    LinearLayout lvDetailBottom;
    @BindView(R.id.iv_title_shop)
    ImageView ivTitleShop;
    private LayoutInflater mInflater;
    /**
     * Read once in onCreate. It decides whether llHope or llGouMai is shown, and nothing changes
     * it later.
     */
    boolean isWish;


    /**
     * Taken from the "goods_id" extra. onShopCollection uses it again to reload the detail, and
     * the comment list receives it.
     */
    private String GoodsId;

    /**
     * 更新Banner索引码
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    /**
     * Created with the activity. startBannerTimer makes a new one only when it is null, and
     * onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Pager index computed on the last auto-advance tick.
     */
    private int mBannerPosition;
    /**
     * Set by the banner touch listener and read by bannerHandler. Both run on the main thread, so
     * no locking is used.
     */
    private boolean mIsUserTouched = false;
    /**
     * Gallery items shown by the pager. They are refilled from each loaded bean, and the share
     * action also reads their thumbnails.
     */
    private List<ShopBannerBean> banners = new ArrayList<>();
    private List<ShopDetailComment> shopDetailComment = new ArrayList<>();
    /**
     * Starts as an empty bean, so the share handler can test getGoods() for null before any load.
     * It is replaced only by a bean whose goods is non-null.
     */
    PointsMallDetailsBean goodsRes = new PointsMallDetailsBean();
    private ShopHotBannerPagerAdapter mBannerHotPagerAdapter;
    AddProductCartPopupIntegralWindow hopePop;
    private BannerTimerTask mBannerTimerTask;


    /**
     * Built with no explicit Looper, so it runs on the thread that creates the activity. The
     * callback advances the banner for any message, whatever its what code.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                // Moves one page forward and wraps at 10000. For example, item 400 becomes 401,
                // and item 9999 becomes 0.
                mBannerPosition = (mBannerPosition + 1) % 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            // Returning true marks the message as handled, so Handler.handleMessage is not called
            // as well.
            return true;
        }
    });
    /**
     * Buy-now popup. It has the same lazy creation and reset rules as addCartPop.
     */
    AddProductCartPopupIntegralWindow GouMaiPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        settitle("商品详情");
        initGoBack();
        // The general and limited-purchase blocks and the add-to-cart button start hidden. Nothing
        // below shows them again.
        ll_general.setVisibility(View.GONE);
        ll_limit_gou.setVisibility(View.GONE);
        GoodsId = getIntent().getStringExtra("goods_id");
        add_goodsCar.setVisibility(View.GONE);
        isWish = getIntent().getBooleanExtra("isWish", false);
        // With no id, a toast is shown and the method returns early. The wish and buy bars then
        // keep their layout visibility, and no share button is set up.
        if (StringUtil.isEmpty(GoodsId)) {
            toast("数据异常");
            return;
        } else {
            // The request is asynchronous. Its result arrives in goodsDetail, which fills goodsRes
            // and the views.
            presenter.goodsDetail(GoodsId);
        }
        if (isWish) {
            llHope.setVisibility(View.VISIBLE);
            llGouMai.setVisibility(View.GONE);
        } else {
            llHope.setVisibility(View.GONE);
            llGouMai.setVisibility(View.VISIBLE);
        }

        // Until a detail with goods has loaded, tapping share does nothing because of the null
        // check below.
        enableRightImage(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsRes.getGoods() == null) return;
                // 分享功能
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // Silent mode is turned on for the share panel.
                oks.setSilent(true);
                // title标题
                oks.setTitle(goodsRes.getGoods().getName());
                // text是分享文本
                oks.setText(goodsRes.getGoods().getName());
                // Holds the image URL to share. An empty value falls back to the bundled app icon.
                String s = "";
                List<ShopGoodMarket> marketList = goodsRes.getMarketList();
                // Runs at most once and takes the first market entry's thumbnail. With no market
                // entry s stays empty.
                for (int i = 0; i <= 0 && !CollectionUtil.isEmpty(marketList); i++) {
                    s = marketList.get(i).getThumbnail();
                }

                // No market thumbnail, so the bundled ic_apks bitmap is sent as image data instead
                // of a URL.
                if (StringUtil.isEmpty(s)) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks);
                    oks.setImageData(bmp);

                } else if (s.endsWith("gif")) {
                    // The loop leaves s set to the last banner's thumbnail. With 3 banners it ends
                    // on index 2, and with none s stays the gif URL.
                    for (int i = 0; i < banners.size(); i++) {
                        s = banners.get(i).getThumbnail();
                    }
                    oks.setImageUrl(s);
                } else if (s.endsWith("jpg") || s.endsWith("png") || s.endsWith("jpeg")) {
                    // Reads the first market entry again, which is the same string s already holds
                    // on this branch.
                    oks.setImageUrl(goodsRes.getMarketList().get(0).getThumbnail());
                } else {
                    // Thumbnails with any other extension also fall back to the bundled icon.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks);
                    oks.setImageData(bmp);
                }
                // The shared link carries the goods_id and fixed paging values, pageSize=5 and
                // pageNo=1, after the share root URL.
                oks.setUrl(BaseConfig.ROOT_SERVER_APIShare + "purchase_goods.html?goods_id=" + goodsRes.getGoods().getGoods_id() + "&pageSize=5&pageNo=1");

                // 分享回调
                oks.setCallback(new PlatformActionListener() {
                    // All three callbacks are empty, so completing, failing or cancelling a share
                    // has no effect on this screen.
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
                // Opens the share panel over this activity.
                oks.show(PointsMallDetailActivity.this);
            }
        });

    }

    @Override
    protected void createPresenter() {
        // The base activity calls this to create the presenter that the detail and collection
        // callbacks use.
        presenter = new PointsMallDetailImpl();
    }


    /**
     * Cancels any running task before scheduling a new one, so a reload does not stack several
     * tasks. The task first fires after 5000 ms and then every 5000 ms, each time posting through
     * bannerHandler.
     */
    private void startBannerTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        // Both values are non-null at this point, so scheduling always happens unless the timer
        // was cancelled before.
        if (timer != null && mBannerTimerTask != null)
            timer.schedule(mBannerTimerTask, 5000, 5000);
    }


    /**
     * The login state is read on every tap. Each id first sends a logged-out user to LoginActivity
     * with a toast.
     */
    @OnClick({R.id.add_goodsCar, R.id.ll_keFu, R.id.iv_star, R.id.gouMai, R.id.ll_hope, R.id.now_more})
    public void onClick(View view) {
        // A null result means no user is logged in.
        UserInfoBean infoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

        switch (view.getId()) {
            case R.id.add_goodsCar:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Each popup is built once and reused. A later reload that replaces
                    // this.goodsRes drops the popups, so the next tap builds them on it.
                    if (addCartPop == null) {
                        // The popup gets the goodsRes that is current when it is built, with mode
                        // argument 2, the same as the buy popup.
                        addCartPop = new AddProductCartPopupIntegralWindow(PointsMallDetailActivity.this, goodsRes, 2);
                        addCartPop.setListener(new AddProductCartPopupIntegralWindow.CartPanelListener() {
                            @Override
                            public void onConfirm(ShopGoodMarket market, int num, String s,
                                                  String s1, String notes, int i) {
                                addCartPop.dismiss();
                                // Puts the chosen market entry in a one-element list with num set
                                // and is_check set to 3, then serializes it to JSON.
                                List<ShopGoodMarket> objects = new ArrayList<>();
                                market.setNum(num);
                                market.setIs_check(3);
                                objects.add(market);
                                String jsonString = JSON.toJSONString(objects);

                            }
                        });
                        // Clears the 0.6 dimming applied after showing, however the popup is
                        // closed.
                        addCartPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                    // Shown first and dimmed second. The dismiss listener above restores the full
                    // alpha.
                    addCartPop.showAtLocation(rootV, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.6f);

                }
                break;
            case R.id.ll_keFu:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                }
                break;
            case R.id.iv_star:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                }
                break;
            case R.id.gouMai:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                    // Built once per loaded bean. The confirm handler copies the chosen market
                    // entry into a ShopCarBean for checkout.
                    if (GouMaiPop == null) {
                        GouMaiPop = new AddProductCartPopupIntegralWindow(PointsMallDetailActivity.this, goodsRes, 2);
                        GouMaiPop.setListener(new AddProductCartPopupIntegralWindow.CartPanelListener() {
                            @Override
                            public void onConfirm(ShopGoodMarket market, int num, String s,
                                                  String s1, String notes, int i) {
                                GouMaiPop.dismiss();
                                List<ShopCarBean> objects = new ArrayList<>();
                                ShopCarBean shopCarBean = new ShopCarBean();
                                shopCarBean.setName(market.getName());
                                shopCarBean.setPrice(market.getPrice());
                                shopCarBean.setSpecs(market.getSpecs());
                                shopCarBean.setGoods_id(market.getGoods_id());
                                shopCarBean.setProduct_id(market.getProduct_id());
                                shopCarBean.setNum(num);
                                // The popup's last int argument is stored as the weight, and its
                                // notes string is stored as the carriage.
                                shopCarBean.setWeight(i);
                                shopCarBean.setCarriage(notes);
                                shopCarBean.setThumbnail(market.getThumbnail());

                                shopCarBean.setCredit(market.getCredit());

                                shopCarBean.setReduction(market.getReduction());

                                // The parent category id must be a numeric string, because
                                // Integer.valueOf throws NumberFormatException otherwise.
                                shopCarBean.setCatid(Integer.valueOf(goodsRes.getGoods().getParentCatId()));

                                objects.add(shopCarBean);
                                // TotalMoney is the unit price times the quantity as a string. For
                                // example, price 30 with num 2 gives 60. The list is cast to
                                // Serializable so it can travel as an extra.
                                startActivity(new Intent(PointsMallDetailActivity.this, IntegralGoodInfoActivity.class)
                                        .putExtra("ShopOrderBean", (Serializable) (objects))
                                        .putExtra("TotalMoney", String.valueOf(market.getPrice()*num))
                                        .putExtra("usePointType", goodsRes.getGoods().getUsePointType())
                                        .putExtra("pointsMoneyRatio", goodsRes.getPointsMoneyRatio())
                                        .putExtra("usePointLimit", goodsRes.getGoods().getUsePointLimit())
                                        .putExtra("jiesuanType", "2")
                                        .putExtra("isQG", "NoQG")
                                );
                            }
                        });
                        GouMaiPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                    GouMaiPop.showAtLocation(rootV, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.6f);
                }
                break;
            case R.id.ll_hope:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {

                    if (hopePop == null) {
                        // Mode argument 1, unlike the cart and buy popups. The confirm handler
                        // turns the choice into an UnrealizedHopeBean.
                        hopePop = new AddProductCartPopupIntegralWindow(PointsMallDetailActivity.this, goodsRes, 1);
                        hopePop.setListener(new AddProductCartPopupIntegralWindow.CartPanelListener() {
                            @Override
                            public void onConfirm(ShopGoodMarket market, int num, String s,
                                                  String s1, String notes, int i) {
                                hopePop.dismiss();
                                UnrealizedHopeBean hopeBean = new UnrealizedHopeBean();
                                // A null thumbnail is stored as an empty string, so reserved1 is
                                // never null.
                                hopeBean.setReserved1(market.getThumbnail() == null ? "" : market.getThumbnail());
                                hopeBean.setReserved2(market.getName());
                                // The wish amount is price times quantity, and the hope type is
                                // fixed at "2" with scale 0.0.
                                hopeBean.setHopeMoney(String.valueOf(market.getPrice() * num));
                                hopeBean.setProductId(String.valueOf(market.getProduct_id()));
                                hopeBean.setHopeType("2");
                                hopeBean.setScale(0.0);
                                hopeBean.setPrductRule(market.getSpecs());

                                AppManager.getAppManager().addActivity(PointsMallDetailActivity.this);
                                startActivity(new Intent(PointsMallDetailActivity.this, PromiseShopActivity.class).putExtra("hope", hopeBean));
                            }
                        });
                        hopePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                backgroundAlpha(1f);
                            }
                        });
                    }
                    hopePop.showAtLocation(rootV, Gravity.BOTTOM, 0, 0);
                    backgroundAlpha(0.6f);
                }
                break;
            case R.id.now_more:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Opens the comment list for this goods id with type "7".
                    startActivity(new Intent(this, ShopDedtailCommentActivity.class).putExtra("goods_id", GoodsId).putExtra("type", "7"));
                }
                break;
        }
    }


    @Override
    public void goodsDetail(PointsMallDetailsBean goodsRes) {
        // The banner is filled before the record. Each step checks its own data, so a bean without
        // a gallery still updates the texts, and the reverse also holds.
        getBanners(goodsRes);
        getRecord(goodsRes);
    }

    /**
     * If goods is null the whole method is skipped, so the screen and the popups keep the previous
     * bean.
     */
    public void getRecord(PointsMallDetailsBean goodsRes) {
        if (goodsRes.getGoods() != null) {
            this.goodsRes = goodsRes;
            addCartPop = null;
            GouMaiPop = null;
            hopePop = null;
            // The price is shown with a ¥ prefix, and the market price is shown unformatted.
            tvShopPrice.setText("¥" + goodsRes.getGoods().getPrice());
            tvShopSalePrice.setText(goodsRes.getGoods().getMktprice());
            // Only a stock of exactly 0 marks the buy button as sold out, greys it out and
            // disables it.
            if (goodsRes.getGoods().getEnable_store() == 0) {
                gouMai.setText(R.string.yishouqin);
                gouMai.setEnabled(false);
                gouMai.setTextColor(getResources().getColor(R.color.tv_none));
                gouMai.setBackground(getResources().getDrawable(R.mipmap.ic_mainone));
            }

            // The stock count is always shown, with " 件" appended.
            tvShopSurplus.setText(goodsRes.getGoods().getEnable_store() + " 件");
            if (goodsRes.isIs_collect() == false) {
                iv_star.setImageResource(R.mipmap.icon_shopdtstar_unselect);
            } else {
                iv_star.setImageResource(R.mipmap.icon_shopdt_star);
            }
            // Carriage "0" shows the cost in yuan, and "1" shows free shipping. Any other value
            // leaves the previous text in place.
            if (goodsRes.getGoods().getCarriage().equals("0")) {
                tvShopCost.setText(goodsRes.getCost() + "元");
            } else if (goodsRes.getGoods().getCarriage().equals("1")) {
                tvShopCost.setText("免运费");
            }
            tvShopName.setText(goodsRes.getGoods().getName());
            // The points line shows the use-point limit with a plus sign, for example "+50积分" for
            // a limit of 50.
            tvIntegral.setText("+"+goodsRes.getGoods().getUsePointLimit()+"积分");
            //针对抵扣类型的文字显示操作，
            if(goodsRes.getGoods().getUsePointType().equals("1")){
                //最多可抵扣的积分
                generalRemarks.setText("该商品最多可使用"+goodsRes.getGoods().getUsePointLimit()+"积分");
            }else if(goodsRes.getGoods().getUsePointType().equals("2")){
                // Type "2" means the stated points are required. Types other than 1, 2 and 3 leave
                // the remark unchanged.
                generalRemarks.setText("该商品需使用"+goodsRes.getGoods().getUsePointLimit()+"积分");
            }else if(goodsRes.getGoods().getUsePointType().equals("3")){
                // Type "3" is pure points exchange, so no amount is shown.
                generalRemarks.setText("该商品为纯积分兑换");
            }

            // JavaScript must stay enabled, because imgReset works by loading a javascript: URL
            // after each page finishes.
            lvWebView.getSettings().setJavaScriptEnabled(true);
            lvWebView.getSettings().setBuiltInZoomControls(true); // 启用内置缩放
            lvWebView.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
            lvWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条设置
            // This client is replaced a few lines below by MyWebViewClient, which is the one that
            // stays in effect.
            lvWebView.setWebViewClient(new WebViewClient());
            lvWebView.getSettings().setSupportZoom(true);  //支持缩放
            lvWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Keeps network images loading in the intro HTML.
            lvWebView.getSettings().setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only on API 21 and above, where these settings exist. Mixed images are allowed,
                // so http images inside the intro HTML load.
                lvWebView.getSettings().setMixedContentMode(lvWebView.getSettings().MIXED_CONTENT_COMPATIBILITY_MODE);
                // Text autosizing lets intro paragraphs reflow to the screen width on API 21 and
                // above.
                lvWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            }
            // Set after the other settings, so page-finished image resizing and in-view link
            // handling apply to the intro load.
            lvWebView.setWebViewClient(new MyWebViewClient());
            // The intro is loaded as an HTML string with a null base URL, so links in it work only
            // when they are absolute.
            lvWebView.loadDataWithBaseURL(null, goodsRes.getGoods().getIntro(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Skipped when the gallery is empty, which leaves the earlier banners and timer in place.
     */
    public void getBanners(PointsMallDetailsBean goodsRes) {
        if (!CollectionUtil.isEmpty(goodsRes.getGoodsGllery())) {
            // The same list object is cleared and refilled, and a new adapter is built on it each
            // time.
            banners.clear();
            banners.addAll(goodsRes.getGoodsGllery());
            mBannerHotPagerAdapter = new ShopHotBannerPagerAdapter(activity, banners);
            mVpBanner.setAdapter(mBannerHotPagerAdapter);
            // The indicator gets the real banner count, while the pager starts far into its index
            // range.
            idvBanner.setViewPager(banners.size(), mVpBanner);
            // Starts at 100 times the banner count. For example, 4 banners start at item 400,
            // which leaves room to swipe backward.
            mVpBanner.setCurrentItem(banners.size() * 100);
            // The page-change callbacks are empty, so the indicator adds no extra behaviour here.
            idvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Returns false so the ViewPager still gets and handles the drag. The listener only
            // records whether a finger is down.
            mVpBanner.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mIsUserTouched = true;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mIsUserTouched = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture counts as a release, so auto-scroll resumes if the
                        // pager loses the touch stream.
                        case MotionEvent.ACTION_UP:
                            mIsUserTouched = false;
                            break;
                    }
                    return false;
                }
            });
            // Restarted on every load that has a gallery. The old task is cancelled inside
            // startBannerTimer.
            startBannerTimer();
        }
    }

    @Override
    public void onShopCollection(CollectionBean bean) {
        // Reloads the whole detail after a collect change, so getRecord redraws the star from the
        // new is_collect value.
        presenter.goodsDetail(GoodsId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Only messages with the AUTOBANNER_CODE what value are removed. Messages with other codes
        // already posted would still run.
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        // Stops any future timer runs. A java.util.Timer cannot schedule again after cancel.
        timer.cancel();
        if (lvWebView != null) {
            // Frees the WebView after the activity is destroyed. The null check covers views that
            // were never bound.
            lvWebView.destroy();
        }
    }

    @Override
    protected int attachLayoutRes() {
        // The layout must contain every id bound above, or binding fails at startup.
        return R.layout.activity_points_mall_detail;
    }


    /**
     * Inner class, so it can reach lvWebView directly for the image resize script.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is turned on again before each script injection, which keeps imgReset
            // working even if the setting was changed.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages opened from links in the intro.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!StringUtil.isEmpty(url)) {
                // Any non-empty link opens inside this WebView. Returning true tells the WebView
                // that the host has already handled the URL.
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * 重置webView中img标签的图片大小
         */
        private void imgReset() {
            // Skips when the bound WebView is gone. The script then walks every img element, caps
            // its width at 100% of the page and sets height to auto so the aspect ratio is kept.
            // For example, an image 1800 pixels wide shrinks to the page width.
            if (lvWebView == null) {
                return;
            }
            //重置webview中img标签的图片大小
            lvWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++) " +
                    " {" +
                    "var img = objs[i]; "
                    + "      img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
    }

}
