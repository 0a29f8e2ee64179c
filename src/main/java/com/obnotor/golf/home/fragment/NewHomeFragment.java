/*
 * Builds a home screen assembled from server-chosen modules. The presenter delivers a NewHomeBean,
 * from cache and from the network, to onNewData. onNewData clears the container and inflates one
 * module per key in getKeySort, in that order, through the initViews switch. The navigation module
 * (key "18") owns the shared recyclerList field. The presenter list callbacks (onListTourism,
 * onHotSite, onMatchData and the rest) swap that list's adapter and refill the shared data lists.
 * The type field remembers the selected tab, so a pull-up asks for the matching next page. When
 * the bean carries a skin, modules load replacement backgrounds from the hot-update folder, and a
 * missing file starts downloadZIP, which binds DownloadZipService and, on its callback, records
 * the skin and restarts the launch activity.
 */
package com.obnotor.golf.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamDetailActivity;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.bean.BusinessBean;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailNewActivity;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CourseHomeResponseBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.date.CallBackListener;
import com.obnotor.golf.date.Constants;
import com.obnotor.golf.date.DownloadZipService;
import com.obnotor.golf.db.manager.CustomServiceDBManager;
import com.obnotor.golf.home.AutoVerticalScrollTextView;
import com.obnotor.golf.home.AutoVerticalScrollTextViewUtil;
import com.obnotor.golf.home.HomeUtil;
import com.obnotor.golf.home.RoundedCornersTransform;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.home.adapter.GuideAdapter;
import com.obnotor.golf.home.adapter.HomeCaddieAdapter;
import com.obnotor.golf.home.adapter.HomeCoachAdapter;
import com.obnotor.golf.home.adapter.HomeHotAdapter;
import com.obnotor.golf.home.adapter.HomeLimitAdapter;
import com.obnotor.golf.home.adapter.HomeMatchAdapter;
import com.obnotor.golf.home.adapter.HomeNavigationAdapter;
import com.obnotor.golf.home.adapter.HomeQuickAdapter;
import com.obnotor.golf.home.adapter.HomeRecommendAdapter;
import com.obnotor.golf.home.adapter.HomeTeamAdapter;
import com.obnotor.golf.home.adapter.HomeTourismAdapter;
import com.obnotor.golf.home.bean.BannerBean;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.home.bean.HomeCaddieBean;
import com.obnotor.golf.home.bean.HomeMatchBean;
import com.obnotor.golf.home.bean.HomeResponseBean;
import com.obnotor.golf.home.bean.HomeTeamBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.holder.HomeContainerHolder;
import com.obnotor.golf.home.presenter.impl.HomePresenterImpl;
import com.obnotor.golf.home.view.HomeView;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchLiveBroadcastActivity;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.MineScoringListActivity;
import com.obnotor.golf.scoring.activity.ScoringListActivity;
import com.obnotor.golf.scoring.adapter.ScoringListHomeAdapter;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.shop.activity.ShopDetailActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.util.MatchUtils;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.view.CountTimerView;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the HomeView that HomePresenterImpl reports into. The HomeNewsClickListener and
 * OnMyClickListener callbacks it implements are empty here. Most state is plain package-private
 * fields that the module builders, the pull-to-refresh listener and the presenter callbacks read
 * and write in turn.
 */
