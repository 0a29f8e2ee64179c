/*
 * Binds each coach of a club's coaching staff into a row: real name, team, one combined line of
 * teaching years, grade and score, a star rating with a two-decimal mark, club name and portrait.
 * Tapping a row checks the login state before opening CaddieAppointDetailActivity for that coach.
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.bean.CoachingStaffDetailsBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

//球会教练员详情
public class CoachingStaffDetailsAdapter extends CommonAdapter<CoachingStaffDetailsBean.CoachVoListBean> {

    public CoachingStaffDetailsAdapter(Context context, int layoutId, List<CoachingStaffDetailsBean.CoachVoListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CoachingStaffDetailsBean.CoachVoListBean item) {
        holder.setText(R.id.jl_name, item.getRealname());
        ImageView header_img = (ImageView) holder.getView(R.id.iv_coach);
        holder.setText(R.id.jl_jiaolingzu, "教练组:" + item.getCoachTeamName());
        // Both branches build the same combined line, and only the teaching years differ, with 0
        // used when they are empty. The shibadong value gets 杆 appended unless it already contains
        // it, so "72" becomes 72杆 and "72杆" stays as is.
        if (StringUtil.isEmpty(item.getTeacherAge())){
            holder.setText(R.id.jl_jiaoling, "教龄:0年" + "  等级:" + item.getGrade() + "  成绩:" + (item.getShibadong().contains("杆") ? item.getShibadong() : item.getShibadong() + "杆"));}
        else {holder.setText(R.id.jl_jiaoling, "教龄:" + item.getTeacherAge() + "年" + "  等级:" + item.getGrade() + "  成绩:" + (item.getShibadong().contains("杆") ? item.getShibadong() : item.getShibadong() + "杆"));}

        RatingBar start_num = (RatingBar) holder.getView(R.id.ratingBar);
        // The score string sets both the stars and the label, so "3" gives 3 stars and 3.00分.
        if (StringUtil.isEmpty(item.getScore())) {
            start_num.setStar((float) 0.0);
            holder.setText(R.id.jl_mark, "0分");
        } else {
            start_num.setStar(Float.valueOf(item.getScore()));
            holder.setText(R.id.jl_mark, String.format("%.2f", Float.valueOf(item.getScore())) + "分");
        }
        // The stars are for display only and do not take taps.
        start_num.setClickable(false);
        if (StringUtil.isEmpty(item.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, "暂  无");
        } else {
            holder.setText(R.id.jl_qc, item.getQiuHuiName());
        }

        // Applies CircleCornerTransform(55) to the portrait; ic_head shows while loading and when
        // the load fails.
        GlideApp.with(mContext)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .transform(new CircleCornerTransform(55))
                .into(header_img);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, a true Login_Activity preference makes the tap do
                // nothing, while false or unset opens LoginActivity.
                if(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null){
                    boolean isLogin = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(IMContants.Login_Activity, false);
                    if(isLogin){
                        return;
                    }else {
                        //还未登录，并且没有创建登录界面(创建登录界面false)
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }else {
                    // A logged-in user reaches the detail screen with the coach id parsed as an
                    // int and sign "2".
                    mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class)
                            .putExtra("QTid",Integer.valueOf(item.getUserId()))
                            .putExtra("sign","2"));
                }
            }
        });
    }
}
