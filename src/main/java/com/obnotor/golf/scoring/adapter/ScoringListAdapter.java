/*
 * Binds each match entry to a list row with its title, formatted time, spectator count and a
 * colored status label, plus a horizontal list of the match's players drawn by
 * ScoringListItemAdapter. Tapping the ll_on view or the whole row opens RecordScoringActivity with
 * the match id when a user is logged in, and LoginActivity otherwise. The login check runs at tap
 * time, not at bind time, so logging in after the list is shown takes effect on the next tap.
 */
package com.obnotor.golf.scoring.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.scoring.activity.RecordScoringActivity;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

public class ScoringListAdapter extends CommonlyAdapter<ListBean> {
    public ScoringListAdapter(Context context, int layoutId, List<ListBean> datas) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ListBean data, int position) {
        helper.setText(R.id.tv_title, data.getMatchName());
        // matchTime is a string that must parse as a long before it reaches
        // DateUtil.timedateSeconds; Long.valueOf throws NumberFormatException on anything else,
        // and that happens during the bind.
        helper.setText(R.id.tv_time, DateUtil.timedateSeconds(Long.valueOf(data.getMatchTime())));
        helper.setText(R.id.tv_see, "围观人数:" + data.getLook());
        // Status "0" shows 未开始 and "1" shows 进行中 in #da0000; any other value, for example "2",
        // falls through to 已结束. Each branch sets the color as well as the text, so no branch keeps
        // a color from an earlier bind.
        if (data.getMatchStatus().equals("0")) {
            helper.setText(R.id.tv_state, "未开始");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
        } else if (data.getMatchStatus().equals("1")) {
            helper.setText(R.id.tv_state, "进行中");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#da0000"));
        } else {
            helper.setText(R.id.tv_state, "已结束");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
        }

        // A fresh layout manager and player adapter are built on every bind, so the nested list
        // always shows the current entry's getPlayerList().
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.rv_personnel)).setLayoutManager(layoutManager);
        ScoringListItemAdapter personnelAdapter = new ScoringListItemAdapter(context, R.layout.item_scoring_list_item, data.getPlayerList());
        ((RecyclerView) helper.getView(R.id.rv_personnel)).setAdapter(personnelAdapter);

        // ll_on and the row itself share the same login-gated navigation; the match id travels as
        // the "id" extra.
        helper.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
    }
}
