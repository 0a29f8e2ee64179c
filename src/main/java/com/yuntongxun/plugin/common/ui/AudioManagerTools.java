/*
 * Lazily creates one holder for the system AudioManager on the first getInstance call and returns
 * that same holder on every later call.
 */
package com.yuntongxun.plugin.common.ui;

import android.content.Context;
import android.media.AudioManager;

import com.yuntongxun.plugin.common.SDKCoreHelper;

/**
 * The one AudioManager of the application, for the chat screens' volume keys.
 */
public class AudioManagerTools {

    private static AudioManagerTools sInstance;
    private final AudioManager mAudioManager;

    private AudioManagerTools(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Synchronized so two threads making the first call cannot both build an instance.
     * SDKCoreHelper's context must be set by then, because the constructor calls getSystemService
     * on it.
     */
    public static synchronized AudioManagerTools getInstance() {
        if (sInstance == null) {
            sInstance = new AudioManagerTools(SDKCoreHelper.getContext());
        }
        return sInstance;
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }
}
