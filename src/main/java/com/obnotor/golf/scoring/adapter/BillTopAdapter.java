/*
 * Shows one summary row per person in a match bill total: portrait, real name, weMoney in
 * tv_collective and personMoney in tv_value. Each amount is colored #da0000 when strictly positive
 * and #008ddf otherwise. The match id given at construction is shared by all rows. When a row's
 * details area is tapped, that id goes to SmallBillActivity together with the person's bill
 * fields.
 */
package com.obnotor.golf.scoring.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.scoring.activity.SmallBillActivity;
import com.obnotor.golf.scoring.bean.BillTotalBean;

import java.util.List;

/**
 * 赛事账单
 *
 */
public class BillTopAdapter extends CommonAdapter<BillTotalBean.PersonBillVOListBean> {

    /**
     * Match id for the whole list; it is not part of the per-person bean, so it is passed in once
     * and attached to every details Intent.
     */
    String matchId;
    public BillTopAdapter(Context context, int layoutId, List<BillTotalBean.PersonBillVOListBean> datas,String matchId) {
        super(context, layoutId, datas);
        this.matchId=matchId;
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, final BillTotalBean.PersonBillVOListBean data) {
        holder.setIsRecyclable(false);
        GlideApp
                .with(mContext)
                .load(data.getHeadPortraitUrl())
                .placeholder(R.mipmap.bg_banner_default)
                .transform(new CircleCornerTransform(50))
                .error(R.mipmap.bg_banner_default)
                .into(((ImageView) holder.getView(R.id.iv_picture)));
        ((TextView)holder.getView(R.id.tv_name)).setText(data.getRealname());
        // The text is set from the raw strings first; the views are fetched again afterwards only
        // to color them.
        holder.setText(R.id.tv_collective,data.getWeMoney());
        holder.setText(R.id.tv_value,data.getPersonMoney());
        TextView tv_value=(TextView) holder.getView(R.id.tv_value);
        TextView tv_collective=(TextView) holder.getView(R.id.tv_collective);
        // Parsed only for the sign: a weMoney of "12.5" is colored #da0000, while "0" and "-3" get
        // #008ddf.
        if(Double.valueOf(data.getWeMoney())>0){
            tv_collective.setTextColor(Color.parseColor("#da0000"));
        }else{
            tv_collective.setTextColor(Color.parseColor("#008ddf"));
        }
        if(Double.valueOf(data.getPersonMoney())>0){
            tv_value.setTextColor(Color.parseColor("#da0000"));
        }else{
            tv_value.setTextColor(Color.parseColor("#008ddf"));
        }

        holder.getView(R.id.ll_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each value goes in as its own extra rather than as the whole bean, so
                // SmallBillActivity must read them by these key names; the bean's fields are read
                // at tap time.
                mContext.startActivity(new Intent(mContext, SmallBillActivity.class)
                .putExtra("id",matchId)
                        .putExtra("billId",data.getBillId())
                        .putExtra("personMoney",data.getPersonMoney())
                        .putExtra("billMoney",data.getBillMoney())
                        .putExtra("weMoney",data.getWeMoney())
                        .putExtra("playMoney",data.getPlayMoney())
                        .putExtra("eatMoney",data.getEatMoney())
                        .putExtra("outMoney",data.getOutMoney())
                        .putExtra("tip",data.getTip())
                        .putExtra("billPlayerId",data.getBillPlayerId())
                        .putExtra("golfersId",data.getGolfersId())
                        .putExtra("headPortraitUrl",data.getHeadPortraitUrl())
                        .putExtra("realname",data.getRealname()));
            }
        });
    }
}
