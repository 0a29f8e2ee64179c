/*
 * Binds one team member row with name, phone, bound-customer count and commission. convert sets no
 * click listener, so these rows only display data.
 */
package com.obnotor.golf.commission.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.commission.bean.TeamBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class TeamAdapter extends CommonAdapter<TeamBean.PageBeanBean.ResultListBean> {


    public TeamAdapter(Context mContext, int layoutId, List<TeamBean.PageBeanBean.ResultListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, TeamBean.PageBeanBean.ResultListBean resultListBean) {
        holder.setText(R.id.text_name, resultListBean.getUserName());
        holder.setText(R.id.text_number, resultListBean.getPhone());
        // The count follows a fixed label, so a bind number of 3 is shown as "客户数:3".
        holder.setText(R.id.text_customer_number, "客户数:" + resultListBean.getBindNum());


        final TextView textView = holder.getView(R.id.text_money);//这里获取控件
        // The commission goes into the text_money view as returned, with no colour or formatting.
        textView.setText(resultListBean.getCommission());
    }
}
