package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer engine: a name to choose in
 * com.shuyu.gsyvideoplayer.player.PlayerFactory.
 */
public class Exo2PlayerManager {
}
