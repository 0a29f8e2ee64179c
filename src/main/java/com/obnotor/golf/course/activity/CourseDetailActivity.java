/*
 * Shows one golf course's detail page and takes the user from browsing to booking. The course id
 * comes from the launching intent or a deep-link URI, the presenter loads the details, and
 * onCourseDetail fills the banner, tags, services, notice, price and order button. The date picker
 * and period picker return through onActivityResult and update coursePriceBean, mShowPrice,
 * mSelectedDate and mSelectedPeriod. The booking, agency and wish buttons check these fields
 * before opening the order screen. A separate HTTP call fetches a three-day forecast for the
 * course's city, which sets the weather icon and feeds the weather popup.
 */
package com.obnotor.golf.course.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;
import com.obnotor.golf.calander.CalendarActivity;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.course.CourseUtils;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.course.bean.CourseImgBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.bean.CourseWorkingtimeBean;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.course.bean.TeetimeModel;
import com.obnotor.golf.course.bean.Weather;
import com.obnotor.golf.course.presenter.impl.CourseDetailPresenterImpl;
import com.obnotor.golf.course.view.CourseDetailView;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.activity.VipCertificationListActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.order.activity.CourseOrderDetailActivity;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.util.CommonUtil;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.view.CourseWeatherPopWindow;
import com.obnotor.golf.view.ObservableScrollView;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 球场简介
 */
public class CourseDetailActivity extends ObnoTorActivity<CourseDetailView, CourseDetailPresenterImpl> implements CourseDetailView, ObservableScrollView.ScrollViewListener {
    /**
     * Static handle to the newest instance; onCreate sets it and onDestroy clears it only while it
     * still points to that instance. Several intents and popups use it as their Context.
     */
    public static Activity activity;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning screens apart
     * by these values.
     */
    private static final int REQ_CODE_DATEPICK = 0x1001;
    private static final int REQ_CODE_PEROID = 0x1002;
    private static final int REQ_CODE_LOGIN = 0x1003;
    private static final int SITE_CODE_AGENCY = 0x1004;

    @BindView(R.id.xbanner_detail)
    XBanner mxBannerDetail;//球场轮播图
    @BindView(R.id.iv_detail_share)
    ImageView ivDetailShare;//分享
    @BindView(R.id.tv_detail_title)
    TextView tvTitle;//标题
    @BindView(R.id.fl_detail)
    FlowLayout flDetail;//球场优势标签
    @BindView(R.id.tv_course_name)
    TextView nameTv;//球场名称
    @BindView(R.id.iv_like)
    ImageView collectTv;//收藏
    @BindView(R.id.tv_course_introduce)
    TextView introduction;//球场简介
    @BindView(R.id.rt_course)
    RatingBar rtBarCourse;//球场星级

    @BindView(R.id.rl_course_detail_date)
    RelativeLayout rlCourseDetailDate;
    @BindView(R.id.tv_course_detail_date)
    TextView dateTv;//日期
    @BindView(R.id.rl_course_detail_teetime)
    RelativeLayout rlCourseDetailTeeTime;
    @BindView(R.id.tv_course_detail_teetime)
    TextView periodTv;//时间
    @BindView(R.id.tv_course_detail_order)
    TextView orderTv;//立即订场

    @BindView(R.id.iv_guide)
    ImageView ivGuide;//导航
    @BindView(R.id.v_notice)
    View vNotice;

    @BindView(R.id.tv_notice)
    TextView tvNotice;//公告
    @BindView(R.id.tv_detail_ball_address)
    TextView tvDetailBallAddress;//地址
    @BindView(R.id.tv_course_detail_phone)
    TextView tvCourseDetailPhone;//电话

    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;//客服电话
    @BindView(R.id.layout_agency)
    LinearLayout layoutAgency;
    @BindView(R.id.text_agency)
    TextView textAgency;
    @BindView(R.id.layout_price_hao)
    LinearLayout layoutPriceHao;
    @BindView(R.id.set_hope)
    TextView setHope;
    @BindView(R.id.text_price)
    TextView textPrice;
    @BindView(R.id.layout_hao)
    LinearLayout layoutHao;
    @BindView(R.id.sl_srollview)
    ObservableScrollView slSrollView;
    @BindView(R.id.tv_rZcolor)
    TextView tv_rZname;
    private LayoutInflater mLayoutInflater;
    @BindView(R.id.view_white)
    View viewWhite;
    @BindView(R.id.tv_identification)
     TextView tvIdentification;

