/*
 * Binds a club's staff roster into avatar tiles, and the row at position 8 is replaced by a "more"
 * tile. convert loads a rounded, center-cropped avatar with Glide and shows a certification badge
 * from the approval status. It also fills in the name and serial number. Each tile's click opens
 * either the quick-search screen for the whole club or one person's appointment detail. The club
 * object given to the constructor is held only so the "more" tile can pass it on.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailActivity;
import com.obnotor.golf.caddie.activity.CaddieQuickSearchNewestActivity;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CaddieClubPersonnelAdapter extends CommonAdapter<CaddieCluBersonnelBean> {
    /**
     * Club whose roster is shown. It is sent as the "caddie" extra when the "more" tile is tapped.
     */
    CaddieClubBean item;
    List<CaddieCluBersonnelBean> data = new ArrayList<>();
    /**
     * The list goes to the base class and its elements are also added to the data field, so later
     * structural changes to the caller's list do not reach that field.
     */
    public CaddieClubPersonnelAdapter(Context context, int layoutId, List<CaddieCluBersonnelBean> datas, CaddieClubBean item) {
        super(context, layoutId, datas);
        data.clear();
        data.addAll(datas);
        this.item = item;
    }

    @Override
    public void convert(ViewHolder holder, CaddieCluBersonnelBean data) {
        ImageView  image_certified = holder.getView(R.id.image_certified);
        // the 8th item is the "more" entry
        if(holder.getAdapterPosition() + 1 == 8){
            GlideApp.with(mContext)
                    .load(R.mipmap.icon_caddie_more)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20)))))
                    .into((ImageView) holder.getView(R.id.image_head));
            image_certified.setVisibility(View.GONE);
        }else{
            GlideApp.with(mContext)
                    .load(data.getHeadPortraitUrl())
                    .placeholder(R.mipmap.bg_caddie_club)
                    .error(R.mipmap.bg_caddie_club)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(mContext.getResources().getDimensionPixelSize(R.dimen.dp_20)))))
                    .into((ImageView) holder.getView(R.id.image_head));
            image_certified.setVisibility(View.VISIBLE);
            // Only the exact string "1" marks the person certified. Null, empty or any other
            // status gets the not-certified icon, and because both branches set an icon, a reused
            // row never keeps an old badge.
            if(!TextUtils.isEmpty(data.getApproveStatus())&& data.getApproveStatus().equals("1")){
                image_certified.setImageResource(R.mipmap.icon_certified);
            }else{
                image_certified.setImageResource(R.mipmap.icon_not_certified);
            }
        }

// Inside convert and its lambda, data is the bound bean parameter, which shadows the field of the
// same name.
holder.setText(R.id.text_name,data.getNickName());
        holder.setText(R.id.text_number,data.getSerialNumber());
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at click time rather than captured at bind time, so the
            // branch follows the row's position when it is tapped.
            if(holder.getAdapterPosition() + 1 == 8){
                mContext.startActivity(new Intent(mContext, CaddieQuickSearchNewestActivity.class)
                        .putExtra("caddie",item)
                        .putExtra("qiuHuiId",data.getQiuHuiId()));
            }else{
                // The user id must parse as an int. A non-numeric id makes Integer.valueOf throw
                // NumberFormatException here.
                mContext.startActivity(new Intent(mContext, CaddieAppointDetailActivity.class).putExtra("QTid", Integer.valueOf(data.getUserId())));
            }
        });

    }

}
