/*
 * Binds the customer record rows on CustomerDetailsActivity. It uses the same view ids and colour
 * rule as AchievementAdapter. A tap opens TransactionDetailsActivity with only the "id" extra and
 * no "activity" extra.
 */
package com.obnotor.golf.commission.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TransactionDetailsActivity;
import com.obnotor.golf.commission.bean.CustomerDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class UserRecordPageAdapter extends CommonAdapter<CustomerDetailsBean.PageBeanBean.ResultListBean> {


    public UserRecordPageAdapter(Context mContext, int layoutId, List<CustomerDetailsBean.PageBeanBean.ResultListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, CustomerDetailsBean.PageBeanBean.ResultListBean resultListBean) {
        final TextView textView = holder.getView(R.id.text_money);//这里获取控件
        // Only outIn equal to "1" gets #AAC82E; any other value gets #E8A024. Setting a colour in
        // both branches resets recycled rows.
        if (resultListBean.getOutIn().equals("1")) {
            textView.setTextColor(Color.parseColor("#AAC82E"));//颜色值为int
        } else {
            textView.setTextColor(Color.parseColor("#E8A024"));//颜色值为int
        }

        holder.setText(R.id.text_name, resultListBean.getTypeText());
        holder.setText(R.id.text_type, resultListBean.getOrderNo());
        holder.setText(R.id.text_number, resultListBean.getCreateTime());

        // Setting the text afterwards leaves the colour chosen above in place, because text and
        // colour are set independently.
        holder.setText(R.id.text_money, resultListBean.getMoneyText());


        // The record id is sent as a String under "id".
        holder.itemView.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, TransactionDetailsActivity.class)
                .putExtra("id", String.valueOf(resultListBean.getId()))));
    }
}
