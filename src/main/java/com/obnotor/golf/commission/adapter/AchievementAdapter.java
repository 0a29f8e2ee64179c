/*
 * Binds each achievement record row: type text, order number, creation time, and amount text
 * coloured by direction. Tapping a row opens TransactionDetailsActivity with an "activity" extra
 * and the record id.
 */
package com.obnotor.golf.commission.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TransactionDetailsActivity;
import com.obnotor.golf.commission.bean.AchievementBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class AchievementAdapter extends CommonAdapter<AchievementBean.PageBeanBean.ResultListBean> {


    public AchievementAdapter(Context mContext, int layoutId, List<AchievementBean.PageBeanBean.ResultListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, AchievementBean.PageBeanBean.ResultListBean resultListBean) {
        holder.setText(R.id.text_name, resultListBean.getTypeText());
        holder.setText(R.id.text_type, resultListBean.getOrderNo());
        holder.setText(R.id.text_number, resultListBean.getCreateTime());

        holder.setText(R.id.text_money, resultListBean.getMoneyText());

        final TextView textView = holder.getView(R.id.text_money);//这里获取控件
        // Only an outIn value of exactly "1" gives #AAC82E; every other value gives #E8A024. Both
        // branches set a colour, so a recycled row never keeps the previous row's colour.
        if (resultListBean.getOutIn().equals("1")) {
            textView.setTextColor(Color.parseColor("#AAC82E"));//颜色值为int
        } else {
            textView.setTextColor(Color.parseColor("#E8A024"));//颜色值为int
        }

        // The id is passed as a String, and the fixed "activity" extra tells the opened screen
        // which caller it came from.
        holder.itemView.setOnClickListener(view -> this.mContext.startActivity(new Intent(mContext, TransactionDetailsActivity.class)
                .putExtra("activity", "geren").putExtra("id", String.valueOf(resultListBean.getId()))));
    }
}
