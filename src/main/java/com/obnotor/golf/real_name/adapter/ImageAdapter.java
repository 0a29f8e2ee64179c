/*
 * Binds a list of image source strings to rows, loading each into the row's image view with Glide
 * and showing a fallback icon when loading fails.
 */
package com.obnotor.golf.real_name.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.adapter.CommonAdapter;
import com.obnotor.golf.common.adapter.ViewHolder;

import java.util.List;

public class ImageAdapter extends CommonAdapter<String> {

    public ImageAdapter(List<String> datas, Context context, int layoutId) {
        super(context, layoutId, datas);
    }

    String type;

    @Override
    public void convert(ViewHolder holder, String s) {
        GlideApp.with(mContext).load(s).error(R.mipmap.ic_apks).into((ImageView) holder.getView(R.id.image));

    }

}
