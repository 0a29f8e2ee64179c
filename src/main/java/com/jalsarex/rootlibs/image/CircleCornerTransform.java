/*
 * Glide bitmap transformation that center-crops to the target size and then paints the image
 * through a shader into a rounded rectangle, which leaves the corners transparent. equals,
 * hashCode and updateDiskCacheKey each combine the class id with the radius. This keeps cached
 * results for different radii apart in Glide's memory and disk caches.
 */
package com.jalsarex.rootlibs.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪后切圆角，radius 为圆角半径(像素)
 */
public class CircleCornerTransform extends BitmapTransformation {

    /**
     * Prefix of every cache key, so changing it invalidates previously cached results.
     */
    private static final String ID = "com.jalsarex.rootlibs.image.CircleCornerTransform";

    private final int radius;

    public CircleCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // ARGB_8888 has an alpha channel, which the transparent corners need.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // result has the same size as source, so the shader maps pixels one to one and CLAMP never
        // has to extend an edge.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // With a radius of 10, each corner becomes a 10-pixel-radius arc.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCornerTransform && ((CircleCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal transforms share ID and radius, so they also share hashCode.
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the UTF-8 bytes of ID followed by the radius digits; radius 8 appends "8".
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
