/*
 * Hosts the moments tabs: a ViewPager of child fragments built from MomentsUtil's titles, linked
 * to a TabLayout, under a top bar padded by the status-bar height. The chart button opens charting
 * or login depending on login state. The publish button, when user info exists, opens a bottom
 * popup whose buttons start PublishActivity with "photo" set to "1", "2" or "3", and it dims the
 * window while the popup shows. Event-bus notices toggle the unread marker and restyle the top bar
 * from the home fragment's skin data. init registers a broadcast receiver and the bus, and
 * onDestroy unregisters both.
 */
package com.obnotor.golf.moments.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.ChartingActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.date.Constants;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.home.fragment.NewHomeFragment;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.moments.MomentsUtil;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.moments.adapter.MomentsTableAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MomentsFragment extends ObnoTorFragment {


    @BindView(R.id.vp_circle)
    ViewPager momentVp;
    @BindView(R.id.tl_circle)
    TabLayout circleHomeTl;
    @BindView(R.id.fabu)
    ImageView fabu;
    @BindView(R.id.circle_top_img)
    ImageView   circle_top_img;
    @BindView(R.id.unread_msgs)
    ImageView   imgUnread;
    PopupWindow popupWindow;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;

    @BindView(R.id.chart)
    ImageView     chart;

    /**
     * Replaced in initView with the map from MomentsUtil. Its insertion order is the tab order.
     */
    Map<String, Integer> datas = new LinkedHashMap<>();
    private MomentsTableAdapter tableAdapter;
    SharedPreferences defaultSharedPreferences;



    @Override
    protected void init() {
        super.init();
        EventBusUtil.register(this);
        //获取status_bar_height资源的ID
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getActivity().getResources().getDimensionPixelSize(resourceId);
        // Padding the bar by the status-bar height keeps its content below the status bar. If the
        // dimen is not found, resourceId is 0 and getDimensionPixelSize throws.
        rlTop.setPadding(0, statusBarHeight1, 0, 0);
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        filter.addAction("REFRESH_PUSH_MESSAGES");

        getActivity().registerReceiver(mSDKNotifyReceiver, filter);
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    private void initView() {
        datas = MomentsUtil.getMomentsTabTitle(activity);
        tableAdapter = new MomentsTableAdapter(getChildFragmentManager(),
                datas/*LinkedHashMap为了有序*/);
        momentVp.setAdapter(tableAdapter);
        momentVp.setCurrentItem(0);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // recreate child fragments.
        momentVp.setOffscreenPageLimit(4);
        circleHomeTl.setupWithViewPager(momentVp);
        circleHomeTl.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the indicator is adjusted after the TabLayout has been set up and attached.
        // Both 3dp values are converted to pixels for this screen.
        circleHomeTl.post(new Runnable() {
            @Override
            public void run() {
                ObnoTorUtils.setIndicator(circleHomeTl, DisplayUtil.dp2px(activity, 3), DisplayUtil.dp2px(activity, 3));
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_moments;
    }

    @OnClick({R.id.fabu, R.id.chart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chart:
                // Login here is checked with UserManager, while the publish button checks
                // UserInfoManager's current user. When nobody is logged in and the Login_Activity
                // flag is set, the tap is ignored.
                boolean islogin = UserManager.sharedInstance().isUserLogin(activity);
                if (!islogin) {
                    SharedPreferences defaultSharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
                    boolean aBoolean = defaultSharedPreferences.getBoolean(IMContants.Login_Activity, false);
                    if (aBoolean){
                        return;
                    }
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ChartingActivity.class));
                }
                break;
            case R.id.fabu:
                // Unlike the chart branch, this path opens LoginActivity without checking the
                // Login_Activity flag.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) != null) {
                    showPopupWindow();
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showPopupWindow() {
        // Dims the whole activity window while the popup is open; dismiss or the dismiss listener
        // restores full opacity.
        setAlpha(0.5f);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.carmer_popupwindow, null);
        Button btn_transfer = (Button) view.findViewById(R.id.btn_camera);
        Button btn_redPackets = (Button) view.findViewById(R.id.btn_video);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_text);
        Button buttonCancel = (Button) view.findViewById(R.id.btn_cancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);

            }
        });
        // The view with id btn_camera sends "photo"="1", btn_video sends "2" and btn_text sends
        // "3". Each one dismisses the popup first.
        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "1"));
            }
        });
        btn_redPackets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "2"));
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(popupWindow);
                startActivity(new Intent(getActivity(), PublishActivity.class).putExtra("photo", "3"));
            }
        });

        // The PopupWindow is created and configured only on the first call and reused on later
        // calls.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getActivity());
            // A background drawable is set so that outside touches can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Restores opacity when the popup closes without going through dismiss(), for example
            // after an outside touch.
            popupWindow.setOnDismissListener(() -> setAlpha(1f));
            popupWindow.setTouchable(true);
            // 设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            // 设置弹出窗体的布局
            popupWindow.setContentView(view);
            // 设置弹出窗体的宽
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹出窗体的高
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // On ACTION_UP, a release above the top edge of id_pop_layout dismisses the
                    // popup. With that edge at 120px, releasing at y=80 dismisses and y=200 does
                    // not. Returning true consumes every touch on the content view.
                    int bottom = view.findViewById(R.id.id_pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < bottom) {
                            dismiss(popupWindow);

                        }
                    }
                    return true;
                }
            });

        }
        // 显示弹出窗体
        popupWindow.showAtLocation(fabu, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

    }

    /**
     * 设置屏幕透明度
     * <p>
     * 0.0-1.0
     */
    public void setAlpha(float alpha) {
        // Alpha applies to the entire activity window: 0.5f dims it and 1f restores it.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    public void dismiss(PopupWindow popupWindow) {
        // Does nothing when the popup is null or already hidden, so repeated calls act only once.
        if (popupWindow != null && popupWindow.isShowing()) {
            setAlpha(1f);
            popupWindow.dismiss();
        }
    }

    public void refresh() {
        // The unread marker is shown whenever a logged-in user's info exists and hidden otherwise.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity()) != null){
            imgUnread.setVisibility(View.VISIBLE);
        }else {
            imgUnread.setVisibility(View.GONE);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(EventNoticeBean eventNoticeBean) {

        // The type id selects the action: one id re-evaluates the unread marker, one hides it, and
        // one restyles the top bar; other ids are ignored.
        switch (eventNoticeBean.getTypeId()) {
            case 16385:
                refresh();
                break;
            case 16676:
                imgUnread.setVisibility(View.GONE);
                break;
            case 262185:
                // Requires HomeActivity.homeFragment to be a NewHomeFragment whose homeBean is
                // already set. The cast or the dereference fails otherwise.
                if (null!=((NewHomeFragment) HomeActivity.homeFragment).homeBean.getSkin()) {
                    // When skin data exists, the bar becomes transparent so circle_top_img shows
                    // behind it.
                    rlTop.setBackgroundColor(Color.parseColor("#00FFFFFF"));

                    if (Constants.fileIsExists(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH+"circle_top_img.png")){
                        // Memory and disk caching are skipped so a file replaced at the same path
                        // is decoded again instead of served from cache.
                        GlideApp.with(getActivity()).load(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH+"circle_top_img.png").skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(circle_top_img);
                    }else {
                        ((NewHomeFragment) HomeActivity.homeFragment).downloadZIP();
                    }

                    GlideApp.with(getActivity()).load(R.mipmap.message_white).into(chart);
                    GlideApp.with(getActivity()).load(R.mipmap.camera_white).into(fabu);
                    circleHomeTl.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
                    // Unselected tab text takes the skin's tabTitleColor and selected text is
                    // white. Color.parseColor throws if that string is not a valid color.
                    circleHomeTl.setTabTextColors(Color.parseColor(((NewHomeFragment) HomeActivity.homeFragment).homeBean.getSkin().getTabTitleColor()), Color.parseColor("#FFFFFF"));
                } else {
                    // Without skin data, the bar and tabs fall back to a solid bar color, a
                    // bundled header image and black-on-white tab text colors.
                    rlTop.setBackgroundColor(Color.parseColor("#00AE66"));
                    GlideApp.with(getActivity()).load(R.mipmap.head1_background).into(circle_top_img);
                    GlideApp.with(getActivity()).load(R.mipmap.message_white).into(chart);
                    GlideApp.with(getActivity()).load(R.mipmap.camera_white).into(fabu);
                    circleHomeTl.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
                    circleHomeTl.setTabTextColors(Color.parseColor("#000000"), Color.parseColor("#FFFFFF"));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registrations made in init; the receiver must have been registered there, or
        // this call throws.
        getActivity().unregisterReceiver(mSDKNotifyReceiver);
        EventBusUtil.unregister(this);
    }
}
