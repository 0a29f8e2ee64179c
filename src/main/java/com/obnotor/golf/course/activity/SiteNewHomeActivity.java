/*
 * Runs a course-booking home screen with three lists: a horizontal row of hot cities, a horizontal
 * row of popular sites, and a two-column staggered grid of sites filtered by city and sort order.
 * onCreate builds the adapters over the shared lists cities, popularList and siteList, asks the
 * presenter for hot cities and popular sites, and then loads the grid through getSiteHomeData. The
 * presenter answers through the CourseHomeNewView callbacks, which refill those lists in place and
 * notify the matching adapter. Every city change (row tap, picker result) and every sort choice
 * ends in getSiteHomeData, which reads the city from tvCity's text and the sort from sortType.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityNewActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.adapter.SiteCityAdapter;
import com.obnotor.golf.course.adapter.SiteNewZoneRecycleAdapter;
import com.obnotor.golf.course.adapter.SitePopularAdapter;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.impl.CourseHomeNewPresenterImpl;
import com.obnotor.golf.course.view.CourseHomeNewView;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SiteNewHomeActivity extends ObnoTorActivity<CourseHomeNewView, CourseHomeNewPresenterImpl> implements CourseHomeNewView {

    @BindView(R.id.rl_site_list)
    RelativeLayout rlSiteList;
    @BindView(R.id.rv_list)
    RecyclerView rvSite;
    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_popular_site)
    LinearLayout llPopularSite;
    @BindView(R.id.rv_popular_city)
    RecyclerView rvPopularCity;
    @BindView(R.id.tv_sort)
    TextView tvSort;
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
    @BindView(R.id.tv_common_btn)
    TextView tvCity;
    @BindView(R.id.iv_common_back)
    ImageView imgBack;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.view_white)
    View vWhite;
    @BindView(R.id.image_no)
    ImageView imageNo;
    @BindView(R.id.psv_home)
    SmartRefreshLayout homePsv;
    @BindView(R.id.image)
    ImageView image;

    /**
     * The three lists below are each passed to an adapter when it is built; the callbacks refill
     * them with clear and addAll and then call notifyDataSetChanged, never assigning a new list.
     */
    SitePopularAdapter popularAdapter;
    List<CourseListBean> popularList = new ArrayList<>();
    SiteNewZoneRecycleAdapter zoneAdapter;
    /**
     * Stays null until initView runs, so the presenter callbacks that write into it must not
     * arrive before initView.
     */
    List<CourseListBean> siteList;
    SiteCityAdapter cityAdapter;
    List<SearchHotBean.HotBean> cities;

    /**
     * Bound to the main looper so the delayed finishRefresh and finishLoadMore runnables run on
     * the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_home_site;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView comes first because it creates the lists and adapters that the callbacks fill;
        // initData sets tvCity before the first getSiteHomeData reads it.
        initView();
        // With no current location the city falls back to "天津市"; a location whose city is empty
        // leaves only the hint, so the first load sends an empty city.
        initData(ObnoTorUtils.getCurrLocation() != null ? ObnoTorUtils.getCurrLocation().getCity() : "天津市");
        floatingDragger.floatingView.setVisibility(View.GONE);
        settitle("球场预定");

        // Each refresh or load-more schedules its own finish after 1000 ms, whether or not the
        // request has returned; onLoadFinished may finish it sooner.
        homePsv.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
                // Refresh passes true as the isSort argument of getSortData, load-more passes
                // false.
                getSiteHomeData(true);
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
                getSiteHomeData(false);
            }
        });
        getSiteHomeData(true);
    }

    /**
     * Tracks whether llSort is shown; sort() reads it before flipping it.
     */
    boolean isSortShow = false;

    @OnClick(R.id.tv_sort)
    public void sort() {
        llSort.setVisibility(isSortShow ? View.GONE : View.VISIBLE);
        if (!isSortShow) {
            Drawable drawable = getResources().getDrawable(R.mipmap.home_head_more_top);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.home_head_icon_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
        }
        isSortShow = !isSortShow;
    }

    /**
     * 0 recommend, 1 price, 2 distance, 3 star, as set in click(); sent to the presenter on every
     * load.
     */
    int sortType = 0;

    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_price, R.id.tv_sort_distance, R.id.tv_sort_star, R.id.tv_common_btn})
    public void click(View v) {
        String str = tvCity.getText().toString();
        switch (v.getId()) {
            case R.id.tv_sort_recommend:
                sortType = 0;
                tvRecommend.setSelected(true);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_price:
                sortType = 1;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(true);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                break;
            case R.id.tv_sort_distance:
                sortType = 2;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(true);
                break;
            case R.id.tv_sort_star:
                sortType = 3;
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(true);
                tvDistance.setSelected(false);
                break;
            default:
                break;
        }

        getSiteHomeData(true);

    }

    @OnClick({R.id.iv_common_back, R.id.tv_common_btn, R.id.tv_search, R.id.now_more, R.id.now_popular_more, R.id.tv_empty_tip,R.id.image_site_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_site_customer_service:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getSite())){
                    startActivity(new Intent(activity, MallHomeWebActivity.class)
                            .putExtra("type", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else {
                    CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getSite());
                }
                break;
            case R.id.tv_common_btn:
            case R.id.tv_empty_tip:
            case R.id.now_more:
                // Request code 2 is the one onActivityResult handles by re-marking the hot city
                // row; the current city text goes along as cityName.
                startActivityForResult(new Intent(this, PickCityNewActivity.class)
                        .putExtra("modelType", "1").putExtra("cityName", tvCity.getText().toString()), 2);
                break;
            case R.id.iv_common_back:
                this.finish();
                break;
            case R.id.now_popular_more:
                startActivity(new Intent(this, SitePopularActivity.class));
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SiteNewSearchActivity.class).putExtra("type", HomeUtil.SEARCH_SITE));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 1) {
                initDataCity(data.getExtras().getString("cityName"));
            } else if (requestCode == 2) {
                CityBean bean = new CityBean();
                bean.setName(data.getExtras().getString("cityName"));
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChoice(false);
                    if (bean.getName().equals(cities.get(i).getName())) {
                        cities.get(i).setChoice(true);
                    }
                }
                tvCity.setText(bean.getName());
                initDataCity(bean.getName());
                cityAdapter.notifyDataSetChanged();
                getSiteHomeData(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty name sets only the hint. vWhite stays visible until onHomeData or getList hides it.
     */
    private void initData(String defoultCiyt) {
        if (StringUtil.isEmpty(defoultCiyt)) {
            tvCity.setHint("请选择");
        } else {
            tvCity.setText(defoultCiyt);
        }
        vWhite.setVisibility(View.VISIBLE);
    }

    /**
     * An empty name sets only the hint and leaves any existing text, so the reload that follows
     * still uses the previous city.
     */
    private void initDataCity(String defoultCiyt) {
        if (StringUtil.isEmpty(defoultCiyt)) {
            tvCity.setHint("请选择");
        } else {
            tvCity.setText(defoultCiyt);
        }
        getSiteHomeData(true);
    }

    public void getSiteHomeData(boolean isSort) {
        // Clears the no-results image; getList shows it again if the new result is empty.
        imageNo.setVisibility(View.GONE);
        String cityName = tvCity.getText().toString();
        // The placeholders "定位中" and "请选择" become a null city. A tvCity that shows only its hint
        // has empty text, so "" is sent instead. The other two arguments are always "" and null.
        presenter.getSortData(sortType, cityName.equals("定位中") || cityName.equals("请选择") ? null : cityName, "", null, isSort);
    }


    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after the super call, so this instance replaces anything the base class set.
        presenter = new CourseHomeNewPresenterImpl();
    }


    private void initView() {
        SpannableString str = new SpannableString("您可切换其他城市查看");
        // Spans cover indexes 2 to 6, because the end index 7 is exclusive: five characters get
        // the underline and the #5cd589 color.
        str.setSpan(new UnderlineSpan(), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#5cd589")), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyTip.setText(str);

        cities = new ArrayList<>();
        // A GridLayoutManager with one span and horizontal orientation lays the cities out as a
        // single scrolling row.
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        cityAdapter = new SiteCityAdapter(cities, this, R.layout.item_site_home_city);
        rvListCity.setAdapter(cityAdapter);
        // Marks the tapped city as chosen, shows it in tvCity and reloads through initDataCity.
        // Unlike the picker result, this path makes only one getSortData call.
        cityAdapter.setOnClickView(bean -> {
            CityBean cityBean = new CityBean();
            cityBean.setName(bean.getName());
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (bean.getName() == cities.get(i).getName()) {
                    cities.get(i).setChoice(true);
                }
            }
            tvCity.setText(bean.getName());
            initDataCity(cityBean.getName());
            cityAdapter.notifyDataSetChanged();
        });


        rvPopularCity.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        popularAdapter = new SitePopularAdapter(popularList, this, R.layout.item_popular_site_new);
        rvPopularCity.setAdapter(popularAdapter);

        siteList = new ArrayList<>();
        // Two columns, scrolling vertically; items may differ in height.
        rvSite.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        zoneAdapter = new SiteNewZoneRecycleAdapter(siteList, llAll, this, false);
        rvSite.setAdapter(zoneAdapter);


        // Hot cities and popular sites are requested only here, so pull-to-refresh does not reload
        // them.
        presenter.hotCommonByType();
        presenter.hotSitesAll("0", true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onHomeData(CourseHomeResponseBean bean) {
        // Any answer hides the vWhite overlay. A null bean changes nothing else. Empty sites show
        // llEmpty but keep the old siteList contents on screen.
        vWhite.setVisibility(View.GONE);
        if (bean != null) {
            if (!CollectionUtil.isEmpty(bean.getSites())) {
                siteList.clear();
                siteList.addAll(bean.getSites());
                zoneAdapter.notifyDataSetChanged();
                llEmpty.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getList(List<CourseListBean> list) {
        vWhite.setVisibility(View.GONE);
        if (!CollectionUtil.isEmpty(list)) {
            siteList.clear();
            siteList.addAll(list);
            zoneAdapter.notifyDataSetChanged();
            rvSite.smoothScrollToPosition(0);
            llEmpty.setVisibility(View.GONE);
            imageNo.setVisibility(View.GONE);

        } else {
            siteList.clear();
            zoneAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
            imageNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> list) {
        // Marks the hot city whose name equals tvCity's text. An empty answer hides the whole row
        // and leaves cities as it was.
        if (!CollectionUtil.isEmpty(list)) {
            cities.clear();
            cities.addAll(list);
            String str = tvCity.getText().toString() == null ? "天津市" : tvCity.getText().toString();
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (str.equals(cities.get(i).getName())) {
                    cities.get(i).setChoice(true);
                }
            }
            cityAdapter.notifyDataSetChanged();
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void hotSitesAll(List<CourseListBean> list) {
        // An empty answer hides the section and its image but leaves popularList unchanged.
        if (!CollectionUtil.isEmpty(list)) {
            llPopularSite.setVisibility(View.VISIBLE);
            popularList.clear();
            popularList.addAll(list);
            popularAdapter.notifyDataSetChanged();
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
            llPopularSite.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReload() {
        homePsv.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        // homePsv is null once the binding's unbind has run, so a late presenter answer must not
        // touch it.
        if (homePsv != null) {
            homePsv.finishLoadMore();
            homePsv.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        homePsv.setEnableLoadMore(true);
    }
}
