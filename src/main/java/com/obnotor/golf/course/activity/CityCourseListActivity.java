/*
 * Lists golf courses for one city in a two-column staggered RecyclerView and lets the user
 * re-sort, pick another city or open search. The city comes from a CityBean extra, or else from a
 * URI query parameter or the current location's city. init sends the first request with sort code
 * 0. Each sort tab, and each city returned by PickCityActivity, sends presenter.getSortData again
 * with the same keyword and date. Results come back through getList, which refills siteList in
 * place so the adapter built on it sees the change.
 */
package com.obnotor.golf.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.adapter.SiteNewZoneRecycleAdapter;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.presenter.impl.CourseHomePresenterImpl;
import com.obnotor.golf.course.view.CourseHomeView;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CityCourseListActivity extends ObnoTorActivity<CourseHomeView, CourseHomePresenterImpl>
        implements CourseHomeView {
    @BindView(R.id.plv_course_city)
    RecyclerView rvSite;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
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
    @BindView(R.id.tv_sort_top)
    TextView tvSortTop;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Backing list shared with zoneAdapter; it is assigned once in init and afterwards only
     * cleared and refilled, so the adapter keeps reading the same object.
     */
    List<CourseListBean> siteList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;

    CityBean city;


    SiteNewZoneRecycleAdapter zoneAdapter;
    /**
     * Mirrors whether llSort is visible; starts false and is flipped only in sort().
     */
    boolean isSortShow;
    /**
     * Set only when the intent carries a data URI, so it stays null for a plain launch.
     */
    String mCityName;
    Date mDate;
    boolean isWish;
    String mCourseName;
    String keyWord;

    int type;
    /**
     * Date extra passed unchanged to every getSortData call.
     */
    Date date;

    /**
     * Static reference to the most recent instance, readable from other classes; each onCreate
     * overwrites it and onDestroy clears it if it still points to this instance.
     */
    public static Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        init();
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Toggles the sort panel and swaps the icon on tvSortTop. setBounds is needed because
     * setCompoundDrawables draws with the drawable's own bounds, which stay empty until set. The
     * flag is flipped last, so both the visibility and the icon choice read the state from before
     * the click.
     */
    @OnClick({R.id.tv_sort_top})
    public void sort() {
        llSort.setVisibility(isSortShow ? View.GONE : View.VISIBLE);
        if (isSortShow) {
            Drawable noSelect = getResources().getDrawable(R.mipmap.home_head_icon_more_white);
            noSelect.setBounds(0, 0, noSelect.getMinimumWidth(), noSelect.getMinimumHeight());
            tvSortTop.setCompoundDrawables(null, null, noSelect, null);
        } else {
            Drawable noSelect = getResources().getDrawable(R.mipmap.home_head_more_top_white);
            noSelect.setBounds(0, 0, noSelect.getMinimumWidth(), noSelect.getMinimumHeight());
            tvSortTop.setCompoundDrawables(null, null, noSelect, null);
        }
        isSortShow = !isSortShow;

    }


    /**
     * Marks exactly one sort tab as selected and reloads with its code: recommend 0, price 1,
     * distance 2, star 3. The city label text is sent as the location unless it equals one of the
     * two literal strings tested, in which case null is sent. tv_city is routed here too, but it
     * falls to default, so only onClick acts on it.
     */
    @OnClick({R.id.tv_sort_recommend, R.id.tv_sort_price, R.id.tv_sort_star, R.id.tv_sort_distance, R.id.tv_city})
    public void click(View view) {
        String mLocation = tvCity.getText().toString();
        switch (view.getId()) {
            case R.id.tv_sort_recommend:
                tvRecommend.setSelected(true);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                presenter.getSortData(0, mLocation.equals("定位中") || mLocation.equals("请选择") ? null : mLocation, keyWord, date);
                break;
            case R.id.tv_sort_star:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(true);
                tvDistance.setSelected(false);
                presenter.getSortData(3, mLocation.equals("定位中") || mLocation.equals("请选择") ? null : mLocation, keyWord, date);
                break;
            case R.id.tv_sort_price:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(true);
                tvStar.setSelected(false);
                tvDistance.setSelected(false);
                presenter.getSortData(1, mLocation.equals("定位中") || mLocation.equals("请选择") ? null : mLocation, keyWord, date);
                break;
            case R.id.tv_sort_distance:
                tvRecommend.setSelected(false);
                tvPrice.setSelected(false);
                tvStar.setSelected(false);
                tvDistance.setSelected(true);
                presenter.getSortData(2, mLocation.equals("定位中") || mLocation.equals("请选择") ? null : mLocation, keyWord, date);
                break;

            default:
                break;
        }
    }

    /**
     * Must run after super.onCreate because it uses bound views and the presenter. The keyword and
     * date extras are each read into two fields; the requests use keyWord and date.
     */
    private void init() {
        city = (CityBean) getIntent().getSerializableExtra("city");
        mCourseName = getIntent().getStringExtra("keyword");
        mDate = (Date) getIntent().getSerializableExtra("date");
        isWish = getIntent().getBooleanExtra("isWish", false);
        type = getIntent().getIntExtra("type",0);
        keyWord = getIntent().getStringExtra("keyword");
        date = (Date)getIntent().getSerializableExtra("date");

        Uri uri = getIntent().getData();
        // The label takes the city query parameter from the URI. An empty or missing parameter
        // falls back to the current location's city, or to an empty string when no location is
        // known.
        if (uri != null) {
            String cityName = uri.getQueryParameter(getString(R.string.param_course_city));
            String currCiy = "";
            if (ObnoTorUtils.getCurrLocation() != null) {
                currCiy = ObnoTorUtils.getCurrLocation().getCity();
            }
            mCityName = TextUtils.isEmpty(cityName) ? currCiy : cityName;
            tvCity.setText(mCityName);
        }
        // A CityBean extra overrides the URI value, both for the label and for the first request
        // below.
        if (city != null)
            tvCity.setText(city.getName());

        SpannableString spanString = new SpannableString("您可切换其他城市查看");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span end of 7 is exclusive, so underline and colour cover indices 2 to 6, which is
        // five characters.
        spanString.setSpan(underlineSpan, 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5cd589"));
        spanString.setSpan(colorSpan, 2, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyTip.setText(spanString);


        siteList = new ArrayList<>();
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        rvSite.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        zoneAdapter = new SiteNewZoneRecycleAdapter(siteList, llAll, this, isWish);
        rvSite.setAdapter(zoneAdapter);
        // The first load uses sort code 0. The city name is null when there is neither a CityBean
        // extra nor a data URI.
        presenter.getSortData(0, city != null ? city.getName() : mCityName, keyWord, date);
    }

    /**
     * Back closes the screen. The city label and the empty tip both open PickCityActivity with
     * request code 1, the code onActivityResult checks for; while ObnoTorUtils has no current
     * location they show a toast instead. Search opens SearchActivity in site mode and passes
     * isWish through.
     */
    @OnClick({R.id.tv_search, R.id.img_back, R.id.tv_empty_tip, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_city:
            case R.id.tv_empty_tip:
                if (ObnoTorUtils.getCurrLocation() == null) {
                    toast("请打开定位权限");
                    return;
                }
                startActivityForResult(new Intent(this, PickCityActivity.class).
                                putExtra("modelType", "1").
                                putExtra("cityName", tvCity.getText().toString()),
                        1);
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", HomeUtil.SEARCH_SITE)
                        .putExtra("isWish", isWish));
                break;
            default:
                break;


        }

    }

    @Override
    protected void createPresenter() {
        presenter = new CourseHomePresenterImpl();
    }

    @Override
    public void onHomeData(CourseHomeResponseBean responseBean) {

    }

    @Override
    public void getList(List<CourseListBean> list) {
        // An empty result clears the previous items and shows the empty view.
        if (!CollectionUtil.isEmpty(list)) {
            // siteList is changed directly, so notifyDataSetChanged must follow each clear or
            // refill for the grid to redraw.
            siteList.clear();
            siteList.addAll(list);
            zoneAdapter.notifyDataSetChanged();
            rvSite.smoothScrollToPosition(0);
            llEmpty.setVisibility(View.GONE);
        } else {
            siteList.clear();
            zoneAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> hotList) {

    }


    /**
     * Only a RESULT_OK reply to request 1 that carries data changes anything. The chosen city
     * replaces the label, and the list reloads with sort code 0, keeping keyword and date. super
     * runs in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {

            // city picked in PickCityActivity: reload the list for that city
            if (resultCode == RESULT_OK && requestCode == 1
                    && data != null) {
                String cityName = data.getExtras().getString("cityName");
                tvCity.setText(cityName);
                presenter.getSortData(0, cityName, keyWord, date);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_city;
    }



}
