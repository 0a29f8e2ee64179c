/*
 * Binds each team row on the home screen: name, city, member count, introduction and logo. Tapping
 * the row opens TeamDetailActivity with the team id as a string and the "our" extra set to
 * "other".
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamDetailActivity;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class HomeTeamAdapter extends CommonAdapter<MyTeamBean> {


    public HomeTeamAdapter(Context context, int layoutId, List<MyTeamBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(final ViewHolder holder, final MyTeamBean item) {
        holder.setIsRecyclable(false);
        TextView tv_home_title = holder.getView(R.id.tv_home_title);

        tv_home_title.setText(item.getTeamName());
        holder.setText(R.id.tv_home_address, item.getTeamCity());
        // The member count is followed by "人" (people), e.g. 12 shows "12人".
        holder.setText(R.id.tv_home_person, item.getTeamMemberCount() + "人");

        TextView tv_home_ifno = holder.getView(R.id.tv_home_info);
        tv_home_ifno.setText(item.getIntroduce());
        ImageView iv_team = holder.getView(R.id.iv_team);
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(iv_team);
        // url is fixed to "our", so the else branch runs on every bind: the introduction and the
        // divider are shown, and the bold-title layout is not applied.
        String url = "our";
        if ("other".equals(url)) {
            tv_home_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_home_ifno.setVisibility(View.GONE);
            holder.getView(R.id.ll_add).setPadding(0, DisplayUtil.dp2px(mContext, 18), 0, 0);
        } else {
            tv_home_ifno.setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_div).setVisibility(View.VISIBLE);
        }

        // The tap target is the ll_home_team container, not the whole row view.
        holder.getView(R.id.ll_home_team)
                .setOnClickListener(
                        v -> mContext.startActivity(
                                new Intent(mContext, TeamDetailActivity.class)
                                        .putExtra("teamId", String.valueOf(item.getTeamId()))
                                        .putExtra("our", "other")));
    }
}
