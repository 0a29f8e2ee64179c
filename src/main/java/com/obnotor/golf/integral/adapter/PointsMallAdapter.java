/*
 * Fills each points-mall row from a PointsMallResultListBean: the thumbnail through Glide with
 * rounded corners, the name, and a label joining the point limit and price; tapping the row opens
 * PointsMallDetailActivity with the item's goods_id.
 */
package com.obnotor.golf.integral.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.integral.activity.PointsMallDetailActivity;
import com.obnotor.golf.integral.bean.PointsMallResultListBean;

import java.util.List;

public class PointsMallAdapter extends CommonAdapter<PointsMallResultListBean> {


    public PointsMallAdapter(Context context, int layoutId, List<PointsMallResultListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(ViewHolder holder, PointsMallResultListBean data) {
        // The holder is marked not recyclable, so each row keeps its own views and the click
        // listener set below stays with its own item.
        holder.setIsRecyclable(false);
        // bg_default shows while loading and when the load fails, so a thumbnail that cannot be
        // loaded still leaves an image.
        GlideApp
                .with(mContext)
                .load(data.getThumbnail())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .transform(new GlideRoundTransform(5))
                .into((ImageView) holder.getView(R.id.iv_image));

        holder.setText(R.id.tv_name, data.getName());
        // Values are joined as text with no formatting: a point limit of "200" and a price of
        // "9.90" give "200+¥9.90", and a null field prints as "null".
        holder.setText(R.id.tv_money, data.getUsePointLimit() + "+" + "¥" + data.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PointsMallDetailActivity.class);
                intent.putExtra("goods_id", data.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }
}
