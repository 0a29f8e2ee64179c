/*
 * Builds a configurable home screen from a NewHomeBean: onNewData clears llContainer and, for each
 * key in keySort, initOrdinary calls one builder that inflates a module layout, binds its images,
 * texts and clicks, and appends it, so the server-sent key order is the on-screen order. The
 * presenter delivers data through the HomePageView callbacks; initData asks it for cached and
 * network home data using the city shown in tvCity, and the navigation and trends modules then
 * request per-tab lists that their callbacks swap into shared RecyclerViews. The field type
 * records which list is active, and the load-more listener in getHomePsv uses it to pick the next
 * request. The fragment also handles city picking, scan results, login prompts, launch-dialog
 * chains, a floating image and the publish popup. It reacts to EventBus notices and a publish
 * broadcast, registered in init and released in onDestroy.
 */
package com.obnotor.golf.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yanzhenjie.alertdialog.AlertDialog;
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
import com.obnotor.golf.date.BlurBitmap;
import com.obnotor.golf.home.AutoVerticalScrollTextViewUtil;
import com.obnotor.golf.home.RoundedCornersTransform;
import com.obnotor.golf.home.activity.ScanActivity;
import com.obnotor.golf.home.adapter.BusinessScrollBigAdapter;
import com.obnotor.golf.home.adapter.HomeCaddieAdapter;
import com.obnotor.golf.home.adapter.HomeCoachAdapter;
import com.obnotor.golf.home.adapter.HomeHotAdapter;
import com.obnotor.golf.home.adapter.HomeHotNewAdapter;
import com.obnotor.golf.home.adapter.HomeLimitNewAdapter;
import com.obnotor.golf.home.adapter.HomeMatchAdapter;
import com.obnotor.golf.home.adapter.HomePageNavigationAdapter;
import com.obnotor.golf.home.adapter.HomeQuickAdapter;
import com.obnotor.golf.home.adapter.HomeRecommendAdapter;
import com.obnotor.golf.home.adapter.HomeTeamAdapter;
import com.obnotor.golf.home.adapter.HomeTourismAdapter;
import com.obnotor.golf.home.adapter.HomeTrendsTabAdapter;
import com.obnotor.golf.home.adapter.HorizontalScrollBigAdapter;
import com.obnotor.golf.home.bean.BindBean;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.home.bean.HomeCaddieBean;
import com.obnotor.golf.home.bean.HomeMatchBean;
import com.obnotor.golf.home.bean.HomeTeamBean;
import com.obnotor.golf.home.bean.NewHomeBean;
import com.obnotor.golf.home.bean.initHomeTrendsBean;
import com.obnotor.golf.home.presenter.impl.HomePagePresenterImpl;
import com.obnotor.golf.home.view.GridPagerSnapHelperList;
import com.obnotor.golf.home.view.HomePageView;
import com.obnotor.golf.launch.bean.DialogBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchLiveBroadcastActivity;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.scoring.activity.MineScoringListActivity;
import com.obnotor.golf.scoring.activity.ScoringListActivity;
import com.obnotor.golf.scoring.adapter.HomeTrendsAdapter;
import com.obnotor.golf.scoring.adapter.ScoringListHomeAdapter;
import com.obnotor.golf.scoring.bean.ListBean;
import com.obnotor.golf.shop.activity.ShopDetailActivity;
import com.obnotor.golf.shop.bean.ShopLimitSaleNewBean;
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

public class HomePageFragment extends ObnoTorFragment<HomePageView, HomePagePresenterImpl> implements HomePageView {

    /**
     * Row holding the close button and city prompt; initCity shows it only while the
     * "power_home_dingwei" flag in the "user" preferences is still true and fine location is not
     * granted.
     */
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    /**
     * Pull-to-refresh container; load-more starts disabled and is switched on only by the
     * navigation tabs that page and by the trends module.
     */
    @BindView(R.id.psv_home)
    SmartRefreshLayout homePsv;//刷新加载

    /**
     * Stopped in onNewData and onDestroy when it is non-null.
     */
    AutoVerticalScrollTextViewUtil aUtil;

    /**
     * Horizontal tab row outside the scroll content; initHomeTrends gives it the same adapter as
     * the in-module label row, so both rows show the same selection.
     */
    @BindView(R.id.rv_home_tab)
    RecyclerView rvHomeTab;

    /**
     * Gets a top padding equal to the status bar height in init.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Default shared preferences; edit is kept from init and used by onNewData to store the
     * platform support details.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    /**
     * Created on the first showPopupWindow call and reused afterwards; its dismiss listener
     * restores full window alpha.
     */
    PopupWindow popupWindow;
    /**
     * The page's scroll view; initHomeTrends attaches the listener that drives imageToRelease,
     * imageToTop and layoutHomeTab.
     */
    @BindView(R.id.layout_scroll)
    NestedScrollView layoutScroll;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    /**
     * Shown by the trends scroll listener once the trends tab row is within three tab heights of
     * the visible area and the page is scrolled.
     */
    @BindView(R.id.image_to_release)
    ImageView imageToRelease;
    /**
     * Shown once the page has scrolled at least one screen minus the top bar; a tap scrolls back
     * to the top.
     */
    @BindView(R.id.image_to_top)
    ImageView imageToTop;
    /**
     * Copy of the trends tab row that is shown once the in-content row has reached the top bar.
     */
    @BindView(R.id.layout_home_tab)
    LinearLayout layoutHomeTab;
    /**
     * Receives a blurred copy of the current main banner image.
     */
    @BindView(R.id.image_virtualization)
    ImageView imageVirtualization;
    /**
     * Floating image set up by initWindowsActive.
     */
    @BindView(R.id.img_float)
    ImageView imgFloat;

    private boolean isWindowShow;

    /**
     * Parent of every home module; onNewData empties it before rebuilding so repeated deliveries
     * do not stack modules.
     */
    @BindView(R.id.ll_newhome_container_main)
    LinearLayout llContainer;
    /**
     * Banner fields are kept so onDestroy can stop their auto play; LimitedXBanner is assigned by
     * both limited-time builders, so it holds whichever ran last.
     */
    XBanner mXBanner;
    XBanner LimitedXBanner;//限时折扣XBanner    initLimitedTimeActivities()
    XBanner mTravelBanner;//热门旅游XBanner
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Filled in onActivityResult after a city is picked, from the stored location or a new
     * LocationBean.
     */
    LocationBean currLocation;
    /**
     * 选择城市
     */
    private int CITY_CODE = 0x01;
    private boolean isDialog;//是否弹过启动页弹窗

    boolean dingwei = true;
    /**
     * Notice dialog opened from the marquee; kept in a field so onDestroy can dismiss it.
     */
    Dialog dialog;//弹窗

    /**
     * Page counter for the key "9" list; reset to 1 on tab change and refresh, incremented only by
     * load-more for that key.
     */
    int pageNo = 1;//热门球场分页
    //热门旅游
    HomeTourismAdapter homeTourismAdapter;
    List<TourismBean> dataTourism = new ArrayList<>();
    //热门球场
    HomeHotAdapter homeMatchAdapter;
    List<CourseListBean> beanCourse = new ArrayList<>();
    //精选推荐(热门球童)
    HomeCaddieAdapter homeCaddieAdapter;
    List<CaddieListBean> dataCaddie = new ArrayList<>();
    //精选推荐(热门教练)
    HomeCoachAdapter homeCoachAdapter;
    List<CaddieListBean> dataCoach = new ArrayList<>();
    //热门球队
    HomeTeamAdapter homeTeamAdapter;
    List<MyTeamBean> dataTeam = new ArrayList<>();
    //热门赛事
    HomeMatchAdapter homeHotAdapter;
    List<MatchHomeListBean> datas = new ArrayList<>();
    //热门球会RecyclerView
    RecyclerView recyclerList;

    /**
     * Created in initHomeTrends over initHomeTrendsbean; dynamicPage refreshes it.
     */
    HomeTrendsAdapter trendsAdapter;//热门动态

    /**
     * Key of the active navigation tab, or "26" once the trends module is built; null until either
     * runs, in which case load-more is turned off.
     */
    String type;//记下当前页面索引有哪些

    /**
     * Window y of the trends label row minus the top bar height; zero or less means the row has
     * reached the bar.
     */
    int tabTop;//热门动态分类栏到顶部距离
    /**
     * Label id sent to presenter.dynamicPage; set to the first label on build and to the tapped
     * label afterwards.
     */
    String initHomeTrendsType = "0";//当前动态分类栏Id
    List<initHomeTrendsBean.DynamicListVoBean> initHomeTrendsbean = new ArrayList<>();

    /**
     * Index into the launch dialog list of the next entry initDialog looks at; reset to 0 on
     * pull-to-refresh.
     */
    int dialogSize = 0;//启动页弹窗
    /**
     * Latest home data; click handlers read its logo links and the launch dialog list from it
     * after the modules are built.
     */
    public NewHomeBean homeBean = new NewHomeBean();//首页bean用于跳转
    /**
     * Sent with every home data request; replaced by the message of event 262180 before a reload.
     */
    private String activityId = "0";//优惠信息传到下单页

