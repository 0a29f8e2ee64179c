/*
 * Binds each item's name and check mark, then nests a horizontal RecyclerView that shows that
 * item's game-player list through an AddListItemAdapter. Taps on the ll_on view and taps on the
 * whole row both go to the one OnClickView listener, with the item and its current adapter
 * position. setOnClickView must be called before any row is tapped.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.AddListBean;

import java.util.List;

public class DonateAdapter extends CommonAdapter<AddListBean.RefListBean> {
    public DonateAdapter(Context context, int layoutId, List<AddListBean.RefListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void  convert(final ViewHolder holder, final AddListBean.RefListBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title,data.getName());
        // A new layout manager is built on every bind because a RecyclerView can hold only one,
        // and each row owns its own nested list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The check mark shows only while isaBoolean() is true; otherwise the text is set to
        // empty.
        if( data.isaBoolean()==true){
            holder.setText(R.id.tv_an,"√");
        }else {
            holder.setText(R.id.tv_an,"");
        }

        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(mLayoutManager);

        //关联 Adapter
        AddListItemAdapter  mSingleAdapter = new AddListItemAdapter(mContext,R.layout.item_scoring_list_item, data.getGamePlayerList());
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(mSingleAdapter);

        // Both listeners read holder.getAdapterPosition() at click time, not a position captured
        // at bind time, so the reported index follows later inserts or removals.
        holder.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickView.OnClickView(data,holder.getAdapterPosition());
            }
        });
    }

    private OnClickView OnClickView;

    public void setOnClickView(OnClickView  onClickView) {
        this.OnClickView = onClickView;
    }

    public interface OnClickView {
        void OnClickView(AddListBean.RefListBean data, int adapterPosition);
    }
}
