/*
 * Binds each match bill (BillBean) into a card that shows the bill's name and a vertical nested
 * list of per-player results drawn by BillListAdapter. Tapping either the whole card or its
 * ll_onclick area reports the same BillBean to the single OnClickView callback set by the host.
 * The adapter takes no action of its own on a tap.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.BillBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillAdapter extends CommonAdapter<BillBean> {

    public BillAdapter(Context context, int layoutId, List<BillBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, final BillBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title, data.getName());
        // A new vertical LinearLayoutManager and a new BillListAdapter are created on every bind,
        // with the bill's GameResultVOList as the child data.
        RecyclerView recyclerView=(RecyclerView) holder.getView(R.id.rv_personnel);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        BillListAdapter billListAdapter=new BillListAdapter(mContext,R.layout.item_bill_list,data.getGameResultVOList());
        recyclerView.setAdapter(billListAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data);
            }
        });
        // Calls the same callback as the whole-card tap, so both targets produce an identical
        // event.
        holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data);
            }
        });
    }
    public interface OnClickView{
        void OnClickView(BillBean data);
    }
    private OnClickView OnClickView;
    public void setOnClickView(BillAdapter.OnClickView OnClickView){
        this.OnClickView =OnClickView;
    }

}
