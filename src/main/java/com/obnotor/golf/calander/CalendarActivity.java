/*
 * Lets the user pick a day from a priced calendar of the current and next month. onCreate reads
 * the date, time, siteId and type extras and asks the presenter for siteId's prices. Nothing is
 * built until the presenter answers through onPriceCalendar, which creates the views, then the
 * month cells, then the price map. RecyclerAdapter shows one row per month, each holding a
 * seven-column SubRecyclerAdapter grid; both use the static mContext and the shared price map, and
 * the static hasChecked flag controls auto-selection of a default day. A tapped selectable cell
 * reaches onDaySelect, which returns it as RESULT_OK data and finishes.
 */
package com.obnotor.golf.calander;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.presenter.impl.CourseDatePickerPresenterImpl;
import com.obnotor.golf.course.view.CourseDatePickerView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * description ： 日历选择Activity
 */
public class CalendarActivity extends ObnoTorActivity<CourseDatePickerView, CourseDatePickerPresenterImpl> implements CourseDatePickerView, CalendarListener {

    /**
     * Sunday-first header labels, matching the grid, where column 0 is DAY_OF_WEEK 1; initView
     * draws the first and last labels in red.
     */
    private static String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Static so the static nested adapters can inflate layouts and read resources; it is set in
     * onCreate, so no adapter may be created before that.
     */
    private static Context mContext;

    protected Toolbar toolbar;
    protected TextView barTitle;
    LinearLayout containerLayout;
    LinearLayout weekLayout;
    RecyclerView recyclerView;
    private List<CalendarBean> calendars = new ArrayList<>();
    /**
     * Inclusive month offsets from the current month: 0 to 1 gives two CalendarBean rows, and each
     * offset becomes its cells' group index and therefore the row's adapter position.
     */
    private int[] startToEndMonth = {0, 1};
    RecyclerAdapter groupAdatper;
    Date date;
    /**
     * Shared with SubRecyclerAdapter: once true, no further cell is auto-checked. It is reset in
     * onCreate because a static field outlives the previous activity instance, and it is set when
     * the preselected date is not today or when a checked cell with a numeric price is bound.
     */
    public static boolean hasChecked = false;
    String siteId;
    String type;
    private List<CoursePriceBean> list = new ArrayList<>();
    /**
     * Price data keyed by each bean's getFomartTag, with price, includeCar, type, youngPrice and
     * guestDiscount stored in that order; SubRecyclerAdapter reads indexes 0 to 4, so initPrice
     * must keep this order and length.
     */
    private HashMap<String, String[]> priceMap = new HashMap<>();
    /**
     * The time extra; when it is present but TextUtil.isEmpty reports it empty, initDatas also
     * checks tomorrow's cell.
     */
    private String timeT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, because the adapters and header labels built later all use this static
        // context.
        mContext = this;
        initGoBack();
        settitle("日期选择");
        hasChecked = false;
        // The preselected day; initDatas checks the cell whose yyyy-MM-dd text equals it.
        date = (Date) getIntent().getSerializableExtra("date");
        timeT = getIntent().getStringExtra("time");
        siteId = getIntent().getStringExtra("siteId");
        type = getIntent().getStringExtra("type");
        // The grid is built only when the presenter answers through onPriceCalendar.
        presenter.getCoursePrices(siteId);


        // The base activity's floating view is hidden on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @Override
    public void onPriceCalendar(List<CoursePriceBean> beans) {
        // initView must run before initPrice, which calls updateForPrice on the adapter created
        // there. The adapter holds the calendars list by reference, so the months that initDatas
        // adds are the rows it shows.
        initView();
        initDatas();
        // With no prices the grid is still built, but no real day has a map entry, so
        // SubRecyclerAdapter labels each one as not bookable and makes it unselectable.
        if (CollectionUtil.isEmpty(beans)) {
            return;
        }
        initPrice(beans);
        this.list.addAll(beans);
    }

    @Override
    protected void createPresenter() {
        this.presenter = new CourseDatePickerPresenterImpl();
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.calendar_activity_layout;
    }

