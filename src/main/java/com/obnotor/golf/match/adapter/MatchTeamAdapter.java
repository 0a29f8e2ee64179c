/*
 * Lists teams with their name and city. The our string sets the style: "our" makes the title bold
 * and adds 18 dp top padding to ll_add, and any other value shows the divider. The member count,
 * the logo view and the info text end up hidden in every case. A tap on ll_home_team passes the
 * item to the OnDeleteView callback, which must be set through setDeleteView first.
 */
package com.obnotor.golf.match.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.match.bean.MatchTeamBean;

import java.util.List;

public class MatchTeamAdapter extends CommonlyAdapter<MatchTeamBean.TeamListBean> {

    /**
     * Compared with "our" on every bind, so it must not be null.
     */
    String our;
    public MatchTeamAdapter(List<MatchTeamBean.TeamListBean> mDates, Context context, int layoutId,String our) {
        super(mDates, context, layoutId);
        this.our = our;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MatchTeamBean.TeamListBean item, int position) {
        TextView tvTitle = helper.getView(R.id.tv_home_title);

        tvTitle.setText(item.getTeamName());
        helper.setText(R.id.tv_home_address, item.getTeamCity());
        helper.getView(R.id.tv_home_person).setVisibility(View.GONE);//球队人数去掉
        TextView tvPerson = helper.getView(R.id.tv_home_info);
        ImageView ivTeamIcon = helper.getView(R.id.iv_team);
        // Glide shows bg_default while loading and on failure; the view is then set GONE.
        GlideApp.with(context).load(item.getLogo()).placeholder(R.mipmap.bg_default).error(R.mipmap.bg_default).into(ivTeamIcon);
        ivTeamIcon.setVisibility(View.GONE);

        if(our.equals("our")){

            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPerson.setVisibility(View.GONE);
            helper.getView(R.id.ll_add).setPadding(0, DisplayUtil.dp2px(context,18), 0,0);
        }else {
            tvPerson.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_div).setVisibility(View.VISIBLE);
        }
        // The info text ends hidden whichever branch ran.
        tvPerson.setVisibility(View.GONE);
        helper.getView(R.id.ll_home_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onDeleteView.myDeleteView(item);

            }
        });
    }

    public  void updataList(List<MatchTeamBean.TeamListBean> mDates){
        // Stores the given list reference, not a copy, and then redraws.
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    public void setDeleteView(OnDeleteView onDeleteView) {
        this.onDeleteView = onDeleteView;
    }

    /**
     * Set through setDeleteView and called directly on every tap.
     */
    private OnDeleteView onDeleteView;
    public interface OnDeleteView{
        void myDeleteView(MatchTeamBean.TeamListBean item);
    }
}
