/*
 * Drives a photo grid built from album beans, with an optional leading add cell and a checkbox on
 * each photo. In edit mode getCount adds one cell and position 0 becomes the add cell, so every
 * photo cell reads data index position-1; otherwise positions and data indexes match. Check states
 * live in a sparse array keyed by data index. A shared listener writes them and also forwards each
 * change to the caller's listener. The checkbox-visibility and reset flags take effect only on the
 * next bind, for example after setList or a notify.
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
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.config.PhotoPickerConfig;

import java.util.ArrayList;
import java.util.List;

public class GridPhotoAdapter extends BaseAdapter {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private boolean isChecked;
    private List<CircleResponseBean.PhotoAlbumBean> datas = new ArrayList<>();
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private CompoundButton.OnCheckedChangeListener onClickListener;
    /**
     * Checked state is held by data index, not by photo. setList swaps the list without resetting
     * this array, and any index never written reads as false.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            // getView sets each bound box's tag to its data index, so this Integer cast holds for
            // every box bound there.
            checkedStates.put((Integer) buttonView.getTag(), checked);
            if (onClickListener != null) {
                onClickListener.onCheckedChanged(buttonView, checked);
            }
        }
    };
    private boolean isInit;
    private boolean isEdit;

    public List<CircleResponseBean.PhotoAlbumBean> getDatas() {
        return datas;
    }

    public void setOnClickListener(CompoundButton.OnCheckedChangeListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public GridPhotoAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, boolean isEdit) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isEdit = isEdit;
    }

    public void setList(List<CircleResponseBean.PhotoAlbumBean> list) {
        this.datas = list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Example: with three photos in edit mode the grid has four cells, with the add cell at
        // position 0 and the photos at positions 1 to 3.
        if (isEdit) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The add icon is set again on every bind, so each reused cell shows the same resource.
        holder.imgAdd.setImageDrawable(context.getResources().getDrawable(R.mipmap.addimg_1x));
        if (position == 0 && isEdit) {
            holder.viewCamera.setVisibility(View.VISIBLE);
            holder.viewPhoto.setVisibility(View.GONE);
        } else {
            holder.viewCamera.setVisibility(View.GONE);
            holder.viewPhoto.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(PhotoPickerConfig.IMG_CHECKBOX);
            //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //必须设置图片大小，否则不显示
            holder.checkedBox.setCompoundDrawables(null, null, drawable, null);
            holder.checkedBox.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // The listener is detached before the stored state is restored. Otherwise setChecked
            // on a reused box would fire the listener left from its previous cell and write this
            // state under that cell's index.
            holder.checkedBox.setOnCheckedChangeListener(null);
            // In edit mode, cell position 2 restores index 1, which matches the photo loaded from
            // datas.get(1) below.
            holder.checkedBox.setChecked(checkedStates.get(isEdit ? position - 1 : position));
            if (isEdit) {
                GlideApp.with(context).load(datas.get(position-1).getPhotoUrl()).error(R.mipmap.bg_default)
                        .placeholder(R.mipmap.bg_default).into(holder.imageView);
                holder.checkedBox.setOnCheckedChangeListener(checkListener);
                holder.checkedBox.setTag(position - 1);
            } else {
                GlideApp.with(context).load(datas.get(position).getPhotoUrl()).error(R.mipmap.bg_default)
                        .placeholder(R.mipmap.bg_default).into(holder.imageView);
                holder.checkedBox.setOnCheckedChangeListener(checkListener);
                holder.checkedBox.setTag(position);
            }
            // This runs after the listener is reattached. For each bound cell that was checked,
            // unchecking fires the listener, which writes false into the array and notifies the
            // caller.
            if (isInit) {
                holder.checkedBox.setChecked(false);
            }
        }

        // The click goes straight to the add-picture callback given to the constructor, which must
        // not be null when the add image is tapped.
        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAddPicClickListener.onAddPicClick();
            }
        });
        holder.viewCamera.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    class ViewHolder {
        ImageView imgAdd;
        RelativeLayout viewCamera;
        RelativeLayout viewPhoto;
        ImageView imageView;
        CheckBox checkedBox;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.iv_gv_item_photo);
            viewCamera = view.findViewById(R.id.rl_gv_item_camera);
            viewPhoto = view.findViewById(R.id.rl_gv_item_photo);
            checkedBox = view.findViewById(R.id.cb_gv_item_photo);
            imgAdd = (ImageView) view.findViewById(R.id.img_item_add);
        }
    }


    /**
     * 判断item位置是否是数据集之后的最后一项。
     */
    private boolean isShowAddItem(int position) {
        // Returns true only for the position one past the last photo; with four photos, that is
        // position 4.
        int size = datas.size() == 0 ? 0 : datas.size();
        return position == size;
    }


    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
