/*
 * Animates a preview page between the picture's place in the list (setPreviewParams) and its full
 * size on the page (setImageViewSize). Both must be set before starting, because run does not
 * animate when any of the four sizes is zero or less; it only calls the listener's start and end.
 * startEnterAnimation runs the progress f from 0 to 1, and startExitAnimation runs it from 1 to 0.
 * On each frame the page is scaled and moved from its top-left corner, and the background's alpha
 * is set to f. The constructor keeps nothing from the context.
 */
package com.yuntongxun.plugin.im.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/**
 * The preview of a picture grows from the picture's place in the list to the whole page, and
 * shrinks back to it when closed; the page's background fades with it.
 */
public class ImagePreviewAnimation {

    public interface OnImagePreviewAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /** The visible part of the page while it shrinks. */
    public interface OnImagePreviewBackListener {
        void onFinalBounds(int left, int top, int right, int bottom);
    }

    /**
     * Length of each animation in milliseconds.
     */
    private static final long DURATION = 250;
    private int mLeft;
    private int mTop;
    private int mWidth;
    private int mHeight;
    private int mImageWidth;
    private int mImageHeight;

    public ImagePreviewAnimation(Context context) {

    }

    /** The picture's place in the list. */
    public void setPreviewParams(int left, int top, int width, int height) {
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }

    /** The size of the picture on the page. */
    public void setImageViewSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    public void startEnterAnimation(final View page, final View background, final OnImagePreviewAnimationListener listener) {
        run(page, background, 0f, 1f, null, listener);
    }

    public void startExitAnimation(final View page, final View background, final OnImagePreviewAnimationListener listener,
                                   final OnImagePreviewBackListener backListener) {
        run(page, background, 1f, 0f, backListener, listener);
    }

    private void run(final View page, final View background, float from, float to,
                     final OnImagePreviewBackListener backListener, final OnImagePreviewAnimationListener listener) {
        // A zero image size would divide by zero in the scale. The listener still gets both calls
        // here, so a caller waiting for the end, for example to close the page, still goes on.
        if (mImageWidth <= 0 || mImageHeight <= 0 || mWidth <= 0 || mHeight <= 0) {
            if (listener != null) {
                listener.onAnimationStart();
                listener.onAnimationEnd();
            }
            return;
        }
        final int[] pageLocation = new int[2];
        // The page's screen position is read once at the start and is the base of the translation.
        // At f=0 the page's top-left corner sits on the list picture's top-left corner; at f=1 the
        // translation is zero.
        page.getLocationOnScreen(pageLocation);
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // The scale moves linearly from the list-to-image ratio to 1. With a list picture
                // 200 wide and an image 1000 wide, it is 0.2 at f=0, 0.6 at f=0.5 and 1 at f=1.
                float scaleX = ((float) mWidth / mImageWidth) * (1 - f) + f;
                float scaleY = ((float) mHeight / mImageHeight) * (1 - f) + f;
                // The pivot is at the top-left so scaling does not move the corner that the
                // translation places.
                page.setPivotX(0);
                page.setPivotY(0);
                page.setScaleX(scaleX);
                page.setScaleY(scaleY);
                page.setTranslationX((mLeft - pageLocation[0]) * (1 - f));
                page.setTranslationY((mTop - pageLocation[1]) * (1 - f));
                if (background != null) {
                    background.setAlpha(f);
                }
                if (backListener != null) {
                    // The same bounds, the image's full size from the origin, are reported on
                    // every frame.
                    backListener.onFinalBounds(0, 0, mImageWidth, mImageHeight);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }
}
