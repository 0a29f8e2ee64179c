package com.obnotor.golf.tourism.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.home.BannerTimerTask;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.tourism.adapter.TourBannerPagerAdapter;
import com.obnotor.golf.tourism.adapter.TourismDetailAdapter;
import com.obnotor.golf.tourism.adapter.TourismDetailPopAdapter;
import com.obnotor.golf.tourism.bean.ImageRidoBean;
import com.obnotor.golf.tourism.bean.LineDetailModulesBean;
import com.obnotor.golf.tourism.bean.TourismBean;
import com.obnotor.golf.tourism.presenter.impl.TourismDetailPresenterImpl;
import com.obnotor.golf.tourism.view.TourismDetailView;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.view.ObservableScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class ToursimDetailActivity extends ObnoTorActivity<TourismDetailView, TourismDetailPresenterImpl>
        implements TourismDetailView, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    RelativeLayout layout;
    @BindView(R.id.ttTitle)
    TextView textTitle;
    @BindView(R.id.tourScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.no_lvTour)
    NoScrollListView no_lvTour;
    @BindView(R.id.fab_ziXun)
    ImageView ziXunButton;
    @BindView(R.id.fab_top)
    ImageView TopButton;
    @BindView(R.id.fab_Tan)
    ImageView TanButton;
    @BindView(R.id.lv_tan)
    ListView lv_tan;
    @BindView(R.id.frame_id)
    RelativeLayout frame_id;

    public static final int AUTOBANNER_CODE = 0x1001;
    private List<String> banners = new ArrayList<>();
    private TourBannerPagerAdapter mBannerPagerAdapter;
    private int mBannerPosition;
    private BannerTimerTask mBannerTimerTask;
    private Timer timer = new Timer();
    private boolean mIsUserTouched = false;
    @BindView(R.id.tour_div)
    TextView tour_div;

    List<LineDetailModulesBean> lineDetailModulesBeanList = new ArrayList<>();
    TourismDetailAdapter tourDetailAdapter;
    TourismDetailPopAdapter tourismDetailPopAdapter;
    View headerview;

    LinearLayout ll_ask;
    String tourNames;
    private String tourId;
    public String phone;
    public String startTime;
    public String endTime;
    /**
     * True while the module pop-list is closed; openAnimation sets it false and closeAnimation
     * sets it true.
     */
    private boolean istanBool = true;
    int firstVisiblePosition;
    int imageHeight = 0;
    int llHeight = 0;
    int totalheight = 0;
    int height = 0;



    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        tourId = getIntent().getStringExtra("tourId");
        // Without a tour id nothing is loaded, and the screen stays open after the toast.
        if (StringUtil.isEmpty(tourId)) {
            toastLong(getString(R.string.common_syserror_exc));
            return;
        }
        presenter.getTourismDetaliData(tourId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_toursm_detai;
    }


    /**
     * Pop-list position 0 is not a module and changes nothing. Position n marks module n-1 as
     * selected and clears every other flag, so position 2 flags only module 1.
     */
    private void UpdataPopListView(int position) {
        if (position == 0) {
            return;
        }

        for (int i = 0; i < lineDetailModulesBeanList.size(); i++) {
            if (position - 1 == i) {
                lineDetailModulesBeanList.get(i).setType(true);
            } else {
                lineDetailModulesBeanList.get(i).setType(false);
            }
        }
        tourismDetailPopAdapter.updataTourData(lineDetailModulesBeanList);
    }


    @Override
    protected void createPresenter() {
        presenter = new TourismDetailPresenterImpl();
    }

    @OnClick({R.id.iv_back, R.id.fab_ziXun, R.id.fab_top, R.id.fab_Tan, R.id.frame_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fab_ziXun:
                checkTime(startTime, endTime);


                break;
            case R.id.fab_top:
                // While the pop-list is open the top button only closes it; it scrolls to the top
                // only when the list is closed.
                if (!istanBool) {
                    closeAnimation(TanButton);
                } else {
                    no_lvTour.setSelection(0);
                }
                break;
            case R.id.fab_Tan:
                if (istanBool) {
                    openAnimation(TanButton);
                } else {
                    closeAnimation(TanButton);
                }
                break;
            // frame_id is visible only after the pop-list has opened, so tapping it closes the
            // list.
            case R.id.frame_id:
                closeAnimation(TanButton);
                break;
        }
    }

    public void checkTime(String startTime, String endTime) {

        if (UserInfoManager.sharedInstance().getIslogin(this) != null) {
            // Formatting now as HH:mm and parsing it back puts all three times on the same day, so
            // only the time of day is compared. If a parse fails, that date and the ones after it
            // stay null and reach belongCalendar as null.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String times = sdf.format(new Date());
            Date nowTime = null;
            Date beginTime = null;
            Date endTimes = null;
            try {
                nowTime = sdf.parse(times);
                beginTime = sdf.parse(startTime);
                endTimes = sdf.parse(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // within the consulting hours call directly, otherwise open the consult page
            Boolean istrue = DateUtil.belongCalendar(nowTime, beginTime, endTimes);
            if (istrue) {
                CommonUtil.setCall(this, phone);
            } else {
                Intent intent = new Intent(this, TourismConsultActivity.class);
                startActivity(intent);
            }
            // The search record is saved on both the call path and the consult path, but only for
            // a logged-in user.
            presenter.getsaveSearchRecordData(tourId, UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @Override
    public void onTourismData(TourismBean result) {
        Log.e("tag", JSON.toJSONString(lineDetailModulesBeanList));
        // Each module's ratio string is comma separated and pairs by index with its picture URLs.
        // It must not have more entries than there are URLs, and every entry must parse as a
        // float.
        for (int i = 0; i < result.getLineDetailModules().size(); i++) {
            List<ImageRidoBean> arrayList = new ArrayList<>();
            String[] sproAry = result.getLineDetailModules().get(i).getRatio().split(",");
            String[] imgspro = result.getLineDetailModules().get(i).getModulePicUrls().toArray(new String[result.getLineDetailModules().get(i).getModulePicUrls().size()]);
            for (int j = 0; j < sproAry.length; j++) {
                ImageRidoBean imageRidoBean = new ImageRidoBean();
                imageRidoBean.setImg(imgspro[j]);
                imageRidoBean.setRatio(Float.valueOf(sproAry[j]));
                arrayList.add(imageRidoBean);
            }
            result.getLineDetailModules().get(i).setImgList(arrayList);
        }
        lineDetailModulesBeanList.addAll(result.getLineDetailModules());
        tourDetailAdapter = new TourismDetailAdapter(lineDetailModulesBeanList, this, R.layout.item_tour_detail);
        no_lvTour.setAdapter(tourDetailAdapter);
        tourismDetailPopAdapter = new TourismDetailPopAdapter(lineDetailModulesBeanList, this, R.layout.tour_pop_item);
        lv_tan.setAdapter(tourismDetailPopAdapter);
        tourismDetailPopAdapter.setOnItemClickListenner((view, position) -> {
            closeAnimation(TanButton);
            // Pop-list position n is detail item n, below items 0 to n-1. Each ratio of those adds
            // an image height of screen width divided by ratio; a width of 1080 with ratios "1.5,2"
            // adds 720 + 540 = 1260.
            if (position != 0) {
                TourismDetailAdapter tourismDetailAdapter = tourDetailAdapter;
                height = 0;
                for (int k = 0; k < position; k++) {
                    LineDetailModulesBean item = tourismDetailAdapter.getItem(k);

                    String[] sproAry = item.getRatio().split(",");
                    for (String s : sproAry) {
                        int imgHeight = (int) ((float) (DisplayUtil.getScreenWidth(this)) / Float.valueOf(s));
                        height = height + imgHeight;
                    }
                }
            }

            // height is recomputed for each pick from the modules above the picked one, and is
            // reset when position 0 is picked.
            totalheight = totalheight + height;

            // Position 0 scrolls to llHeight. Every other position scrolls to the absolute offset
            // height plus llHeight.
            if (position == 0) {
                height = 0;
                mScrollView.scrollTo(0, llHeight);
                Log.e("itemheight---", totalheight + ":::" + llHeight + "====" + height);
            } else if (position == 1) {
                mScrollView.scrollTo(0, height + llHeight);
                Log.e("itemheight", totalheight + ":::" + llHeight + "===" + (height + llHeight));
            } else {
                mScrollView.scrollTo(0, height + llHeight);
            }

        });
    }

    @Override
    public void onTourismSaveRecord() {

    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void openAnimation(View view) {

        // The button turns a full circle while the pop-list fades in, both over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 0.0f, 360f);

        ObjectAnimator animatorList = ObjectAnimator.ofFloat(lv_tan, "alpha", 0.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(animatorList);
        set.setDuration(400);
        set.start();
        // The listener is attached after start but still receives the end event, which is when
        // frame_id becomes visible.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                frame_id.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        // The flag flips as soon as the animation starts, not when it ends, so a second tap during
        // the 400 ms reverses it.
        istanBool = false;

    }

    private void closeAnimation(View view) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 0.0f, -360f);

        ObjectAnimator animatorList = ObjectAnimator.ofFloat(lv_tan, "alpha", 1.0f, 0.0f);


        AnimatorSet set = new AnimatorSet();
        set.play(animator).with(animatorList);
        set.setDuration(400);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                frame_id.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        istanBool = true;

    }


    /**
     * The title bar is transparent at the top and fades in white over the first imageHeight
     * pixels. Past that it is opaque and shows the title text.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            tour_div.setVisibility(View.GONE);
            layout.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) { //滑动过程中改变状态
            // With imageHeight 400 and y 100, scale is 0.25 and alpha is 63. While imageHeight is
            // 0 this branch cannot match, and any positive y takes the last branch.
            float scale = (float) y / imageHeight;
            float alpha = (scale * 255);
            layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            textTitle.setTextColor(Color.rgb(255, 255, 255));
            textTitle.setText("");

        } else {    //滑动到banner下面设置普通颜色
            tour_div.setVisibility(View.INVISIBLE);
            textTitle.setText("线路详情");
            textTitle.setTextColor(Color.rgb(0, 0, 0));
            layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

        Log.e("滚动的高度", "----" + y + "oldy===" + scrollView.getScrollY());
    }
    @Override
    public void onScrollStop(boolean toppingFlag) {

    }


    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void onReload() {

    }

    private void initListeners() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
