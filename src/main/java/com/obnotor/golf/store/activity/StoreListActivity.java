/*
 * Shows a list of merchants filtered by category, city and a name search, together with a banner
 * carousel and a row of hot cities. onCreate reads optional modelType and title query parameters
 * from the launch URI, asks the presenter for categories and banner/city data, and builds three
 * RecyclerView adapters over lists the activity owns. Every filter change (category tap, city tap,
 * picker result, search submit or cleared search, pull gestures) goes through initData, which
 * sends the selected category id, modelType, current city label and search text to
 * presenter.findMerchantListByCategoryId. Presenter callbacks refill the shared lists in place and
 * notify the adapters, while onReload, onLoadFinished and onLoadAll drive the pull-to-refresh
 * control.
 */
package com.obnotor.golf.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.store.adapter.FindMerchantListByCategoryIdAdapter;
import com.obnotor.golf.store.adapter.StoreCityAdapter;
import com.obnotor.golf.store.adapter.StoreTypeAdapter;
import com.obnotor.golf.store.bean.CategoryListBean;
import com.obnotor.golf.store.bean.FindMerchantListByCategoryIdBean;
import com.obnotor.golf.store.bean.StoreListBannerAndCityBean;
import com.obnotor.golf.store.impl.StoreImpl;
import com.obnotor.golf.store.view.StoreView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 热们商家列表
 */
