/*
 * Shows a home screen of course sites: a banner carousel, a horizontal row of cities and a
 * two-column staggered list of sites, plus a sort panel and a city picker. onCreate sets the
 * window flags, builds both adapters in initView, then calls initData with the current location's
 * city or a fixed fallback city. The presenter answers through the CourseHomeView callbacks
 * onHomeData, getList and hotCommonByType. These refill siteList and cities in place, and the
 * adapters were built on those same list objects. Sort clicks call getSortData with a code and the
 * shown city, and city picks come back through onActivityResult.
 */
package com.obnotor.golf.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.coach.adapter.CoachCityAdapter;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.adapter.SiteZoneRecycleAdapter;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.impl.CourseHomePresenterImpl;
import com.obnotor.golf.course.view.CourseHomeView;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地首页
 */

public class SiteHomeActivity extends ObnoTorActivity<CourseHomeView, CourseHomePresenterImpl> implements CourseHomeView {


    @BindView(R.id.ab_site)
    AppBarLayout abSite;
    @BindView(R.id.rl_site_list)
    RelativeLayout rlSiteList;
    @BindView(R.id.rl_site_list_top)
    RelativeLayout rlSiteTop;
    @BindView(R.id.xb_site)
    XBanner xbSite;
    @BindView(R.id.gv_zone_site)
    RecyclerView rvSite;
    /**
     * Built on siteList in initView, so siteList must be changed in place and never reassigned, or
     * this adapter keeps showing the old list.
     */
    SiteZoneRecycleAdapter zoneAdapter;
    /**
     * The list the adapter renders; onHomeData and getList clear and refill it.
     */
    List<CourseListBean> siteList;
    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_sort_top)
    TextView tvSortTop;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_sort_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_sort_star)
    TextView tvStar;
    @BindView(R.id.tv_sort_price)
    TextView tvPrice;
    @BindView(R.id.tv_sort_distance)
    TextView tvDistance;
    /**
     * True while llSort is visible; sort() reads it before flipping it.
     */
    boolean isSortShow;
    @BindView(R.id.tv_city_title)
    TextView tvCityTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    /**
     * Made visible by initData and hidden by onHomeData, so it covers the screen from the request
     * until the reply.
     */
    @BindView(R.id.view_white)
    View vWhite;

    /**
     * Shared with cityAdapter and refilled in place by hotCommonByType.
     */
    List<SearchHotBean.HotBean> cities;
    CoachCityAdapter cityAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Requested before super.onCreate, since a window feature must be requested before any
        // content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Lets the layout draw under the translucent status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the replies to both requests fill the lists
        // and adapters that initView creates.
        initView();
        setStatusBar();
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // If getCurrLocation returns null, the fixed city literal is used instead. Otherwise
        // getCurrLocation is called twice, once to test and once to read the city.
        initData(ObnoTorUtils.getCurrLocation() != null ? ObnoTorUtils.getCurrLocation().getCity() : "天津市");
        floatingDragger.floatingView.setVisibility(View.GONE);
    }


    /**
     * Toggles the sort panel and swaps the arrow icon on both sort labels, a regular variant on
     * tvSort and a white one on tvSortTop. setCompoundDrawables draws with the drawable's current
     * bounds, so each drawable gets explicit bounds first.
     */
    @OnClick({R.id.tv_sort_top, R.id.tv_sort})
    public void sort() {
        llSort.setVisibility(isSortShow ? View.GONE : View.VISIBLE);
        if (!isSortShow) {
            Drawable drawable = getResources().getDrawable(R.mipmap.home_head_more_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
            Drawable drawableWhite = getResources().getDrawable(R.mipmap.home_head_more_top_white);
            drawableWhite.setBounds(0, 0, drawableWhite.getMinimumWidth(), drawableWhite.getMinimumHeight());
            tvSortTop.setCompoundDrawables(null, null, drawableWhite, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.home_head_icon_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
            Drawable drawableWhite = getResources().getDrawable(R.mipmap.home_head_icon_more_white);
            drawableWhite.setBounds(0, 0, drawableWhite.getMinimumWidth(), drawableWhite.getMinimumHeight());
            tvSortTop.setCompoundDrawables(null, null, drawableWhite, null);
        }
        // Flipped last because both branches above test the value from before the click.
        isSortShow = !isSortShow;
    }

    /**
     * Maps the sort views to codes passed to getSortData: recommend 0, price 1, distance 2, star
     * 3. Only the clicked view is left selected. tv_city is routed here as well but has no case,
     * so it only reads the text. When the city text equals either literal in the test, null is
     * sent in place of a city. For example, picking price while the city text is 天津市 calls
     * getSortData(1, "天津市", null, null).
     */
    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_price, R.id.tv_sort_distance, R.id.tv_sort_star, R.id.tv_city})
    public void click(View v) {
        String city = tvCity.getText().toString();
        switch (v.getId()) {
            case R.id.tv_sort_recommend:
                tvRecommend.setSelected(true);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                presenter.getSortData(0, city.equals("定位中") || city.equals("请选择") ? null : city, null, null);
                break;
            case R.id.tv_sort_star:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(true);
                tvDistance.setSelected(false);
                presenter.getSortData(3, city.equals("定位中") || city.equals("请选择") ? null : city, null, null);
                break;
            case R.id.tv_sort_price:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(true);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                presenter.getSortData(1, city.equals("定位中") || city.equals("请选择") ? null : city, null, null);
                break;
            case R.id.tv_sort_distance:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(true);
                presenter.getSortData(2, city.equals("定位中") || city.equals("请选择") ? null : city, null, null);
                break;
        }
    }


    /**
     * The picker is opened with request code 1 from tv_city or tv_empty_tip, and with code 2 from
     * text_city. onActivityResult uses that code to choose between reloading this screen and
     * opening a city course list.
     */
    @OnClick({R.id.tv_city, R.id.text_city, R.id.tv_search, R.id.img_back, R.id.tv_empty_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_empty_tip:
            case R.id.tv_city:
                // Request 1: the picked city reloads this screen through initData.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("modelType", "1").putExtra("cityName", tvCity.getText().toString()), 1);
                break;
            case R.id.text_city:
                // Request 2: the picked city opens CityCourseListActivity, and this screen keeps
                // its current city.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("modelType", "1").putExtra("cityName", tvCity.getText().toString()), 2);
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", HomeUtil.SEARCH_SITE));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null result does nothing.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // For example, picking a city under code 1 sets tvCity to it, requests fresh home
                // data and shows vWhite again.
                initData(data.getExtras().getString("cityName"));
            } else if (requestCode == 2) {
                CityBean cityBean = new CityBean();
                cityBean.setName(data.getExtras().getString("cityName"));
                startActivity(new Intent(this, CityCourseListActivity.class).putExtra("city", cityBean));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty city only sets a hint and leaves any earlier text in place. The request still goes
     * out with the same value, and vWhite covers the screen until onHomeData hides it.
     */
    private void initData(String city) {
        if (StringUtil.isEmpty(city)) {
            tvCity.setHint("请选择");
        } else {
            tvCity.setText(city);
        }
        presenter.getSiteHomeData(city);
        vWhite.setVisibility(View.VISIBLE);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new CourseHomePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_home_site;
    }

    private void initView() {
        SpannableString spanString = new SpannableString("您可切换其他城市查看");
        // Characters 2 to 6 (the end index 7 is exclusive) are underlined and tinted #5cd589. The
        // rest of the text stays plain.
        spanString.setSpan(new UnderlineSpan(), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#5cd589")), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyTip.setText(spanString);
        cities = new ArrayList<>();
        // A grid with one span laid out horizontally, so the cities form a single scrolling row.
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        cityAdapter = new CoachCityAdapter(cities, this, R.layout.item_site_home_city);
        rvListCity.setAdapter(cityAdapter);
        // Tapping a city opens its course list directly, without going through the picker.
        cityAdapter.setOnClickView(bean -> {
            CityBean cityBean = new CityBean();
            cityBean.setName(bean.getName());
            startActivity(new Intent(SiteHomeActivity.this, CityCourseListActivity.class).putExtra("city", cityBean));
        });
        siteList = new ArrayList<>();
        // Two columns with staggered heights.
        rvSite.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));//瀑布流
        zoneAdapter = new SiteZoneRecycleAdapter(siteList, llAll, this, false);
        rvSite.setAdapter(zoneAdapter);
        // The reply arrives in hotCommonByType, which fills the city row.
        presenter.hotCommonByType();
    }

    /**
     * 顶部轮播图
     *
     * @param banners
     */
    private void initBanner(List<BannerBean> banners) {
        // Runs on every onHomeData reply. Each call resets the banner data and registers the
        // loader and click listener again.
        xbSite.setBannerData(R.layout.item_banner, banners);
        xbSite.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner_item);
                BannerBean bean = (BannerBean) model;
                GlideApp.with(SiteHomeActivity.this)
                        .load(bean.getImage())
                        .placeholder(R.mipmap.bg_banner_default)
                        .into(imageView);
                // The page change duration is set again on every image load, at 1000 ms.
                banner.setPageChangeDuration(1000);
            }
        });
        xbSite.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bean = (BannerBean) model;
            // The banner's URL is turned into a string and handed to CommonUtil to open.
            CommonUtil.startIntentUrl(this, String.valueOf(bean.getUrl()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        xbSite.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xbSite.stopAutoPlay();
    }

    @Override
    public void onHomeData(CourseHomeResponseBean bean) {
        // Hidden even when the reply is null, so the cover never stays up after a reply.
        vWhite.setVisibility(View.GONE);
        if (bean == null) {
            return;
        }
        initBanner(bean.getBanners());
        // When there are no sites, siteList is not cleared. The earlier items stay in the adapter
        // while llEmpty is shown.
        if (!CollectionUtil.isEmpty(bean.getSites())) {
            siteList.clear();
            siteList.addAll(bean.getSites());
            zoneAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getList(List<CourseListBean> list) {
        if (!CollectionUtil.isEmpty(list)) {
            siteList.clear();
            siteList.addAll(list);
            zoneAdapter.notifyDataSetChanged();
            // After a re-sort the list jumps back to its first item.
            rvSite.smoothScrollToPosition(0);
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> list) {
        // An empty or null list hides both the title and the city row.
        if (!CollectionUtil.isEmpty(list)) {
            cities.clear();
            cities.addAll(list);
            cityAdapter.notifyDataSetChanged();
            tvCityTitle.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.VISIBLE);
        } else {
            tvCityTitle.setVisibility(View.GONE);
            llCity.setVisibility(View.GONE);
        }
    }
}
