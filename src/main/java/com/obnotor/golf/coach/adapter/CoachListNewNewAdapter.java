/*
 * Binds coach rows for the newer list screen: a portrait with GlideRoundTransform, club name, star
 * score, gender icon, teaching years and nickname. Tapping a row opens
 * CaddieAppointDetailNewActivity with the coach's user id parsed as an int and sign "2".
 */
package com.obnotor.golf.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.RatingBar;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailNewActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class CoachListNewNewAdapter extends CommonAdapter<CaddieListBean> {

    public CoachListNewNewAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CaddieListBean data) {
        // Resources are needed to turn the dp_5 corner dimension into pixels for the round
        // transform.
        Resources resources = mContext.getResources();

        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed portrait on disk.
        // getDimension returns pixels as a float, which is truncated to an int for the radius.
        GlideApp.with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform((int) resources.getDimension(R.dimen.dp_5)))
                .into((ImageView) holder.getView(R.id.iv_coach));

        // An empty club name shows the placeholder 暂  无.
        if (StringUtil.isEmpty(data.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, "暂  无");
        } else {
            holder.setText(R.id.jl_qc, data.getQiuHuiName());
        }

        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // An empty score means zero stars; any other value must parse as a float.
        if (StringUtil.isEmpty(data.getScore())) {
            ratingBar.setStar((float) 0.0);
        } else {
            ratingBar.setStar(Float.valueOf(data.getScore()));
        }


        /*设置性别*/
        if (!StringUtil.isEmpty(data.getGender()) && "0".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        } else if (!StringUtil.isEmpty(data.getGender()) && "1".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        } else {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageDrawable(null);
        }


        // Missing teaching years display as 0, and the text keeps the 教龄: prefix and 年 suffix
        // either way.
        if (StringUtil.isEmpty(data.getBallAge())) {
            holder.setText(R.id.jl_jiaoling, "教龄:0 年");
        } else {
            holder.setText(R.id.jl_jiaoling, "教龄:" + data.getBallAge() + " 年");
        }

        holder.setText(R.id.jl_name, data.getNickName());

        // The click target is the reused row view, so each bind replaces the previous listener
        // with one bound to the current coach.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailNewActivity.class)
                        .putExtra("QTid",Integer.valueOf(data.getUserId()))
                        .putExtra("sign","2"));
            }
        });
    }

}
