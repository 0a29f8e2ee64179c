/*
 * Grid adapter that shows selected photos plus a trailing "add" cell while there is room. Each
 * photo cell loads its path with Glide and has a delete button. Pressing delete removes the item
 * from the backing list, refreshes the grid, then calls the listener the caller registered.
 */
package com.obnotor.golf.common.bridge.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.config.PhotoPickerConfig;
import com.obnotor.golf.photopreview.bean.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectedGridAdapter extends BaseAdapter {
    /**
     * This is replaced by the caller's list in the constructor or in update, so changes here show
     * in that list.
     */
    private List<PhotoItem> datas = new ArrayList<>();
    private Context context;
    private View.OnClickListener deleteListener;

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The most cells the grid shows. Once this many photos are selected, the add cell disappears.
     */
    private int maxSize;

    public PhotoSelectedGridAdapter(Context context, List<PhotoItem> datas, int maxSize) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<PhotoItem>() : datas;
        this.maxSize = maxSize;
    }

    @Override
    public int getCount() {
        // For example, with maxSize 9, three photos give 4 cells (one for adding), and nine photos
        // give 9 cells.
        return datas.size() < maxSize ? datas.size() + 1 : maxSize;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below datas.size(). The add cell has no backing item.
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
            viewHolder.deleteImg = (ImageView) convertView.findViewById(R.id.img_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoSelectedViewHolder) convertView.getTag();
        }

        viewHolder.deleteImg.setOnClickListener(deleteListener);

        // The cell past the last photo is the add button, with no image and no delete icon.
        if (position >= datas.size()) {
            viewHolder.photo.setVisibility(View.GONE);
            viewHolder.addPhotos.setVisibility(View.VISIBLE);
            viewHolder.deleteImg.setVisibility(View.GONE);


        } else {
            viewHolder.photo.setVisibility(View.VISIBLE);
            viewHolder.addPhotos.setVisibility(View.GONE);
            viewHolder.deleteImg.setVisibility(View.VISIBLE);
            final PhotoItem item = datas.get(position);
            GlideApp.with(context)
                    .load(item.getPhotoPath())
                    .error(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .placeholder(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .into(viewHolder.photo);
        }
        // The position is captured when the cell is bound. Removal goes by the item at that
        // position, then the grid redraws before the outside listener is called.
        viewHolder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.remove(getItem(position));
                notifyDataSetChanged();
                if (deleteListener != null) {
                    deleteListener.onClick(v);
                }
            }
        });
        return convertView;
    }


    /**
     * Unlike the constructor, this does not replace null with an empty list, so callers must pass
     * a list.
     */
    public void update(List<PhotoItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, including any deletions made from the grid.
     */
    public List<PhotoItem> getDatas() {
        return datas;
    }


    public class PhotoSelectedViewHolder {
        ImageView photo;
        ImageView addPhotos;
        ImageView deleteImg;

    }
}