    private CourseListBean mCourseBean;//不能改为final

    private CourseDetailBean mDetail;
    private CourseWorkingtimeBean workingtime;
    /**
     * Play date used for the detail request and passed to the pickers and the order screen; it
     * falls back to the current time when the intent has no date.
     */
    private Date mSelectedDate;
    /**
     * Tee time text from the period picker. It stays null until a period is picked and is cleared
     * again whenever a new date is chosen, so booking needs a period for each date.
     */
    private String mSelectedPeriod;
    /**
     * Banner height in pixels, measured after the first layout pass; the title bar's fade runs
     * over this distance.
     */
    private int imageHeight;
    private int lastScrollY = 0;
    private int scrollThreshold = 370;
    /**
     * Price text that freshPrice parses. It holds the closed-course label when the server price is
     * zero, and that label does not parse as a number.
     */
    private String mShowPrice;
    private String mHaoPrice;
    UserInfoBean userInfo;
    @BindView(R.id.rl_course_detail_title)
    RelativeLayout rlCourseDetailTitle;
    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    String siteId;
    private String minPrice;
    @BindView(R.id.tv_course_tip)
    TextView courseTipTv;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    private List<Weather.ResultsBean.DailyBean> weatherList;
    private String inviterId;
    TeetimeModel teetime;
    /**
     * Set by freshPrice: true only when mShowPrice parses as a number. The order, agency and wish
     * actions all refuse to go on while it is false.
     */
    boolean isUsed;
    boolean isWish;
    /**
     * Price and date chosen in the calendar. It starts as an empty bean and is replaced by the
     * calendar result; its date tag of "0" means no date with a price.
     */
    private CoursePriceBean coursePriceBean;
    //弹窗
    Dialog dialog;
    private SearchAgencyBean searchBean;
    private int mScrollY = 0;
    private CourseWeatherPopWindow courseWeatherPopWindow;

