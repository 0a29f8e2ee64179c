/*
 * Shows hot-city names as selectable chips: a chosen item gets white text on a filled background,
 * any other gets dark text on the plain background. A tap wraps the item's name in a new CityBean
 * and passes it to the listener registered with setOnClickView.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.List;

public class CiddieCityAdapter extends CommonAdapter<SearchHotBean.HotBean> {
    private OnClickView onClickView;

    public CiddieCityAdapter(List<SearchHotBean.HotBean> mDatas, Context context, int layoutId) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, final SearchHotBean.HotBean item) {
        holder.setText(R.id.tv_item_hotcity, item.getName());

        TextView textView = holder.getView(R.id.tv_item_hotcity);

        FrameLayout frameLayout=holder.getView(R.id.ll_recharge);
        //设置状态
        if (item.isChoice()) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            frameLayout.setBackgroundResource(R.drawable.bg_51b8b3_3);

        } else {
            textView.setTextColor(Color.parseColor("#3D3D3D"));
            frameLayout.setBackgroundResource(R.drawable.bg_hotcity_choice);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the name is copied into the new CityBean, so the receiver gets no other
                // city fields.
                CityBean cityBeans = new CityBean();
                cityBeans.setName(item.getName());
                // A listener must be registered through setOnClickView before any chip is tapped.
                // Otherwise this call throws a NullPointerException.
                onClickView.OnClickView(cityBeans);

            }
        });

    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(CityBean name);
    }
}
