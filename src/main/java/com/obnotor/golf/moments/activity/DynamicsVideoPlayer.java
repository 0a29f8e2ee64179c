/*
 * Extends the GSY standard player with a cover click that can start playback, access to the
 * inherited bottom bar, and a completion hook that passes the inherited url to a stored callback.
 */
package com.obnotor.golf.moments.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 动态详情里的视频：可循环播放，播完一遍时回调GSYSampleCallBack.onAutoComplete；
 * 底部一栏可由页面隐藏（打开评论时）
 */
public class DynamicsVideoPlayer extends StandardGSYNewVideoPlayer {
    /**
     * Only stored and returned by isLooping; nothing in this class restarts playback from it.
     */
    private boolean looping;
    private boolean thumbPlay;
    private GSYSampleCallBack videoAllCallBack;

    public DynamicsVideoPlayer(Context context) {
        this(context, null);
    }

    public DynamicsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // thumbPlay is read at click time and is false by default, so cover clicks do nothing
        // until setThumbPlay(true), which may be called after construction.
        thumbContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thumbPlay) {
                    startPlayLogic();
                }
            }
        });
    }

    /**
     * 底部播放栏
     */
    public View getBotton() {
        return bottomContainer;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * 点击封面是否开始播放
     */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /**
     * super.onAutoComplete is not called, so the superclass's own completion handling is skipped
     * and only the callback runs.
     */
    @Override
    protected void onAutoComplete() {
        if (videoAllCallBack != null) {
            videoAllCallBack.onAutoComplete(url);
        }
    }
}
