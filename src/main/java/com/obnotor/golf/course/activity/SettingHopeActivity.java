/*
 * Collects a support amount and a wish text for a course booking and hands them to the publishing
 * screen. onCreate reads the course name, date, time and a CourseListBean from the intent and
 * shows the first three. The confirm click refuses an empty or zero amount. Otherwise it builds an
 * UnrealizedHopeBean from the screen, the intent values and the bean, and stores it in
 * MomentConfig.publishbean. It then goes back to PublishActivity and closes the course detail,
 * city list and search screens along with itself. onClick depends on the intent values stored by
 * onCreate.
 */
package com.obnotor.golf.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.UnrealizedHopeBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.AppManager;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.moments.MomentConfig;
import com.obnotor.golf.moments.activity.PublishActivity;
import com.obnotor.golf.view.CommonItem;

public class SettingHopeActivity extends ObnoTorActivity {

    @BindView(R.id.qiuchang)
    CommonItem qiuchang;//球场
    @BindView(R.id.dingchang_data)
    CommonItem dingchangData;//打球时间预约
    @BindView(R.id.dingchang_time)
    CommonItem dingchangTime;//打球时间 几点到几点
    @BindView(R.id.et_hope_money)
    EditText etHopeMoney;//金额
    @BindView(R.id.et_hope_content)
    EditText etHopeContent;//愿望内容
    @BindView(R.id.beSure)
    TextView tvBeSure;
    /**
     * Taken from the "data", "time" and "QC" intent extras. data must hold at least ten
     * characters, because onClick cuts its first ten for the begin date.
     */
    String data, time, qc;
    /**
     * Read from the "iv_image" extra; onClick reads its picture URL, minimum price and site id, so
     * it must be present.
     */
    CourseListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("愿望支持");
        data = getIntent().getStringExtra("data");
        time = getIntent().getStringExtra("time");
        qc = getIntent().getStringExtra("QC");
        bean = (CourseListBean) getIntent().getSerializableExtra("iv_image");
        qiuchang.rightText.setText(qc);
        dingchangData.rightText.setText(data);
        dingchangTime.rightText.setText(time);
        EditTextUtils.afterDotTwo(etHopeMoney);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_setting_hope;
    }

    /**
     * Only the confirm button is wired to this method.
     */
    @OnClick({R.id.beSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.beSure:
                // 生成动态
                UnrealizedHopeBean unrealizedHopeBean = new UnrealizedHopeBean();
                // The check compares numeric value: empty text and any amount equal to zero
                // are refused.
                if (StringUtil.isEmpty(etHopeMoney.getText().toString()) || isZeroAmount(etHopeMoney.getText().toString()))
                    toast("请输入您支持的有效金额！");
                else {
                    //球场
                    unrealizedHopeBean.setReserved2(qiuchang.rightText.getText().toString());

                    //日期：
                    unrealizedHopeBean.setBeginDate(data.substring(0, 10));
                    //打球时间
                    unrealizedHopeBean.setBeginTime(dingchangTime.rightText.getText().toString());
                    //愿望内容
                    unrealizedHopeBean.setHopeContent(etHopeContent.getText().toString());
                    ///自己设置的心愿金额
                    unrealizedHopeBean.setHopeMoney(TextUtils.isEmpty(etHopeMoney.getText().toString()) ? etHopeMoney.getHint().toString() : etHopeMoney.getText().toString());

                    //图片
                    unrealizedHopeBean.setReserved1(bean.getPicUrl());
                    //金额
                    unrealizedHopeBean.setHopeMoney(bean.getMinPrice());
                    //每轮打球费用
                    unrealizedHopeBean.setEveryHopeMoney(etHopeMoney.getText().toString());
                    //商品Id
                    unrealizedHopeBean.setProductId(bean.getSiteID());

                    // These two fixed values are set for every hope built here, whatever was
                    // entered.
                    unrealizedHopeBean.setScale(0.0);
                    unrealizedHopeBean.setHopeType("1");
                    // The bean is passed on through a static field rather than an intent extra, so
                    // it stays there after this screen closes.
                    MomentConfig.publishbean = unrealizedHopeBean;
                    AppManager.getAppManager().returnToActivity(PublishActivity.class);

                    // Each of these screens is finished only when its static activity reference is
                    // set; a null reference is skipped.
                    if (CourseDetailActivity.activity != null)
                        CourseDetailActivity.activity.finish();

                    if (CityCourseListActivity.activity != null)
                        CityCourseListActivity.activity.finish();


                    if (SearchActivity.activity != null)
                        SearchActivity.activity.finish();
                    // This screen is finished last, after the other course screens.
                    finish();
                }

                break;
        }
    }

    /**
     * Tells whether the text is a numeric zero in any form. For example, "0", "0.00" and " 0 " all
     * parse to a BigDecimal with signum 0 and return true, while "12.5" returns false.
     */
    private boolean isZeroAmount(String text) {
        try {
            return new BigDecimal(text.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            // Text that does not parse as a number is not counted as zero, so it passes this
            // check.
            return false;
        }
    }
}
