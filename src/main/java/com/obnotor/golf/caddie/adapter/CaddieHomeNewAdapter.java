/*
 * Binds caddie cards for the home screen: a rounded avatar, the club name or a placeholder, a
 * read-only star rating, a gender icon, years of play and the name. Each row holds two alternative
 * layouts, and the row's position decides which one is visible. Tapping a card opens the caddie's
 * appointment detail with sign "3".
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class CaddieHomeNewAdapter extends CommonAdapter<CaddieListBean>{
    public CaddieHomeNewAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CaddieListBean data) {
        mContext.getResources();

        GlideApp.with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .transform(new GlideRoundTransform(5))
                .into((ImageView)holder.getView(R.id.iv_coach));

        // A missing club name shows fixed placeholder text, so a reused row never keeps another
        // caddie's club.
        if (!StringUtil.isEmpty(data.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, data.getQiuHuiName());
        } else {
            holder.setText(R.id.jl_qc, "暂  无");
        }
        RatingBar mRatingBar  = holder.getView(R.id.ratingBar);
        mRatingBar.setClickable(false);
        // The score string is parsed as a float. An empty score resets the stars to zero, while a
        // non-numeric one makes Float.valueOf throw NumberFormatException.
        if (!StringUtil.isEmpty(data.getScore())) {
            mRatingBar.setStar(Float.valueOf(data.getScore()));
        }else {
            mRatingBar.setStar(0.0f);
        }
        // odd positions show the top layout, even positions the bottom one
        if((holder.getAdapterPosition() / 2f + "").contains(".5")){
            holder.setVisible(R.id.ll_top, true);
            holder.setVisible(R.id.ll_botton, false);
        }else{
            holder.setVisible(R.id.ll_botton, true);
            holder.setVisible(R.id.ll_top, false);
        }
        // Any value other than "0" or "1" clears the image.
        if (!StringUtil.isEmpty(data.getGender()) && "0".equals(data.getGender())) {//性别0 代表女1代表男
            ((ImageView)holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        }else if(!StringUtil.isEmpty(data.getGender()) && "1".equals(data.getGender())){
            ((ImageView)holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        }else {
            ((ImageView)holder.getView(R.id.iv_sex)).setImageDrawable(null);
        }

        // An empty ball age is shown as 0 years instead of a blank.
        if (StringUtil.isEmpty(data.getBallAge())) {
            holder.setText(R.id.jl_jiaoling, "球龄:0 年");
        } else {
            holder.setText(R.id.jl_jiaoling, "球龄:" + data.getBallAge() + " 年");
        }
        holder.setText(R.id.jl_name, data.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-numeric user id makes Integer.valueOf throw NumberFormatException when the
                // card is tapped.
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(data.getUserId())).putExtra("sign","3"));
            }
        });
    }
}