    /**
     * Registered for the PUBLISH_SUC action in init and unregistered in onDestroy; a matching
     * broadcast reloads the whole home page.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("PUBLISH_SUC")){
                initData();
            }
        }
    };

    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        // 内容部分预留StatusBar高度 保证下拉时显示背景色，状态栏透明
        int i = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = getActivity().getResources().getDimensionPixelSize(i);
        llTop.setPadding(0, height, 0, 0);
        sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        edit = sp.edit();
        // Load-more stays off until a paging tab or the trends module turns it on.
        homePsv.setEnableLoadMore(false);
        homePsv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("PUBLISH_SUC");
        // Registered on the host activity; onDestroy unregisters it there, so the two calls must
        // stay paired.
        getActivity().registerReceiver(receiver, filter);

            // Posts notice 18841 only when fine location is already granted, so no permission
            // prompt is raised here.
            if (AndPermission.hasPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION)){
                EventBusUtil.post(new EventNoticeBean(18841));
            }

        // setLocation runs before initData because initData sends the tvCity text as the city for
        // both requests.
        setLocation();//首页城市处理
        // Called after the refresh listener above is set; getHomePsv installs its own refresh
        // listener and the load-more listener.
        getHomePsv();
        initData();
    }

    @OnClick({R.id.image_delete, R.id.image_to_top, R.id.image_to_release, R.id.tv_city,R.id.scan_it, R.id.text_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_delete:
                // Writing false to "power_home_dingwei" in the "user" preferences makes initCity
                // keep the prompt hidden on every later resume.
                SharedPreferences shared = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.putBoolean("power_home_dingwei",false);
                editor.commit();
                llCity.setVisibility(View.GONE);
                break;
            //发布图文、视频
            case R.id.image_to_release:
                // Without a logged-in user, sends the "UnLogin" broadcast and returns before the
                // publish popup opens.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                    Intent intent = new Intent();
                    intent.setAction("UnLogin");
                    getActivity().sendBroadcast(intent);
                    return;
                }
                showPopupWindow();
                break;
            case R.id.image_to_top:
                // Posting the scroll lets any pending layout finish before jumping to the top.
                layoutScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutScroll.scrollTo(0, 0);
                    }
                });
                break;
            case R.id.scan_it://首页扫一扫
                // Asks for storage and camera access; only when all pass is ScanActivity started,
                // with request code 0x4555 that onActivityResult routes to handleScanResult.
                requestPermission("xiangjixiangce", new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        Intent intent = new Intent(getActivity(), ScanActivity.class);
                        startActivityForResult(intent, 0x4555);
                    }

                    @Override
                    public void onUnPass(String[] permissions) {
                        // On denial shows a dialog that cannot be cancelled by back; the positive
                        // button opens MallHomeWebActivity with type "12", the negative one just
                        // closes.
                        AlertDialog.newBuilder(getActivity())
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(getActivity(), MallHomeWebActivity.class).putExtra("type","12"));
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, "开启存储、相机权限后，用于扫一扫功能使用！");
                break;
            case R.id.text_collect:
                // Posts notice 18841 for other subscribers to act on.
                EventBusUtil.post(new EventNoticeBean(18841));//获取位置回到首页定位
                break;
            case R.id.tv_city://选择城市
                // Passes cityBean, whose name setLocation keeps equal to tvCity, and waits for the
                // choice under CITY_CODE.
                startActivityForResult(new Intent(getActivity(), PickCityActivity.class).putExtra("modelType", "0")
                        .putExtra("courseHome","2").putExtra("city",cityBean), CITY_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Dims the window to half alpha and shows a bottom sheet with three publish choices; each
     * choice dismisses the sheet and opens PublishActivity with photo "1", "2" or "3".
     */
    private void showPopupWindow() {
        setAlpha(0.5f);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.carmer_popupwindow, null);
        Button open_camera = (Button) contentView.findViewById(R.id.btn_camera);
        Button choose_from_photos = (Button) contentView.findViewById(R.id.btn_video);
        Button cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btn_text = (Button) contentView.findViewById(R.id.btn_text);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
            }
        });
        /**
         * 拍照
         */
        open_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "1"));
            }
        });
        choose_from_photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "2"));
            }
        });
        btn_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "3"));

            }
        });
        // The PopupWindow and its touch handling are built only on the first call; later calls
        // reuse it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getActivity());
            // A background drawable is set together with outside-touchable, which lets taps
            // outside the window close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(contentView);
            popupWindow.setOnDismissListener(() -> setAlpha(1f));
            popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            // On finger-up above the top edge of id_pop_layout the sheet closes; returning true
            // consumes every touch on the content view.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View view = contentView.findViewById(R.id.id_pop_layout);
                    int top = view.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            dismiss(popupWindow);
                        }
                    }
                    return true;
                }
            });
        }

        // Shown at the bottom of the window; layoutTop only supplies the window token.
        popupWindow.showAtLocation(layoutTop, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

    }

    /**
     * Changes the alpha of the host activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Does nothing for a null or already hidden window; otherwise restores alpha before
     * dismissing.
     */
    public void dismiss(PopupWindow winUp) {
        if (winUp != null && winUp.isShowing()) {
            setAlpha(1f);
            winUp.dismiss();
        }
    }

    @Override
    public void onResume() {
        // Re-checks the city prompt on each resume, since location permission can change while the
        // fragment is in the background.
        super.onResume();
        initCity();
    }
    /**
     * Shows llCity only when the "user" preference flag is unset or true and fine location is not
     * granted; both other cases hide it.
     */
    public void initCity() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        SharedPreferences sp=getActivity().getSharedPreferences("user",getActivity().MODE_PRIVATE);
        if (sp.getBoolean("power_home_dingwei",true)){
            if (!AndPermission.hasPermission(getActivity(),perms)){
                llCity.setVisibility(View.VISIBLE);
            }
            else{
                llCity.setVisibility(View.GONE);
            }
        }else{
            llCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewData(NewHomeBean newHomeBean , boolean isRefresh) {

        llContainer.removeAllViews();
        homeBean = newHomeBean;//接口接到homeBean中
        //滚动内容清空
        if (aUtil != null) {
            aUtil.stop();
        }
        //排序会用到key
        if (!CollectionUtil.isEmpty(newHomeBean.getKeySort())) {
            // Each key builds one module in sequence; keys with no case are skipped and a repeated
            // key builds that module again.
            for (String key:newHomeBean.getKeySort()){
                initOrdinary(key,newHomeBean);
            }

        }
        // Stores the support times, phone and support text under IMContants keys; commit writes
        // synchronously before returning.
        NewHomeBean.PlatformParams platformWorktimeAndPhone = newHomeBean.getPlatformWorktimeAndPhone();//平台客服
        if (platformWorktimeAndPhone != null) {
            edit.putString(IMContants.PLATFORM_STIME, platformWorktimeAndPhone.getSTime());
            edit.putString(IMContants.PLATFORM_XTIME, platformWorktimeAndPhone.getXTime());
            edit.putString(IMContants.PLATFORM_PHONE, platformWorktimeAndPhone.getPhone());
            edit.putString(IMContants.PLATFORM_SUPPORT, platformWorktimeAndPhone.getSupport());
            edit.commit();
        }
    }

    /*自定义排序处理*/
    private void initOrdinary(String key,NewHomeBean homeBean) {
        switch (key){
            case "1"://轮播图
                initBanner(homeBean.getBanner());
                break;
            case "2"://Logo位
                initLogo(homeBean.getLogo());
                break;
            case "3"://栏目1：专场
                initSpecial(homeBean.getSpecial());
                break;
            case "4"://栏目2:广告位（三个）
                initSite(homeBean.getSite());
                break;
            case "5"://栏目3:栏目3：商城模块
                initShop(homeBean.getShop());
                break;
            case "6"://栏目4：积分商城
                initMall(homeBean.getMall(),homeBean.getOtherData());
                break;
            case "7"://栏目5:栏目5：热门旅游
                initTourHome(homeBean.getTourHome());
                break;
            case "8"://精选推荐
                initRecommend(homeBean.getRecommendHome());
                break;
            case "9"://快捷支付
                initQuick(homeBean.getQuickBean());
                break;
            case "10"://热门球场
                initHot(homeBean.getHomeHot());
                break;
            case "11"://精选商城
                initHomeShop(homeBean.getHomeShop());
                break;
            case "12"://本地球场
                initHomeLocal(homeBean.getHomeLocal());
                break;
            case "13"://热门旅游
                initTravel(homeBean.getTravelBean());
                break;
            case "14"://预约教练
                initHomeCoach(homeBean.getHomeCoachBean());
                break;
            case "15"://热门球队
                initHomeTeam(homeBean.getHomeTeam());
                break;
            case "16"://热门球童
                initHomeCaddie(homeBean.getHomeCaddie());
                break;
            case "17"://热门赛事
                initHomeMatch(homeBean.getHomeMatch());
                break;
            case "18"://首页list
                initNavigation(homeBean.getHomeList());
                break;
            case "19"://平台公告
                initNotice(homeBean.getHomeNotice());
                break;
            case "20"://热门球局
                initScoring(homeBean.getHomeScoring());
                break;
            case "21"://我的球局
                initMineScoring(homeBean.getHomeMineScoring());
                break;
            case "22"://限时活动
                initLimitedTimeActivities(homeBean.getInitLimitedTimeActivities());
                break;
            case "23"://人气商家
                initPopularShop(homeBean.getHomePopularMserchants());
                break;
            case "24"://商城推荐
                initShopRecommend(homeBean.getInitShopRecommend());
                break;
            case "25"://单图模块
                initTourHome(homeBean.getTourHome());
                break;
            case "26"://热门动态
                initHomeTrends(homeBean.getInitHomeTrends());
                break;
            case "27"://限时活动列表
                initLimitedTimeActivitiesList(homeBean.getInitLimitedTimeActivitiesList());
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean noticeBean) {
        if (noticeBean != null) {
            switch (noticeBean.getTypeId()) {
                case 12292://接收定位和刷新页面
                    setLocation();
                    initCity();
                    break;
                case 262180://接收地址刷新页面
                    activityId=noticeBean.getMsg();//优惠信息传入下单页
                    isWindowShow = false;
                    initData();
                    break;
                default:
                    break;
            }

        }
    }
    /**
     * 选择城市
     */
    CityBean cityBean = new CityBean();
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CITY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String cityName = data.getStringExtra("cityName");
            // Reuses the stored location when present so only the city is replaced;
            // updateCurrLocation persists it so setLocation reads the new city back before
            // initData sends it.
            currLocation = ObnoTorUtils.getCurrLocation();
            if (currLocation == null) {
                currLocation = new LocationBean();
            }
            currLocation.setCity(cityName);
            dingwei = false;
            ObnoTorUtils.updateCurrLocation(getActivity(), currLocation);//更新地址
            setLocation();
            initData();
        } else if (requestCode == 0x4555 && resultCode == Activity.RESULT_OK) {//扫一扫回调
            handleScanResult(data);
        } else if (resultCode == 10002) {
            isWindowShow = true;
            isDialog = true;
            initWindowsActive(homeBean.getEfActivity());
            initDialog(homeBean.getEfActivity());
        }
        // The superclass also sees every result after the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**处理扫码
     * @param data
     */
    private void handleScanResult(Intent data) {
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        Uri data2 = Uri.parse(extras.getString("second"));
        if (extras.getString("second").startsWith("ifungolf://merchantpay")) {//便民商家二维码
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                uLogin("登录后再重新扫码支付");
            } else {
                // Uses the payee id, name, address and image from the scanned query parameters,
                // the same extras initQuick sends.
                startActivity(new Intent(activity, CaddiePayActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                        .putExtra("recipient", data2.getQueryParameter("payeeId"))
                        .putExtra("nickName", data2.getQueryParameter("payeeName"))
                        .putExtra("siteAddress", data2.getQueryParameter("siteAddress"))
                        .putExtra("image", data2.getQueryParameter("image")));
            }
        } else {//绑定服务人员id
            // A scanned text without an inviterId parameter yields null here and only shows the
            // scan-error toast.
            String inviterId = data2.getQueryParameter("inviterId");
            if (inviterId == null) {
                toast("当前二维码扫描错误！");
                return;
            }
            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity) == null) {
                uLogin("登录后再重新扫码绑定关系");
            } else {
                // Asks for confirmation first; on confirm presenter.bind links the current user to
                // inviterId and the result arrives in bind.
                dialogShowRemind(0, "确认新的服务绑定关系？",
                        "确认此操作将与新的服务人员绑定关系\n\n注：如您已经和其他服务人员有绑定关系，"
                                + "" + " 此操作将自动解绑更换", "确认绑定", "取消操作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        presenter.bind(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity).getUserId(), inviterId);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
            }
        }

    }
    /**
     * Shows a login prompt with msg; confirming sends the "UnLogin" broadcast, the same one the
     * publish button sends.
     */
    public void uLogin(String msg) {
        dialogShowRemind(0, "温馨提示", msg, getString(R.string.common_confirm), getString(R.string.common_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction("UnLogin");
                        getActivity().sendBroadcast(intent);
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }
    @Override
    public void bind(BindBean bindBean) {
        if (bindBean.getFlag().equals("1") || bindBean.getFlag().equals("true")) {
            EventBusUtil.post(new EventNoticeBean(16388));
            dialogShowRemind(0, "温馨提示", "绑定成功", getString(R.string.common_confirm), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            dialogShowRemind(0, "温馨提示", bindBean.getMessage(), getString(R.string.common_confirm), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
    }

    /**
     * Requests cached and network home data with the same city and activityId, so onNewData can be
     * called once for each.
     */
    private void initData() {
        presenter.loadHomeCacheData(0, tvCity.getText().toString(),activityId);//缓存定位，未定位则显示缓存天津市（初始化时调用）
        presenter.getNewHomeData(tvCity.getText().toString(),activityId);//网络定位
    }
    //首页广告位
    private void initBanner(List<HomeBaseBean> bean) {
        if (!CollectionUtil.isEmpty(bean)){
            View view = mInflater.inflate(R.layout.module_home_banner, null);
            mXBanner = view.findViewById(R.id.xbanner);
            /*用bean的集合静态页面的数据和图标*/
            mXBanner.setBannerData(R.layout.item_banner, bean);
            /*用bean的集合动态页面的数据和图标*/
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_banner_item);
                    HomeBaseBean bean1 = (HomeBaseBean) model;
                    GlideApp.with(getActivity())
                            .load(bean1.getUrl())
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCorners(30))))
                            .into(imageView);
//                如果这个集合选中的Url不为空就把图片高斯模糊
                    if (!TextUtils.isEmpty(bean.get(banner.getBannerCurrentItem()).getUrl())) {
                        GlideApp.with(getActivity())
                                .asBitmap()
                                .load(bean.get(banner.getBannerCurrentItem()).getUrl())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        Bitmap bitmap1 = BlurBitmap.applyBlur(getActivity(), resource, 25f);//图片高斯模糊
                                        imageVirtualization.setImageBitmap(bitmap1);
                                    }

                                });
                    }
                    banner.setPageChangeDuration(1000);
                }
            });
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    HomeBaseBean bean1 = (HomeBaseBean) model;
                    // The link is converted with String.valueOf before the empty check and the
                    // jump.
                    if (!TextUtils.isEmpty(String.valueOf(bean1.getXBannerUrl()))) {
                        CommonUtil.startIntentUrl(getActivity(), String.valueOf(bean1.getXBannerUrl()));
                    }
                }
            });
            llContainer.addView(view);
        }
    }
    //首页Logo位
    private void initLogo(List<HomeBaseBean> logo) {
        if (!CollectionUtil.isEmpty(logo)){
            View view = mInflater.inflate(R.layout.module_home_view_page, null);
            ViewPager pager=view.findViewById(R.id.horizontalScrollViewBig);
            LinearLayout ll_dots = (LinearLayout) view.findViewById(R.id.ll_dots);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            pager.setAdapter(new HorizontalScrollBigAdapter(getActivity(), initData(logo)));
            for (int i = 0; i < initData(logo).size(); i++) {
                ll_dots.addView(inflater.inflate(R.layout.dotview, null));
            }
            // The first dot is marked selected to match page 0; the list is non-empty here, so at
            // least one dot exists.
            ll_dots.getChildAt(0).setSelected(true);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Clears every dot, then marks only the selected page's dot.
                    for (int i = 0; i < initData(logo).size(); i++) {
                        ll_dots.getChildAt(i).setSelected(false);
                    }
                    ll_dots.getChildAt(position).setSelected(true);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            llContainer.addView(view);
        }
    }
    //专场
    private void initSpecial(List<HomeBaseBean> special) {
        if (!CollectionUtil.isEmpty(special)){
            View view = mInflater.inflate(R.layout.module_home_two, null);
            ImageView[] imageViews={view.findViewById(R.id.sp_1),view.findViewById(R.id.sp_2)};
            for (int position = 0; position < imageViews.length; position++) {
                if (special.size()>position){
                    GlideApp.with(MApplication.getInstance()).load(special.get(position).getUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[position]);
                    String url = special.get(position).getLinkUrl();
                    imageViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty link makes the tap do nothing.
                            if(TextUtils.isEmpty(url)){
                                return;
                            }
                            CommonUtil.startIntentUrl(getActivity(), url);
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }
    //广告位
    private void initSite(List<HomeBaseBean> site) {
        if (!CollectionUtil.isEmpty(site)){
            View view = mInflater.inflate(R.layout.module_home_site, null);
            ImageView  bg_img_placethree=view.findViewById(R.id.bg_img_placethree);//白色背景
            ImageView[] imageViews={view.findViewById(R.id.site_1),view.findViewById(R.id.site_2),view.findViewById(R.id.site_3)};
            for (int position = 0; position < imageViews.length; position++) {
                if (site.size()>position){
                    GlideApp.with(MApplication.getInstance()).load(site.get(position).getUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[position]);
                    String url = site.get(position).getLinkUrl();
                    imageViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), url);
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }
    //商城模块
    private void initShop(List<HomeBaseBean> bean) {
        if (!CollectionUtil.isEmpty(bean)){
            View view = mInflater.inflate(R.layout.module_home_shop, null);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            ImageView[] imageViews={view.findViewById(R.id.shop1),view.findViewById(R.id.shop2),view.findViewById(R.id.shop3)};
            for (int position = 0; position < imageViews.length; position++) {
                if (bean.size()>position){
                    GlideApp.with(MApplication.getInstance()).load(bean.get(position).getUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[position]);
                    String url = bean.get(position).getLinkUrl();
                    imageViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), url);
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }
    //积分商城
    private void initMall(List<HomeBaseBean> bean,HomeBaseBean otherData) {
        if (!CollectionUtil.isEmpty(bean)){
            View view = mInflater.inflate(R.layout.module_home_page_mall, null);
            ImageView  bg_img_fourshop=view.findViewById(R.id.bg_img_fourshop);//白色背景
            ImageView  img=view.findViewById(R.id.img);//倒计时背景
            CountTimerView time=view.findViewById(R.id.time);//倒计时
            ImageView[] imageViews={view.findViewById(R.id.mall_1),view.findViewById(R.id.mall_2),view.findViewById(R.id.mall_3),
                    view.findViewById(R.id.mall_4)};
            if (otherData != null && otherData.getActivityEndTime() != 0) {//同时不为空，且截至时间不为零
                // The end time is in seconds and is scaled to milliseconds; for an end 100 s after
                // now the remainder is 100000 ms and the countdown shows.
                long endTimeMll = otherData.getActivityEndTime() * 1000;
                long nowTimeMll = System.currentTimeMillis();
                long time2Tam = endTimeMll - nowTimeMll;
                // A remainder under one second, including a past end time, hides the countdown and
                // its background.
                if (time2Tam >= 1000) {
                    time.setText(true);
                    time.setTime(time2Tam);
                    time.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                }
            } else {
                time.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
            }
            for (int position = 0; position < imageViews.length; position++) {
                if (bean.size()>position){
                    GlideApp.with(MApplication.getInstance()).load(bean.get(position).getUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[position]);
                    String url = bean.get(position).getLinkUrl();
                    imageViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), url);
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }
    //单图模块
    private void initTourHome(List<HomeBaseBean> bean) {
        if (!CollectionUtil.isEmpty(bean)){
            View view = mInflater.inflate(R.layout.module_home_one, null);
            ImageView[] imageViews={view.findViewById(R.id.bg_img_twonavbar)};
            for (int position = 0; position < imageViews.length; position++) {
                if (bean.size()>position){
                    GlideApp.with(MApplication.getInstance()).load(bean.get(position).getUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[position]);
                    String url = bean.get(position).getLinkUrl();
                    imageViews[position].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), url);
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }
    //精彩推荐
    private void initRecommend(List<HomeBaseBean> recommend) {
        if (!CollectionUtil.isEmpty(recommend)) {
            View view = mInflater.inflate(R.layout.module_home_recommend, null);
            ImageView bg_img_paythree = view.findViewById(R.id.bg_img_paythree);//白色背景
            RecyclerView recommendList = view.findViewById(R.id.rv_recommend);
            recommendList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
            recommendList.setAdapter(new HomeRecommendAdapter(getActivity(), R.layout.adapter_home_recommend, recommend));
            llContainer.addView(view);
        }
    }
    //快捷支付
    private void initQuick(List<NewHomeBean.QuickBean> quickBean) {

        if (!CollectionUtil.isEmpty(quickBean)) {
            View view = mInflater.inflate(R.layout.module_home_quick, null);
            ImageView bg_img_paythree = view.findViewById(R.id.bg_img_paythree);//白色背景
            ImageView[] imageViews={view.findViewById(R.id.shop1),view.findViewById(R.id.shop2),view.findViewById(R.id.shop3)};
            TextView[] textViews={view.findViewById(R.id.tv_name_1),view.findViewById(R.id.tv_name_2),view.findViewById(R.id.tv_name_3)};
            for (int i = 0; i < imageViews.length; i++) {
                if (quickBean.size()>i){
                    GlideApp.with(MApplication.getInstance()).load(quickBean.get(i).getHeadPortraitUrl())
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[i]);
                    textViews[i].setText(quickBean.get(i).getNickName());
                    // The index is copied into a final local so each listener opens its own entry.
                    int finalI=i;
                    imageViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CaddiePayActivity.class)
                                    .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.STORES)
                                    .putExtra("recipient", String.valueOf(quickBean.get(finalI).getUserId()))
                                    .putExtra("nickName", quickBean.get(finalI).getNickName())
                                    .putExtra("siteAddress", quickBean.get(finalI).getSettleItem())
                                    .putExtra("image", quickBean.get(finalI).getHeadPortraitUrl()));
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://shopperHome");
                }
            });
            TextView tvTitle = view.findViewById(R.id.tv_title);//控制上面的“” 快捷支付文字
            tvTitle.setText("快捷支付");
            llContainer.addView(view);
        }
    }
    //热门球场
    private void initHot(List<NewHomeBean.homeHotBean> getHotHome) {
        if (!CollectionUtil.isEmpty(getHotHome)) {
            View view = mInflater.inflate(R.layout.module_home_new_hot, null);
            RecyclerView hotList = view.findViewById(R.id.rv_horizontal);
            hotList.setLayoutManager(new GridLayoutManager(getActivity(), 1, RecyclerView.HORIZONTAL, false));
            hotList.setAdapter(new HomeHotNewAdapter(getActivity(), R.layout.item_hemo_page_new_hot, getHotHome));
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://siteHome");
                }
            });
            llContainer.addView(view);
        }
    }
    //商城精选
    private void initHomeShop(List<NewHomeBean.HomeShopBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.module_home_shopping, null);
            ImageView bg_img_paythree = view.findViewById(R.id.bg_img_paythree);//白色背景
            ImageView[] imageViews={view.findViewById(R.id.img_good_1),view.findViewById(R.id.img_good_2),view.findViewById(R.id.img_good_3)};
            TextView[] textViews={view.findViewById(R.id.text_shopping_1),view.findViewById(R.id.text_shopping_2),view.findViewById(R.id.text_shopping_3)};
            TextView[] tvName={view.findViewById(R.id.text_name_1),view.findViewById(R.id.text_name_2),view.findViewById(R.id.text_name_3)};
            for (int i = 0; i < imageViews.length; i++) {
                if (special.size()>i){
                    RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                    transformation.setNeedCorner(true, true, false, false);
                    GlideApp.with(MApplication.getInstance()).load(special.get(i).getThumbnail())
                            .transform(transformation)
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[i]);
                    textViews[i].setText("¥"+special.get(i).getPrice());
                    tvName[i].setText(special.get(i).getName());
                    int finalI=i;
                    imageViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), ShopDetailActivity.class).putExtra("goods_id", String.valueOf(special.get(finalI).getGoods_id())));
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://mallHome");
                }
            });
            TextView tvTitle = view.findViewById(R.id.tv_title);//标题
            tvTitle.setText("精选商城");
            llContainer.addView(view);
        }
    }
    //本地球场
    private void initHomeLocal(List<NewHomeBean.homeHotBean> getHotHome) {
        if (!CollectionUtil.isEmpty(getHotHome)) {
            View view = mInflater.inflate(R.layout.module_home_hot, null);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            LinearLayout  ll1=view.findViewById(R.id.ll1);//底部横条
            LinearLayout  ll2=view.findViewById(R.id.ll2);//底部横条
            ImageView[] imageViews={view.findViewById(R.id.shop1),view.findViewById(R.id.shop2),view.findViewById(R.id.shop3)};
            TextView[] textViews={view.findViewById(R.id.text_hot_1),view.findViewById(R.id.text_hot_2),view.findViewById(R.id.text_hot_3)};
            TextView[] tvPrice={view.findViewById(R.id.text_hot_price_1),view.findViewById(R.id.text_hot_price_2),view.findViewById(R.id.text_hot_price_3)};
            // Slots are ordered ll3, ll1, ll2, so the first course fills ll3; that is why one item
            // hides ll1 and ll2 and two items hide only ll2.
            LinearLayout[] ll={view.findViewById(R.id.ll3),view.findViewById(R.id.ll1),view.findViewById(R.id.ll2)};//item
            RatingBar[] rtStart={view.findViewById(R.id.rb_site1),view.findViewById(R.id.rb_site2),view.findViewById(R.id.rb_site3)};
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://siteHome");
                }
            });
            TextView tvTitle = view.findViewById(R.id.tv_title);//标题
            tvTitle.setText("本地球场");
            /*ll是item的父局，全部配置好*/
            for (int i = 0; i < imageViews.length; i++) {
                if (getHotHome.size()>i){
                    RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                    transformation.setNeedCorner(true, true, true, true);
                    GlideApp.with(MApplication.getInstance()).load(getHotHome.get(i).getPicUrl())
                            .transform(transformation)
                            .placeholder(R.mipmap.bg_banner_default)
                            .error(R.mipmap.bg_banner_default)
                            .into(imageViews[i]);
                    textViews[i].setText(getHotHome.get(i).getSiteName());
                    tvPrice[i].setText(getHotHome.get(i).getMinPrice()+"元起");
                    int finalI=i;
                    ll[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), CourseDetailActivity.class).putExtra("siteId", getHotHome.get(finalI).getSiteID()).putExtra("isWish", false));
                        }
                    });
                    // The star text is parsed with Float.valueOf, so it must be a number string.
                    rtStart[i].setRating(Float.valueOf(getHotHome.get(i).getStars()) == null ? 0 : Float.valueOf(getHotHome.get(i).getStars()));
                }
            }
            if (getHotHome.size() == 1) {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
            }else if (getHotHome.size() == 2){
                ll2.setVisibility(View.GONE);
            }
            llContainer.addView(view);
        }
    }
    //热门旅游
    private void initTravel(List<NewHomeBean.TravelBean> getHotHome) {
        if (!CollectionUtil.isEmpty(getHotHome)) {
            View view = mInflater.inflate(R.layout.module_home_travel, null);
            ImageView bgImage = view.findViewById(R.id.bg_img_bannerfoot);//白色背景
            ImageView image = view.findViewById(R.id.bg_img_bannertop);//白色背景
            ImageView bgImg = view.findViewById(R.id.bg_img);
            TextView tvTitle = view.findViewById(R.id.tv_title);//标题
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://tourHome");
                }
            });
            tvTitle.setText("热门旅游");
            RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
            transformation.setNeedCorner(true, true, true, true);
            GlideApp.with(activity).load(getHotHome.get(0).getPicture()).transform(transformation).into(bgImg);
            // The first trip id is captured before remove(0) below changes the list.
            final String firstTourId = String.valueOf(getHotHome.get(0).getLineId());
            bgImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), ToursimDetailActivity.class).putExtra("tourId",
                            firstTourId));
                }
            });
            // remove(0) shortens the list taken from homeBean itself; with four trips the banner
            // shows three and banner position 0 is the second trip.
            getHotHome.remove(0);//第一个单独展示，其余进入轮播
            mTravelBanner = view.findViewById(R.id.xbanner);
            /*用bean的集合静态页面的数据和图标*/
            mTravelBanner.setBannerData(R.layout.item_banner, getHotHome);
            /*用bean的集合动态页面的数据和图标*/
            mTravelBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_banner_item);
                    NewHomeBean.TravelBean bean1 = (NewHomeBean.TravelBean) model;
                RoundedCornersTransform transformation = new RoundedCornersTransform(getActivity(), DensityUtil.dip2px(5));
                transformation.setNeedCorner(true, true, true, true);
                    GlideApp.with(activity).load(bean1.getPicture()).transform(transformation).into(imageView);
                    banner.setPageChangeDuration(1000);
                }
            });
            mTravelBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Banner positions index the shortened list, matching what the banner shows.
                    startActivity(new Intent(getActivity(), ToursimDetailActivity.class).putExtra("tourId", String.valueOf(getHotHome.get(position).getLineId())));
                }
            });
            llContainer.addView(view);
        }
    }
    //预约教练
    private void initHomeCoach(List<NewHomeBean.HomeCoachBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.home_list_coach, null);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            RelativeLayout[] relativeLayouts={view.findViewById(R.id.rl_home_horiz_container_1),view.findViewById(R.id.rl_home_horiz_container_2)
                    ,view.findViewById(R.id.rl_home_horiz_container_3)};
            TextView[] textViews={view.findViewById(R.id.jl_name_1),view.findViewById(R.id.jl_name_2),view.findViewById(R.id.jl_name_3)};
            ImageView[] imageViews={view.findViewById(R.id.iv_coach_1),view.findViewById(R.id.iv_coach_2),view.findViewById(R.id.iv_coach_3)};
            RatingBar[] rtStart={view.findViewById(R.id.ratingBar_1),view.findViewById(R.id.ratingBar_2),view.findViewById(R.id.ratingBar_3)};
            TextView[] tvFen={view.findViewById(R.id.jl_mark_1),view.findViewById(R.id.jl_mark_2),view.findViewById(R.id.jl_mark_3)};//多少分
            TextView[] tvAge={view.findViewById(R.id.jl_jiaoling_1),view.findViewById(R.id.jl_jiaoling_2),view.findViewById(R.id.jl_jiaoling_3)};//教龄
            TextView[] tvQiuHui={view.findViewById(R.id.jl_qc_1),view.findViewById(R.id.jl_qc_2),view.findViewById(R.id.jl_qc_3)};//球会
            TextView[] tvIntobook={view.findViewById(R.id.jl_js_1),view.findViewById(R.id.jl_js_2),view.findViewById(R.id.jl_js_3)};//预约
            TextView[] tvPrice={view.findViewById(R.id.jl_price_1),view.findViewById(R.id.jl_price_2),view.findViewById(R.id.jl_price_3)};
            for (int i = 0; i < imageViews.length; i++) {
                if (special.size()>i){
                    // An empty years value shows as 0 years.
                    if (StringUtil.isEmpty((special.get(i).getBallAge()))) {
                        tvAge[i].setText("0" + " 年");
                    } else {
                        tvAge[i].setText(special.get(i).getBallAge() + " 年");
                    }
                    RatingBar rbStars = rtStart[i];
                    if (!StringUtil.isEmpty(special.get(i).getScore())) {
                        rbStars.setRating(Float.valueOf(special.get(i).getScore()));
                    } else {
                        rbStars.setRating(0);
                    }
                    textViews[i].setText(special.get(i).getNickName());
                    rbStars.setIsIndicator(true);
                    // The score is shown with two decimals; "4.5" becomes "4.50" followed by the
                    // points suffix, and an empty score shows "0.00".
                    tvFen[i].setText(String.format("%.2f",StringUtil.isEmpty(special.get(i).getScore()) ? 0f : Float.valueOf(special.get(i).getScore()))+"分");
                    if (!StringUtil.isEmpty(special.get(i).getQiuHuiName())) {
                        tvQiuHui[i].setText(special.get(i).getQiuHuiName());
                    } else {
                        tvQiuHui[i].setText("暂未加入球会");
                    }
                    GlideApp.with(MApplication.getInstance()).load(special.get(i).getHeadPortraitUrl())
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default)
                            .transform(new CircleCornerTransform(50))
                            .into(imageViews[i]);
                    int finalI=i;
                    relativeLayouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                                // Without a user, nothing happens while the
                                // IMContants.Login_Activity preference is true; otherwise
                                // LoginActivity opens.
                                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false)) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                String url="ifungolf://coachNewHome";
                                // Scans the logo links for one containing "coach"; the last match
                                // wins. With no match the default link stays and the new detail
                                // screen opens, otherwise the older one does, both with sign "2".
                                for (int i = 0; homeBean.getLogo() != null && i < homeBean.getLogo().size(); i++) {
                                    if (homeBean.getLogo().get(i).getLinkUrl() != null && homeBean.getLogo().get(i).getLinkUrl().indexOf("coach") != -1) {
                                        url = homeBean.getLogo().get(i).getLinkUrl();
                                    }
                                }
                                if (url.equals("ifungolf://coachNewHome")){
                                    startActivity(new Intent(getActivity(), CaddieAppointDetailNewActivity.class)
                                            .putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId()))
                                            .putExtra("sign","2"));
                                }else {
                                    startActivity(new Intent(getActivity(), CaddieAppointDetailActivity.class)
                                            .putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId()))
                                            .putExtra("sign","2"));
                                }
                            }
                        }
                    });
                    tvIntobook[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false)) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            else if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId().equals(special.get(finalI).getUserId())) {
                                CToast.showShort(getActivity(), "您不能预约自己");
                                return;
                            } else {
                                CaddieListBean bean = new CaddieListBean();
                                bean.setAge(special.get(finalI).getBallAge());
                                bean.setNickName(special.get(finalI).getNickName());
                                bean.setQiuHuiName(special.get(finalI).getQiuHuiName());
                                bean.setUsePay(special.get(finalI).getUsePay());
                                bean.setUserId(special.get(finalI).getUserId());
                                bean.setQiuHuiId(special.get(finalI).getQiuHuiId());
                                startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "1").putExtra("qiuHui", bean));
                            }
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url="ifungolf://coachNewHome";
                    // Uses the same last-match search over logo links to choose where "more" goes.
                    for (int i = 0; i < homeBean.getLogo().size(); i++) {
                        if (homeBean.getLogo().get(i).getLinkUrl().indexOf("coach") != -1) {
                            url = homeBean.getLogo().get(i).getLinkUrl();
                        }
                    }
                    CommonUtil.startIntentUrl(getActivity(), url);
                }
            });
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("预约教练");
            llContainer.addView(view);
        }
    }
    //热门球队
    private void initHomeTeam(List<HomeTeamBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.home_list_team, null);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            LinearLayout[] ll={view.findViewById(R.id.ll_1),view.findViewById(R.id.ll_2),view.findViewById(R.id.ll_3)};
            ImageView[] imageViews={view.findViewById(R.id.iv_team_1),view.findViewById(R.id.iv_team_2),view.findViewById(R.id.iv_team_3)};
            TextView[] tvName={view.findViewById(R.id.tv_home_title_1),view.findViewById(R.id.tv_home_title_2),view.findViewById(R.id.tv_home_title_3)};//名字
            TextView[] tvCity={view.findViewById(R.id.tv_home_address_1),view.findViewById(R.id.tv_home_address_2),view.findViewById(R.id.tv_home_address_3)};//城市
            TextView[] tvMan={view.findViewById(R.id.tv_home_person_1),view.findViewById(R.id.tv_home_person_2),view.findViewById(R.id.tv_home_person_3)};//人数
            TextView[] tvInfo={view.findViewById(R.id.tv_home_info_1),view.findViewById(R.id.tv_home_info_2),view.findViewById(R.id.tv_home_info_3)};//介绍
            for (int i = 0; i < ll.length; i++) {
                if (special.size()>i){
                    tvName[i].setText(special.get(i).getTeamName());
                    tvCity[i].setText(special.get(i).getTeamCity());
                    tvMan[i].setText(special.get(i).getTeamMemberCount() + "人");
                    tvInfo[i].setText(special.get(i).getIntroduce());
                    GlideApp.with(MApplication.getInstance()).load(special.get(i).getLogo()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(imageViews[i]);
                    tvName[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    int finalI=i;
                    ll[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), TeamDetailActivity.class).putExtra("teamId", String.valueOf(special.get(finalI).getTeamId()))
                                    .putExtra("our","other"));
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://teamHome");
                }
            });
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("热门球队");
            llContainer.addView(view);
        }
    }
    //热门球童
    private void initHomeCaddie(List<HomeCaddieBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.home_list_caddie, null);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            LinearLayout[] linearLayouts={view.findViewById(R.id.ll_1),view.findViewById(R.id.ll_2),view.findViewById(R.id.ll_3)};
            ImageView[] imageViews={view.findViewById(R.id.iv_caddie_1),view.findViewById(R.id.iv_caddie_2),view.findViewById(R.id.iv_caddie_3)};//头像
            TextView[] tvName={view.findViewById(R.id.tv_name_1),view.findViewById(R.id.tv_name_2),view.findViewById(R.id.tv_name_3)};//名字
            TextView[] tvClub={view.findViewById(R.id.tv_club_1),view.findViewById(R.id.tv_club_2),view.findViewById(R.id.tv_club_3)};//球会名字
            TextView[] tvReservation={view.findViewById(R.id.tv_subscribe_1),view.findViewById(R.id.tv_subscribe_2),view.findViewById(R.id.tv_subscribe_3)};//预约
            for (int i = 0; i < linearLayouts.length; i++) {
                if (special.size()>i){
                    // An empty club name shows the not-joined text.
                    if (!StringUtil.isEmpty(special.get(i).getQiuHuiName())) {
                        tvClub[i].setText(special.get(i).getQiuHuiName());
                    } else {
                        tvClub[i].setText("暂未加入球会");
                    }
                    tvName[i].setText(special.get(i).getNickName());
                    GlideApp.with(MApplication.getInstance()).load(special.get(i).getHeadPortraitUrl())
                            .transform(new CircleCornerTransform(50))
                            .placeholder(R.mipmap.bg_default)
                            .error(R.mipmap.bg_default)
                            .into(imageViews[i]);
                    int finalI=i;
                    linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false)) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                String url="ifungolf://caddieNewHome";
                                // The last logo link containing "caddie" decides between the new
                                // and older detail screens, as in the coach module.
                                for (int i = 0; i < homeBean.getLogo().size(); i++) {
                                    if (homeBean.getLogo().get(i).getLinkUrl().indexOf("caddie") != -1) {
                                        url = homeBean.getLogo().get(i).getLinkUrl();
                                    }
                                }
                                if (url.equals("ifungolf://caddieNewHome")){
                                    startActivity(new Intent(getActivity(), CaddieAppointDetailNewActivity.class)
                                            .putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId()))
                                            .putExtra("sign","3"));
                                }else {
                                    startActivity(new Intent(getActivity(), CaddieAppointDetailActivity.class)
                                            .putExtra("QTid", Integer.valueOf(special.get(finalI).getUserId()))
                                            .putExtra("sign","3"));
                                }
                            }
                        }
                    });
                    tvReservation[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                                if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(IMContants.Login_Activity, false)) {
                                    return;
                                }
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()).getUserId().equals(special.get(finalI).getUserId())) {
                                CToast.showShort(getActivity(), "您不能预约自己");
                                return;
                            } else {
                                CaddieListBean bean = new CaddieListBean();
                                bean.setAge(special.get(finalI).getBallAge());
                                bean.setNickName(special.get(finalI).getNickName());
                                bean.setQiuHuiName(special.get(finalI).getQiuHuiName());
                                bean.setUsePay(special.get(finalI).getUsePay());
                                bean.setUserId(special.get(finalI).getUserId());
                                bean.setQiuHuiId(special.get(finalI).getQiuHuiId());
                                startActivity(new Intent(getActivity(), CoachAppointActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "2").putExtra("qiuHui", bean));
                            }
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url="ifungolf://caddieNewHome";
                    for (int i = 0; i < homeBean.getLogo().size(); i++) {
                        if (homeBean.getLogo().get(i).getLinkUrl().indexOf("caddie") != -1) {
                            url = homeBean.getLogo().get(i).getLinkUrl();
                        }
                    }
                    CommonUtil.startIntentUrl(getActivity(), url);
                }
            });
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("热门球童");
            llContainer.addView(view);
        }
    }
    //热门赛事
    private void initHomeMatch(List<HomeMatchBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.module_home_match, null);
            ImageView bg_img_bannerbottom = view.findViewById(R.id.bg_img_paythree);//赛事背景
            LinearLayout[] linearLayouts={view.findViewById(R.id.item_match_1),view.findViewById(R.id.item_match_2),view.findViewById(R.id.item_match_3)};//点击item跳转详情
            TextView[] tvName={view.findViewById(R.id.match_title_1),view.findViewById(R.id.match_title_2),view.findViewById(R.id.match_title_3)};//名字
            ImageView[] imageViews={view.findViewById(R.id.iv_match_1),view.findViewById(R.id.iv_match_2),view.findViewById(R.id.iv_match_3)};//头像
            TextView[] tvTime={view.findViewById(R.id.matchTv_time_1),view.findViewById(R.id.matchTv_time_2),view.findViewById(R.id.matchTv_time_3)};//时间
            TextView[] tvAddress={view.findViewById(R.id.match_address_1),view.findViewById(R.id.match_address_2),view.findViewById(R.id.match_address_3)};//地址
            TextView[] tvState={view.findViewById(R.id.matchTv_name_1),view.findViewById(R.id.matchTv_name_2),view.findViewById(R.id.matchTv_name_3)};//状态
            TextView[] tvLocation={view.findViewById(R.id.iv_matchNavigation_1),view.findViewById(R.id.iv_matchNavigation_2),view.findViewById(R.id.iv_matchNavigation_3)};//地址图标
            for (int i = 0; i < linearLayouts.length; i++) {
                if (special.size()>i){
                    tvName[i].setText(special.get(i).getName());//名字
                    tvTime[i].setText(special.get(i).getBegintime() + "-" + special.get(i).getEndtime());//时间
                    tvAddress[i].setText(special.get(i).getAddress());//地址
                    GlideApp.with(MApplication.getInstance()).load(special.get(i).getLogo())
                            .centerCrop()
                            .placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(imageViews[i]);
                    int MatchRun = MatchUtils.MatchCorlor(Integer.valueOf(special.get(i).getStatus()));
                    tvState[i].setText(MatchUtils.MatchName(Integer.valueOf(special.get(i).getStatus()), 0));//状态
                    tvState[i].setTextColor(getActivity().getResources().getColor(MatchRun));
                    int finalI=i;
                    linearLayouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Statuses labeled live now, about to start or ended open
                            // MatchLiveBroadcastActivity with MatchId; every other status opens
                            // MatchDetailActivity with id.
                            if (!StringUtil.isEmpty(MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)) && (MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("正在直播") || MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("即将开赛") || MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0).equals("已结束"))) {
                                startActivity(new Intent(getActivity(), MatchLiveBroadcastActivity.class)
                                        .putExtra("MatchId", String.valueOf(special.get(finalI).getId()))
                                        .putExtra("stateName", MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)));
                            } else {
                                startActivity(new Intent(getActivity(), MatchDetailActivity.class)
                                        .putExtra("id", String.valueOf(special.get(finalI).getId()))
                                        .putExtra("stateName", MatchUtils.MatchName(Integer.valueOf(special.get(finalI).getStatus()), 0)));
                            }
                        }
                    });
                    tvLocation[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens MapGuideUtil's popup for the event's latitude, longitude and
                            // address, anchored at the tapped view.
                            MapGuideUtil.getInstance(getActivity()).showPopupWindow(special.get(finalI).getLat(), special.get(finalI).getLng(), special.get(finalI).getAddress(), v);
                        }
                    });
                }
            }
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://matchHome");
                }
            });
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("热门赛事");
            llContainer.addView(view);
        }
    }
    /**
     * Builds a tab row over a shared list; the first tab is selected and loaded at once, and each
     * tab key picks its layout, whether load-more is on, and which presenter request fills
     * recyclerList.
     */
    private void initNavigation(List<NewHomeBean.HomeListBean>homeList) {
        if (!CollectionUtil.isEmpty(homeList)) {
            View view = mInflater.inflate(R.layout.module_home_list_new, null);
            RecyclerView navigationList = view.findViewById(R.id.rv_navigation);
            recyclerList = view.findViewById(R.id.rv_list);
            LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
            GridLayoutManager GridLayout = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
            HorizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            // This manager cannot scroll vertically, so the list lays out in full and the outer
            // scroll view does the scrolling.
            LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            recyclerList.setLayoutManager(GridLayout);
            navigationList.setLayoutManager(HorizontalLayout);
            homeList.get(0).setBooSelect(true);
            HomePageNavigationAdapter homeNavigationAdapter = new HomePageNavigationAdapter(getActivity(), R.layout.adapter_home_page_navigation_new, homeList);
            navigationList.setAdapter(homeNavigationAdapter);
            //热门赛事
            datas.clear();
            homeHotAdapter = new HomeMatchAdapter(getActivity(), R.layout.item_home_match, datas);
            //热门球队
            homeTeamAdapter = new HomeTeamAdapter(getActivity(), R.layout.item_home_myteam, dataTeam);
            //预约教练
            homeCoachAdapter = new HomeCoachAdapter(getActivity(), R.layout.item_home_jiaolian_list, dataCoach);
            //预约球童
            homeCaddieAdapter = new HomeCaddieAdapter(getActivity(), R.layout.item_home_qiutong_list, dataCaddie);
            //热门旅游
            homeTourismAdapter = new HomeTourismAdapter(getActivity(), R.layout.item_home_tour_cube, dataTourism);
            //热门球场
            homeMatchAdapter = new HomeHotAdapter(getActivity(), R.layout.adapter_home_hot, beanCourse);
            // type follows the first tab so load-more asks for the right list before any tap.
            type = homeList.get(0).getKey();
            // Key table: 1 events, 2 course home, 3 recommend grid, 4 businesses, 5 teams, 6
            // tourism, 7 coaches, 8 caddies, 9 hot courses page 1; keys 2, 3 and 4 turn load-more
            // off.
            if (homeList.get(0).getKey().equals("1")) {
                datas.clear();
                onNetData(true);//首次进入填充热门赛事RecyclerView
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
            } else if (homeList.get(0).getKey().equals("2")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(false);
                presenter.getCourseHomeData(ObnoTorUtils.getCurrLocation() == null ? tvCity.getText().toString() : ObnoTorUtils.getCurrLocation().getCity());//球会
            }else if (homeList.get(0).getKey().equals("4")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(false);
                presenter.getBusinessHomeData("", null, "6", true);//对应新首页商家优选
            } else if (homeList.get(0).getKey().equals("5")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
                presenter.getTeamListData(true);
            } else if (homeList.get(0).getKey().equals("7")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
                presenter.getCoachQuickData("", "1", "", "", "", true);
            } else if (homeList.get(0).getKey().equals("8")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
                presenter.getCaddieQuickData("", "1", "", "", "", true);
            } else if (homeList.get(0).getKey().equals("9")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
                presenter.getHotSite(1);
            } else if (homeList.get(0).getKey().equals("3")) {
                recyclerList.setLayoutManager(GridLayout);
                homePsv.setEnableLoadMore(false);
                presenter.recommend(true);
            }
            else if (homeList.get(0).getKey().equals("6")) {
                recyclerList.setLayoutManager(linearLayout);
                homePsv.setEnableLoadMore(true);
                presenter.getTourismListData("0", true);
            }
            // A tap deselects all tabs, selects the tapped one, stores its key in type, resets
            // pageNo to 1 and loads that tab from the first page.
            homeNavigationAdapter.setOnClickView(new HomePageNavigationAdapter.OnClickView() {
                @Override
                public void OnClickView(int position) {
                    for (int i = 0; i < homeList.size(); i++) {
                        homeList.get(i).setBooSelect(false);
                    }
                    type = homeList.get(position).getKey();
                    homeList.get(position).setBooSelect(true);
                    homeNavigationAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    if (homeList.get(position).getKey().equals("1")) {
                        datas.clear();
                        onNetData(true);
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                    }
                    else if (homeList.get(position).getKey().equals("2")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(false);
                        presenter.getCourseHomeData(ObnoTorUtils.getCurrLocation() == null ? tvCity.getText().toString() : ObnoTorUtils.getCurrLocation().getCity());
                    }else if (homeList.get(position).getKey().equals("3")) {
                        recyclerList.setLayoutManager(GridLayout);
                        homePsv.setEnableLoadMore(false);
                        presenter.recommend(true);
                    }
                    else if (homeList.get(position).getKey().equals("4")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(false);
                        presenter.getBusinessHomeData("", null, "6", true);
                    } else if (homeList.get(position).getKey().equals("5")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                        presenter.getTeamListData(true);
                    } else if (homeList.get(position).getKey().equals("7")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                        presenter.getCoachQuickData("", "1", "", "", "", true);
                    } else if (homeList.get(position).getKey().equals("8")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                        presenter.getCaddieQuickData("", "1", "", "", "", true);
                    } else if (homeList.get(position).getKey().equals("9")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                        presenter.getHotSite(1);
                    }
                    else if (homeList.get(position).getKey().equals("6")) {
                        recyclerList.setLayoutManager(linearLayout);
                        homePsv.setEnableLoadMore(true);
                        presenter.getTourismListData("0", true);
                    }
                }
            });
            llContainer.addView(view);
        }
    }
    //热门旅游回调信息
    @Override
    public void onListTourism(List<TourismBean> data, String msg) {
        if (data != null) {
            if (!CollectionUtil.isEmpty(data)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeTourismAdapter);
                dataTourism.clear();
                dataTourism.addAll(data);
                homeTourismAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLimmitData(List<ShopLimitSaleNewBean> shopLimitSaleBeans) {
        if (shopLimitSaleBeans != null) {
            if (!CollectionUtil.isEmpty(shopLimitSaleBeans)) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeLimitNewAdapter homeLimitAdapter = new HomeLimitNewAdapter(getActivity(), R.layout.item_shop_new, shopLimitSaleBeans);
                recyclerList.setAdapter(homeLimitAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onHotSite(List<CourseListBean> data, int pageNo) {
        if (data != null) {
            if (!CollectionUtil.isEmpty(data)) {
                recyclerList.setVisibility(View.VISIBLE);
                if (pageNo==1){
                    beanCourse.clear();
                    beanCourse.addAll(data);
                }else{
                    beanCourse.addAll(data);
                }
                homeMatchAdapter.notifyDataSetChanged();
                recyclerList.setAdapter(homeMatchAdapter);
            } else {
                if (pageNo==1){
                    recyclerList.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onCaddieQuickData(List<CaddieListBean> beans) {
        if (beans != null) {
            if (!CollectionUtil.isEmpty(beans)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeCaddieAdapter);
                dataCaddie.clear();
                dataCaddie.addAll(beans);
                homeCaddieAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCoachQuickData(List<CaddieListBean> beans) {
        if (beans != null) {
            if (!CollectionUtil.isEmpty(beans)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeCoachAdapter);
                dataCoach.clear();
                dataCoach.addAll(beans);
                homeCoachAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onListTeam(List<MyTeamBean> data) {
        if (data != null) {
            if (!CollectionUtil.isEmpty(data)) {
                recyclerList.setVisibility(View.VISIBLE);
                recyclerList.setAdapter(homeTeamAdapter);
                dataTeam.clear();
                dataTeam.addAll(data);
                homeTeamAdapter.notifyDataSetChanged();
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onListSuc(List<BusinessBean> businessBeans) {
        if (businessBeans != null) {
            if (!CollectionUtil.isEmpty(businessBeans)) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeQuickAdapter homeQuickAdapter = new HomeQuickAdapter(getActivity(), R.layout.item_business, businessBeans);
                recyclerList.setAdapter(homeQuickAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }

    //热门赛事处理
    public void onNetData(boolean isRefresh) {
        presenter.getMatchHomeData(isRefresh);
    }

    @Override
    public void onHomeData(CourseHomeResponseBean courseHomeResponseBean) {
        if (courseHomeResponseBean != null) {
            if (!CollectionUtil.isEmpty(courseHomeResponseBean.getSites())) {
                recyclerList.setVisibility(View.VISIBLE);
                HomeHotAdapter homeHotAdapter = new HomeHotAdapter(getActivity(), R.layout.adapter_home_hot, courseHomeResponseBean.getSites());
                recyclerList.setAdapter(homeHotAdapter);
            } else {
                recyclerList.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onMatchData(MatchHomeBean matchHomeBean, PageNBean<MatchHomeListBean> matchHomeListPageNBean, boolean isRefresh) {
        recyclerList.setAdapter(homeHotAdapter);
        if (matchHomeListPageNBean.getPageNo() == matchHomeListPageNBean.getTotalPage()) {//查询的页数=总页数
            if (!isRefresh) {//加载更多
                toast(R.string.common_load_all);
                onLoadAll();
            } else {//刷新
                datas.clear();//清空集合
            }
        }
        datas.addAll(matchHomeBean.getCompetitions().getList());//添加集合
        homeHotAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls the notices in a marquee; tapping one opens a notice dialog with that text whose
     * button closes it.
     */
    private void initNotice(List<String> notice) {
        if (!CollectionUtil.isEmpty(notice)) {
            View view = mInflater.inflate(R.layout.module_home_new_notice, null);
            MarqueeView marqueeView = view.findViewById(R.id.marqueeView);
            marqueeView.startWithList(notice);
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    View.OnClickListener SureOnclick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    };
                    // Stored in the field so the button handler and onDestroy can dismiss the
                    // latest dialog.
                    dialog = NotificationUtil.noticeSiteDialog(getActivity(),notice.get(position).toString(),true,SureOnclick);
                }
            });
            llContainer.addView(view);
        }

    }
    /**
     * Lists the games vertically; "more" opens ScoringListActivity, or LoginActivity when no user
     * is logged in.
     */
    private void initScoring(List<ListBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.module_home_scoring, null);
            RecyclerView recommendList=view.findViewById(R.id.rv_recommend);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            recommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
            recommendList.setAdapter(new ScoringListHomeAdapter(getActivity(), R.layout.item_scoring_list_home, special));

            View.OnClickListener onClickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), ScoringListActivity.class));
                    }
                }
            };
            view.findViewById(R.id.tv_more).setOnClickListener(onClickListener);
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("热门球局");
            llContainer.addView(view);
        }
    }
    /**
     * Same layout as initScoring; "more" opens MineScoringListActivity with type "1" for a
     * logged-in user.
     */
    private void initMineScoring(List<ListBean>special) {
        if (!CollectionUtil.isEmpty(special)) {
            View view = mInflater.inflate(R.layout.module_home_scoring, null);
            RecyclerView recommendList=view.findViewById(R.id.rv_recommend);
            ImageView  bg_img_paythree=view.findViewById(R.id.bg_img_paythree);//白色背景
            recommendList.setLayoutManager(new LinearLayoutManager(getActivity()));
            recommendList.setAdapter(new ScoringListHomeAdapter(getActivity(), R.layout.item_scoring_list_home, special));

            View.OnClickListener onClickListener=new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) == null) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MineScoringListActivity.class).putExtra("type","1"));
                    }
                }
            };
            view.findViewById(R.id.tv_more).setOnClickListener(onClickListener);
            TextView tv_title = view.findViewById(R.id.tv_title);//标题
            tv_title.setText("我的球局");
            llContainer.addView(view);
        }
    }
    /**
     * Needs at least two items: items 0 and 1 fill the fixed images and the rest go to the banner,
     * so five items give two fixed images and a three-page banner, and exactly two give an empty
     * banner.
     */
    private void initLimitedTimeActivities(List<NewHomeBean.initLimitedTimeActivitiesBean>bean) {
        if (!CollectionUtil.isEmpty(bean)&&bean.size()>=2) {
            View view = mInflater.inflate(R.layout.module_home_limited_time_activities, null);
            List<NewHomeBean.initLimitedTimeActivitiesBean> list1 = new ArrayList<>();
            ImageView[] imageViews={view.findViewById(R.id.image_type_1),view.findViewById(R.id.image_type_2)};
            //前两个单独展示，其余进入轮播
            for (int i = 0; i < bean.size(); i++) {
                if (i != 0&&i!=1) {
                    list1.add(bean.get(i));
                }else {
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.ic_default_avatar);
                    GlideApp.with(this)
                            .load(TextUtils.isEmpty(bean.get(i).getUrl())?R.mipmap.ic_default_avatar:bean.get(i).getUrl())
                            .apply(requestOptions)
                            .into(imageViews[i]);
                    int finalI=i;
                    imageViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), String.valueOf(bean.get(finalI).getLinkUrl()));
                        }
                    });
                }
            }
            LimitedXBanner = view.findViewById(R.id.xbanner);
            /*用bean的集合静态页面的数据和图标*/
            LimitedXBanner.setBannerData(R.layout.item_banner, list1);
            /*用bean的集合动态页面的数据和图标*/
            LimitedXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_banner_item);
                    NewHomeBean.initLimitedTimeActivitiesBean bean1 = (NewHomeBean.initLimitedTimeActivitiesBean) model;
                    RequestOptions requestOptions = new RequestOptions()
                            .error(R.mipmap.ic_default_avatar);
                    GlideApp.with(getActivity())
                            .load(TextUtils.isEmpty(bean1.getUrl())?R.mipmap.ic_default_avatar:bean1.getUrl())
                            .apply(requestOptions)
                            .into(imageView);
                    banner.setPageChangeDuration(1000);
                }
            });
            LimitedXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    NewHomeBean.initLimitedTimeActivitiesBean bean2 = (NewHomeBean.initLimitedTimeActivitiesBean) model;
                    CommonUtil.startIntentUrl(getActivity(), String.valueOf(bean2.getLinkUrl()));
                }
            });
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens MallHomeWebActivity with FLAG_ACTIVITY_NEW_TASK.
                    startActivity(new Intent(activity, MallHomeWebActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
            llContainer.addView(view);
        }
    }

    /**
     * Shows popular merchants in a ViewPager with up to ten per page; "more" opens the merchant
     * home link.
     */
    private void initPopularShop(List<NewHomeBean.homePopularMserchantsBean>bean) {
        if (!CollectionUtil.isEmpty(bean)) {
            View view = mInflater.inflate(R.layout.module_home_page_hot, null);
            ViewPager pager=view.findViewById(R.id.horizontalScrollViewBig);
            view.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtil.startIntentUrl(getActivity(), "ifungolf://newPopularShopperHome");
                }
            });
            pager.setAdapter(new BusinessScrollBigAdapter(getActivity(), homePopularMserchantsBean(bean)));
            llContainer.addView(view);
        }
    }

    //每10个分为一页
    private List<List<NewHomeBean.homePopularMserchantsBean>> homePopularMserchantsBean(List<NewHomeBean.homePopularMserchantsBean> homePopularMserchantsBean) {
        List<List<NewHomeBean.homePopularMserchantsBean>> listlist = new ArrayList<>();
        List<NewHomeBean.homePopularMserchantsBean> list = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < homePopularMserchantsBean.size(); j++) {
            i++;
            list.add(homePopularMserchantsBean.get(j));
            if (i == 10) {
                List<NewHomeBean.homePopularMserchantsBean> list2 = new ArrayList<>();
                list2.addAll(list);
                listlist.add(list2);
                list.clear();
                i = 0;
            } else {
                if (listlist.size() * 10 + i == homePopularMserchantsBean.size()) {
                    listlist.add(list);
                }
            }
        }

        return listlist;
    }

    /**
     * Up to three center-cropped images with corners of 10dp converted through dip2px; taps open
     * each entry's link.
     */
    private void initShopRecommend(List<NewHomeBean.initShopRecommendBean> list1) {
        if (!CollectionUtil.isEmpty(list1)) {
            View view = mInflater.inflate(R.layout.module_home_shop_recommend, null);
            ImageView[] imageView = {view.findViewById(R.id.image_page_1), view.findViewById(R.id.image_page_2), view.findViewById(R.id.image_page_3)};
            for (int i = 0; i < imageView.length; i++) {
                if (list1.size()>i){
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.bg_banner_default);
                    RequestOptions requestOption = RequestOptions.bitmapTransform(new RoundedCorners(dip2px(getActivity(), 10)));
                    GlideApp.with(MApplication.getInstance()).load(list1.get(i).getUrl()).centerCrop().apply(requestOption).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default)
                            .into(imageView[i]);
                    int finalI = i;
                    imageView[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), list1.get(finalI).getLinkUrl());
                        }
                    });
                }
            }
            llContainer.addView(view);
        }
    }

    /**
     * Builds the trends module and takes over the page's load-more by setting type to "26";
     * without labels nothing is added.
     */
    private void initHomeTrends(initHomeTrendsBean bean) {
        if (bean == null || CollectionUtil.isEmpty(bean.getDynamicLabelList())) {
            return;
        }
        View view = mInflater.inflate(R.layout.module_home_list_trends, null);
        llContainer.addView(view);
        type = "26";

        RecyclerView recyclerList1 = view.findViewById(R.id.rv_trends_list);
        LinearLayout inflate1 = view.findViewById(R.id.layout_module_tab);
        homePsv.setEnableLoadMore(true);

        // Two staggered columns, spaced by GridPagerSnapHelperList using the dp_5 dimension.
        recyclerList1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerList1.addItemDecoration(new GridPagerSnapHelperList((int) getResources().getDimension(R.dimen.dp_5)));
        trendsAdapter = new HomeTrendsAdapter(getActivity(), R.layout.adapter_home_trends, initHomeTrendsbean);
        recyclerList1.setAdapter(trendsAdapter);

        // Screen height in pixels, read once and used by the scroll listener.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        layoutScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //吸顶添加 layout view 重叠 解决
                layoutTop.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a 2000px screen and a 200px top bar, i is 1800; with a 100px tab
                        // row the release button shows once tabTop is at most 1500, and the top
                        // button once scrollY reaches 1800.
                        tabTop = getDistanceToParentTop(inflate1) - layoutTop.getHeight();
                        int i = displayMetrics.heightPixels - layoutTop.getHeight();
                        if (scrollY <= 0) {
                            imageToRelease.setVisibility(View.GONE);
                        } else if (tabTop <= i - inflate1.getHeight() * 3) {//可上拉至tab模块几个
                            imageToRelease.setVisibility(View.VISIBLE);
                        } else {
                            imageToRelease.setVisibility(View.GONE);
                        }
                        if (scrollY >= i) {//滑动超过一屏
                            imageToTop.setVisibility(View.VISIBLE);
                        } else {
                            imageToTop.setVisibility(View.GONE);
                        }
                        if (tabTop <= 0) {
                            layoutHomeTab.setVisibility(View.VISIBLE);
                        } else {
                            layoutHomeTab.setVisibility(View.GONE);
                        }

                    }
                });
            }
        });

        RecyclerView moduleList = view.findViewById(R.id.rv_module_tab);
        moduleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<initHomeTrendsBean.DynamicLabelListBean> listBeans = new ArrayList<>();
        listBeans.addAll(bean.getDynamicLabelList());

        // The first label is selected and its trends are requested at once.
        if (listBeans.size() != 0) {
            listBeans.get(0).setChoice(true);
            initHomeTrendsType = listBeans.get(0).getDynamicLabelId();
            getHomeTrends(true);
        }
        HomeTrendsTabAdapter tabAdapter = new HomeTrendsTabAdapter(listBeans, getActivity(), R.layout.item_moments_home);
        moduleList.setAdapter(tabAdapter);
        // A tap clears every label's choice, marks the label with the same name as chosen, and
        // reloads trends for its id.
        tabAdapter.setOnClickView(bean1 -> {
            for (int j = 0; j < listBeans.size(); j++) {
                listBeans.get(j).setChoice(false);
                if (bean1.getLabelName() == listBeans.get(j).getLabelName()) {
                    if (!listBeans.get(j).isChoice()) {
                        //如果当前不是被选中的
                        initHomeTrendsType = listBeans.get(j).getDynamicLabelId();
                        getHomeTrends(true);
                    }
                    listBeans.get(j).setChoice(true);
                }
            }
            tabAdapter.notifyDataSetChanged();
        });
        rvHomeTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The floating tab row shares this adapter, so taps in either row act on the same labels.
        rvHomeTab.setAdapter(tabAdapter);
    }

    /**
     * 获取热门动态首页
     */
    public void getHomeTrends(boolean isRefresh) {
        presenter.dynamicPage(initHomeTrendsType, isRefresh);
    }

    /**
     * Same split as initLimitedTimeActivities, using another layout and rounded corners from the
     * dp_10 dimension.
     */
    private void initLimitedTimeActivitiesList(List<NewHomeBean.initLimitedTimeActivitiesBean>bean) {
        if (!CollectionUtil.isEmpty(bean)&&bean.size()>=2) {
            View view = mInflater.inflate(R.layout.module_home_limited_time_activities_list, null);
            List<NewHomeBean.initLimitedTimeActivitiesBean> list2 = new ArrayList<>();
            ImageView[] imageViews={view.findViewById(R.id.image_type_1),view.findViewById(R.id.image_type_2)};
            //前两个单独展示，其余进入轮播
            for (int i = 0; i < bean.size(); i++) {
                if (i != 0&&i!=1) {
                    list2.add(bean.get(i));
                }else {
                    GlideApp.with(this)
                            .load(TextUtils.isEmpty(bean.get(i).getUrl())?R.mipmap.ic_default_avatar:bean.get(i).getUrl())
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCorners(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10)))))
                            .error(R.mipmap.ic_default_avatar)
                            .into(imageViews[i]);
                    int finalI=i;
                    imageViews[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonUtil.startIntentUrl(getActivity(), String.valueOf(bean.get(finalI).getLinkUrl()));
                        }
                    });
                }
            }
            LimitedXBanner = view.findViewById(R.id.xbanner);
            /*用bean的集合静态页面的数据和图标*/
            LimitedXBanner.setBannerData(R.layout.item_banner, list2);
            /*用bean的集合动态页面的数据和图标*/
            LimitedXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView imageView = view.findViewById(R.id.iv_banner_item);
                    NewHomeBean.initLimitedTimeActivitiesBean bean1 = (NewHomeBean.initLimitedTimeActivitiesBean) model;
                    GlideApp.with(getActivity())
                            .load(TextUtils.isEmpty(bean1.getUrl())?R.mipmap.ic_default_avatar:bean1.getUrl())
                            .apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCorners(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10)))))
                            .error(R.mipmap.ic_default_avatar)
                            .into(imageView);
                    banner.setPageChangeDuration(1000);
                }
            });
            LimitedXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    NewHomeBean.initLimitedTimeActivitiesBean bean2 = (NewHomeBean.initLimitedTimeActivitiesBean) model;
                    CommonUtil.startIntentUrl(getActivity(), String.valueOf(bean2.getLinkUrl()));
                }
            });
            llContainer.addView(view);
        }
    }

    /**
     * 获取热门动态首页
     */
    @Override
    public void dynamicPage(List<initHomeTrendsBean.DynamicListVoBean> beans) {
        initHomeTrendsbean.clear();
        initHomeTrendsbean.addAll(beans);
        trendsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the view's top in window coordinates from getLocationInWindow, not its offset inside
     * its parent.
     */
    public int getDistanceToParentTop(View svHomeClassify) {
        int[] location = new int[2];
        svHomeClassify.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Rounds dp to pixels: 10dp at density 3 gives 30.5, cast to 30; at density 1.5 it gives 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 启动页弹窗
     */
    private void initDialog(List<DialogBean> bean) {
        if (bean == null) {
            return;
        }
        if (dialogSize >= bean.size()) {
            return;
        }
        if (bean.get(dialogSize).getFlag() == 0) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.act_dialog, null);
            ImageView imgDialog = (ImageView) contentView.findViewById(R.id.img_dialog);
            ImageView imgClose = (ImageView) contentView.findViewById(R.id.img_close);
            // This local dialog shadows the field, so onDestroy does not dismiss it.
            final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(contentView);
            if (bean != null) {
                GlideApp.with(getActivity()).load(bean.get(dialogSize).getIndexImageUrl()).into(imgDialog);
                dialog.show();
            }
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing advances to the next entry read from homeBean before dismissing the
                    // current dialog.
                    dialogSize++;
                    initDialog(homeBean.getEfActivity());
                    dialog.dismiss();
                }
            });
            imgDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with a next link opens it and advances the index, but does not show
                    // the next dialog.
                    if (!StringUtil.isEmpty(bean.get(dialogSize).getNextUrl())) {
                        CommonUtil.startIntentUrl(getContext(), bean.get(dialogSize).getNextUrl());
                        dialogSize++;
                        dialog.dismiss();
                    }
                }
            });
        } else {
            dialogSize++;
            initDialog(homeBean.getEfActivity());
        }

    }
    //首页悬浮按钮
    private void initWindowsActive(List<DialogBean> bean) {
        int n = 0;
        boolean isBoolean = false;
        if (!CollectionUtil.isEmpty(bean)) {
            for (int i = 0; i < bean.size(); i++) {
                if ((bean.get(i).getTypeOne() == 0) || (bean.get(i).getTypeOne() == 1) || (bean.get(i).getTypeOne() == 2)) {
                    isBoolean = true;
                    n = i;
                    imgFloat.setVisibility(View.VISIBLE);
                    GlideApp.with(MApplication.getInstance()).load(bean.get(i).getSuspendedImageUrl()).into(imgFloat);
                } else {
                    if (!isBoolean) {
                        imgFloat.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            imgFloat.setVisibility(View.GONE);
        }
        int finalN = n;
        imgFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(bean.get(finalN).getNextUrl())) {
                    CommonUtil.startIntentUrl(getContext(), bean.get(finalN).getNextUrl());
                }
            }
        });
    }

    //每10个分为一页
    private List<List<HomeBaseBean>> initData(List<HomeBaseBean> list) {
        List<List<HomeBaseBean>> listlist = new ArrayList<>();
        List<HomeBaseBean> stringList = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            i++;
            stringList.add(list.get(j));
            if (i == 10) {
                List<HomeBaseBean> stringList1 = new ArrayList<>();
                stringList1.addAll(stringList);
                listlist.add(stringList1);
                stringList.clear();
                i = 0;
            } else {
                if (listlist.size() * 10 + i == list.size()) {
                    listlist.add(stringList);
                }
            }
        }

        return listlist;
    }
    /**
     * Turns load-more off and installs the refresh and load-more listeners; load-more follows type
     * to ask the presenter for the next page of the active list.
     */
    public void getHomePsv() {
        //一：默认SmartRefreshLayout禁止加载更多
        homePsv.setEnableLoadMore(false);
        //3.2 SmartRefreshLayout刷新回调
        homePsv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh asks only for network data and resets pageNo and dialogSize, so the next
                // launch dialog chain starts from the first entry.
                presenter.getNewHomeData(tvCity.getText().toString(), activityId);
                isWindowShow = true;
                pageNo = 1;//重置
                dialogSize = 0;//重置启动页
            }
        });
        //3.3 SmartRefreshLayout加载更多回调
        homePsv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no active list, load-more is turned off and the spinner ends at once.
                if (type == null) {
                    homePsv.setEnableLoadMore(false);
                    if (homePsv != null) {
                        homePsv.finishLoadMore();
                    }
                } else {

                    if (type.equals("1")) {
                        homePsv.setEnableLoadMore(true);
                        onNetData(false);
                    } else if (type.equals("5")) {
                        homePsv.setEnableLoadMore(true);
                        presenter.getTeamListData(false);
                    } else if (type.equals("7")) {
                        homePsv.setEnableLoadMore(true);
                        presenter.getCoachQuickData("", "1", "", "", "", false);
                    } else if (type.equals("8")) {
                        homePsv.setEnableLoadMore(true);
                        presenter.getCaddieQuickData("", "1", "", "", "", false);
                    } else if (type.equals("9")) {
                        homePsv.setEnableLoadMore(true);
                        // Only key "9" pages here; pageNo is advanced before the request and reset
                        // to 1 on tab change or refresh.
                        pageNo++;
                        presenter.getHotSite(pageNo);
                    }
                    else if (type.equals("6")) {
                        homePsv.setEnableLoadMore(true);
                        presenter.getTourismListData("0", false);
                    } else
                    //热门动态加载更多
                    if (type.equals("26")) {
                        getHomeTrends(false);
                    } else {//最后隐藏
                        // Keys without paging, such as 2, 3 and 4, fall through to onLoadAll.
                        onLoadAll();
                    }
                }
            }
        });
    }

    /*首页地点设置*/
    private void setLocation() {
        if (ObnoTorUtils.getCurrLocation() != null &&
                !TextUtils.isEmpty(ObnoTorUtils.getCurrLocation().getCity())) {
            if (tvCity != null) {
                tvCity.setText(ObnoTorUtils.getCurrLocation().getCity());
            }
        } else {
            tvCity.setText("天津市");
        }
        if (tvCity != null) {
            cityBean.setName(tvCity.getText().toString());
        }
    }

    @Override
    public void onLoadFinished() {
        if (homePsv != null) {
            homePsv.finishLoadMore();
            homePsv.finishRefresh();
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mXBanner != null) {
            mXBanner.stopAutoPlay();
        }
        if (LimitedXBanner != null) {
            LimitedXBanner.stopAutoPlay();
        }
        //停止热门旅游轮播
        if (mTravelBanner != null)
        {
            mTravelBanner.stopAutoPlay();
        }
        //关闭弹窗
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBusUtil.unregister(this);
        getActivity().unregisterReceiver(receiver);
        if (aUtil != null) {
            aUtil.stop();
        }
        // Also drops sticky EventBus events for this subscriber.
        EventBusUtil.removeSticky(this);
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new HomePagePresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_page;
    }
}
