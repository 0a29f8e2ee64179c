/*
 * Lets the user choose a tee time for a course. It reads its extras, asks the presenter for times
 * with the siteId and timedate extras, and sorts the returned times into a morning grid and an
 * afternoon grid. A valid tap returns the chosen time string as the "period" result and closes the
 * screen. mCurrSelected starts as the incoming "period" extra and is given to both adapters. The
 * frozen hour from workingtime is shown in the notice and in the toast for a rejected time.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.adapter.PeriodAdapter;
import com.obnotor.golf.course.bean.CourseWorkingtimeBean;
import com.obnotor.golf.course.bean.TeetimeBean;
import com.obnotor.golf.course.bean.TeetimeModel;
import com.obnotor.golf.course.presenter.impl.TimePeriodPickImpl;
import com.obnotor.golf.course.view.TimePeriodPickView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimePeriodPickActivity
        extends ObnoTorActivity<TimePeriodPickView, TimePeriodPickImpl> implements TimePeriodPickView {

    @BindView(R.id.gv_period_morning)
    GridView morningGv;
    @BindView(R.id.gv_period_noon)
    GridView noonGv;
    @BindView(R.id.tv_course_teetime_notice)
    TextView noticeTv;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private CourseWorkingtimeBean workingtime;
    private PeriodAdapter morningAdapter;
    private PeriodAdapter noonAdapter;

    private String selectDay;
    private List<TeetimeBean> morningDatas = new ArrayList<>();
    private List<TeetimeBean> noonDatas = new ArrayList<>();
    private Date mDate;
    private String mCurrSelected;
    private TeetimeModel teetimeModel;
    /**
     * An index of -1 means nothing has been selected yet in that grid. The morning and afternoon
     * grids each track their own index.
     */
    private int mLastSelMorningIndex = -1;
    private int mLastSelNoonIndex = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_period_pick;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    /**
     * 初始化
     */
    private void init() {
        workingtime = (CourseWorkingtimeBean) getIntent().getSerializableExtra("working");
        mCurrSelected = getIntent().getStringExtra("period");
        mDate = (Date)getIntent().getSerializableExtra("date");
        teetimeModel = (TeetimeModel)getIntent().getSerializableExtra("teetime");
        Log.e("Asdasdad",teetimeModel.toString());
        // A missing "working" extra is replaced with an empty bean, so the later getFrozenHour
        // calls always have an object.
        if (workingtime == null) {
            workingtime = new CourseWorkingtimeBean();
        }
        initView();
    }

    private void initView() {
        presenter.siteCloseTime(getIntent().getStringExtra("siteId"), getIntent().getStringExtra("timedate"));

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TimePeriodPickImpl();
    }

    @Override
    public void siteCloseTime(List<TeetimeBean> times) {
        // Both lists are cleared first, so a repeated callback rebuilds the grids instead of
        // adding duplicates.
        morningDatas.clear();
        noonDatas.clear();
        for (TeetimeBean data : times){
            final Calendar instance = Calendar.getInstance(TimeZone.getDefault());
            // getDateTime is read as epoch milliseconds, and the hour is taken in the device's
            // default time zone. For example, 12:59 goes to the morning grid and 13:00 goes to the
            // afternoon grid.
            instance.setTime(new Date(Long.valueOf(data.getDateTime())));
            if(instance.get(Calendar.HOUR_OF_DAY)<13){//上午
                morningDatas.add(data);
            }else{
                noonDatas.add(data);
            }
        }
        // New adapters are built on every callback, using the filled lists and the current
        // selection.
        morningAdapter = new PeriodAdapter(morningDatas, activity, R.layout.item_period, mCurrSelected);
        noonAdapter = new PeriodAdapter(noonDatas, activity, R.layout.item_period, mCurrSelected);
        morningGv.setAdapter(morningAdapter);
        morningGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                updateSelected(i, 0);
            }
        });
        noonGv.setAdapter(noonAdapter);
        noonGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                updateSelected(i, 1);
            }
        });
        noticeTv.setText(getString(R.string.course_period_pick_warn1, workingtime.getFrozenHour()));
    }


    /**
     * model 0 means the morning grid, and any other value means the afternoon grid. If validate
     * rejects the time, nothing changes except the warning toast.
     */
    private void updateSelected(int position, int model) {
        if (model == 0) {
            TeetimeBean data = morningDatas.get(position);
            if (validate(data)) {
                mCurrSelected = data.getTimeStr();
                // 清除上次选择的时间段状态
                if (mLastSelMorningIndex > -1) {
                    // The previous mark in the same grid is cleared, so only one time per grid is
                    // marked.
                    morningDatas.get(mLastSelMorningIndex).setSelected(false);
                }
                morningDatas.get(position).setSelected(true);
                mLastSelMorningIndex = position;
                morningAdapter.updateData(morningDatas);
                // The screen closes right after the new selection is marked and the adapter is
                // updated.
                back();
            }
        } else {
            TeetimeBean data = noonDatas.get(position);
            if (validate(data)) {
                mCurrSelected = data.getTimeStr();
                // 清除上次选择的时间段状态
                if (mLastSelNoonIndex > -1) {
                    noonDatas.get(mLastSelNoonIndex).setSelected(false);
                }
                noonDatas.get(position).setSelected(true);
                mLastSelNoonIndex = position;
                noonAdapter.updateData(noonDatas);
                back();
            }
        }
    }


    public void back() {
        setResult(RESULT_OK, new Intent().putExtra("period", mCurrSelected));
        finish();
    }

    private boolean validate(TeetimeBean data) {
        // Rejects a null time or one whose isValidate is false, and shows the same frozen-hour
        // warning as the notice.
        if (null == data || (!data.isValidate())) {
            toastLong(getString(R.string.course_period_pick_warn1, workingtime.getFrozenHour()));
            return false;
        }
        return true;
    }
}
