package com.solrenor.imlib.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrenor.imlib.R;
import com.solrenor.imlib.photo.activity.IMPhotoPickerActivity;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.photopicker.photopicker.model.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid of pictures, with a camera cell first when asked. In multi-select mode each
 * picture has a box (at most maxNum checked); a tap on a picture opens its preview.
 */
public class IMPhotoAdapter extends BaseAdapter {

    public interface PhotoClickCallBack {
        void onPhotoClick(int position);

        void onPhotoChecklClick(int position);
    }

    private final Context mContext;
    private final List<Photo> mPhotos;
    private List<String> mSelectedPhotos = new ArrayList<>();
    private boolean mShowCamera;
    private int mSelectMode = IMPhotoPickerActivity.MODE_SINGLE;
    private int mMaxNum = IMPhotoPickerActivity.DEFAULT_NUM;
    private PhotoClickCallBack mCallBack;
    private final int mSize;

    public IMPhotoAdapter(Context context, List<Photo> photos) {
        mContext = context;
        mPhotos = photos;
        mSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void setIsShowCamera(boolean show) {
        mShowCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public void setSelectMode(int mode) {
        mSelectMode = mode;
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
    }

    public void setPhotoClickCallBack(PhotoClickCallBack callBack) {
        mCallBack = callBack;
    }

    public List<String> getmSelectedPhotos() {
        return mSelectedPhotos;
    }

    public void setmSelectedPhotos(List<String> selected) {
        mSelectedPhotos = selected == null ? new ArrayList<String>() : selected;
    }

    @Override
    public int getCount() {
        return mPhotos.size() + (mShowCamera ? 1 : 0);
    }

    /** The picture of a grid position (null for the camera cell). */
    @Override
    public Photo getItem(int position) {
        int index = mShowCamera ? position - 1 : position;
        return index < 0 || index >= mPhotos.size() ? null : mPhotos.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new ViewGroup.LayoutParams(mSize, mSize));
        if (mShowCamera && position == 0) {
            TextView camera = new TextView(mContext);
            camera.setGravity(Gravity.CENTER);
            camera.setBackgroundColor(Color.DKGRAY);
            camera.setTextColor(Color.WHITE);
            camera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_photo, 0, 0);
            camera.setText("拍照");
            cell.addView(camera, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            return cell;
        }
        final Photo photo = getItem(position);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(new File(photo.getPath())).into(image);
        if (mSelectMode == IMPhotoPickerActivity.MODE_MULTI) {
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallBack != null) {
                        mCallBack.onPhotoClick(position);
                    }
                }
            });
            final CheckBox check = new CheckBox(mContext);
            check.setChecked(mSelectedPhotos.contains(photo.getPath()));
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedPhotos.contains(photo.getPath())) {
                        mSelectedPhotos.remove(photo.getPath());
                    } else if (mSelectedPhotos.size() >= mMaxNum) {
                        check.setChecked(false);
                        ToastUtil.showMessage("最多选择" + mMaxNum + "张");
                        return;
                    } else {
                        mSelectedPhotos.add(photo.getPath());
                    }
                    if (mCallBack != null) {
                        mCallBack.onPhotoChecklClick(position);
                    }
                }
            });
            cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
        return cell;
    }
}
