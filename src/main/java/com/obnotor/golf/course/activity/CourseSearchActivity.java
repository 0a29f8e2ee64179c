/*
 * Collects a city, date, time period and course-name keyword, then opens the city course list with
 * all of them. City and period come back from picker screens through onActivityResult. The city
 * starts as the current one and the date as today. The search button refuses to go on until a city
 * is set.
 */
package com.obnotor.golf.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.CityBean;

import java.util.Date;

public class CourseSearchActivity extends ObnoTorActivity {

    @BindView(R.id.tv_course_search_city)
    TextView cityTv;
    @BindView(R.id.tv_course_search_date)
    TextView dateTv;
    @BindView(R.id.tv_course_search_period)
    TextView periodTv;
    @BindView(R.id.et_course_search_name)
    EditText courseNameEt;

    private Date mCurrDate;

    private CityBean mCurrCity;

    private String mCurrPeriod;

    /**
     * Read from the launching intent and passed unchanged to the course list.
     */
    boolean isWish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        settitle(getString(R.string.course_search_title));
        initGoBack();
        isWish = getIntent().getBooleanExtra("isWish", false);
        setCity(ObnoTorUtils.getCurrCity(activity));
        setDate(new Date());
    }

    /**
     * A null city is ignored and the previous one is kept. When the city is the located one, the
     * current-position hint is appended in full-width parentheses.
     */
    private void setCity(CityBean cityBean) {
        if (cityBean == null) {
            return;
        }
        mCurrCity = cityBean;
        String cityStr = mCurrCity.getName();
        if (mCurrCity.isPosi()) {
            cityStr = cityStr + "（" + getString(R.string.common_hint_currposi) + "）";
        }
        cityTv.setText(cityStr);
    }

    /**
     * A null date keeps the previous mCurrDate; initView passes today, so a date is always set
     * afterwards. The text is the date as yyyy-MM-dd followed by the special label in full-width
     * parentheses, or just the date when the label is empty.
     */
    private void setDate(Date date) {
        if (date != null) {
            mCurrDate = date;
        }
        String currDateStr = ObnoTorUtils.getSpecialDateStr(activity, mCurrDate);
        if (!StringUtil.isEmpty(currDateStr)) {
            currDateStr = "（" + currDateStr + "）";
        }
        dateTv.setText(DateUtil.date2Str(mCurrDate, "yyyy-MM-dd") + currDateStr);
    }

    /**
     * Distinct request codes let onActivityResult tell the picker results apart.
     */
    private static final int REQ_CODE_DATEPICK = 4097;
    private static final int REQ_CODE_PEROID = 4098;
    private static final int REQ_CODE_CITY = 4099;

    @OnClick({R.id.tv_course_search_city, R.id.ll_course_search_btn, R.id.tv_course_search_date, R.id.tv_course_search_period})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_search_date:
                break;
            case R.id.tv_course_search_period:
                // Opens the period picker with the current period, and with "0" for siteId and
                // timedate.
                startActivityForResult(new Intent(activity, TimePeriodPickActivity.class).putExtra("period", mCurrPeriod).putExtra("siteId", "0").putExtra("timedate", "0"), REQ_CODE_PEROID);
                break;
            case R.id.tv_course_search_city:
                startActivityForResult(new Intent(activity, CityPickerActivity.class).putExtra("city", mCurrCity).putExtra("courseHome", "2"), REQ_CODE_CITY);
                break;
            case R.id.ll_course_search_btn:
                // The search needs a city; the date, period and keyword go as they are, including
                // an empty keyword.
                if (mCurrCity == null) {
                    toast(R.string.course_search_warn1);
                    return;
                }
                startActivity(new Intent(activity, CityCourseListActivity.class).putExtra("city", mCurrCity).putExtra("date", mCurrDate).putExtra("isWish", isWish).putExtra("keyword", courseNameEt.getText().toString()).putExtra("period", mCurrPeriod));
                // Registers this screen with the app-wide manager after launching the list.
                AppManager.getAppManager().addActivity(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks its own code, a successful result and non-null data, so a cancelled
        // picker leaves the fields unchanged.
        if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK && data != null) {
            setDate((Date) data.getSerializableExtra("date"));
        }
        if (requestCode == REQ_CODE_PEROID && resultCode == RESULT_OK && data != null) {
            mCurrPeriod = data.getStringExtra("period");
            periodTv.setText(mCurrPeriod);
        }
        if (requestCode == REQ_CODE_CITY && resultCode == RESULT_OK && data != null) {
            setCity((CityBean) data.getSerializableExtra("city"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_course_search;
    }


}
