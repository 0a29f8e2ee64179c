/*
 * Binds each CityBean to one row built from the given layout by writing the city name into the
 * text view tv_item_city_picker.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.bean.CityBean;

import java.util.List;

/**
 * City rows of the city picker: one name a row.
 */
public class CityAdapter extends CommonAdapter<CityBean> {

    public CityAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CityBean cityBean) {
        // getName is passed to setText as is, so a bean that was never given a name shows whatever
        // setText makes of null.
        holder.setText(R.id.tv_item_city_picker, cityBean.getName());
    }
}
