package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's choice of playback engine (IjkPlayerManager, or ExoPlayer's
 * tv.danmaku.ijk.media.exo2.Exo2PlayerManager). Those engines bring native code that is not
 * here: the choice is kept, and the players play through Android's own media player whichever
 * is chosen.
 */
public class PlayerFactory {

    private static Class<?> playManager = IjkPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
