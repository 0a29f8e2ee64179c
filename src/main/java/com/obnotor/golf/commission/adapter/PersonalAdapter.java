/*
 * Binds one customer row with name, phone and balance. Tapping a row opens CustomerDetailsActivity
 * for that customer.
 */
package com.obnotor.golf.commission.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.commission.activity.CustomerDetailsActivity;
import com.obnotor.golf.commission.bean.PersonalBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class PersonalAdapter extends CommonAdapter<PersonalBean.PageBeanBean.ResultListBean> {

    public PersonalAdapter(Context mContext, int layoutId, List<PersonalBean.PageBeanBean.ResultListBean> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, PersonalBean.PageBeanBean.ResultListBean resultListBean) {
        holder.setText(R.id.text_name, resultListBean.getUserName());
        holder.setText(R.id.text_number, resultListBean.getPhone());

        // The balance goes directly into text_money; no colour rule is applied here, unlike the
        // record adapters.
        final TextView textView = holder.getView(R.id.text_money);//这里获取控件
        textView.setText(resultListBean.getBalance());

        // A new listener is set on every bind, so a recycled row always opens the customer it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key "customerId" must match the extra that
                // CustomerDetailsActivity.individualityPage reads; the user id is passed as
                // returned.
                mContext.startActivity(new Intent(mContext, CustomerDetailsActivity.class)
                        .putExtra("customerId", resultListBean.getUserId()));

            }
        });

    }
}
