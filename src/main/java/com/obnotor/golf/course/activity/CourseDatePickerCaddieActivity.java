package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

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

/**
 * Picks one date. When a siteId is passed, each day shows a price, and the chosen day's price goes
 * back with the result.
 */
public class CourseDatePickerCaddieActivity extends ObnoTorActivity<CourseDatePickerView, CourseDatePickerPresenterImpl> implements CourseDatePickerView {

    @BindView(R.id.cpv_course)
    CalendarPickerView calPv;
    private CoursePriceCalendarDecorator.GetPriceListener listener;
    Date selectedDate;
    private String siteId;
    /**
     * Read with keys formatted "yyyy-MM-dd", and values are cast to CoursePriceBean.
     */
    private Map<String, Object> mDatas = new HashMap<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_datepicker;
    }

    @Override
    protected void createPresenter() {
        presenter = new CourseDatePickerPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initGoBack();
        settitle(getString(R.string.common_date_title));
        // If there is no "date" extra, the current moment is used instead.
        selectedDate = (Date) getIntent().getSerializableExtra("date");
        siteId = getIntent().getStringExtra("siteId");
        selectedDate = selectedDate == null ? new Date() : selectedDate;
        // Without a siteId the calendar is built at once with a null price listener. With one, it
        // is built in onPriceCalendar and stays hidden until then, as the picker cannot be laid
        // out before it is built.
        if (StringUtil.isEmpty(siteId)) {
            initCalendar();
        } else {
            calPv.setVisibility(View.GONE);
            presenter.getCoursePrices(siteId);
            // Assigned before any price response is handled, so initCalendar can pass it to the
            // decorator.
            listener = new CoursePriceCalendarDecorator.GetPriceListener() {
                @Override
                public String getPriceByDate(Date date) {
                    CoursePriceBean bean = null;
                    if (!CollectionUtil.isEmpty(mDatas)) {
                        bean = (CoursePriceBean) mDatas.get(DateUtil.date2Str(date, "yyyy-MM-dd"));
                    }
                    // Any failure, including no bean for the date, shows a single space. A bean
                    // with an empty price shows "0".
                    try {
                        return StringUtil.isEmpty(bean.getPrice()) ? "0" : bean.getPrice();
                    } catch (Exception e) {
                        return " ";
                    }
                }
            };
        }
    }

    private void initCalendar() {
        calPv.setCustomDayView(new DefaultDayViewAdapter());
        calPv.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CoursePriceCalendarDecorator(listener)}));

        // Selectable range: today until the last day of the month two months ahead
        Calendar nextElevenMonth = Calendar.getInstance();
        Date today = nextElevenMonth.getTime();
        // On 20 November, MONTH becomes 12, which rolls to January of the next year. The day is
        // then set to 31, so the range ends 31 January.
        nextElevenMonth.set(Calendar.DAY_OF_MONTH, 1);
        nextElevenMonth.set(Calendar.MONTH, nextElevenMonth.get(Calendar.MONTH) + 2);
        nextElevenMonth.set(Calendar.DAY_OF_MONTH, nextElevenMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date nextEleven = nextElevenMonth.getTime();

        // selectedDate has to fall between today and the end date. CalendarPickerView rejects a
        // date outside that range.
        calPv.init(today, nextEleven).inMode(CalendarPickerView.SelectionMode.SINGLE).withSelectedDate(selectedDate);
        calPv.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                selectedDate = date;
                Intent intent = new Intent().putExtra("date", selectedDate);
                // Price and includeCar extras are added only for a day that has a price.
                if (mDatas.containsKey(DateUtil.date2Str(selectedDate, "yyyy-MM-dd"))) {
                    CoursePriceBean bean = (CoursePriceBean) mDatas.get(DateUtil.date2Str(selectedDate, "yyyy-MM-dd"));
                    intent.putExtra("price", bean.getPrice());
                    intent.putExtra("includeCar", bean.getIncludeCar());
                }
                setResult(RESULT_OK, intent);
                // Close shortly after the selection so it stays visible for a moment
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        baseFinish();
                        return true;
                    }
                }).sendEmptyMessageDelayed(0x1001, 300);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
    }

    @Override
    public void onPriceCalendar(List<CoursePriceBean> priceList) {
        // Each price is kept under its yyyy-MM-dd date before the calendar is built, so the
        // decorator and the result see it; null means no prices. In the siteId case this is the
        // first time the calendar is built.
        if (priceList != null) {
            for (CoursePriceBean bean : priceList) {
                mDatas.put(bean.getFomartTag(), bean);
            }
        }
        calPv.setVisibility(View.VISIBLE);
        initCalendar();
    }
}
