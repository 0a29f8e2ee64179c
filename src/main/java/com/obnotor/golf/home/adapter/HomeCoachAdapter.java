/*
 * Binds coach rows on the home page, using the same CaddieListBean type as the caddie list. A row
 * shows the name, a price from getUsePay, years from getBallAge, a score with a read-only bar at
 * half the score, a gender icon, the club or placeholder text, a round avatar and a rank image for
 * the first three positions. Both click paths need a logged-in user. A row tap opens
 * CaddieAppointDetailActivity with sign "2". The jl_js button opens CoachAppointActivity with
 * JIAOLIAN_COACH "1" for anyone other than the coach.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

/**
 * 首页的教练列表
 */
public class HomeCoachAdapter extends CommonAdapter<CaddieListBean> {

    public HomeCoachAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CaddieListBean item) {
        // Recycling is off so the per-position rank image and GONE state stay with this row's
        // holder.
        holder.setIsRecyclable(false);

        holder.setText(R.id.jl_name, item.getNickName());
        ImageView ivCoach = (ImageView) holder.getView(R.id.iv_coach);
        holder.setText(R.id.jl_price, item.getUsePay());
        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
        // An empty ball age shows "0年"; "5" shows "5年".
        if (StringUtil.isEmpty(item.getBallAge())) {
            holder.setText(R.id.jl_jiaoling, "0年");
        } else {
            holder.setText(R.id.jl_jiaoling, item.getBallAge() + "年");
        }
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        // The score is shown as given, not formatted: "8" shows "8分" and 4 stars. An empty score
        // resets the bar to 0 and shows "0分", so every bind sets both. Non-numeric text throws
        // from Float.valueOf.
        if (!StringUtil.isEmpty(item.getScore())) {
            ratingBar.setRating(Float.valueOf(item.getScore()) / 2);
            holder.setText(R.id.jl_mark, item.getScore() + "分");
        } else {
            ratingBar.setRating(0.0f);
            holder.setText(R.id.jl_mark, "0分");
        }

        if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())) {
            ivSex.setImageResource(R.mipmap.icon_girl);
        } else if (!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())) {
            ivSex.setImageResource(R.mipmap.icon_boy);
        }
        // Indicator mode keeps a touch from changing the shown rating.
        ratingBar.setIsIndicator(true);
        if (!StringUtil.isEmpty(item.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, item.getQiuHuiName());
        } else {
            holder.setText(R.id.jl_qc, "暂  无");
        }

        // Only CircleCornerTransform(55) is applied here, with no center crop; ic_head shows while
        // loading and on error.
        GlideApp.with(mContext)
                .load(item.getHeadPortraitUrl())
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .transform(new CircleCornerTransform(55))
                .into(ivCoach);

        // The rank image has its own iv_rongyu view, so the gender icon stays visible; positions
        // after 2 hide iv_rongyu.
        if(holder.getAdapterPosition()==0){
            GlideApp.with(mContext)
                    .load(R.mipmap.img_home_coach_1)
                    .into((ImageView) holder.getView(R.id.iv_rongyu));
        }else  if(holder.getAdapterPosition()==1){
            GlideApp.with(mContext)
                    .load(R.mipmap.img_home_coach_2)
                    .into((ImageView) holder.getView(R.id.iv_rongyu));
        }else  if(holder.getAdapterPosition()==2){
            GlideApp.with(mContext)
                    .load(R.mipmap.img_home_coach_3)
                    .into((ImageView) holder.getView(R.id.iv_rongyu));
        }else{
            holder.getView(R.id.iv_rongyu).setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //教练个人详情
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    // For a guest, a true Login_Activity flag in the default shared preferences
                    // (default false) makes the tap do nothing; otherwise LoginActivity opens.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(IMContants.Login_Activity, false)){
                        return;
                    }
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Integer.valueOf needs a numeric user id string; sign "2" marks a coach,
                    // where the caddie list passes "3".
                    mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class)
                            .putExtra("QTid", Integer.valueOf(item.getUserId()))
                            .putExtra("sign", "2"));
                }
            }
        });

        holder.getView(R.id.jl_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes first, so getCurrentLoginUserInfo is dereferenced below
                // only after it is known to be non-null.
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }

                // Equal user ids mean the coach is on their own row, which only shows a toast.
                // Otherwise settlement opens with JIAOLIAN_COACH "1" and the whole item under
                // "qiuHui".
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext).getUserId().equals(item.getUserId())) {
                    CToast.showShort(mContext, "您不能给自己结算");
                    return;
                } else {
                    mContext.startActivity(new Intent(mContext, CoachAppointActivity.class)
                            .putExtra(Coachconfig.JIAOLIAN_COACH, "1")
                            .putExtra("qiuHui", item));
                }
            }
        });
    }
}
