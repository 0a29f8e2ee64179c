/*
 * Binds caddie cards for a newer list screen: a rounded avatar cached on disk, the club name or a
 * placeholder, read-only stars, a gender icon and the name. It works like the home-screen cards
 * but has a single layout and keeps the years field hidden. A tap opens the newer appointment
 * detail screen with sign "2".
 */
package com.obnotor.golf.caddie.adapter;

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

public class CaddieListNewNewAdapter extends CommonAdapter<CaddieListBean>{
    public CaddieListNewNewAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CaddieListBean data) {
        // Resources are fetched once so the dp_5 dimension can be turned into the pixel radius for
        // the rounded transform.
        Resources res = mContext.getResources();

        // DiskCacheStrategy.ALL keeps both the original and the transformed image in the disk
        // cache.
        GlideApp.with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform((int) res.getDimension(R.dimen.dp_5)))
                .into((ImageView) holder.getView(R.id.iv_coach));
        if (!StringUtil.isEmpty(data.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, data.getQiuHuiName());
        } else {
            holder.setText(R.id.jl_qc, "暂  无");
        }
        RatingBar mRatingBar  = holder.getView(R.id.ratingBar);
        mRatingBar.setClickable(false);
        // An empty score resets the stars to zero so a reused card shows no old rating. A
        // non-numeric score throws NumberFormatException.
        if (!StringUtil.isEmpty(data.getScore())) {
            mRatingBar.setStar(Float.valueOf(data.getScore()));
        }else {
            mRatingBar.setStar(0.0f);
        }

        // Only "0" and "1" choose an icon. Any other value clears it.
        if (!StringUtil.isEmpty(data.getGender()) && "0".equals(data.getGender())) {//性别0 代表女1代表男
            ((ImageView)holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        }else if(!StringUtil.isEmpty(data.getGender()) && "1".equals(data.getGender())){
            ((ImageView)holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        }else {
            ((ImageView)holder.getView(R.id.iv_sex)).setImageDrawable(null);
        }
        // The years field is hidden before its text is set, so the text below is filled in but
        // stays invisible.
        holder.setVisible(R.id.jl_jiaoling, false);
        if (StringUtil.isEmpty(data.getBallAge())) {
            holder.setText(R.id.jl_jiaoling, "球龄:0 年");
        } else {
            holder.setText(R.id.jl_jiaoling, "教龄:" + data.getBallAge() + " 年");
        }
        holder.setText(R.id.jl_name, data.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id must parse as an int, or Integer.valueOf throws
                // NumberFormatException on tap.
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailNewActivity.class).putExtra("QTid", Integer.valueOf(data.getUserId())).putExtra("sign","2"));
            }
        });
    }
}
