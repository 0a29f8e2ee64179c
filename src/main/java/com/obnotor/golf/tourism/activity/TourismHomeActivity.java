/*
 * Runs the travel home screen. onCreate sets up the translucent window, pull-to-refresh, a title
 * fade driven by scrolling and the list adapters, then asks the presenter for home data. The
 * presenter replies through onTourismData, which fills the banner pager, the recommended tour row
 * and the subject list, and through onLoadFinished, which ends the refresh animation. For
 * automatic banner paging, a BannerTimerTask built with bannerHandler is scheduled every three
 * seconds. Each message the handler receives moves the pager one page unless the touch listener
 * has flagged a drag. The timer and handler messages are stopped in onDestroy.
 */
package com.obnotor.golf.tourism.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.home.adapter.BannerPagerAdapter;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.tourism.adapter.TourismZoneAdapter;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.bean.TourismBeanRes;
import com.obnotor.golf.tourism.bean.TourismConsultBean;
import com.obnotor.golf.tourism.bean.TravelSubjectBean;
import com.obnotor.golf.tourism.presenter.impl.TourismHomePresenterImpl;
import com.obnotor.golf.tourism.view.TourismView;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TourismHomeActivity extends ObnoTorActivity<TourismView, TourismHomePresenterImpl> implements TourismView {
    /**
     * Message code cleared from bannerHandler in onDestroy.
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    @BindView(R.id.tour_home)
    PullToRefreshScrollView tourHomePsv;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;
    @BindView(R.id.rl_inbound)
    RelativeLayout rlIn;
    @BindView(R.id.rl_overseas)
    RelativeLayout rlOut;
    @BindView(R.id.ll_recommendation)
    LinearLayout llRecommendation;
    @BindView(R.id.sv_tour_subject)
    NoScrollListView svZone;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.view_div)
    View div;
    @BindView(R.id.tv_home_title)
    TextView tvTitle;
    @BindView(R.id.tv_recommend_more)
    TextView tvRecommendMore;
    private BannerPagerAdapter mBannerPagerAdapter;
    /**
     * Filled in place so that the pager adapter, built with this list, sees new banners.
     */
    private List<BannerBean> banners = new ArrayList<>();
    List<TravelSubjectBean> subjectBeans;
    TourismZoneAdapter zoneAdapter;
    /**
     * Replaced by startBannerTimer each time banners load, since a cancelled Timer cannot schedule
     * again.
     */
    private Timer timer = new Timer();
    private BannerTimerTask mBannerTimerTask;
    /**
     * Set by the pager's touch listener while a finger is down, so the handler skips advancing
     * during a drag.
     */
    private boolean mIsUserTouched = false;
    private int mBannerPosition;

    /**
     * Handles every message the same way, whatever its code: it reads the pager's current item and
     * moves one page on.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                mBannerPosition++;
                // Wraps the index below 10000, e.g. 9999 goes to 0 instead of 10000.
                mBannerPosition %= 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    /**
     * Scroll position from the previous scroll event, used to decide whether the fade still needs
     * updating.
     */
    int lastScrollY = 0;
    // 标题栏在这段滚动距离内渐显
    int scrollFadeHeight = 370;
    private int mScrollY = 0;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tourism_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate, because Android requires
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
        // Only a pull down from the top triggers a refresh.
        tourHomePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        tourHomePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull reloads all home data, and onLoadFinished ends the refresh animation.
                presenter.getTourismHomeData();
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no title
        // fade.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            tourHomePsv.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Updates only while the previous position was below 370, so further downward
                    // scrolling stops changing the bar once one event past the threshold has set
                    // it fully opaque.
                    if (lastScrollY < scrollFadeHeight) {
                        mScrollY = Math.min(scrollFadeHeight, scrollY);
                        // The clamped distance over 370 gives the opacity, e.g. scrollY 185 gives
                        // 0.5, and anything from 370 up gives 1.
                        float alpha = mScrollY * 1.0f / scrollFadeHeight;
                        tvTitle.setVisibility(View.VISIBLE);
                        img.setAlpha(alpha);
                        img.setVisibility(View.VISIBLE);
                        img.setBackgroundColor(Color.WHITE);
                        // The title colour goes from white to black as the bar fades in: at
                        // scrollY 185 the integer math gives 255 - 127 = 128, a mid grey.
                        int gb = 255 - (mScrollY * 255 / scrollFadeHeight);
                        tvTitle.setTextColor(Color.rgb(gb, gb, gb));
                        tvTitle.setAlpha(alpha);
                        div.setVisibility(View.VISIBLE);
                        div.setAlpha(alpha);
                    }
                    lastScrollY = scrollY;
                }
            });

        }
        // First load of home data; the pull-to-refresh listener repeats the same request.
        presenter.getTourismHomeData();

        // Status bar setup comes after the window flags above, so its choices take effect over
        // them.
        setStatusBar();
        initAdapters();
        initModule();
        // The base activity's floating view is hidden on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    private void initModule() {
        // One Intent serves both buttons; each click sets type and name before starting, so the
        // other button's values never carry through.
        Intent in = new Intent(TourismHomeActivity.this, TourismListActivity.class);
        in.putExtra("param", 0);
        rlIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                in.putExtra("type", "1");
                in.putExtra("name", "国内路线");
                TourismHomeActivity.this.startActivity(in);

            }
        });
        rlOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                in.putExtra("type", "2");
                in.putExtra("name", "国外路线");
                TourismHomeActivity.this.startActivity(in);
            }
        });
    }

    private void initAdapters() {
        // Both adapters start on empty lists that initView later fills in place.
        mBannerPagerAdapter = new BannerPagerAdapter(activity, banners);
        mVpBanner.setAdapter(mBannerPagerAdapter);

        subjectBeans = new ArrayList<>();
        zoneAdapter = new TourismZoneAdapter(subjectBeans, this, R.layout.item_tour_subject);
        svZone.setAdapter(zoneAdapter);

    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    /**
     * 沉浸式状态栏
     */
    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            //内容延伸到状态栏下方，并使用深色状态栏图标
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Clears the translucent flags added in onCreate and lets the layout extend under a
            // transparent status bar drawn by the window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Android4.4版本使用透明状态栏
            Window window = getWindow();
            // On API 19 and 20, only the translucent status flag is set on the window attributes.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TourismHomePresenterImpl();
    }

    @Override
    public void onTourismData(TourismBeanRes tourismBeanRes) {
        // A null response leaves the screen unchanged.
        if (tourismBeanRes != null) {
            initView(tourismBeanRes);
        }

    }

    @Override
    public void onTourismConsult(TourismConsultBean bean) {

    }

    private void initView(TourismBeanRes tourismBeanRes) {

        // An empty banner list keeps the banners already shown, and the timer is not restarted.
        if (!CollectionUtil.isEmpty(tourismBeanRes.getBanners())) {
            banners.clear();
            banners.addAll(tourismBeanRes.getBanners());
            // The adapter learns of the new list before initBanner positions the pager.
            mBannerPagerAdapter.notifyDataSetChanged();
            initBanner(banners);
        }

        // Unlike banners and subjects, an empty recommendation list hides the row and its more
        // link.
        if (!CollectionUtil.isEmpty(tourismBeanRes.getRecommendTravelLine())) {
            initRecommend(tourismBeanRes.getRecommendTravelLine());
            llRecommendation.setVisibility(View.VISIBLE);
            tvRecommendMore.setVisibility(View.VISIBLE);
            tvRecommendMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more link opens the tour list with type 0, beside types 1 and 2 used by
                    // the inbound and overseas buttons.
                    TourismHomeActivity.this.startActivity(new Intent(TourismHomeActivity.this, TourismListActivity.class)
                            .putExtra("param", 0).putExtra("type", "0").putExtra("name", "热门路线"));
                }
            });
        } else {
            llRecommendation.setVisibility(View.GONE);
            tvRecommendMore.setVisibility(View.GONE);
        }

        // Subjects are replaced in place only when the response has some; otherwise the old list
        // stays.
        if (!CollectionUtil.isEmpty(tourismBeanRes.getTravelSubject())) {
            subjectBeans.clear();
            subjectBeans.addAll(tourismBeanRes.getTravelSubject());
            zoneAdapter.notifyDataSetChanged();
        }

    }


    private void initRecommend(List<TourismBean> tourismBeans) {
        // Old cards are removed first so that a refresh does not add duplicates.
        llRecommendation.removeAllViews();
        for (TourismBean tour : tourismBeans) {
            // Inflated without a parent; addView attaches the card at the end of the loop.
            View view = mInflater.inflate(R.layout.item_tour_recommend, null);
            ImageView img = (ImageView) view.findViewById(R.id.img_recommend);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            // Each card's own img is captured, so every bitmap lands in the card it was loaded
            // for.
            GlideApp.with(this).asBitmap().load(tour.getPicture())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            img.setImageBitmap(resource);
                        }
                    });
            title.setText(tour.getDestination());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a card's image opens that tour's detail, passing the line id as the
                    // string extra tourId.
                    TourismHomeActivity.this.startActivity(new Intent(TourismHomeActivity.this, ToursimDetailActivity.class)
                            .putExtra("tourId", String.valueOf(tour.getLineId())));
                }
            });
            llRecommendation.addView(view);
        }
    }

    private void initBanner(final List<BannerBean> banners) {
        mIdvBanner.setViewPager(banners.size(), mVpBanner);
        // For example, 5 banners start at item 500, far from index 0 and below the handler's wrap
        // at 10000.
        mVpBanner.setCurrentItem(banners.size() * 100);
        mIdvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // DOWN or MOVE pauses auto-advance until ACTION_UP or ACTION_CANCEL. Returning false lets
        // the pager still handle the swipe.
        mVpBanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mIsUserTouched = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mIsUserTouched = false;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Each banner load restarts the timer, so auto-advance begins three seconds after the
        // latest data.
        startBannerTimer();
    }


    private void startBannerTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        // The previous task is cancelled and a fresh one is built, because a TimerTask can be
        // scheduled only once.
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            // The old Timer is cancelled and replaced, since java.util.Timer rejects new tasks
            // after cancel.
            timer.cancel();
            timer = new Timer();
            // First run after 3000 ms, then every 3000 ms.
            timer.schedule(mBannerTimerTask, 3000, 3000);
        }
    }

    @Override
    public void onLoadFinished() {
        // Null when the views are not bound.
        if (tourHomePsv != null) {
            tourHomePsv.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        // Stops the timer thread so that no task outlives the activity.
        timer.cancel();
    }

    @OnClick(R.id.image_site_customer_service)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_site_customer_service:
                // Signed-out users are sent to log in before any chat opens.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Without a tour chat link, MallHomeWebActivity opens with type 1 in a new
                    // task; otherwise the link itself is opened.
                    if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getTour())) {
                        startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getTour());
                    }
                }
                break;
        }
    }
}