    /**
     * Builds one CalendarBean per month offset, with a cell list that covers whole weeks: blank
     * cells before day 1 and after the last day, and for each real day its date, past or bookable
     * state, today flag and preselection.
     */
    private void initDatas() {
        //用来获取当前月份数据的
        Calendar calendar = Calendar.getInstance();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(new Date());
        for (int i = startToEndMonth[0]; i <= startToEndMonth[1]; i++) {
            CalendarBean bean = new CalendarBean();
            //这个用来显示日历的
            Calendar c = (Calendar) calendar.clone();
            //设置第一天
            c.add(Calendar.MONTH, i);
            c.set(Calendar.DATE, 1);
            bean.setYear(c.get(Calendar.YEAR));
            bean.setMonth(c.get(Calendar.MONTH) + 1);
            bean.setShownTitle(bean.getYear() + "年" + bean.getMonth() + "月");
            //当前月份第一天是星期几
            int weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
            // 当前月份最后面有几天
            c.roll(Calendar.DATE, -1);
            // Rolling DATE by -1 from day 1 wraps within the same month to its last day, so this
            // reads the month length, for example 30 for April; c stays on that last day
            // afterwards.
            int maxDay = c.get(Calendar.DATE);
            List<CoursePriceBean> coursePriceBeans = new ArrayList<>();
            // Index just past the last real day. A month starting on Saturday (weekDay 6) with 31
            // days gives 37, above 35, so it gets six rows of 42 cells. A month starting on Sunday
            // with 28 days gives 28 and five rows, with the last seven cells blank.
            int lastDay = weekDay + maxDay;
            int weekSize = 5;
            if (lastDay > 35) {
                weekSize = 6;
            }
            for (int j = 0; j < weekSize * 7; j++) {
                CoursePriceBean coursePriceBean = new CoursePriceBean();
                // The group index is the month offset, which setCalendarEnableRange later uses to
                // scroll to this month's row.
                coursePriceBean.setGroupIndex(i);
                coursePriceBean.setChildIndex(j);
                Calendar cSet = (Calendar) c.clone();
                // Leading cells before day 1 are blank and unselectable, and they store no date.
                if (j < weekDay) {
                    coursePriceBean.setCanSelect(false);
                    cSet.add(Calendar.DATE, j - weekDay);
                    coursePriceBean.setShownDay("");
                    coursePriceBeans.add(coursePriceBean);
                } else if (j >= weekDay && j < lastDay) {
                    // Cell j holds day j - weekDay + 1; with weekDay 3, cell 3 is day 1.
                    int day = j - weekDay + 1;
                    cSet.set(Calendar.DATE, day);
                    coursePriceBean.setShownDay(String.valueOf(cSet.get(Calendar.DAY_OF_MONTH)));
                    coursePriceBean.setcYear(cSet.get(Calendar.YEAR));
                    coursePriceBean.setcMonth(cSet.get(Calendar.MONTH) + 1);
                    coursePriceBean.setcDay(cSet.get(Calendar.DAY_OF_MONTH));
                    coursePriceBean.setDayOfWeek(cSet.get(Calendar.DAY_OF_WEEK));

                    int today = 0;//存储当前日期
                    // These defaults leave aim above today, so if parsing fails the day is treated
                    // as not past.
                    int aim = 2;//存储目标日期，要判断的

                    // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both
                    // values fall at midnight and the days are compared by calendar date in
                    // seconds.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String checkDate = formatter.format(cSet.getTime());
                    String todayDate = formatter.format(todayCalendar.getTime());
                    try {
                        Date d1 = formatter.parse(checkDate);
                        Date d2 = formatter.parse(todayDate);
                        aim = (int) (d1.getTime() / 1000);
                        today = (int) (d2.getTime() / 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Past days are unselectable and flagged as having no prices, which makes
                    // SubRecyclerAdapter hide their price line.
                    if (aim < today) {
                        //如果过去日期,不可预订
                        coursePriceBean.setCanSelect(false);
                        coursePriceBean.setPrices(false);
                    } else {
                        //可预订
                        if (checkDate.equals(DateUtil.date2Str(date, "yyyy-MM-dd"))) {
                            // The day that matches the date extra starts checked. hasChecked is
                            // set only when that day is not today, so preselecting today does not
                            // by itself stop auto-selection in SubRecyclerAdapter.
                            coursePriceBean.setCheck(true);
                            if (!DateUtil.date2Str(new Date(), "yyyy-MM-dd").equals(DateUtil.date2Str(date, "yyyy-MM-dd"))) {
                                hasChecked = true;
                            }
                            coursePriceBean.setCanSelect(true);
                            coursePriceBean.setPrices(true);
                        } else {
                            coursePriceBean.setCanSelect(true);
                            coursePriceBean.setPrices(true);
                        }
                    }
                    // SubRecyclerAdapter shows a label instead of the day number in today's cell.
                    if (checkDate.equals(DateUtil.date2Str(new Date(), "yyyy-MM-dd"))) {
                        coursePriceBean.setToday(true);
                    }
                    if (timeT != null && TextUtil.isEmpty(timeT)) {
                        if (checkDate.equals(DateUtil.date2Str(DateUtil.getSpecifiedDayAfter(new Date()), "yyyy-MM-dd"))) {
                            coursePriceBean.setCheck(true);
                        }
                    }

                    // Only real days keep their Calendar.
                    coursePriceBean.setSaverCalendar(cSet);
                    coursePriceBeans.add(coursePriceBean);
                } else {
                    // Trailing cells after the last day are blank and unselectable.
                    coursePriceBean.setCanSelect(false);
                    cSet.add(Calendar.MONTH, 1);
                    cSet.set(Calendar.DATE, j - lastDay + 1);
                    coursePriceBean.setShownDay("");
                    coursePriceBeans.add(coursePriceBean);
                }
            }
            bean.setCoursePriceBeans(coursePriceBeans);
            calendars.add(bean);
        }
    }

    /**
     * Wires up the month list and fills the header row with seven equal-weight labels;
     * removeAllViews runs first so that a repeated call does not add a second set.
     */
    private void initView() {
        containerLayout = findViewById(R.id.container_ll);
        weekLayout = findViewById(R.id.week_layout);
        recyclerView = findViewById(R.id.recycler_calendar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupAdatper = new RecyclerAdapter(calendars, this);
        recyclerView.setAdapter(groupAdatper);

        weekLayout.removeAllViews();
        for (int i = 0; i < weeks.length; i++) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(weeks[i]);
            // Columns 0 and 6 are Sunday and Saturday, drawn in course_red like the weekend day
            // numbers in the grid.
            if (i == 0 || i == weeks.length - 1) {
                textView.setTextColor(getResources().getColor(R.color.course_red));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
            }
            weekLayout.addView(textView);
        }

    }

    public void setBarTitle(String title) {
        barTitle.setText(title);
    }

    public void setBarBack(boolean goBack) {
        if (goBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

    }

    /**
     * Flattens each bean into priceMap under its format tag, so a later bean with the same tag
     * replaces an earlier one. The map is then handed to the adapter by reference and every month
     * row is rebound.
     */
    private void initPrice(List<CoursePriceBean> beans) {
        if (CollectionUtil.isEmpty(beans)) {
            return;
        }
        for (CoursePriceBean bean : beans) {
            priceMap.put(bean.getFomartTag(), new String[]{bean.getPrice(), bean.getIncludeCar(), bean.getType(), bean.getYoungPrice(),bean.getGuestDiscount()});
        }
        groupAdatper.updateForPrice(priceMap);
    }


    @Override
    public void onDaySelect(CoursePriceBean bean) {
        Intent intent = new Intent();
        intent.putExtra("resultDate", bean);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
        setCalendarEnableRange(bean);
    }

    /**
     * Checks every cell whose format tag equals the chosen one and unchecks all others, then
     * rebinds and scrolls the chosen month's row to the top; groupIndex equals the row position
     * because the offsets start at 0.
     */
    private void setCalendarEnableRange(CoursePriceBean bean) {
        for (CalendarBean calendarBean : calendars) {
            for (CoursePriceBean coursePriceBean : calendarBean.getCoursePriceBeans()) {
                if (coursePriceBean.getFomartTag().equals(bean.getFomartTag())) {
                    coursePriceBean.setCheck(true);
                } else {
                    coursePriceBean.setCheck(false);
                }
            }
        }
        groupAdatper.notifyDataSetChanged();
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(bean.getGroupIndex(), 0);
    }

    /**
     * Outer list with one row per month; it only passes each month's cells and the shared price
     * map to that row's grid.
     */
    public static class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CONTENT = 1;

        private List<CalendarBean> results = new ArrayList<>();
        private HashMap<String, String[]> priceMap = new HashMap<>();
        private CalendarListener calendarListener;

        public RecyclerAdapter(List<CalendarBean> results, CalendarListener listener) {
            this.results = results;
            this.calendarListener = listener;
        }

        /**
         * Takes the map that initPrice passes, which is the activity's own map, and rebinds every
         * month row.
         */
        public void updateForPrice(HashMap<String, String[]> priceMap) {
            this.priceMap = priceMap;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_group_item, parent, false);
            return new CalendarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CalendarBean bean = results.get(position);
            initItemView(holder, position, bean);
        }

        @Override
        public int getItemCount() {
            return results != null ? results.size() : 0;
        }

        private void initItemView(RecyclerView.ViewHolder holder, int position, CalendarBean bean) {
            final CalendarViewHolder mHolder = (CalendarViewHolder) holder;
            mHolder.mTitle.setText(bean.getShownTitle());
            // A recycled holder receives the new month's cells and the map here, so each grid
            // shows the month at its current position.
            mHolder.subAdapter.showResult(bean.getCoursePriceBeans(), priceMap);
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_CONTENT;
        }

        /**
         * Each row owns a seven-column grid, which matches the whole weeks that initDatas fills.
         */
        class CalendarViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;
            RecyclerView recyclerView;

            SubRecyclerAdapter subAdapter;
            /**
             * Starts empty and is replaced by showResult on the first bind.
             */
            List<CoursePriceBean> subResults = new ArrayList<>();

            public CalendarViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.month_title);
                recyclerView = itemView.findViewById(R.id.month_recycler);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7);
                recyclerView.setLayoutManager(gridLayoutManager);
                subAdapter = new SubRecyclerAdapter(subResults, calendarListener);
                recyclerView.setAdapter(subAdapter);
            }
        }
    }

    /**
     * Grid of one month's day cells. Binding also copies prices into the beans and can change
     * their check and selectable flags, so the data depends on which cells have been displayed.
     */
    public static class SubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CoursePriceBean> results = new ArrayList<>();
        private HashMap<String, String[]> priceMap = new HashMap<>();
        private CalendarListener calendarListener;
        /**
         * Set once this grid binds a checked cell with a numeric price, or auto-checks one; it is
         * never cleared.
         */
        boolean isCh;

        public SubRecyclerAdapter(List<CoursePriceBean> results, CalendarListener listener) {
            this.results = results;
            this.calendarListener = listener;
        }

        public void showResult(List<CoursePriceBean> resultSet, HashMap<String, String[]> priceMap) {
            this.results = resultSet;
            this.priceMap = priceMap;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.calendar_child_item, parent, false);
            return new SubCalendarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CoursePriceBean bean = results.get(position);
            initItemView(holder, position, bean);
        }

        @Override
        public int getItemCount() {
            return results != null ? results.size() : 0;
        }

        /**
         * Styles one cell in this order: label, price line, special tag, red price for type 3,
         * day-number colour, then check styling, which comes last so that it overrides the
         * colours.
         */
        private void initItemView(RecyclerView.ViewHolder holder, int position, CoursePriceBean bean) {
            final SubCalendarViewHolder mHolder = (SubCalendarViewHolder) holder;
            mHolder.mDay.setText(bean.isToday() ? "今天" : bean.getShownDay());
            mHolder.mDay.setTextSize(bean.isToday() ? 14 : 16);

            // A map entry must hold five strings, read by index in the order initPrice stores
            // them; they are also written onto the bean, so the result returned through
            // onDaySelect carries them.
            if (!(priceMap == null || priceMap.get(bean.getFomartTag()) == null)) {
                String[] strings = priceMap.get(bean.getFomartTag());
                bean.setPrice(strings[0]);
                bean.setIncludeCar(strings[1]);
                bean.setType(strings[2]);
                bean.setYoungPrice(strings[3]);
                bean.setGuestDiscount(strings[4]);
                try {
                    // throws when the price is not a number
                    Double.valueOf(strings[0]);
                    // A numeric price such as 88 is shown as ¥88.
                    mHolder.mSubDay.setText("¥" + strings[0]);
                    mHolder.mSubDay.setTextSize(10);
                    if (bean.isCheck()) {
                        isCh = true;
                        hasChecked = true;
                    }
                    // While no cell has been checked anywhere, the first bound cell that has a
                    // numeric price, is not today, is selectable and is unchecked becomes the
                    // default choice.
                    if (!hasChecked) {
                        if (!bean.isToday()) {
                            if (!isCh && bean.isCanSelect() && !bean.isCheck()) {
                                bean.setCheck(true);
                                isCh = true;
                                hasChecked = true;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A price text that is not numeric is shown as it is, in smaller type, and the
                    // day becomes unselectable and unchecked.
                    mHolder.mSubDay.setText(strings[0]);
                    bean.setCheck(false);
                    mHolder.mSubDay.setTextSize(8);
                    bean.setCanSelect(false);
                }
            } else {
                // Real days without a map entry are marked as not bookable; blank filler cells
                // have an empty shownDay and are left alone.
                if (!TextUtils.isEmpty(bean.getShownDay())) {
                    mHolder.mSubDay.setText("暂不可订");
                    mHolder.mSubDay.setTextSize(8);
                    bean.setCheck(false);
                    bean.setCanSelect(false);
                }
            }

            // A special day tag replaces whatever text the price line got above.
            if (!TextUtils.isEmpty(bean.getSpecialDayTag())) {
                mHolder.mSubDay.setText(bean.getSpecialDayTag());
            }
            // For type 3, only a price line that still shows a ¥ amount turns red, so a special
            // tag or raw text keeps its colour.
            if (!TextUtils.isEmpty(bean.getType()) && bean.getType().equals("3")) {
                if (mHolder.mSubDay.getText().toString().contains("¥")) {
                    mHolder.mSubDay.setTextColor(mContext.getResources().getColor(R.color.course_red));
                }
            }

            // Unselectable days are grey, and past days, whose isPrices is false, also hide the
            // price line.
            if (!bean.isCanSelect()) {
                mHolder.mDay.setTextColor(Color.parseColor("#D5D5D5"));
                mHolder.mSubDay.setVisibility(bean.isPrices() ? View.VISIBLE : View.GONE);
            } else if (bean.isGovHolidayWork()) {
                mHolder.mDay.setTextColor(Color.parseColor("#111111"));
            } else if (bean.getDayOfWeek() == 1 || bean.getDayOfWeek() == 7) {
                mHolder.mDay.setTextColor(mContext.getResources().getColor(R.color.course_red));
            } else {
                mHolder.mDay.setTextColor(Color.parseColor("#111111"));
            }

            // Holders are recycled, so the unchecked branch must reset the background to white.
            if (bean.isCheck()) {
                mHolder.itemView.setBackgroundResource(R.drawable.calendar_check_bg);
                mHolder.mDay.setTextColor(Color.parseColor("#ffffff"));
                mHolder.mSubDay.setTextColor(Color.parseColor("#ffffff"));
            } else {
                mHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selectability is read at tap time, so flags changed during binding, such as
                    // for a non-numeric price, take effect.
                    if (bean.isCanSelect()) {
                        calendarListener.onDaySelect(bean);
                    }
                }
            });
        }

        static class SubCalendarViewHolder extends RecyclerView.ViewHolder {

            TextView mDay;
            TextView mSubDay;

            public SubCalendarViewHolder(View itemView) {
                super(itemView);
                mDay = itemView.findViewById(R.id.day);
                mSubDay = itemView.findViewById(R.id.subday);
            }
        }
    }

}
