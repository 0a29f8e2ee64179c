/*
 * Binds match rows in one of two modes chosen by the limit flag. Personal mode shows the order
 * amount and an enrollment-state button; public mode shows a coloured state label. A row tap opens
 * the live broadcast screen when the public state is one of three live-related labels, and the
 * detail screen otherwise. The state button opens enrollment info, and the guide icon shows a map
 * popup anchored to the stored view. updataMatchList swaps in a whole new list.
 */
package com.obnotor.golf.match.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchEnrollInfoActivity;
import com.obnotor.golf.match.activity.MatchLiveBroadcastActivity;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.util.MatchUtils;

import java.util.List;

/**
 * @desc 赛事列表的adapter
 */

public class MatchHomeListAdapter extends CommonlyAdapter<MatchHomeListBean> {

    /**
     * Anchor view for the map guide popup.
     */
    public View view;
    /**
     * True selects personal-order mode; false selects public mode.
     */
    public boolean isTrue;

    public MatchHomeListAdapter(List<MatchHomeListBean> mDates, Context context, int layoutId, View view, boolean limit) {
        super(mDates, context, layoutId);
        this.view = view;
        this.isTrue = limit;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchHomeListBean data, int position) {
        helper.setText(R.id.match_title, data.getName());
        helper.setText(R.id.matchTv_time, data.getBegintime() + "-" + data.getEndtime());
        helper.setText(R.id.match_address, data.getAddress());
        TextView matchTv_name = helper.getView(R.id.matchTv_name);
        RelativeLayout rl = helper.getView(R.id.rl_prerson_center_match);
        TextView tv_state = helper.getView(R.id.matchTv_state);
        TextView matchTv_money = helper.getView(R.id.matchTv_money);
        // Stays null in personal mode, so row taps there always go to the detail screen.
        String state = null;
        final String personState;
        if (isTrue) {
            personState = MatchUtils.MatchPersonName(data.getStatus());
            int cotlor = MatchUtils.MatchPersonCorlor(data.getStatus());
            matchTv_name.setText(personState);
            matchTv_name.setTextColor(context.getResources().getColor(cotlor));
            matchTv_money.setText(" ¥ " + data.getOrderMoney());
            // In personal mode the name label is filled but hidden; the visible state comes from
            // userMatchTypeTv on tv_state.
            matchTv_name.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            MatchUtils.userMatchTypeTv(context, data.getStatus(), tv_state);
        } else {
            state = MatchUtils.MatchName(data.getStatus(), 0);
            personState = null;
            int cotlor = MatchUtils.MatchCorlor(data.getStatus());
            matchTv_name.setText(state);
            matchTv_name.setTextColor(context.getResources().getColor(cotlor));
            matchTv_name.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }

        final ImageView iv_match = helper.getView(R.id.iv_match);
        GlideApp.with(context)
                .load(data.getLogo())
                .centerCrop()
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_match);
        helper.getView(R.id.iv_matchGuid).setOnClickListener(v -> {
            // The context is cast to Activity, so the adapter must be built with an Activity or
            // this tap throws.
            MapGuideUtil mapGuideUtil = MapGuideUtil.getInstance((Activity) context);
            mapGuideUtil.showPopupWindow(data.getLat(), data.getLng(), data.getAddress(), view);
        });
        final String finalState = state;
        helper.getConvertView().setOnClickListener(v -> {
            // Example: the public state "已结束" opens the live broadcast screen with the id as
            // "MatchId"; any other state, or null, goes to the detail screen.
            if (!StringUtil.isEmpty(finalState) && (finalState.equals("正在直播") || finalState.equals("即将开赛") || finalState.equals("已结束"))) {
                context.startActivity(new Intent(context, MatchLiveBroadcastActivity.class)
                        .putExtra("MatchId", String.valueOf(data.getId()))
                        .putExtra("stateName", finalState));
            } else {
                // Rows whose id is 0 fall back to competitionId, and the bean is changed in place.
                // Example: id 0 with competitionId 57 opens the detail screen with id "57", and
                // later taps see 57 directly.
                if (data.getId() == 0) {
                    data.setId(data.getCompetitionId());
                }
                context.startActivity(new Intent(context, MatchDetailActivity.class)
                        .putExtra("id", String.valueOf(data.getId()))
                        .putExtra("stateName", finalState));
            }
        });
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the order id, not the match id; personState is null in public mode.
                context.startActivity(new Intent(context, MatchEnrollInfoActivity.class)
                        .putExtra("id", String.valueOf(data.getOrderId()))
                        .putExtra("stateName", personState));
            }
        });
    }

    public void updataMatchList(List<MatchHomeListBean> mDates) {
        // Keeps the given list itself and redraws every row.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

}
