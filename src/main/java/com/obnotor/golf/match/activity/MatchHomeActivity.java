/*
 * Shows a match home screen inside a pull-to-refresh scroll view: an auto-advancing banner pager,
 * a grid of guide icons and a paged list of matches. Startup and pulls call onNetData, the
 * presenter answers through onMatchData, and initView refills the banner, icon and match lists
 * before their adapters redraw. A Timer task posts to bannerHandler every three seconds to move
 * the banner on, unless a finger is on the pager. On Android M and later, scrolling fades in a
 * white header, title and divider over the first 370 pixels.
 */
package com.obnotor.golf.match.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.home.adapter.BannerPagerAdapter;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.match.adapter.MatchHomeIconListAdapter;
import com.obnotor.golf.match.adapter.MatchHomeListAdapter;
import com.obnotor.golf.match.bean.MatchGuidIcon;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.match.presenter.impl.MatchHomePresenterImpl;
import com.obnotor.golf.match.view.MatchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MatchHomeActivity extends ObnoTorActivity<MatchView, MatchHomePresenterImpl> implements MatchView {


    private List<BannerBean> banners = new ArrayList<>();
    private List<MatchGuidIcon> iconList = new ArrayList<>();

    @BindView(R.id.match_home)
    PullToRefreshScrollView matchHomePsv;

    @BindView(R.id.lv_match_subject)
    NoScrollListView lvMatch;

    @BindView(R.id.lv_icon)
    NoScrollGridView lv_icon;

    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;

    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;


    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.tv_home_title)
    TextView tvTitle;

    @BindView(R.id.view_div)
    View div;

    private BannerPagerAdapter mBannerPagerAdapter;
    private BannerTimerTask mBannerTimerTask;

    /**
     * Message code whose pending messages are removed from bannerHandler in onDestroy.
     */
    public static final int AUTOBANNER_CODE = 0x1001;
    private Timer timer = new Timer();
    /**
     * Set while a finger is down or moving on the banner pager and cleared on up or cancel; while
     * set, timer ticks leave the page unchanged.
     */
    private boolean mIsUserTouched = false;
    private int mBannerPosition;
    /**
     * Bound to the looper of the thread that constructs the activity, so ticks from the Timer
     * thread reach the ViewPager here; every message, whatever its code, advances one page.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (!mIsUserTouched) {
                    //自动滑动到下一页
                    mBannerPosition = mVpBanner.getCurrentItem();
                    // Wraps at 10000: item 500 becomes 501, but from item 9999 the next tick goes
                    // to item 0.
                    mBannerPosition = (mBannerPosition + 1) % 10000;
                    mVpBanner.setCurrentItem(mBannerPosition);
                }
            } catch (Exception ex) {

            }
            return true;
        }
    });

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature is only accepted before the window content is set, so it and the
        // translucent flags come ahead of super.onCreate; the bound views are first used after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);

        // Pull down reloads with first true and pull up loads more with first false; onLoadAll
        // later narrows this to pull down only, and onReload restores both.
        matchHomePsv.setMode(PullToRefreshBase.Mode.BOTH);
        matchHomePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onNetData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onNetData(false);
            }
        });

        // View.setOnScrollChangeListener exists from API 23 only, so older devices keep the header
        // as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            matchHomePsv.getRefreshableView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Updates only while the previous scroll position was under h; once past 370 the
                // header stays as last set until an event starts below h again.
                if (lastScrollY < h) {
                    mScrollY = Math.min(h, scrollY);
                    float alphaPercent = mScrollY * 1.0f / h;
                    tvTitle.setVisibility(View.VISIBLE);
                    img.setAlpha(alphaPercent);
                    img.setVisibility(View.VISIBLE);
                    img.setBackgroundColor(Color.WHITE);

                    // The title fades from white towards black: at scrollY 185, alpha is 0.5 and
                    // gb is 255 - 185*255/370 = 255 - 127 = 128, giving rgb(128,128,128).
                    int gb = (255 - mScrollY * 255 / h);
                    int colorValue = Color.rgb(gb, gb, gb);
                    tvTitle.setTextColor(colorValue);
                    tvTitle.setAlpha(alphaPercent);

                    div.setVisibility(View.VISIBLE);
                    div.setAlpha(alphaPercent);
                }
                lastScrollY = scrollY;
            });
        }

        // The banner adapter must exist before any result arrives, because initView calls
        // notifyDataSetChanged on it.
        initAdapters();
        setStatusBar();
        onNetData(true);
        adapter = new MatchHomeListAdapter(datas, this, R.layout.item_match, img, false);
        lvMatch.setAdapter(adapter);
        // Hides the floating view inherited from the base activity on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    public void onNetData(boolean first) {
        presenter.getMatchHomeData(first);
    }

    private void initAdapters() {
        mBannerPagerAdapter = new BannerPagerAdapter(activity, banners);
        mVpBanner.setAdapter(mBannerPagerAdapter);

    }

    @Override
    protected void createPresenter() {
        presenter = new MatchHomePresenterImpl();
    }


    @Override
    public void onMatchData(MatchHomeBean matchHomeBean, PageNBean<MatchHomeListBean> matchList, boolean first) {
        initView(matchHomeBean, matchList, first);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    /**
     * A result without a banner list is dropped entirely, leaving icons and matches as they were.
     * Banners and icons are cleared and refilled in place, so the list objects handed to the
     * adapters stay the same.
     */
    public void initView(MatchHomeBean homeBean, PageNBean<MatchHomeListBean> matchList, boolean first) {
        if (homeBean.getBanner() == null) {
            return;
        }
        banners.clear();
        banners.addAll(homeBean.getBanner());

        iconList.clear();
        iconList.addAll(homeBean.getLogos());

        if (homeBean != null) {
            initBanner(banners);
        }
        initGuidIcon(iconList);
        // The match rows come from the home bean's competitions; matchList only supplies the page
        // numbers.
        initMatchListData(homeBean.getCompetitions().getList(), matchList, first);
        mBannerPagerAdapter.notifyDataSetChanged();
        // matchHomeIconListAdapter is created in initGuidIcon just above, so it is set by this
        // point.
        matchHomeIconListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setStatusBar() {
        // From Lollipop, the translucent flags added in onCreate are swapped for a transparent
        // status bar with content laid out beneath it; the light status bar flag, which gives dark
        // icons, only takes effect from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // On KitKat only the translucent status flag is available, so it is added to the
            // window attributes.
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);

        }
    }


    private void initMatchListData(List<MatchHomeListBean> matchHomeBean, PageNBean<MatchHomeListBean> matchList, boolean first) {
        // A first-page result replaces the list; later pages are appended.
        if (first) {
            datas.clear();
        }
        // On a load-more that reaches the last page, e.g. pageNo 3 of totalPage 3 with first
        // false, the all-loaded toast shows and pull up is turned off; that page's rows are still
        // appended.
        if (matchList.getPageNo() == matchList.getTotalPage() && !first) {
            toast(R.string.common_load_all);
            onLoadAll();
        }
        datas.addAll(matchHomeBean);
        adapter.updataMatchList(datas);
    }

    MatchHomeListAdapter adapter;

    private void initGuidIcon(List<MatchGuidIcon> iconList) {
        matchHomeIconListAdapter = new MatchHomeIconListAdapter(iconList, this, R.layout.item_match_guid);
        // Exactly two icons use two columns; any other count, including zero or one, uses three.
        if (iconList.size() == 2) {
            lv_icon.setNumColumns(2);
        } else {
            lv_icon.setNumColumns(3);
        }

        lv_icon.setAdapter(matchHomeIconListAdapter);
    }


    MatchHomeIconListAdapter matchHomeIconListAdapter;
    List<MatchHomeListBean> datas = new ArrayList<>();


    /**
     * An empty list leaves the pager, indicator and timer untouched; each non-empty call
     * re-attaches the listeners and restarts the timer.
     */
    private void initBanner(List<BannerBean> list) {
        if (list.size() > 0) {
            mIdvBanner.setViewPager(list.size(), mVpBanner);
            // Starts on a multiple of the banner count, e.g. item 500 for five banners.
            mVpBanner.setCurrentItem(list.size() * 100);
            mIdvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }


                @Override
                public void onPageSelected(int i) {


                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }


            });
            // Returning false lets the ViewPager still handle the swipe; the listener only toggles
            // mIsUserTouched.
            mVpBanner.setOnTouchListener((v, event) -> {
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
            });
            startBannerTimer();
        }
    }


    /**
     * A cancelled Timer cannot schedule again, so the old task and old Timer are both cancelled
     * and a fresh Timer runs the new task after 3000 ms and then every 3000 ms.
     */
    private void startBannerTimer() {
        if (timer == null)
            timer = new Timer();
        if (mBannerTimerTask != null)
            mBannerTimerTask.cancel();
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            timer.cancel();
            timer = new Timer();
            timer.schedule(mBannerTimerTask, 3000, 3000);
        }
    }


    @Override
    public void onReload() {
        matchHomePsv.setMode(PullToRefreshBase.Mode.BOTH);

    }

    @Override
    public void onLoadFinished() {
        if (matchHomePsv != null) {
            matchHomePsv.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        matchHomePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued page moves and stops further ticks so nothing touches the pager after
        // destruction.
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        timer.cancel();
    }

    /**
     * scrollY from the previous event, compared against h before the header is updated.
     */
    int lastScrollY = 0;
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque.
     */
    int h = 370;
    /**
     * Current scrollY clamped to at most h.
     */
    private int mScrollY = 0;
}
