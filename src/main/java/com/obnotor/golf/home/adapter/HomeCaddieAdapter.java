/*
 * Binds caddie rows on the home page. A row shows the name, the club (or fixed placeholder text
 * when empty), a score with two decimals, stars at half the score, a gender icon, a circular
 * avatar and a rank badge for the first three positions. Three click paths start activities.
 * Tapping the row opens CaddieAppointDetailActivity with sign "3". The daShang button checks login
 * and self-booking before opening CoachAppointActivity with the whole item. The yuyue button opens
 * the detail screen with no sign.
 */
package com.obnotor.golf.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.List;

/**
 * 首页的球童列表
 */
public class HomeCaddieAdapter extends CommonAdapter<CaddieListBean> {

    public HomeCaddieAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CaddieListBean item) {

        // Recycling is off for every row, so a holder stays with its position and the
        // position-based badge or GONE state set below is not carried to another row.
        holder.setIsRecyclable(false);

        holder.setText(R.id.qt_name, item.getNickName());
        ImageView ivCaddie = (ImageView) holder.getView(R.id.iv_caddie);
        if (!StringUtil.isEmpty(item.getQiuHuiName())) {
            holder.setText(R.id.qt_club, item.getQiuHuiName());
        } else {
            holder.setText(R.id.qt_club, "暂  无");
        }
        ImageView ivSex = (ImageView) holder.getView(R.id.iv_sex);
        // The score is a numeric string: "9.5" shows "9.50分" and sets the bar to 4.75 stars.
        // Non-numeric text makes Float.valueOf throw NumberFormatException. When the score is
        // empty, the mark text and bar keep the layout's values.
        if (!StringUtil.isEmpty(item.getScore())) {
            holder.setText(R.id.mark, String.format("%.2f", Float.valueOf(item.getScore())) + "分");
            RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
            ratingBar.setRating(Float.valueOf(item.getScore()) / 2);
        }

        // "0" gives the girl icon and "1" the boy icon; any other or empty value leaves the
        // layout's image.
        if (!StringUtil.isEmpty(item.getGender()) && "0".equals(item.getGender())) {
            ivSex.setImageResource(R.mipmap.icon_girl);
        } else if (!StringUtil.isEmpty(item.getGender()) && "1".equals(item.getGender())) {
            ivSex.setImageResource(R.mipmap.icon_boy);
        }
        // The rank images load into the same ImageView as the gender icon. For positions 0 to 2
        // the Glide result replaces the gender icon, and for any later position that view is
        // hidden. The position comes from getAdapterPosition at bind time.
        if(holder.getAdapterPosition()==0){
            GlideApp.with(mContext)
                    .load(R.mipmap.image_home_caddie_1)
                    .into(ivSex);
        }else  if(holder.getAdapterPosition()==1){
            GlideApp.with(mContext)
                    .load(R.mipmap.image_home_caddie_2)
                    .into(ivSex);
        }else  if(holder.getAdapterPosition()==2){
            GlideApp.with(mContext)
                    .load(R.mipmap.image_home_caddie_3)
                    .into(ivSex);
        }else{
            ivSex.setVisibility(View.GONE);
        }
        // Center-cropped first, then rounded by CircleCornerTransform(55), with ic_head shown
        // while loading and on error.
        GlideApp.with(mContext)
                .load(item.getHeadPortraitUrl())
                .centerCrop()
                .transform(new CircleCornerTransform(55))
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .into(ivCaddie);

        // Integer.valueOf needs a numeric user id string or it throws; sign "3" marks a caddie,
        // where the coach list passes "2".
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //球童个人详情
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class)
                        .putExtra("QTid", Integer.valueOf(item.getUserId()))
                        .putExtra("sign", "3"));
            }
        });

        holder.getView(R.id.daShang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext) == null) {
                    // No logged-in user: show a short toast, open LoginActivity and stop before
                    // any user id is read.
                    Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else if (!(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(mContext).getUserId().equals(item.getUserId()))) {
                    mContext.startActivity(new Intent(mContext, CoachAppointActivity.class)
                            .putExtra(Coachconfig.JIAOLIAN_COACH, "2")
                            .putExtra("qiuHui", item));
                } else {
                    CToast.showShort(mContext, "您不能预约自己");
                    return;
                }
            }
        });
        // Opens the same detail screen as a row tap, but with no "sign" extra and no login check.
        holder.getView(R.id.yuyue).setOnClickListener(new View.OnClickListener() {//预约按钮
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(item.getUserId())));
            }
        });
    }

}
