/*
 * Shows album photos as rounded thumbnails in a grid, and opens a full-screen pager over the whole
 * album when one is tapped. The click handler rebuilds the URL list from the full album list each
 * time, so the pager always gets every photo in adapter order.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.GlideRoundTransform;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaddieAppintDatailAlbumNewAdapter extends CommonAdapter<CircleResponseBean.PhotoAlbumBean> {
    /**
     * Same list instance as passed to the base adapter; click handling reads it to collect every
     * photo URL, not just the tapped one.
     */
    List<CircleResponseBean.PhotoAlbumBean> photoAlbumBeans;

    public CaddieAppintDatailAlbumNewAdapter(Context context, int layoutId, List<CircleResponseBean.PhotoAlbumBean> datas) {
        super(context, layoutId, datas);
        this.photoAlbumBeans = datas;
    }

    @Override
    public void convert(ViewHolder holder, CircleResponseBean.PhotoAlbumBean item) {

        Resources res = mContext.getResources();
        GlideApp.with(mContext)
                .load(item.getPhotoUrl())
                .placeholder(R.mipmap.bg_default)
                .error(R.mipmap.bg_default)
                .transform(new GlideRoundTransform((int) res.getDimension(R.dimen.dp_1)))
                .into((ImageView) holder.getView(R.id.image));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URLs are gathered in list order so the index passed below points at the tapped
                // photo in the pager.
                List<String> photo = new ArrayList<>();
                for (int i = 0; i < photoAlbumBeans.size(); i++) {
                    photo.add(photoAlbumBeans.get(i).getPhotoUrl());
                }
                Intent it = new Intent(mContext, ImagePagerActivity.class);
                it.putExtra("type", "1");
                it.putExtra("urls", (Serializable) photo);
                // Position is read when the click happens rather than when the row is bound, so it
                // stays correct after the list shifts.
                it.putExtra("position", holder.getAdapterPosition());
                mContext.startActivity(it);
            }
        });


    }
}
