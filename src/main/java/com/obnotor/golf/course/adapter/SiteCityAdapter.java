/*
 * Renders hot cities as selectable chips, colouring each by its isChoice flag. A tap is reported
 * to the listener as a new CityBean that carries only the city name.
 */
package com.obnotor.golf.course.adapter;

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

public class SiteCityAdapter extends CommonAdapter<SearchHotBean.HotBean> {
    /**
     * Set through setOnClickView; a tap calls it without a null check, so it must be set before
     * any row is tapped.
     */
    private OnClickView onClickView;
    public SiteCityAdapter(List<SearchHotBean.HotBean> dataSource, Context context, int layoutId) {
        super(context, layoutId, dataSource);
    }


    @Override
    public void convert(ViewHolder holder, final SearchHotBean.HotBean model) {

        holder.setText(R.id.tv_item_hotcity,model.getName());
        TextView textView = (TextView) holder.getView(R.id.tv_item_hotcity);
        FrameLayout layout = (FrameLayout) holder.getView(R.id.ll_recharge);
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous city's highlight.
        if (model.isChoice()) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            layout.setBackgroundResource(R.drawable.bg_51b8b3_3);
        } else {
            textView.setTextColor(Color.parseColor("#3D3D3D"));
            layout.setBackgroundResource(R.drawable.bg_edf0f6_3);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is copied; the other CityBean fields stay at their defaults.
                CityBean cityBean = new CityBean();
                cityBean.setName(model.getName());
                onClickView.OnClickView(cityBean);
            }
        });
    }
    public interface  OnClickView{
        void OnClickView(CityBean model);
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }
}
