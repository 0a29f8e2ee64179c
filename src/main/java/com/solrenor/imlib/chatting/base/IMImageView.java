/*
 * An ImageView that can mask its images. When a mask resource is set and masking is on, each
 * incoming image is composed into a bitmap the size of the view. The image is scaled to cover the
 * view and centred, then the mask is drawn over it with DST_IN, so only pixels under the mask's
 * opaque areas stay. Every image setter stores its image in the shared mBitmap and calls
 * internalSetImage. onSizeChanged calls it again, because the output depends on the view's size,
 * so images set before layout are held and composed once width and height become positive.
 * displayMask loads remote bitmaps through Glide with a rounded-corner transformation and sends
 * the result back into setImageBitmap, so the mask still applies.
 */
package com.solrenor.imlib.chatting.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.plugin.common.common.BackwardSupportUtil;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;
import com.yuntongxun.plugin.common.common.utils.LogUtil;

import java.security.MessageDigest;

@SuppressLint("AppCompatCustomView")
public class IMImageView extends ImageView {

    private static final String TAG = LogUtil.getLogUtilsTag(IMImageView.class);

    /**
     * When false, every setter passes straight to ImageView. Set it before the image: changing it
     * does not recompose what is already shown.
     */
    private boolean isMask = true;
    /**
     * Holds the image's cover transform and is reset before each composition.
     */
    private Matrix mMatrix;
    private int mMaskResId;
    private Paint mPaint;
    /**
     * The last source image, kept so a size change can compose it again.
     */
    private Bitmap mBitmap;
    /**
     * The view-sized composite handed to the superclass, reused while the view size stays the
     * same.
     */
    private Bitmap mResult;
    /**
     * The decoded mask. When it carries a nine-patch chunk, mMaskDrawable wraps it so it stretches
     * to the view instead of being drawn at its own size.
     */
    private Bitmap mMaskBmp;
    private NinePatchDrawable mMaskDrawable;
    /**
     * Created on the first plain-bitmap mask draw and reused after that.
     */
    private Paint mMaskPaint;

    public void setMask(boolean isMask) {
        this.isMask = isMask;
    }

    public IMImageView(Context context) {
        super(context);
        init();
    }

