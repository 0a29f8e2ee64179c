/*
 * Binds one voice-message row in the chat list. initBaseHolder finds the row's child views and
 * sets the animated voice image for the left or right side, so it must run before initVoiceRow,
 * which reads those fields. initVoiceRow then fills the row from a message: it works out the
 * duration, tags the voice image and gives it the page's click listeners, and checks the position
 * held by the shared MediaPlayTools player. The row that is playing animates. Other rows show
 * their length text, a width scaled by getTimeWidth, and a state icon chosen by message status.
 */
package com.solrenor.imlib.chatting.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.DensityUtil;
import com.yuntongxun.plugin.im.common.utils.MediaPlayTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;

public class IMVoiceViewHolder extends IMBaseHolder {

    public TextView contentTv;
    public CCPAnimImageView voiceAnim;
    public ProgressBar voiceSending;

    public IMVoiceViewHolder(int type) {
        super(type);
    }

    @Override
    public View getBubbleView() {
        return voiceAnim;
    }

    /**
     * Returns this so the caller can keep the bound holder; isLeft picks which side the voice
     * image is drawn for.
     */
    public IMBaseHolder initBaseHolder(View v, boolean isLeft) {
        super.initIMBaseHolder(v);
        this.chattingTime = (TextView) v.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) v.findViewById(R.id.chatting_user_tv);
        this.checkBox = (CheckBox) v.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = v.findViewById(R.id.chatting_maskview);
        this.uploadState = (ImageView) v.findViewById(R.id.chatting_state_iv);
        this.contentTv = (TextView) v.findViewById(R.id.chatting_content_itv);
        this.voiceSending = (ProgressBar) v.findViewById(R.id.chatting_voice_sending);
        this.voiceAnim = (CCPAnimImageView)v.findViewById(R.id.chatting_voice_anim);
        this.voiceAnim.setVoiceFrom(isLeft);
        voiceAnim.restBackground();
        return this;
    }

    public void initVoiceRow(ECMessage mECMessage, int position, MessagePageAble MessagePageAble, boolean voiceFrom) {
        ECVoiceMessageBody mECVoiceMessageBody = (ECVoiceMessageBody) mECMessage.getBody();
        int time = mECVoiceMessageBody.getDuration();

        // A zero duration from the message body falls back to a value worked out from the local
        // file.
        if (time == 0) {
            time = DemoUtils.calculateVoiceTime(mECVoiceMessageBody.getLocalUrl());
        }

        // Clamps to at least 1, so the length text never reads 0 and the width always starts from
        // getTimeWidth's smallest band.
        if (time < 1) {
            time = 1;
        }


        // The tag carries the message, position, holder type and side, so the page's shared click
        // and long-click listeners can tell which row was touched.
        ViewHolderTag viewHolderTag = ViewHolderTag.createTag(mECMessage, 2, position, type, voiceFrom);
        voiceAnim.setTag(viewHolderTag);
        voiceAnim.setOnClickListener(MessagePageAble.getOnClickListener());
        voiceAnim.setOnLongClickListener(MessagePageAble.getOnLongClickListener());

        MessagePageAble.getBaseAdapter();

        // Rows are recycled, so each bind either starts or stops the animation. Only the row whose
        // position equals the player's current position animates.
        if (MediaPlayTools.getInstance().mVoicePosition == position) {
            voiceAnim.startVoiceAnimation();
        } else {
            voiceAnim.stopVoiceAnimation();

            if (mECMessage.getMsgStatus() == ECMessage.MessageStatus.SUCCESS
                    || mECMessage.getMsgStatus() == ECMessage.MessageStatus.READ) {
                this.contentTv.setTextColor(Color.parseColor("#7390A0"));
                this.contentTv.setShadowLayer(2.0f, 1.2f, 1.2f, Color.parseColor("#ffffffff"));
                this.contentTv.setVisibility(View.VISIBLE);
                this.contentTv.setText(MessagePageAble.getCurrentActivity().getString(
                        R.string.im_fmt_time_length, time));
                voiceAnim.setWidth(DensityUtil.fromDPToPix(MessagePageAble.getCurrentActivity(),
                        getTimeWidth(time)));
                // The state icon shows only when voiceFrom is true and the status is not READ. For
                // example, a SUCCESS message with voiceFrom true keeps the icon, and a READ one
                // hides it.
                if (!(voiceFrom && mECMessage.getMsgStatus() != ECMessage.MessageStatus.READ)) {
                    this.uploadState.setVisibility(View.GONE);
                } else {
                    this.uploadState.setVisibility(View.VISIBLE);
                }
            } else {
                // Any status other than SUCCESS or READ hides the length text and shows the state
                // icon.
                this.contentTv.setVisibility(View.GONE);
                this.uploadState.setVisibility(View.VISIBLE);
            }
        }
    }


    public static int getTimeWidth(int time) {
        int viewWidth = 80;
        if (time <= 2) {
            viewWidth = 80;
        } else if (time < 10) {
            viewWidth = 80 + (time - 2) * 9;
        } else if (time < 60) {
            viewWidth = 80 + (7 + time / 10) * 9;
        } else {
            viewWidth = 204;
        }
        return viewWidth;
    }
}
