/*
 * Plays one video full screen and lets the user save it. The url comes from the launching Uri's
 * "page" query parameter, or otherwise from the "videoUrl" extra, with an optional cover from
 * "suolueTU". init sets up the player, its cover and back button, then initTransition starts
 * playback either at once or when the shared-element enter transition ends. The save button asks
 * for storage and camera permissions and confirms with a dialog. For an http url it then downloads
 * on a background thread, whose result code returns through MyHandler on the main thread to hide
 * the progress and show a toast. onPause and onResume pause and resume the player.
 */
package com.obnotor.golf.moments.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.HttpDownloader;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.moments.OnTransitionListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import moe.codeest.enviews.ENPlayView;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 视频播放
 */
public class VideoPlayActivity extends ObnoTorActivity {
    @BindView(R.id.start)
    ENPlayView tv_onstart;
    /**
     * 海报动画跳转key
     */
    public static final String IMG_TRANSITION = "IMG_TRANSITION";
    /**
     * 非转场返回时，关闭页面前的延迟时间
     */
    private static final int ANIM_TIME = 500;
    /**
     * 转场动画标志
     */
    public static final String TRANSITION = "TRANSITION";
    /**
     * Looked up with findViewById in onCreate rather than bound. init, the lifecycle methods and
     * back handling all use it, so the layout must contain video_player.
     */
    private StandardGSYNewVideoPlayer videoPlayer;
    private String url;
    private String suolue;
    private Transition transition;
    /**
     * Set from the TRANSITION extra. Only on Lollipop and later does it switch both entry and exit
     * onto the shared-element path.
     */
    private boolean isTransition;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there even when sent from the download thread.
     */
    private MyHandler myHandler = new MyHandler();
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // A launching Uri takes priority: when one is present the "videoUrl" extra is ignored, and
        // a missing "page" parameter leaves url null.
        if (uri != null) {
            String page = uri.getQueryParameter("page");
            this.url = page;
        } else {
            url = getIntent().getStringExtra("videoUrl");
        }
        suolue = getIntent().getStringExtra("suolueTU");
        isTransition = getIntent().getBooleanExtra(TRANSITION, false);
        videoPlayer = (StandardGSYNewVideoPlayer) findViewById(R.id.video_player);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions must be granted for onPass to run. Otherwise onUnPass
                // shows a dialog that can lead to MallHomeWebActivity.
                String[] permSd = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                requestPermission("xiangjixiangce", permSd, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] permissions) {
                        final CommonNoticeDialog dialog = new CommonNoticeDialog(VideoPlayActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("您确定要保存该视频么？");
                        dialog.setNegText("取消");
                        dialog.setPosiText("确定");
                        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.dismiss();
                                if (url == null || url.indexOf("http") == -1) {
                                    savePicture(url,dialog);
                                } else {
                                    // MyHandler hides this progress once the thread reports its
                                    // result code.
                                    showProgress();
                                    new downloadMP3Thread().start();
                                }
                            }
                        });
                        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onUnPass(String[] permissions) {
                        AlertDialog.newBuilder(VideoPlayActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens MallHomeWebActivity with type "12" and then closes
                                        // the permission dialog.
                                        startActivity(new Intent(VideoPlayActivity.this, MallHomeWebActivity.class).putExtra("type", "12"));
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }, "开启存储、相机权限后，用于图片、视频存储功能使用！");
            }
        });
        init();
    }

    public void savePicture(String str, final CommonNoticeDialog dialog){
        // Null or empty input returns at once.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // The name is VID_ followed by the local time formatted as yyyyMMddHHmmss, which is 14
        // digits.
        String dateTime = "VID_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String downloaddir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"/"+dateTime+".mp4";
    }



    private void init() {
        // Selects the Exo2PlayerManager engine in the global PlayerFactory before any setUp call
        // creates a player.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // With no url the method stops here, so the cover, back button and transition are never
        // set up, playback never starts and the floating view stays visible.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // The second argument asks the player to cache while it plays, and the title is empty.
        videoPlayer.setUp(url, true, "");

        //判断封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringUtil.isEmpty(suolue)) {
            //建议使用glide
            try {
                // With no cover url, a frame is taken from the video itself to serve as the cover.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(url);
                    Bitmap png = media.getFrameAtTime();
                    imageView.setImageBitmap(png);
                } finally {
                    // The finally block releases the retriever even when setDataSource or
                    // getFrameAtTime throws. Any exception is caught below and leaves the cover
                    // blank.
                    media.release();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            //建议使用glide
            GlideApp.with(this)
                    .asBitmap()
                    .load(suolue)
                    .error(R.mipmap.bg_default)
                    .into(imageView);
        }
        // Both branches install the same ImageView as the cover. In the Glide branch the image
        // arrives later, or bg_default appears if the load fails.
        videoPlayer.setThumbImageView(imageView);

        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Turns on the player's touch gestures.
        videoPlayer.setIsTouchWiget(true);

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's back button goes through onBackPressed, so it takes the same
                // delayed or transition exit as the system back key.
                onBackPressed();
            }
        });
        initTransition();
        // Hides the floatingDragger view from the base activity on this screen.
        floatingDragger.floatingView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground, and onResume resumes it.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    @Override
    public void onBackPressed() {
        // With no transition, or below Lollipop, finishing waits ANIM_TIME (500 ms) and then fades
        // out. Otherwise super.onBackPressed lets the shared-element return transition run.
        if (!isTransition || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // new Handler() here binds to the main thread's looper, so finish runs there after the
            // delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, ANIM_TIME);

        } else {
            super.onBackPressed();
        }
    }


    private void initTransition() {
        if (!isTransition || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same condition as onBackPressed: without a usable transition, playback
            // starts immediately.
            videoPlayer.startPlayLogic();
        } else {
            // Postponing the enter transition until the name is set and the listener is attached
            // lets the end callback catch this transition's end.
            postponeEnterTransition();
            // The launching screen's shared element must carry this same name for the animation to
            // connect to the player.
            ViewCompat.setTransitionName(videoPlayer, IMG_TRANSITION);
            addTransitionListener();
            startPostponedEnterTransition();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        // The shared-element enter transition can be null when the window has none. In that case
        // no listener is added and false is returned.
        transition = getWindow().getSharedElementEnterTransition();
        if (transition != null) {
            transition.addListener(new OnTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    super.onTransitionEnd(transition);
                    // Playback starts only after the enter animation completes, and the listener
                    // then removes itself so it fires once.
                    videoPlayer.startPlayLogic();
                    transition.removeListener(this);
                }
            });
            return true;
        }
        return false;
    }

    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The codes follow downloadFiles: -1 means failure, 0 success and 1 already present.
            // Each of them hides the progress from the save click and shows a matching toast,
            // while any other value is ignored and leaves the progress showing.
            switch (msg.what) {
                //下载失败
                case -1:
                    hideProgress();
                    toast("保存失败");
                    break;
                //下载成功
                case 0:
                    hideProgress();
                    toast("保存成功");
                    break;
                //文件已经存在
                case 1:
                    hideProgress();
                    toast("文件已经存在");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    class downloadMP3Thread extends Thread {
        @Override
        public void run() {
            HttpDownloader httpDownloader = new HttpDownloader();
            // Starts at -1, the failure code, before downloadFiles overwrites it.
            int result = -1;
            //save in sdcard  "Download" folder
            result = httpDownloader.downloadFiles(VideoPlayActivity.this, url, "Download/com.obnotor.golf", System.currentTimeMillis() + ".mp4");
            //返回的result为0，成功，为1，已经存在，为-1，失败。
            myHandler.sendEmptyMessage(result);
        }
    }
}
