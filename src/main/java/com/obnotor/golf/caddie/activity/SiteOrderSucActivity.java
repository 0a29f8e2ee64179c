/*
 * Shows the confirmation screen after a course booking has been paid. It reads the booking details
 * from the launching Intent, sets which rows are visible, fills the views, and sends the user to
 * the next screen. onCreate runs initIntentData before initViewVis and initView because both of
 * those read site, and only initIntentData sets it. Each click branch starts the next screen and
 * then finishes this one, so pressing Back there does not return to the confirmation.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.mine.activity.OrderCenterActivity;

import java.util.Date;

public class SiteOrderSucActivity extends ObnoTorActivity {
    @BindView(R.id.iv_home_item)
    ImageView imgSite;
    @BindView(R.id.tv_home_item_title)
    TextView tvSiteTitle;
    @BindView(R.id.club_content)
    TextView tvContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.pay_money)
    TextView tvMoney;
    @BindView(R.id.ds_data)
    TextView tvDate;
    @BindView(R.id.tv_suf)
    TextView tvState;
    @BindView(R.id.btn_back_first)
    TextView btnHome;
    @BindView(R.id.btn_for_order)
    TextView btnOrder;
    @BindView(R.id.ll_pay_site_car)
    RelativeLayout llCar;
    @BindView(R.id.pay_num)
    TextView tvPlayNum;
    @BindView(R.id.car_tip)
    TextView tvCar;
    @BindView(R.id.ll_pay_site_time)
    LinearLayout rlTime;
    @BindView(R.id.layout_caddie)
    LinearLayout layoutCaddie;
    /**
     * Payment timestamp from the "time" extra, 0 when it is absent; DateUtil.timedates formats it
     * for tvDate.
     */
    long time;
    @BindView(R.id.tv_course_detail_date)
    TextView tvPlayDate;
    @BindView(R.id.tv_course_detail_teetime)
    TextView tvPlayTeetime;

    @BindViews({R.id.view_car, R.id.view_remark})
    View[] divs;

    int orderType;
    Double money;
    int ballNum;
    String payTeamId, strRemark;
    CourseDetailBean site;
    Date mDate;
    String mPeriod;
    boolean isCar;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_business_sf;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initViewVis();
        initView();
        //关闭浮窗
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    private void initIntentData() {
        orderType = getIntent().getIntExtra("orderType", 0);
        money = getIntent().getDoubleExtra("money", 0);
        // The count shown in tvPlayNum is read from the "car" extra, and it is 0 when that extra
        // is absent.
        ballNum = getIntent().getIntExtra("car", 0);
        payTeamId = getIntent().getStringExtra("payTeamId");
        site = (CourseDetailBean) getIntent().getSerializableExtra("site");
        time = getIntent().getLongExtra("time", 0);
        mDate = (Date) getIntent().getSerializableExtra("date");
        mPeriod = getIntent().getStringExtra("teetime");
        strRemark = getIntent().getStringExtra("remark");
        // Defaults to true, so a caller that omits "isCar" gets the "需要球车" label and the selected
        // state.
        isCar = getIntent().getBooleanExtra("isCar", true);
    }

    private void initView() {
        tvState.setText("支付成功");
        tvDate.setText("支付时间：" + DateUtil.timedates(time));
        // Money 120.0 gives "¥ 120.0", because Double concatenation keeps the ".0"; index 0 is the
        // currency sign, index 1 the space, and index 2 onward the amount.
        SpannableString string = new SpannableString("¥ " + money);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_20));
        // The currency sign alone is drawn at sp_20; the space at index 1 gets no span and keeps
        // the TextView's own size.
        string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_30));
        // The amount from index 2 to the end is set larger (sp_30) and bold, so these ranges
        // depend on the two-character "¥ " prefix.
        string.setSpan(span, 2, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new StyleSpan(Typeface.BOLD), 2, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //加粗
        tvMoney.setText(string);

        // 店铺图片
        GlideApp.with(this)
                .load(CollectionUtil.isEmpty(site.getImgs()) ? null : site.getImgs().get(0).getUrl())
                .transform(new RoundedCorners(20))
                .into(imgSite);

        // 球会名称
        tvSiteTitle.setText(site.getSiteName());
        // 球会服务
        StringBuffer buffer = new StringBuffer();
        // Joins service names with "/" and no trailing separator, so ["A","B","C"] gives "A/B/C";
        // an empty list leaves tvContent with an empty string.
        if (!CollectionUtil.isEmpty(site.getServices())) {
            for (int i = 0; i < site.getServices().size(); i++) {
                buffer.append(site.getServices().get(i));
                if (i != site.getServices().size() - 1) {
                    buffer.append("/");
                }
            }
        }
        tvContent.setText(buffer.toString());


        //日期
        tvPlayDate.setText(DateUtil.date2Str(mDate, "MM月dd日"));

        //开球时间
        tvPlayTeetime.setText(mPeriod);

        //选手数
        tvPlayNum.setText(String.valueOf(ballNum));

        tvCar.setText(isCar ? "需要球车" : "不需要球车");
        // The selected state mirrors isCar alongside the label text.
        tvCar.setSelected(isCar);
        // A null or empty remark shows "无" instead of a blank row.
        tvRemark.setText(TextUtils.isEmpty(strRemark) ? "无" : strRemark);
    }

    @OnClick({R.id.btn_back_first, R.id.btn_for_order, R.id.layout_caddie})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_first:
                backHome();
                finish();
                break;
            case R.id.btn_for_order:
                // Opens the order center with a fixed orderType of 2, whatever the orderType extra
                // read in initIntentData holds.
                startActivity(new Intent(this, OrderCenterActivity.class).putExtra("orderType", 2));
                finish();
                break;
            case R.id.layout_caddie:
                // Passes the club id under "qiuHuiId"; initViewVis shows this entry only when that
                // id is non-empty.
                startActivity(new Intent(this, CaddieQuickSearchNewestActivity.class)
                        .putExtra("qiuHuiId", site.getClubId()));
                finish();
                break;
        }
    }

    /**
     * Forces both dividers, the time row, the car row and the order button to visible, and shows
     * the caddie entry only for a site with a non-empty club id; it reads site, so initIntentData
     * must run first.
     */
    private void initViewVis() {
        divs[0].setVisibility(View.VISIBLE);
        divs[1].setVisibility(View.VISIBLE);
        rlTime.setVisibility(View.VISIBLE);
        llCar.setVisibility(View.VISIBLE);
        btnOrder.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(site.getClubId())) {
            layoutCaddie.setVisibility(View.GONE);
        } else {
            layoutCaddie.setVisibility(View.VISIBLE);
        }
    }
}
