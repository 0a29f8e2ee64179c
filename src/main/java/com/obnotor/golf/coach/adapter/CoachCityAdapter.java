/*
 * Binds hot-city entries into list rows, drawing the selected entry with white text on a filled
 * background and the others with dark text on the plain chip, and reports taps through a listener
 * the host registers with setOnClickView.
 */
package com.obnotor.golf.coach.adapter;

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

public class CoachCityAdapter extends CommonAdapter<SearchHotBean.HotBean> {

    public CoachCityAdapter(List<SearchHotBean.HotBean> datas, Context context, int layoutId) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final SearchHotBean.HotBean item) {
        holder.setText(R.id.tv_item_hotcity, item.getName());
        TextView tv_item_hotcity = (TextView) holder.getView(R.id.tv_item_hotcity);
        FrameLayout ll_recharge = (FrameLayout) holder.getView(R.id.ll_recharge);
        // Selection comes only from the item's choice flag; both branches set text color and
        // background, so a reused row never keeps the previous row's state.
        if (item.isChoice()){
            tv_item_hotcity.setTextColor(Color.parseColor("#FFFFFF"));
            ll_recharge.setBackgroundResource(R.drawable.bg_79c19b_3);
        }else {
            tv_item_hotcity.setTextColor(Color.parseColor("#3D3D3D"));
            ll_recharge.setBackgroundResource(R.drawable.bg_hotcity_choice);
        }

         holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is copied into the new CityBean handed to the listener.
                CityBean cityBean = new CityBean();
                cityBean.setName(item.getName());
                onClickView.OnClickView(cityBean);
            }
        });
    }
    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private OnClickView onClickView;

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(CityBean cityBean);
    }
}
