/*
 * Grid adapter over a list of album photos. Each cell inflates item_photo_person and uses Glide to
 * load the entry's photo URL into its image view. The same default drawable serves as both
 * placeholder and error image. A null list is turned into an empty one, so the count is never
 * taken from null.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.config.PhotoPickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：查看别人相册的适配器，只显示图片（没有拍照格和复选框），格子位置即图片下标
 */
public class PhotoPersonAdapter extends BaseAdapter {

    private Context context;
    private List<CircleResponseBean.PhotoAlbumBean> datas;

    public PhotoPersonAdapter(Context context, List<CircleResponseBean.PhotoAlbumBean> objects) {
        this.context = context;
        // A null list gives an empty grid. A non-null list is kept by reference, so the grid shows
        // changes to it after notifyDataSetChanged.
        datas = objects == null ? new ArrayList<>() : objects;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_person, parent, false);
        }
        // No holder is stored, so the image view is looked up again on each bind, including for
        // recycled cells.
        imageView = (ImageView) convertView.findViewById(R.id.iv_gv_item_photo);
        GlideApp.with(context)
                .load(datas.get(position).getPhotoUrl())
                .error(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                .placeholder(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                .into(imageView);
        return convertView;
    }
}
