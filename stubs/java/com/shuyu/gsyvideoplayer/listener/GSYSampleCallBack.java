package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for GSYVideoPlayer's playback callback, whose steps do nothing until overridden: a
 * player calls onAutoComplete when a video has played to its end.
 */
public class GSYSampleCallBack {

    public void onAutoComplete(String url, Object... objects) {
    }
}