public class NewHomeFragment extends ObnoTorFragment<HomeView, HomePresenterImpl> implements HomeView,
        HomeContainerHolder.HomeNewsClickListener, AutoVerticalScrollTextViewUtil.OnMyClickListener {
    /**
     * Header background; getSkin swaps it for bg_img_top.png from the hot-update folder, and
     * onNewData sets the default image when there is no skin.
     */
    @BindView(R.id.bg_img_top)
    ImageView BgImgTop;
    /**
     * Top bar that init pads by the status bar height, so its content sits below the translucent
     * status bar set up there.
     */
    @BindView(R.id.rl_top_wu)
    LinearLayout rl_top_wu;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    private boolean isHidden;
    private boolean isWindowShow;
    LinearLayout mLinearLayout;
    /**
     * Banner built by initBanner; it is kept as a field so onStop and onDestroy can stop its
     * auto-play.
     */
    XBanner mXBanner;
    /**
     * Travel banner built by initTravel; it is stopped in onStop and onDestroy together with
     * mXBanner.
     */
    XBanner mTravelBanner;
    /**
     * City label. Its text, which is empty when no city is known because setLocation then sets
     * only the hint, is the city argument of every home data request.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Service icon; onNewData picks a white or a default icon depending on whether the bean has a
     * skin.
     */
    @BindView(R.id.img_service)
    ImageView img_service;
    /**
     * Vertical container that receives one inflated view per module key. onNewData empties it
     * before rebuilding, and initViews does nothing while it is null.
     */
    @BindView(R.id.ll_newhome_container_main)
    LinearLayout llContainer;
    @BindView(R.id.psv_home)
    PullToRefreshScrollView homePsv;//下拉刷新
    /**
     * Floating advertisement image driven by initWindowsActive.
     */
    @BindView(R.id.img_float)
    ImageView imgFloat;

    HomeCoachAdapter homeCoachAdapter;//教练
    HomeTeamAdapter homeTeamAdapter;//球队
    HomeCaddieAdapter homeCaddieAdapter;//球童
    /**
     * The HomeMatchAdapter is stored under this name; it is bound to the datas list of match rows
     * and shown by onMatchData.
     */
    HomeMatchAdapter homeHotAdapter;//热门赛事
    HomeTourismAdapter homeTourismAdapter;//旅游
    /**
     * The HomeHotAdapter is stored under this name; it is bound to beanCourse and shown by
     * onHotSite for the key "9" tab.
     */
    HomeHotAdapter homeMatchAdapter;

    /**
     * Lower list of the navigation module. It is assigned only in initNavigation, and every
     * presenter list callback below dereferences it, so those callbacks rely on that module having
     * been built first.
     */
    RecyclerView recyclerList;
    /**
     * Key of the selected navigation tab. It stays null until initNavigation runs, and
     * onPullUpToRefresh treats null as "nothing to page" and turns pull-up off.
     */
    String type;
    /**
     * Passed to PickCityActivity as the current city; setLocation keeps its name equal to the
     * label text.
     */
    CityBean cityBean = new CityBean();

    LocationBean currLocation;
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private int CITY_CODE = 1;

    /**
     * Sent with every home data request. onResume resets it to "0", and event 262180 replaces it
     * with the event's message before reloading.
     */
    private String activityId = "0";

    /**
     * Scrolling notice helper made by initNotice; onDestroy stops it.
     */
    private AutoVerticalScrollTextViewUtil aUtil;
    /**
     * Last bean rendered. onNewData re-renders only when a new bean is not equal to this one.
     * initDialog, the caddie and coach handlers, the skin checks and the download code all read
     * from it.
     */
    public NewHomeBean homeBean = new NewHomeBean();
    /**
     * Index into the advertisement list of the next pop-up to consider. initDialog advances it,
     * and a pull-down resets it to 0 so the pop-ups run again from the first entry.
     */
    int dialogSize = 0;
    /**
     * Holds only the notice dialog opened from initNotice, because initDialog declares its own
     * local dialog. onResume and onDestroy dismiss it.
     */
    Dialog dialog;
    /**
     * Default shared preferences. The key "getSkin" stores the skin URL whose files were already
     * downloaded, and the platform keys store service hours and phone numbers.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    String support;
    String phone;
    boolean isCache;//是否有缓存
    private boolean isDialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_new_home;
    }

    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        // The status bar is made translucent, so the top bar needs the padding added at the end of
        // this method.
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        // Inflater used by every init* module builder.
        mInflater = LayoutInflater.from(activity);
        // Caches the preferences and one editor; onNewData and the download handler write through
        // this editor.
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        edit = sp.edit();
        // initView sets the city label and then issues the first cache and network requests.
        initView();
        //获取状态栏高度
        int height;
        Resources resources = getActivity().getResources();
        // Looks up the platform dimension named status_bar_height by name; its pixel size becomes
        // the top padding of rl_top_wu.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        height = getActivity().getResources().getDimensionPixelSize(resourceId);
        rl_top_wu.setPadding(0, height, 0, 0);
    }

    /**
     * Runs on the main thread because ThreadMode.MAIN is set, so it may touch views directly. Type
     * ids not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean msg) {
        if (msg == null) return;
        switch (msg.getTypeId()) {
            //重新定位
            case 12292:
                // Re-reads the stored location into the city label and cityBean; no data is
                // reloaded here.
                setLocation();
                break;
            case 262180:
                // The event's message becomes the activity id. isWindowShow is cleared, and
                // initData reloads the cache and then the network with that id.
                activityId = msg.getMsg();
                isWindowShow = false;
                initData();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each return to the foreground clears the activity id, so later refreshes request with "0".
     * Any open notice dialog is closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        activityId = "0";
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records the hidden state; showing or hiding does not reload anything.
        isHidden = hidden;
    }


    /**
     * 弹出广告
     */
    private void initDialog(List<DialogBean> bean) {
        if (bean == null) return;
        // Stops once every entry has been shown or skipped; a null list or an index past the end
        // ends the chain.
        if (dialogSize >= bean.size()) return;
        if (bean.get(dialogSize).getFlag() == 0) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.act_dialog, null);
            ImageView imgDialog = view.findViewById(R.id.img_dialog);
            ImageView imgClose = view.findViewById(R.id.img_close);
            // Not cancelable by back or outside touch, so only the close button or a tap on an
            // image with a link dismisses it.
            Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            if (bean != null) {
                GlideApp.with(getActivity()).load(bean.get(dialogSize).getIndexImageUrl()).into(imgDialog);
                dialog.show();
            }
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index advances before the next call, so the recursive call considers the
                    // following entry instead of re-showing this one.
                    dialogSize += 1;
                    initDialog(homeBean.getEfActivity());
                    dialog.dismiss();
                }
            });
            imgDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image that has an empty link does nothing. Following a link
                    // advances the index and dismisses, but does not open the next pop-up.
                    if (!StringUtil.isEmpty(bean.get(dialogSize).getNextUrl())) {
                        CommonUtil.startIntentUrl(getContext(), bean.get(dialogSize).getNextUrl());
                        dialogSize += 1;
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialogSize += 1;
            initDialog(homeBean.getEfActivity());
        }
    }

    /**
     * 浮窗广告
     */
    private void initWindowsActive(List<DialogBean> bean) {
        int type = 0;
        boolean isTypeOne = false;
        if (!CollectionUtil.isEmpty(bean)) {
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getTypeOne() == 0 || bean.get(i).getTypeOne() == 1 || bean.get(i).getTypeOne() == 2) {
                    isTypeOne = true;
                    type = i;
                    imgFloat.setVisibility(View.VISIBLE);
                    GlideApp.with(MApplication.getInstance())
                            .load(bean.get(i).getSuspendedImageUrl())
                            .into(imgFloat);
                } else {
                    // An entry that does not match hides the view only while no earlier entry
                    // matched, so a later entry that does not match cannot hide an image already
                    // shown.
                    if (!isTypeOne)
                        imgFloat.setVisibility(View.GONE);
                }
            }
        } else {
            imgFloat.setVisibility(View.GONE);
        }

        // Effectively final copy of the chosen index for the click listener. If nothing matched,
        // it stays 0 and the view is hidden, so the listener cannot be reached.
        int finalType = type;
        imgFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(bean.get(finalType).getNextUrl())) {
                    CommonUtil.startIntentUrl(getContext(), bean.get(finalType).getNextUrl());
                }
            }
        });
    }

    /**
     * Reads the stored location each time. With no location or no city, it clears the text and
     * shows a hint, so getText() returns an empty string and requests go out with an empty city.
     */
    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() == null || TextUtils.isEmpty(ObnoTorUtils.getCurrLocation().getCity())) {
            tvCity.setText("");
            tvCity.setHint("请选择");
        } else {
            tvCity.setText(ObnoTorUtils.getCurrLocation().getCity());
        }
        // Keeps cityBean's name equal to the label text; it is what the city picker receives.
        cityBean.setName(tvCity.getText().toString());

    }


    /**
     * Stops both banners and the notice scroller, closes the notice dialog and leaves the event
     * bus. It unbinds the download service only if startDownload created the connection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }
        if (mTravelBanner != null) {
            mTravelBanner.stopAutoPlay();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBusUtil.unregister(this);
        if (aUtil != null) {
            aUtil.stop();
        }
        if (sc != null) {
            getActivity().unbindService(sc);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }
        if (mTravelBanner != null) {
            mTravelBanner.stopAutoPlay();
        }
    }


    /**
     * 初始化布局
     */
    private void initView() {
        setLocation();
        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        homePsv.setRefreshingLabel("正在刷新");
        homePsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down asks only for network data, with no cache request. It also resets
                // hot-site paging and the pop-up index, so ads show again from the first entry
                // when the new bean arrives.
                presenter.getNewHomeData(tvCity.getText().toString(), activityId);
                isWindowShow = true;
                pageNo = 1;
                dialogSize = 0;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Without a navigation module there is nothing to page, so pull-up is switched off
                // and the refresh indicator is completed immediately.
                if (type == null) {
                    homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (homePsv != null) {
                        homePsv.onRefreshComplete();
                    }
                } else {
                    if (type.equals("1")) {//赛事
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        // false marks a load-more request; onMatchData appends the page and
                        // disables pull-up once the last page has been reached.
                        onNetData(false);
                    } else if (type.equals("5")) {//球队
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        // Team, coach, caddie and tourism load-more calls pass false, where the
                        // first load from initNavigation passes true.
                        presenter.getTeamListData(false);
                    } else if (type.equals("7")) {//教练
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        presenter.getCoachQuickData("", "1", "", "", "", false);
                    } else if (type.equals("8")) {//球童
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        presenter.getCaddieQuickData("", "1", "", "", "", false);
                    } else if (type.equals("9")) {//球场
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        // The page number advances before the request, so onHotSite receives 2, 3
                        // and so on and appends instead of replacing.
                        pageNo++;
                        presenter.getHotSite(pageNo);
                    } else if (type.equals("6")) {//旅游
                        homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                        presenter.getTourismListData("0", false);
                    } else {
                        // Any other key, such as the course, discount and merchant tabs, has no
                        // next page, so pull-up is disabled.
                        onLoadAll();
                    }
                }
            }
        });
        initData();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new HomePresenterImpl();
    }

    /**
     * Handles clicks on the service icon, the city label and the search box.
     */
    @OnClick({R.id.img_service, R.id.tv_city, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city://选择城市
                // Picking a city needs an existing location object, because onActivityResult
                // writes the chosen city into it.
                if (ObnoTorUtils.getCurrLocation() == null) {
                    toast("请打开定位权限");
                    return;
                }
                // The extras pass the current cityBean and fixed mode strings to the picker; the
                // result returns with CITY_CODE.
                startActivityForResult(new Intent(getActivity(), PickCityActivity.class).putExtra("modelType", "0").putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
            // The service icon has no action in this handler.
            case R.id.img_service:
                break;
            case R.id.tv_search:
                // Search opens preset to the SEARCH_SITE type.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type", HomeUtil.SEARCH_SITE));
                break;
        }
    }


    /**
     * Runs three independent checks. The first handles the city pick; the second routes scan
     * results; the third runs for any request code whenever resultCode is 10002. super is called
     * last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String cityName = data.getStringExtra("cityName");
            // Mutates the stored location object, then saves it back with updateCurrLocation.
            // Reaching this branch means the click handler found a non-null location; setCity
            // relies on that.
            currLocation = ObnoTorUtils.getCurrLocation();
            currLocation.setCity(cityName);
            // Refreshes the label from the updated location before initData reads it, so both
            // reload requests use the new city.
            setLocation();
            ObnoTorUtils.updateCurrLocation(getActivity(), currLocation);
            initData();
        } else if (requestCode == 0xC0DE && resultCode == Activity.RESULT_OK) {
            handleScanResult(data);
        }
        // Replays the floating ad and the pop-ups from the current bean. dialogSize is not reset
        // here, so the pop-ups continue from wherever the index stands.
        if (resultCode == 10002) {
            isWindowShow = true;
            isDialog = true;
            initWindowsActive(homeBean.getEfActivity());
            initDialog(homeBean.getEfActivity());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleScanResult(Intent data) {
        if (data != null) {
            data.getExtras();
        }
    }


    /**
     * Issues the cache request before the network request. onNewData holds back ads for a cached
     * bean, and it skips re-rendering when the network bean equals the cached one.
     */
    private void initData() {
        presenter.loadHomeCacheData(0, tvCity.getText().toString(), activityId);
        presenter.getNewHomeData(tvCity.getText().toString(), activityId);
    }


    public static final int AUTOBANNER_CODE = 0x1001;

    /**
     * Rebuilds the whole module list only for a non-null bean that differs from the one shown.
     * Ads, the service list, the platform settings and event 18841 are handled on every call,
     * including calls where nothing was rebuilt.
     */
    @Override
    public void onNewData(NewHomeBean homeBean, boolean isCache) {
        if (homeBean != null && !homeBean.equals(this.homeBean)) {
            // Removes the previous modules first; without this, each delivery would stack another
            // copy of every module.
            if (llContainer != null) llContainer.removeAllViews();
            this.homeBean = homeBean;
            if (!CollectionUtil.isEmpty(homeBean.getKeySort())) {
                // getKeySort fixes the order of the modules on screen. Keys that initViews does
                // not know add nothing.
                for (String key : homeBean.getKeySort()) {
                    initViews(key, homeBean);
                }
            }
            // Skinned and default headers differ in header colour, icons and background; event
            // 262185 is posted in the default branch and, when skinned, only if the files are
            // already present.
            if (homeBean.getSkin() != null) {
                // A match means the skin at this URL was already downloaded by the handler, so its
                // header background can be applied now. Otherwise the modules and the download
                // flow fetch it later.
                if (sp.getString("getSkin", "").equals(homeBean.getSkin().getAndroidUrl())) {
                    getSkin();
                    EventBusUtil.post(new EventNoticeBean(262185));
                }
                GlideApp.with(MApplication.getInstance())
                        .load(R.mipmap.home_head_icon_service_white)
                        .into(img_service);
                // The skinned header is fully transparent, so the background image behind it shows
                // through.
                rl_top_wu.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                tvCity.setTextColor(getActivity().getResources().getColor(R.color.white));
                // The drawable change is posted so it runs after the label has been laid out.
                tvCity.post(new Runnable() {
                    @Override
                    public void run() {
                        tvCity.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.home_head_icon_more_white), null);
                    }
                });
            } else {
                if (BgImgTop != null)
                    GlideApp.with(MApplication.getInstance())
                            .load(R.mipmap.head1_background)
                            .into(BgImgTop);
                GlideApp.with(MApplication.getInstance())
                        .load(R.mipmap.kefu_icon)
                        .into(img_service);
                EventBusUtil.post(new EventNoticeBean(262185));
                // Without a skin, the header uses a solid green background.
                rl_top_wu.setBackgroundColor(Color.parseColor("#1b9572"));
                tvCity.setTextColor(getActivity().getResources().getColor(R.color.white));
                getResources().getDrawable(R.mipmap.home_head_icon_more);
                tvCity.post(new Runnable() {
                    @Override
                    public void run() {
                        tvCity.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.home_head_icon_more), null);
                    }
                });
            }
        }
        // Ads appear only for network data, so the cache pass followed by the network pass does
        // not show them twice.
        if (!isCache) {
            initWindowsActive(homeBean.getEfActivity());
            initDialog(this.homeBean.getEfActivity());
        }
        // Saves the custom service list to the local database on every call, whether the data came
        // from cache or the network.
        CustomServiceDBManager.getManagerInstance(getContext()).updateCustomBean(homeBean.getCustomServices());
        NewHomeBean.PlatformParams platform = homeBean.getPlatformWorktimeAndPhone();
        // Platform work hours, phone and support values are stored under the IMContants keys.
        // commit writes them synchronously before the event below is posted.
        if (platform != null) {
            edit.putString(IMContants.PLATFORM_STIME, platform.getSTime());
            edit.putString(IMContants.PLATFORM_XTIME, platform.getXTime());
            edit.putString(IMContants.PLATFORM_PHONE, platform.getPhone());
            edit.putString(IMContants.PLATFORM_SUPPORT, platform.getSupport());
            edit.commit();
        }
        // Posted after every delivery, cached or not, once the preferences above are written.
        EventBusUtil.post(new EventNoticeBean(18841));
    }

    /**
     * 添加视图
     *
     * @param key 模块编号，对应后台编号
     */
    private void initViews(String key, NewHomeBean homeBean) {
        // Nothing is added while the container view is not bound.
        if (llContainer == null) return;
        switch (key) {
            case "1":
                initBanner(homeBean.getBanner());
                break;
            case "2":
                initLogo(homeBean.getLogo());
                break;
            case "3":
                initSpecial(homeBean.getSpecial());
                break;
            case "4":
                initSite(homeBean.getSite());
                break;
            case "5":
                initShop(homeBean.getShop());
                break;
            case "6":
                initMall(homeBean.getMall(), homeBean.getOtherData());
                break;
            case "7":
                initTourHome(homeBean.getTourHome());
                break;
            case "8":
                initRecommend(homeBean.getRecommendHome());
                break;
            case "9":
                initQuick(homeBean.getQuickBean());
                break;
            case "10":
                initHot(homeBean.getHomeHot());
                break;
            case "11":
                initHomeShop(homeBean.getHomeShop());
                break;
            case "12":
                initHomeLocal(homeBean.getHomeLocal());
                break;
            case "13":
                initTravel(homeBean.getTravelBean());
                break;
            case "14":
                initHomeCoach(homeBean.getHomeCoachBean());
                break;
            case "15":
                initHomeTeam(homeBean.getHomeTeam());
                break;
            case "16":
                initHomeCaddie(homeBean.getHomeCaddie());
                break;
            case "17":
                initHomeMatch(homeBean.getHomeMatch());
                break;
            case "18":
                initNavigation(homeBean.getHomeList());
                break;
            case "19":
                initNotice(homeBean.getHomeNotice());
                break;
            case "20":
                initScoring(homeBean.getHomeScoring());
                break;
            case "21":
                initMineScoring(homeBean.getHomeMineScoring());
                break;
        }
    }

    /**
     * Same layout and list as initScoring, but titled as the user's own rounds. "More" opens
     * MineScoringListActivity with type "1", or the login screen when no user is signed in. An
     * empty list adds nothing.
     */
    private void initMineScoring(List<ListBean> homeScoring) {
        if (CollectionUtil.isEmpty(homeScoring)) return;

        View rootView = mInflater.inflate(R.layout.module_home_scoring, null);
        RecyclerView recycler_List = rootView.findViewById(R.id.rv_recommend);
        ImageView bg_img_paythree = rootView.findViewById(R.id.bg_img_paythree);

        recycler_List.setLayoutManager(new LinearLayoutManager(getActivity()));
        ScoringListHomeAdapter homeScoringAdapter = new ScoringListHomeAdapter(getActivity(), R.layout.item_scoring_list_home, homeScoring);
        recycler_List.setAdapter(homeScoringAdapter);
        rootView.findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The signed-in user is read at click time, not at build time, so signing in after
                // the module was built takes effect.
                UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                if (userBean == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MineScoringListActivity.class).putExtra("type", "1"));
                }
            }
        });
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("我的球局");
        llContainer.addView(rootView);
        // When a skin is present, the background is loaded from the hot-update folder after the
        // view is attached. Memory and disk caches are bypassed, so a newly downloaded file with
        // the same name is read again.
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paythree.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paythree.png").into(bg_img_paythree);
                    } else {
                        // Starts the skin download when the file is missing; startDownload ignores
                        // repeat calls once a connection exists.
                        downloadZIP();
                    }
                }
            });

        }
    }

    /**
     * Shows the hot rounds list. "More" opens ScoringListActivity for signed-in users and the
     * login screen otherwise. Its skin background is bg_img_paylist.png, unlike initMineScoring.
     */
    private void initScoring(List<ListBean> homeScoring) {
        if (CollectionUtil.isEmpty(homeScoring)) return;

        View rootView = mInflater.inflate(R.layout.module_home_scoring, null);
        RecyclerView recycler_List = rootView.findViewById(R.id.rv_recommend);
        ImageView bg_img_paythree = rootView.findViewById(R.id.bg_img_paythree);

        recycler_List.setLayoutManager(new LinearLayoutManager(getActivity()));
        ScoringListHomeAdapter homeScoringAdapter = new ScoringListHomeAdapter(getActivity(), R.layout.item_scoring_list_home, homeScoring);
        recycler_List.setAdapter(homeScoringAdapter);
        rootView.findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                if (userBean == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ScoringListActivity.class));
                }
            }
        });
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("热门球局");
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    // A missing skin file triggers a download instead of leaving the default
                    // image.
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paylist.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paylist.png").into(bg_img_paythree);
                    } else {
                        downloadZIP();
                    }
                }
            });

        }
    }

    /**
     * 本地球场
     */
    private void initHomeLocal(List<NewHomeBean.homeHotBean> getHotHome) {
        if (CollectionUtil.isEmpty(getHotHome)) return;
        View rootView = mInflater.inflate(R.layout.module_home_hot, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        LinearLayout ll1 = rootView.findViewById(R.id.ll1);
        LinearLayout ll2 = rootView.findViewById(R.id.ll2);
        ImageView[] views = new ImageView[3];
        views[0] = rootView.findViewById(R.id.shop1);
        views[1] = rootView.findViewById(R.id.shop2);
        views[2] = rootView.findViewById(R.id.shop3);
        TextView[] name = {
                rootView.findViewById(R.id.text_hot_1),
                rootView.findViewById(R.id.text_hot_2),
                rootView.findViewById(R.id.text_hot_3)
        };
        TextView[] price = {
                rootView.findViewById(R.id.text_hot_price_1),
                rootView.findViewById(R.id.text_hot_price_2),
                rootView.findViewById(R.id.text_hot_price_3)
        };
        // The click areas are ordered ll3, ll1, ll2, so the first course uses ll3. This matches
        // the hiding below: with one course only ll3 stays visible, and with two courses ll3 and
        // ll1 stay visible.
        LinearLayout[] llHot = {
                rootView.findViewById(R.id.ll3),
                rootView.findViewById(R.id.ll1),
                rootView.findViewById(R.id.ll2)

        };
        RatingBar[] ratingBar = new RatingBar[3];
        ratingBar[0] = rootView.findViewById(R.id.rb_site1);
        ratingBar[1] = rootView.findViewById(R.id.rb_site2);
        ratingBar[2] = rootView.findViewById(R.id.rb_site3);
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://siteHome");
            }
        });
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("本地球场");
        for (int i = 0; i < views.length; i++) {
            // Slots beyond the list size keep their layout defaults and get no click listener.
            if (getHotHome.size() > i) {
                RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                transformation.setNeedCorner(true, true, true, true);//设置圆角
                GlideApp.with(MApplication.getInstance()).load(getHotHome.get(i).getPicUrl()).transform(transformation).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                name[i].setText(getHotHome.get(i).getSiteName());
                price[i].setText(getHotHome.get(i).getMinPrice() + "元起");
                // Copy of the loop index captured by the click listener, so each slot opens its
                // own course.
                int finalI = i;
                llHot[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                                .putExtra("siteId", getHotHome.get(finalI).getSiteID()).putExtra("isWish", false));
                    }
                });
                // The stars string is parsed with Float.valueOf, so a non-numeric value throws
                // NumberFormatException.
                ratingBar[i].setRating(Float.valueOf(getHotHome.get(i).getStars()) == null ? 0 : Float.valueOf(getHotHome.get(i).getStars()));
            }
        }
        if (getHotHome.size() == 1) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        } else if (getHotHome.size() == 2) {
            ll2.setVisibility(View.GONE);
        }
        llContainer.addView(rootView);
    }

    /**
     * 热门赛事
     */
    private void initHomeMatch(List<HomeMatchBean> special) {
        if (CollectionUtil.isEmpty(special)) return;

        View rootView = mInflater.inflate(R.layout.module_home_match, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        LinearLayout[] llHot = {
                rootView.findViewById(R.id.item_match_1),
                rootView.findViewById(R.id.item_match_2),
                rootView.findViewById(R.id.item_match_3)
        };
        TextView[] title = {
                rootView.findViewById(R.id.match_title_1),
                rootView.findViewById(R.id.match_title_2),
                rootView.findViewById(R.id.match_title_3)
        };
        ImageView[] logo = {
                rootView.findViewById(R.id.iv_match_1),
                rootView.findViewById(R.id.iv_match_2),
                rootView.findViewById(R.id.iv_match_3)
        };
        TextView[] time = {
                rootView.findViewById(R.id.matchTv_time_1),
                rootView.findViewById(R.id.matchTv_time_2),
                rootView.findViewById(R.id.matchTv_time_3)
        };
        TextView[] address = {
                rootView.findViewById(R.id.match_address_1),
                rootView.findViewById(R.id.match_address_2),
                rootView.findViewById(R.id.match_address_3)
        };
        TextView[] status = {
                rootView.findViewById(R.id.matchTv_name_1),
                rootView.findViewById(R.id.matchTv_name_2),
                rootView.findViewById(R.id.matchTv_name_3)
        };
        TextView[] iv_matchNavigation = new TextView[3];
        iv_matchNavigation[0] = rootView.findViewById(R.id.iv_matchNavigation_1);
        iv_matchNavigation[1] = rootView.findViewById(R.id.iv_matchNavigation_2);
        iv_matchNavigation[2] = rootView.findViewById(R.id.iv_matchNavigation_3);
        TextView tv_more = (TextView) rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "More" opens the match home screen through a fixed in-app URL handled by
                // CommonUtil.startIntentUrl.
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://matchHome");
            }
        });
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title.setText("热门赛事");
        for (int i = 0; i < llHot.length; i++) {
            if (special.size() > i) {
                title[i].setText(special.get(i).getName());
                time[i].setText(special.get(i).getBegintime() + "-" + special.get(i).getEndtime());
                address[i].setText(special.get(i).getAddress());
                GlideApp.with(MApplication.getInstance()).load(special.get(i).getLogo()).centerCrop().placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(logo[i]);
                int cl = MatchUtils.MatchCorlor(Integer.valueOf(special.get(i).getStatus()));
                status[i].setText(MatchUtils.MatchName(Integer.valueOf(special.get(i).getStatus()), 0));
                status[i].setTextColor(getActivity().getResources().getColor(cl));
                int finalI = i;
                llHot[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The decision is made on the label: live now, about to start and ended
                        // open the live broadcast screen, and every other label opens the match
                        // detail. Both screens receive the id and the label.
                        if (!StringUtil.isEmpty(MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)) && (MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("正在直播") || MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("即将开赛") || MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("已结束"))) {
                            startActivity(new Intent(getActivity(), MatchLiveBroadcastActivity.class).putExtra("MatchId", String.valueOf(special.get(finalI).getId())).putExtra("stateName", MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)));
                        } else {
                            startActivity(new Intent(getActivity(), MatchDetailActivity.class).putExtra("id", String.valueOf(special.get(finalI).getId())).putExtra("stateName", MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)));
                        }
                    }
                });
                iv_matchNavigation[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the map navigation pop-up for the match's coordinates and address,
                        // anchored at the tapped view.
                        MapGuideUtil.getInstance(getActivity()).showPopupWindow(special.get(finalI).getLat(), special.get(finalI).getLng(), special.get(finalI).getAddress(), v);
                    }
                });

            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 热门球童
     */
    private void initHomeCaddie(List<HomeCaddieBean> special) {
        if (CollectionUtil.isEmpty(special)) return;
        View rootView = mInflater.inflate(R.layout.home_list_caddie, null);
        ImageView bg_img_paythree = rootView.findViewById(R.id.bg_img_paythree);
        LinearLayout[] llHot = new LinearLayout[3];
        llHot[0] = rootView.findViewById(R.id.ll_1);
        llHot[1] = rootView.findViewById(R.id.ll_2);
        llHot[2] = rootView.findViewById(R.id.ll_3);
        ImageView[] logo = new ImageView[3];
        logo[0] = rootView.findViewById(R.id.iv_caddie_1);
        logo[1] = rootView.findViewById(R.id.iv_caddie_2);
        logo[2] = rootView.findViewById(R.id.iv_caddie_3);
        TextView[] title = {
                rootView.findViewById(R.id.tv_name_1),
                rootView.findViewById(R.id.tv_name_2),
                rootView.findViewById(R.id.tv_name_3)
        };
        TextView[] address = {
                rootView.findViewById(R.id.tv_club_1),
                rootView.findViewById(R.id.tv_club_2),
                rootView.findViewById(R.id.tv_club_3)
        };
        TextView[] customer = {
                rootView.findViewById(R.id.tv_subscribe_1),
                rootView.findViewById(R.id.tv_subscribe_2),
                rootView.findViewById(R.id.tv_subscribe_3)
        };

        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every logo entry and keeps the last link that contains "caddie", falling
                // back to the fixed URL. It reads homeBean at click time, so it follows the most
                // recently rendered bean.
                String url = "ifungolf://caddieNewHome";
                for (int i = 0; i < homeBean.getLogo().size(); i++) {
                    if (homeBean.getLogo().get(i).getLinkUrl().indexOf("caddie") != -1) {
                        url = homeBean.getLogo().get(i).getLinkUrl();
                    }
                }
                CommonUtil.startIntentUrl(getActivity(), url);
            }
        });
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("热门球童");
        for (int i = 0; i < llHot.length; i++) {
            if (special.size() > i) {
                // A caddie with no club name shows a fixed placeholder text instead.
                if (!StringUtil.isEmpty(special.get(i).getQiuHuiName())) {
                    address[i].setText(special.get(i).getQiuHuiName());
                } else {
                    address[i].setText("暂未加入球会");
                }

                title[i].setText(special.get(i).getNickName());
                GlideApp.with(MApplication.getInstance()).load(special.get(i).getHeadPortraitUrl()).transform(new CircleCornerTransform(50)).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(logo[i]);
                int finalI = i;
                llHot[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                        if (userBean == null) {
                            //没有登录
                            boolean mIsAppointCurrentCoach = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                            if (mIsAppointCurrentCoach) {
                                return;
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            String url = "ifungolf://caddieNewHome";
                            for (int i = 0; i < homeBean.getLogo().size(); i++) {
                                if (homeBean.getLogo().get(i).getLinkUrl().indexOf("caddie") != -1) {
                                    url = homeBean.getLogo().get(i).getLinkUrl();
                                }
                            }
                            // With the fallback URL, meaning no logo entry links to "caddie",
                            // CaddieAppointDetailNewActivity opens; otherwise
                            // CaddieAppointDetailActivity opens. Both get the user id parsed as an
                            // Integer and sign "3".
                            if (url.equals("ifungolf://caddieNewHome")) {
                                startActivity(new Intent(getActivity(), CaddieAppointDetailNewActivity.class).putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId())).putExtra("sign", "3"));
                            } else {
                                startActivity(new Intent(getActivity(), CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId())).putExtra("sign", "3"));
                            }

                        }
                    }
                });
                customer[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                        if (userBean == null) {
                            //没有登录
                            boolean mIsAppointCurrentCoach = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                            if (mIsAppointCurrentCoach) {
                                return;
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            // Compares the signed-in user's id with the caddie's id, so users
                            // cannot book themselves; a toast is shown instead.
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId().equals(special.get(finalI).getUserId())) {
                                CToast.showShort(getActivity(), "您不能预约自己");
                            } else {
                                // Copies the fields the booking screen reads into a
                                // CaddieListBean. JIAOLIAN_COACH "2" marks a caddie booking, where
                                // the coach module passes "1".
                                CaddieListBean cb = new CaddieListBean();
                                cb.setAge(special.get(finalI).getBallAge());
                                cb.setNickName(special.get(finalI).getNickName());
                                cb.setQiuHuiName(special.get(finalI).getQiuHuiName());
                                cb.setUsePay(special.get(finalI).getUsePay());
                                cb.setUserId(special.get(finalI).getUserId());
                                cb.setQiuHuiId(special.get(finalI).getQiuHuiId());
                                startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "2").putExtra("qiuHui", cb));
                            }
                        }

                    }
                });
            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 热门球队
     */
    private void initHomeTeam(List<HomeTeamBean> special) {
        if (CollectionUtil.isEmpty(special)) return;

        View rootView = mInflater.inflate(R.layout.home_list_team, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        LinearLayout[] llHot = new LinearLayout[3];
        llHot[0] = rootView.findViewById(R.id.ll_1);
        llHot[1] = rootView.findViewById(R.id.ll_2);
        llHot[2] = rootView.findViewById(R.id.ll_3);
        ImageView[] logo = new ImageView[3];
        logo[0] = rootView.findViewById(R.id.iv_team_1);
        logo[1] = rootView.findViewById(R.id.iv_team_2);
        logo[2] = rootView.findViewById(R.id.iv_team_3);
        TextView[] title = {
                rootView.findViewById(R.id.tv_home_title_1),
                rootView.findViewById(R.id.tv_home_title_2),
                rootView.findViewById(R.id.tv_home_title_3)
        };
        TextView[] address = {
                rootView.findViewById(R.id.tv_home_address_1),
                rootView.findViewById(R.id.tv_home_address_2),
                rootView.findViewById(R.id.tv_home_address_3)
        };
        TextView[] person = {
                rootView.findViewById(R.id.tv_home_person_1),
                rootView.findViewById(R.id.tv_home_person_2),
                rootView.findViewById(R.id.tv_home_person_3)
        };
        TextView[] info = {
                rootView.findViewById(R.id.tv_home_info_1),
                rootView.findViewById(R.id.tv_home_info_2),
                rootView.findViewById(R.id.tv_home_info_3)
        };

        rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://teamHome");
            }
        });
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title.setText("热门球队");
        for (int i = 0; i < llHot.length; i++) {
            if (special.size() > i) {
                title[i].setText(special.get(i).getTeamName());
                address[i].setText(special.get(i).getTeamCity());
                person[i].setText(special.get(i).getTeamMemberCount() + "人");
                info[i].setText(special.get(i).getIntroduce());
                GlideApp.with(MApplication.getInstance()).load(special.get(i).getLogo()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(logo[i]);
                title[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int finalI = i;
                llHot[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), TeamDetailActivity.class).putExtra("teamId", String.valueOf(special.get(finalI).getTeamId())).putExtra("our", "other"));
                    }
                });
            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 预约教练
     */
    private void initHomeCoach(List<NewHomeBean.HomeCoachBean> special) {
        if (CollectionUtil.isEmpty(special)) return;

        View rootView = mInflater.inflate(R.layout.home_list_coach, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        RelativeLayout[] llHot = {
                rootView.findViewById(R.id.rl_home_horiz_container_1),
                rootView.findViewById(R.id.rl_home_horiz_container_2),
                rootView.findViewById(R.id.rl_home_horiz_container_3)
        };
        TextView[] title = {
                rootView.findViewById(R.id.jl_name_1),
                rootView.findViewById(R.id.jl_name_2),
                rootView.findViewById(R.id.jl_name_3)
        };
        ImageView[] logo = {
                rootView.findViewById(R.id.iv_coach_1),
                rootView.findViewById(R.id.iv_coach_2),
                rootView.findViewById(R.id.iv_coach_3)
        };
        RatingBar[] address = {
                rootView.findViewById(R.id.ratingBar_1),
                rootView.findViewById(R.id.ratingBar_2),
                rootView.findViewById(R.id.ratingBar_3)
        };
        TextView[] business = {
                rootView.findViewById(R.id.jl_mark_1),
                rootView.findViewById(R.id.jl_mark_2),
                rootView.findViewById(R.id.jl_mark_3)
        };
        TextView[] jn = {
                rootView.findViewById(R.id.jl_jiaoling_1),
                rootView.findViewById(R.id.jl_jiaoling_2),
                rootView.findViewById(R.id.jl_jiaoling_3)
        };
        TextView[] jl = {
                rootView.findViewById(R.id.jl_qc_1),
                rootView.findViewById(R.id.jl_qc_2),
                rootView.findViewById(R.id.jl_qc_3)
        };
        TextView[] customer = {
                rootView.findViewById(R.id.jl_js_1),
                rootView.findViewById(R.id.jl_js_2),
                rootView.findViewById(R.id.jl_js_3)
        };
        TextView[] price = {
                rootView.findViewById(R.id.jl_price_1),
                rootView.findViewById(R.id.jl_price_2),
                rootView.findViewById(R.id.jl_price_3)
        };
        rootView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "ifungolf://coachNewHome";
                for (int i = 0; i < homeBean.getLogo().size(); i++) {
                    if (homeBean.getLogo().get(i).getLinkUrl().indexOf("coach") != -1) {
                        url = homeBean.getLogo().get(i).getLinkUrl();
                    }
                }
                CommonUtil.startIntentUrl(getActivity(), url);
            }
        });
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title.setText("预约教练");
        for (int i = 0; i < logo.length; i++) {
            if (special.size() > i) {
                String age;
                // An empty ball age is shown as "0 年" instead of an empty prefix.
                if (StringUtil.isEmpty(special.get(i).getBallAge())) {
                    age = "0";
                } else {
                    age = special.get(i).getBallAge();
                }
                RatingBar star = address[i];
                // An empty score gives zero stars; otherwise the string is parsed as a float and
                // used as the rating.
                if (!StringUtil.isEmpty(special.get(i).getScore())) {
                    star.setRating(Float.valueOf(special.get(i).getScore()));
                } else {
                    star.setRating(0);
                }
                title[i].setText(special.get(i).getNickName());

                jn[i].setText(age + " 年");
                // The rating bars are display-only, so a tap cannot change a coach's rating.
                address[i].setIsIndicator(true);
                // The score is formatted to two decimals before the suffix; for example a score of
                // "4.5" becomes "4.50分", and an empty score becomes "0.00分".
                business[i].setText(String.format("%.2f", StringUtil.isEmpty(special.get(i).getScore()) ? 0.0F : Float.valueOf(special.get(i).getScore())) + "分");

                if (!StringUtil.isEmpty(special.get(i).getQiuHuiName())) {
                    jl[i].setText(special.get(i).getQiuHuiName());
                } else {
                    jl[i].setText("暂未加入球会");
                }

                GlideApp.with(MApplication.getInstance()).load(special.get(i).getHeadPortraitUrl()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).transform(new CircleCornerTransform(50)).into(logo[i]);
                int finalI = i;
                llHot[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                        if (userBean == null) {
                            //没有登录
                            boolean mIsAppointCurrentCoach = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                            if (mIsAppointCurrentCoach) {
                                return;
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            // The same coach link scan as "More": the fallback URL selects
                            // CaddieAppointDetailNewActivity, and any matching logo link selects
                            // CaddieAppointDetailActivity.
                            String url = "ifungolf://coachNewHome";
                            for (int i = 0; i < homeBean.getLogo().size(); i++) {
                                if (homeBean.getLogo().get(i).getLinkUrl().indexOf("coach") != -1) {
                                    url = homeBean.getLogo().get(i).getLinkUrl();
                                }
                            }
                            if (url.equals("ifungolf://coachNewHome")) {
                                startActivity(new Intent(getActivity(), CaddieAppointDetailNewActivity.class).putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId())).putExtra("sign", "2"));
                            } else {
                                startActivity(new Intent(getActivity(), CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId())).putExtra("sign", "2"));
                            }
                        }
                    }
                });

                customer[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserInfoBean userBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
                        if (userBean == null) {
                            //没有登录
                            boolean mIsAppointCurrentCoach = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false);
                            if (mIsAppointCurrentCoach) {
                                return;
                            } else {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        } else {
                            // Blocks self-booking the same way as the caddie module before
                            // building the booking bean.
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId().equals(special.get(finalI).getUserId())) {
                                CToast.showShort(getActivity(), "您不能预约自己");
                            } else {
                                CaddieListBean cb = new CaddieListBean();
                                cb.setAge(special.get(finalI).getBallAge());
                                cb.setNickName(special.get(finalI).getNickName());
                                cb.setQiuHuiName(special.get(finalI).getQiuHuiName());
                                cb.setUsePay(special.get(finalI).getUsePay());
                                cb.setUserId(special.get(finalI).getUserId());
                                cb.setQiuHuiId(special.get(finalI).getQiuHuiId());
                                startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "1").putExtra("qiuHui", cb));
                            }
                        }
                    }
                });
            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 精选商城
     */
    private void initHomeShop(List<NewHomeBean.HomeShopBean> special) {
        if (CollectionUtil.isEmpty(special)) return;

        View rootView = mInflater.inflate(R.layout.module_home_shopping, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        ImageView[] views = {
                rootView.findViewById(R.id.img_good_1),
                rootView.findViewById(R.id.img_good_2),
                rootView.findViewById(R.id.img_good_3)
        };
        TextView[] price = {
                rootView.findViewById(R.id.text_shopping_1),
                rootView.findViewById(R.id.text_shopping_2),
                rootView.findViewById(R.id.text_shopping_3)
        };
        TextView[] name = {
                rootView.findViewById(R.id.text_name_1),
                rootView.findViewById(R.id.text_name_2),
                rootView.findViewById(R.id.text_name_3)
        };
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://mallHome");
            }
        });
        TextView tv_title1 = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title1.setText("精选商城");
        for (int i = 0; i < views.length; i++) {
            if (special.size() > i) {
                RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                // Only the first two corner flags are set, so this tile is not rounded the same
                // way as the fully rounded course images.
                transformation.setNeedCorner(true, true, false, false);//设置圆角
                GlideApp.with(MApplication.getInstance()).load(special.get(i).getThumbnail()).transform(transformation).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                // The price is turned into text with String.valueOf and prefixed with the yuan
                // sign, for example 199 becomes "¥199".
                price[i].setText("¥" + String.valueOf(special.get(i).getPrice()));
                name[i].setText(special.get(i).getName());
                int finalI = i;
                views[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("goods_id", String.valueOf(special.get(finalI).getGoods_id())));
                    }
                });


            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 旅游
     */
    private void initTravel(List<NewHomeBean.TravelBean> getHotHome) {
        if (CollectionUtil.isEmpty(getHotHome)) return;

        View rootView = mInflater.inflate(R.layout.module_home_travel, null);

        ImageView bg_img_bannerfoot = rootView.findViewById(R.id.bg_img_bannerfoot);
        ImageView bg_img_bannertop = rootView.findViewById(R.id.bg_img_bannertop);

        ImageView bgImg = rootView.findViewById(R.id.bg_img);
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        TextView tv_title = rootView.findViewById(R.id.tv_title);

        tv_title.setText("热门旅游");
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://tourHome");
            }
        });
        RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
        transformation.setNeedCorner(true, true, true, true);//设置圆角
        // Entry 0 is read before removal; its own click listener captures the list, and after
        // removal get(0) returns the original second entry.
        GlideApp.with(activity).load(getHotHome.get(0).getPicture()).transform(transformation).into(bgImg);

        bgImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ToursimDetailActivity.class).putExtra("tourId", String.valueOf(getHotHome.get(0).getLineId())));
            }
        });
        // After removal, banner positions index the shortened list. Example: [A,B,C] shows A as
        // the large image, B and C in the banner, and tapping banner page 0 opens B. A single trip
        // leaves the banner with an empty list.
        getHotHome.remove(0);

        mTravelBanner = rootView.findViewById(R.id.xbanner);
        mTravelBanner.setBannerData(R.layout.item_banner, getHotHome);
        mTravelBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(final XBanner banner, final Object model, View view, int position) {
                ImageView item_img = view.findViewById(R.id.iv_banner_item);
                NewHomeBean.TravelBean bu = (NewHomeBean.TravelBean) model;
                RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                transformation.setNeedCorner(true, true, true, true);//设置圆角
                GlideApp.with(activity).load(bu.getPicture()).transform(transformation).into(item_img);
                // Sets a 1000 ms page change duration each time a page image is bound.
                banner.setPageChangeDuration(1000);
            }
        });
        mTravelBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                startActivity(new Intent(getActivity(), ToursimDetailActivity.class).putExtra("tourId", String.valueOf(getHotHome.get(position).getLineId())));
            }
        });
        llContainer.addView(rootView);
    }

    /**
     * Same three-slot course layout as initHomeLocal, titled as hot courses. A minimum price equal
     * to the "not bookable" text is shown as is, and any other price gets the suffix; for example
     * "680" becomes "680元起". The skin background is bg_img_popularstadium.png.
     */
    private void initHot(List<NewHomeBean.homeHotBean> getHotHome) {
        if (CollectionUtil.isEmpty(getHotHome)) return;

        View rootView = mInflater.inflate(R.layout.module_home_hot, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        LinearLayout ll1 = rootView.findViewById(R.id.ll1);
        LinearLayout ll2 = rootView.findViewById(R.id.ll2);
        ImageView[] views = new ImageView[3];
        views[0] = rootView.findViewById(R.id.shop1);
        views[1] = rootView.findViewById(R.id.shop2);
        views[2] = rootView.findViewById(R.id.shop3);
        TextView[] name = {
                rootView.findViewById(R.id.text_hot_1),
                rootView.findViewById(R.id.text_hot_2),
                rootView.findViewById(R.id.text_hot_3)
        };
        TextView[] price = {
                rootView.findViewById(R.id.text_hot_price_1),
                rootView.findViewById(R.id.text_hot_price_2),
                rootView.findViewById(R.id.text_hot_price_3)
        };
        LinearLayout[] llHot = {
                rootView.findViewById(R.id.ll3),
                rootView.findViewById(R.id.ll1),
                rootView.findViewById(R.id.ll2)

        };
        RatingBar[] ratingBar = new RatingBar[3];
        ratingBar[0] = rootView.findViewById(R.id.rb_site1);
        ratingBar[1] = rootView.findViewById(R.id.rb_site2);
        ratingBar[2] = rootView.findViewById(R.id.rb_site3);
        TextView tv_more = rootView.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://siteHome");
            }
        });
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("热门球场");
        for (int i = 0; i < views.length; i++) {
            if (getHotHome.size() > i) {
                RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                transformation.setNeedCorner(true, true, true, true);//设置圆角
                GlideApp.with(MApplication.getInstance()).load(getHotHome.get(i).getPicUrl()).transform(transformation).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                name[i].setText(getHotHome.get(i).getSiteName());
                if (getHotHome.get(i).getMinPrice().equals("暂不可订")) {
                    price[i].setText(getHotHome.get(i).getMinPrice());
                } else {
                    price[i].setText(getHotHome.get(i).getMinPrice() + "元起");
                }
                int finalI = i;
                llHot[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CourseDetailActivity.class)
                                .putExtra("siteId", getHotHome.get(finalI).getSiteID()).putExtra("isWish", false));
                    }
                });
                ratingBar[i].setRating(Float.valueOf(getHotHome.get(i).getStars()) == null ? 0 : Float.valueOf(getHotHome.get(i).getStars()));
            }
        }
        if (getHotHome.size() == 1) {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        } else if (getHotHome.size() == 2) {
            ll2.setVisibility(View.GONE);
        }
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_popularstadium.png")) {
                        GlideApp.with(MApplication.getInstance()).load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_popularstadium.png").skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(bg_img_paythree);
                    } else {
                        downloadZIP();
                    }
                }
            });
        }


    }

    /**
     * Builds a horizontal tab strip above a vertical list. The list's own scrolling is disabled,
     * so the outer pull-to-refresh scroll view scrolls the page and the list lays out all its
     * rows. The first tab is selected, its data is requested, and tab taps repeat the same
     * dispatch.
     */
    private void initNavigation(List<NewHomeBean.HomeListBean> homeList) {
        if (CollectionUtil.isEmpty(homeList)) return;

        //视图
        View rootView = mInflater.inflate(R.layout.module_home_list, null);
        RecyclerView rcv_navigation = rootView.findViewById(R.id.rv_navigation);
        recyclerList = rootView.findViewById(R.id.rv_list);
        //布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        // Returning false from canScrollVertically keeps the list from taking vertical scroll
        // gestures away from the outer scroll view.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖直滚动
                return false;
            }
        };
        recyclerList.setLayoutManager(linearLayoutManager2);
        rcv_navigation.setLayoutManager(linearLayoutManager);
        //数据填充
        homeList.get(0).setBooSelect(true);
        HomeNavigationAdapter homeNavigationAdapter = new HomeNavigationAdapter(getActivity(), R.layout.adapter_home_navigation, homeList);

        // Adapters are recreated here around the long-lived data lists. The callbacks then only
        // need to refill a list and notify its adapter, except where a fresh adapter is created
        // per result.
        datas.clear();
        homeHotAdapter = new HomeMatchAdapter(getActivity(), R.layout.item_home_match, datas);
        homeTeamAdapter = new HomeTeamAdapter(getActivity(), R.layout.item_home_myteam, dataTeam);
        homeCoachAdapter = new HomeCoachAdapter(getActivity(), R.layout.item_home_jiaolian_list, dataCoach);
        homeCaddieAdapter = new HomeCaddieAdapter(getActivity(), R.layout.item_home_qiutong_list, dataCaddie);
        homeTourismAdapter = new HomeTourismAdapter(getActivity(), R.layout.item_home_tour_cube, dataTourism);
        homeMatchAdapter = new HomeHotAdapter(getActivity(), R.layout.adapter_home_hot, beanCourse);
        rcv_navigation.setAdapter(homeNavigationAdapter);

        // Records the first tab's key so onPullUpToRefresh knows which loader to page.
        type = homeList.get(0).getKey();
        if (homeList.get(0).getKey().equals("1")) {
            datas.clear();
            onNetData(true);
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
        } else if (homeList.get(0).getKey().equals("2")) {//球场
            // The course, merchant and discount tabs load once with no next page, so only
            // pull-down stays enabled.
            homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            presenter.getCourseHomeData(ObnoTorUtils.getCurrLocation() == null ? tvCity.getText().toString() : ObnoTorUtils.getCurrLocation().getCity());
        } else if (homeList.get(0).getKey().equals("4")) {//商家
            homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            presenter.getBusinessHomeData("", null, "6", true);
        } else if (homeList.get(0).getKey().equals("5")) {//球队
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            presenter.getTeamListData(true);
        } else if (homeList.get(0).getKey().equals("7")) {//教练
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            presenter.getCoachQuickData("", "1", "", "", "", true);
        } else if (homeList.get(0).getKey().equals("8")) {//球童
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            presenter.getCaddieQuickData("", "1", "", "", "", true);
        } else if (homeList.get(0).getKey().equals("9")) {//球场
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            // Hot courses start at page 1 explicitly; later pages come from the pageNo counter in
            // onPullUpToRefresh.
            presenter.getHotSite(1);
        } else if (homeList.get(0).getKey().equals("3")) {//折扣专区
            homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            presenter.getLimmitData(true);
        } else if (homeList.get(0).getKey().equals("6")) {//旅游
            homePsv.setMode(PullToRefreshBase.Mode.BOTH);
            presenter.getTourismListData("0", true);
        }
        homeNavigationAdapter.setOnClickView(new HomeNavigationAdapter.OnClickView() {
            @Override
            public void OnClickView(int position) {
                // Clears every selection flag before setting the tapped one, so exactly one tab is
                // marked after notifyDataSetChanged.
                for (int i = 0; i < homeList.size(); i++) {
                    homeList.get(i).setBooSelect(false);
                }
                type = homeList.get(position).getKey();
                homeList.get(position).setBooSelect(true);
                homeNavigationAdapter.notifyDataSetChanged();
                // Resets hot-course paging so switching tabs starts again at page 1.
                pageNo = 1;
                if (homeList.get(position).getKey().equals("1")) {
                    // Match rows are cleared before the refresh request, because onMatchData
                    // appends each page.
                    datas.clear();
                    onNetData(true);
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                } else if (homeList.get(position).getKey().equals("2")) {//球场
                    homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    presenter.getCourseHomeData(ObnoTorUtils.getCurrLocation() == null ? tvCity.getText().toString() : ObnoTorUtils.getCurrLocation().getCity());
                } else if (homeList.get(position).getKey().equals("3")) {//折扣专区
                    homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    presenter.getLimmitData(true);
                } else if (homeList.get(position).getKey().equals("4")) {//商家
                    homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    presenter.getBusinessHomeData("", null, "6", true);
                } else if (homeList.get(position).getKey().equals("5")) {//球队
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.getTeamListData(true);
                } else if (homeList.get(position).getKey().equals("7")) {//教练
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.getCoachQuickData("", "1", "", "", "", true);
                } else if (homeList.get(position).getKey().equals("8")) {//球童
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.getCaddieQuickData("", "1", "", "", "", true);
                } else if (homeList.get(position).getKey().equals("9")) {//球场
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.getHotSite(1);
                } else if (homeList.get(position).getKey().equals("6")) {//旅游
                    homePsv.setMode(PullToRefreshBase.Mode.BOTH);
                    presenter.getTourismListData("0", true);
                }

            }
        });
        llContainer.addView(rootView);
    }

    //旅游

    @Override
    public void onListTourism(List<TourismBean> tourismBean, String pageNo) {
        if (tourismBean != null) {
            if (!CollectionUtil.isEmpty(tourismBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeTourismAdapter);

                dataTourism.clear();
                dataTourism.addAll(tourismBean);
                homeTourismAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //折扣专区
    @Override
    public void onLimmitData(List<ShopLimitSaleBean> shopLimitSaleBean) {
        if (shopLimitSaleBean != null) {
            if (!CollectionUtil.isEmpty(shopLimitSaleBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeLimitAdapter homeLimitAdapter = new HomeLimitAdapter(getActivity(), R.layout.item_shop, shopLimitSaleBean);
                recyclerList.setAdapter(homeLimitAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //球场
    @Override
    public void onHotSite(List<CourseListBean> courseListBean, int pageNo) {
        if (courseListBean != null) {
            if (!CollectionUtil.isEmpty(courseListBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                if (pageNo == 1) {
                    beanCourse.clear();
                    beanCourse.addAll(courseListBean);
                } else {
                    beanCourse.addAll(courseListBean);
                }
                // The data is updated before the adapter is attached; setAdapter then binds the
                // list again from the updated data.
                homeMatchAdapter.notifyDataSetChanged();
                recyclerList.setAdapter(homeMatchAdapter);
            } else {
                if (pageNo == 1)
                    recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //球童
    @Override
    public void onCaddieQuickData(List<CaddieListBean> caddieListBean) {
        if (caddieListBean != null) {
            if (!CollectionUtil.isEmpty(caddieListBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeCaddieAdapter);

                dataCaddie.clear();
                dataCaddie.addAll(caddieListBean);
                homeCaddieAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //教练
    @Override
    public void onCoachQuickData(List<CaddieListBean> caddieListBean) {
        if (caddieListBean != null) {
            if (!CollectionUtil.isEmpty(caddieListBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeCoachAdapter);

                dataCoach.clear();
                dataCoach.addAll(caddieListBean);
                homeCoachAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Backing lists shared with the adapters created in initNavigation. The callbacks mutate these
     * lists in place and never reassign them, so those adapters keep seeing the current data.
     */
    List<TourismBean> dataTourism = new ArrayList<>();

    List<CourseListBean> beanCourse = new ArrayList<>();
    List<CaddieListBean> dataCaddie = new ArrayList<>();
    List<CaddieListBean> dataCoach = new ArrayList<>();
    List<MyTeamBean> dataTeam = new ArrayList<>();
    List<MatchHomeListBean> datas = new ArrayList<>();
    /**
     * Page counter used only for hot-course paging; the pull-down, pull-up and tab handlers move
     * it.
     */
    int pageNo = 1;

    /**
     * Replaces the team rows and reuses homeTeamAdapter.
     */
    @Override
    public void onListTeam(List<MyTeamBean> myTeamBean) {
        if (myTeamBean != null) {
            if (!CollectionUtil.isEmpty(myTeamBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeTeamAdapter);

                dataTeam.clear();
                dataTeam.addAll(myTeamBean);
                homeTeamAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //商家
    @Override
    public void onListSuc(List<BusinessBean> businessBean) {
        if (businessBean != null) {
            if (!CollectionUtil.isEmpty(businessBean)) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeQuickAdapter homeQuickAdapter = new HomeQuickAdapter(getActivity(), R.layout.item_business, businessBean);
                recyclerList.setAdapter(homeQuickAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //赛事请求数据
    public void onNetData(boolean type) {
        presenter.getMatchHomeData(type);
    }

    //球场
    @Override
    public void onHomeData(CourseHomeResponseBean bean) {
        if (bean != null) {
            if (!CollectionUtil.isEmpty(bean.getSites())) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeHotAdapter homeSiteAdapter = new HomeHotAdapter(getActivity(), R.layout.adapter_home_hot, bean.getSites());
                recyclerList.setAdapter(homeSiteAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //赛事
    @Override
    public void onMatchData(MatchHomeBean bean, PageNBean<MatchHomeListBean> pageBean, boolean isRefresh) {
        recyclerList.setAdapter(homeHotAdapter);

        if (pageBean.getPageNo() == pageBean.getTotalPage()) {
            if (!isRefresh) {
                toast(R.string.common_load_all);
                onLoadAll();
            } else {
                datas.clear();
            }
        }
        // Appends every time; callers clear datas before a refresh so that earlier pages do not
        // stay in front of the new first page.
        datas.addAll(bean.getCompetitions().getList());
        homeHotAdapter.notifyDataSetChanged();
    }

    /**
     * 快捷支付
     */
    private void initQuick(List<NewHomeBean.QuickBean> quickBean) {
        if (CollectionUtil.isEmpty(quickBean)) return;

        View rootView = mInflater.inflate(R.layout.module_home_quick, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        ImageView[] views = new ImageView[3];
        views[0] = rootView.findViewById(R.id.shop1);
        views[1] = rootView.findViewById(R.id.shop2);
        views[2] = rootView.findViewById(R.id.shop3);
        TextView[] name = {
                rootView.findViewById(R.id.tv_name_1),
                rootView.findViewById(R.id.tv_name_2),
                rootView.findViewById(R.id.tv_name_3)
        };
        TextView tv_more = rootView.findViewById(R.id.tv_more);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntentUrl(getActivity(), "ifungolf://shopperHome");
            }
        });
        TextView tv_title1 = (TextView) rootView.findViewById(R.id.tv_title);
        tv_title1.setText("快捷支付");
        for (int i = 0; i < views.length; i++) {
            if (quickBean.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(quickBean.get(i).getHeadPortraitUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                name[i].setText(quickBean.get(i).getNickName());
                int finalI = i;
                views[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CaddiePayActivity.class).putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                .putExtra("recipient", String.valueOf(quickBean.get(finalI).getUserId())).putExtra("nickName", quickBean.get(finalI).getNickName())
                                .putExtra("siteAddress", quickBean.get(finalI).getSettleItem()).putExtra("image", quickBean.get(finalI).getHeadPortraitUrl()));
                    }
                });
            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 添加推荐模块
     */
    private void initRecommend(List<HomeBaseBean> recommendList) {
        if (CollectionUtil.isEmpty(recommendList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_recommend, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        RecyclerView rv_horizontal = rootView.findViewById(R.id.rv_recommend);
        rv_horizontal.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        HomeRecommendAdapter homeRecommendAdapter = new HomeRecommendAdapter(getActivity(), R.layout.adapter_home_recommend, recommendList);
        rv_horizontal.setAdapter(homeRecommendAdapter);
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paythree.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_paythree.png").into(bg_img_paythree);
                    } else {
                        downloadZIP();
                    }
                }
            });

        }
    }

    /**
     * Shows the notice strings one at a time in a vertically scrolling text view that changes
     * every 5000 ms. A tap opens the full text in a dialog.
     */
    private void initNotice(List<String> notices) {
        View rootView = mInflater.inflate(R.layout.module_home_notice, null);
        AutoVerticalScrollTextView autoVerticalScrollTextView = (AutoVerticalScrollTextView) rootView.findViewById(R.id.autoVerticalScrollTextView);
        ImageView bg_notice = (ImageView) rootView.findViewById(R.id.bg_notice);
        // Copies the strings into a CharSequence list, the type the scroll helper takes; the click
        // handler reads the tapped text back from it by position.
        final ArrayList<CharSequence> list = new ArrayList<>();
        for (int i = 0; i < notices.size(); i++) {
            list.add(notices.get(i));
        }
        aUtil = new AutoVerticalScrollTextViewUtil(autoVerticalScrollTextView, list);
        // A new helper replaces aUtil each time the module is built; onDestroy stops only the one
        // held at that time.
        aUtil.setDuration(5000).start();//设置切换间隔
        aUtil.setOnMyClickListener(new AutoVerticalScrollTextViewUtil.OnMyClickListener() {
            //点击事件
            @Override
            public void onMyClickListener(int position, CharSequence text) {
                View.OnClickListener listener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                };
                // Kept in the dialog field so the button listener, onResume and onDestroy can all
                // dismiss it.
                dialog = NotificationUtil.noticeSiteDialog(getActivity(), list.get(position).toString(), true, listener);

            }
        });
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_notice != null) {
            bg_notice.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_notice.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_notice.png").into(bg_notice);
                    } else {
                        downloadZIP();
                    }
                }
            });

        }
    }

    /**
     * 添加场地模块
     */
    private void initSite(List<HomeBaseBean> siteList) {
        if (CollectionUtil.isEmpty(siteList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_site, null);
        ImageView bg_img_placethree = (ImageView) rootView.findViewById(R.id.bg_img_placethree);
        ImageView[] views = new ImageView[3];
        views[0] = rootView.findViewById(R.id.site_1);
        views[1] = rootView.findViewById(R.id.site_2);
        views[2] = rootView.findViewById(R.id.site_3);
        for (int i = 0; i < views.length; i++) {
            if (siteList.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(siteList.get(i).getUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                // Each link is read into a local variable before the listener is created, so every
                // image keeps its own URL.
                String url = siteList.get(i).getLinkUrl();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startIntentUrl(getActivity(), url);
                    }
                });
            }
        }
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_placethree != null) {
            bg_img_placethree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "home_img_place.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "home_img_place.png").into(bg_img_placethree);
                    }
                }
            });
        }
    }

    /**
     * 添加旅游入口模块
     */
    private void initTourHome(List<HomeBaseBean> specialList) {
        if (CollectionUtil.isEmpty(specialList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_one, null);
        ImageView[] views = new ImageView[1];
        views[0] = rootView.findViewById(R.id.bg_img_twonavbar);
        for (int i = 0; i < views.length; i++) {
            if (specialList.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(specialList.get(i).getUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                String url = specialList.get(i).getLinkUrl();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startIntentUrl(getActivity(), url);
                    }
                });
            }
        }
        llContainer.addView(rootView);
    }

    /**
     * 添加专区模块
     */
    private void initSpecial(List<HomeBaseBean> specialList) {
        if (CollectionUtil.isEmpty(specialList)) return;
        View rootView = mInflater.inflate(R.layout.module_home_two, null);
        ImageView bg_img_twonavbar = (ImageView) rootView.findViewById(R.id.bg_img_twonavbar);
        ImageView[] views = new ImageView[2];
        views[0] = rootView.findViewById(R.id.sp_1);
        views[1] = rootView.findViewById(R.id.sp_2);
        for (int i = 0; i < views.length; i++) {
            if (specialList.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(specialList.get(i).getUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                String url = specialList.get(i).getLinkUrl();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startIntentUrl(getActivity(), url);
                    }
                });
            }
        }
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_twonavbar != null) {
            bg_img_twonavbar.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_twonavbar.png")) {
                        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        GlideApp.with(MApplication.getInstance())
                                .applyDefaultRequestOptions(options)
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_twonavbar.png").into(bg_img_twonavbar);
                    }
                }
            });
        }
    }


    /**
     * 添加商城模块
     */
    private void initMall(List<HomeBaseBean> mallList, HomeBaseBean activity) {
        if (CollectionUtil.isEmpty(mallList)) return;
        View rootView = mInflater.inflate(R.layout.module_home_mall, null);
        ImageView bg_img_fourshop = (ImageView) rootView.findViewById(R.id.bg_img_fourshop);
        ImageView img = rootView.findViewById(R.id.img);
        CountTimerView timerView = (CountTimerView) rootView.findViewById(R.id.time);
        ImageView[] views = new ImageView[4];
        views[0] = rootView.findViewById(R.id.mall_1);
        views[1] = rootView.findViewById(R.id.mall_2);
        views[2] = rootView.findViewById(R.id.mall_3);
        views[3] = rootView.findViewById(R.id.mall_4);

        // Without an activity bean, or with an end time of 0, the countdown and its image are
        // hidden.
        if (activity == null || activity.getActivityEndTime() == 0) {
            timerView.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        } else {
            // The end time is multiplied by 1000, which treats it as seconds, then compared with
            // the current milliseconds. Example: an end time one hour ahead gives about 3,600,000
            // ms and shows the timer; less than 1000 ms left hides it.
            long timer = activity.getActivityEndTime() * 1000 - System.currentTimeMillis();
            if (timer < 1000) {
                timerView.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
            } else {
                timerView.setText(true);
                timerView.setTime(timer);
                timerView.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
            }
        }
        for (int i = 0; i < views.length; i++) {
            if (mallList.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(mallList.get(i).getUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                String url = mallList.get(i).getLinkUrl();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startIntentUrl(getActivity(), url);
                    }
                });
            }
        }
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_fourshop != null) {
            bg_img_fourshop.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "foot_shop_bg_img.png")) {
                        GlideApp.with(MApplication.getInstance()).load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "foot_shop_bg_img.png").skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(bg_img_fourshop);
                    } else {
                        downloadZIP();
                    }
                }
            });

        }
    }


    /**
     * 添加LOGO模块
     */
    private void initLogo(List<HomeBaseBean> logoList) {
        if (CollectionUtil.isEmpty(logoList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_logo, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_navbar);
        RecyclerView rv_horizontal = (RecyclerView) rootView.findViewById(R.id.rv_horizontal);
        rv_horizontal.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        GuideAdapter recommendAdapter = new GuideAdapter(getActivity(), R.layout.item_demo_guid, logoList);
        rv_horizontal.setAdapter(recommendAdapter);
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_navbar.png")) {
                        GlideApp.with(MApplication.getInstance()).load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_navbar.png").skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(bg_img_paythree);
                    } else {
                        downloadZIP();
                    }
                }
            });

        }
    }

    /**
     * 添加Banner模块
     */
    private void initBanner(List<HomeBaseBean> bannerList) {
        if (CollectionUtil.isEmpty(bannerList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_banner, null);
        ImageView bg_img_bannerfoot = (ImageView) rootView.findViewById(R.id.bg_img_bannerfoot);
        ImageView bg_img_bannertop = (ImageView) rootView.findViewById(R.id.bg_img_bannertop);
        // Stored in a field so onStop and onDestroy can stop auto-play.
        mXBanner = (XBanner) rootView.findViewById(R.id.xbanner);
        mXBanner.setBannerData(R.layout.item_banner, bannerList);
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView item_img = view.findViewById(R.id.iv_banner_item);
                HomeBaseBean bu = (HomeBaseBean) model;
                GlideApp.with(activity).load(bu.getUrl()).into(item_img);
                banner.setPageChangeDuration(1000);
            }
        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomeBaseBean bu = (HomeBaseBean) model;
                // String.valueOf turns a null URL into the text "null" instead of passing null to
                // startIntentUrl.
                CommonUtil.startIntentUrl(getActivity(), String.valueOf(bu.getXBannerUrl()));
            }
        });
        llContainer.addView(rootView);
    }


    /**
     * 添加商店模块
     */
    private void initShop(List<HomeBaseBean> shopList) {
        if (CollectionUtil.isEmpty(shopList)) return;

        View rootView = mInflater.inflate(R.layout.module_home_shop, null);
        ImageView bg_img_paythree = (ImageView) rootView.findViewById(R.id.bg_img_paythree);
        ImageView[] views = new ImageView[3];
        views[0] = rootView.findViewById(R.id.shop1);
        views[1] = rootView.findViewById(R.id.shop2);
        views[2] = rootView.findViewById(R.id.shop3);
        for (int i = 0; i < views.length; i++) {
            if (shopList.size() > i) {
                GlideApp.with(MApplication.getInstance()).load(shopList.get(i).getUrl()).placeholder(R.mipmap.bg_banner_default).error(R.mipmap.bg_banner_default).into(views[i]);
                String url = shopList.get(i).getLinkUrl();
                views[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.startIntentUrl(getActivity(), url);
                    }
                });
            }
        }
        llContainer.addView(rootView);
        if (homeBean.getSkin() != null && bg_img_paythree != null) {
            bg_img_paythree.post(new Runnable() {
                @Override
                public void run() {
                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "home_img-shop.png")) {
                        GlideApp.with(MApplication.getInstance())
                                .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "home_img-shop.png").skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(bg_img_paythree);
                    }
                }
            });

        }
    }

    @Override
    public void onNews(HomeResponseBean bean, boolean isCache) {
        Log.e("asdadasdasdad", "2");
    }

    @Override
    public void onMoreClick(int index) {

    }

    @Override
    public void onBanners(List<BannerBean> banners) {
    }

    @Override
    public void onItemClick(int header, int position) {
    }

    @Override
    public void onReload() {
    }

    /**
     * Completes the pull-to-refresh 100 ms later instead of immediately. The null check is
     * repeated inside the task because the view may be gone by then. new Handler() binds to the
     * calling thread's Looper, so this has to be called on a thread that has one.
     */
    @Override
    public void onLoadFinished() {
        if (homePsv == null) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homePsv != null)
                    homePsv.onRefreshComplete();
            }
        }, 100);
    }

    @Override
    public void onLoadAll() {
        homePsv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onMyClickListener(int currentPosition, CharSequence text) {

    }

    /**
     * Starts the skin download only when both storage permissions are already granted; otherwise
     * nothing happens and no permission is requested. Every skinned module calls it when its file
     * is missing, so it may run many times during one render.
     */
    public void downloadZIP() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (AndPermission.hasPermission(getActivity(), permissions)) {
            startDownload();
        }
    }

    private void startDownload() {
        // One connection serves the fragment's life: a later call while it is bound does nothing,
        // and onDestroy unbinds it.
        if (sc != null) {
            return;
        }
        // Creating the connection also arms the guard above, so any later call returns before
        // binding again.
        sc = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadZipService.Binder binder = (DownloadZipService.Binder) service;
                DownloadZipService downLoadService = binder.getService();

                // Every progress callback sends a message with what set to 1, whatever its value;
                // the handler below ignores the message fields and runs the same restart each
                // time.
                downLoadService.setUpdateProgressListner(new CallBackListener() {
                    @Override
                    public void CallBack(int value, Object object) {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

        };

        Intent intent = new Intent(getActivity(), DownloadZipService.class);
        // The ZIP URL comes from the current bean's skin, so this needs homeBean to have a skin
        // set.
        intent.putExtra("zipurl", homeBean.getSkin().getAndroidUrl());
        if (sc != null) {
            // BIND_AUTO_CREATE creates the service if needed; it stays bound until onDestroy
            // unbinds it.
            getActivity().bindService(intent, sc, Context.BIND_AUTO_CREATE);
        }
    }

    private ServiceConnection sc;

    /**
     * Runs on the main looper, so views can be updated from the service callback. Each message
     * applies the top skin and stores the skin URL under "getSkin". Because of that stored URL, a
     * later onNewData with the same URL applies the skin directly. It then posts event 262185 and
     * starts the launch activity again.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getSkin();
            edit.putString("getSkin", homeBean.getSkin().getAndroidUrl());
            edit.commit();

            EventBusUtil.post(new EventNoticeBean(262185));

            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
            // CLEAR_TOP together with the REBOOT extra brings up the app's launch activity again
            // once the skin files are in place.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("REBOOT", "reboot");
            startActivity(intent);
        }
    };

    /**
     * Posted to the header image so it runs after layout. An existing file is loaded with caches
     * bypassed. A missing file calls downloadZIP, which, once a connection exists, returns without
     * binding again, so a file that is still missing cannot start a second download.
     */
    public void getSkin() {
        BgImgTop.post(new Runnable() {
            @Override
            public void run() {
                if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_top.png")) {
                    GlideApp.with(MApplication.getInstance())
                            .load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH + "bg_img_top.png").skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(BgImgTop);
                } else {
                    downloadZIP();
                }
            }
        });

    }
}
