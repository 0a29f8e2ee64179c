package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's ijkplayer engine: a name to choose in PlayerFactory.
 */
public class IjkPlayerManager {
}
