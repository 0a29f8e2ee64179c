/*
 * Keeps one shared instance and at most one MediaPlayer. playVoice stops any current player first,
 * routes the sound with setSpeakerOn, and keeps the new player only once it has started, so
 * mPlayer is null unless a sound is under way. When a clip ends, the completion handler releases
 * the player through stop and then calls the listener. mVoicePosition is only stored here, for
 * callers to set and read.
 */
package com.yuntongxun.plugin.im.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.yuntongxun.plugin.common.SDKCoreHelper;

import java.io.IOException;

/**
 * Plays one voice message at a time, through the speaker or the earpiece, and tells when it ends.
 * mVoicePosition is the list row playing (-1 none).
 */
public class MediaPlayTools {

    public interface OnVoicePlayCompletionListener {
        void OnVoicePlayCompletion();
    }

    private static MediaPlayTools sInstance;
    public int mVoicePosition = -1;
    private MediaPlayer mPlayer;
    private OnVoicePlayCompletionListener mListener;

    public static synchronized MediaPlayTools getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayTools();
        }
        return sInstance;
    }

    public void setOnVoicePlayCompletionListener(OnVoicePlayCompletionListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /** Plays the file; through the earpiece when earpiece is true. */
    public void playVoice(String path, boolean earpiece) {
        stop();
        if (path == null) {
            return;
        }
        // Playing through the earpiece turns the speakerphone off and puts the audio mode in
        // communication; playing through the speaker restores normal mode.
        setSpeakerOn(!earpiece);
        MediaPlayer player = new MediaPlayer();
        // The stream goes with the route: the voice-call stream for the earpiece, the music stream
        // for the speaker.
        player.setAudioStreamType(earpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
                if (mListener != null) {
                    mListener.OnVoicePlayCompletion();
                }
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            // The player is kept only after start succeeds. On failure it is released and mPlayer
            // stays null, because stop has already cleared it.
            mPlayer = player;
        } catch (IOException | IllegalStateException e) {
            player.release();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            try {
                // stop can throw in some player states; the exception is ignored so that release
                // still runs.
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    /** Sends sound to the speaker (true) or the earpiece. */
    public void setSpeakerOn(boolean on) {
        // Without a context from SDKCoreHelper, the audio route is left as it was.
        Context context = SDKCoreHelper.getContext();
        if (context != null) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.setSpeakerphoneOn(on);
                am.setMode(on ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
            }
        }
    }
}
