/*
 * Binds each team record to a list row showing name, city, member count, introduction and logo,
 * and opens the team detail screen when the row is tapped. The our string given at construction
 * picks one of two row styles and is also passed on to the detail screen, so the adapter's mode
 * travels with the navigation. updataList swaps the backing list and redraws every row.
 */
package com.obnotor.golf.ballteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamDetailActivity;
import com.obnotor.golf.ballteam.bean.MyTeamBean;

import java.util.List;

public class TeamHomeAdapter extends CommonlyAdapter<MyTeamBean> {

    String our;

    public TeamHomeAdapter(List<MyTeamBean> mDates, Context context, int layoutId, String our) {
        super(mDates, context, layoutId);
        this.our = our;
    }


    @Override
    public void convert(ViewHolderHelper vh, final MyTeamBean item, int position) {
        TextView textView =(TextView)vh.getView(R.id.tv_home_title);
        textView.setText(item.getTeamName());
        vh.setText(R.id.tv_home_address , item.getTeamCity());
        // The member count is shown as the number followed by a fixed suffix character, so a count
        // of 12 becomes "12人".
        vh.setText(R.id.tv_home_person,item.getTeamMemberCount()+"人");
        TextView info =(TextView)vh.getView(R.id.tv_home_info);
        info.setText(item.getIntroduce());

        ImageView imageView = (ImageView)vh.getView(R.id.iv_team);
        // Placeholder and error share one default image, so a missing or failing logo looks the
        // same as one still loading.
        GlideApp.with(context)
                .load(item.getLogo())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .into(imageView);

        // our is assigned only in the constructor here, so every row of one adapter takes the same
        // branch; that is why neither branch undoes what the other sets when rows are recycled.
        if(our.equals("our")){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            info.setVisibility(View.GONE);
            vh.getView(R.id.ll_add).setPadding(0, DisplayUtil.dp2px(context,18),0,0);
        }else {
            info.setVisibility(View.VISIBLE);
            vh.getView(R.id.tv_div).setVisibility(View.VISIBLE);
        }
        vh.getView(R.id.ll_home_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TeamDetailActivity.class)
                .putExtra("teamId",String.valueOf(item.getTeamId()))
                .putExtra("our",our));
            }
        });

    }


    public void updataList(List<MyTeamBean> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }
}
