/*
 * Shows golf spending statistics for a chosen course and date range: a pie chart of six money
 * categories with the bill total in the centre, and a paged list of bill rows below. Every handler
 * shares the fields siteId, begin, end and pageNo. Each filter change or resume sets pageNo back
 * to 1, restores both pull directions and calls presenter.myBill. Results come back through
 * myBill(bean), onLoadFinished and onLoadAll. The date dialog stores picker choices in
 * lsbegin/lsend and copies them into begin/end only on confirm, while the preset range buttons
 * apply at once.
 */
package com.obnotor.golf.datastatistics.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.datastatistics.adapter.DataStatisticsAdapter;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;
import com.obnotor.golf.datastatistics.presenter.impl.DataStatisticsImpl;
import com.obnotor.golf.datastatistics.presenter.view.DataStatisticsView;
import com.obnotor.golf.scoring.plug_in_unit.CustomDatePicker;
import com.obnotor.golf.scoring.plug_in_unit.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements DataStatisticsView so the presenter created in createPresenter can deliver data and
 * paging state back to this screen.
 */
public class DataStatisticsActivity extends ObnoTorActivity<DataStatisticsView, DataStatisticsImpl> implements DataStatisticsView {

    @BindView(R.id.tv_court)
    TextView tvCourt;

