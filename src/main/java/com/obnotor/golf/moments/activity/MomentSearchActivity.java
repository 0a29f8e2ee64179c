/*
 * Searches moments by nickname text, an optional sex filter and a city, and shows the results in a
 * two-column grid inside a pull-to-refresh scroll view. Every request goes through onLoadData,
 * which reads the text box, hotBean's id and the city label at the moment it is called. Pull-down,
 * a sex chip tap, a city picked in PickCityActivity and the search button all call
 * onLoadData(true); pull-up calls it with false. The presenter answers through search,
 * onLoadFinished, onLoadAll and onReload, which update the list and the refresh mode.
 */
package com.obnotor.golf.moments.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.GridPagerSnapHelper;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.moments.adapter.MomentNewAdapter;
import com.obnotor.golf.moments.adapter.MomentSearchSexAdapter;
import com.obnotor.golf.moments.bean.MomentsNewBean;
import com.obnotor.golf.moments.presenter.impl.MomentSearchPresenterImpl;
import com.obnotor.golf.moments.view.MomentSearchView;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class MomentSearchActivity extends ObnoTorActivity<MomentSearchView, MomentSearchPresenterImpl> implements MomentSearchView {

    @BindView(R.id.ce_search)
    ClearEditText ceSearch;//输入框
    @BindView(R.id.text_city)
    TextView textCity;//城市选择
    @BindView(R.id.rv_list_sex)
    RecyclerView rvListSex; //筛选
    /**
     * Filled with exactly two entries in onCreate; the adapter shows them and their choice flags
     * mark the selected one.
     */
    List<SearchHotBean.HotBean> sexList = new ArrayList<>();
    @BindView(R.id.layout_screen)
    LinearLayout layoutScreen; //筛选点击展开
    @BindView(R.id.rv_list)
    RecyclerView rvList;//搜索结果列表
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;//上下刷新
    @BindView(R.id.image_direction)
    ImageView imageDirection;//图标切换
    MomentSearchSexAdapter sexAdapter;
    /**
     * Request code for the city picker, matched again in onActivityResult.
     */
    private int CITY_CODE = 1;
    /**
     * Replaced when a city is picked, but the search reads the textCity label, not this bean.
     */
    CityBean cityBean = new CityBean();

    List<MomentsNewBean> mDatas = new ArrayList<>();//赋值给列表
    MomentNewAdapter momentAdapter;
    /**
     * Holds the selected sex; its id is the value sent to the presenter and is set to "" when the
     * selection is cleared.
     */
    SearchHotBean.HotBean hotBean = new SearchHotBean.HotBean();//性别筛选的bean

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_moment_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();

        //上下刷新事件
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        // BOTH allows pull-down and pull-up; onLoadAll narrows this to PULL_FROM_START and
        // onReload restores it.
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            //下拉加载
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onLoadData(true);
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                onLoadData(false);
            }
        });

        //性别筛选列表
        for (int i = 0; i < 2; i++) {
            SearchHotBean.HotBean mListBean = new SearchHotBean.HotBean();
            if (i == 0) {
                mListBean.setId(i + "");
                mListBean.setName("女");
            } else if (i == 1) {
                mListBean.setId(i + "");
                mListBean.setName("男");
            }
            sexList.add(mListBean);
        }

        // A single-row horizontal grid holding the chips.
        rvListSex.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        sexAdapter = new MomentSearchSexAdapter(sexList, this, R.layout.item_moments_sex);
        // Every chip is cleared first, then the tapped one is toggled from its old state. Example:
        // with "女" selected, tapping "女" leaves nothing selected and sets hotBean's id to "".
        // Tapping "男" instead selects it and sets the id to "1".
        sexAdapter.setOnClickView(sexBean -> {
            for (int i = 0; i < sexList.size(); i++) {
                boolean wasChoice = sexList.get(i).isChoice();
                sexList.get(i).setChoice(false);
                if (sexBean.getName() == sexList.get(i).getName()) {//比较传来的bean和列表的对象
                    if (wasChoice) {//判断是否选中判断是不是选中按钮
                        sexList.get(i).setChoice(false);//把isChoice的值变false
                        hotBean.setName("");//不传给后台
                        hotBean.setId("");
                    } else {
                        //全部的bean的选中效果改为其他被选中bean
                        sexList.get(i).setChoice(true);
                        hotBean.setName(sexList.get(i).getName());//传给后台的bean改为现bean
                        hotBean.setId(sexList.get(i).getId());//传给后台的bean改为现bean id

                    }
                }
            }
            // Searches right away with the new filter, as a pull-down refresh.
            onLoadData(true);
            sexAdapter.notifyDataSetChanged();
        });
        rvListSex.setAdapter(sexAdapter);

        //设置城市
        setLocation();

        //头部搜索列表
        momentAdapter = new MomentNewAdapter(mDatas, activity, R.layout.adapter_circle_home_new);
        // Vertical scrolling is switched off so the grid lays out every row and the outer
        // pull-to-refresh scroll view does the scrolling.
        GridLayoutManager layoutManager9 = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        Resources resources = getResources();
        // Added as an item decoration built from the dp_6 dimension in pixels and the column count
        // 2.
        rvList.addItemDecoration(new GridPagerSnapHelper((int) resources.getDimension(R.dimen.dp_6), 2));
        rvList.setLayoutManager(layoutManager9);
        rvList.setAdapter(momentAdapter);

        settitle("搜索");
    }

    //网络请求方法
    public void onLoadData(boolean isDownRefresh) {
        // The city goes by its displayed label, so it is whatever setLocation or the picker last
        // wrote.
        presenter.search(ceSearch.getText().toString(), hotBean.getId(),textCity.getText().toString(), isDownRefresh);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new MomentSearchPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that has data is used; the city name is read from the "cityName"
        // extra.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK && data != null) {
            CityBean cityBean1 = new CityBean();
            cityBean1.setName(data.getExtras().getString("cityName"));
            cityBean = cityBean1;
            textCity.setText(cityBean.getName());
            onLoadData(true);
        }
    }

    @OnClick({R.id.text_serch, R.id.text_screen, R.id.layout_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_serch://搜索
                // The empty-text check applies only to this button; the other triggers search even
                // with an empty box.
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("请输入用户昵称");
                    return;
                }
                onLoadData(true);
                break;
            case R.id.text_screen://查看筛选条件
                // Toggles the filter panel and swaps the arrow icon to match its new state.
                if (layoutScreen.getVisibility() == View.VISIBLE) {
                    layoutScreen.setVisibility(View.GONE);
                    imageDirection.setImageResource(R.mipmap.icon_white_upper);
                } else {
                    layoutScreen.setVisibility(View.VISIBLE);
                    imageDirection.setImageResource(R.mipmap.icon_white_below);
                }
                break;
            case R.id.layout_city://城市选择
                // The picker gets fixed "modelType" and "courseHome" extras and replies through
                // onActivityResult with CITY_CODE.
                Intent intent1 = new Intent(this, PickCityActivity.class);
                intent1.putExtra("modelType", "0");
                intent1.putExtra("courseHome", "2");
                startActivityForResult(intent1, CITY_CODE);
                break;
        }
    }

    //设置城市
    private void setLocation() {
        // Uses the current location's city when one is present, otherwise falls back to "天津市".
        if (ObnoTorUtils.getCurrLocation() != null && !TextUtils.isEmpty(ObnoTorUtils.getCurrLocation().getCity())) {
            if (textCity != null) {
                textCity.setText(ObnoTorUtils.getCurrLocation().getCity());
            }
        } else {
            textCity.setText("天津市");
        }
    }

    //搜索数据返回
    @Override
    public void search(List<MomentsNewBean> mgetSearchBeanList) {
        // Each response replaces the whole list, for pull-up as well as refresh; a null response
        // keeps the old items but still notifies the adapter.
        if (mgetSearchBeanList != null) {
            mDatas.clear();
            mDatas.addAll(mgetSearchBeanList);
        }
        momentAdapter.notifyDataSetChanged();
    }

    //刷新
    @Override
    public void onReload() {
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
    }

    //加载结束
    @Override
    public void onLoadFinished() {
        if (psvHome != null) {
            psvHome.onRefreshComplete();
        }
    }

    //全部加载完
    @Override
    public void onLoadAll() {
        // Turns off pull-up once the presenter reports that everything has loaded.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
