/*
 * Lays out a video player entirely in code. A VideoView fills the frame and a cover container is
 * drawn over it. A top row holds a back icon and a title, both hidden at first, and a
 * half-transparent bottom bar holds a play/pause label and a fullscreen label. Playback state is
 * the VideoView's own plus pausePosition; togglePlay reads both to choose between pausing,
 * resuming at a saved position, and starting over from the stored url. setUp has to store a
 * non-empty url before startPlayLogic does anything. The cover hides once the media is prepared
 * and comes back on a playback error, and subclasses can react to the end of playback by
 * overriding onAutoComplete.
 */
package com.obnotor.golf.moments.activity;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 视频播放控件：系统VideoView播放，上面一层封面图，顶部返回键和标题，底部一栏（播放/暂停、全屏键）。
 * 开始播放前显示封面；点击画面（允许触摸时）切换播放和暂停
 */
public class StandardGSYNewVideoPlayer extends FrameLayout {
    protected VideoView videoView;
    protected FrameLayout thumbContainer;
    protected ImageView backButton;
    protected TextView titleTextView;
    protected LinearLayout bottomContainer;
    protected TextView startButton;
    protected TextView fullscreenButton;
    protected String url;
    protected boolean touchWidget = true;
    /**
     * Position in milliseconds saved by onVideoPause, or -1 when there is nothing to resume.
     * startPlayLogic and onVideoResume both set it back to -1.
     */
    private int pausePosition = -1;

    public StandardGSYNewVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYNewVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        // Added after the VideoView so the FrameLayout draws the cover on top of the video until
        // the cover is hidden.
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        // Back icon and title start GONE. Callers reach them through getBackButton and
        // getTitleTextView to show them and attach handlers.
        backButton.setVisibility(GONE);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomContainer = new LinearLayout(context);
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB 0x80000000 is black at alpha 0x80 (128 of 255), so the video stays partly visible
        // behind the bar.
        bottomContainer.setBackgroundColor(0x80000000);
        startButton = new TextView(context);
        startButton.setText("播放");
        startButton.setTextColor(Color.WHITE);
        startButton.setPadding(24, 12, 24, 12);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        // Zero width with weight 1 gives the play label all spare width, which pushes the
        // fullscreen label to the right end.
        bottomContainer.addView(startButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new TextView(context);
        fullscreenButton.setText("全屏");
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setPadding(24, 12, 24, 12);
        // No click handler is set here; the caller attaches one through getFullscreenButton.
        bottomContainer.addView(fullscreenButton);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumbContainer.setVisibility(GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // pausePosition is still -1 from the last start or resume, so the next togglePlay
                // goes to startPlayLogic and plays from the beginning.
                startButton.setText("播放");
                onAutoComplete();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                thumbContainer.setVisibility(VISIBLE);
                startButton.setText("播放");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and the completion listener is not called. pausePosition is left as it
                // was.
                return true;
            }
        });
    }

    /**
     * 设置播放地址和标题（cacheWithPlay只为兼容调用方，不做缓存）
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        // True only for a non-null, non-empty url, which is the same test startPlayLogic applies
        // before playing. cacheWithPlay is never read.
        return url != null && url.length() > 0;
    }

    /**
     * 封面，开始播放后隐藏
     */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * 是否允许点击画面暂停/继续
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWidget = isTouchWiget;
    }

    /**
     * 从头开始播放
     */
    public void startPlayLogic() {
        if (url == null || url.length() == 0) {
            return;
        }
        // Clearing the saved position means a later togglePlay after a stop starts over instead of
        // seeking into the earlier run.
        pausePosition = -1;
        videoView.setVideoURI(Uri.parse(url));
        // Calling start right after setVideoURI is allowed: VideoView holds the request and begins
        // playing once preparation finishes.
        videoView.start();
        startButton.setText("暂停");
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            // The position is read before pausing. When nothing is playing, for example while
            // still preparing, nothing is saved and the label is left alone.
            pausePosition = videoView.getCurrentPosition();
            videoView.pause();
            startButton.setText("播放");
        }
    }

    public void onVideoResume() {
        // Has no effect unless onVideoPause saved a position, so a lifecycle resume before any
        // pause changes nothing.
        if (pausePosition >= 0) {
            videoView.seekTo(pausePosition);
            videoView.start();
            pausePosition = -1;
            startButton.setText("暂停");
        }
    }

    /**
     * Picks one of three paths. If playing, it calls onVideoPause. If stopped with a saved
     * position, say 12000, it calls onVideoResume, which seeks to 12000 and plays. If stopped with
     * -1, it calls startPlayLogic, which plays the url from the start or returns when there is
     * none.
     */
    protected void togglePlay() {
        if (videoView.isPlaying()) {
            onVideoPause();
        } else if (pausePosition >= 0) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    /**
     * 播放完一遍
     */
    protected void onAutoComplete() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, so one tap toggles once instead of once on down and again on up.
        if (touchWidget && event.getAction() == MotionEvent.ACTION_UP) {
            togglePlay();
            return true;
        }
        // While touchWidget is set, returning true claims ACTION_DOWN, which the view needs in
        // order to receive the matching ACTION_UP. With touchWidget false, FrameLayout's default
        // handling applies and taps do not toggle.
        return touchWidget || super.onTouchEvent(event);
    }
}
