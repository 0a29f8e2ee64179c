/*
 * Binds the user's own matches to list rows showing name, time, spectator count ("围观人数"), a status
 * label and a horizontal strip of players. convert maps matchStatus to a label and colour, shows
 * the ll_end area only for matches that have not ended, and builds a nested ScoringListItemAdapter
 * for the players. Taps on the row or on ll_on open the match's scoring screen, or the login
 * screen when no user is logged in; taps on ll_end go to the OnClickView callback the host
 * registers with setOnClickView.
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

/**
 * 我的比赛列表
 */
public class MineScoringListAdapter extends CommonlyAdapter<ListBean> {

    /**
     * Receives ll_end taps; it is called without a null check, so setOnClickView must run before
     * any row's ll_end can be tapped.
     */
    private OnClickView OnClickView;

    public void setOnClickView(OnClickView OnClickView) {
        this.OnClickView = OnClickView;
    }

    public MineScoringListAdapter(Context context, int layoutId, List<ListBean> datas) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ListBean data, int position) {
        helper.setText(R.id.tv_title, data.getMatchName());
        helper.setText(R.id.tv_time, DateUtil.timedateSeconds(Long.valueOf(data.getMatchTime())));
        helper.setText(R.id.tv_see, "围观人数:" + data.getLook());
        // Status "0" means not started ("未开始") and "1" means in progress ("进行中"); any other value,
        // including an unknown code, is shown as ended ("已结束") with ll_end hidden.
        if (data.getMatchStatus().equals("0")) {
            helper.setText(R.id.tv_state, "未开始");
            helper.getView(R.id.ll_end).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
        } else if (data.getMatchStatus().equals("1")) {
            helper.setText(R.id.tv_state, "进行中");
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#da0000"));
            helper.getView(R.id.ll_end).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.ll_end).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_state)).setTextColor(Color.parseColor("#303442"));
            helper.setText(R.id.tv_state, "已结束");
        }
        // A new LinearLayoutManager and ScoringListItemAdapter are made on every bind, because
        // each row's RecyclerView shows that row's own player list and a layout manager cannot be
        // shared between RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.rv_personnel)).setLayoutManager(manager);
        ScoringListItemAdapter adapterScoring = new ScoringListItemAdapter(context, R.layout.item_scoring_list_item, data.getPlayerList());
        ((RecyclerView) helper.getView(R.id.rv_personnel)).setAdapter(adapterScoring);
        // ll_on and the whole row use the same logic, so a tap on either opens scoring for this
        // match, or the login screen when no user is logged in.
        helper.getView(R.id.ll_on).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context) == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, RecordScoringActivity.class).putExtra("id", data.getMatchId()));
                }
            }
        });
        // data is captured as final, so the callback gets the match this row was bound with.
        helper.getView(R.id.ll_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClickView.OnClickView(data);
            }
        });
        // Only a more value of exactly "1" shows the iv_not_received marker; every other value
        // hides it, so a reused row does not keep the marker from an earlier match.
        if (data.getMore().equals("1")) {
            helper.getView(R.id.iv_not_received).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_not_received).setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to act on an ll_end tap with the match of that row.
     */
    public interface OnClickView {
        void OnClickView(ListBean data);
    }
}
