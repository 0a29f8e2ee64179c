package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The input row of the chat footer. It knows whether messages are being sent to burn after
 * reading (then it shows a red line saying so).
 */
public class CCPChattingfooterBar extends LinearLayout {

    /** What the footer asks of the chat: send, record, and what the user switched. */
    public interface OnChattingFooterLinstener {
        void OnSendTextMessageRequest(CharSequence text);

        void OnInEditMode();

        void OnEmojiDelRequest();

        void OnSendCustomEmojiRequest(int emojiId, String emojiPic);

        void OnVoiceRcdInitReuqest();

        void OnVoiceRcdStartRequest();

        void OnVoiceRcdCancelRequest();

        void OnVoiceRcdStopRequest();

        void OnUpdateTextOutBoxRequest(CharSequence text);

        void release();

        void onChattingAttachClick(boolean isSelected);

        void onChattingVoiceClick(boolean showVoicePanel);

        void onPause();

        void onResume();
    }

    private boolean mBurnMode;
    private final TextView mBurnTips;

    public CCPChattingfooterBar(Context context) {
        this(context, null);
    }

    public CCPChattingfooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBurnTips = new TextView(context);
        mBurnTips.setText("阅后即焚");
        mBurnTips.setTextColor(0xFFE53935);
        mBurnTips.setGravity(Gravity.CENTER);
        mBurnTips.setVisibility(GONE);
        addView(mBurnTips, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public boolean isBurnMode() {
        return mBurnMode;
    }

    void setBurnMode(boolean burn) {
        mBurnMode = burn;
        mBurnTips.setVisibility(burn ? VISIBLE : GONE);
    }
}
