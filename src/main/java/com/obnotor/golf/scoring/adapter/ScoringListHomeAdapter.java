/*
 * Binds each match entry to a RecyclerView row the same way as ScoringListAdapter: title, time,
 * spectator count, colored status and a nested horizontal player list. Unlike that adapter, it
 * also hides a divider view on the first row only. Both ll_on and the whole itemView open
 * RecordScoringActivity with the match id for a logged-in user, and LoginActivity otherwise. The
 * login state is read when the tap happens, not when the row is bound.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.RecordScoringActivity;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

public class ScoringListHomeAdapter extends CommonAdapter<ListBean> {
    public ScoringListHomeAdapter(Context context, int layoutId, List<ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ListBean data) {
        // Marking the holder non-recyclable keeps RecyclerView from handing it to other positions;
        // the nested adapter below is still rebuilt on each bind.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_title, data.getMatchName());
        // matchTime must parse as a long, because Long.valueOf throws NumberFormatException during
        // the bind otherwise.
        holder.setText(R.id.tv_time, DateUtil.timedateSeconds(Long.valueOf(data.getMatchTime())));
        holder.setText(R.id.tv_see, "围观人数:" + data.getLook());
        // Only the entry at position 0 hides the divider, so it sits between rows but not above
        // the first one. getAdapterPosition() returns NO_POSITION (-1) while an update is pending,
        // and -1 counts as not first, so the divider is shown.
        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }

        // "0" maps to 未开始, "1" to 进行中 in #da0000, and every other value to 已结束. Text and color are
        // set together in each branch.
        if (data.getMatchStatus().equals("0")) {
            holder.setText(R.id.tv_state, "未开始");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
        } else if (data.getMatchStatus().equals("1")) {
            holder.setText(R.id.tv_state, "进行中");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(Color.parseColor("#da0000"));
        } else {
            holder.setText(R.id.tv_state, "已结束");
            ((TextView) holder.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setLayoutManager(layoutManager);
        // A new ScoringListItemAdapter per bind ties the horizontal list to this entry's players
        // only.
        ScoringListItemAdapter personnelAdapter = new ScoringListItemAdapter(mContext, R.layout.item_scoring_list_item, data.getPlayerList());
        ((RecyclerView) holder.getView(R.id.rv_personnel)).setAdapter(personnelAdapter);

        holder.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
        // The whole row repeats the ll_on behavior, so a tap anywhere on the row leads to the same
        // screen with the same "id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
    }
}
