/*
 * Lists holes by name and implements OnItemPositionListener, so that its caller can reorder or
 * remove holes directly in the backing list mDatas.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.plug_in_unit.OnItemPositionListener;

import java.util.List;

/**
 * 洞
 *
 */
public class CavePerfaceAdapter extends CommonAdapter<AddListBean.HoleListBean> implements OnItemPositionListener {

    public CavePerfaceAdapter(Context context, int layoutId, List<AddListBean.HoleListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, AddListBean.HoleListBean data) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title,data.getHoleName());
    }
    //数据交换位置
    @Override
    public void onItemSwap(int fromPosition, int toPosition) {
        // Remove, then insert: moving from 1 to 3 in [A,B,C,D] takes B out, leaving [A,C,D], then
        // inserts it at 3 to give [A,C,D,B], which matches notifyItemMoved(1, 3).
        AddListBean.HoleListBean holeListBean = mDatas.get(fromPosition);
        mDatas.remove(fromPosition);
        mDatas.add(toPosition,holeListBean);
        notifyItemMoved(fromPosition, toPosition);
    }

    //移除数据
    @Override
    public void onItemMoved(int position) {
        // The list is changed before notifyItemRemoved, so the RecyclerView sees a matching item
        // count.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }
}
