/*
 * Runs a full-screen player for one video message, whose location, thumbnail URL or path, and
 * message id come from intent extras. A location starting with "http" is treated as remote: Glide
 * loads the thumbnail, and playing it first needs a download through the shared
 * IMLibChattingHelper, gated by connectivity and Wi-Fi checks or a mobile-data prompt. The helper
 * reports back through onProgress and done, but only while this activity is its listener, from
 * onResume until onDestroy. done switches mSightUrl to the downloaded location and clicks play
 * itself. A local location gets its data source and first-frame thumbnail straight away. Tapping
 * the video stops it, and back asks for confirmation while a download is in progress.
 */
package com.solrenor.imlib.sight;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.IMLibChattingHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.plugin.common.common.dialog.ECAlertDialog;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.common.ui.RongXinFragmentActivity;
import com.yuntongxun.plugin.im.ui.sight.SectorProgressView;
import com.yuntongxun.plugin.im.ui.sight.scalable.RongXinSightVideoScalableView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class IMSightVideoPlayUI extends RongXinFragmentActivity implements IMLibChattingHelper.OnDownLoadListener {


    public static final String TAG = "RongXin.IMSightVideoPlayUI";
    private String mSightUrl;
    private String mMessageId;
    private ImageView mPlayImageView;
    private RongXinSightVideoScalableView mSightVideoView;
    private SectorProgressView mSectorProgressView;
    private ImageView mRongXinImageView;
    private boolean mSightReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sight_video_play_layout);

        // With no video location there is nothing to play, so the activity finishes before any
        // view is touched.
        mSightUrl = getIntent().getStringExtra("com.yuntongxun.rongxin.sightUrl");
        String thumbnailUrl = getIntent().getStringExtra("com.yuntongxun.rongxin.sighThumbnailUrl");
        String thumbnailPath = getIntent().getStringExtra("com.yuntongxun.rongxin.sighThumbnailPath");
        mMessageId = getIntent().getStringExtra("com.yuntongxun.rongxin.msgId");
        if (mSightUrl == null) {
            finish();
            return;
        }
        initView();
        if (!isNetResource()) {
            // A local file can be handed to the video view at once, and its thumbnail is decoded
            // from the video itself rather than taken from the thumbnail extras.
            mSightReady = true;
            try {
                mSightVideoView.setDataSource(mSightUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mRongXinImageView.setImageBitmap(getVideoThumbnail(mSightUrl));
        } else {
            try {
                mSightVideoView.setDataSource("");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Passing false means: offline, the unavailable dialog shows; on Wi-Fi nothing starts
            // yet; on mobile data the confirm dialog appears at once, and confirming starts the
            // download.
            showNetWorkTips(false);
            // A local thumbnail file is preferred when its path is given; otherwise Glide loads
            // the thumbnail URL.
            if (TextUtil.isEmpty(thumbnailPath)) {
                GlideApp.with(this).load(thumbnailUrl).into(mRongXinImageView);
            }else{
                GlideApp.with(this).load(new File(thumbnailPath)).into(mRongXinImageView);

            }
        }
        mPlayImageView.setImageResource(R.drawable.video_play);

        mPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remote videos always go through the network checks with download enabled; only a
                // non-http location plays directly.
                if (isNetResource()) {
                    showNetWorkTips(true);
                } else {
                    autoPlay();
                }
            }
        });



        mSightVideoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stopPlay();
            }
        });

    }

    /**
     * Returns early when there is no connection, so neither download path runs offline. On Wi-Fi
     * the download starts without asking, but only when isDownSight is true.
     */
    private void showNetWorkTips(boolean isDownSight) {
        if(!isConnected(IMSightVideoPlayUI.this)) {
            showNetworkUnavailable(IMSightVideoPlayUI.this);
            return;
        }
        if(isWifi(IMSightVideoPlayUI.this)) {
            if(isDownSight) {
                doSightDownload();
            }
        } else {

            // The negative button has a null listener, so declining just closes the prompt with
            // nothing downloaded.
            ECAlertDialog dialog = ECAlertDialog.buildAlert(IMSightVideoPlayUI.this, R.string.video_down_mobile_net, (DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doSightDownload();
                }
            });
            dialog.setTitle(R.string.app_tip);
            dialog.show();
        }
    }

    private void doSightDownload() {
        // Hiding the play button and showing the progress view before the request matters:
        // isSightPercenting checks that visibility, and it is what blocks stopPlay and guards the
        // back key.
        mPlayImageView.setVisibility(View.GONE);
        mSectorProgressView.setVisibility(View.VISIBLE);
        IMLibChattingHelper.getInstance().downLoadMedia(mMessageId, mSightUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper holds one listener at a time, so registering here makes this activity the one
        // that receives progress and completion.
        IMLibChattingHelper.getInstance().setOnDownLoadListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the helper from calling back into a destroyed activity.
        IMLibChattingHelper.getInstance().setOnDownLoadListener(null);
    }

    private boolean isNetResource() {
        // Any location beginning with "http", which covers https too, counts as remote.
        if(mSightUrl != null && mSightUrl.startsWith("http")) {
            return true;
        }

        return false;
    }


    private void initView() {
        mSightVideoView = (RongXinSightVideoScalableView) findViewById(R.id.video_view);
        mRongXinImageView = (ImageView) findViewById(R.id.thumbnailImageView);
        mPlayImageView = (ImageView) findViewById(R.id.playImageView);
        mSectorProgressView = (SectorProgressView) findViewById(R.id.progress_bar);
        // 0xff000000 is opaque black in ARGB, giving the player area a black backdrop.
        findViewById(R.id.Scalable_fl).setBackgroundColor(0xff000000);
    }

    /**
     * 停止播放
     **/
    public void stopPlay() {
        // While a download shows progress the tap is ignored, so the progress view is not covered
        // by the play button and thumbnail.
        if(isSightPercenting()) {
            return;
        }
        // stop is called only when the view reports it is playing; either way, the button and
        // thumbnail are shown again.
        if (mSightVideoView.isPlaying()) {
            mSightVideoView.stop();
        }
        mPlayImageView.setVisibility(View.VISIBLE);
        mRongXinImageView.setVisibility(View.VISIBLE);
    }


    /**
     * 播放
     **/
    public void autoPlay() {
        try {

            // Works like the inline container's play: the source is set on every play, and on
            // IOException the error is only logged and the overlay stays visible.
            mSightVideoView.setDataSource(mSightUrl);
            mSightVideoView.setLooping(true);
            mSightVideoView.prepare();
            mSightVideoView.start();
            mPlayImageView.setVisibility(View.GONE);
            mRongXinImageView.setVisibility(View.GONE);
        } catch (IOException e) {
            LogUtil.e(TAG,e.getLocalizedMessage());

        }

    }

    /**
     * 获取视频第一帧
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;

        try {
            File file = new File(videoPath);
            if (file.exists()) {
                LogUtil.d("file.length() " + file.length());
                if (file.length() > 0) {
                    retriever.setDataSource(videoPath);
                    bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
                }
            }

        } catch (IllegalArgumentException e) {


            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {


                ex.printStackTrace();
            }
        }


        return bitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is intercepted; a repeat press falls straight through to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            boolean stop = goBack();
            // A true result means a dialog was shown, so the event is consumed and the activity
            // stays open until the user confirms.
            if(stop) {
                return stop;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean goBack() {
        if(isSightPercenting()) {
            // Confirming finishes the activity with the download still in progress; the cancel
            // button has no listener.
            ECAlertDialog dialog = ECAlertDialog.buildAlert(IMSightVideoPlayUI.this, R.string.sight_downing_exti_tips, R.string.cancel, R.string.dialog_btn, (DialogInterface.OnClickListener) null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setTitle(R.string.app_tip);
            dialog.show();
            return true;
        }

        return false;
    }

    @Override
    protected boolean isEnableSwipe() {
        return false;
    }


    public boolean isSightPercenting() {
        // All three must hold: the view exists, it is visible, and it reports an ongoing
        // percentage.
        return mSectorProgressView != null && mSectorProgressView.getVisibility() == View.VISIBLE && mSectorProgressView.isPercenting();
    }

    public void showNetworkUnavailable(Context context) {
        // The dialog's confirm listener is empty, so it is informational only.
        ECAlertDialog dialog = ECAlertDialog.buildAlert(IMSightVideoPlayUI.this, getString(R.string.voip_net_unavailable), getString(R.string.dialog_btn_confim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.setTitle(R.string.app_tip);
        dialog.show();
    }

    public boolean isConnected(Context context){
        try {
            // getActiveNetworkInfo can return null with no active network; calling isConnected on
            // it then throws, and the catch turns that, like any other exception, into false.
            NetworkInfo available = getNetworkInfo(context);
            return available.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SuppressLint("WrongConstant")
    ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    NetworkInfo getNetworkInfo(Context context){
        return  getConnectivityManager(context).getActiveNetworkInfo();
    }


    @SuppressLint("WrongConstant")
    public boolean isWifi(Context context) {
        // A null context or a missing connectivity service gives false instead of failing.
        if (context == null
                || (context.getSystemService(Context.CONNECTIVITY_SERVICE)) == null) {
            return false;
        }
        NetworkInfo activeNetInfo = getNetworkInfo(context);
        // True only when an active network exists and its type is Wi-Fi; mobile data or no network
        // gives false.
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    @Override
    public void done(boolean success, String sightUrl) {
        if (success) {
            mSightReady = true;
            // The downloaded location replaces the remote one, so isNetResource changes its answer
            // for this activity from here on.
            mSightUrl = sightUrl;
            mSectorProgressView.setVisibility(View.GONE);
            try {
                mSightVideoView.setDataSource(mSightUrl);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The simulated click goes through the play listener: with the new location not
            // starting with http, it leads to autoPlay.
            mPlayImageView.performClick();
        } else {
            // On failure only a log line is written; the progress view keeps its state.
            LogUtil.d(TAG,"下载失败，请稍后重试");
        }

    }

    @Override
    public void onProgress(String messageId, int max, int process) {
        // The helper is shared, so progress for other messages arrives here too and is dropped by
        // comparing message ids.
        if (messageId == null || !messageId.equals(mMessageId)) {
            return;
        }
        // Integer division truncates, for example process 37 of max 200 gives 3700 / 200 = 18
        // percent.
        int percent = process * 100 / max;
        LogUtil.d(TAG,"percent " + percent);
        mSectorProgressView.setPercent(percent);

    }
}
