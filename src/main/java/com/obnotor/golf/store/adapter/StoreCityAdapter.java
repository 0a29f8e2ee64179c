/*
 * Shows hot-city beans as chips whose text color and container background follow each bean's
 * choice flag. A click wraps only the city name in a new CityBean and hands it to the listener set
 * through setOnClickView. The adapter never changes a choice flag itself, so the highlight moves
 * only when the caller updates the beans and refreshes.
 */
package com.obnotor.golf.store.adapter;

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

public class StoreCityAdapter extends CommonAdapter<SearchHotBean.HotBean> {
    private OnClickView onClickView;


    /**
     * Takes the data list first, but passes it to the parent as context, layout id, then list.
     */
    public StoreCityAdapter(List<SearchHotBean.HotBean> data, Context context, int resid) {
        super(context, resid, data);
    }

    @Override
    public void convert(ViewHolder holder, final SearchHotBean.HotBean item) {
        holder.setText(R.id.tv_item_hotcity, item.getName());
        TextView textView = holder.getView(R.id.tv_item_hotcity);
        FrameLayout  ll_recharge = holder.getView(R.id.ll_recharge);
        if (item.isChoice()) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            ll_recharge.setBackgroundResource(R.drawable.bg_79c19b_3);
        } else {
            textView.setTextColor(Color.parseColor("#3D3D3D"));
            ll_recharge.setBackgroundResource(R.drawable.bg_store_choice);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityBean cityBean = new CityBean();
                cityBean.setName(item.getName());
                // Only the name is copied into the CityBean. Every other field keeps whatever a
                // freshly constructed CityBean holds.
                onClickView.OnClickView(cityBean);
            }
        });
    }

    public interface OnClickView {
        void OnClickView(CityBean cityBean);
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }
}
