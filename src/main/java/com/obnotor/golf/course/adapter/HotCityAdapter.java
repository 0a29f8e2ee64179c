/*
 * Lists hot city names and opens CityCourseListActivity for the tapped city.
 */
package com.obnotor.golf.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.obnotor.golf.R;
import com.obnotor.golf.course.activity.CityCourseListActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.HotCity;

import java.util.List;

/**
 * 热门城市适配器
 */
public class HotCityAdapter extends CommonlyAdapter<HotCity>{

    public HotCityAdapter(List<HotCity> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final HotCity item, int position) {
        helper.setText(R.id.tv_item_hotcity, item.getName());
        // The click listener is set on every bind, replacing any earlier one on the same row view,
        // and it captures this item. A tap therefore opens the city that was last bound to that
        // row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is copied into the CityBean passed as the "city" extra; no other
                // city fields are set.
                CityBean city = new CityBean();
                city.setName(item.getName());
                context.startActivity(new Intent(context, CityCourseListActivity.class).putExtra("city",city));
            }
        });
    }
}
