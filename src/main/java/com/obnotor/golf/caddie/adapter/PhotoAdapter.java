/*
 * Loads each URL string into a photo cell. Tapping any cell opens the full-screen pager with the
 * whole URL list and the tapped position, so the user can swipe through every photo from that
 * point.
 */
package com.obnotor.golf.caddie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends CommonAdapter<String> {

    List<String> photoAlbumBeans;


    public PhotoAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        // Keeps the same list object passed to the base adapter, so the pager receives exactly the
        // URLs being shown.
        this.photoAlbumBeans=datas;

    }

    @Override
    public void convert(final ViewHolder holder, final String PhotoAlbumBean) {
        final ImageView imageView = holder.getView(R.id.iv_photo);
        GlideApp.with(mContext)
                .load(PhotoAlbumBean)
                .error(R.mipmap.ic_apks)
                .into(imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> photoAlbum=new ArrayList<>();

                Intent imgIntent = new Intent(mContext, ImagePagerActivity.class);
                imgIntent.putExtra("type","1");
                // The cast requires a Serializable list implementation such as ArrayList. Any
                // other kind fails with ClassCastException on tap.
                imgIntent.putExtra("urls", (Serializable) photoAlbumBeans);
                // The position is read at click time through getAdapterPosition, so it matches the
                // cell's place after any list changes.
                imgIntent.putExtra("position",holder.getAdapterPosition());
                mContext.startActivity(imgIntent);

            }
        });

    }
}
