package com.solrenor.imlib.circle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.im.ui.circle.model.CircleImageInfo;

import java.io.File;
import java.util.List;

/**
 * The grid of the pictures picked for a picture-and-text message, after a "+" cell (position 0)
 * to add one while fewer than the most allowed are picked.
 */
public class IMNewCircleImageGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CircleImageInfo> mPictures;
    private final int mMax;

    public IMNewCircleImageGridAdapter(Context context, List<CircleImageInfo> pictures, int max) {
        mContext = context;
        mPictures = pictures;
        mMax = max;
    }

    @Override
    public int getCount() {
        return mPictures.size() < mMax ? mPictures.size() + 1 : mPictures.size();
    }

    @Override
    public CircleImageInfo getItem(int position) {
        int index = mPictures.size() < mMax ? position - 1 : position;
        return index >= 0 && index < mPictures.size() ? mPictures.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        CircleImageInfo info = getItem(position);
        if (info == null) {
            TextView add = new TextView(mContext);
            add.setLayoutParams(new AbsListView.LayoutParams(size, size));
            add.setGravity(Gravity.CENTER);
            add.setText("+");
            add.setTextSize(32);
            add.setBackgroundColor(Color.LTGRAY);
            return add;
        }
        ImageView image = new ImageView(mContext);
        image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(new File(info.getPath())).into(image);
        return image;
    }
}
