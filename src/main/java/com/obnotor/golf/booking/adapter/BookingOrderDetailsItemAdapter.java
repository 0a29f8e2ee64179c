/*
 * Binds one tee-time group per row: it shows the group's play time and fills a nested RecyclerView
 * with that group's people through BookingOrderDetailsItemItemAdapter.
 */
package com.obnotor.golf.booking.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class BookingOrderDetailsItemAdapter extends CommonAdapter<IntentPersonnelBean> {

    public BookingOrderDetailsItemAdapter(Context context, int layoutId, List<IntentPersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, IntentPersonnelBean item) {
        ((TextView) holder.getView(R.id.tv_teetime)).setText("Teetime:"+item.getPlayTime());

        // Vertical scrolling is switched off so the inner list does not scroll on its own inside
        // the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(layoutManager);
        // Each bind builds a fresh adapter from item.getDate(), so a recycled row always shows the
        // people of the item now bound.
        BookingOrderDetailsItemItemAdapter adapter = new BookingOrderDetailsItemItemAdapter(mContext,
                R.layout.booking_order_details_item_item, item.getDate());
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(adapter);

    }
}
