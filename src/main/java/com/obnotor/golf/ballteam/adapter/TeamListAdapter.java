/*
 * Binds team transaction records to rows showing type, amount, member name and time, colors the
 * amount by direction, and opens a transaction detail screen for the tapped record's id.
 */
package com.obnotor.golf.ballteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TransactionDetailsActivity;
import com.obnotor.golf.ballteam.bean.TeamTradingRecordBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class TeamListAdapter extends CommonAdapter<TeamTradingRecordBean> {


    public TeamListAdapter(Context context, int layoutId, List<TeamTradingRecordBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, final TeamTradingRecordBean item) {
        CommonItem commonItem = (CommonItem)holder.getView(R.id.ci_kind);
        commonItem.titleTv.setText(item.getTypeText());
        commonItem.rightText.setText(item.getMoneyText());
        // Only an outIn value of 1 gives green; 0, 2 or any other value gives red. Setting the
        // color in both branches stops a recycled row from keeping the previous color.
        if (item.getOutIn() == 1) {
            commonItem.rightText.setTextColor(mContext.getResources().getColor(R.color.ccp_green));
        } else {
            commonItem.rightText.setTextColor(mContext.getResources().getColor(R.color.notify_red));
        }
        holder.setText(R.id.tv_name,item.getMemberName());
        holder.setText(R.id.tv_time,item.getCreateTime());

        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is passed as a string extra under the key "id".
                mContext.startActivity(new Intent(mContext, TransactionDetailsActivity.class)
                .putExtra("id",String.valueOf(item.getId())));
            }
        });

    }
}
