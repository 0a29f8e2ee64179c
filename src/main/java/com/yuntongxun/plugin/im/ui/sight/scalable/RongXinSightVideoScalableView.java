/*
 * Wraps one lazily created MediaPlayer in a TextureView and sends its video to the view's surface.
 * The player and the surface can appear in either order. player() hands an existing surface to a
 * new player, and onSurfaceTextureAvailable hands a new surface to an existing player. Callers go
 * setDataSource, optionally setLooping, then prepare and start. release drops the player, so the
 * next call builds a fresh one that picks up whatever surface exists then.
 */
package com.yuntongxun.plugin.im.ui.sight.scalable;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a short video in the view: its file, looping or not.
 */
public class RongXinSightVideoScalableView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mPlayer;
    private Surface mSurface;

    public RongXinSightVideoScalableView(Context context) {
        this(context, null);
    }

    public RongXinSightVideoScalableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers the view itself, so the four surface callbacks below are what attach and
        // detach the player's output.
        setSurfaceTextureListener(this);
    }

    private MediaPlayer player() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
        }
        return mPlayer;
    }

    /** The file to play ("" clears it). */
    public void setDataSource(String path) throws IOException {
        MediaPlayer player = player();
        // reset returns the player to idle, so a new source can be set even after an earlier one
        // was prepared or played. A null or empty path leaves it idle with no source, and a later
        // prepare then has nothing to play.
        player.reset();
        if (path != null && path.length() > 0) {
            player.setDataSource(path);
        }
    }

    public void setLooping(boolean looping) {
        player().setLooping(looping);
    }

    public void prepare() throws IOException {
        player().prepare();
    }

    public void start() {
        player().start();
    }

    public void stop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            // Cleared so the next player() call builds a new player instead of touching the
            // released one; stop and isPlaying see null and do nothing.
            mPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mPlayer != null) {
            // The player is detached before the surface is released, so it stops drawing into it.
            // Returning true lets the TextureView release the SurfaceTexture itself.
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
