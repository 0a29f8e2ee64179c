/*
 * Records a short video in a hold-to-record screen and returns the file path to the caller.
 * onCreate checks the output file, camera hardware and a back-facing default camera before it
 * opens the camera. It then links the recorder, the preview view, the progress bar and the record
 * button. Pressing the button starts recording. Sliding the finger up more than 100 pixels marks
 * the take as cancelled, and releasing the finger or filling the progress bar ends it.
 * onSightRecordComplete then keeps, rejects or deletes the file, and only a kept file can be sent
 * back through the action button. onPause stops recording, releases the camera and closes the
 * screen.
 */
package com.solrenor.imlib.sight;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.ui.sight.CameraHelper;
import com.yuntongxun.plugin.im.ui.sight.RongXinSightProgress;
import com.yuntongxun.plugin.im.ui.sight.RongXinSightRecorder;
import com.yuntongxun.plugin.im.ui.sight.SightImageButton;
import com.yuntongxun.plugin.im.ui.sight.SightPreviewView;

/**
 * 拍小视频界面
 */
public class IMSightVideoUi extends RongXinFragmentActivity implements View.OnClickListener, View.OnTouchListener {

    public static  final String TAG = "RongXin.SightVideoUI";

    private static final float RATIO = 4 / 3f;
    /**
     * Width and height handed to the recorder through setOutputSize in onCreate.
     */
    private static final int OUTPUT_WIDTH = 640;
    private static final int OUTPUT_HEIGHT = 480;

