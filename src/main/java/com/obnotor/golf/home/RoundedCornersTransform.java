/*
 * Glide transformation that center-crops a bitmap to the target's aspect ratio at source
 * resolution and draws it with rounded corners. The crop is painted through a BitmapShader into a
 * pooled bitmap, and any corner not enabled through setNeedCorner is squared afterwards by
 * painting a plain rectangle over it with the same shader.
 */
package com.obnotor.golf.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    private BitmapPool mBitmapPool;
    private float radius ;
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;

    /**
     * All four flags start false, so unless this is called every corner gets squared and the image
     * comes out unrounded.
     */
    public void setNeedCorner(boolean lt,boolean rt, boolean lb, boolean rb) {
        this.isLeftTop = lt;
        this.isRightTop = rt;
        this.isLeftBottom = lb;
        this.isRightBotoom = rb;
    }

    public RoundedCornersTransform(Context context, float radius) {
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int maxWidth = outWidth;
        int maxHeight = outHeight;

        int finalWidth, finalHeight;
        if (maxWidth > maxHeight) { // wide target: keep the full width, shrink height to fit if needed
            finalWidth = source.getWidth();
            // Example: a 1000x800 source for a 300x100 target keeps width 1000 and takes height
            // 333.
            finalHeight = (int) (source.getWidth() * (maxHeight / (float) maxWidth));
            // If the source is too short for that, fit by height instead: a 400x100 source for a
            // 300x100 target gives 300x100.
            if (finalHeight > source.getHeight()) {
                finalHeight = source.getHeight();
                finalWidth = (int) (source.getHeight() * (maxWidth / (float) maxHeight));
            }
        } else if (maxWidth < maxHeight) { // tall target: keep the full height, shrink width to fit if needed
            finalHeight = source.getHeight();
            finalWidth = (int) (source.getHeight() * (maxWidth / (float) maxHeight));
            if (finalWidth > source.getWidth()) {
                finalWidth = source.getWidth();
                finalHeight = (int) (source.getWidth() * (maxHeight / (float) maxWidth));
            }
        } else {
            // A square target takes the largest square the source holds.
            finalWidth = finalHeight = Math.min(source.getWidth(), source.getHeight());
        }

        // The radius is given in target pixels and is scaled to the crop: radius 20 with crop
        // height 333 and target height 100 becomes about 66.
        float radius = this.radius * (float)finalHeight/maxHeight ;

        // Reuses a pooled ARGB_8888 bitmap of the crop size when one comes back, otherwise
        // allocates one.
        Bitmap output = mBitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);

        if (output == null) {
            output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        }



        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centers the crop: a 1000x800 source cropped to 1000x333 gives dy 233, and the shader
        // shifts up by that much so the middle band is drawn.
        int dx = (source.getWidth() - finalWidth) / 2;
        int dy = (source.getHeight() - finalHeight) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // corners that should stay square are painted over with plain rectangles
        if(!isLeftTop){
            // Each patch is radius by radius, just covering the arc area, and is filled from the
            // shader, so it shows image pixels rather than a solid colour.
            canvas.drawRect(0f, 0f, radius,  radius, paint);
        }
        if(!isRightTop){
            canvas.drawRect(canvas.getWidth()-radius, 0f,canvas.getWidth(),  radius, paint);
        }
        if(!isLeftBottom){
            canvas.drawRect(0f,canvas.getHeight()- radius,radius,canvas.getHeight(), paint);
        }
        if(!isRightBotoom){
            canvas.drawRect(canvas.getWidth()-radius,canvas.getHeight()-radius,canvas.getWidth(),canvas.getHeight(), paint);
        }

        // Wraps the output so Glide can return it to the same pool once it is released.
        return BitmapResource.obtain(output, mBitmapPool);
    }
}
