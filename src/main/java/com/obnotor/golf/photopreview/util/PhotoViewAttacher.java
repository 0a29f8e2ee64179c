/*
 * Adds pinch zoom, double-tap zoom, dragging, single-tap and long-press callbacks to an ImageView
 * by making itself the view's touch and layout listener and switching it to matrix scaling. Three
 * matrices share the work: the base matrix fits the drawable centred in the view, the
 * supplementary matrix holds the user's zoom and pan, and the draw matrix is base followed by
 * supplementary. Each gesture edits the supplementary matrix and then calls checkAndDisplayMatrix,
 * which keeps the image in bounds and pushes the draw matrix to the view. The update method resets
 * both matrices and runs on every change of view bounds.
 */
package com.obnotor.golf.photopreview.util;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 功能描述：给ImageView加上双指缩放、双击放大/还原、拖动和单击回调。
 * 图片先按FIT_CENTER摆放（基础矩阵），用户的缩放与拖动叠加在其上（附加矩阵）。
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * 单击图片的回调，x、y是点击点在图片上的相对位置（0~1）
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Scale values are measured on the supplementary matrix only, so 1.0 is the fitted size and
     * 2.0 is twice that.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * A reusable buffer for reading matrix entries, so getScale allocates nothing on each touch
     * event.
     */
    private final float[] matrixValues = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Default upper zoom limit, which setMaxScale can change at any time.
     */
    private float maxScale = 3.0f;
    private OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Zooming in is allowed only below maxScale and zooming out only above MIN_SCALE,
                // so further pinching at a limit does nothing.
                if ((scale < maxScale || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Clamps the result. For example, at scale 2.8 with factor 1.2 the raw value
                    // 3.36 is cut to 3.0, so the post-scale ratio is 3.0 / 2.8, about 1.07.
                    float target = Math.max(MIN_SCALE, Math.min(maxScale, scale * factor));
                    // The scale is applied around the pinch focus in view coordinates; this works
                    // because the supplementary matrix is applied after the base matrix.
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is skipped during a pinch, so the two gestures do not both move the
                // image at once.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to make the image follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // Taps outside the drawn image return false and are not reported.
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Reports the tap relative to the image. For example, with the image drawn
                        // from x 0 to 1080, a tap at x 540 gives 0.5.
                        photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the image jumps to 2x, or to maxScale if that is lower; at or above 2x
                // it returns to 1x.
                float target = getScale() < MID_SCALE ? Math.min(MID_SCALE, maxScale) : MIN_SCALE;
                float scale = getScale();
                // Multiplies by the ratio of the target to the current scale around the tap point.
                // For example, going from 1.0 to 2.0 doubles the image about the finger.
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }
        });
    }

    /**
     * No check is made against MIN_SCALE, and a zoom already above the new limit is not reduced
     * until the next gesture.
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * 图片换了（或大小变了）：重新按FIT_CENTER摆放，清掉用户的缩放
     */
    public void update() {
        // Both matrices are cleared first, so the user's zoom and pan are lost whenever the image
        // or the view size changes.
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        // Padding is subtracted because ImageView already shifts drawing by the left and top
        // padding, so the fitted area starts at 0,0 in content space.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // Before layout the size is 0, and drawables without an intrinsic size report -1; in those
        // cases the base matrix stays the identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // Fits the image and centres it. For example, a 2000x1000 image in a 1000x1000 area is
            // halved to 1000x500 and moved down by 250.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a drawable the touch is not consumed, so the event passes to the view's other
        // handling.
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // 放大后拖动图片，不让ViewPager翻页
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // The scale detector sees each event first; writing the gesture call before the || means
        // it also runs on every event, and the results are combined.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Refits only when the bounds really change, so layout passes with the same size keep the
        // user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    private float getScale() {
        // Reads only the x scale, which equals the zoom because only uniform scaling and
        // translation are ever applied.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private Matrix getDrawMatrix() {
        // Reuses one Matrix instance, so a returned reference is overwritten by the next call and
        // must not be kept.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's own bounds through the full matrix, giving where the image currently
        // sits in view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /**
     * 拖动不让图片边缘离开视图：比视图小的一边居中，大的一边贴边
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = imageView.getWidth();
        float viewHeight = imageView.getHeight();
        float dx = 0, dy = 0;
        // An axis narrower than the view is centred. For example, in a 1000-wide view, an image
        // 800 wide at left 50 gets dx = 100 - 50 = 50.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        // The correction goes into the supplementary matrix, so later gestures build on the
        // clamped position.
        suppMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(getDrawMatrix());
    }
}
