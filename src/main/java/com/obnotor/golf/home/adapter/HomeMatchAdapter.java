/*
 * Binds each match row on the home screen: title, start–end time, address, a status label whose
 * text and color come from MatchUtils, and a logo. The status label chooses where a tap goes:
 * live, upcoming and ended matches open the live-broadcast screen, and all others open the match
 * detail screen. The row and the guide icon share that routing. The navigation icon opens a
 * map-guide popup at the match's coordinates.
 */
package com.obnotor.golf.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchLiveBroadcastActivity;
import com.obnotor.golf.match.bean.MatchHomeListBean;
import com.obnotor.golf.util.MapGuideUtil;
import com.obnotor.golf.util.MatchUtils;

import java.util.List;

public class HomeMatchAdapter extends CommonAdapter<MatchHomeListBean> {

    public HomeMatchAdapter(Context context, int layoutId, List<MatchHomeListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final MatchHomeListBean item) {
        holder.setIsRecyclable(false);
        holder.setText(R.id.match_title, item.getName());
        // Time is shown as begintime and endtime joined by a hyphen, with no formatting applied to
        // either value.
        holder.setText(R.id.matchTv_time, item.getBegintime()+ "-" +item.getEndtime());
        holder.setText(R.id.match_address, item.getAddress());
        TextView tv_match_name = holder.getView(R.id.matchTv_name);
        RelativeLayout mRlPrersonCenterMatch = holder.getView(R.id.rl_prerson_center_match);
        TextView tv_match_state = holder.getView(R.id.matchTv_state);
        TextView tv_match_money = holder.getView(R.id.matchTv_money);
        // The status name is computed once per bind and captured by both click handlers, so they
        // route by the status at bind time, not at tap time.
        final String stateName = MatchUtils.MatchName(item.getStatus(), 0);
        int matchCorlor = MatchUtils.MatchCorlor(item.getStatus());
        tv_match_name.setText(stateName);
        tv_match_name.setTextColor(mContext.getResources().getColor(matchCorlor));
        tv_match_name.setVisibility(View.VISIBLE);
        // In this list the status label is shown and the personal-center block is always hidden.
        mRlPrersonCenterMatch.setVisibility(View.GONE);
        ImageView iv_match = holder.getView(R.id.iv_match);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .centerCrop()
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_match);
        holder.getConvertView()
                .setOnClickListener(
                        v -> {
                            // "正在直播" (live now), "即将开赛" (about to start) and "已结束" (ended) send
                            // the id to the live-broadcast screen under the key "MatchId". An
                            // empty status name falls through to the detail screen.
                            if (!StringUtil.isEmpty(stateName) && (stateName.equals("正在直播") || stateName.equals("即将开赛") || stateName.equals("已结束"))) {

                                mContext.startActivity(new Intent(mContext, MatchLiveBroadcastActivity.class)
                                        .putExtra("MatchId", String.valueOf(item.getId()))
                                        .putExtra("stateName", stateName));
                            } else {
                                // An id of 0 is replaced by the competition id. The item itself is
                                // changed, so later taps and rebinds also see the replaced id.
                                if (item.getId()==0){
                                    item.setId(item.getCompetitionId());
                                }
                                mContext.startActivity(new Intent(mContext, MatchDetailActivity.class)
                                        .putExtra("id", String.valueOf(item.getId()))
                                        .putExtra("stateName", stateName));
                            }
                        });

        // Repeats the row's routing for the guide icon; the two branches must be kept in step if
        // either changes.
        holder.getView(R.id.iv_matchGuid).setOnClickListener(v -> {
            if (!StringUtil.isEmpty(stateName) && (stateName.equals("正在直播") || stateName.equals("即将开赛") || stateName.equals("已结束"))) {
                mContext.startActivity(new Intent(mContext, MatchLiveBroadcastActivity.class)
                        .putExtra("MatchId", String.valueOf(item.getId()))
                        .putExtra("stateName", stateName));
            } else {
                if (item.getId()==0){
                    item.setId(item.getCompetitionId());
                }
                mContext.startActivity(new Intent(mContext, MatchDetailActivity.class)
                        .putExtra("id", String.valueOf(item.getId()))
                        .putExtra("stateName", stateName));
            }

        });
        holder.getView(R.id.iv_matchNavigation).setOnClickListener(v -> {
            // mContext is cast to Activity, so this adapter must be built with an Activity context
            // or the tap throws ClassCastException.
            MapGuideUtil.getInstance((Activity) mContext).showPopupWindow(
                    item.getLat(), item.getLng(), item.getAddress(), v);
        });
    }


}
