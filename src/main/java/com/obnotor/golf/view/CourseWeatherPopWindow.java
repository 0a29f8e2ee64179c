/*
 * Builds a full-width popup that holds a grid of daily weather entries, one cell per item of the
 * given list, plus a button whose click is forwarded to a CourseWeatherDetailLisener. The
 * constructor inflates and fills the content first and only then configures the window, because
 * setPopupWindow installs mPopView as the content view.
 */
package com.obnotor.golf.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.common.widget.NoScrollGridView;
import com.obnotor.golf.course.bean.Weather;
import com.obnotor.golf.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 球场 天气 pop popWindow
 */
public class CourseWeatherPopWindow extends PopupWindow {

    private View mPopView;
    /**
     * Set through setOndissListenner; the button handler calls it directly, so it must be set
     * before the button can be tapped.
     */
    private  CourseWeatherDetailLisener mCourseWeatherDetalLisener;

    public CourseWeatherPopWindow(Context context,List<Weather.ResultsBean.DailyBean> mallCatBeanList) {
        super(context);
        init(context, mallCatBeanList);
        setPopupWindow();
    }


    private void init(Context context, List<Weather.ResultsBean.DailyBean> beans) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.layout_weater_gv, null);
        NoScrollGridView gvWeather = (NoScrollGridView) mPopView.findViewById(R.id.gv_weather);
        // The adapter binds each DailyBean to an item_weather cell through convert.
        WeatherAdapter mWeatherAdapter = new WeatherAdapter(beans,context,R.layout.item_weather);

        gvWeather.setAdapter(mWeatherAdapter);
        mPopView.findViewById(R.id.tv_weather_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCourseWeatherDetalLisener.setOnDissmiss();
            }
        });

    }

    private void setPopupWindow() {

        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        // The colour's alpha byte is 00, so the window background is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0x00550000));// 设置窗口的背景
        // Not focusable and not outside-touchable, so the popup does not take focus and closes
        // through code, such as the button's listener, rather than by a tap outside it.
        this.setFocusable(false);
        this.setOutsideTouchable(false);

    }

    public void setOndissListenner(CourseWeatherDetailLisener courseWeatherDetalLisener) {
        this.mCourseWeatherDetalLisener = courseWeatherDetalLisener;
    }

    public interface CourseWeatherDetailLisener{
        public void setOnDissmiss();
    }
    /**
     * 天气 网格布局Adapter
     */
    class WeatherAdapter extends CommonlyAdapter<Weather.ResultsBean.DailyBean>{

        public WeatherAdapter(List<Weather.ResultsBean.DailyBean> data, Context context, int mLayoutId) {
            super(data, context, mLayoutId);
        }

        @Override
        public void convert(ViewHolderHelper helper, Weather.ResultsBean.DailyBean item, int position) {
            ImageView mIV = (ImageView) helper.getView(R.id.iv_head);
            // A new formatter is built for each cell; a date not in yyyy-MM-dd form prints the
            // exception and leaves date null, and that null is still passed to getWeatherDateStr.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date=null;
            try {
               date = formatter.parse(item.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The icon is looked up by resource name, e.g. code_day 4 gives "w4"; a result of 0
            // means no such resource, and the image is then not loaded.
            int logoResId = CommonUtil.getMipmapResource("w" + item.getCode_day());
            if (logoResId != 0) {
                GlideApp.with(context).load(logoResId).into(mIV);
            }
            helper.setText(R.id.tv_weather_name, ObnoTorUtils.getWeatherDateStr(context,date));
            // Temperature range text, e.g. low 12 and high 20 give "12°C ~ 20°C".
            helper.setText(R.id.tv_weather_du,item.getLow() + "°C ~ " + item.getHigh() + "°C");
        }
    }

}