public class StoreListActivity extends ObnoTorActivity<StoreView, StoreImpl> implements StoreView {

    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.tv_common_btn)
    TextView cityTv;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    /**
     * The adapters are built over the bean, idBean and cities lists below; the callbacks clear and
     * refill those same lists before notifying, so replacing a list object needs a matching
     * setDatas call.
     */
    StoreTypeAdapter categoryListTypeAdapter;
    StoreCityAdapter cityAdapter;
    FindMerchantListByCategoryIdAdapter findMerchantListByCategoryIdAdapter;
    /**
     * Selected category id sent with each merchant query; it is still null for the first query
     * fired by setLocation, before any category is tapped.
     */
    String id = null;
    String city;
    String nickname;
    /**
     * Synthetic first category built by setDate and prepended to every category list the presenter
     * delivers.
     */
    CategoryListBean categoryListBean;
    /**
     * Read from the launch URI; stays null when the activity starts without data, and is then
     * passed as null to every presenter call and to the city picker.
     */
    String modelType;
    List<CategoryListBean> bean = new ArrayList<>();
    List<FindMerchantListByCategoryIdBean> idBean = new ArrayList<>();
    List<SearchHotBean.HotBean> cities;
    /**
     * Last city returned by the picker, sent back to it as the "city" extra on the next open;
     * starts as an empty CityBean.
     */
    CityBean cityBean = new CityBean();
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private int CITY_CODE = 1;
    /**
     * Besides the screen title, it selects the background color and which chat link the
     * customer-service button opens.
     */
    String title;
    Uri data;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new StoreImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getIntent().getData();
        if (data!=null){
            modelType=data.getQueryParameter("modelType");
            title=data.getQueryParameter("title");
            // A title equal to this fixed string gets the first background color; any other title,
            // including an empty one, gets the second.
            if (!TextUtils.isEmpty(title)&&title.equals("高球商家")){
                psvHome.setBackgroundColor(Color.parseColor("#C9DBDF"));
            }else {
                psvHome.setBackgroundColor(Color.parseColor("#DADADA"));
            }
            settitle(title);
        }else {
            settitle("热门商家");
        }
        // categoryList relies on categoryListBean, which setDate fills a few steps later in this
        // method.
        presenter.categoryList(modelType);
        presenter.getCarouselImageAddHotCity(modelType);
        // Puts a city into the label and fires the first merchant query with isRefresh true.
        setLocation();
        setDate();
        // A span count of 1 with horizontal orientation lays the category chips out in a single
        // scrolling row.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        rvHorizontal.setLayoutManager(manager);
        categoryListTypeAdapter = new StoreTypeAdapter(bean, this, R.layout.item_store_home);
        rvHorizontal.setAdapter(categoryListTypeAdapter);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearManager);
        findMerchantListByCategoryIdAdapter = new FindMerchantListByCategoryIdAdapter(this, R.layout.item_stoer_home, idBean);
        rvList.setAdapter(findMerchantListByCategoryIdAdapter);
        // The list sits inside the pull-to-refresh ScrollView, so its own nested scrolling is off
        // and the outer view handles dragging.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        //类别 点击 监听
        categoryListTypeAdapter.setOnClickView(new StoreTypeAdapter.OnClickView() {
            @Override
            public void OnClickView(CategoryListBean bean) {
                // Clears the flag on every other category; the tapped bean's own flag is not set
                // here, only the others are reset, then its id becomes the filter and the list
                // reloads from scratch.
                for (int i = 0; i < StoreListActivity.this.bean.size(); i++) {
                    if (!bean.getId().equals(StoreListActivity.this.bean.get(i).getId())) {
                        StoreListActivity.this.bean.get(i).setSelect(false);
                    }
                }
                id = bean.getId();
                categoryListTypeAdapter.notifyDataSetChanged();
                initData(true);
            }
        });
        // Pull down calls initData with isRefresh true, pull up with false; onReload and onLoadAll
        // later switch between one-way and two-way pulling.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData(false);
            }
        });
        cities = new ArrayList<>();
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        cityAdapter = new StoreCityAdapter(cities, this, R.layout.item_store_home_city);
        rvListCity.setAdapter(cityAdapter);
        //列表点击
        cityAdapter.setOnClickView(bean -> {
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (bean.getName() == cities.get(i).getName()) {
                    cities.get(i).setChoice(true);
                }
            }
            cityTv.setText(bean.getName());
            cityAdapter.notifyDataSetChanged();
            initData(true);
        });
        //搜索框改变
        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing alone does not query; the list reloads only when the box becomes empty,
                // so clearing the search restores the unfiltered list.
                if (TextUtils.isEmpty(s.toString())) {
                    initData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //键盘搜索
        ceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty box shows a prompt and sends no query. Returning false leaves the
                // keyboard's default action handling in place.
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("请输入商家名称");
                } else {
                    initData(true);
                }
                return false;
            }
        });
        // Hides the floating view provided by the base activity.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    /**
     * City and name filters are read from the widgets at call time instead of being stored on
     * selection, so whatever the label and search box show is exactly what gets queried.
     */
    private void initData(boolean isRefresh) {
        city = cityTv.getText().toString();
        nickname = ceSearch.getText().toString();
        presenter.findMerchantListByCategoryId(id, modelType, city, nickname, isRefresh);
    }

    /**
     * The city label and now_more open the same picker; the customer-service button needs a
     * logged-in user, then opens a chat link chosen by title, falling back to MallHomeWebActivity
     * with type "1" when that link is empty.
     */
    @OnClick({R.id.iv_common_back, R.id.now_more, R.id.tv_common_btn, R.id.image_site_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.now_more:
            case R.id.tv_common_btn:
                // Passes source flag "2", modelType and the last picked city; the answer arrives
                // in onActivityResult under CITY_CODE.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("courseHome", "2").putExtra("modelType", modelType).putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.image_site_customer_service:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this)==null){
                    toast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }else {
                    if (!TextUtils.isEmpty(title)&&title.equals("高球商家")){
                        if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getGolfMerchant())){
                            startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type","1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else {
                            CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getGolfMerchant());
                        }
                    }else {
                        if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getLivingAround())){
                            startActivity(new Intent(this, MallHomeWebActivity.class).putExtra("type","1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else {
                            CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getLivingAround());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 类别
     *
     * @param bean
     */
    @Override
    public void categoryList(List<CategoryListBean> bean) {
        // Rebuilds the chip list as the "all" entry followed by the delivered categories; for
        // example three returned categories give four chips with "all" first.
        this.bean.clear();
        this.bean.add(categoryListBean);
        this.bean.addAll(bean);
        categoryListTypeAdapter.setDatas(this.bean);
        categoryListTypeAdapter.notifyDataSetChanged();
    }

    /**
     * 商家
     *
     * @param bean
     */
    @Override
    public void findMerchantListByCategoryId(List<FindMerchantListByCategoryIdBean> bean) {
        // Each delivery replaces the whole merchant list with what the presenter passes in.
        idBean.clear();
        idBean.addAll(bean);
        findMerchantListByCategoryIdAdapter.setDatas(idBean);
        findMerchantListByCategoryIdAdapter.notifyDataSetChanged();
    }

    /**
     * banner
     *
     * @param bean
     */
    @Override
    public void getCarouselImageAddHotCity(StoreListBannerAndCityBean bean) {
        // With a non-empty banner list the carousel is filled and wired for clicks; otherwise it
        // is hidden.
        if (!CollectionUtil.isEmpty(bean.getBannerList())) {
            mXBanner.setBannerData(R.layout.item_banner, bean.getBannerList());
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView ivBanner = view.findViewById(R.id.iv_banner_item);
                    StoreListBannerAndCityBean.BannerListBean bannerListBean = (StoreListBannerAndCityBean.BannerListBean) model;
                    GlideApp.with(StoreListActivity.this)
                            .load(bannerListBean.getUrl())
                            .into(ivBanner);
                    // The page change duration is set again each time an item image is loaded.
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    StoreListBannerAndCityBean.BannerListBean bannerListBean = (StoreListBannerAndCityBean.BannerListBean) model;
                    // Opens the banner's link URL, falling back to its image URL when no link is
                    // set.
                    if (TextUtils.isEmpty(bannerListBean.getLinkUrl())) {
                        CommonUtil.startIntentUrl(StoreListActivity.this, String.valueOf(bannerListBean.getUrl()));
                    } else {
                        CommonUtil.startIntentUrl(StoreListActivity.this, String.valueOf(bannerListBean.getLinkUrl()));
                    }
                }
            });
        } else {
            mXBanner.setVisibility(View.GONE);
        }
        // Each hot city is copied into a new HotBean with only id and name, so every choice flag
        // starts cleared; the city row is shown only when the list is non-empty.
        if (!CollectionUtil.isEmpty(bean.getHotCityList())) {
            cities.clear();
            for (int i = 0; i < bean.getHotCityList().size(); i++) {
                SearchHotBean.HotBean hotBean = new SearchHotBean.HotBean();
                hotBean.setId(bean.getHotCityList().get(i).getId());
                hotBean.setName(bean.getHotCityList().get(i).getName());
                cities.add(hotBean);
            }
            cityAdapter.notifyDataSetChanged();
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
        }
    }


    /**
     * 定位
     */
    private void setLocation() {
        // Uses the city of the current location when one is known, otherwise the default city
        // string.
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }
        initData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CITY_CODE carrying data is handled; other results leave the
        // filters unchanged.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                CityBean city = new CityBean();
                // The picked name is kept in cityBean so the picker gets it back next time; a city
                // not in the hot list leaves every hot city unchosen.
                city.setName(data.getExtras().getString("cityName"));
                cityBean = city;
                for (int i = 0; i < cities.size(); i++) {
                    cities.get(i).setChoice(false);
                    if (city.getName().equals(cities.get(i).getName())) {
                        cities.get(i).setChoice(true);
                    }
                }
                cityTv.setText(city.getName());
                cityAdapter.notifyDataSetChanged();
                initData(true);
            }
        }
    }

    /**
     * Builds the "all" category with id "0", selected from the start so it is highlighted before
     * any tap.
     */
    public void setDate() {
        categoryListBean = new CategoryListBean();
        categoryListBean.setId(null);
        categoryListBean.setId("0");
        categoryListBean.setName("全部");
        categoryListBean.setSelect(true);
    }

    @Override
    public void onReload() {
        // Limits pulling to the start edge, which removes the pull-up gesture.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoadFinished() {
        // psvHome is nulled when the bindings are cleared, so a load that finishes afterwards
        // returns here instead of touching the view.
        if (psvHome==null){
            return;
        }
        if (psvHome!=null){
            psvHome.onRefreshComplete();
        }
    }

    @Override
    public void onLoadAll() {
        // Restores pulling from both edges.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
