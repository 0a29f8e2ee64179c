/*
 * Shows one line per person bill and writes only the bill money string of each BillTotalBean
 * person entry into tv_collective, with no formatting or color.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.BillTotalBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillBottomAdapter extends CommonAdapter<BillTotalBean.PersonBillVOListBean> {

    public BillBottomAdapter(Context context, int layoutId, List<BillTotalBean.PersonBillVOListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, BillTotalBean.PersonBillVOListBean data) {
        // Holder recycling is turned off, so each bound row keeps its own views.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_collective,data.getBillMoney());
    }
}