    public IMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 of the styleable holds the mask resource. Without it mMaskResId stays
        // 0 and no mask is applied.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, com.solrenor.imlib.R.styleable.RongXinImageView, 0, 0);
        if (attributes != null) {
            mMaskResId = attributes.getResourceId(0, 0);
            attributes.recycle();
        }
        init();
    }

    /**
     * Decodes the new mask at once but does not recompose. The current image picks it up on the
     * next set call or size change.
     */
    public void setMaskResource(int resid) {
        this.mMaskResId = resid;
        initMask();
    }

    /**
     * initMask returns true when there is no mask, which skips composition. Otherwise
     * internalSetImage runs, and it returns early while no image has been set.
     */
    private void init() {
        if (initMask()) {
            return;
        }
        internalSetImage();
    }

    /**
     * Returns true when no mask is configured and false once a mask bitmap has been decoded. The
     * matrix and paint are recreated on every call, so calling it again drops earlier transform
     * state.
     */
    private boolean initMask() {
        mMatrix = new Matrix();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mMaskResId <= 0) {
            return true;
        }
        mMaskBmp = BitmapFactory.decodeResource(this.getResources(), mMaskResId);
        // Only a nine-patch resource keeps its chunk after decoding. A plain image gives null here
        // and is used as a raw bitmap mask.
        byte[] chunk = mMaskBmp.getNinePatchChunk();
        mMaskDrawable = null;
        if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            mMaskDrawable = new NinePatchDrawable(this.getResources(), mMaskBmp, chunk, new Rect(), null);
        }
        return false;
    }

    /**
     * Composes mBitmap with the mask into mResult and shows it. It needs a mask, an image and a
     * laid-out view; if any is missing it returns without touching what is shown.
     */
    private void internalSetImage() {
        final long timemillis = System.currentTimeMillis();
        if (mMaskResId <= 0 || this.mBitmap == null)
            return;

        int width = this.getWidth();
        int height = this.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        // A result of the same size is reused and cleared to transparent, which avoids a new
        // allocation for every image. A size change allocates a new one.
        boolean isng = mResult != null && mResult.getWidth() == width && mResult.getHeight() == height;
        if (!isng) {
            mResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(mResult);
        if (isng) {
            canvas.drawColor(0x0, PorterDuff.Mode.CLEAR);
        }
        //绘制图片
        {
            int w = mBitmap.getWidth();
            int h = mBitmap.getHeight();
            mMatrix.reset();
            float scale;
            float dx = 0, dy = 0;
            // Compares aspect ratios by cross-multiplying instead of dividing. Example: a 100x50
            // image in a 200x200 view gives 100*200=20000 > 200*50=10000, so the image is
            // relatively wider. Then scale = 200/50 = 4, the image becomes 400x200, and dx =
            // (200-400)*0.5 = -100 crops equal strips from the left and right.
            if (w * height > width * h) {
                scale = (float) height / (float) h;
                dx = (width - w * scale) * 0.5f;
            } else {
                scale = (float) width / (float) w;
                dy = (height - h * scale) * 0.5f;
            }
            mMatrix.setScale(scale, scale);
            // The offsets are rounded to whole pixels before translating.
            mMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            // save and restore keep the image transform from applying to the mask drawn next.
            canvas.save();
            canvas.concat(mMatrix);
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
            canvas.restore();
        }

        //绘制蒙版
        if (mMaskDrawable != null) {
            // DST_IN keeps the image already drawn only where the mask is opaque, weighted by the
            // mask's alpha. The nine-patch is stretched to the full view bounds.
            mMaskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            mMaskDrawable.setBounds(0, 0, width, height);
            mMaskDrawable.draw(canvas);
        } else if (mMaskBmp != null) {
            if (mMaskPaint == null) {
                mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }
            // A plain mask bitmap is drawn at its own size from the top-left corner and is not
            // scaled to the view.
            canvas.drawBitmap(mMaskBmp, 0, 0, mMaskPaint);
        }

        LogUtil.d("IMImageView", " TIME " + (System.currentTimeMillis() - timemillis));
        // Each call wraps the shared mResult in a new BitmapDrawable. Calling super avoids
        // re-entering this class's setImageDrawable.
        super.setImageDrawable(new BitmapDrawable(this.getResources(), mResult));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // With masking on, the bitmap is stored even when no mask is set, so a later size change
        // can compose it. Without a mask, or for null, the bitmap is shown unchanged.
        if (!isMask) {
            super.setImageBitmap(bm);
        } else {
            mBitmap = bm;
            if (mMaskResId > 0 && this.mBitmap != null) {
                internalSetImage();
            } else {
                super.setImageBitmap(bm);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (!isMask) {
            super.setImageDrawable(drawable);
        } else {
            // Non-bitmap drawables are rasterised first. If that gives null (a null drawable, or
            // out of memory) the drawable is shown unmasked.
            Bitmap bitmap = getBitmapFromDrawable(drawable);
            this.mBitmap = bitmap;
            if (mMaskResId > 0 && bitmap != null) {
                internalSetImage();
            } else {
                super.setImageDrawable(drawable);
            }

        }
    }

    /**
     * Decodes the file at full size on the calling thread. A failed decode gives null, which
     * clears the image through setImageBitmap; exceptions are swallowed.
     */
    public void setImageUrl(String filepath) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(filepath);
            this.setImageBitmap(bitmap);
        } catch (Exception ignore) {
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public void setImageResource(@DrawableRes int resid) {
        if (!isMask) {
            super.setImageResource(resid);
        } else {
            // A positive id is rasterised into mBitmap and, when there is no mask, shown through
            // the superclass. Id 0 passes -1 to the superclass and returns without masking. A
            // negative id leaves mBitmap as it was and recomposes the previous image.
            if (resid > 0) {
                this.mBitmap = getBitmapFromDrawable(this.getResources().getDrawable(resid));
                if (mMaskResId <= 0) {
                    super.setImageResource(resid);
                    return;
                }
            } else if (resid == 0) {
                super.setImageResource(-1);
                return;
            }
            internalSetImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The output is view-sized, so any size change recomposes. This is also where an image set
        // before layout first gets drawn.
        internalSetImage();
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly. Other drawables are drawn into a new
     * ARGB_8888 bitmap of their intrinsic size. A ColorDrawable has no intrinsic size, so it gets
     * a fixed 2x2 bitmap, which the cover scaling later stretches. Running out of memory while
     * allocating gives null.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }


    /**
     * 布局指定的宽度，未指定时返回原始尺寸标记
     */
    public int getDisplayWidth() {
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so override() then loads at the
        // source's own size. match_parent and wrap_content are negative and count as unspecified.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams.width > 0) {
            return layoutParams.width;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * 布局指定的高度，未指定时返回原始尺寸标记
     */
    public int getDisplayHeight() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams.height > 0) {
            return layoutParams.height;
        }
        return Integer.MIN_VALUE;
    }


    /**
     * Loads url as a bitmap with DiskCacheStrategy.ALL, sized by the layout params and rounded by
     * the transformation below. Unless isNullOrNil rejects thumbUrl, a plain Glide request for it
     * is shown first as a thumbnail; that request has none of these options. Each result goes
     * through setImageBitmap, so masking still applies, followed by requestLayout because the new
     * bitmap may change the measured size. Exceptions while building the request are printed, not
     * thrown.
     */
    public void displayMask(Context context, String thumbUrl, String url) {
        RequestOptions imageOptions = new RequestOptions();
        // The 20 is in dp; the transformation converts it to pixels.
        imageOptions.optionalTransform(new RXMaskImageTransformation(20,RXMaskImageTransformation.CornerType.ALL));
        try {
            if (!BackwardSupportUtil.isNullOrNil(thumbUrl)) {
                RequestBuilder<Bitmap> thumbRequset = Glide
                        .with(context)
                        .asBitmap()
                        .load(thumbUrl);
                GlideApp
                        .with(context)
                        .asBitmap()
                        .load(url)
                        .thumbnail(new RequestBuilder[]{thumbRequset})
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(getDisplayWidth(), getDisplayHeight())
                        .apply(imageOptions)
                        .into(new ImageViewTarget<Bitmap>(this) {
                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                IMImageView.this.setImageBitmap(resource);
                                requestLayout();
                            }
                        });
            } else {
                GlideApp.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(getDisplayWidth(), getDisplayHeight())
                        .apply(imageOptions)
                        .into(new ImageViewTarget<Bitmap>(this) {
                                  @Override
                                  protected void setResource(@Nullable Bitmap resource) {
                                      IMImageView.this.setImageBitmap(resource);
                                      requestLayout();
                                  }
                              }
                        );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A Glide transformation that clips a bitmap to a rounded rectangle of its own size, with the
     * rounded corners chosen by CornerType.
     */
    private static class RXMaskImageTransformation extends BitmapTransformation {
        public enum CornerType {
            ALL,
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_RIGHT,
            TOP,
            BOTTOM,
            LEFT,
            RIGHT,
            TOP_LEFT_BOTTOM_RIGHT,
            TOP_RIGHT_BOTTOM_LEFT,
            TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
            TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
        }

        private static final String ID = "com.solrenor.imlibGlideRoundedCornersTransform.1";
        /**
         * ID_BYTES feed the disk cache key and hashCode uses ID. equals accepts any instance, so
         * radius and corner type are in neither key.
         */
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        private float mRadius;//圆角弧度
        private CornerType mCornerType;

        public RXMaskImageTransformation(float radius, CornerType cornerType) {
            // The radius, given in dp, is converted to pixels once, here.
            mRadius = DensityUtil.dip2px(radius);
            mCornerType = cornerType;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the output keeps the source's size.
            return roundCrop(pool, toTransform);
        }

        /**
         * 进行圆角处理
         */
        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }

            int width = source.getWidth();
            int height = source.getHeight();

            // The result comes from Glide's pool at the source's size, with a fresh bitmap as
            // fallback.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            //利用Paint画出圆角图像
            Paint paint = new Paint();
            // A CLAMP shader at the source's own size maps each result pixel to the same source
            // pixel. The path alone decides which pixels get painted.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            Path path = new Path();
            drawRoundRect(canvas, paint, path, width, height);
            return result;
        }

        /**
         * 根据CornerType画圆角矩形
         */
        private void drawRoundRect(Canvas canvas, Paint paint, Path path, int width, int height) {
            // Each radii array is four (x, y) pairs in Path's order: top-left, top-right,
            // bottom-right, bottom-left. Example: BOTTOM fills only the last two pairs, rounding
            // the bottom-right and bottom-left corners.
            switch (mCornerType) {
                case ALL:
                    drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT:
                    drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT:
                    drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                    break;
                case BOTTOM_RIGHT:
                    drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                    break;
                case BOTTOM_LEFT:
                    drawPath(new float[]{0, 0, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                case TOP:
                    drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                    break;
                case BOTTOM:
                    drawPath(new float[]{0, 0, 0, 0, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                case LEFT:
                    drawPath(new float[]{mRadius, mRadius, 0, 0, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                case RIGHT:
                    drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT_BOTTOM_RIGHT:
                    drawPath(new float[]{mRadius, mRadius, 0, 0, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT_BOTTOM_LEFT:
                    drawPath(new float[]{0, 0, mRadius, mRadius, 0, 0, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                    drawPath(new float[]{mRadius, mRadius, mRadius, mRadius, mRadius, mRadius, 0, 0}, canvas, paint, path, width, height);
                    break;
                case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                    drawPath(new float[]{0, 0, mRadius, mRadius, mRadius, mRadius, mRadius, mRadius}, canvas, paint, path, width, height);
                    break;
                default:
                    // Every current constant has a case, so a constant added later without a case
                    // reaches this throw.
                    throw new RuntimeException("RoundedCorners type not belong to CornerType");
            }
        }


        private void drawPath(float[] rad, Canvas canvas, Paint paint, Path path, int width, int height) {
            // roundCrop passes a new Path each time, so the path holds exactly one rounded
            // rectangle covering the whole bitmap.
            path.addRoundRect(new RectF(0, 0, width, height), rad, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RXMaskImageTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }
    }


}
