package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

/**
 * The bubble of a voice message: the speaker icon on the side it came from, which blinks while
 * the voice plays.
 */
public class CCPAnimImageView extends TextView {

    private boolean mFrom;
    private boolean mPlaying;
    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            if (mPlaying) {
                setAlpha(getAlpha() < 1f ? 1f : 0.4f);
                postDelayed(this, 300);
            }
        }
    };

    public CCPAnimImageView(Context context) {
        super(context);
    }

    public CCPAnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** From the other side (true: icon on the left) or sent (icon on the right). */
    public void setVoiceFrom(boolean from) {
        mFrom = from;
    }

    /** Shows the bubble at rest. */
    public void restBackground() {
        setGravity(Gravity.CENTER_VERTICAL | (mFrom ? Gravity.LEFT : Gravity.RIGHT));
        setBackgroundResource(mFrom ? R.drawable.im_dialogue_left : R.drawable.im_dialogue_right);
        int icon = mFrom ? R.drawable.voice_notify_left_icon : R.drawable.voice_notify_right_icon;
        setCompoundDrawablesWithIntrinsicBounds(mFrom ? icon : 0, 0, mFrom ? 0 : icon, 0);
        setAlpha(1f);
    }

    public void startVoiceAnimation() {
        if (!mPlaying) {
            mPlaying = true;
            post(mBlink);
        }
    }

    public void stopVoiceAnimation() {
        mPlaying = false;
        removeCallbacks(mBlink);
        setAlpha(1f);
    }
}
