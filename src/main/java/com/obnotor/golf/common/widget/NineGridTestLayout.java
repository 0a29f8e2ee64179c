/*
 * Supplies the image loading and click handling for a nine-grid photo layout whose grid logic
 * lives in NineGridLayout. Every image URL gets StrContants.IMG_COMPRESS appended and loads
 * through Glide with a default placeholder and error image. A lone image is fetched as a full-size
 * bitmap so its own width and height can decide the cell size before it is shown; grid images load
 * straight into their views. Tapping an image opens ImagePagerActivity on the tapped position of
 * the whole URL list.
 */
package com.obnotor.golf.common.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.tools.ScreenUtils;
import com.jalsarex.rootlibs.image.GlideApp;
import com.obnotor.golf.R;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;
import com.obnotor.golf.util.StrContants;

import java.io.Serializable;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {
    protected static final int MAX_W_H_RATIO = 3;

    private static final String TAG = "NineGridTestLayout";

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {

        imageView.setBackgroundColor(getContext().getResources().getColor(R.color.commonBg));


        // Starts the load only on the main thread; from any other thread nothing is loaded and the
        // view keeps its background colour.
        if (Util.isOnMainThread()) {
            GlideApp.with(mContext)
                    .asBitmap()
                    .load(url + StrContants.IMG_COMPRESS)
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            Log.e("----", "111weee = " + e);
                            // Returning false from both listener methods lets Glide go on to the
                            // error image or the target below.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            Log.e("---", "w = " + w + "  h = " + h);
                            int newW = parentWidth;
                            int defW = ScreenUtils.getScreenWidth(mContext) / 2;

                            int newH = 450;

                            int maxW = ScreenUtils.getScreenWidth(mContext) / 3;

                            // Tall images at least 450px high get height 450 and a matching width,
                            // e.g. 600x1200 gives 225x450. Wide images wider than half the screen
                            // get half the screen width, e.g. on a 1080px screen 1200x800 gives
                            // 540x360. All others get a third of the screen width, e.g. 300x200
                            // gives 360x240; integer division truncates.
                            if (h >= w && h >= newH) {
                                newW = w * newH / h;
                            } else if (h < w && w > defW) {
                                newW = defW;
                                newH = h * newW / w;
                            } else {
                                newW = maxW;
                                newH = h * newW / w;
                            }
                            try {
                                setOneImageLayoutParams(imageView, newW, newH);
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(resource);
                            } catch (Exception e) {
                                Log.e("----", "weee = " + e.toString());
                            }
                        }
                    });


        }


        // Returns false whether or not a load was started.
        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        // With no context the load is skipped and only logged.
        if (mContext != null) {

            GlideApp.with(mContext)
                    .load(url + StrContants.IMG_COMPRESS)
                    .placeholder(R.mipmap.bg_default)
                    .error(R.mipmap.bg_default)
                    .into(imageView);
        } else {
            Log.e("tag", "You cannot start a load for a destroyed activity");
        }
    }

    /**
     * 预览图片点击事件，可自己实现图片浏览
     *
     * @param index
     * @param url
     * @param urlList
     */
    @Override
    protected void onClickImage(int index, String url, List<String> urlList) {

        // The list is passed as a Serializable extra, so urlList must be a Serializable List such
        // as ArrayList or the cast throws.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("urls", (Serializable) urlList);
        intent.putExtra("position", index);

        mContext.startActivity(intent);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
