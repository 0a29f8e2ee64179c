/*
 * Renders hot-search options as selectable chips: gold text and a highlighted background when an
 * option is marked chosen, white text and a plain background otherwise. A tap wraps the option's
 * name in a new CityBean and hands it to the registered listener. setOnClickView must be called
 * before any item is tapped, because the click handler calls the listener without a null check.
 */
package com.obnotor.golf.moments.adapter;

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

public class MomentSearchSexAdapter extends CommonAdapter<SearchHotBean.HotBean>
{
    private OnClickView onClickView;

    public MomentSearchSexAdapter(List<SearchHotBean.HotBean> mDatas , Context context , int mlayoutId)
    {
        super(context , mlayoutId , mDatas);
    }

    @Override
    public void convert(ViewHolder holder , final SearchHotBean.HotBean hotBean)
    {
        holder.setText(R.id.tv_item_hotcity , hotBean.getName());
        TextView mTvTime=holder.getView(R.id.tv_item_hotcity);
        FrameLayout mLl=holder.getView(R.id.ll_recharge);
        // Both branches set the colour and the background, so a reused view never keeps the other
        // state's look.
        if (hotBean.isChoice()){
            mTvTime.setTextColor(Color.parseColor("#ECD18F"));
            mLl.setBackgroundResource(R.drawable.bg_text_moment_screen_true);
        }else {
            mTvTime.setTextColor(Color.parseColor("#FFFFFF"));
            mLl.setBackgroundResource(R.drawable.bg_text_moment_screen);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the name is copied into the CityBean; its other fields keep their defaults.
                CityBean bean = new CityBean();
                bean.setName(hotBean.getName());
                onClickView.OnClickView(bean);
            }
        });
    }

    /**
     * One listener per adapter; a later call replaces the earlier one.
     */
    public void setOnClickView(OnClickView onClickView)
    {
        this.onClickView = onClickView;
    }

    public interface OnClickView
    {
        void OnClickView(CityBean mChipItem);
    }
}
