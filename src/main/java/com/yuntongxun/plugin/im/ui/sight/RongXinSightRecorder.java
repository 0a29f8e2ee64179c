/*
 * setCameraPreviewView must come before startRecording, which takes the preview's camera, gets a
 * new output file, unlocks the camera and sets up a MediaRecorder. stopRecording stops it and,
 * like a failed start, goes through release, which frees the recorder and locks the camera back.
 * mOutPath keeps the last path for the caller to read after stopping.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;

import com.yuntongxun.plugin.common.common.utils.FileAccessor;

import java.io.File;
import java.io.IOException;

/**
 * Records a short video from the preview's camera into a new file of the video folder.
 */
@SuppressWarnings("deprecation")
public class RongXinSightRecorder {

    private SightPreviewView mPreviewView;
    private MediaRecorder mRecorder;
    private String mOutPath;
    /**
     * Default output size 480 x 480 until setOutputSize changes it.
     */
    private int mWidth = 480;
    private int mHeight = 480;
    private boolean mRecording;

    public RongXinSightRecorder(Context context) {

    }

    public void setOutputSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setCameraPreviewView(SightPreviewView previewView) {
        mPreviewView = previewView;
    }

    public SightPreviewView getPreviewView() {
        return mPreviewView;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /** The file being (or last) recorded, or null. */
    public String getSightOutPath() {
        return mOutPath;
    }

    /** Starts recording; false when the camera or the recorder can't. */
    public boolean startRecording() {
        Camera camera = mPreviewView == null ? null : mPreviewView.getCamera();
        File out = FileAccessor.getOutputMediaFile();
        // Nothing is set up when either is missing, and mOutPath keeps its earlier value.
        if (camera == null || out == null) {
            return false;
        }
        mOutPath = out.getAbsolutePath();
        try {
            // Unlocking lets MediaRecorder use the camera; release locks it again afterwards.
            camera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(camera);
            // Sources must be set before the output format, and encoders, size and output file
            // after it; the platform throws IllegalStateException on other orders, which the catch
            // below handles.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoSize(mWidth, mHeight);
            mRecorder.setOutputFile(mOutPath);
            mRecorder.setPreviewDisplay(mPreviewView.getHolder().getSurface());
            // prepare must come after all settings and before start.
            mRecorder.prepare();
            mRecorder.start();
            mRecording = true;
            return true;
        } catch (IOException | RuntimeException e) {
            // A failure at any step frees the recorder and relocks the camera so the preview can
            // go on.
            release(camera);
            return false;
        }
    }

    public void stopRecording() {
        if (!mRecording) {
            return;
        }
        // Cleared first so a repeated call returns at once.
        mRecording = false;
        try {
            // MediaRecorder.stop throws RuntimeException when nothing valid was recorded, e.g. a
            // very short clip; catching it lets release still run.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        release(mPreviewView.getCamera());
    }

    private void release(Camera camera) {
        if (mRecorder != null) {
            // reset before release returns the recorder to its idle state; nulling it lets the
            // next start build a fresh one.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (camera != null) {
            try {
                // A lock failure is ignored so release always finishes.
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
