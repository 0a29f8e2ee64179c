/*
 * Shows each dynamic label as a tab whose background follows the bean's choice flag, and passes
 * taps on to a callback the owner registers. This adapter never changes the choice flag itself, so
 * the callback's handler decides what the new selection is.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.home.bean.initHomeTrendsBean;

import java.util.List;

public class HomeTrendsTabAdapter extends CommonAdapter<initHomeTrendsBean.DynamicLabelListBean> {

    public HomeTrendsTabAdapter(List<initHomeTrendsBean.DynamicLabelListBean> homeListBeans, Context context, int layoutId) {
        super(context, layoutId,  homeListBeans);
    }
    @Override
    public void convert(ViewHolder holder, final initHomeTrendsBean.DynamicLabelListBean bean) {

        holder.setText(R.id.tv_item_hotcity,bean.getLabelName());
        TextView textView = holder.getView(R.id.tv_item_hotcity);
        FrameLayout frameLayout = holder.getView(R.id.ll_recharge);

        // Only the background drawable depends on the choice flag, because both branches set the
        // same text color.
        if (bean.isChoice()){
            textView.setTextColor(Color.parseColor("#7A8194"));
            frameLayout.setBackgroundResource(R.drawable.bg_text_home_moment_screen_true);
        }else {
            textView.setTextColor(Color.parseColor("#7A8194"));
            frameLayout.setBackgroundResource(R.drawable.bg_text_home_moment_screen);
        }

        //条目点击事件
        holder.itemView.setOnClickListener(v -> onClickView.OnClickView(bean));

    }
    /**
     * Must be set through setOnClickView before any tab is tapped, since the row listener calls it
     * without checking for null.
     */
    private HomeTrendsTabAdapter.OnClickView onClickView;
    public void setOnClickView(HomeTrendsTabAdapter.OnClickView onClickView){
        this.onClickView = onClickView;
    }
    public interface OnClickView{
        void OnClickView(initHomeTrendsBean.DynamicLabelListBean homeBean);
    }
}
