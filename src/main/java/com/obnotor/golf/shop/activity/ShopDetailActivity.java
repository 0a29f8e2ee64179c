/*
 * Shows one shop product by goods id. onCreate reads the id and asks the presenter for the detail,
 * and the presenter answers through the ShopDetailView callbacks, which fill the banner pager, the
 * first comment, price, stock, countdown and the HTML description. goodsRes holds the latest
 * detail response and is shared by the share button, the buy popup and its order builder, so each
 * acts on whatever the last onShopGoodsDetail delivered. Banner auto-advance runs from a Timer
 * task through bannerHandler and pauses while the pager is touched. Buy, favorite, service and
 * more-comments taps first require a logged-in user, and without one they open LoginActivity.
 */
package com.obnotor.golf.shop.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.adpter.ShopHotBannerPagerAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.bean.CommentRes;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.shop.bean.ShopDetailComment;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.bean.ShopGoodDetail;
import com.obnotor.golf.shop.bean.ShopGoodMarket;
import com.obnotor.golf.shop.presenter.impl.ShopDetailPresenterImpl;
import com.obnotor.golf.shop.view.ShopDetailView;
import com.obnotor.golf.shop.widget.AddProductCartPopupWindow;
import com.obnotor.golf.view.CountTimerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 商城商品详情
 */