    private Camera mCamera;                             // 相机实例
    private IMSightContainer mSightContainer;
    private RongXinSightRecorder mSightRecorder;        // 视频录制实例
    private RongXinSightProgress mSightProgressBar;     // 小视频进度条实例
    private SightImageButton mSightButton;
    private TextView mActionView;
    private float mDownX, mDownY;
    /**
     * Reset on each ACTION_DOWN, set while the finger is dragged far enough up, and read in
     * onSightRecordComplete to decide whether the file is discarded.
     */
    private boolean isCancelRecord;
    /**
     * Negative because moving up the screen lowers the touch Y value, so only an upward drag goes
     * below this threshold.
     */
    private static final int CANCEL_RECORD_OFFSET = -100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_record_main);

        // 检查SD卡
        if (FileAccessor.getOutputMediaFile() == null) {
            Toast.makeText(this, "SD卡错误", Toast.LENGTH_SHORT).show();
            this.finish();
            showPermissionHint();
            return;
        }

        // 检查相机硬件
        boolean hasCamera = CameraHelper.checkCameraHardware(IMSightVideoUi.this);
        if (!hasCamera) {
            Toast.makeText(this, "找不到相机", Toast.LENGTH_SHORT).show();
            this.finish();
            showPermissionHint();
            return;
        }

        // 判断是哪一个相机
        int defaultCameraId = CameraHelper.getDefaultCameraID();
        boolean isCameraBack = CameraHelper.isCameraFacingBack(defaultCameraId);
        if (!isCameraBack) {
            Toast.makeText(this, "找不到后置相机", Toast.LENGTH_SHORT).show();
            this.finish();
            showPermissionHint();
            return;
        }

        // 打开相机
        mCamera = CameraHelper.getCameraInstance(defaultCameraId);
        if (mCamera == null) {
            Toast.makeText(this, "打开相机失败！", Toast.LENGTH_SHORT).show();
            this.finish();
            showPermissionHint();
            return;
        }

        // create our recorder object
        mSightRecorder = new RongXinSightRecorder(this);
        mSightRecorder.setOutputSize(OUTPUT_WIDTH, OUTPUT_HEIGHT);
        SightPreviewView previewView = (SightPreviewView) findViewById(R.id.camera_preview);
        try {
            previewView.setCamera(mCamera, defaultCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            showPermissionHint();
            finish();
        }
        mSightRecorder.setCameraPreviewView(previewView);
        mSightContainer = (IMSightContainer) findViewById(R.id.sight_play_ly);
        mSightProgressBar = previewView.getSightProgressBar();
        // When the bar completes, the listener below ends the take just as lifting the finger
        // would.
        mSightProgressBar.setSightTime(8);
        mSightProgressBar.setOnSightProgressListener(new RongXinSightProgress.OnSightProgressListener() {
            @Override
            public void onSightComplete() {
                stopRecord();
                onSightRecordComplete();
            }
        });

        mSightButton = (SightImageButton) findViewById(R.id.sight_start);
        // The button gets touch events rather than clicks, so recording lasts only while it is
        // held.
        mSightButton.setOnTouchListener(IMSightVideoUi.this);

        mActionView = (TextView) findViewById(R.id.action_option_button);
        // Stays hidden until a recording long enough to keep has been made; see initSightPlayView.
        mActionView.setVisibility(View.GONE);
        mActionView.setOnClickListener(IMSightVideoUi.this);

        findViewById(R.id.title_btn_home).setOnClickListener(this);
    }

    /**
     * 权限提示
     */
    private void showPermissionHint() {
        ToastUtil.showMessage("设置-应用-示例应用-权限中开启相机、存储和麦克风，以正常使用语音、小视频等功能");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check matters because onCreate may have finished early before creating the
        // recorder.
        if (mSightRecorder != null) {
            boolean isRecording = mSightRecorder.isRecording();
            mSightRecorder.stopRecording();    // stop recording
            // Reads the state before stopRecording, so only a take that was in progress is
            // deleted.
            if (isRecording)
                FileAccessor.deleteFile(mSightRecorder.getSightOutPath());
        }

        // release the camera immediately on pause event
        releaseCamera();
        finish();
    }

    /**
     * Clears the preview callback and stops the preview before release, and nulls the field so a
     * second call does nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    private void startRecord() {
        if (mSightRecorder.isRecording()) {
            Toast.makeText(this, "正在录制中…", Toast.LENGTH_SHORT).show();
            return;
        }

        // Recording starts only when external storage is available, and the progress bar runs only
        // after the recorder reports that it started.
        if (prepareVideoRecorder()) {
            if (!mSightRecorder.startRecording()) {
                Toast.makeText(this, "录制失败…", Toast.LENGTH_SHORT).show();
                return;
            }

            mSightProgressBar.start();
        }
    }

    private boolean prepareVideoRecorder() {

        // detect memory card
        if (!FileAccessor.isExistExternalStore()) {
            Toast.makeText(IMSightVideoUi.this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void stopRecord() {
        mSightRecorder.stopRecording();  // stop the recording
    }

    /**
     * Switches from capture to playback: it hides the preview and the button's parent layout, then
     * shows the container loaded with the recorded file.
     */
    private void initSightPlayView() {
        mActionView.setVisibility(View.VISIBLE);
        mSightRecorder.getPreviewView().setVisibility(View.GONE);
        ((ViewGroup) mSightButton.getParent()).setVisibility(View.GONE);
        mSightContainer.setVisibility(View.VISIBLE);
        mSightContainer.setSightUrl(mSightRecorder.getSightOutPath());
        mSightContainer.initSightThumbnail();
    }

    private void goBack() {
        Intent intent = new Intent(this, IMChattingActivity.class);
        // The caller reads the recorded file path from the "file_url" extra with RESULT_OK.
        intent.putExtra("file_url", mSightRecorder.getSightOutPath());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_btn_home) {
            // Leaving through the home button discards any recorded file before cancelling.
            FileAccessor.deleteFile(mSightRecorder.getSightOutPath());
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.action_option_button) {
            goBack();
        }

    }

    @Override
    protected boolean isEnableSwipe() {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for the events handled here keeps the button receiving the MOVE and UP
        // events after ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_BUTTON_PRESS:
                break;
            case MotionEvent.ACTION_BUTTON_RELEASE:
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecord();
                onSightRecordComplete();
                break;
            // The down position is kept so that later moves can measure how far the finger has
            // travelled.
            case MotionEvent.ACTION_DOWN: {
                isCancelRecord = false;
                mDownX = event.getX();
                mDownY = event.getY();
                startRecord();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves are ignored while nothing is recording, for example after startRecord has
                // failed.
                if (!mSightRecorder.isRecording())
                    return false;
                // Example: a touch down at y=500 that moves to y=380 gives -120, which is below
                // -100, so the take is marked cancelled; moving back to y=450 gives -50 and clears
                // the mark.
                float cancelOffset = event.getY() - mDownY;
                if (cancelOffset < CANCEL_RECORD_OFFSET) {
                    // The red cancel styling is applied once, when the threshold is first crossed,
                    // rather than on every move event.
                    if (!isCancelRecord) {
                        isCancelRecord = true;
                        mSightButton.setColor(Color.RED);
                        mSightRecorder.getPreviewView().setCancel(true);
                        mSightProgressBar.setSightProgressColor(true);
                    }
                } else {
                    // Every move back inside the threshold resets the cancel state and restores
                    // the green styling.
                    isCancelRecord = false;
                    mSightButton.setColor(Color.GREEN);
                    mSightProgressBar.setSightProgressColor(false);
                    mSightRecorder.getPreviewView().setCancel(false);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                stopRecord();
                onSightRecordComplete();
                break;
            }
        }
        return true;
    }

    private void onSightRecordComplete() {
        String sightOutPath = mSightRecorder.getSightOutPath();
        // Returns without action when the recorder has no output path.
        if (sightOutPath == null)
            return;

        // A cancelled take is always deleted. A normal take is kept and shown for playback only
        // when the progress bar's time is greater than 3000; a shorter take is deleted with a
        // too-short message.
        if (isCancelRecord){
            mSightProgressBar.cancel();
            FileAccessor.deleteFile(sightOutPath);
            setSightTipsNormal();
        } else {
            mSightProgressBar.stop();
            long time = mSightProgressBar.getSightTime();
            if (time > 3000) {
                initSightPlayView();
            } else {
                ToastUtil.showMessage(getString(R.string.ytx_video_rcd_too_short));
                FileAccessor.deleteFile(sightOutPath);
                setSightTipsNormal();
            }
        }
    }

    /**
     * Restores the green button and the normal preview tip after a take is discarded, so another
     * take can start.
     */
    public void setSightTipsNormal() {
        mSightButton.setColor(Color.GREEN);
        mSightRecorder.getPreviewView().setTipNormal();
    }
}
