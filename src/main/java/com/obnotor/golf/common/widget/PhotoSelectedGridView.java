/*
 * Shows picked photos in a non-scrolling grid and turns a tap into an Intent that is passed to the
 * caller's listener rather than started here. init needs an adapter already set, a positive
 * maximum and a listener, and only then installs the click handler. A tap on a photo builds an
 * ImagePagerActivity preview intent; a tap on the position just past the data carries only the
 * maximum count.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.jalsarex.rootlibs.widget.NoScrollGridView;
import com.obnotor.golf.common.bridge.photos.PhotoHelper;
import com.obnotor.golf.common.bridge.photos.PhotoSelectedGridAdapter;
import com.obnotor.golf.photopreview.PhotoPickerConstants;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.photopreview.bean.PhotoAibum;

/**
 * 用于展示Grid形式的图片选择控件（可点击、删除）
 */

public class PhotoSelectedGridView extends NoScrollGridView implements PhotoPickerConstants {

    private Context context;

    /**
     * Stored by init; the click handler puts the maxSize value passed to init into the intent.
     */
    private int maxSize;

    OnPhotoSelectedItemClickListener listener;

    public PhotoSelectedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 初始化展示组件
     *
     * @param maxSize  最多展示的数目
     * @param listener
     */
    public void init(int maxSize, OnPhotoSelectedItemClickListener listener) {
        // Any failed precondition returns without installing a click handler, so setAdapter must
        // come before init.
        if (maxSize <= 0 || listener == null || getAdapter() == null) {
            return;
        }
        this.maxSize = maxSize;
        this.listener = listener;
        //控件点击回调
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //1.查看大图 2.添加图片
                try {
                    // A different adapter type throws ClassCastException here; the catch below
                    // only prints it.
                    PhotoSelectedGridAdapter adapter = (PhotoSelectedGridAdapter) getAdapter();

                    Intent intent = new Intent();
                    // Limited by the maxSize given to init.
                    intent.putExtra("maxCheckNum", maxSize);
                    // The position equal to the data size is the cell after the last photo; its
                    // intent has no target class, so the listener decides what to open.
                    if (position != adapter.getDatas().size()) {
                        //图片预览
                        intent.setClass(context, ImagePagerActivity.class);
                        // The same album object is passed as both the full list and the checked
                        // list.
                        PhotoAibum photoAibum = new PhotoAibum(PhotoHelper.convert2PrimaryList(adapter.getDatas()));
                        intent.putExtra("listPhotos", photoAibum);                            // 图片总数据
                        intent.putExtra("listChcked", photoAibum);                            // 选中数据
                        intent.putExtra("currentIndex", position);                            // 图片点击下标
                        intent.putExtra("isDelete", true); //是否支持删除
                        intent.putExtra("isClear", true); //选中数据是否支持和原数据同步
                    }
                    // Reads the field at tap time, so a listener set later through setListener
                    // takes over.
                    PhotoSelectedGridView.this.listener.onClick(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the listener only; without init no click handler calls it.
     */
    public void setListener(OnPhotoSelectedItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoSelectedItemClickListener {
        void onClick(Intent intent);
    }

}
