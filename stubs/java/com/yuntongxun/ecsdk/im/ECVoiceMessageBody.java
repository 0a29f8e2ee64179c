package com.yuntongxun.ecsdk.im;

import java.io.File;

/**
 * Stand-in for the IM cloud SDK (no network): a voice message's content; duration in seconds.
 */
public class ECVoiceMessageBody extends ECFileMessageBody {
    private int duration;

    public ECVoiceMessageBody() {
    }

    public ECVoiceMessageBody(File file, int duration) {
        super(file);
        this.duration = duration;
    }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
