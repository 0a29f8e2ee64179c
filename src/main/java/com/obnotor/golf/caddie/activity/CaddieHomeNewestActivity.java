/*
 * Runs a caddie-booking screen. A city label and a row of hot cities pick the city, a search box
 * filters by keyword, and a refreshable list shows clubs under a banner; each club expands into a
 * grid of its personnel. Every club query goes through initData, which sends the search text and
 * the city label's text to the presenter. The presenter answers through the CiddieHomeNewestView
 * callbacks, which refill list, cities or the banner and notify the adapters. Personnel are
 * fetched on a club's first expansion, and pendingClubs pairs each request with its club so that a
 * late reply can be checked.
 */
package com.obnotor.golf.caddie.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.adapter.CaddieClubPersonnelAdapter;
import com.obnotor.golf.caddie.adapter.CiddieCityAdapter;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.caddie.presenter.impl.CiddieHomeNewestPresenterImpl;
import com.obnotor.golf.caddie.view.CiddieHomeNewestView;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.real_name.activity.CaddieDataActivity;
import com.obnotor.golf.real_name.activity.RealNameActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaddieHomeNewestActivity extends ObnoTorActivity<CiddieHomeNewestView, CiddieHomeNewestPresenterImpl> implements CiddieHomeNewestView {

    @BindView(R.id.tv_common_btn)
    TextView cityTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Request code for PickCityActivity. onActivityResult accepts a city only when this code comes
     * back together with RESULT_OK.
     */
    private int CITY_CODE = 1;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    /**
     * Request code whose result carries a CoachingStaffListBean under "item". Nothing in this
     * class starts an activity with it.
     */
    public static int STADIUM = 20002;
    CommonAdapter adapter;
    /**
     * Passed as the "city" extra to PickCityActivity. After a pick it is replaced by a bean that
     * holds only the chosen name.
     */
    CityBean cityBean = new CityBean();
    @BindView(R.id.rv_list_city)
    RecyclerView rvListCity;
    /**
     * Backing list of cityAdapter. hotCommonByType refills it in place so the adapter keeps the
     * same reference.
     */
    List<SearchHotBean.HotBean> cities;
    CiddieCityAdapter cityAdapter;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    @BindView(R.id.psv_home)
    SmartRefreshLayout psvHome;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Backing list of adapter. It must be changed in place and never reassigned, because the
     * adapter was built around this reference.
     */
    List<CaddieClubBean> list = new ArrayList<>();
    /**
     * The club that asked for personnel, keyed by the adapter position sent with the request.
     */
    private Map<Integer, CaddieClubBean> pendingClubs = new HashMap<>();

    /**
     * Snapshot of the logged-in user, read by the booking button. onResume reloads it so a login
     * done in LoginActivity is seen on return.
     */
    UserInfoBean userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView already sends the first club, hot-city and banner requests, before userInfo is
        // read on the next line.
        initView();

        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ciddie_home_newest;
    }

    private void initView() {
        initGoBack();
        settitle("预约球童");
        setLocation();

        floatingDragger.floatingView.setVisibility(View.GONE);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        ceSearch.requestFocus();
        ceSearch.setFocusableInTouchMode(true);

        ceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box triggers a reload here, bringing back the unfiltered list.
                // Non-empty text waits for the editor action or the search icon.
                if (TextUtils.isEmpty(s.toString())) {
                    initData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //修改回车键功能
        ceSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 调用系统输入法搜索
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("输入关键字搜索球会");
                } else {
                    initData(true);
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // of the action still runs.
                return false;
            }
        });

        adapter = new CommonAdapter<CaddieClubBean>(this, R.layout.item_caddie_list_club, list) {
            @Override
            public void convert(ViewHolder holder, CaddieClubBean itemData) {
                // A remote background falls back to the bundled image while loading or on failure.
                // With no URL, the bundled image is loaded directly. Both are center-cropped and
                // rounded by the dp_13 dimension.
                if (!TextUtils.isEmpty(itemData.getBackgroundImgUrl())) {
                    GlideApp.with(mContext).load(itemData.getBackgroundImgUrl())
                            .placeholder(R.mipmap.bg_caddie_club)
                            .error(R.mipmap.bg_caddie_club)
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                    new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                            .into((ImageView) holder.getView(R.id.image_club));
                } else {
                    GlideApp.with(mContext).load(R.mipmap.bg_caddie_club)
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                    new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_13)))))
                            .into((ImageView) holder.getView(R.id.image_club));
                }

                holder.setText(R.id.text_clud_name, itemData.getNickName());
                // The distance is appended as-is between the prefix and "Km", with no rounding or
                // unit conversion.
                holder.setText(R.id.text_clud_distance, "直线距离" + itemData.getDistance() + "Km");


                //列表
                RecyclerView rv_list = holder.getView(R.id.rv_list);
                // Lays out four columns. A fresh CaddieClubPersonnelAdapter is built on every bind
                // over the club's own personnel list, which getCaddieList fills in place.
                rv_list.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                CaddieClubPersonnelAdapter categoryAdapter = new CaddieClubPersonnelAdapter(mContext, R.layout.adapter_caddie_club_personnel, itemData.getBersonnelBeansList(), itemData);
                rv_list.setAdapter(categoryAdapter);

                ImageView image_state = holder.getView(R.id.image_state);

                // The expanded state lives on the bean, not the holder, so recycled rows redraw
                // from the data.
                if (!itemData.isBersonnelList()) {
                    rv_list.setVisibility(View.GONE);
                    image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_caddie_green_botton));
                } else {
                    rv_list.setVisibility(View.VISIBLE);
                    image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_caddie_green_top));

                }

                holder.itemView.setOnClickListener((v) -> {

                    // Tapping an expanded club collapses it. Tapping a collapsed one first clears
                    // the flag on every club, so only this one ends up expanded.
                    if (itemData.isBersonnelList()) {
                        rv_list.setVisibility(View.GONE);
                        itemData.setBersonnelList(false);
                        image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_caddie_green_botton));
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setBersonnelList(false);
                        }
                        rv_list.setVisibility(View.VISIBLE);
                        itemData.setBersonnelList(true);
                        image_state.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_caddie_green_top));
                        // Personnel are requested only while the club's list is empty, so a filled
                        // list from an earlier reply is reused. The adapter position sent with the
                        // request is the key getCaddieList uses to find this club again.
                        if (itemData.getBersonnelBeansList().size() == 0) {
                            pendingClubs.put(holder.getAdapterPosition(), itemData);
                            presenter.getCaddieList(itemData.getClubId(), holder.getAdapterPosition());
                        }
                    }


                    // Rebinding the whole list redraws every other row collapsed, since their
                    // flags were just cleared.
                    adapter.notifyDataSetChanged();
                });

                //前往预约
                TextView text_subscribe = holder.getView(R.id.text_subscribe);
                // Only the value "1" marks a club as bookable. Null, empty or any other value gets
                // the other background, and the click below then starts nothing for that club.
                if (TextUtils.isEmpty(itemData.getIsClickCaddieApplication()) || !itemData.getIsClickCaddieApplication().equals("1")) {
                    text_subscribe.setBackgroundResource(R.drawable.bg_9fa0a0_50);
                } else {
                    text_subscribe.setBackgroundResource(R.drawable.bg_51b8b3_50);
                }

                holder.getView(R.id.text_subscribe).setOnClickListener(view -> {
                    // A user who is not logged in is sent to LoginActivity whatever the club's
                    // flag says.
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddieHomeNewestActivity.this) == null) {
                        toast("请先登录！");
                        startActivity(new Intent(CaddieHomeNewestActivity.this, LoginActivity.class));
                        return;
                    }
                    if (!TextUtils.isEmpty(itemData.getIsClickCaddieApplication()) && itemData.getIsClickCaddieApplication().equals("1")) {
                        // Authentication "0" or null leads to RealNameActivity with type "2", and
                        // "1" leads to CaddieDataActivity; any other value starts nothing. Both
                        // screens receive the club as "bean".
                        if (userInfo.getIsAuthenticated() != null) {
                            if (userInfo.getIsAuthenticated().equals("0")) {
                                //未实名
                                startActivity(new Intent(CaddieHomeNewestActivity.this, RealNameActivity.class).putExtra("type", "2").putExtra("bean", itemData));
                            } else if (userInfo.getIsAuthenticated().equals("1")) {
                                //已实名
                                startActivity(new Intent(CaddieHomeNewestActivity.this, CaddieDataActivity.class).putExtra("bean", itemData));
                            }
                        } else {
                            //未实名
                            startActivity(new Intent(CaddieHomeNewestActivity.this, RealNameActivity.class).putExtra("type", "2").putExtra("bean", itemData));
                        }
                    }


                });
            }
        };
        rvList.setAdapter(adapter);


        //城市
        cities = new ArrayList<>();
        // A horizontal grid with one span lays the hot cities out as a single scrolling row.
        rvListCity.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        cityAdapter = new CiddieCityAdapter(cities, this, R.layout.item_site_home_city);
        rvListCity.setAdapter(cityAdapter);
        // Picking a hot city marks it chosen, copies its name into cityTv and reloads. The copy
        // must come first, because initData reads the city from cityTv's text.
        cityAdapter.setOnClickView(temp -> {
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (temp.getName() == cities.get(i).getName()) {
                    cities.get(i).setChoice(true);
                }

            }
            cityAdapter.notifyDataSetChanged();

            cityTv.setText(temp.getName());

            initData(true);

        });

        //获取热门城市列表
        presenter.hotCommonByType();

        psvHome.setEnableLoadMore(true);
        // Pull-down asks for the first page again (refresh true). The load-more listener below
        // asks for the next page with refresh false.
        psvHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);

            }
        });
        psvHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData(false);
            }
        });

        //获取轮播图
        presenter.getBannerList("3");

    }

    /**
     * Fills the city label from the current location, or from the default string when there is
     * none, then loads the first page for that city.
     */
    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null) {
            cityTv.setText(ObnoTorUtils.getCurrLocation().getCity());
        } else {
            cityTv.setText(getString(R.string.home_city_default));
        }

        initData(true);

    }

    private void initData(boolean refresh) {
        // The query is whatever the two text views show at call time, so callers set cityTv or
        // ceSearch before calling.
        presenter.getGolfClubList(ceSearch.getText().toString(), cityTv.getText().toString(), refresh);
    }

    @Override
    protected void createPresenter() {
        presenter = new CiddieHomeNewestPresenterImpl();
    }

    //<editor-fold desc="OnClick">
    @OnClick({R.id.tv_common_btn, R.id.image_search, R.id.now_more, R.id.ce_search, R.id.image_site_customer_service})
    public void onClick(View v) {
        // tv_common_btn and now_more open the same city picker with the same extras and request
        // code. ce_search is listed in @OnClick but has no case, so its clicks pass through this
        // switch with no effect.
        switch (v.getId()) {

            case R.id.tv_common_btn:
                startActivityForResult(new Intent(this, PickCityActivity.class)
                        .putExtra("modelType", "3")
                        .putExtra("courseHome", "2")
                        .putExtra("city", cityBean), CITY_CODE);
                break;

            case R.id.image_site_customer_service:
                // Customer service needs a login. With no caddie chat link, it opens
                // MallHomeWebActivity with type "1" in a new task; otherwise the link goes to
                // CommonUtil.startIntentUrl.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getCaddie())) {
                    startActivity(new Intent(this, MallHomeWebActivity.class)
                            .putExtra("type", "1")
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getCaddie());
                }

                break;

            case R.id.image_search:

                // An empty box only shows a toast, so a search never runs with blank text from
                // this icon.
                if (TextUtils.isEmpty(ceSearch.getText().toString())) {
                    toast("请输入或教练机构名称");
                } else {
                    initData(true);
                }

                break;

            case R.id.now_more:
                startActivityForResult(new Intent(this, PickCityActivity.class)
                        .putExtra("courseHome", "2")
                        .putExtra("modelType", "3")
                        .putExtra("city", cityBean), CITY_CODE);
                break;


        }
    }
    //</editor-fold>

    @Override
    public void hotCommonByType(List<SearchHotBean.HotBean> datas) {
        // A null or empty reply hides the hot-city row. Otherwise the list is replaced and the
        // entry whose name equals cityTv's text is marked chosen.
        if (!CollectionUtil.isEmpty(datas)) {
            cities.clear();
            cities.addAll(datas);
            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (cityTv.getText().toString().equals(cities.get(i).getName())) {
                    cities.get(i).setChoice(true);
                }
            }
            cityAdapter.notifyDataSetChanged();
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
        }
    }

    //轮播图
    @Override
    public void getBannerList(List<HomeBaseBean> list) {
        freshBanner(list);
    }

    @Override
    public void getGolfClubList(List<CaddieClubBean> caddieClubBeanList) {
        // Replaces the club list in place. Entries in pendingClubs for the old rows remain, and
        // getCaddieList rejects their replies because the object at that position has changed.
        list.clear();
        list.addAll(caddieClubBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCaddieList(List<CaddieCluBersonnelBean> list, int position) {
        // position indexes this.list. The reply is dropped when it no longer points at the club
        // that requested the personnel.
        CaddieClubBean caddieClubBean = pendingClubs.remove(position);
        // For example, club A at position 2 asks for personnel, then a refresh puts club B at
        // position 2. remove(2) yields A but list.get(2) is B, so the reply is ignored and B keeps
        // its empty list.
        if (caddieClubBean == null || position < 0 || position >= this.list.size() || this.list.get(position) != caddieClubBean) {
            return;
        }
        caddieClubBean.getBersonnelBeansList().clear();
        caddieClubBean.getBersonnelBeansList().addAll(list);
        // Seven or more personnel get one blank bean appended, so 7 fetched leave 8 entries. Fewer
        // are shown exactly as fetched.
        if (list.size() >= 7) {
            //有7个列表的时候添加更多
            CaddieCluBersonnelBean caddieCluBersonnelBean = new CaddieCluBersonnelBean();
            caddieClubBean.getBersonnelBeansList().add(caddieCluBersonnelBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新Banner
     *
     * @param list
     */
    private void freshBanner(List<HomeBaseBean> list) {

        // A null or empty list hides the banner. Otherwise each page's image and its click both
        // use the item's url.
        if (!CollectionUtil.isEmpty(list)) {
            mXBanner.setBannerData(R.layout.item_banner, list);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView ivBanner = view.findViewById(R.id.iv_banner_item);
                    HomeBaseBean info = (HomeBaseBean) model;
                    GlideApp.with(CaddieHomeNewestActivity.this).load(info.getUrl()).into(ivBanner);
                    //设置边缘速率
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    HomeBaseBean info = (HomeBaseBean) model;
                    CommonUtil.startIntentUrl(CaddieHomeNewestActivity.this, String.valueOf(info.getUrl()));
                }
            });
            mXBanner.setVisibility(View.VISIBLE);
        } else {
            mXBanner.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A picked city is accepted only with RESULT_OK and non-null data. The new CityBean
        // carries just the name, and that bean is what the next picker launch receives.
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            CityBean secondBean = new CityBean();
            secondBean.setName(data.getExtras().getString("cityName"));
            cityBean = secondBean;
            cityTv.setText(secondBean.getName());

            for (int i = 0; i < cities.size(); i++) {
                cities.get(i).setChoice(false);
                if (secondBean.getName().equals(cities.get(i).getName())) {
                    cities.get(i).setChoice(true);
                }

            }
            cityAdapter.notifyDataSetChanged();

            initData(true);
        } else if (requestCode == STADIUM && data != null) {
            // A missing item shows a toast and returns before super.onActivityResult is reached.
            CoachingStaffListBean coachingStaffListBean = (CoachingStaffListBean) data.getSerializableExtra("item");
            if (coachingStaffListBean == null) {
                toast("数据有误，请重新选择");
                return;
            }
            zuDialog = coachingStaffListBean.getId();//教练机构id
            zuNameDialog = coachingStaffListBean.getName();//教练机构名字


            ((TextView) view.findViewById(R.id.text_coaching_staff)).setText(coachingStaffListBean.getName());

        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    String genderDialog = "";//	性别选择
    String serviceAgeDialog = "";//	服务年龄
    String scoreDialog = "";//	开球成绩
    String zuDialog = "";//	教练机构id
    String zuNameDialog = "";//	教练机构名字
    /**
     * The filter dialog's view, which holds text_coaching_staff. This screen builds no such dialog,
     * so it stays null.
     */
    View view;

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any login or authentication change made on another screen before the booking
        // button is used again.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus, hides the keyboard and stops the banner's auto play; the
        // banner is checked for null first.
        EventBusUtil.unregister(this);
        hideSoftKeyboard();
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }

    }

    @Override
    public void onReload() {
        // This presenter callback turns load-more off, and onLoadAll below turns it back on.
        psvHome.setEnableLoadMore(false);
    }

    @Override
    public void onLoadFinished() {
        // Ends both the refresh and the load-more indicators, whichever was running. Nothing is
        // done when psvHome is null.
        if (psvHome != null) {
            psvHome.finishLoadMore();
            psvHome.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {
        psvHome.setEnableLoadMore(true);
    }

}
