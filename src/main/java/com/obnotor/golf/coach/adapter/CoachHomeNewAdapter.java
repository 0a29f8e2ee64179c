/*
 * Binds coach rows for a home page: a portrait with GlideRoundTransform, club name, star score,
 * gender icon, teaching years and nickname, plus a top or bottom filler strip that alternates
 * between odd and even rows. Tapping a row opens CaddieAppointDetailActivity with the coach's user
 * id parsed as an int and sign "2".
 */
package com.obnotor.golf.coach.adapter;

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
import java.util.regex.Pattern;

public class CoachHomeNewAdapter extends CommonAdapter<CaddieListBean> {

    public CoachHomeNewAdapter(Context context, int layoutId, List<CaddieListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, final CaddieListBean data) {
        mContext.getResources();

        GlideApp.with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .transform(new GlideRoundTransform(5))
                .into((ImageView) holder.getView(R.id.iv_coach));

        // An empty club name shows the placeholder 暂  无 instead.
        if (StringUtil.isEmpty(data.getQiuHuiName())) {
            holder.setText(R.id.jl_qc, "暂  无");
        } else {
            holder.setText(R.id.jl_qc, data.getQiuHuiName());
        }

        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // An empty score means zero stars; any other value is parsed as a float, so it must be
        // numeric.
        if (StringUtil.isEmpty(data.getScore())) {
            ratingBar.setStar((float) 0.0);
        } else {
            ratingBar.setStar(Float.valueOf(data.getScore()));
        }


        /*判断能否被2整除填充色 ll_top*/
        String result = "" + Float.valueOf(holder.getAdapterPosition()) / 2.0f;
        // Parity is tested through the quotient's text: position 3 gives "1.5" and shows ll_top,
        // while position 4 gives "2.0" and shows ll_botton. Odd rows therefore get the top strip
        // and even rows the bottom one.
        if (result.contains(".5")) {
            holder.setVisible(R.id.ll_top, true);//填充颜色
            holder.setVisible(R.id.ll_botton, false);//填充颜色
        } else {
            holder.setVisible(R.id.ll_botton, true);//填充颜色
            holder.setVisible(R.id.ll_top, false);//填充颜色
        }

        /*设置性别*/
        if (!StringUtil.isEmpty(data.getGender()) && "0".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.image_coach_home_new_gril);
        } else if (!StringUtil.isEmpty(data.getGender()) && "1".equals(data.getGender())) {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.iamge_coach_home_new_bog);
        } else {
            ((ImageView) holder.getView(R.id.iv_sex)).setImageDrawable(null);
        }


        // Missing teaching years are shown as 0 rather than left blank.
        if (StringUtil.isEmpty(data.getBallAge())) {
            holder.setText(R.id.jl_jiaoling, "教龄:0 年");
        } else {
            holder.setText(R.id.jl_jiaoling, "教龄:" + data.getBallAge() + " 年");
        }

        holder.setText(R.id.jl_name, data.getNickName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class)
                        .putExtra("QTid",Integer.valueOf(data.getUserId()))
                        .putExtra("sign","2"));
            }
        });
    }
    /**
     * Accepts an optional sign followed by any run of digits; because the run may be empty, "" and
     * "+" also match.
     */
    public static boolean isInteger(String value) {
        return Pattern.compile("^[-\\+]?[\\d]*$").matcher(value).matches();
    }

}
