/*
 * Shows a single-selection calendar from today to the end of the month two months ahead and
 * returns the picked date as the activity result, plus its price when prices were loaded. The
 * caller may pass an initial "date" and a "siteId". With no site id the calendar is built at once.
 * Otherwise the presenter is asked for that site's prices, and onPriceCalendar fills mDatas and
 * then builds the calendar. Prices are keyed by yyyy-MM-dd strings, which both the cell decorator
 * (through listener) and the selection handler use to look them up.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DefaultDayViewAdapter;
import com.obnotor.golf.R;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.adapter.CoursePriceCalendarDecorator;
import com.obnotor.golf.course.presenter.impl.CourseDatePickerPresenterImpl;
import com.obnotor.golf.course.view.CourseDatePickerView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDatePickerActivity extends ObnoTorActivity<CourseDatePickerView, CourseDatePickerPresenterImpl> implements CourseDatePickerView {
    @BindView(R.id.cpv_course)
    CalendarPickerView calPv;
    /**
     * Starts as the intent's date or, if none was passed, the current time; it seeds the
     * calendar's highlighted day and is replaced by each pick.
     */
    Date selectedDate;

    private String siteId;
    private Map<String,String> mDatas;
    private CoursePriceCalendarDecorator.GetPriceListener listener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_datepicker;
    }

    private void init(){
        initGoBack();
        settitle(getString(R.string.common_date_title));
        selectedDate = (Date) getIntent().getSerializableExtra("date");
        siteId = getIntent().getStringExtra("siteId");
        selectedDate = selectedDate == null ? new Date() : selectedDate;

        if(StringUtil.isEmpty(siteId)){
            initCalendar();
        }else{
            presenter.getCoursePrices(siteId);
            // Created here, before any prices arrive, so initCalendar can hand it to the
            // decorator; each lookup reads mDatas by the day's yyyy-MM-dd string, so it sees the
            // map that onPriceCalendar fills later.
            listener = new CoursePriceCalendarDecorator.GetPriceListener() {
                @Override
                public String getPriceByDate(Date date) {

                    return CollectionUtil.isEmpty(mDatas) ? "" : mDatas.get(DateUtil.date2Str(date, "yyyy-MM-dd"));
                }
            };
        }
    }

    private void initCalendar(){
        Date beginDate;
        Date endDate;
        calPv.setCustomDayView(new DefaultDayViewAdapter());
        calPv.setDecorators(Arrays.<CalendarCellDecorator>asList(new CoursePriceCalendarDecorator(listener)));
        Calendar tempCal = Calendar.getInstance();

        // selectable range: today until the end of the month two months ahead
        beginDate = tempCal.getTime();
        // Moving to day 1 before adding two months keeps a late day from overflowing: on 31
        // December, adding two months directly would ask for February 31st. From the 1st, month 11
        // + 2 = 13 rolls leniently to 1 January of the next year, and the last-day step then gives
        // 31 January.
        tempCal.set(Calendar.DAY_OF_MONTH,1);
        tempCal.set(Calendar.MONTH,tempCal.get(Calendar.MONTH) + 2);
        tempCal.set(Calendar.DAY_OF_MONTH,tempCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = tempCal.getTime();

        calPv.init(beginDate,endDate).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(selectedDate);

        calPv.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                selectedDate = date;
                // The price extra is attached only when prices were loaded; a date missing from
                // the map still adds a null price.
                Intent intent = new Intent().putExtra("date", selectedDate);
                if(!CollectionUtil.isEmpty(mDatas))
                    intent.putExtra("price",mDatas.get(DateUtil.date2Str(selectedDate,"yyyy-MM-dd")));
                setResult(RESULT_OK, intent);
                // The screen closes 300 ms after the result is set, through a handler on the
                // current thread's looper; the message code is not read.
                Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        baseFinish();
                        return true;
                    }
                });
                handler.sendEmptyMessageDelayed(4097, 300);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });
    }


    @Override
    public void onPriceCalendar(List<CoursePriceBean> beans) {
        // Prices must be stored before initCalendar so the decorator and the result lookup see
        // them. Each price is kept under its yyyy-MM-dd date; null means no prices.
        mDatas = new HashMap<>();
        if (beans != null) {
            for (CoursePriceBean bean : beans) {
                mDatas.put(bean.getFomartTag(), bean.getPrice());
            }
        }
        initCalendar();
    }


    @Override
    protected void createPresenter() {
        presenter = new CourseDatePickerPresenterImpl();
    }
}
