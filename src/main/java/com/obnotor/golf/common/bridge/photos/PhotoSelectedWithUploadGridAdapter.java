/*
 * Grid adapter for photos that are being uploaded, with a trailing add cell while there is room.
 * Binding a photo cell loads the image and, when a handler was given, posts a message carrying
 * that cell's position and the photo's upload task id. The handler can then tie task progress to
 * the cell.
 */
package com.obnotor.golf.common.bridge.photos;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.config.PhotoPickerConfig;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectedWithUploadGridAdapter extends BaseAdapter {
    private List<UploadPhotoItemBean> datas;
    private Context context;
    private int maxSize;
    /**
     * Optional. When null, cells are bound without any task messages.
     */
    private Handler bindHandler;

    public PhotoSelectedWithUploadGridAdapter(Context context, List<UploadPhotoItemBean> datas, int maxSize, Handler bindHandler) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<UploadPhotoItemBean>() : datas;
        this.maxSize = maxSize;
        this.bindHandler = bindHandler;
    }

    @Override
    public int getCount() {
        // Uses the same cell count rule as the plain photo grid: one extra add cell until maxSize
        // is reached.
        return datas.size() < maxSize ? datas.size() + 1 : maxSize;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhotoSelectedViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photos_selected_gv, parent, false);
            viewHolder = new PhotoSelectedViewHolder();
            viewHolder.photo = (ImageView) convertView.findViewById(R.id.iv_gv_item_photo);
            viewHolder.addPhotos = (ImageView) convertView.findViewById(R.id.iv_gv_item_add_photos);
            viewHolder.progressTv = (TextView) convertView.findViewById(R.id.tv_gv_item_process_photos);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoSelectedViewHolder) convertView.getTag();
        }

        // The add cell. The progress label is left as the recycled view had it.
        if (position >= datas.size()) {
            viewHolder.photo.setVisibility(View.GONE);
            viewHolder.addPhotos.setVisibility(View.VISIBLE);

        } else {
            viewHolder.photo.setVisibility(View.VISIBLE);
            viewHolder.addPhotos.setVisibility(View.GONE);
            final UploadPhotoItemBean item = datas.get(position);
            GlideApp.with(context)
                    .load(item.getPhotoPath())
                    .error(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .placeholder(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .into(viewHolder.photo);

            // This runs on every bind of a photo cell, so scrolling or refreshing sends the same
            // position and task pairing again.
            if (bindHandler != null) {
                // 通知绑定该位置的上传任务，以刷新进度显示
                Message bindMsg = Message.obtain();
                bindMsg.what = 4097;
                bindMsg.arg1 = position;
                bindMsg.obj = item.getTaskId();
                bindHandler.sendMessage(bindMsg);
            }
        }
        return convertView;
    }


    /**
     * Swaps in the caller's list without a null check and redraws every cell, which sends fresh
     * bind messages.
     */
    public void update(List<UploadPhotoItemBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    public class PhotoSelectedViewHolder {
        ImageView photo;
        ImageView addPhotos;
        TextView progressTv;
    }
}
