/*
 * Builds the shop home screen: a pull-to-refresh page with an auto-scrolling ad banner, category
 * navigation, brand logos, subject zones and a horizontal hot-product strip. Creation and each
 * pull ask the presenter for the index data, and the ShopHomeView callback getShopIndex refills
 * each section's backing list and adapter from what arrives. The banner advances through
 * bannerHandler, which a Timer task drives every five seconds and which skips ticks while
 * mIsUserTouched is set. The isWish flag read from the launching intent is handed to the
 * navigation and zone adapters and to the brand screens they open.
 */
package com.obnotor.golf.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.common.widget.IndicatorView;
import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.adpter.ShopBannerPagerAdapter;
import com.obnotor.golf.shop.adpter.ShopGuidAdapter;
import com.obnotor.golf.shop.adpter.ShopZoneAdapter;
import com.obnotor.golf.shop.bean.BrandBean;
import com.obnotor.golf.shop.bean.EsSubjectListBean;
import com.obnotor.golf.shop.bean.MallCatHomeResp;
import com.obnotor.golf.shop.bean.NavigationBean;
import com.obnotor.golf.shop.bean.ProductBean;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopBrandListBean;
import com.obnotor.golf.shop.bean.ShopIndexBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.holder.ShopHomeContainerHolder;
import com.obnotor.golf.shop.presenter.impl.ShopHomePresenterImpl;
import com.obnotor.golf.shop.view.ShopHomeView;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;
import com.obnotor.golf.view.DZStickyNavLayouts;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城首页
 */
