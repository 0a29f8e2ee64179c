/*
 * Backs a photo grid whose first cell is a fixed camera/add tile and whose other cells show album
 * photos, so every position past 0 maps to data index position-1. Checkbox states are kept in
 * checkedStates, keyed by data index, instead of in the recycled views. getView restores them on
 * each bind, and checkListener writes them back and forwards each change to the optional external
 * listener. setChecked decides whether checkboxes show at all, and setInit makes each bind clear
 * the box. getView reads both flags at bind time, so a change shows only after the grid rebinds.
 */
package com.obnotor.golf.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.image.GlideRequests;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.config.PhotoPickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片列表的适配器
 */

public class PhotoItemAdapter extends BaseAdapter {

    Context context;
    private boolean isChecked;
    private boolean isInit;
    private CompoundButton.OnCheckedChangeListener onClickListener;
    /**
     * Keyed by data index; SparseBooleanArray.get returns false for indexes never stored, so
     * untouched photos start unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * Reads the data index from the box's tag, so the tag must be set on every bind before the
     * user can toggle the box.
     */
    private final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            checkedStates.put((Integer) buttonView.getTag(), checked);
            if (onClickListener != null) {
                onClickListener.onCheckedChanged(buttonView, checked);
            }
        }
    };
    private int maxChecked;
    private List<CircleResponseBean.PhotoAlbumBean> datas;

    public PhotoItemAdapter(Context context, List<CircleResponseBean.PhotoAlbumBean> objects) {
        this.context = context;
        // A null list becomes an empty one, which leaves only the camera cell; otherwise the
        // caller's list itself is held, and getDatas returns that same instance.
        datas = objects == null ? new ArrayList<>() : objects;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 设置加载数据是否初始化
     * @param init boolean
     */
    public void setInit(boolean init) {
        isInit = init;
    }

    public void setOnClickListener(CompoundButton.OnCheckedChangeListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public List<CircleResponseBean.PhotoAlbumBean> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera tile: three photos give a count of 4.
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the camera cell and has no data behind it.
        return i == 0 ? null : datas.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These two resets run for every cell, camera or photo, so a reused view always starts
        // with the add icon and a white camera background.
        viewHolder.imgAdd.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_add));
        viewHolder.viewCamera.setBackgroundColor(Color.WHITE);
        if (position == 0) {//相机位置
            viewHolder.viewCamera.setVisibility(View.VISIBLE);
            viewHolder.viewPhoto.setVisibility(View.GONE);
        } else {
            viewHolder.viewCamera.setVisibility(View.GONE);
            viewHolder.viewPhoto.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(PhotoPickerConfig.IMG_CHECKBOX);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.checkedBox.setCompoundDrawables(null, null, drawable, null);
            viewHolder.checkedBox.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Detaching the listener first stops setChecked on a reused view from calling
            // checkListener, which would read the tag left by the previous bind and store this
            // state under another photo's index.
            viewHolder.checkedBox.setOnCheckedChangeListener(null);
            viewHolder.checkedBox.setChecked(checkedStates.get(position - 1));
            viewHolder.checkedBox.setOnCheckedChangeListener(checkListener);
            // Example: adapter position 3 binds data index 2, both for the stored check state and
            // for the tag.
            viewHolder.checkedBox.setTag(position - 1);
            /**重新进入时取消复选框上次的选择状态*/
            if (isInit) {
                // The listener is attached by this point, so clearing the box also stores false
                // for this index and notifies onClickListener.
                viewHolder.checkedBox.setChecked(false);
            }
            //加载图片信息
            GlideRequests requests = GlideApp.with(context);
            // The same drawable serves as the placeholder while loading and as the fallback when
            // the URL fails.
            requests
                    .load(datas.get(position - 1).getPhotoUrl())
                    .error(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .placeholder(PhotoPickerConfig.IMG_LOAD_ERROR_DEFAULT)
                    .into(viewHolder.imageView);
        }
        return convertView;
    }

    class ViewHolder {

        ImageView imageView;
        RelativeLayout viewCamera, viewPhoto;
        CheckBox checkedBox;
        ImageView imgAdd;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.iv_gv_item_photo);
            viewCamera = (RelativeLayout) view.findViewById(R.id.rl_gv_item_camera);
            viewPhoto = (RelativeLayout) view.findViewById(R.id.rl_gv_item_photo);
            checkedBox = (CheckBox) view.findViewById(R.id.cb_gv_item_photo);
            imgAdd = (ImageView) view.findViewById(R.id.img_item_add);
        }

    }
}
