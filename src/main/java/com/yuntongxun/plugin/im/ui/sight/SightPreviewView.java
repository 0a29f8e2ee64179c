/*
 * Stacks a full-size SurfaceView, a 4dp RongXinSightProgress along the bottom and a tip text, and
 * acts as the surface's callback. The camera may be given before or after the surface exists:
 * setCamera starts the preview at once if the surface is valid, otherwise surfaceCreated starts it
 * later. getHolder and getCamera hand the surface and camera to the recorder; setCancel and
 * setTipNormal switch the tip's text and color.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * The camera's picture while recording a short video, with the progress bar on top and a tip at
 * the bottom ("上移取消", red "松手取消" while the finger would cancel).
 */
@SuppressWarnings("deprecation")
public class SightPreviewView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView mSurface;
    private final RongXinSightProgress mProgress;
    private final TextView mTip;
    private Camera mCamera;

    public SightPreviewView(Context context) {
        this(context, null);
    }

    public SightPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        addView(mSurface, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mProgress = new RongXinSightProgress(context);
        // Hidden until the progress bar's start makes it visible.
        mProgress.setVisibility(INVISIBLE);
        // 4dp in pixels, e.g. 8 px at density 2, along the bottom edge.
        addView(mProgress, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        mTip = new TextView(context);
        addView(mTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setTipNormal();
        // Registering the callback is what lets surfaceCreated start a preview for a camera set
        // early.
        mSurface.getHolder().addCallback(this);
    }

    /** Shows this camera's picture (opened already). */
    public void setCamera(Camera camera, int cameraId) throws IOException {
        mCamera = camera;
        // Before the surface exists the camera is only stored; surfaceCreated then attaches it.
        if (mSurface.getHolder().getSurface() != null && mSurface.getHolder().getSurface().isValid()) {
            camera.setPreviewDisplay(mSurface.getHolder());
            camera.startPreview();
        }
    }

    public Camera getCamera() {
        return mCamera;
    }

    public SurfaceHolder getHolder() {
        return mSurface.getHolder();
    }

    public RongXinSightProgress getSightProgressBar() {
        return mProgress;
    }

    public void setCancel(boolean cancel) {
        mTip.setText(cancel ? "松手取消" : "上移取消");
        // ARGB colors: opaque red while the finger would cancel, opaque white otherwise.
        mTip.setTextColor(cancel ? 0xFFFF0000 : 0xFFFFFFFF);
    }

    public void setTipNormal() {
        mTip.setText("按住拍，上移取消");
        mTip.setTextColor(0xFFFFFFFF);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // With no camera yet nothing happens; errors are printed so creating the surface never
        // crashes the view.
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
