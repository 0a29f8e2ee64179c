/*
 * Main tabbed screen: one container holds three fragments (home, moments, mine), and a bottom bar
 * of four tab views switches among them through toggleTab. One slot of the bar opens a web
 * activity instead of a fragment. onCreate registers for EventBus, builds the fragments and tab
 * views, and fires presenter requests. The AddressThreeView callbacks (getCommon, appVersion,
 * advertising, updateApp) turn the replies into badges, dialogs and events. Most traffic between
 * screens is EventNoticeBean events: onEvent and eventSelTab receive them on the main thread, and
 * many branches switch tabs or post new event ids. A websocket service is started in onResume for
 * a logged-in user, stopped on sign-out events or in the background, and tracked by mIsBound;
 * MobLink scene data becomes in-app URLs in onReturnSceneData.
 */
package com.obnotor.golf.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSONObject;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.mob.pushsdk.MobPush;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.MApplication;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.PushReceiveImpl;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.home.bean.AppVersionBean;
import com.obnotor.golf.home.fragment.HomePageFragment;
import com.obnotor.golf.home.presenter.impl.MainTabPresenterImpl;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.match.activity.MatchPersonApplyActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.fragment.MineFragment;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.moments.fragment.MomentsNewFragment;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;
import com.obnotor.golf.shop.view.AddressThreeView;
import com.obnotor.golf.socket.JWebSocketClientService;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MyLocation;
import com.obnotor.golf.util.NotificationUtil;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends ObnoTorActivity<AddressThreeView, MainTabPresenterImpl> implements AddressThreeView, SceneRestorable {

    /**
     * Static handle to the live instance. It is set in onCreate only after both task-root checks
     * pass. onDestroy clears it only while it still points at the instance being destroyed, so
     * destroying an older instance does not wipe a newer one.
     */
    public static Activity activity;
    LocationManager locationManager;
    /**
     * Logs each coordinate update it receives; the other three callbacks are empty.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.i("TAG", "经度" + location.getLongitude() + "纬度" + location.getLatitude());
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
    /**
     * Index of the tab that is shown now. toggleTab reads it to choose which fragment to hide and
     * which tab view to deselect, then overwrites it with the new index.
     */
    private int currentTabIndex = 0; // 预先初始化为0
    Geocoder gc;
    /**
     * preferences/editor and sp/edit both come from the same default SharedPreferences; getCommon
     * commits through editor, which onCreate assigns.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    /**
     * signNum, couponNum and totalScore are the last counts seen by getCommon; a change in any of
     * them decides whether event 16390 is posted. totalScore is also overwritten from the JSON in
     * event 262182.
     */
    public static int signNum;
    public static int couponNum;
    private FragmentTransaction trx;
    public static int totalScore;
    String tag = null;
    /**
     * Fixed order: home, moments, mine. Indices 0 to 2 are the only values toggleTab can show, and
     * eventSelTab clamps to this range.
     */
    private Fragment[] fragments;
    @BindView(R.id.moment_unread)
    TextView momentUnread;
    @BindView(R.id.moment_housekeep)
    ImageView momentHousekeep;
    /**
     * Static so other code can reach the home fragment; onAttachFragment fills it only while it is
     * null.
     */
    public static Fragment homeFragment;
    private Fragment momentsFragment;
    private Fragment mineFragment;
    /**
     * 缓存底部Bar
     */
    private ViewGroup[] mIBTabs;
    @BindView(R.id.ib_assignments_driver)
    ImageView ib_assignments_driver;
    @BindView(R.id.ib_leave_driver)
    ImageView ib_leave_driver;
    @BindView(R.id.ib_housekeep_assignments_driver)
    ImageView ib_housekeep_assignments_driver;
    @BindView(R.id.ib_person_driver)
    ImageView ib_person_driver;
    @BindView(R.id.nav_bar_img)
    ImageView nav_bar_img;
    @BindView(R.id.tv_home_tab_home)
    TextView tv_home_tab_home;
    @BindView(R.id.tv_home_tab_moments)
    TextView tv_home_tab_moments;
    @BindView(R.id.tv_home_tab_housekeep)
    TextView tv_home_tab_housekeep;
    @BindView(R.id.tv_home_tab_mine)
    TextView tv_home_tab_mine;
    /**
     * Last tab index requested. onKeyDown checks whether it equals 1 to decide if back should
     * first step back in the web view.
     */
    private int index;
    @BindView(R.id.mine_unread)
    ImageView mine_unread;
    /**
     * Holds the deep-link query value read in onNewIntent and forwarded in event 262180; it stays
     * "0" until a URI arrives.
     */
    private String activityId = "0";

    int indext;

    /**
     * True from startJWebSClientService until doUnbindService; the service is started and stopped
     * with startService/stopService, not bound.
     */
    private boolean mIsBound = false;

    @BindView(R.id.ll_home_tab_home)
    LinearLayout ll_home_tab_home;
    @BindView(R.id.ll_home_tab_moments)
    LinearLayout ll_home_tab_moments;
    @BindView(R.id.ll_home_tab_housekeep)
    LinearLayout ll_home_tab_housekeep;
    @BindView(R.id.ll_home_tab_mine)
    LinearLayout ll_home_tab_mine;


    /**
     * Stops the websocket service only if this activity started it. Repeated calls from sign-out
     * events, onStop and the "tuichu" extra therefore do nothing after the first.
     */
    public void doUnbindService() {
        if (mIsBound) {
            Intent intent = new Intent(HomeActivity.this, JWebSocketClientService.class);
            stopService(intent);
            mIsBound = false;
        }
    }

    /**
     * Starts JWebSocketClientService with startService on every API level and marks it running.
     * onResume calls this only when mIsBound is false and a user is logged in.
     */
    private void startJWebSClientService() {
        Intent intent = new Intent(HomeActivity.this, JWebSocketClientService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startService(intent);
        } else {
            startService(intent);
        }
        mIsBound = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局延伸到状态栏，状态栏使用深色图标
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        // A non-root instance launched from the launcher icon means an instance already exists
        // below it in the task. This duplicate finishes instead of stacking a second home screen.
        if (!isTaskRoot()) {

            Intent intent = getIntent();

            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        ObnoTorUtils.init(HomeActivity.this);

        // Any other non-root instance also finishes here, whatever its intent. Only a task-root
        // instance reaches the setup below and sets the static activity.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        activity = this;
        gc = new Geocoder(this, Locale.getDefault());
        //注册Eventbus
        EventBusUtil.register(this);
        // Gives MobLink the launch intent so that it can deliver scene data to onReturnSceneData.
        MobLink.updateNewIntent(getIntent(), this);//解析出来

        initFragment(savedInstanceState);
        // initView fills mIBTabs, which every toggleTab call indexes, so it must run before the
        // "tuichu" branch below calls toggleTab.
        initView();
        initData();
        // The editor is assigned here, after initData; getCommon commits through it when the
        // common counts arrive after onResume.
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        editor = preferences.edit();
        // A non-empty "url" extra on the launch intent is opened at once through CommonUtil.
        String Url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(Url)) {
            CommonUtil.startIntentUrl(this, Url);
        }
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        edit = sp.edit();

        NotificationUtil.checkNotificationEnable(this);
        // A non-null "tuichu" extra returns the bar to tab 0 and stops the websocket service.
        String tuichu = getIntent().getStringExtra("tuichu");
        if (tuichu != null) {
            index = 0;
            toggleTab(index);
            doUnbindService();
        }

        presenter.chatLinkUrl();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        presenter.appVersion();
        floatingDragger.floatingView.setVisibility(View.GONE);
        MobPush.setShowBadge(true);

        // Stores fixed latitude, longitude and city strings as the current location and posts
        // 12292, the same event setLocation posts after a real lookup. Subscribers get a location
        // before any device fix arrives.
        LocationBean locationBean = new LocationBean();
        locationBean.setLatitude("39.108322");
        locationBean.setLongitude("117.092204");
        locationBean.setCity("天津市");
        ObnoTorUtils.updateCurrLocation(activity, locationBean);
        EventBusUtil.post(new EventNoticeBean(12292));

    }

    /**
     * Shows one unread badge for the sum of quanziCount, friendApplicationUnread and chatMsgCount,
     * with the text capped at "99", plus a separate dot for getUnreadVendorMsgNum. When nobody is
     * logged in, both are hidden. Example: counts 40, 50 and 20 give 110, so the badge reads 99
     * while MobPush gets 110 as the icon badge count.
     */
    public void unReadNum(RootResponseModel bean) {
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) != null) {
            int num = bean.quanziCount + bean.friendApplicationUnread + bean.chatMsgCount;
            // A nonzero sum posts 16385 with the whole bean. A zero sum posts 16676, the same
            // event sent when nobody is logged in.
            if (num != 0) {
                if (num == 0) {
                    momentUnread.setVisibility(View.GONE);
                } else if (num >= 99) {
                    momentUnread.setText("99");
                } else {
                    momentUnread.setText(String.valueOf(num));
                }
                momentUnread.setVisibility(View.VISIBLE);
                EventBusUtil.post(new EventNoticeBean(16385, bean));
            } else {
                momentUnread.setVisibility(View.GONE);
                EventBusUtil.post(new EventNoticeBean(16676, ""));
            }
            if (bean.getUnreadVendorMsgNum() != 0) {//服务商未读
                momentHousekeep.setVisibility(View.VISIBLE);
            } else {
                momentHousekeep.setVisibility(View.GONE);
            }
            MobPush.setBadgeCounts(num);
        } else {
            EventBusUtil.post(new EventNoticeBean(16676, ""));
            momentHousekeep.setVisibility(View.GONE);
            momentUnread.setVisibility(View.GONE);
        }
    }

    /**
     * Adds all three fragments to the same container in one transaction and hides every one except
     * home. Later tab switches therefore only hide and show fragments, and toggleTab adds a
     * fragment only if it is missing.
     */
    private void initFragment(Bundle savedInstanceState) {
        homeFragment = new HomePageFragment();
        momentsFragment = new MomentsNewFragment();
        mineFragment = new MineFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        fragments = new Fragment[]{homeFragment, momentsFragment, mineFragment};
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container_driver, homeFragment)
                .add(R.id.fragment_container_driver, momentsFragment)
                .add(R.id.fragment_container_driver, mineFragment)
                .hide(momentsFragment).hide(mineFragment)
                .show(homeFragment).commit();

    }

    /**
     * Fills mIBTabs in bar order and selects slot 0. toggleTab(0) then runs while currentTabIndex
     * is already 0, so it paints the icons without running a fragment transaction.
     */
    private void initView() {
        disableSwipeBack();
        mIBTabs = new LinearLayout[4];

        mIBTabs[0] = ll_home_tab_home;
        mIBTabs[1] = ll_home_tab_moments;
        mIBTabs[2] = ll_home_tab_housekeep;
        mIBTabs[3] = ll_home_tab_mine;


        //选中第一个。
        mIBTabs[0].setSelected(true);
        index = 0;
        toggleTab(index);
    }

    /**
     * Push setup depends on a per-user boolean stored under userId + "Closenotification", read
     * with default true. True restarts push if it is stopped, registers the shared receiver, and
     * tags and aliases the device with the user id. False clears the tags, removes the receiver
     * and stops push. Nothing happens when nobody is logged in or the user info is null.
     */
    private void initData() {
        presenter.initApp();

        if (UserManager.sharedInstance().isUserLogin(activity)) {
            UserInfoBean user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
            if (user != null) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(user.getUserId() + "Closenotification", true)) {

                    if (MobPush.isPushStopped()) {
                        MobPush.restartPush();
                    }
                    MobPush.addPushReceiver(PushReceiveImpl.getInstance().getReceiver());
                    MobPush.addTags(new String[]{user.getUserId()});
                    MobPush.setAlias(user.getUserId());

                } else {
                    MobPush.cleanTags();
                    MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
                    MobPush.stopPush();
                }
            }
        }
    }

    /**
     * Routes bar taps. Home and moments just switch tabs. Mine first broadcasts "UnLogin" when
     * nobody is logged in, then posts 16388 (onEvent answers it by refreshing user info) and
     * switches. The housekeep slot launches MallHomeWebActivity with type "20" and falls back to
     * tab 0. The middle button launches the same activity with type "1" in a new task and leaves
     * the tab unchanged.
     */
    @OnClick({R.id.ll_home_tab_home, R.id.ll_home_tab_moments, R.id.ll_home_tab_mine, R.id.ll_home_tab_housekeep, R.id.ll_home_tab_middle_housekeep})
    public void ClickTabCantainer(View view) {
        PageNBean<Object> o = new PageNBean<>();
        o.setUrl(null);
        switch (view.getId()) {
            case R.id.ll_home_tab_home:
                index = 0;
                toggleTab(index);
                break;
            case R.id.ll_home_tab_moments:
                index = 1;
                toggleTab(index);
                break;
            case R.id.ll_home_tab_mine:
                UserInfoBean userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
                if (userInfoBean == null) {
                    Intent intent = new Intent();
                    intent.setAction("UnLogin");
                    sendBroadcast(intent);
                }
                index = 2;
                EventBusUtil.post(new EventNoticeBean(16388));
                toggleTab(index);
                break;
            case R.id.ll_home_tab_housekeep:
                Intent intent = new Intent(this, MallHomeWebActivity.class).putExtra("type", "20");
                startActivity(intent);
                index = 0;
                toggleTab(index);
                break;
            case R.id.ll_home_tab_middle_housekeep:
                Intent intent1 = new Intent(activity, MallHomeWebActivity.class);
                intent1.putExtra("type", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit warning. Starting at 0 makes the first
     * press always warn, because the elapsed time is then far above 2000 ms.
     */
    private long firstClickTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击时。
        if (keyCode == KeyEvent.KEYCODE_BACK && index != 1) {
            if ((System.currentTimeMillis() - firstClickTime) > 2000) {
                firstClickTime = System.currentTimeMillis();
                toast(R.string.common_exit_warn);
                return true;
            }
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK && index == 1) {
            if (viewWeb != null && viewWeb.canGoBack()) {
                viewWeb.goBack();
                return true;
            }
            if ((System.currentTimeMillis() - firstClickTime) > 2000) {
                firstClickTime = System.currentTimeMillis();
                toast(R.string.common_exit_warn);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);


    }

    /**
     * Status-bar flags captured in toggleTab whenever the bar leaves tab 0.
     */
    int sf;

    /**
     * 切换Tab底部导航
     */
    private void toggleTab(int index) {
        // 布局延伸到状态栏，状态栏使用深色图标
        View decorView = getWindow().getDecorView();
        // Applied again on every call, so the layout-under-status-bar and dark-icon flags are
        // restored whichever tab is shown.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        // Fragments change only when the tab really changes: hide the old one, add the new one if
        // it was never added, and show it. commitAllowingStateLoss lets this run from
        // onActivityResult or event handlers after the state was saved without throwing.
        if (currentTabIndex != index) {
            if (currentTabIndex == 0) {
                sf = getWindow().getDecorView().getSystemUiVisibility();
            }
            trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container_driver, fragments[index]);
            }
            trx.show(fragments[index]).commitAllowingStateLoss();
        }

        // Selection state and icons update even when the index is unchanged; this is how initView
        // paints the first bar.
        mIBTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mIBTabs[index].setSelected(true);
        currentTabIndex = index;

        // Resets the nav bar image to plain white before getTobSkinNo repaints the four icons.
        GlideApp.with(HomeActivity.this)
                .load(R.color.white)
                .into(nav_bar_img);

        getTobSkinNo(index);
    }

    /**
     * Each of the four bar icons is loaded in its selected or normal form, with text in #97D201 or
     * #C8C8C8. Index 0 lights home, 1 moments, 2 mine and 3 the housekeep slot. Event 262185 also
     * calls this with currentTabIndex to repaint after a skin change.
     */
    public void getTobSkinNo(int index) {
        if (index == 0) {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_home_selected_new)
                    .into(ib_assignments_driver);
            tv_home_tab_home.setTextColor(Color.parseColor("#97D201"));
        } else {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_home_normal_new)
                    .into(ib_assignments_driver);
            tv_home_tab_home.setTextColor(Color.parseColor("#C8C8C8"));
        }
        if (index == 1) {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_moments_selected_new)
                    .into(ib_leave_driver);
            tv_home_tab_moments.setTextColor(Color.parseColor("#97D201"));
        } else {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_moments_normal_new)
                    .into(ib_leave_driver);
            tv_home_tab_moments.setTextColor(Color.parseColor("#C8C8C8"));
        }
        if (index == 3) {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_integral_selected_new)
                    .into(ib_housekeep_assignments_driver);
            tv_home_tab_housekeep.setTextColor(Color.parseColor("#97D201"));
        } else {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_integral_normal_new)
                    .into(ib_housekeep_assignments_driver);
            tv_home_tab_housekeep.setTextColor(Color.parseColor("#C8C8C8"));
        }
        if (index == 2) {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_mine_selected_new)
                    .into(ib_person_driver);
            tv_home_tab_mine.setTextColor(Color.parseColor("#97D201"));
        } else {
            GlideApp.with(HomeActivity.this)
                    .load(R.mipmap.icon_home_tab_mine_normal_new)
                    .into(ib_person_driver);
            tv_home_tab_mine.setTextColor(Color.parseColor("#C8C8C8"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getSupportFragmentManager().getFragments();
        // Any cancelled result, whatever the request code, sends the bar back to tab 0.
        if (resultCode == RESULT_CANCELED) {
            index = 0;
            toggleTab(index);
        }

        // Request 4097 with OK returns to tab 0, refreshes user info and forwards the result to
        // mineFragment. Request 17749 with OK is forwarded to homeFragment. super runs last for
        // every result.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            index = 0;
            toggleTab(index);
            presenter.getUserInfo();
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 17749 && resultCode == RESULT_OK) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (homeFragment == null && fragment instanceof HomePageFragment) {
            homeFragment = fragment;
        }
        if (momentsFragment == null && fragment instanceof MomentsNewFragment) {
            momentsFragment = fragment;
        }
        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = fragment;
        }

    }

    /**
     * Main-thread dispatcher keyed by event type id; several branches post new ids for other
     * subscribers. eventSelTab subscribes to the same event class, so both methods run for every
     * post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean != null) {
            //事件分发处理（一个接收，多个分发）
            switch (eventNoticeBean.getTypeId()) {
                // 12291 and 17203 both reset to tab 0 and stop the websocket service; 12291 also
                // posts 16678 with "6" and then "5".
                case 12291:
                    index = 0;
                    toggleTab(index);
                    doUnbindService();
                    EventBusUtil.post(new EventNoticeBean(16678, String.valueOf(6)));
                    EventBusUtil.post(new EventNoticeBean(16678, String.valueOf(5)));
                    break;
                case 16388:
                    presenter.getUserInfo();
                    break;
                case 16930:
                    index = 0;
                    toggleTab(index);
                    break;
                case 17203:
                    index = 0;
                    toggleTab(index);
                    doUnbindService();
                    break;
                case 16658:
                    // 16658 comes from appVersion and carries a PageNBean whose type is the result
                    // of getAppV. Type "0" with no url re-applies the current tab, and "0" with a
                    // url opens that url. Any other type shows the update dialog, whose message
                    // depends on whether the type is "1".
                    if (eventNoticeBean.getBean().getType().equals("0")) {
                        if (eventNoticeBean.getBean().getUrl() == null) {
                            toggleTab(index);
                        } else {
                            CommonUtil.startFunctionUrl(getApplicationContext(), eventNoticeBean.getBean().getUrl());
                        }
                    } else {
                        // Confirm opens DownLoadActivity with the URL of the version stored on the
                        // application, and cancel finishes this activity. The key listener returns
                        // true for every key, so the back key never closes the dialog.
                        dialogShowRemind(0, "温馨提示", eventNoticeBean.getBean().getType() == "1" ? "亿方之家版本已更新，是否现在更新？" : "亿方之家版本已更新，是否现在更新？若不更新，您将无法继续使用软件。", getString(R.string.common_confirm), getString(R.string.common_cancel)
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(HomeActivity.this, DownLoadActivity.class).putExtra("apkUrl", MApplication.getInstance().getAppVersion().getUrl()));
                                    }
                                }

                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        finish();
                                    }
                                }
                        ).setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                if (i == KeyEvent.KEYCODE_BACK
                                        && keyEvent.getRepeatCount() == 0) {
                                    return true;
                                }
                                return true;
                            }
                        });
                    }
                    break;
                // 18841 runs the permission check and location lookup through freshLocation.
                case 18841:
                    freshLocation();
                    break;
                case 262160:
                    presenter.getUserInfo();
                    break;
                // 16675 asks for the common counts again, the same request onResume makes.
                case 16675:
                    initCommon();
                    break;
                case 262185:
                    // 皮肤变换
                    GlideApp.with(HomeActivity.this)
                            .load(R.color.white)
                            .into(nav_bar_img);

                    getTobSkinNo(currentTabIndex);
                    break;
                // 262182 carries a JSON object, and each known key is posted under its own id.
                // Values must be JSON strings because each is cast to String, and unknown keys are
                // ignored. Example: {"msgCount":"3"} posts 262184 with "3". totalScore is also
                // parsed into the static field; joinMatch and matchFresh forward the whole
                // message.
                case 262182:
                    JSONObject jo1 = JSONObject.parseObject(eventNoticeBean.getMsg());
                    Set<Map.Entry<String, Object>> entries1 = jo1.entrySet();
                    for (Map.Entry<String, Object> item : entries1) {

                        switch (item.getKey()) {
                            case "msgCount":
                                EventBusUtil.post(new EventNoticeBean(262184, (String) item.getValue()));
                                break;
                            case "quanziCount":
                                EventBusUtil.post(new EventNoticeBean(16385, (String) item.getValue()));
                                break;
                            case "totalScore":
                                totalScore = (Integer.valueOf((String) item.getValue()));
                                EventBusUtil.post(new EventNoticeBean(262183, (String) item.getValue()));
                                break;
                            case "joinMatch":
                                EventBusUtil.post(new EventNoticeBean(16452, eventNoticeBean.getMsg()));
                                break;
                            case "matchFresh":
                                EventBusUtil.post(new EventNoticeBean(16537, eventNoticeBean.getMsg()));
                                break;

                        }
                    }
                    break;
                // 262193 treats the message as a URL and opens it with the application context.
                case 262193:
                    CommonUtil.startIntentUrl(getApplicationContext(), eventNoticeBean.getMsg());
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * The service is stopped only when CommonUtil.isBackground reports true. onResume starts it
     * again once mIsBound is false and a user is logged in.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (CommonUtil.isBackground(HomeActivity.this)) {
            doUnbindService();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // When the new intent has a URI, activityId comes from the query parameter named by
        // R.string.param_act_detail; it is null if that parameter is absent. The value is posted
        // as 262180 and the bar goes back to tab 0. setIntent must come before
        // MobLink.updateNewIntent because that call reads getIntent().
        super.onNewIntent(intent);
        final Uri uri = intent.getData();
        if (uri != null) {
            activityId = uri.getQueryParameter(getString(R.string.param_act_detail));
            EventBusUtil.post(new EventNoticeBean(262180, activityId));
            index = 0;
            toggleTab(index);
        }
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);//解析出来
    }

    @Override
    public void chatLinkUrl(ChatLinkUrlBean chatLinkUrlBean) {
        // Passes the chat link result unchanged to UserInfoManager.
        UserInfoManager.sharedInstance().chatLinkUrl(chatLinkUrlBean);
    }

    @Override
    public void updateUserInfo(String s) {
    }

    @Override
    public void onCityList(CityListResponseBean bean) {

    }

    /**
     * Shows the ad dialog only when the bean, its advertising part and its image string are all
     * present. appVersion requests the ad only when the version state is "0".
     */
    @Override
    public void advertising(AdvertisingBean bean) {
        if (bean != null && bean.getAdvertising() != null && !TextUtils.isEmpty(bean.getAdvertising().getImage())) {
            getFriendDialog(bean);
        }
    }

    /**
     * Field that onKeyDown checks on tab 1 to step back in web history before the exit warning.
     */
    WebView viewWeb;

    /**
     * Builds a full-screen dialog that a tap outside cannot cancel. It loads the ad's image string
     * as a page in a WebView, closes itself after ten seconds, and opens the ad's url when its
     * layout is tapped.
     */
    public void getFriendDialog(AdvertisingBean bean) {
        View viewCountry = LayoutInflater.from(this).inflate(R.layout.dialog_webview, null);
        final Dialog dialog = new Dialog(this, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //宽高占满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        lp.gravity = Gravity.CENTER;  //设置显示位置
        window.setAttributes(lp);
        dialog.setContentView(viewCountry, lp);
        WebView viewWeb = viewCountry.findViewById(R.id.webview);
        ImageView imgClose = (ImageView) viewCountry.findViewById(R.id.img_close);
        TextView text_countdown = (TextView) viewCountry.findViewById(R.id.text_countdown);
        // Runs 10000 ms and ticks every 1000 ms. mLeftFrozenTime starts at 10 and drops after each
        // display, so the label counts down from 10, and onFinish dismisses the dialog.
        CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            // 计时过程
            int mLeftFrozenTime = 10;

            @Override
            public void onTick(long l) {
                text_countdown.setText(getString(R.string.user_reg_countdown_sending, mLeftFrozenTime));
                mLeftFrozenTime--;
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        };

        countDownTimer.start();

        WebSettings webSettings = viewWeb.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 不支持缩放，不显示缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // 设置应用缓存大小
        webSettings.setAppCacheMaxSize(20 * 1024 * 1024L);
        // 设置是否打开应用缓存
        webSettings.setAppCacheEnabled(true);
        // 禁止网页访问文件
        webSettings.setAllowFileAccess(false);
        // 支持http和https混合加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 允许自动加载图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 设置是否使用概览模式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);

        // Cache, history and form data are cleared before each load, so every showing starts
        // without earlier page state.
        viewWeb.clearCache(true);
        viewWeb.clearHistory();
        viewWeb.clearFormData();
        viewWeb.setBackgroundColor(5);
        viewWeb.getBackground().setAlpha(100);
        // After each page finishes loading, a script sets the page body background to transparent.
        viewWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewWeb.evaluateJavascript("javascript:document.body.style.backgroundColor = 'transparent';", null);
            }
        });

        // The advertising "image" value is what the WebView loads as its URL.
        viewWeb.loadUrl(bean.getAdvertising().getImage());

        // A tap dismisses the dialog and navigates only when the ad url is non-empty; otherwise
        // the tap does nothing.
        viewCountry.findViewById(R.id.layout).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvertising().getUrl())) {
                dialog.dismiss();
                CommonUtil.startIntentUrl(HomeActivity.this, bean.getAdvertising().getUrl());
            }
        });
        imgClose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void createPresenter() {
        presenter = new MainTabPresenterImpl();
    }

    /**
     * Asks for fine location and passes a rationale text. A grant leads to startPosition. A
     * refusal shows a dialog that cannot be cancelled; its positive button opens
     * MallHomeWebActivity with type "10", and its negative button just dismisses it.
     */
    private void freshLocation() {
        requestPermission("dingwei", new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new RequestPermissionListener() {

                    @Override
                    public void onPass(String[] grantedPermission) {
                        // 允许定位

                        startPosition();
                    }

                    @Override
                    public void onUnPass(String[] refusedPermission) {
                        // 定位拒绝
                        AlertDialog
                                .newBuilder(HomeActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, (dialog, which) -> {
                                    startActivity(new Intent(HomeActivity.this, MallHomeWebActivity.class).putExtra("type", "10"));
                                    dialog.dismiss();
                                })
                                .setNegativeButton(R.string.permission_cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    }

                }, "开启定位权限后，将为您精准定位当前城市球场！");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsBound) {
            UserInfoBean userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
            if (userInfoBean != null) {
                startJWebSClientService();
            }
        }
        initCommon();
    }

    public void initCommon() {
        if (presenter != null) {
            presenter.getCommon();
        }

    }


    @SuppressLint("MissingPermission")

    private void startPosition() {
        // MyLocation hands one fix to gotLocation, and its timer is cancelled right after the fix
        // goes to the worker thread.
        MyLocation myLocation = new MyLocation();
        myLocation.getLocation(this, new MyLocation.LocationResult() {
            @Override
            public void gotLocation(Location location) {
                // setLocation runs on a thread of its own, since its geocoding may wait on the
                // network; the event it posts reaches its subscribers on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setLocation(location);
                    }
                }).start();
                myLocation.cancelTimer();
            }
        });


    }

    /**
     * A null location does nothing. Otherwise the fix is reverse-geocoded to at most one address.
     * An IOException, a null result or an empty result falls back to the same fixed coordinates
     * and city used in onCreate. Either way the stored location is replaced and 12292 is posted.
     */
    private void setLocation(Location location) {
        if (location == null) {
        } else {
            Geocoder gcd = new Geocoder(this);
            List<Address> addresses = null;
            try {
                addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            LocationBean locationBean = new LocationBean();

            // Latitude and longitude are taken from the geocoded address, not from the raw fix,
            // and the fields are stored as strings.
            if (null != addresses && addresses.size() > 0) {
                Address address = addresses.get(0);
                locationBean.setLatitude("" + address.getLatitude());
                locationBean.setLongitude("" + address.getLongitude());
                locationBean.setProvince(address.getAdminArea());
                locationBean.setCity(address.getLocality());
                locationBean.setCountry(address.getCountryName());
                locationBean.setDistrict(address.getSubAdminArea());
                locationBean.setRoda(address.getThoroughfare());
                locationBean.setAddress(address.getPremises());

            } else {
                locationBean.setLatitude("39.108322");
                locationBean.setLongitude("117.092204");
                locationBean.setCity("天津市");
            }
            ObnoTorUtils.updateCurrLocation(activity, locationBean);

            EventBusUtil.post(new EventNoticeBean(12292));
        }
    }

    /**
     * Handles only 16391, whose message is a tab index written as text. Text that does not parse
     * becomes 0, and numbers outside 0 to fragments.length - 1 also become 0. Example: "5" gives 0
     * and "1" gives moments. An empty message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelTab(EventNoticeBean eventNoticeBean) {
        if (null != eventNoticeBean && 16391 == eventNoticeBean.getTypeId()) {
            if (!StringUtil.isEmpty(eventNoticeBean.getMsg())) {
                int index;
                try {
                    index = Integer.parseInt(eventNoticeBean.getMsg());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    index = 0;
                }
                toggleTab((index < 0 || index > fragments.length - 1) ? 0 : index);
            }
        }
    }

    /**
     * Returns the value for the first entry in the stored version list whose module code equals
     * num and whose state is "0", "1" or "2". State "0" gives "0" and "2" gives "2". State "1"
     * gives "1" only while that entry's function is "0", and flips function to "1" so later calls
     * give "0". Example: state "1", function "0" gives "1" on the first call and "0" on the
     * second. No stored version or no such entry also gives "0".
     */
    public static String getAppV(String num) {
        if (MApplication.getInstance().getAppVersion() != null) {
            for (int i = 0; i < MApplication.getInstance().getAppVersion().getAppVersionList().size(); i++) {
                if (MApplication.getInstance().getAppVersion().getAppVersionList().get(i).getMoudleCode().equals(num)) {
                    if (MApplication.getInstance().getAppVersion().getAppVersionList().get(i).getState().equals("0")) {
                        return "0";
                    } else if (MApplication.getInstance().getAppVersion().getAppVersionList().get(i).getState().equals("1")) {
                        if (MApplication.getInstance().getAppVersion().getAppVersionList().get(i).getFunction().equals("0")) {
                            MApplication.getInstance().getAppVersion().getAppVersionList().get(i).setFunction("1");
                            return "1";
                        } else {
                            return "0";
                        }
                    } else if (MApplication.getInstance().getAppVersion().getAppVersionList().get(i).getState().equals("2")) {
                        return "2";
                    }

                }
            }
        }
        return "0";
    }

    /**
     * Saves whether quanziCount is nonzero under COMMENT_NEW_MSG and posts 16385 with the bean
     * either way. 16390 is posted when msgCount is nonzero or any of signCount, youhuiquanCount
     * and totalScore differs from its static copy, and the copies are then updated. Example:
     * signCount 3 against a stored 2 posts once; later calls with 3 stay quiet while msgCount is
     * 0. unReadNum then redraws the badges.
     */
    @Override
    public void getCommon(RootResponseModel bean) {
        if (bean != null) {
            if (bean.quanziCount != 0) {
                editor.putBoolean("COMMENT_NEW_MSG", true);
                editor.commit();
                EventBusUtil.post(new EventNoticeBean(16385, bean));
            } else {
                editor.putBoolean("COMMENT_NEW_MSG", false);
                editor.commit();
                EventBusUtil.post(new EventNoticeBean(16385, bean));

            }
            if (bean.msgCount != 0 || bean.signCount != signNum || bean.youhuiquanCount != couponNum || bean.totalScore != totalScore) {
                signNum = bean.signCount;
                couponNum = bean.youhuiquanCount;
                totalScore = bean.totalScore;
                EventBusUtil.post(new EventNoticeBean(16390, bean));
            }
            unReadNum(bean);

        }
    }

    @Override
    public void appVersion(AppVersionBean bean) {
        // The bean is stored on the application first, because getAppV reads it from there. Each
        // entry with module code "0" then posts 16658 with getAppV("0"), and onEvent handles it.
        MApplication.getInstance().appVersion(bean);
        for (int i = 0; i < bean.getAppVersionList().size(); i++) {
            if (bean.getAppVersionList().get(i).getMoudleCode().equals("0")) {

                PageNBean<Object> unRead = new PageNBean<>();
                unRead.setUrl(null);
                unRead.setType(HomeActivity.getAppV("0"));
                EventBusUtil.post(new EventNoticeBean(16658, unRead));
            }
        }

        // The ad is requested only when the overall version state is the string "0".
        if (bean.getState() != null && bean.getState().equals("0")) {
            presenter.advertising();
        }
    }

    @Override
    public void updateApp(RootResponseModel bean) {
        // A nonzero state shows an update dialog that cannot be cancelled. For state 1, the
        // decline button or the back key only dismisses it; for any other nonzero state, both also
        // finish the activity. The update button opens DownLoadActivity with bean.url. The key
        // listener returns false, so keys keep their default handling after it runs.
        if (bean != null) {
            if (bean.state != 0) {
                ECAlertDialog ecAlertDialog = ECAlertDialog.buildAlert(this, bean.state == 1 ? "亿方之家版本已更新，是否现在更新？" : "亿方之家版本已更新，是否现在更新？若不更新，您将无法继续使用软件。", "狠心拒绝", "立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (bean.state == 1) dialogInterface.dismiss();
                        else {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(HomeActivity.this, DownLoadActivity.class).putExtra("apkUrl", bean.url));
                    }
                });
                ecAlertDialog.setTitle("更新提示");
                ecAlertDialog.setCanceledOnTouchOutside(false);
                ecAlertDialog.setCancelable(false);
                ecAlertDialog.show();
                ecAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (bean.state == 1) dialog.dismiss();
                            else {
                                dialog.dismiss();
                                finish();
                            }
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        Log.e(getPackageName(), "========GroupDetailActivity-----" + scene.getPath());

        // Matches the scene path by substring in this fixed order and opens an in-app URL made of
        // the path plus chosen params through CommonUtil.startIntentUrl. A missing param is
        // appended as the text "null".
        if (scene != null) {
            if (scene.getPath().contains("ifungolf://siteDetailPage")) {//1球场主页面
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?" + "siteId=" + scene.getParams().get("siteId") + "&" + "shareID=" + scene.getParams().get("shareID"));

            } else if (scene.getPath().contains("ifungolf://mallNewHome")) {//4商城首页
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?page=" + scene.getParams().get("page"));
            } else if (scene.getPath().contains("ifungolf://matchDetail")) {//5比赛主页面
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?matchId=" + scene.getParams().get("matchId") + "&onlineStatus=" + scene.getParams().get("onlineStatus"));
            } else if (scene.getPath().contains("ifungolf://mallHome")) {//14亿会商城首页
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath());
            } else if (scene.getPath().contains("ifungolf://businessDetail")) {//15亿会商家详情页面
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?merchantId=" + scene.getParams().get("merchantId") + "&shareID=" + scene.getParams().get("shareID"));
            } else if (scene.getPath().contains("ifungolf://personOldHomePage")) { //16 个人主页
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?userId=" + scene.getParams().get("userId") + "&shareID=" + scene.getParams().get("shareID"));
            } else if (scene.getPath().contains("ifungolf://courseDetailPage")) {//17球场详情页
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?id=" + scene.getParams().get("id") + "&shareID=" + scene.getParams().get("shareID"));
            } else if (scene.getPath().contains("ifungolf://coachTeamInvite")) {//18球队邀请页面
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?coachTeamInviteId=" + scene.getParams().get("coachTeamInviteId") + "&title=" + scene.getParams().get("title"));
            } else if (scene.getPath().contains("ifungolf://workList")) {//19接单列表
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath());
            } else if (scene.getPath().contains("ifungolf://coachApply")) {//23同意开通教练权限
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath());
            } else if (scene.getPath().contains("ifungolf://logout")) {//24退出登录
                JMessageClient.logout();
                UserManager.sharedInstance().logout(this);
                MobPush.cleanTags();
                MobPush.removePushReceiver(PushReceiveImpl.getInstance().getReceiver());
                MobPush.stopPush();
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?name=" + scene.getParams().get("name") + "&password=" + scene.getParams().get("password"));
            } else if (scene.getPath().contains("ifungolf://siteBillDetail")) {//25核销码
                // The billType param is passed on under the name orderType.
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?orderSn=" + scene.getParams().get("orderSn") + "&orderType=" + scene.getParams().get("billType"));
            } else if (scene.getPath().contains("ifungolf://wishDetail")) {//26心愿详情传wishId
                // The wishId param is passed on under the name wishDetail.
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?wishDetail=" + scene.getParams().get("wishId"));
            } else if (scene.getPath().contains("ifungolf://trendDetail")) {//27动态详情传trendId
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?trendId=" + scene.getParams().get("trendId"));
            } else if (scene.getPath().contains("ifungolf://clubVipVerifySubmit")) {//28俱乐部会员认证提交
                CommonUtil.startIntentUrl(HomeActivity.this, scene.getPath() + "?clubId=" + scene.getParams().get("clubId") + "&clubName=" + scene.getParams().get("clubName") + "&clubMemberTypeId=" + scene.getParams().get("clubMemberTypeId") + "&clubMemberTypeName=" + scene.getParams().get("clubMemberTypeName"));
            } else if (scene.getPath().contains("ifungolf://competitionJoin")) {//ifungolf://competitionJoin?matchId=0&competitionType=1
                if (!TextUtils.isEmpty("" + scene.getParams().get("competitionType")) && "1".equals(scene.getParams().get("competitionType"))) {
                    Intent intent = new Intent(this, MatchPersonApplyActivity.class);
                    intent.putExtra("matchId", "" + scene.getParams().get("matchId"));
                    startActivity(intent);
                } else if (!TextUtils.isEmpty("" + scene.getParams().get("competitionType")) && "2".equals(scene.getParams().get("competitionType"))) {
                    Intent intent = new Intent(this, MatchTeamApplyActivity.class);
                    intent.putExtra("matchId", "" + scene.getParams().get("matchId"));
                    startActivity(intent);
                }
            }

        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_home;
    }
}
