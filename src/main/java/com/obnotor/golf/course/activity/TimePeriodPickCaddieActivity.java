/*
 * Lets the user pick a tee-time slot from two grids, one for slots before noon and one for noon
 * onward, and returns the chosen time string to the caller. init reads the intent extras and then
 * asks the presenter for the slots of the given site and date. The presenter answers through
 * siteCloseTime, which splits the list by hour and builds one PeriodAdapter per grid. A click goes
 * through updateSelected, which accepts only slots that pass validate, marks the row, and calls
 * back to finish with the result after a short delay.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

public class TimePeriodPickCaddieActivity extends ObnoTorActivity<TimePeriodPickView, TimePeriodPickImpl> implements TimePeriodPickView {

    @BindView(R.id.gv_period_morning)
    GridView morningGv;
    @BindView(R.id.gv_period_noon)
    GridView noonGv;
    @BindView(R.id.tv_course_teetime_notice)
    TextView noticeTv;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Backing lists for the two grids. siteCloseTime refills them, and the adapters are built over
     * these same list objects, so the edits in updateSelected change the rows the grids show.
     */
    private List<TeetimeBean> morningDatas = new ArrayList<>();
    private List<TeetimeBean> noonDatas = new ArrayList<>();
    private PeriodAdapter morningAdapter;
    private PeriodAdapter noonAdapter;

    // 上午上次选中的下标
    private int mLastSelMorningIndex = -1;
    // 下午上次选中的下标
    private int mLastSelNoonIndex = -1;

    private CourseWorkingtimeBean workingtime;
    /**
     * Time string of the chosen slot. It starts as the "period" extra so the adapters can
     * highlight the earlier choice, and back() returns it under the same key.
     */
    private String mCurrSelected;
    private Date mDate;
    private TeetimeModel tee;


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
    }

    private void init() {
        workingtime = (CourseWorkingtimeBean) getIntent().getSerializableExtra("working");
        mCurrSelected = getIntent().getStringExtra("period");

        mDate = (Date) getIntent().getSerializableExtra("date");
        tee = (TeetimeModel) getIntent().getSerializableExtra("teetime");
        // Falls back to an empty CourseWorkingtimeBean when no "working" extra was passed, so
        // validate and siteCloseTime can call getFrozenHour without a null check.
        workingtime = workingtime == null ? new CourseWorkingtimeBean() : workingtime;
        initView();
    }


    private void initView() {
        // The result arrives in siteCloseTime, so the grids have no adapters and no click
        // listeners until the presenter answers.
        presenter.siteCloseTime(getIntent().getStringExtra("siteId"), getIntent().getStringExtra("timedate"));

    }

    /**
     * type 0 means the morning grid and any other value the noon grid. Each grid keeps its own
     * last index, where -1 means nothing picked yet; that row is cleared before the new row is
     * flagged. A slot that fails validate leaves the selection and the result untouched.
     */
    private void updateSelected(int position, int type) {
        if (type == 0) {
            TeetimeBean data = morningDatas.get(position);
            if (validate(data)) {
                mCurrSelected = data.getTimeStr();
                if (mLastSelMorningIndex > -1)
                    morningDatas.get(mLastSelMorningIndex).setSelected(false);
                morningDatas.get(position).setSelected(true);
                mLastSelMorningIndex = position;
                morningAdapter.updateData(morningDatas);
                back();
            }
        } else {
            TeetimeBean data = noonDatas.get(position);
            if (validate(data)) {
                mCurrSelected = data.getTimeStr();
                if (mLastSelNoonIndex > -1)
                    noonDatas.get(mLastSelNoonIndex).setSelected(false);
                noonDatas.get(position).setSelected(true);
                mLastSelNoonIndex = position;
                noonAdapter.updateData(noonDatas);
                back();
            }
        }
    }

    /**
     * Returns the selection through a Handler message delayed by 400 ms. The refreshed grid stays
     * on screen briefly before setResult and finish run on the thread that called back.
     */
    public void back() {
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                setResult(RESULT_OK, new Intent().putExtra("period", mCurrSelected));
                finish();
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(4097, 400);
    }

    /**
     * 时间合法性校验
     */
    private boolean validate(TeetimeBean teetimeBean) {
        // Accepts only a non-null slot whose isValidate flag is set. Otherwise it shows a long
        // toast with the frozen-hour warning built from workingtime and returns false.
        if (teetimeBean != null && teetimeBean.isValidate()) {
            return true;
        }
        toastLong(getString(R.string.course_period_pick_warn1, workingtime.getFrozenHour()));
        return false;
    }

    @Override
    public void siteCloseTime(List<TeetimeBean> list) {
        // Both lists are cleared first, so a repeated answer replaces the previous slots instead
        // of appending to them.
        morningDatas.clear();
        noonDatas.clear();

        for (TeetimeBean time : list) {
            // getDateTime holds epoch milliseconds as a string, and the hour is read in the
            // device's default time zone, so 11:59 goes to the morning list and 12:00 to the noon
            // list. A non-numeric value throws NumberFormatException from Long.valueOf.
            Calendar c = Calendar.getInstance(TimeZone.getDefault());
            c.setTime(new Date(Long.valueOf(time.getDateTime())));

            if (c.get(Calendar.HOUR_OF_DAY) < 12) {
                morningDatas.add(time);
            } else {
                noonDatas.add(time);
            }
        }

        // Fresh adapters are created on each answer, and both are seeded with mCurrSelected so the
        // previously chosen time shows as selected.
        morningAdapter = new PeriodAdapter(morningDatas, activity, R.layout.item_period, mCurrSelected);
        noonAdapter = new PeriodAdapter(noonDatas, activity, R.layout.item_period, mCurrSelected);
        morningGv.setAdapter(morningAdapter);
        morningGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateSelected(position, 0);
            }
        });
        noonGv.setAdapter(noonAdapter);
        noonGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateSelected(position, 1);
            }
        });
        // The notice shows the same frozen-hour warning that validate puts in its toast.
        noticeTv.setText(getString(R.string.course_period_pick_warn1, workingtime.getFrozenHour()));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_period_pick;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new TimePeriodPickImpl();
    }
}