public class ShopDetailActivity extends ObnoTorActivity<ShopDetailView, ShopDetailPresenterImpl> implements ShopDetailView {
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_common_frame)
    FrameLayout rlCommonFrame;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_btn)
    TextView tvCommonBtn;
    @BindView(R.id.iv_common_image_right)
    ImageView ivCommonImageRight;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView idvBanner;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.ll_keFu)
    LinearLayout llKeFu;
    @BindView(R.id.tv_shop_sale_price)
    TextView tvShopSalePrice;
    @BindView(R.id.tv_shop_surplus)
    TextView tvShopSurplus;
    @BindView(R.id.tv_shop_surplus_timerS)
    CountTimerView tvShopSurplusTimerS;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_container_title)
    TextView tvShopContainerTitle;
    @BindView(R.id.tv_shop_container_more)
    TextView tvShopCost;
    @BindView(R.id.tv_shop_comment_count)
    TextView tvShopCommentCount;
    @BindView(R.id.now_more)
    TextView nowMore;
    @BindView(R.id.shop_comment)
    LinearLayout shopComment;
    @BindView(R.id.lv_detail_bottom)
    LinearLayout lvDetailBottom;
    @BindView(R.id.lv_webView)
    WebView lvWebView;
    @BindView(R.id.ll_hope)
    LinearLayout llHope;
    @BindView(R.id.throw_layout)
    ThrowLayout throwLayout;
    @BindView(R.id.gouMai)
    TextView gouMai;
    @BindView(R.id.add_goodsCar)
    TextView add_goodsCar;
    @BindView(R.id.ll_gouMai)
    LinearLayout llGouMai;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.over)
    TextView over;
    @BindView(R.id.over_title)
    TextView over_title;
    /**
     * Root view of the layout, used as the anchor when the buy popup is shown at the bottom.
     */
    @BindView(R.id.rl_main)
    View rootV;
    @BindView(R.id.ll_save_price)
    LinearLayout llSavePrice;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.iv_title_shop)
    ImageView ivTitleShop;
    private ShopHotBannerPagerAdapter mBannerHotPagerAdapter;
    /**
     * Buy popup. It stays null until the first buy tap, and onShopGoodsDetail sets it back to null
     * so the next tap rebuilds it on the new response.
     */
    AddProductCartPopupWindow atOnceGouMai;

    private LayoutInflater mInflater;
    /**
     * Scratch value for bannerHandler: the pager item read, advanced and wrapped before it is set
     * back.
     */
    private int mBannerPosition;
    /**
     * Created eagerly, and again in startBannerTimer if null. onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * The current auto-advance task. It is kept so startBannerTimer can cancel it before
     * scheduling a new one.
     */
    private BannerTimerTask mBannerTimerTask;
    ScheduledExecutorService service;
    /**
     * What code onDestroy clears from bannerHandler's queue; bannerHandler itself advances on any
     * message it gets.
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    /**
     * Written by the pager's touch listener and read by bannerHandler, both on the main thread.
     */
    private boolean mIsUserTouched = false;
    /**
     * Backing list for the banner adapter. It is cleared and refilled in place, so the adapter and
     * the share code's loop see the same list.
     */
    private List<ShopBannerBean> banners = new ArrayList<>();
    private List<ShopDetailComment> shopDetailComment = new ArrayList<>();
    private String GoodsId;
    /**
     * Starts as an empty response so the share button's empty-goods check has something to test
     * before the detail arrives.
     */
    ShopDetailRes goodsRes = new ShopDetailRes();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("商品详情");
        initGoBack();
        // The id arrives under the "goods_id" extra; ShopDedtailCommentActivity is later started
        // with the same key.
        Intent intent3 = getIntent();
        GoodsId = intent3.getStringExtra("goods_id");
        // With no id the screen stays empty: no request is made and the share button is never
        // enabled.
        if (StringUtil.isEmpty(GoodsId)) {
            toast("数据异常");
            return;
        }
        // Loads the detail before the share button exists, but the button only reads goodsRes when
        // tapped, so an early tap before the response finds an empty goods list and returns.
        initData(GoodsId);
        enableRightImage(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                //设置静默分享
                oks.setSilent(true);
                // Does nothing until onShopGoodsDetail has filled goodsRes. The goods list is read
                // at index 0 here and below, and the market list only when it has an entry.
                if (CollectionUtil.isEmpty(goodsRes.getGoods())) return;
                oks.setTitle(goodsRes.getGoods().get(0).getName());
                oks.setText(goodsRes.getGoods().get(0).getName());
                // The share image is picked from the first market entry's thumbnail, or an empty
                // string when there is no market entry.
                String ThumbUrl = CollectionUtil.isEmpty(goodsRes.getMarketList()) ? "" : goodsRes.getMarketList().get(0).getThumbnail();

                // An empty thumbnail falls back to the bundled icon decoded from resources.
                if (StringUtil.isEmpty(ThumbUrl)) {
                    oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                } else if (ThumbUrl.endsWith("gif")) {
                    for (int i = 0; i < banners.size(); i++) {
                        ThumbUrl = banners.get(i).getThumbnail();
                    }
                    oks.setImageUrl(ThumbUrl);
                } else if (ThumbUrl.endsWith("jpg") || ThumbUrl.endsWith("png") || ThumbUrl.endsWith("jpeg")) {
                    oks.setImageUrl(goodsRes.getMarketList().get(0).getThumbnail());
                } else {
                    oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                }
                // The shared link carries the goods id from goodsRes, not GoodsId, plus fixed
                // paging of 5 items on page 1.
                oks.setUrl(BaseConfig.ROOT_SERVER_APIShare + "run_purchase_goods.html?goods_id=" + goodsRes.getGoods().get(0).getGoodsId() + "&pageSize=5&pageNo=1");
                // All three result callbacks are empty, so finishing, failing or cancelling a
                // share has no effect on this screen.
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
                Log.e("share", "title = " + goodsRes.getGoods().get(0).getName() + "titleUrl = " + BaseConfig.ROOT_SERVER_APIShare + "run_purchase_goods.html?" + goodsRes.getGoods().get(0).getGoodsId() + "&pageSize=5&pageNo=1 url = " + BaseConfig.ROOT_SERVER_APIShare + "run_purchase_goods.html?" + goodsRes.getGoods().get(0).getGoodsId()
                        + "&pageSize=5&pageNo=1 imgUrl = " + ThumbUrl);
                // 启动分享GUI
                oks.show(ShopDetailActivity.this);
            }
        });



    }

    /**
     * Every detail load goes through here: first at creation and again after a favorite toggle,
     * each time passing true as the second argument.
     */
    private void initData(String id) {
        presenter.getShopDetailData(id,true);
    }



    @Override
    protected void createPresenter() {
        // Called by the base activity to supply the presenter that onCreate and the click handlers
        // use.
        presenter = new ShopDetailPresenterImpl();
    }

    /**
     * Installed as the description WebView's client in onShopGoodsDetail. It keeps links inside
     * the view and fits images to the screen width after each page load.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, so images in the description are resized again each
            // time the view reloads.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme gives null here, and equalsIgnoreCase(null) is false, so such
            // URLs are not loaded.
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                view.loadUrl(url);//当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
            }
            // Returning true for every URL means that schemes other than http and https, such as
            // tel or mailto, are consumed and never opened.
            return true;//返回true.
        }

        // 让详情中的图片宽度适配屏幕
        private void imgReset() {
            // The function is called after the page loads, so the null check guards against
            // running without a view; the script needs the JavaScript setting enabled in
            // onShopGoodsDetail.
            if (lvWebView != null) {
                lvWebView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()");
            }
        }
    }

    /**
     * Can run more than once, once per non-empty banner response. Cancelling the old task first
     * keeps only one task scheduled on the shared timer.
     */
    private void startBannerTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        this.mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            // The first run comes 5000 ms after scheduling and then every 5000 ms, on the Timer's
            // own thread, which is why the page change itself is left to bannerHandler on the main
            // thread.
            timer.schedule(mBannerTimerTask, 5000, 5000);
        }
    }

    @OnClick({R.id.now_more, R.id.ll_keFu, R.id.ll_hope, R.id.gouMai, R.id.add_goodsCar, R.id.iv_star})
    public void onClick(View view) {
        UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        switch (view.getId()) {
            // Buying: a logged-out user gets a toast and the login screen. Otherwise the popup
            // opens on goodsRes with the background dimmed to 0.6.
            case R.id.gouMai:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast(R.string.un_login);
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                if (atOnceGouMai == null) {
                    // The popup is built once and reused on every later tap. A later detail
                    // response drops it so the next tap builds it on the new goodsRes.
                    atOnceGouMai = new AddProductCartPopupWindow(activity, goodsRes, 2);
                    atOnceGouMai.setListener(new AddProductCartPopupWindow.CartPanelListener() {
                        @Override
                        public void onConfirm(ShopGoodMarket goodMarket, int mCurrentCount, String mCarrage, String
                                postageType, String freightMoney, int freeAmount) {
                            atOnceGouMai.dismiss();
                            List<ShopCarBean> shopTos = new ArrayList<>();
                            ShopCarBean shopBean = new ShopCarBean();
                            shopBean.setName(goodMarket.getName());
                            shopBean.setPrice(goodMarket.getPrice());
                            shopBean.setSpecs(goodMarket.getSpecs());
                            shopBean.setProduct_id(goodMarket.getProduct_id());
                            shopBean.setGoods_id(goodMarket.getGoods_id());
                            shopBean.setNum(mCurrentCount);
                            shopBean.setCarriage(freightMoney);
                            shopBean.setWeight(freeAmount);
                            shopBean.setThumbnail(goodMarket.getThumbnail());
                            shopTos.add(shopBean);
                            shopBean.setCredit(goodMarket.getCredit());
                            shopBean.setReduction(goodMarket.getReduction());
                            // Reads goodsRes at call time, so the category comes from the latest
                            // detail response, which must contain at least one goods entry.
                            shopBean.setCatid(goodsRes.getGoods().get(0).getParentCatId());

                            // TotalMoney is price times count, e.g. price 50 and count 3 give 150,
                            // passed as a string; the list is cast to Serializable to go in the
                            // Intent.
                            startActivity(new Intent(ShopDetailActivity.this, GoodInfoActivity.class)
                                    .putExtra("ShopOrderBean", (Serializable) shopTos)
                                    .putExtra("TotalMoney", String.valueOf(goodMarket.getPrice() * mCurrentCount))
                                    .putExtra("jiesuanType", "2")
                                    .putExtra("isQG", "QG"));
                        }
                    });
                    atOnceGouMai.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Undoes the 0.6 dim set when the popup is shown, however the popup
                            // closes.
                            backgroundAlpha(1f);
                        }
                    });
                }
                atOnceGouMai.showAtLocation(rootV, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.6f);
                break;

            // Favorite toggle: the presenter's answer arrives in onShopCollection, which reloads
            // the detail so the star icon follows the server's is_collect flag.
            case R.id.iv_star:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                presenter.getShopCollectionData(GoodsId);
                break;

            // Customer service only checks login; when logged in the tap does nothing further.
            case R.id.ll_keFu:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast(R.string.un_login);
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                break;

            // Opens the full comment list for this goods id with type "7".
            case R.id.now_more:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(ShopDetailActivity.this, ShopDedtailCommentActivity.class).
                        putExtra("goods_id", GoodsId).
                        putExtra("type", "7"));
                break;
            default:
        }
    }


    @Override
    public void onShopDetail(List<ShopBannerBean> beans) {
        // An empty or null banner list leaves the pager as it was and starts no timer.
        if (!CollectionUtil.isEmpty(beans)) {
            banners.clear();
            banners.addAll(beans);
            // A new adapter is set on each non-empty response, built on the shared banners list.
            mBannerHotPagerAdapter = new ShopHotBannerPagerAdapter(activity, banners);
            mVpBanner.setAdapter(mBannerHotPagerAdapter);
            idvBanner.setViewPager(banners.size(), mVpBanner);
            // Starts at a multiple of the banner count, e.g. 3 banners give item 300;
            // bannerHandler then wraps positions at 10000.
            mVpBanner.setCurrentItem(banners.size() * 100);
            idvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mVpBanner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            // While a finger is down, auto-advance is paused. It resumes on
                            // ACTION_UP or ACTION_CANCEL.
                            mIsUserTouched = true;
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            mIsUserTouched = false;
                            break;
                    }
                    // Returning false leaves the event to the ViewPager, so swiping still works
                    // while the flag is set.
                    return false;
                }
            });
            startBannerTimer();
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onShopComment(List<ShopDetailComment> shopDetailCommentList) {
        // Clears any earlier comment first, so an empty or null list leaves the section blank.
        shopComment.removeAllViews();
        // Inflated with no parent because it is added to shopComment only when there is a comment
        // to show.
        View shop_comment_v = LayoutInflater.from(ShopDetailActivity.this).inflate(R.layout.item_shop_comment, null);
        TextView name = (TextView) shop_comment_v.findViewById(R.id.iv_shop_com_name);
        ImageView pic = (ImageView) shop_comment_v.findViewById(R.id.iv_shop_com_pic);
        TextView content = (TextView) shop_comment_v.findViewById(R.id.iv_shop_com_content);
        // The time view is looked up but never filled.
        TextView time = (TextView) shop_comment_v.findViewById(R.id.iv_shop_com_txt);
        if (!CollectionUtil.isEmpty(shopDetailCommentList)) {
            shopDetailComment.clear();
            shopDetailComment.addAll(shopDetailCommentList);
            // Only the first comment is shown: its nickname, content and avatar, cropped with a
            // corner transform of 20 and falling back to the bundled icon on load error.
            name.setText(shopDetailComment.get(0).getNickname());
            content.setText(shopDetailComment.get(0).getContent());
            GlideApp.with(ShopDetailActivity.this)
                    .load(shopDetailComment.get(0).getHead_portrait_url())
                    .transform(new CircleCornerTransform(20))
                    .error(R.mipmap.ic_apks)
                    .into(pic);
            shopComment.addView(shop_comment_v);
        }
    }

    @Override
    public void commentList(List<CaddieBottomBean> goodsBottomBeans) {

    }

    @Override
    public void onCommentScore(List<CourseScoreBean> goodsBottomBeans) {

    }

    @Override
    public void onCommentSuf(List<CommentRes> commentRes) {

    }

    /**
     * Precondition: beans.getGoods() has at least one entry, because index 0 is read without a
     * check. Each call replaces goodsRes and drops the cached buy popup.
     */
    @Override
    public void onShopGoodsDetail(ShopDetailRes beans) {
        goodsRes = beans;
        atOnceGouMai = null;
        tvShopPrice.setText(String.valueOf(beans.getGoods().get(0).getPrice()));


        tvShopSalePrice.setText("原价: ¥" + beans.getGoods().get(0).getMktprice());
        tvShopSurplus.setText("剩余 " + beans.getGoods().get(0).getEnableStore() + " 件");


        // Zero stock marks the buy button sold out and disables it; no branch here enables it
        // again.
        if (beans.getGoods().get(0).getEnableStore() == 0) {
            gouMai.setText(R.string.yishouqin);
            gouMai.setTextColor(getResources().getColor(R.color.tv_none));
            gouMai.setBackground(getResources().getDrawable(R.mipmap.ic_mainone));
            gouMai.setEnabled(false);
        }
        // The star icon reflects is_collect, which is how a favorite toggle shows up after the
        // reload.
        if (beans.isIs_collect() == false) {
            iv_star.setImageResource(R.mipmap.icon_shopdtstar_unselect);
        } else {
            iv_star.setImageResource(R.mipmap.icon_shopdt_star);
        }

        // A carriage value equal to "0" shows getCost() as the fee; any other value shows the
        // free-shipping text.
        if (beans.getGoods().get(0).getCarriage().equals("0")) {
            tvShopCost.setText("运费: " + beans.getCost());
        } else {
            tvShopCost.setText("运费: 免运费");
        }
        //加入购物车
        add_goodsCar.setVisibility(View.GONE);
        llHope.setVisibility(View.GONE);


        // Milliseconds left until end_time, read as epoch milliseconds. Example: 5000 ms ahead
        // starts a 5000 ms countdown, while 800 ms ahead, or any past time, shows the closed state
        // at once.
        long l = beans.getEnd_time() - System.currentTimeMillis();
        if (l > 1000) {
            tvShopSurplusTimerS.setTime(l);
        } else {
            over_title.setVisibility(View.GONE);
            over.setVisibility(View.VISIBLE);
            llGouMai.setBackground(getResources().getDrawable(R.drawable.gray));
            llGouMai.setEnabled(false);
            gouMai.setBackgroundResource(R.mipmap.ic_mainone);
            tvShopSurplusTimerS.setVisibility(View.GONE);
            gouMai.setEnabled(false);
        }
        // When the countdown stops, the same closed state as the branch above is applied. It is
        // wrapped in try so an exception while updating the views is swallowed.
        tvShopSurplusTimerS.getStopListener(new CountTimerView.stopListener() {
            @Override
            public void isStop() {
                try {
                    over_title.setVisibility(View.GONE);
                    over.setVisibility(View.VISIBLE);
                    gouMai.setBackgroundResource(R.mipmap.ic_mainone);
                    gouMai.setEnabled(false);
                    tvShopSurplusTimerS.setVisibility(View.GONE);
                    llGouMai.setBackground(getResources().getDrawable(R.drawable.gray));
                    llGouMai.setEnabled(false);
                } catch (Exception ex) {

                }
            }
        });


        tvShopName.setText(beans.getGoods().get(0).getName());
        tvShopCommentCount.setText("商品评价(" + beans.getCommentCount() + ")");
        // JavaScript must be on for MyWebViewClient's image-resize script to run.
        lvWebView.getSettings().setJavaScriptEnabled(true);
        lvWebView.getSettings().setBuiltInZoomControls(true);
        lvWebView.getSettings().setDisplayZoomControls(false);
        lvWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        lvWebView.setWebChromeClient(new WebChromeClient());
        // This client is replaced a few lines below by MyWebViewClient, which is the one in effect
        // when the page loads.
        lvWebView.setWebViewClient(new WebViewClient());
        //设置编码格式
        WebSettings settings = lvWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // Turns off file access for the description HTML.
        settings.setAllowFileAccess(false);
        lvWebView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop on; compatibility mode lets the
        // description load some http content from a secure context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = lvWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Set before loadDataWithBaseURL so that onPageFinished for this load reaches imgReset.
        lvWebView.setWebViewClient(new MyWebViewClient());
        //重点解析HTml;
        lvWebView.loadDataWithBaseURL(null, beans.getGoods().get(0).getIntro(), "text/html", "UTF-8", null);
    }


    /**
     * The collection result itself is not read; the whole detail is requested again to refresh the
     * star and counts.
     */
    @Override
    public void onShopCollection(CollectionBean beans) {
        initData(GoodsId);
    }

    @Override
    public void onShopPraseSuf(CollectionBean collectionBean) {

    }

    @Override
    public void onShopAddCar(CollectionBean beans) {
        // Shows the server's message from the add-to-cart result.
        toast(beans.getMes());
    }

    /**
     * Stops the carousel: queued auto-advance messages are removed and the timer cancelled so no
     * task is left to post to bannerHandler. The WebView is destroyed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        //关闭计时器
        timer.cancel();
        if (lvWebView != null) {
            lvWebView.destroy();
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_detail;
    }

    // 自动轮播：用户未触摸时切到下一页
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Skips the step while the user's finger is on the pager; the timer keeps firing, so
            // advancing resumes on the next tick after release.
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                mBannerPosition++;
                // Wraps at 10000, e.g. item 9999 advances to 0 rather than 10000.
                mBannerPosition %= 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }

            // Returns true for every message, so the Handler's own handleMessage is never called.
            return true;
        }
    });


}