    /**
     * The static handle is set before init so click handlers and the banner loader can use it, and
     * the white cover view hides the page until onCourseDetail removes it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coursePriceBean = new CoursePriceBean();
        activity = this;
        viewWhite.setVisibility(View.VISIBLE);
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (userInfo != null) {
            // User types "10" and "9" see the member-agency booking button; logged-out users and
            // all other types do not.
            if (userInfo.getUserType().equals("10") || userInfo.getUserType().equals("9")) {
                layoutAgency.setVisibility(View.VISIBLE);
            } else {
                layoutAgency.setVisibility(View.GONE);
            }
        } else {
            layoutAgency.setVisibility(View.GONE);
        }
        // init reads the intent, builds views and starts loading; the floating view from the base
        // class is then hidden on this screen.
        init();
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static handle, so it is cleared only if
        // it still refers to this one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_course_detail;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top the bar is fully transparent; alpha 0 makes the red channel values invisible.
        if (y <= 0) {  //设置标题的背景颜色
            rlCourseDetailTitle.setBackgroundColor(Color.argb(0, 227, 29, 26));
        } else if (y > 0 && y <= imageHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Alpha grows in step with scroll depth. Example: imageHeight 400 and y 100 give scale
            // 0.25 and alpha 63.75, cast to 63, so the bar is about a quarter opaque.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            tvTitle.setTextColor(Color.rgb(255, 255, 255));
            rlCourseDetailTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

        } else {    // 滑动到banner下面设置普通颜色
            tvTitle.setTextColor(Color.rgb(0, 0, 0));
            rlCourseDetailTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onScrollStop(boolean stoped) {

    }

    private void init() {
        // The passed date is optional; without one the detail is loaded for the current time.
        mSelectedDate = (Date) getIntent().getSerializableExtra("date");
        mSelectedDate = mSelectedDate == null ? new Date() : mSelectedDate;
        mCourseBean = (CourseListBean) getIntent().getSerializableExtra("course");
        // A deep-link URI takes precedence: its site parameter overrides any siteId from the
        // extras, and its shareID becomes inviterId, which is later sent to the order screen.
        Uri uri = getIntent().getData();
        // With a list bean the id and minimum price come from it; otherwise an empty bean is made
        // so later calls on mCourseBean don't fail, and the id comes from the "siteId" extra.
        if (mCourseBean != null) {
            minPrice = mCourseBean.getMinPrice();
            siteId = String.valueOf(mCourseBean.getSiteId());
        } else {
            mCourseBean = new CourseListBean();
            siteId = getIntent().getStringExtra("siteId");
        }
        if (uri != null) {
            siteId = uri.getQueryParameter(getString(R.string.param_site));
            inviterId = uri.getQueryParameter("shareID");
        }
        initView();
        loadData();
        initListeners();
    }

    private void initView() {
        initGoBack();
        mLayoutInflater = LayoutInflater.from(this);
        /*初始化一些视图*/
        if (mCourseBean == null) {
            onParamErr();
        }
        // In wish mode the order button is replaced by the custom Tee time button.
        isWish = getIntent().getBooleanExtra("isWish", false);
        setHope.setVisibility(isWish ? View.VISIBLE : View.GONE);
        orderTv.setVisibility(isWish ? View.GONE : View.VISIBLE);
        String s = "是否开通过该球场会员";
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);
        ForegroundColorSpan fcsWhite = new ForegroundColorSpan(Color.parseColor("#D6B567"));
        // Colors only the first five characters of the member prompt gold and leaves the rest in
        // the layout color.
        ssb.setSpan(fcsWhite, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_rZname.setText(ssb);
    }

    private void initListeners() {
        mxBannerDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 布局加载完后调用该方法
                mxBannerDetail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Measure your views here
                imageHeight = mxBannerDetail.getHeight();
                // The scroll listener is registered only after the banner height is measured, so
                // the title fade uses the real height.
                slSrollView.setScrollViewListener(CourseDetailActivity.this);

            }
        });


    }

    private void loadData() {
        // An empty id or "0" falls back to the id stored in the course bean; either way the bean
        // ends up holding the id that is sent to the presenter.
        if (StringUtil.isEmpty(siteId) || siteId.equals("0")) {
            siteId = mCourseBean.getSiteID();
            mCourseBean.setSiteID(siteId);
        } else {
            mCourseBean.setSiteID(siteId);
        }
        // The presenter answers through onCourseDetail or onParamErr.
        presenter.getCourseDetail(siteId, mSelectedDate);
    }

    @OnClick({R.id.iv_detail_back, R.id.iv_detail_share, R.id.iv_guide, R.id.text_agency, R.id.tv_course_detail_phone,
            R.id.tv_detail_ball_address, R.id.tv_notice, R.id.layout_hao, R.id.rl_course_detail_teetime,
            R.id.rl_course_detail_date, R.id.iv_like, R.id.set_hope, R.id.iv_customer_service, R.id.image_site_customer_service,
            R.id.rl_vip,R.id.tv_course_detail_order, R.id.iv_weather, 2131300775})
    public void onClick(View v) {
        // Clicks go through a single switch on the view id; several cases read mDetail, which is
        // only set once onCourseDetail has run.
        switch (v.getId()) {
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.iv_detail_share:
                shareInfo();
                break;
            case R.id.iv_guide:
                //导航
                MapGuideUtil.getInstance(this).showPopupWindow(mDetail.getReserve2(), mDetail.getReserve1(), mDetail.getSiteAddress(), rlCourseDetailTitle);
                break;
            case R.id.text_agency:
                //会员代订
                if (!isUsed) {
                    toastLong(getString(R.string.order_course_make_warn1));
                } else {
                    // Same checks, in the same order, as the order button: a numeric price, then a
                    // chosen period and date, then loaded details, then login.
                    if (!StringUtil.isEmpty(mSelectedPeriod) && !coursePriceBean.getFomartTag().equals("0")) {
                        if (mDetail != null && !StringUtil.isEmpty(mDetail.getSiteId())) {
                            if (!UserManager.sharedInstance().isUserLogin(this)) {
                                // When logged out and the stored login-activity flag is true, the
                                // click returns without opening anything; otherwise login opens
                                // for a result.
                                boolean isLogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false);
                                if (isLogin) {
                                    return;
                                } else {
                                    Intent keepNoteIntent = new Intent(this, LoginActivity.class);
                                    startActivityForResult(keepNoteIntent, REQ_CODE_LOGIN);
                                }
                            } else {
                                startActivityForResult(new Intent(this, SearchAgencyActivity.class), SITE_CODE_AGENCY);
                            }
                        } else {
                            toastLong(getString(R.string.common_syserror_exc));
                        }
                    } else {
                        toastLong(getString(R.string.order_course_make_warn2));
                    }
                }
                break;
            case R.id.tv_course_detail_phone:
                //拨打电话
                CommonUtil.setCall(this, mDetail.getSitePhone());
                break;
            case R.id.tv_detail_ball_address:
                //球场地址，点击直接导航
                MapGuideUtil.getInstance(this).showPopupWindow(mDetail.getReserve2(), mDetail.getReserve1(), mDetail.getSiteAddress(), rlCourseDetailTitle);
                break;
            case R.id.tv_notice:
                //球场公告
                CommonUtil.startIntentUrl(activity, mDetail.getNoticeInfo().getNoticeUrl());
                break;
            case R.id.rl_course_detail_date:
                //日期选择
                Intent dateIntent = new Intent(activity, CalendarActivity.class);
                // The calendar receives the current date, the latest valid tee time worked out
                // from the working hours and teetime model, and the site id; type "0" is passed as
                // given.
                dateIntent.putExtra("date", mSelectedDate).putExtra("time", CourseUtils.getLatestValidateTeetime(mSelectedDate, mDetail.getWorkingTime(), teetime))
                        .putExtra("siteId", mDetail.getSiteId()).putExtra("type", "0");
                startActivityForResult(dateIntent, REQ_CODE_DATEPICK);
                break;
            case R.id.iv_like:
                //收藏
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    return  ;
                }
                presenter.collect(mCourseBean.getSiteID());
                break;
            case R.id.iv_customer_service:
                CommonUtil.setCustomerService(activity);//联系客服

                break;
            case R.id.rl_course_detail_teetime:
                //时间选择
                if (mSelectedDate == null || dateTv.getText().toString().equals("--月--日")) {
                    toast("请先选择打球日期");
                    return;
                }
                Intent periodIntent = new Intent(activity, TimePeriodPickActivity.class);
                // The period picker receives the current period, date, teetime model, site id, the
                // calendar's time range and the working hours, and returns its choice under
                // "period".
                periodIntent.putExtra("period", mSelectedPeriod).putExtra("date", mSelectedDate).putExtra("teetime", teetime).putExtra("siteId", siteId).putExtra("timedate", coursePriceBean.getFomartGang()).putExtra("working", mDetail.getWorkingTime());
                startActivityForResult(periodIntent, REQ_CODE_PEROID);
                break;
            case R.id.tv_course_detail_order:
                //立即订场
                if (!isUsed) {
                    toastLong(getString(R.string.order_course_make_warn1));
                } else {
                    if (!StringUtil.isEmpty(mSelectedPeriod) && !coursePriceBean.getFomartTag().equals("0")) {
                        if (mDetail != null && !StringUtil.isEmpty(mDetail.getSiteId())) {
                            if (!UserManager.sharedInstance().isUserLogin(activity)) {
                                boolean isLogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false);
                                if (isLogin) {
                                    return;
                                } else {
                                    Intent keepNoteIntent = new Intent(activity, LoginActivity.class);
                                    startActivityForResult(keepNoteIntent, REQ_CODE_LOGIN);
                                }
                            } else {
                                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                                    Intent intent=new Intent(this,LoginActivity.class);
                                    startActivity(intent);
                                    return  ;
                                }
                                View.OnClickListener click = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Runs only when the user confirms the notice dialog, so
                                        // the order screen gets the values current at confirmation
                                        // time.
                                        startActivity(new Intent(activity, CourseOrderDetailActivity.class).putExtra("site", mDetail).putExtra("date", mSelectedDate).putExtra("period", mSelectedPeriod).putExtra("priceBean", coursePriceBean).putExtra("inviterId", inviterId).putExtra("includeCar",includeCar));
                                    }
                                };
                                // The dialog shows the booking and cancellation notices; it is
                                // kept in a field so finish and onResume can dismiss it.
                                dialog = NotificationUtil.noticeSiteDialog(this, mDetail.getPreOrderNotice(), mDetail.getCancleOrderNotice(), false, click);
                            }
                        } else {
                            toastLong(getString(R.string.common_syserror_exc));
                        }
                    } else {
                        toastLong(getString(R.string.order_course_make_warn2));
                    }
                }

                break;
            case R.id.layout_hao:
                //购买好友价
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    startActivity(new Intent(this,LoginActivity.class));
                    return  ;
                }
                if (TextUtils.isEmpty(mDetail.getBuyLuxuryFriendsLinkUrl())) return;
                CommonUtil.startIntentUrl(this, mDetail.getBuyLuxuryFriendsLinkUrl());
                break;
            case R.id.set_hope:
                //定制Teetime
                if (!isUsed) {
                    toast("暂无价格不能许愿");
                } else {
                    if (!StringUtil.isEmpty(mSelectedPeriod) && !coursePriceBean.getFomartTag().equals("0")) {
                        if (mDetail != null && !StringUtil.isEmpty(mDetail.getSiteId())) {
                            if (!UserManager.sharedInstance().isUserLogin(activity)) {
                                boolean isLogin = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false);
                                if (isLogin) {
                                    return;
                                } else {
                                    Intent keepNoteIntent = new Intent(activity, LoginActivity.class);
                                    startActivityForResult(keepNoteIntent, REQ_CODE_LOGIN);
                                }
                            } else {
                                // Builds a "yyyy-MM-dd HH:mm:ss" string from the calendar date tag
                                // and the period text plus ":00"; a text that fails to parse is
                                // only logged.
                                String string = coursePriceBean.getFomartTag() + " " + periodTv.getText().toString() + ":00";
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date date = simpleDateFormat.parse(string);
                                    long ts = date.getTime();
                                    // 距离所选时间的小时数
                                    int res = (int) ((ts - System.currentTimeMillis()) / 3600L / 1000L);
                                    // The hour count is truncated by integer division, so 48.9
                                    // hours ahead gives 48 and is refused; 49 hours or more opens
                                    // the wish screen.
                                    if (res > 48) {
                                        startActivity(new Intent(this, SettingHopeActivity.class).putExtra("data", coursePriceBean.getFomartTag()).putExtra("time", periodTv.getText().toString()).putExtra("QC", nameTv.getText().toString()).putExtra("iv_image", mCourseBean));
                                        AppManager.getAppManager().addActivity(this);
                                    } else {
                                        toast("请选择48小时以后的Teetime");
                                    }

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            toastLong(getString(R.string.common_syserror_exc));
                        }

                    } else {
                        toastLong(getString(R.string.order_course_make_warn2));
                    }
                }

                break;
            case R.id.image_site_customer_service:
                //在线客服
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录！");
                    Intent intent=new Intent(this,LoginActivity.class);
                    startActivity(intent);
                    return  ;
                }
                // Without a chat link for sites the in-app web page is opened with type "1";
                // otherwise the link itself is opened.
                if (TextUtils.isEmpty(UserInfoManager.sharedInstance().getChatLinkUrl().getSite())) {
                    startActivity(new Intent(activity, MallHomeWebActivity.class).putExtra("type", "1").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                CommonUtil.startIntentUrl(this, UserInfoManager.sharedInstance().getChatLinkUrl().getSite());
                break;
            case R.id.rl_vip:
                //开通会员跳转
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast("请先登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, VipCertificationListActivity.class));
                break;

            case R.id.iv_weather:

                // The weather icon does nothing until the forecast request has filled the list.
                if (weatherList == null || weatherList.size() == 0) return;

                courseWeatherPopWindow = new CourseWeatherPopWindow(activity, weatherList);
                courseWeatherPopWindow.showAsDropDown(rlCourseDetailTitle, 0, 100);
                // The page is dimmed while the popup is open, and the dismiss callback restores
                // full opacity.
                backgroundAlpha(0.5f);

                courseWeatherPopWindow.setOndissListenner(new CourseWeatherPopWindow.CourseWeatherDetailLisener() {
                    @Override
                    public void setOnDissmiss() {
                        if (courseWeatherPopWindow != null && courseWeatherPopWindow.isShowing()) {
                            courseWeatherPopWindow.dismiss();
                        }
                        backgroundAlpha(1f);
                    }
                });
                break;
        }

    }

    @Override
    public void finish() {
        // The notice dialog is closed before the activity finishes so its window is not left open.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.finish();
    }

    //分享文案
    public void shareInfo() {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        // title标题
        oks.setTitle(mCourseBean.getSiteName());
        // The share id is the logged-in user's id or empty, and it goes into both share links as
        // shareID, which init reads back from a deep link.
        String shareId = userInfo == null ? "" : "" + userInfo.getUserId();
        // titleUrl标题链接
        oks.setTitleUrl(BaseConfig.ROOT_SERVER_APIShare + "siteDetail.html?siteId=" + mCourseBean.getSiteID() + "&imgType=1&shareID=" + shareId);
        // text是分享文本
        oks.setText(mDetail.getIntruction());
        // imageUrl网络图片
        oks.setImageUrl(mCourseBean.getPicUrl());
        // url分享链接
        oks.setUrl(BaseConfig.ROOT_SERVER_APIShare + "siteDetail.html?siteId=" + mCourseBean.getSiteID() + "&imgType=1&shareID=" + shareId);
        // 启动分享GUI
        oks.show(this);
    }

    //设置顶部轮播图
    private void initBanner(List<CourseImgBean> imgs) {
        // With no images the banner keeps whatever it already shows.
        if (CollectionUtil.isEmpty(imgs)) return;
        // Flat URL list for the full-screen preview, in the same order as the banner images, so
        // the clicked position maps to the same picture.
        List<String> urlList = new ArrayList<>();
        for (CourseImgBean item : imgs) {
            urlList.add(item.getUrl());
        }
        mxBannerDetail.setBannerData(R.layout.item_banner, imgs);
        mxBannerDetail.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.iv_banner_item);
                CourseImgBean item = (CourseImgBean) model;
                GlideApp.with(activity).load(item.getUrl()).placeholder(R.mipmap.bg_banner_default).into(imageView);
                banner.setPageChangeDuration(1000);
            }
        });
        mxBannerDetail.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent intent = new Intent(CourseDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("urls", (Serializable) urlList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    //设置球场标签
    private void initFlowView() {
        flDetail.removeAllViews();
        // One chip is inflated per flag; the chip's own TextView is added to the flow layout.
        for (int i = 0; i < mDetail.getFlag().size(); i++) {
            View child = mLayoutInflater.inflate(R.layout.item_site_tag, flDetail, false);
            TextView tv = child.findViewById(R.id.tv_tag);
            GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
            // The first four tags get fixed color pairs (red, pink, green, member), and every tag
            // from the fifth on is gray.
            if (i == 0) {
                myGrad.setColor(getResources().getColor(R.color.course_red));
                tv.setTextColor(getResources().getColor(R.color.white));
            } else if (i == 1) {
                myGrad.setColor(getResources().getColor(R.color.course_tip_bg_pink));
                tv.setTextColor(getResources().getColor(R.color.course_red));

            } else if (i == 2) {
                myGrad.setColor(getResources().getColor(R.color.course_tip_bg_green));
                tv.setTextColor(getResources().getColor(R.color.course_tip_green));
            } else if (i == 3) {
                myGrad.setColor(getResources().getColor(R.color.course_detail_vip));
                tv.setTextColor(getResources().getColor(R.color.course_detail_content));
            } else {
                myGrad.setColor(getResources().getColor(R.color.course_tip_bg_gray));
                tv.setTextColor(getResources().getColor(R.color.gray));
            }
            tv.setText(mDetail.getFlag().get(i));
            flDetail.addView(tv);
        }
    }

    //配置球场服务
    private void freshService() {
        StringBuffer str = new StringBuffer();
        if (mDetail != null) {
            if (!CollectionUtil.isEmpty(mDetail.getServices())) {
                for (int i = 0; i < mDetail.getServices().size(); i++) {
                    str.append(mDetail.getServices().get(i) + " | ");
                }
            }
        }
        // 去掉末尾的分隔符
        if (str.length() >= 2) {
            // Each service is followed by " | ", so this removes the final bar: "A | B | " becomes
            // "A | B  ", with the trailing spaces left in.
            str.deleteCharAt(str.length() - 2);
        }
        courseTipTv.setText(str.toString());
    }


    @Override
    public void onCourseDetail(CourseDetailBean courseDetail) {
        // First arrival of data: the cover view goes away and every dependent view is filled from
        // the returned bean.
        viewWhite.setVisibility(View.GONE);
        mDetail = courseDetail;
        // The forecast is requested by city in parallel and updates the icon later through the
        // handler.
        checkWeather(mDetail.getSiteCity());
        mCourseBean.setSiteName(mDetail.getSiteName());
        // The first image becomes the share picture and the name becomes the share title.
        if (!CollectionUtil.isEmpty(mDetail.getImgs())) mCourseBean.setPicUrl(mDetail.getImgs().get(0).getUrl());
        settitle(mDetail.getSiteName());
        // The car-fee flag from the details is kept only when non-empty; a calendar result later
        // overrides it.
        if (!StringUtil.isEmpty(mDetail.getCutomerIncludeCar())) {
            includeCar = mDetail.getCutomerIncludeCar();
        }
        try {
            // A price of 0 means the course is closed and is replaced by the closed label; a price
            // that isn't a number is kept as given, so freshPrice will treat both cases as not
            // bookable.
            Double price = Double.valueOf(courseDetail.getSiteNowPrice());
            if (price == 0.0) {
                mShowPrice = "封场";
            } else {
                mShowPrice = courseDetail.getSiteNowPrice();
                mHaoPrice=courseDetail.getLuxuryFriendsMinPrice();
                textPrice.setText("");

            }
        } catch (Exception e) {
            mShowPrice = courseDetail.getSiteNowPrice();
        }
        nameTv.setText(mDetail.getSiteName());
        tvTitle.setText(mDetail.getSiteName());

        // Default teetime model with no tee times and type "0"; setDate replaces it when the
        // calendar bean already has a date.
        teetime = TeetimeModel.teetime(mSelectedDate, null, null, "0");
        introduction.setText(mDetail.getIntruction());
        if (mDetail.isCollect()) {
            collectTv.setImageResource(R.mipmap.foot_icon_like_new);
        } else {
            collectTv.setImageResource(R.mipmap.foot_icon_unlike_new);
        }
        initBanner(mDetail.getImgs());//配置轮播图
        freshService();//配置服务套餐
        initFlowView();//球场优势
        // setDate runs before freshPrice; the false argument labels the price as a starting total
        // rather than a per-person price.
        setDate();//配置时间
        freshPrice(false);//配置日期时间查询之后的价格根据isPerprice判断
        tvNotice.setVisibility(TextUtils.isEmpty(mDetail.getNoticeInfo().getNotice()) ? View.GONE : View.VISIBLE);
        // The divider view is shown exactly when the notice bar is hidden, and hidden when it
        // shows.
        vNotice.setVisibility(tvNotice.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        tvNotice.setText(mDetail.getNoticeInfo().getNotice());
        tvNotice.setSelected(true);
        tvDetailBallAddress.setText(mDetail.getSiteAddress());
        tvCourseDetailPhone.setText(mDetail.getSitePhone());
        rtBarCourse.setRating(mDetail.getStars());
        if (TextUtils.isEmpty(mDetail.getBuyLuxuryFriendsLinkUrl())) {
            layoutHao.setVisibility(View.GONE);
        } else {
            layoutHao.setVisibility(View.VISIBLE);
        }
    }

    //==================================================================城市天气================================================================


    public void checkWeather(String city) {
        // A new client and an asynchronous call each time; the callback runs on a background
        // thread, so the result reaches the UI through the handler.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().get().url("https://api.thinkpage.cn/v3/weather/daily.json?key=YOUR_WEATHER_API_KEY&location=" + city + "&language=zh-Hans&start=0&days=3").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // A fresh list is assigned before parsing, so a reply with no results leaves an
                // empty list and the weather click returns early.
                weatherList = new ArrayList<>();
                weatherList.clear();
                Weather w = JSONUtil.jsonToObject(string, Weather.class);
                if (CollectionUtil.isEmpty(w.getResults()) || w.getResults().size() == 0) return;
                weatherList.addAll(w.getResults().get(0).getDaily());
                // Only a non-empty result set triggers the icon update on the main thread.
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so handleMessage runs on it and
     * may touch views; it shows the first forecast day's code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 数据显示
            initWeather(weatherList.get(0).getCode_day());
        }
    };

    public void initWeather(int code_day) {
        try {
            // The icon is looked up by name, "w" plus the day code, for example code 4 gives "w4";
            // an unknown name leaves the icon unchanged.
            int resId = CommonUtil.getMipmapResource("w" + code_day);
            if (resId != 0) {
                ivWeather.setImageResource(resId);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sent to the order screen; it comes from the details and is replaced by the calendar result's
     * value.
     */
    String includeCar = "";    //是否包车费  同priceBean数据

    private void setDate() {
        // Only a calendar bean whose date tag isn't "0" updates the date text and rebuilds the
        // teetime model with the course's two tee times and the bean's type.
        if (!coursePriceBean.getFomartTag().equals("0")) {
            dateTv.setText(coursePriceBean.getFomart());
            teetime = TeetimeModel.teetime(mSelectedDate, mDetail.getTeetimeOne(), mDetail.getTeetimeTwo(), coursePriceBean.getType());
        }
    }

    //isPerPrice 是否返回的非总价格，false返回的是总价
    private void freshPrice(boolean isPerPrice) {
        // The button state depends only on whether mShowPrice parses as a number; the closed
        // label, empty text or any other text disables ordering.
        boolean isValid = true;
        String priceCite;
        try {
            // Example: "680" parses, so isUsed becomes true and the button reads "立即订场"; "封场"
            // throws, so isUsed becomes false and the button is disabled as "暂不可订".
            Double salePrice = Double.valueOf(mShowPrice);
            isUsed = true;
            isValid = true;
            priceCite = mShowPrice;
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.course_detail_order));
            sb.append(priceCite);
            sb.append(isPerPrice ? "元/人":"元起");
            CharSequence text = sb.toString();
        } catch (Exception e) {
            //无价格
            isUsed = false;
            isValid = false;
            // Empty price text falls back to the string resource for no price.
            if (TextUtils.isEmpty(mShowPrice)) {
                priceCite = getString(R.string.course_price_null);
            } else {
                priceCite = mShowPrice;
            }
        }

        if (isValid == false) {
            orderTv.setBackgroundResource(R.drawable.bg_btn_agency);
            orderTv.setEnabled(false);
            orderTv.setTextColor(Color.parseColor("#ffffff"));
            orderTv.setText("暂不可订");

        } else {
            orderTv.setBackgroundResource(R.drawable.bg_btn_agency);
            orderTv.setEnabled(true);
            orderTv.setText("立即订场");

        }
    }

    @Override
    public void onParamErr() {
        toast(getString(R.string.common_syserror_exc));
        // Finishes 300 ms after the error toast so it can appear first; the request code is only
        // used as the message id.
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                finish();
                return true;
            }
        }).sendEmptyMessageDelayed(REQ_CODE_DATEPICK, 300);
    }


    @Override
    protected void createPresenter() {
        presenter = new CourseDetailPresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new period replaces the old one and its text.
        if (requestCode == REQ_CODE_PEROID && resultCode == RESULT_OK && data != null) {
            mSelectedPeriod = data.getStringExtra("period");
            periodTv.setText(mSelectedPeriod);
        } else if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK && data != null) {
            // A new date replaces the price bean, price, date and car-fee flag; the period is
            // cleared because it belonged to the old date, and the price is now labelled per
            // person.
            coursePriceBean = (CoursePriceBean) data.getSerializableExtra("resultDate");
            mShowPrice = coursePriceBean.getPrice();
            mSelectedDate = DateUtil.str2Date(coursePriceBean.getFomartTag(), "yyyy-MM-dd");
            includeCar = coursePriceBean.getIncludeCar();
            setDate();
            mSelectedPeriod = null;
            periodTv.setText(" --  :  -- ");//重选，底部展示回默认值
            freshPrice(true);
        } else if (requestCode == SITE_CODE_AGENCY && resultCode == RESULT_OK && data != null) {
            // Agency search results open the order screen directly with the selected agency; a
            // null result does nothing.
            searchBean = (SearchAgencyBean) data.getSerializableExtra("resultDate");
            if (searchBean != null) {
                startActivity(new Intent(activity, CourseOrderDetailActivity.class).putExtra("site", mDetail).putExtra("date", mSelectedDate).putExtra("period", mSelectedPeriod).putExtra("searchBean", searchBean).putExtra("priceBean", coursePriceBean).putExtra("includeCar",includeCar));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mxBannerDetail.startAutoPlay();
        // Any notice dialog still open when the user comes back, for example from the order
        // screen, is closed.
        if (dialog != null) dialog.dismiss();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mxBannerDetail.stopAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the weather popup is showing, every touch is swallowed, so the page underneath
        // cannot be scrolled or clicked.
        if (courseWeatherPopWindow != null && courseWeatherPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void initPlaceAnOrder() {

    }
}
