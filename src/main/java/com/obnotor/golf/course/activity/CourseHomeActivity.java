/*
 * Drives the course home screen. On creation it shows the current or default city, asks the
 * presenter for that city's home data, and when onHomeData answers it rebuilds the banner
 * carousel, the hot-city grid and the tabbed course pages. The city label is both what the user
 * sees and what is sent as the query, so picking a new city through onActivityResult updates the
 * label and re-requests the data. The banner advances through a Timer task feeding bannerHandler
 * every five seconds, and skips while the pager's touch listener has mIsUserTouched set. onDestroy
 * stops the timer and pending messages.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.common.widget.IndicatorView;
import com.obnotor.golf.course.CourseUtils;
import com.obnotor.golf.course.adapter.CourseHomeTabAdapter;
import com.obnotor.golf.course.adapter.HotCityAdapter;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.bean.HotCity;
import com.obnotor.golf.course.presenter.impl.CourseHomePresenterImpl;
import com.obnotor.golf.course.view.CourseHomeView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.home.adapter.BannerPagerAdapter;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class CourseHomeActivity extends ObnoTorActivity<CourseHomeView, CourseHomePresenterImpl> implements CourseHomeView {
    LocationBean location;
    @BindView(R.id.vp_banner)
    ViewPager mVpBanner;
    @BindView(R.id.idv_banner)
    IndicatorView mIdvBanner;
    private BannerPagerAdapter mBannerPagerAdapter;
    @BindView(R.id.tv_common_btn)
    TextView cityTv;
    @BindView(R.id.gv_course_hotcity)
    GridView hotCitiesGv;
    @BindView(R.id.tl_course_home)
    TabLayout courseHomeTl;
    @BindView(R.id.vp_course_home)
    ViewPager courseVp;
    @BindView(R.id.all_city)
    TextView all_city;

    /**
     * Holds hotCities by reference, so freshHotCitys edits that list in place and then only
     * notifies the adapter.
     */
    private HotCityAdapter hotCityAdapter;
    //自动指向的广告位置
    private int mBannerPosition;
    //自动向后轮播
    private BannerTimerTask mBannerTimerTask;
    /**
     * Last non-null response from the presenter; freshBanner and freshHotCitys read from it, so it
     * must be assigned before they run.
     */
    private CourseHomeResponseBean dataBean;
    /**
     * Tab titles mapped to integer values, replaced on each response by
     * CourseUtils.getCourseHomeTabTitle and handed to the tab adapter.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();
    private CourseHomeTabAdapter tabAdapter;

    /**
     * Sets up the title bar, then calls setLocation, which already fires the first data request;
     * the hot-city adapter is created right after, and freshHotCitys needs it when the response
     * arrives.
     */
    private void initView() {
        initGoBack();
        settitle(getString(R.string.course_home_title));
        setLocation();
        hotCityAdapter = new HotCityAdapter(hotCities, this, R.layout.item_hotcity);
        hotCitiesGv.setAdapter(hotCityAdapter);
        hotCitiesGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Builds a city from the tapped hot city, appending "市" to its name, and opens
                // that city's course list with it as the "city" extra.
                CityBean cityBean = new CityBean();
                cityBean.setName(hotCities.get(i).getCityName() + "市");
                startActivity(new Intent(CourseHomeActivity.this, CityCourseListActivity.class).putExtra("city", cityBean));
            }
        });
    }

    private void initData(String cityName) {
        presenter.getCourseHomeData(cityName);
    }

    /**
     * Fills the city label from the current location, or from the default city string when none is
     * known, adds the address icon on its left, and then requests data for whatever text the label
     * ends up showing.
     */
    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        Drawable img = getResources().getDrawable(R.mipmap.icon_home_address);
        // 这一步必须要做,否则不会显示.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        // 设置图片在文字的哪个方向
        cityTv.setCompoundDrawables(img, null, null, null);
        // 设置图片和文字的间距
        cityTv.setCompoundDrawablePadding(DisplayUtil.dp2px(activity, 5));
        cityTv.setVisibility(View.VISIBLE);
        // Queries with the label text, so without a location the default city string is what the
        // presenter receives.
        initData(cityTv.getText().toString());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_home;
    }

    @Override
    protected void createPresenter() {
        presenter = new CourseHomePresenterImpl();
    }

    @Override
    public void getList(List<CourseListBean> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, sent from the city button in onClick, is handled here; its
        // "cityName" extra replaces the label and reloads the home data for that city.
        if (data != null && resultCode == RESULT_OK && requestCode == 1) {
            cityTv.setText(data.getExtras().getString("cityName"));
            initData(data.getExtras().getString("cityName"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> list) {

    }

    @OnClick({R.id.all_city, R.id.tv_course_home_search, R.id.tv_common_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_city:
                // Opens the city picker with courseHome "1" as a plain start, so no result comes
                // back to this screen.
                startActivity(new Intent(CourseHomeActivity.this, CityPickerActivity.class).putExtra("courseHome", "1"));
                break;
            case R.id.tv_course_home_search:  //搜索
                startActivity(new Intent(CourseHomeActivity.this, CourseSearchActivity.class));
                break;
            case R.id.tv_common_btn:   //去选城市
                // Picking a city needs a known location; without one the user is asked to turn on
                // location permission and nothing opens.
                if (ObnoTorUtils.getCurrLocation() == null) {
                    toast("请打开定位权限");
                    return;
                }
                // Passes the label text as the current city and uses request code 1, which
                // onActivityResult matches.
                startActivityForResult(new Intent(CourseHomeActivity.this, PickCityActivity.class).putExtra("modelType", "1").putExtra("cityName", cityTv.getText().toString()), 1);
                break;
        }
    }

    @Override
    public void onHomeData(CourseHomeResponseBean bean) {
        // A null response is ignored and the screen keeps its previous content; otherwise the
        // banner, hot cities and tabs are all rebuilt from the new bean.
        if (bean != null) {
            dataBean = bean;
            freshBanner(); //刷新轮播
            freshHotCitys();
            datas = CourseUtils.getCourseHomeTabTitle(this);
            // A fresh tab adapter is made for each response, built from the tab titles and the
            // bean's sites.
            tabAdapter = new CourseHomeTabAdapter(getSupportFragmentManager(), datas, bean.getSites());
            courseVp.setAdapter(tabAdapter);
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on every swipe.
            courseVp.setOffscreenPageLimit(3); //默认缓存包括自己将要显示的左边3个右边3个的fragment。
            // Called after setAdapter so the tabs are created from the adapter's pages.
            courseHomeTl.setupWithViewPager(courseVp);
            courseHomeTl.setTabMode(TabLayout.MODE_FIXED);
            // Posted to run later on the UI thread, after the tabs just built are in place, before
            // the indicator size is adjusted.
            courseHomeTl.post(new Runnable() {
                @Override
                public void run() {
                    ObnoTorUtils.setIndicator(courseHomeTl, DisplayUtil.dp2px(RootActivity.activity, 3), DisplayUtil.dp2px(RootActivity.activity, 3));
                }
            });
        }

    }

    private void freshHotCitys() {
        // Clearing first means an empty hot-city list in the response empties the grid rather than
        // leaving the old cities.
        hotCities.clear();
        if (!CollectionUtil.isEmpty(dataBean.getHotcities())) {
            // At most eight cities are shown: a list of 12 keeps the first 8, and a list of 5
            // keeps all 5.
            int count = dataBean.getHotcities().size() <= 8 ? dataBean.getHotcities().size() : 8;
            hotCities.addAll(dataBean.getHotcities().subList(0, count));
        }
        hotCityAdapter.notifyDataSetChanged();
    }

    private List<BannerBean> banners = new ArrayList<>();
    private List<HotCity> hotCities = new ArrayList<>();

    private void freshBanner() {
        // With an empty banner list nothing below runs, so the pager, indicator and timer are left
        // as they were.
        banners = dataBean.getBanners();
        if (!CollectionUtil.isEmpty(banners)) {
            //初始化ViewPager
            mBannerPagerAdapter = new BannerPagerAdapter(activity, banners);
            mVpBanner.setAdapter(mBannerPagerAdapter);
            //初始化IndicatorView
            mIdvBanner.setViewPager(banners.size(), mVpBanner);
            // Starts far from zero, at a multiple of the banner count; for example 4 banners start
            // at item 400, leaving room to swipe backwards.
            mVpBanner.setCurrentItem(banners.size() * 100);
            mIdvBanner.setOnPageChangeListener(new IndicatorView.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Marks the user as touching from down or move until up or cancel, so the auto-advance
            // skips; returning false lets the pager still handle the swipe itself.
            mVpBanner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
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
            startBannerTimer();
        }
    }

    private Timer timer = new Timer();

    /**
     * Cancels any earlier task before scheduling a new one, so repeated responses, such as after a
     * city change, do not stack several auto-advances; the new task first fires after 5000 ms and
     * then every 5000 ms.
     */
    private void startBannerTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (mBannerTimerTask != null) {
            mBannerTimerTask.cancel();
        }
        mBannerTimerTask = new BannerTimerTask(bannerHandler);
        if (timer != null && mBannerTimerTask != null) {
            timer.schedule(mBannerTimerTask, 5000, 5000);
        }
    }

    /**
     * 自动轮播启动
     */
    public static final int AUTOBANNER_CODE = 4097;
    //用户是否正在触摸轮播图
    private boolean mIsUserTouched = false;
    /**
     * Advances the banner one page per message unless the user is touching it; the position wraps
     * modulo 10000, so item 9999 moves to 0. Any message it receives triggers the advance,
     * whatever its code.
     */
    Handler bannerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!mIsUserTouched) {
                mBannerPosition = mVpBanner.getCurrentItem();
                mBannerPosition = (mBannerPosition + 1) % 10000;
                mVpBanner.setCurrentItem(mBannerPosition);
            }
            return true;
        }
    });

    @Override
    public void onDestroy() {
        // Unregisters from the event bus, drops queued AUTOBANNER_CODE messages and cancels the
        // timer, so no further advance reaches the destroyed pager.
        super.onDestroy();
        EventBusUtil.unregister(this);
        bannerHandler.removeMessages(AUTOBANNER_CODE);
        timer.cancel();
    }


}
