/*
 * Opens the camera once the preview surface exists and passes each preview frame to the zxing
 * decoder, returning the first non-empty result. The camera is released on pause and when the
 * surface is destroyed. surfaceCreated is not called again if the surface survives a pause, so
 * onResume reopens the camera by hand. The decoded flag ends frame handling once a result has been
 * sent.
 */
package com.obnotor.golf.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.util.ZxingUtils;

import java.io.IOException;

/**
 * 扫一扫：相机预览，逐帧用zxing识别二维码，识别到后把内容放在extra "second"里以RESULT_OK返回。
 * 打不开相机时提示后关闭
 */
public class ScanActivity extends ObnoTorActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView surfaceView;
    private Camera camera;
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        surfaceView = (SurfaceView) findViewById(R.id.sv_scan);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.iv_scan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open with no id opens the first back-facing camera and returns null if there is
        // none. It throws a RuntimeException when the camera is busy or denied, and
        // setPreviewDisplay can throw an IOException; every one of these cases ends the screen.
        try {
            camera = Camera.open();
            if (camera == null) {
                cameraFailed();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            cameraFailed();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoded || data == null) {
            return;
        }
        // The frame buffer matches the preview size, so its width and height come from the
        // camera's current parameters.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String result = ZxingUtils.decode(size.width, size.height, data);
        if (!TextUtils.isEmpty(result)) {
            onScanResult(result);
        }
    }

    /**
     * 识别到二维码的内容
     */
    void onScanResult(String result) {
        // Set before finish, because preview frames can keep arriving until the activity is torn
        // down.
        decoded = true;
        Intent intent = new Intent();
        intent.putExtra("second", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void cameraFailed() {
        releaseCamera();
        toast("无法打开相机");
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first stops frames from reaching this activity during and
            // after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field lets onResume see that the camera must be reopened.
            camera = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Surface surface = surfaceView.getHolder().getSurface();
        if (camera == null && surface != null && surface.isValid()) {
            surfaceCreated(surfaceView.getHolder());
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_scan;
    }
}
