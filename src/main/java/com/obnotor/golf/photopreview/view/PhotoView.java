/*
 * An ImageView that creates a PhotoViewAttacher in its constructor and hands it the max-scale, tap
 * and long-press settings. It refits the image through the attacher each time a new drawable is
 * set.
 */
package com.obnotor.golf.photopreview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obnotor.golf.photopreview.util.PhotoViewAttacher;

/**
 * 功能描述：可缩放、拖动的ImageView，手势交给PhotoViewAttacher处理
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        // Delegates to the two-argument constructor, so both construction paths create the
        // attacher.
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    /**
     * 最大放大倍数
     */
    public void setMaxScale(float maxScale) {
        attacher.setMaxScale(maxScale);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The listener goes to the attacher, which fires it on a detected long press, and is not
        // registered on the view itself.
        attacher.setOnLongClickListener(l);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call setImageDrawable, for example when a source image is
        // given in XML, before the attacher field is assigned, so this null check is needed there.
        if (attacher != null) {
            attacher.update();
        }
    }
}