public class ShopHomeActivity extends ObnoTorActivity<ShopHomeView, ShopHomePresenterImpl> implements ShopHomeView,
        ShopHomeContainerHolder.HomeNewsClickListener {
    @BindView(R.id.shop_home)
    PullToRefreshScrollView homePsv;
    @BindView(R.id.tv_home_city)
    TextView cityTv;
    //*******************Banner********************/
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;
    /**
     * Backing list for mBannerPagerAdapter; it is cleared and refilled in place, so the adapter
     * and the indicator see the same list object.
     */
    private List<ShopBannerBean> banners = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * The message code cleared from bannerHandler in onDestroy.
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    private ShopBannerPagerAdapter mBannerPagerAdapter;
    /**
     * The task currently scheduled on timer; startBannerTimer cancels it before scheduling a new
     * one, so a second refresh does not double the scroll speed.
     */
    private BannerTimerTask mBannerTimerTask;
    private Timer timer = new Timer();
    /**
     * True from ACTION_DOWN/ACTION_MOVE until ACTION_UP or ACTION_CANCEL; auto-scroll ticks are
     * skipped while it is set.
     */
    private boolean mIsUserTouched = false;// 用户触摸
    /**
     * Last page index the handler moved the banner to; it is recomputed from the pager on every
     * tick, so a swipe by the user is taken into account.
     */
    private int mBannerPosition;


    @BindView(R.id.gv_guid)
    NoScrollGridView gv_guid;
    ShopGuidAdapter shopGuidAdapter;

    /**
     * Grid adapter over brandBeans, which holds only the brands not shown as the two large images.
     */
    CommonlyAdapter<BrandBean> brandAdapter;// 品牌

    @BindView(R.id.item_brand)
    CommonItem itemBrandMore;

    @BindView(R.id.gv_little_brands)
    NoScrollGridView gvBrands;

    @BindView(R.id.icon_goods)
    ImageView icon_goods;
    @BindView(R.id.shop_searchView)
    ClearEditText shopSearch;

    ShopZoneAdapter zoneAdapter;// 专区
    @BindView(R.id.lv_zones)
    NoScrollListView lvZone;

    @BindView(R.id.module_hot)
    LinearLayout llHot;
    @BindView(R.id.img_bg_hot)
    ImageView imgHot;
    @BindView(R.id.dz_hot)
    DZStickyNavLayouts dzHot;

    CommonAdapter hotAdapter;
    @BindView(R.id.recy_hot)
    RecyclerView recyHot;

    // 大图
    @BindViews({R.id.img_big_brand1, R.id.img_big_brand2})
    ImageView[] imgBigBrand;

    /**
     * Any message advances the banner one page unless the user is touching it; returning true
     * marks the message as handled.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                // Wraps at 10000, e.g. page 9999 moves to 0 and page 300 moves to 301.
                mBannerPosition = (mBannerPosition + 1) % 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    /**
     * Lists shared with their adapters; getShopIndex changes their contents and then notifies, and
     * never replaces the list objects.
     */
    List<BrandBean> brandBeans = new ArrayList<>();

    List<NavigationBean> navigationBeans = new ArrayList<>();

    List<EsSubjectListBean> subjectListBeans = new ArrayList<>();

    List<ProductBean> hotBeans = new ArrayList<>();

    /**
     * Background color handed to dzHot when the hot zone is built; replaced by the server color
     * when that color parses.
     */
    int color = 0xfff3f3f3;

    /**
     * Read from the launching intent before initView, since the adapters built there take it as a
     * constructor argument.
     */
    boolean isWish;

    LocationBean location;// 定位位置


    /**
     * The event bus is registered before any view work and unregistered in onDestroy; the first
     * index request is sent from initData, after initView has created the adapters that
     * getShopIndex notifies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件监听
        EventBusUtil.register(this);
        mInflater = LayoutInflater.from(activity);
        isWish = getIntent().getBooleanExtra("isWish", false);
        initView();
        initData();
        hideSoftKeyboard();
    }

    private void initView() {
        setLocation();// 地址

        // Only pull-down from the top is enabled; onReload and onLoadAll set the same mode again.
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull repeats the same index request as creation; onLoadFinished ends the
                // refresh spinner.
                presenter.getShopIndex();
            }
        });

        // 导航
        shopGuidAdapter = new ShopGuidAdapter(navigationBeans, this, R.layout.item_shop_navigation, isWish);
        gv_guid.setAdapter(shopGuidAdapter);

        // 品牌
        brandAdapter = new CommonlyAdapter<BrandBean>(brandBeans, this,
                R.layout.item_little_brand) {
            @Override
            public void convert(ViewHolderHelper helper, final BrandBean item, int position) {
                ImageView ivLogo = helper.getView(R.id.img_little_brand);
                // A logo that fails to load shows bg_default instead.
                GlideApp.with(context).load(item.getLogo()).error(R.mipmap.bg_default).into(ivLogo);
                ivLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped brand and the isWish flag go to the brand goods list.
                        context.startActivity(new Intent(context, ShopAllbrandListActivity.class)
                                .putExtra("goodsBean", item).putExtra("isWish", isWish));
                    }
                });
            }
        };
        gvBrands.setAdapter(brandAdapter);
        itemBrandMore.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty BrandCatId opens the full brand list without a category.
                startActivity(new Intent(ShopHomeActivity.this, ShopAllBandActivity.class).putExtra("BrandCatId", ""));
            }
        });
        // 专区
        zoneAdapter = new ShopZoneAdapter(subjectListBeans, this, R.layout.module_shop_zone, isWish);
        lvZone.setAdapter(zoneAdapter);
    }

    /**
     * 初始化热区
     */
    private void initHotZone() {
        // Called from getShopIndex each time a non-empty hot list arrives, so the layout manager
        // and adapter are rebuilt for every refresh.
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置横向效果
        recyHot.setLayoutManager(manager);

        hotAdapter = new CommonAdapter<ProductBean>(activity, R.layout.item_shop_hot, hotBeans) {
            @Override
            public void convert(ViewHolder holder, final ProductBean s) {
                ImageView iv = holder.getView(R.id.img_hot);
                GlideApp.with(mContext).load(s.getThumbnail()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(iv);
                // The price renders as a small yen sign followed by the price in a larger size;
                // the tip shows the remaining stock count.
                holder.setText(R.id.tv_hot_money, Html.fromHtml("<font><small>¥</small></font><font><big>" + s.getPrice() + "</big></font>"));
                holder.setText(R.id.tv_hot_tip, "仅剩" + s.getEnable_store() + "件");
                holder.getView(R.id.ll_hot).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The goods id is passed as a String under goods_id.
                        startActivity(new Intent(mContext, ShopDetailActivity.class).putExtra("goods_id", String.valueOf(s.getGoods_id())));
                    }
                });
            }
        };
        recyHot.setAdapter(hotAdapter);
        // 爆品区跳转限时抢购
        dzHot.setOnStartActivity(color, hotBeans.size(), new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                // dzHot got color and hotBeans.size() as they were when this method ran; both a
                // drag on dzHot and a tap on imgHot open the limited-time sale screen.
                startActivity(new Intent(RootActivity.activity, LimmitQGActivity.class));
            }
        });
        imgHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RootActivity.activity, LimmitQGActivity.class));
            }
        });

    }

    /**
     * 初始化广告Banner
     */
    private void initBanner() {
        // A new adapter is made on every refresh with ads, so the pager starts from the fresh
        // list.
        mBannerPagerAdapter = new ShopBannerPagerAdapter(activity, banners);
        mVpBanner.setAdapter(mBannerPagerAdapter);
        mIdvBanner.setViewPager(banners.size(), mVpBanner);
        // Starting at size times 100 (300 for 3 ads) leaves room to swipe backwards from the first
        // ad.
        mVpBanner.setCurrentItem(banners.size() * 100);
        // The flag pauses auto-scroll during a touch; returning false lets the pager still receive
        // the event and handle the swipe itself.
        mVpBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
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
        // Restarts the timer, so the first automatic move comes five seconds after the latest
        // refresh.
        startBannerTimer();
    }

    private void initData() {
        // Sends the first index request; the search watcher is attached afterwards and acts only
        // on typed text.
        presenter.getShopIndex();
        shopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enter inserts a newline. The newline is removed, the cursor goes to the end,
                // and the search screen opens with the remaining text if it is not empty.
                if (charSequence.toString().contains("\n")) {
                    String sendText = charSequence.toString().replace("\n", "");
                    // Setting the text here fires onTextChanged again, but the new text has no
                    // newline, so this branch does not repeat.
                    shopSearch.setText(sendText);
                    shopSearch.setSelection(shopSearch.getText().toString().length());
                    // A lone Enter leaves an empty box and opens nothing.
                    if (!TextUtils.isEmpty(shopSearch.getText().toString())) {
                        startActivity(new Intent(ShopHomeActivity.this, ShopHomeSearchActivity.class).putExtra("goodsName", shopSearch.getText().toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void startBannerTimer() {
        // Recreates the timer if it is null.
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            // Five seconds before the first tick and five seconds between ticks.
            timer.schedule(mBannerTimerTask, 5000, 5000);
        }
    }

    // 定位地址
    private void setLocation() {
        CityBean yfCity = ObnoTorUtils.getCurrCity(activity);
        // Shows the name of the current city from ObnoTorUtils.getCurrCity.
        cityTv.setText(yfCity.getName());
    }

    /**
     * 消息通知栏
     *
     * @param noticeBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean noticeBean) {
        if (noticeBean != null) {
            noticeBean.getTypeId();
        }
    }

    @Override
    public void onDestroy() {
        // After unregistering, pending banner messages are removed and the timer is cancelled, so
        // no tick reaches the pager after the screen is gone.
        super.onDestroy();
        // 解除订阅
        EventBusUtil.unregister(this);
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        timer.cancel();
    }

    @Override
    protected void createPresenter() {
        presenter = new ShopHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_home;
    }


    /************************************* 回调**********************************************/

    @Override
    public void onBanners(List<ShopBannerBean> banners) {

    }

    @Override
    public void onSaleNews(List<ShopLimitSaleBean> brandBeans) {

    }

    @Override
    public void onGuidNews(MallCatHomeResp homeRespList) {

    }

    @Override
    public void onNews(List<ShopBrandListBean> news) {
    }

    @Override
    public void onMoreClick(int position) {

    }

    @Override
    public void onItemClick(int position, ShopLimitSaleBean shopLimitSaleBean) {

    }

    /**
     * Each section is replaced only when its list in indexBean is non-empty, so a refresh with a
     * missing section keeps the old content; the hot list is the exception and hides its module
     * when empty.
     */
    @Override
    public void getShopIndex(final ShopIndexBean indexBean) {
        if (indexBean != null) {
            // A non-empty ad list rebuilds the banner and restarts its timer.
            if (!CollectionUtil.isEmpty(indexBean.getAdvList())) {
                banners.clear();
                banners.addAll(indexBean.getAdvList());
                initBanner();
            }

            if (!CollectionUtil.isEmpty(indexBean.getBrandLIst())) {
                brandBeans.clear();
                // With 2 to 8 brands the first two fill the large images and the rest go to the
                // grid, e.g. 5 brands give 2 large and 3 small; with 1 brand or 9 and more, the
                // large images are hidden and every brand goes to the grid.
                if (indexBean.getBrandLIst().size() >= 2 && indexBean.getBrandLIst().size() < 9) {
                    for (int i = 0; i < indexBean.getBrandLIst().size(); i++) {
                        if (i < 2) {
                            GlideApp.with(this).load(indexBean.getBrandLIst().get(i).getLogo()).error(R.mipmap.bg_default).into(imgBigBrand[i]);
                            imgBigBrand[i].setVisibility(View.VISIBLE);
                            // The index is copied to a final local so the click listener can read
                            // the brand at that position later.
                            final int finalI = i;
                            imgBigBrand[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(ShopHomeActivity.this, ShopAllbrandListActivity.class).putExtra("goodsBean", indexBean.getBrandLIst().get(finalI)).putExtra("isWish", isWish));
                                }
                            });
                        } else {
                            brandBeans.add(indexBean.getBrandLIst().get(i));
                        }
                    }
                } else {
                    imgBigBrand[0].setVisibility(View.GONE);
                    imgBigBrand[1].setVisibility(View.GONE);
                    brandBeans.addAll(indexBean.getBrandLIst());
                }
                brandAdapter.notifyDataSetChanged();
            }

            if (!CollectionUtil.isEmpty(indexBean.getFirstList())) {
                navigationBeans.clear();
                navigationBeans.addAll(indexBean.getFirstList());
                shopGuidAdapter.notifyDataSetChanged();
            }

            if (!CollectionUtil.isEmpty(indexBean.getEsSubjectList())) {
                subjectListBeans.clear();
                subjectListBeans.addAll(indexBean.getEsSubjectList());
                zoneAdapter.notifyDataSetChanged();
            }
            // The activity block runs before the hot list, so a color parsed here is the one
            // initHotZone passes to dzHot.
            if (indexBean.getActivityVo() != null) {
                // An activity with no image hides imgHot.
                if (TextUtils.isEmpty(indexBean.getActivityVo().getImg())) {
                    imgHot.setVisibility(View.GONE);
                } else {
                    GlideApp.with(this).load(indexBean.getActivityVo().getImg()).into(imgHot);
                    imgHot.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(indexBean.getActivityVo().getColor())) {
                    try {
                        // Color.parseColor throws on a string it cannot read; the exception is
                        // dropped, leaving color and the dzHot background as they were.
                        color = Color.parseColor(indexBean.getActivityVo().getColor());
                        dzHot.setBackgroundColor(color);
                    } catch (Exception e) {

                    }
                }
            }
            if (!CollectionUtil.isEmpty(indexBean.getHotVoList())) {
                hotBeans.clear();
                hotBeans.addAll(indexBean.getHotVoList());
                initHotZone();
                llHot.setVisibility(View.VISIBLE);
            } else {
                llHot.setVisibility(View.GONE);
            }

        }
    }

    @OnClick({R.id.icon_goods, R.id.iv_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_goods:
                // A null result from getIslogin sends the user to login instead of the cart.
                if (UserInfoManager.sharedInstance().getIslogin(this) == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ShopCarActivity.class));
                }
                break;
            case R.id.iv_common_back:
                finish();
                break;
        }
    }

    @Override
    public void onReload() {
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        // The binding's unbind sets homePsv to null, so this check keeps a late load callback from
        // failing.
        if (null != homePsv) {
            homePsv.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
