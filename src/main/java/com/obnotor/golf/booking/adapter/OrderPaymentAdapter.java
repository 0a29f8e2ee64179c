/*
 * Shows each payment record as a row with its creation time after the "支付时间：" label. Below it is a
 * nested vertical list of that payment's per-type amounts, shown by an OrderPaymentListAdapter.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class OrderPaymentAdapter extends CommonAdapter<BookingOrderDetailsBean.PayListBean> {
    public OrderPaymentAdapter(Context context, int layoutId, List<BookingOrderDetailsBean.PayListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final ViewHolder holder, final BookingOrderDetailsBean.PayListBean payListBean) {
        ((TextView)holder.getView(R.id.tvTime)).setText("支付时间："+payListBean.getCreateTime());
        //预约多人全部数据
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(linearLayoutManager);
        // A new layout manager and child adapter are created on every bind, so each row always
        // shows the amounts of the record it is bound to.
        OrderPaymentListAdapter orderPaymentListAdapter = new OrderPaymentListAdapter(mContext,R.layout.order_payment_list,payListBean.getPayTypeMonies());
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(orderPaymentListAdapter);
    }
}