    @BindView(R.id.tv_begin)
    TextView tvBegin;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.tv_jtyx)
    TextView tvJtyx;

    @BindView(R.id.tv_gryx)
    TextView tvGryx;

    @BindView(R.id.tv_qf)
    TextView tvQf;

    @BindView(R.id.tv_xf)
    TextView tvXf;

    @BindView(R.id.tv_cf)
    TextView tvCf;

    @BindView(R.id.tv_wp)
    TextView tvWp;

    @BindView(R.id.ll_botton)
    LinearLayout llBotton;

    @BindView(R.id.lv_match_subject)
    NoScrollListView lvMatchSubject;

    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;

    @BindView(R.id.v_piechart)
    PieChart vPiechart;

    /**
     * Built once in initTimerPicker and used for both the start and the end date; pickingRise
     * tells the shared callback which of the two to write.
     */
    private CustomDatePicker mTimerPicker;
    /**
     * The adapter holds this same list instance, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    List<DataStatisticsBean.DataBean> listBean = new ArrayList<>();
    DataStatisticsAdapter scoringListAdapter;
    /**
     * One-based page sent with every request; pull-up increments it, and every filter change,
     * pull-down or resume resets it to 1.
     */
    int pageNo = 1;
    /**
     * Stay null until the date dialog is first opened, which is why the picker callback checks
     * them before writing.
     */
    TextView tvTimeRise, tvTimeEnd;
    /**
     * Replaced by a new popup on every course click; the listener in handleLogic dismisses
     * whichever instance this field holds.
     */
    PopupWindow popWindow = null;

    //球场id
    String siteId = null;

    //开始结束时间
    String begin = null;
    /**
     * Both hold yyyy-MM-dd strings and are the range sent with each request; the picker never
     * writes them directly.
     */
    String end = null;

    //true 表示正在选择开始时间, false 表示正在选择结束时间
    boolean pickingRise = false;

    //临时保存开始结束时间
    String lsbegin;
    /**
     * handleTime resets both to the committed range each time the dialog opens, so picker choices
     * that were never confirmed are dropped.
     */
    String lsend;

    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, because requestWindowFeature fails once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a translucent status bar, content draws underneath it, so the title bar is padded
        // down by the status bar height below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);//这里相当于@dimen/status_bar_height
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);//留出状态栏高度
        scoringListAdapter = new DataStatisticsAdapter(this, R.layout.item_data_statistics, listBean);
        lvMatchSubject.setAdapter(scoringListAdapter);
        // Today's year and month-day strings are joined and parsed as yyyy-MM-dd, so the second
        // DateUtil part must supply month and day. The default range is one month back to today.
        begin = getMonthAgo(DateUtil.str2Date(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD(), "yyyy-MM-dd"));
        end = DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD();
        tvBegin.setText(begin);
        tvEnd.setText(end);
        lsbegin = begin; //默认时间赋值给临时变量
        lsend = end;
        // Must run before any date dialog can open, since handleTime's start and end buttons call
        // mTimerPicker.show.
        initTimerPicker();
        // BOTH enables pull-down to reload page 1 and pull-up for the next page; onLoadAll later
        // narrows this to pull-down only.
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        psvHome.setRefreshingLabel("正在刷新");
        psvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Restores BOTH because an earlier onLoadAll may have turned pull-up off.
                pageNo = 1;
                psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                presenter.myBill(pageNo, siteId, begin, end);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Increments before the request, so the presenter receives the next page number
                // with the unchanged filters.
                pageNo++;
                presenter.myBill(pageNo, siteId, begin, end);
            }
        });
    }

    @OnClick({R.id.iv_common_back, R.id.ll_court, R.id.ll_time, R.id.tv_manual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                //返回
                finish();
                break;
            case R.id.ll_court:
                //球场
                View popView = LayoutInflater.from(this).inflate(R.layout.person_court, null);
                // setFocusable plus a transparent background drawable is what lets a PopupWindow
                // close on touches outside it and on back.
                popWindow = new PopupWindow(this);
                popWindow.setContentView(popView);
                popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Anchored under llBotton so the course choices drop down beneath the filter bar.
                popWindow.showAsDropDown(llBotton);
                // Wired only after showing; the listeners close the popup through the popWindow
                // field.
                handleLogic(popView);
                break;
            case R.id.ll_time:
                //选择时间
                getDistinguishWindow();
                break;
            case R.id.tv_manual:
                //说明
                Intent intent = new Intent(this, IntentManualActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示选择时间
     */
    public void getDistinguishWindow() {
        // Configured as a borderless dialog pinned to the top, then pushed down to sit under the
        // filter bar.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.person_time, null, false);
        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//透明

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);//这里相当于@dimen/status_bar_height

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // rlCommonTitle's height already includes the status-bar padding set in onCreate, and a
        // top-gravity dialog is placed below the status bar, so that padding is subtracted to
        // avoid counting it twice.
        params.y = rlCommonTitle.getHeight() + llBotton.getHeight() - statusBarHeight;//调整y的位置，使其紧贴控件的下方
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero dim keeps the chart and list behind the dialog at full brightness.
        params.dimAmount = 0.0f;
        params.gravity = Gravity.TOP;//设置靠齐方向
        window.setAttributes(params);

        bottomDialog.show();
        // Runs on every open, rebinding the dialog's views and resetting lsbegin/lsend to the
        // committed range.
        handleTime(bottomDialog, contentView);
    }

    /**
     * Labels show the raw signed amounts, and only afterwards are zero or negative amounts negated
     * on the bean itself, so every slice is non-negative. For example, 300 and -100 become 300 and
     * 100, the sum is 400, and the entries are 0.75 and 0.25.
     */
    public void getPieChartView(DataStatisticsBean bean) {
        DataStatisticsBean.TotalMoneyBean moneyBean = bean.getTotalMoney();
        tvJtyx.setText("¥ " + moneyBean.getWeMoney());
        tvGryx.setText("¥ " + moneyBean.getPersonMoney());
        tvQf.setText("¥ " + moneyBean.getPlayMoney());
        tvXf.setText("¥ " + moneyBean.getTip());
        tvCf.setText("¥ " + moneyBean.getEatMoney());
        tvWp.setText("¥ " + moneyBean.getOutMoney());
        if (getJudge(moneyBean.getWeMoney())) {
            moneyBean.setWeMoney(0 - moneyBean.getWeMoney());
        }
        if (getJudge(moneyBean.getPersonMoney())) {
            moneyBean.setPersonMoney(0 - moneyBean.getPersonMoney());
        }
        if (getJudge(moneyBean.getPlayMoney())) {
            moneyBean.setPlayMoney(0 - moneyBean.getPlayMoney());
        }
        if (getJudge(moneyBean.getTip())) {
            moneyBean.setTip(0 - moneyBean.getTip());
        }
        if (getJudge(moneyBean.getEatMoney())) {
            moneyBean.setEatMoney(0 - moneyBean.getEatMoney());
        }
        if (getJudge(moneyBean.getOutMoney())) {
            moneyBean.setOutMoney(0 - moneyBean.getOutMoney());
        }
        // Sum of the already non-negative amounts; it is used only as a divisor inside the != 0
        // checks, so with all amounts zero no division happens and the entry list stays empty.
        double mUnitNum = moneyBean.getWeMoney() + moneyBean.getPersonMoney() + moneyBean.getPlayMoney()
                + moneyBean.getTip() + moneyBean.getEatMoney() + moneyBean.getOutMoney();

        // Entries and colors below skip the same zero amounts in the same order, so slice i always
        // gets color i; both sequences must change together.
        List<PieEntry> entries = new ArrayList<>();
        if (moneyBean.getWeMoney() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getWeMoney() / mUnitNum), ""));
        }
        if (moneyBean.getPersonMoney() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getPersonMoney() / mUnitNum), ""));
        }
        if (moneyBean.getPlayMoney() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getPlayMoney() / mUnitNum), ""));
        }
        if (moneyBean.getTip() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getTip() / mUnitNum), ""));
        }
        if (moneyBean.getEatMoney() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getEatMoney() / mUnitNum), ""));
        }
        if (moneyBean.getOutMoney() != 0) {
            entries.add(new PieEntry((float) (moneyBean.getOutMoney() / mUnitNum), ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, null);
        ArrayList<Integer> colors = new ArrayList<>();
        if (moneyBean.getWeMoney() != 0) colors.add(getResources().getColor(R.color.jitiyouxi));
        if (moneyBean.getPersonMoney() != 0) colors.add(getResources().getColor(R.color.gerenyouxi));
        if (moneyBean.getPlayMoney() != 0) colors.add(getResources().getColor(R.color.qiufei));
        if (moneyBean.getTip() != 0) colors.add(getResources().getColor(R.color.xiaofei));
        if (moneyBean.getEatMoney() != 0) colors.add(getResources().getColor(R.color.canfei));
        if (moneyBean.getOutMoney() != 0) colors.add(getResources().getColor(R.color.waipan));
        dataSet.setColors(colors);

        Description description = new Description();
        description.setText("");
        vPiechart.setDescription(description);

        vPiechart.getLegend().setEnabled(false);

        PieData mPieData = new PieData(dataSet);
        mPieData.setDrawValues(true);
        // Values are drawn at a near-zero size, so slices show no visible numbers.
        mPieData.setValueTextSize(0.001f);
        vPiechart.setRotationEnabled(false);
        vPiechart.setHighlightPerTapEnabled(false);
        // Percent mode renormalises the entries, so the chart shows shares of the total whatever
        // scale mUnitNum gives them.
        vPiechart.setUsePercentValues(true);
        vPiechart.setDrawCenterText(true);
        vPiechart.setCenterText(generateCenterSpannableText("" + moneyBean.getBillMoney()));
        vPiechart.setDrawEntryLabels(false);
        vPiechart.setData(mPieData);
        vPiechart.invalidate();
    }

    /**
     * The first string.length() characters (the amount) get red, normal weight and full size, and
     * everything after them (newline and label) is scaled to 0.6. With "520", characters 0 to 3
     * are red and the rest is smaller.
     */
    private SpannableString generateCenterSpannableText(String string) {
        SpannableString s = new SpannableString(string + "\n总费用");
        s.setSpan(new RelativeSizeSpan(1.0f), 0, string.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, string.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.6f), string.length(), s.length(), 0);
        return s;
    }

    /**
     * Returns true for any amount that is not greater than zero: -50 and 0 give true, 12.5 gives
     * false.
     */
    public boolean getJudge(double luNum) {
        String text = "" + luNum;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (luNum > 0) {
            return false;
        }
        return true;
    }

    /**
     * Each resume reloads page 1 with the current filters, which covers the first load after
     * onCreate and returning from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
        presenter.myBill(pageNo, siteId, begin, end);
    }

    @Override
    public void myBill(DataStatisticsBean bean) {
        // Without a total the previous chart stays as it was; the list is still replaced.
        if (bean.getTotalMoney() != null) {
            getPieChartView(bean);
        }
        listBean.clear();
        // The list is cleared and refilled with this response's rows only; getData must not return
        // null, since ArrayList.addAll throws on null.
        listBean.addAll(bean.getData());
        scoringListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new DataStatisticsImpl();
    }

    @Override
    public void onLoadFinished() {
        // The view may already be unbound when a response arrives.
        if (psvHome == null) {
            return;
        }
        // Closes the refresh header 100 ms later; psvHome is checked again because the runnable
        // runs after the delay, and Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (psvHome != null) {
                    psvHome.onRefreshComplete();
                }
            }
        }, 100);
    }

    @Override
    public void onLoadAll() {
        // Turns pull-up off so no further pages are requested until a reset restores BOTH.
        psvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onReload() {

    }

    /**
     * Each preset button commits begin/end, refreshes both the dialog and main labels, reloads
     * page 1 and closes the dialog; only the confirm button uses the picker values.
     */
    private void handleTime(final Dialog bottomDialog, View contentView) {
        tvTimeRise = (TextView) contentView.findViewById(R.id.tv_time_rise);
        tvTimeEnd = (TextView) contentView.findViewById(R.id.tv_time_end);
        tvTimeRise.setText(begin);
        tvTimeEnd.setText(end);
        lsbegin = begin;
        lsend = end;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_lately: //最近一个月
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        begin = getMonthAgo(DateUtil.str2Date(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD(), "yyyy-MM-dd"));
                        end = DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD();
                        tvTimeRise.setText(begin);
                        tvTimeEnd.setText(end);
                        tvBegin.setText(begin);
                        tvEnd.setText(end);
                        presenter.myBill(pageNo, siteId, begin, end);
                        bottomDialog.dismiss();
                        break;

                    case R.id.tv_last_month: //上个月
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        // Last month's first and last day as given by DateUtil.
                        begin = DateUtil.getCalendarUpperFirst();
                        end = DateUtil.getCalendarUpperLast();
                        tvTimeRise.setText(begin);
                        tvTimeEnd.setText(end);
                        tvBegin.setText(begin);
                        tvEnd.setText(end);
                        presenter.myBill(pageNo, siteId, begin, end);
                        bottomDialog.dismiss();
                        break;

                    case R.id.tv_half: //半年
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        begin = DateUtil.getCalendarUpperHalf();
                        end = DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD();
                        tvTimeRise.setText(begin);
                        tvTimeEnd.setText(end);
                        tvBegin.setText(begin);
                        tvEnd.setText(end);
                        presenter.myBill(pageNo, siteId, begin, end);
                        bottomDialog.dismiss();
                        break;

                    case R.id.tv_one: //一年
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        begin = DateUtil.getCalendarUpperOne();
                        end = DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD();
                        tvTimeRise.setText(begin);
                        tvTimeEnd.setText(end);
                        tvBegin.setText(begin);
                        tvEnd.setText(end);
                        presenter.myBill(pageNo, siteId, begin, end);
                        bottomDialog.dismiss();
                        break;

                    case R.id.tv_time_rise: //开始时间
                        // Set before show so that the shared picker callback writes the start
                        // value; the picker opens at today.
                        pickingRise = true;
                        mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                        break;

                    case R.id.tv_time_end: //结束时间
                        pickingRise = false;
                        mTimerPicker.show(DateUtil.getCurrentDateYYYY() + "-" + DateUtil.getCurrentDateYYYYMMDD());
                        break;

                    case R.id.tv_confirm: //确定
                        // The only place picker choices reach the request.
                        begin = lsbegin; //确认后再替换
                        end = lsend;
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        tvTimeRise.setText(begin);
                        tvTimeEnd.setText(end);
                        tvBegin.setText(begin);
                        tvEnd.setText(end);
                        presenter.myBill(pageNo, siteId, begin, end);
                        bottomDialog.dismiss();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_lately).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_last_month).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_half).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_one).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_time_rise).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_time_end).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    //指定时间选择器
    private void initTimerPicker() {
        // `Integer.valueOf(year) - 10` is evaluated as an int before string concatenation, so year
        // Y gives "(Y-10)-MM-dd 00:00". The picker spans ten years back up to the end of today.
        String beginTime = Integer.valueOf(DateUtil.getCurrentDateYYYY()) - 10 + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 00:00";
        String endTime = Integer.valueOf(DateUtil.getCurrentDateYYYY()) + "-" + DateUtil.getCurrentDateYYYYMMDD() + " 23:59";

        // The callback writes only the dialog label and the temporary value; begin/end change on
        // confirm.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (pickingRise) { //开始时间
                    if (tvTimeRise != null) {
                        tvTimeRise.setText(DateFormatUtils.long2Str(timestamp, false));
                        lsbegin = DateFormatUtils.long2Str(timestamp, false);
                    }
                } else { //结束时间
                    if (tvTimeEnd != null) {
                        tvTimeEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                        lsend = DateFormatUtils.long2Str(timestamp, false);
                    }
                }
            }
        }, beginTime, endTime, false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * Calendar.add clamps the day to the target month's length, so the 31st of a month whose
     * previous month has 30 days gives the 30th. Format and zone are the device defaults.
     */
    public static String getMonthAgo(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, -1);
        Date d2 = c.getTime();
        return sdf.format(d2);
    }

    /**
     * 设置点击事件
     */
    private void handleLogic(View contentView) {
        // Dismisses the popup before acting, so both options close it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                switch (v.getId()) {
                    case R.id.tv_whole: //全部
                        pageNo = 1;
                        psvHome.setMode(PullToRefreshBase.Mode.BOTH);
                        // Null siteId requests all courses within the current date range.
                        siteId = null;
                        presenter.myBill(pageNo, siteId, begin, end);
                        popWindow.dismiss();
                        break;
                    case R.id.tv_single: //单个球场
                        // The chosen course comes back through onActivityResult with this request
                        // code; "type" is passed as the string "1".
                        startActivityForResult(new Intent(DataStatisticsActivity.this, CourtDataActivity.class)
                                .putExtra("type", "1"), REQ_CODE_INTENT_TO_COURT);
                        popWindow.dismiss();
                        break;
                }
            }
        };
        contentView.findViewById(R.id.tv_single).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_whole).setOnClickListener(listener);
    }

    /**
     * Cancelled or unrelated results leave siteId and the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The course id is read from the "resultDate" extra and the list
        // restarts at page 1.
        if (requestCode == REQ_CODE_INTENT_TO_COURT && resultCode == RESULT_OK && data != null) {
            siteId = data.getStringExtra("resultDate");
            pageNo = 1;
            psvHome.setMode(PullToRefreshBase.Mode.BOTH);
            presenter.myBill(pageNo, siteId, begin, end);
        }
    }

    /**
     * Used by both the launch in handleLogic and the check in onActivityResult, so the two must
     * stay in sync.
     */
    private static final int REQ_CODE_INTENT_TO_COURT = 0x1112;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_data_statistics;
    }
}
