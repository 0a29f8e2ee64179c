/*
 * Shows one read-only player result per row in a bill card: head portrait, real name, the defen,
 * chirou and juanguo strings, and their total defen + chirou - juanguo. Each of the four numbers
 * is colored #da0000 when strictly positive and #000000 otherwise. The total also gets a "+"
 * prefix only when it is positive. A corner marker image is chosen from the player's FenZuJueSe
 * value.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.bean.BillBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillListAdapter extends CommonAdapter<BillBean.GameResultVOListBean> {

    public BillListAdapter(Context context, int layoutId, List<BillBean.GameResultVOListBean> datas) {
        super(context, layoutId, datas);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, BillBean.GameResultVOListBean data) {
        holder.setIsRecyclable(false);
        GlideApp
                .with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_picture)));
        // Fetched here but filled only at the end; when FenZuJueSe matches none of the cases,
        // nothing is loaded into it.
        ImageView iv_corner_marker= (ImageView)holder.getView(R.id.iv_corner_marker);
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getRealname());
        TextView tv_achievement=(TextView) holder.getView(R.id.tv_achievement);
        // The value is parsed only for the sign test, and the original string is shown unchanged,
        // so "0" or "-2" appear exactly as stored.
        if(Double.valueOf(data.getDefen())>0){
            tv_achievement.setTextColor(Color.parseColor("#da0000"));
        }else{
            tv_achievement.setTextColor(Color.parseColor("#000000"));
        }
        tv_achievement.setText(data.getDefen());

        TextView tv_eat_meat=(TextView) holder.getView(R.id.tv_eat_meat);
        if(Double.valueOf(data.getChirou())>0){
            tv_eat_meat.setTextColor(Color.parseColor("#da0000"));
        }else{
            tv_eat_meat.setTextColor(Color.parseColor("#000000"));
        }
        tv_eat_meat.setText(data.getChirou());

        TextView tv_donate_the_pot=(TextView) holder.getView(R.id.tv_donate_the_pot);
        if(Double.valueOf(data.getJuanguo())>0){
            tv_donate_the_pot.setTextColor(Color.parseColor("#da0000"));
        }else{
            tv_donate_the_pot.setTextColor(Color.parseColor("#000000"));
        }
        tv_donate_the_pot.setText(data.getJuanguo());

        double total=0;
        TextView tv_total=(TextView) holder.getView(R.id.tv_total);

        // Same formula as the dialog editor: defen "3", chirou "0" and juanguo "5" give 3 + 0 - 5
        // = -2.0, shown as "-2.0" in #000000.
        total=total + Double.valueOf(data.getDefen());
        total=total + Double.valueOf(data.getChirou());
        total=total - Double.valueOf(data.getJuanguo());
        // Color and prefix use the same strictly-positive test, so a total of exactly 0 prints
        // "0.0" with no "+".
        if (total >0){
            tv_total.setTextColor(Color.parseColor("#da0000"));
            tv_total.setText("+"+total);
        }else {
            tv_total.setTextColor(Color.parseColor("#000000"));
            tv_total.setText(total+"");
        }


        // A null FenZuJueSe skips the marker. The strings "1" to "4" each map to their own
        // image_fenzujuese mipmap.
        if(data.getFenZuJueSe()!=null){
            if(data.getFenZuJueSe().equals("1")){
                GlideApp
                        .with(mContext)
                        .load(R.mipmap.image_fenzujuese_one)
                        .into(iv_corner_marker);
            }else if(data.getFenZuJueSe().equals("2")){
                GlideApp
                        .with(mContext)
                        .load(R.mipmap.image_fenzujuese_twe)
                        .into(iv_corner_marker);
            }else if(data.getFenZuJueSe().equals("3")){
                GlideApp
                        .with(mContext)
                        .load(R.mipmap.image_fenzujuese_three)
                        .into(iv_corner_marker);
            }else if(data.getFenZuJueSe().equals("4")){
                GlideApp
                        .with(mContext)
                        .load(R.mipmap.image_fenzujuese_four)
                        .into(iv_corner_marker);
            }
        }
    }
}
