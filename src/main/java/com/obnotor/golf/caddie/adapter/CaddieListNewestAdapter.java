/*
 * Binds a club roster's members as cards: a rounded, disk-cached avatar, the member's serial
 * number in the club slot, read-only stars from the score, a gender icon and the name. The years
 * field is always hidden. Tapping a card opens the appointment detail for that member's user id.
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
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class CaddieListNewestAdapter extends CommonAdapter<CaddieCluBersonnelBean> {
    public CaddieListNewestAdapter(Context context, int layoutId, List<CaddieCluBersonnelBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, CaddieCluBersonnelBean data) {
        // Resources are read once to turn dp_5 into the pixel corner radius.
        Resources res = mContext.getResources();
        GlideApp.with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform((int) res.getDimension(R.dimen.dp_5)))
                .into((ImageView) holder.getView(R.id.iv_coach));
        // The serial number fills the view that the other card adapters use for the club name.
        holder.setText(R.id.jl_qc, data.getSerialNumber());
        RatingBar mRatingBar  = holder.getView(R.id.ratingBar);
        mRatingBar.setClickable(false);
        // An empty score resets the stars to zero so a reused card never shows the previous
        // member's rating. A non-numeric score throws NumberFormatException.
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
        holder.setVisible(R.id.jl_jiaoling, false);
        holder.setText(R.id.jl_name, data.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No sign extra is sent here. A non-numeric user id makes Integer.valueOf throw
                // NumberFormatException on tap.
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(data.getUserId())));
            }
        });
    }
}
