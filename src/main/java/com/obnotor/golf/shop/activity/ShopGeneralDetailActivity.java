/*
 * Shows one goods item's detail screen: a looping image banner, price, stock, shipping, the first
 * comment, an HTML description, and a bottom bar for adding to the cart, buying directly or making
 * a wish. onCreate reads the goods id from an intent extra or a deep-link query and asks
 * ShopDetailPresenterImpl for the data. Results come back through the ShopDetailView methods
 * implemented here, which fill the views and keep the detail response in goodsRes. goodsRes is
 * shared by the share button and the three AddProductCartPopupWindow instances, which are built
 * lazily from it and dropped whenever a new detail response arrives. The banner auto-advances
 * through a Timer whose task is given bannerHandler and pauses while the user touches the pager;
 * onDestroy stops the timer and releases the WebView.
 */
package com.obnotor.golf.shop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieBottomBean;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.course.bean.CourseScoreBean;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.PromiseShopActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

//商品详情

public class ShopGeneralDetailActivity extends ObnoTorActivity<ShopDetailView, ShopDetailPresenterImpl> implements ShopDetailView {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.general_price)
    TextView tvShopPrice;
    @BindView(R.id.general_limitprice)
    TextView tvShopSalePrice;
    @BindView(R.id.general_yunfei)
    TextView tvShopCost;

    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.add_goodsCar)
    TextView add_goodsCar;
    @BindView(R.id.gouMai)
    TextView gouMai;

    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView idvBanner;
    @BindView(R.id.shop_comment)
    LinearLayout shopComment;

    @BindView(R.id.general_limitcount)
    TextView tvShopSurplus;

    @BindView(R.id.tv_shop_comment_count)
    TextView tvShopCommentCount;
    @BindView(R.id.lv_webView)
    WebView lvWebView;

    @BindView(R.id.ll_general)
    LinearLayout ll_general;

    @BindView(R.id.isLimit)
    RelativeLayout isLimit;

    /**
     * Chosen from the "isWish" intent extra. True shows the wish button (llHope) and hides the
     * purchase bar (llGouMai); false does the reverse.
     */
    boolean isWish;
    @BindView(R.id.tv_shop_container_title)
    TextView tvShopContainerTitle;

    @BindView(R.id.lv_detail_bottom)
    LinearLayout lvDetailBottom;

    @BindView(R.id.now_more)
    TextView nowMore;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.over)
    TextView over;
    @BindView(R.id.over_title)
    TextView over_title;

    @BindView(R.id.ll_limit_gou)
    LinearLayout ll_limit_gou;
    @BindView(R.id.rl_main)
    View rootV;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.ll_gouMai)
    LinearLayout llGouMai;
    @BindView(R.id.ll_save_price)
    LinearLayout llSavePrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_keFu)
    LinearLayout llKeFu;
    @BindView(R.id.ll_hope)
    LinearLayout llHope;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    //Title
    @BindView(R.id.iv_title_shop)
    ImageView ivTitleShop;
    @BindView(R.id.iv_common_image_right)
    ImageView ivCommonImageRight;
    private BannerTimerTask mBannerTimerTask;
    private Timer timer = new Timer();
    private ShopHotBannerPagerAdapter mBannerHotPagerAdapter;
    /**
     * Set true on ACTION_DOWN or ACTION_MOVE and false on ACTION_UP or ACTION_CANCEL by the
     * pager's touch listener. While it is true, bannerHandler skips its auto-advance tick.
     */
    private boolean mIsUserTouched = false;
    private int mBannerPosition;
    /**
     * bannerHandler.handleMessage never reads msg.what, so this code only matters to the
     * removeMessages call in onDestroy.
     */
    public static final int AUTOBANNER_CODE = 4097;
    private List<ShopBannerBean> banners = new ArrayList<>();
    private LayoutInflater mInflater;
    private List<ShopDetailComment> shopDetailComment = new ArrayList<>();
    /**
     * Comes from the "goods_id" extra, or from the deep-link query parameter when the intent
     * carries a Uri. It is the key for the detail reload, collection, comment-list and share
     * calls.
     */
    private String GoodsId;
    /**
     * Starts as an empty response so the share button and popups have an object before the first
     * detail callback. onShopGoodsDetail replaces it with each new response.
     */
    ShopDetailRes goodsRes = new ShopDetailRes();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("商品详情");
        initGoBack();
        // This screen always uses the general layout; the limited-sale block and its purchase row
        // are hidden.
        ll_general.setVisibility(View.VISIBLE);
        isLimit.setVisibility(View.GONE);
        ll_limit_gou.setVisibility(View.GONE);
        GoodsId = getIntent().getStringExtra("goods_id");

        // A deep link overrides the extra: the goods id is read from the query parameter named by
        // R.string.param_good_detail.
        Uri intentUrl = getIntent().getData();
        if (null != intentUrl) {
            GoodsId = intentUrl.getQueryParameter(getString(R.string.param_good_detail));
            String seal = intentUrl.getQueryParameter(getString(R.string.param_good_sale));
            // Only the exact value "1" counts as a sale item. The same goods id is then handed to
            // ShopDetailActivity and this screen is finished.
            if (!TextUtils.isEmpty(seal) && seal.equals("1")) {
                startActivity(new Intent(ShopGeneralDetailActivity.this, ShopDetailActivity.class).putExtra("goods_id", GoodsId));
                finish();
            }
        }
        isWish = getIntent().getBooleanExtra("isWish", false);
        // Without a goods id the method returns here, so no data is requested, the bottom bar
        // keeps its layout defaults and the share button is never added.
        if (StringUtil.isEmpty(GoodsId)) {
            toast("数据异常");
            return;
        }
        initData(GoodsId);

        // Only one of the two bottom controls is visible at a time, so the wish popup and the buy
        // popup cannot both be reached.
        if (isWish) {
            llHope.setVisibility(View.VISIBLE);
            llGouMai.setVisibility(View.GONE);
        } else {
            llHope.setVisibility(View.GONE);
            llGouMai.setVisibility(View.VISIBLE);
        }


        // Share button. The title and text are both the first goods name, and the share callbacks
        // are left empty, so the result of sharing is ignored.
        enableRightImage(R.mipmap.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setSilent(true);

                // Title, text and image all come from the first goods and market entries of the
                // last detail response. Nothing happens before a detail response has come.
                if (CollectionUtil.isEmpty(goodsRes.getGoods())) return;
                oks.setTitle(goodsRes.getGoods().get(0).getName());
                oks.setText(goodsRes.getGoods().get(0).getName());

                // The image is picked from the first market entry's thumbnail. An empty value or a
                // missing market list falls back to the bundled ic_apks bitmap.
                String image = CollectionUtil.isEmpty(goodsRes.getMarketList()) ? "" : goodsRes.getMarketList().get(0).getThumbnail();

                if (StringUtil.isEmpty(image)) {
                    oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                } else {
                    // For a gif thumbnail the loop leaves image set to the last banner's
                    // thumbnail. With three banners it ends on banners.get(2); with no banners the
                    // gif URL itself is shared.
                    if (image.endsWith("gif")) {
                        for (int i = 0; i < banners.size(); i++) {
                            image = banners.get(i).getThumbnail();
                        }
                        oks.setImageUrl(image);
                    } else if (image.endsWith("jpg") || image.endsWith("png") || image.endsWith("jpeg")) {
                        oks.setImageUrl(goodsRes.getMarketList().get(0).getThumbnail());
                    } else {
                        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_apks));
                    }
                }

                // Example: goods id 88 produces ROOT_SERVER_APIShare +
                // "purchase_goods.html?goods_id=88&pageSize=5&pageNo=1".
                oks.setUrl(BaseConfig.ROOT_SERVER_APIShare + "purchase_goods.html?" + "goods_id=" + goodsRes.getGoods().get(0).getGoodsId() + "&pageSize=5&pageNo=1");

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

                oks.show(ShopGeneralDetailActivity.this);
            }
        });

    }

    /**
     * Every detail load, including the reload after a collection toggle, goes through here with
     * the same flag true.
     */
    private void initData(String GoodsId) {
        presenter.getShopGeneralDetailData(GoodsId, true);

    }

    @Override
    protected void createPresenter() {
        presenter = new ShopDetailPresenterImpl();
    }

    AddProductCartPopupWindow addCartPop;
    AddProductCartPopupWindow GouMaiPop;
    AddProductCartPopupWindow hopePop;

    /**
     * 设置开始广告滚动
     */
    private void startBannerTimer() {
        // Cancelling the previous task before scheduling a new one keeps repeated banner callbacks
        // from stacking several tasks that would each advance the pager.
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        // First tick after 5 s, then one every 5 s.
        if (timer != null && mBannerTimerTask != null)
            timer.schedule(mBannerTimerTask, 5000, 5000);
    }

    /**
     * Runs on the thread that created the activity, so the ViewPager is changed on the UI thread
     * even though the Timer ticks on its own thread.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                // Example: from page 300 the next tick shows 301; from 9999 it wraps to 0.
                mBannerPosition = (mBannerPosition + 1) % 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    /**
     * Every action first requires a logged-in user. Without one it shows a toast, opens
     * LoginActivity and returns without doing anything else.
     */
    @OnClick({R.id.ll_hope, R.id.iv_star, R.id.add_goodsCar, R.id.gouMai, R.id.ll_keFu, R.id.now_more})
    public void onClick(View view) {
        // The login state is read once per tap. The popup confirm handlers read it again when the
        // user confirms.
        UserInfoBean infoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(ShopGeneralDetailActivity.this);
        switch (view.getId()) {
            //收藏
            case R.id.iv_star:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                presenter.getShopCollectionData(GoodsId);
                break;
            //加入购物车
            case R.id.add_goodsCar:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                // Each popup is created on first tap and reused afterwards. A later detail response
                // drops the popups so the next tap builds them on the new goodsRes.
                if (addCartPop == null) {
                    // The third argument is 2 for both the cart and the buy popups and 1 for the
                    // wish popup.
                    addCartPop = new AddProductCartPopupWindow(this, goodsRes, 2);
                    addCartPop.setListener(new AddProductCartPopupWindow.CartPanelListener() {
                        @Override
                        public void onConfirm(ShopGoodMarket favorite, int count, String s, String tiems, String carrroage, int weight) {
                            // Confirming wraps the chosen market entry with its quantity into a
                            // one-element list and sends it as a JSON array with the user id. The
                            // outcome arrives in onShopAddCar.
                            addCartPop.dismiss();
                            List<ShopGoodMarket> list = new ArrayList<>();
                            favorite.setNum(count);
                            favorite.setIs_check(3);
                            list.add(favorite);
                            String jsonArray = JSON.toJSONString(list);
                            presenter.getShopAddCarData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(ShopGeneralDetailActivity.this).getUserId(), jsonArray);
                        }
                    });
                    // Each popup dims the window to 0.6 when shown, and this dismiss listener
                    // restores full opacity whichever way the popup closes.
                    addCartPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                }
                addCartPop.showAtLocation(rootV, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.6f);
                break;
            //购买
            case R.id.gouMai:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                if (GouMaiPop == null) {
                    GouMaiPop = new AddProductCartPopupWindow(this, goodsRes, 2);
                    GouMaiPop.setListener(new AddProductCartPopupWindow.CartPanelListener() {
                        @Override
                        public void onConfirm(ShopGoodMarket favorite, int count, String s, String tiems, String carrroage, int weight) {
                            // Direct purchase skips the cart. The chosen spec is copied into a
                            // single ShopCarBean and passed to GoodInfoActivity with its total.
                            GouMaiPop.dismiss();
                            List<ShopCarBean> list = new ArrayList<>();
                            ShopCarBean carBean = new ShopCarBean();
                            carBean.setName(favorite.getName());
                            carBean.setPrice(favorite.getPrice());
                            carBean.setSpecs(favorite.getSpecs());
                            carBean.setGoods_id(favorite.getGoods_id());
                            carBean.setProduct_id(favorite.getProduct_id());
                            carBean.setNum(count);
                            carBean.setWeight(weight);
                            carBean.setCarriage(carrroage);
                            carBean.setThumbnail(favorite.getThumbnail());
                            carBean.setCredit(favorite.getCredit());
                            carBean.setReduction(favorite.getReduction());
                            // The category comes from the first goods entry, so this needs a
                            // detail response with at least one goods item.
                            carBean.setCatid(goodsRes.getGoods().get(0).getParentCatId());
                            list.add(carBean);
                            // TotalMoney is the unit price times the quantity as a string, for
                            // example 20 × 3 gives 60. jiesuanType "2" and isQG "NoQG" are passed
                            // as fixed values.
                            startActivity(new Intent(ShopGeneralDetailActivity.this,
                                    GoodInfoActivity.class).putExtra("ShopOrderBean", (Serializable) list).
                                    putExtra("TotalMoney", String.valueOf(favorite.getPrice() * count)).
                                    putExtra("jiesuanType", "2").
                                    putExtra("isQG", "NoQG"));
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
                break;
            //客服
            case R.id.ll_keFu:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                break;
            case R.id.ll_hope://愿望
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                if (hopePop == null) {
                    hopePop = new AddProductCartPopupWindow(this, goodsRes, 1);
                    hopePop.setListener(new AddProductCartPopupWindow.CartPanelListener() {
                        @Override
                        public void onConfirm(ShopGoodMarket favorite, int count, String s, String tiems, String carrroage, int weight) {
                            // The wish is built from the chosen spec: the money is price × count,
                            // the thumbnail is "" when null, the hope type is "2" and the scale is
                            // 0.
                            hopePop.dismiss();

                            UnrealizedHopeBean hopeBean = new UnrealizedHopeBean();
                            hopeBean.setReserved1(favorite.getThumbnail() == null ? "" : favorite.getThumbnail());
                            hopeBean.setReserved2(favorite.getName());
                            hopeBean.setHopeMoney(String.valueOf(favorite.getPrice() * count));
                            hopeBean.setProductId(String.valueOf(favorite.getProduct_id()));
                            hopeBean.setHopeType("2");
                            hopeBean.setScale(0);
                            hopeBean.setPrductRule(favorite.getSpecs());

                            // The activity is registered with AppManager before
                            // PromiseShopActivity opens, so code holding that manager can reach
                            // this screen later.
                            AppManager.getAppManager().addActivity(ShopGeneralDetailActivity.this);
                            startActivity(new Intent(ShopGeneralDetailActivity.this, PromiseShopActivity.class).
                                    putExtra("hope", hopeBean));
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
                break;
            case R.id.now_more:
                if (infoBean == null) {
                    toast("请先登录");
                    startActivity(new Intent(ShopGeneralDetailActivity.this, LoginActivity.class));
                    return;
                }
                // Opens the full comment list for this goods id with type "7".
                startActivity(new Intent(ShopGeneralDetailActivity.this,
                        ShopDedtailCommentActivity.class).putExtra("goods_id", GoodsId).putExtra("type", "7"));
                break;
        }
    }

    /**
     * banner数据回调
     *
     * @param shopBannersList
     */
    @Override
    public void onShopDetail(List<ShopBannerBean> shopBannersList) {
        // An empty or missing list leaves the current banner, adapter and timer untouched.
        if (!CollectionUtil.isEmpty(shopBannersList)) {
            banners.clear();
            banners.addAll(shopBannersList);
            // A new adapter is built on every non-empty callback over the shared banners list,
            // which has just been cleared and refilled.
            mBannerHotPagerAdapter = new ShopHotBannerPagerAdapter(activity, banners);

            mVpBanner.setAdapter(mBannerHotPagerAdapter);
            idvBanner.setViewPager(shopBannersList.size(), mVpBanner);
            // Starts far from index 0 at size × 100, for example 300 for three banners, so there
            // is room to swipe backwards.
            mVpBanner.setCurrentItem(shopBannersList.size() * 100);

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
            // The listener only records touch state and returns false, so the ViewPager still
            // handles the swipe itself.
            mVpBanner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    final int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            mIsUserTouched = true;
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            mIsUserTouched = false;
                            break;
                    }
                    return false;
                }
            });

            // The auto-scroll only starts once banner data exists.
            startBannerTimer();
        }
    }

    /**
     * 商品评论数据回调
     *
     * @param shopDetailComments
     */
    @Override
    public void onShopComment(List<ShopDetailComment> shopDetailComments) {
        // The container is cleared first, so each callback leaves at most one comment row.
        shopComment.removeAllViews();
        // from is static, so this call resolves to LayoutInflater.from(this) whatever mInflater
        // holds.
        View viewList = mInflater.from(this).inflate(R.layout.item_shop_comment, null);
        TextView tv_shop_com_name = viewList.findViewById(R.id.iv_shop_com_name);
        ImageView iv_shop_com_pic = viewList.findViewById(R.id.iv_shop_com_pic);
        TextView iv_shop_com_content = viewList.findViewById(R.id.iv_shop_com_content);
        TextView iv_shop_com_txt = viewList.findViewById(R.id.iv_shop_com_txt);

        // Only the first comment is shown: its nickname, content and avatar, drawn with a rounded
        // transform of 20 and ic_apks on load error. An empty list leaves the container empty.
        if (!CollectionUtil.isEmpty(shopDetailComments)) {
            shopDetailComment.clear();
            shopDetailComment.addAll(shopDetailComments);
            tv_shop_com_name.setText(shopDetailComment.get(0).getNickname());
            iv_shop_com_content.setText(shopDetailComment.get(0).getContent());
            GlideApp.with(this).load(shopDetailComment.get(0).getHead_portrait_url()).transform(new CircleCornerTransform(20)).
                    error(R.mipmap.ic_apks).into(iv_shop_com_pic);
            shopComment.addView(viewList);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onShopGoodsDetail(ShopDetailRes shopDetailRes) {//商品详情回调
        // The popups are dropped so the next tap builds them on the new response. A popup that is
        // open at this moment keeps its old data.
        goodsRes = shopDetailRes;
        addCartPop = null;
        GouMaiPop = null;
        hopePop = null;
        // Every field below reads goods entry 0. With an empty goods list nothing is updated, but
        // goodsRes is still replaced.
        if (!CollectionUtil.isEmpty(shopDetailRes.getGoods())) {
            tvShopPrice.setText(shopDetailRes.getGoods().get(0).getPrice());
            tvShopSalePrice.setText(shopDetailRes.getGoods().get(0).getMktprice());
            // Zero stock switches the cart button to a disabled sold-out style and hides the buy
            // button. Nothing here restores them when stock is above zero.
            if (shopDetailRes.getGoods().get(0).getEnableStore() == 0) {//当前的库存判断
                add_goodsCar.setText(R.string.yishouqin);
                add_goodsCar.setEnabled(false);
                add_goodsCar.setTextColor(getResources().getColor(R.color.tv_none));
                add_goodsCar.setBackground(getResources().getDrawable(R.mipmap.ic_mainone));
                gouMai.setVisibility(View.GONE);
            }
            // Example: stock 7 shows "剩余 7 件".
            tvShopSurplus.setText("剩余 " + shopDetailRes.getGoods().get(0).getEnableStore() + " 件");
            //	判断是否收藏
            if (shopDetailRes.isIs_collect() == false) {
                iv_star.setImageResource(R.mipmap.icon_shopdtstar_unselect);
            } else {
                iv_star.setImageResource(R.mipmap.icon_shopdt_star);
            }

            //是否免邮
            if (shopDetailRes.getGoods().get(0).getCarriage().equals("0")) {
                // Carriage "0" shows the shipping cost and "1" shows free shipping. Any other
                // value leaves the previous text.
                tvShopCost.setText("运费: " + shopDetailRes.getGoods().get(0).getCost() + "元");
            } else if (shopDetailRes.getGoods().get(0).getCarriage().equals("1")) {
                tvShopCost.setText("运费: 免运费");
            }
            tvShopName.setText(shopDetailRes.getGoods().get(0).getName());
            tvShopCommentCount.setText("商品评价(" + shopDetailRes.getCommentCount() + ")");

            // JavaScript must be on for the image-resizing script that MyWebViewClient injects
            // after each page load.
            lvWebView.getSettings().setJavaScriptEnabled(true);
            lvWebView.getSettings().setBuiltInZoomControls(true);
            lvWebView.getSettings().setDisplayZoomControls(false);  //隐藏缩放按钮
            lvWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
            lvWebView.setWebViewClient(new WebViewClient());
            // 设置可以支持缩放
            lvWebView.getSettings().setSupportZoom(true);
            lvWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            lvWebView.getSettings().setBlockNetworkImage(false);
            //系统判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //LOLLIPOP以上才会用到这个
                lvWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                lvWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            }
            // This client replaces the plain WebViewClient set a few lines above, so its
            // onPageFinished and link handling are the ones in effect.
            lvWebView.setWebViewClient(new MyWebViewClient());
            // The intro is an HTML string loaded with a null base URL, so relative links in it
            // have no base to resolve against.
            lvWebView.loadDataWithBaseURL(null, shopDetailRes.getGoods().get(0).getIntro(),
                    "text/html", "UTF-8", null);//支持中文显示
        }
    }

    /**
     * Keeps link navigation inside lvWebView and, after every page finishes, rescales its images
     * to the view width.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            //HTML render完毕后的回调
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            imgReset();                         //解决部分高宽为绝对值导致插图变形
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL is loaded in the same WebView. Returning true in both cases keeps
            // the system from opening another app, so an empty URL does nothing.
            if (!StringUtil.isEmpty(url)) {
                view.loadUrl(url);//如果链接不为空则跳转到对应链接
            }
            return true;
        }

        // 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
        private void imgReset() {
            // The view can be null here if the page finishes after the activity's views are gone.
            if (lvWebView == null)
                return;
            // Caps every img at 100% width and sets height to auto so the aspect ratio is kept.
            // Images added by the page later are not covered.
            lvWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "var img = objs[i];       "
                    + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                    + "}" +
                    "})()");
        }
    }

    /**
     * 收藏结果回调
     *
     * @param collectionBean
     */
    @Override
    public void onShopCollection(CollectionBean collectionBean) {
        // A collection toggle is not applied locally. The whole detail is reloaded, and
        // onShopGoodsDetail redraws the star from is_collect.
        initData(GoodsId);
    }

    @Override
    public void onShopAddCar(CollectionBean collectionBean) {
        // Shows the server's message from the add-to-cart call started in the cart popup.
        toast(collectionBean.getMes());
    }

    /**
     * 商品对应店铺整体评价星级
     *
     * @param scoreBeans
     */
    @Override
    public void onCommentScore(List<CourseScoreBean> scoreBeans) {
    }

    /**
     * 商品评论接口数据
     *
     * @param resList
     */
    @Override
    public void onCommentSuf(List<CommentRes> resList) {
    }

    /**
     * The remaining ShopDetailView callbacks have no effect on this screen.
     */
    @Override
    public void onShopPraseSuf(CollectionBean collectionBean) {
    }

    @Override
    public void commentList(List<CaddieBottomBean> caddieBottomBeans) {
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    protected void onDestroy() {
        // After this point no further timer ticks or pending handler messages can advance the
        // destroyed ViewPager, and the WebView's resources are released.
        super.onDestroy();
        EventBusUtil.unregister(this);
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        // A cancelled Timer cannot schedule again, so the banner cannot restart once the activity
        // has been destroyed.
        timer.cancel();
        if (lvWebView != null) {
            lvWebView.destroy();
        }
    }
}
