/*
 * Binds a location chat row. initBaseHolder looks up the row's views once and records a row type,
 * and init then fills them from an ECLocationMessageBody and attaches the page's click and
 * long-click listeners. initBaseHolder must run before init, because init writes to descTextView,
 * mLocationPin, mLocationMapShot and chattingContent without null checks. The getters for the
 * send-state icon and the progress bar look those views up on first use when setup did not bind
 * them.
 */
package com.solrenor.imlib.chatting.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.plugin.biaoqingmm.EmojiconTextView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView;
import com.yuntongxun.plugin.im.ui.chatting.holder.BaseHolder;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

/**
 * 历史位置信息显示
 */
public class IMLoacationViewHolder extends BaseHolder {
    /**
     * Click area that receives the ViewHolderTag and both listeners in init.
     */
    public View chattingContent;
    public EmojiconTextView descTextView;
    public RongXinImageView mLocationMapShot;
    public ImageView mLocationPin;

    public RelativeLayout relativeLayout;

    public IMLoacationViewHolder(int position) {
        super(position);
    }

    /**
     * Left rows get type 10 and right rows get type 11. Only right rows bind the send-state icon
     * and the progress bar here, and the lazy getters below cover left rows.
     */
    public BaseHolder initBaseHolder(View baseView , boolean isLeft) {
        super.initBaseHolder(baseView);
        this.chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        this.descTextView = (EmojiconTextView) baseView.findViewById(R.id.chatting_location_title);
        this.mLocationMapShot = (RongXinImageView) baseView.findViewById(R.id.chatting_location_bg);
        this.checkBox = (CheckBox) baseView.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = baseView.findViewById(R.id.chatting_maskview);
        this.chattingContent = baseView.findViewById(R.id.chatting_click_area);
        relativeLayout = (RelativeLayout)baseView.findViewById(R.id.re_location);
        this.mLocationPin = (ImageView) baseView.findViewById(R.id.chatting_content_pin);
        if (isLeft) {
            type = 10;
        } else {
            this.uploadState = (ImageView) baseView.findViewById(R.id.chatting_state_iv);
            this.progressBar = (ProgressBar) baseView.findViewById(R.id.chatting_load_progress);
            type = 11;
        }

        return this;
    }

    /**
     * Looks up chatting_content_itv only when initBaseHolder has not already bound
     * chatting_location_title.
     */
    public EmojiconTextView getDescTextView() {
        if (this.descTextView == null) {
            this.descTextView = (EmojiconTextView) this.getBaseView().findViewById(R.id.chatting_content_itv);
        }
        return this.descTextView;
    }

    public ImageView getChattingState() {
        if (this.uploadState == null) {
            this.uploadState = (ImageView) this.getBaseView().findViewById(R.id.chatting_state_iv);
        }
        return uploadState;
    }

    @Override
    public ProgressBar getUploadProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.getBaseView().findViewById(R.id.chatting_load_progress);
        }
        return this.progressBar;
    }

    /**
     * Does nothing for a null message. The body is cast to ECLocationMessageBody, so the message
     * must carry a location body.
     */
    public void init(MessagePageAble baseAble, ECMessage msg, int position) {
        if (msg != null) {
            // Tag type 7 plus the adapter position is what the shared click listener receives from
            // the click area.
            ViewHolderTag tag = ViewHolderTag.createTag(msg, 7, position);
            ECLocationMessageBody lmb = (ECLocationMessageBody) msg.getBody();
            this.descTextView.setText(lmb.getTitle());//设置地址标题
            View.OnClickListener onClickListener = baseAble.getOnClickListener();
            View.OnLongClickListener onLongClickListener = baseAble.getOnLongClickListener();
            chattingContent.setOnLongClickListener(onLongClickListener);
            // Sent messages show the pin and received ones hide it. A received message shows the
            // pin again just below when its body has a local URL.
            this.mLocationPin.setVisibility(msg.getDirection() == ECMessage.Direction.SEND ? View.VISIBLE : View.GONE);
            if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
                if (!TextUtil.isEmpty(((ECLocationMessageBody) msg.getBody()).getLocalUrl())) {
                    this.mLocationPin.setVisibility(View.VISIBLE);
                }
                // Received rows first get the bundled map drawable, which replaces any image left
                // from an earlier binding of this row.
                Glide.with(baseAble.getCurrentActivity()).load(R.drawable.chatview_location_map).into(this.mLocationMapShot);
            }
            // The local snapshot is skipped while the message is SENDING. For a received message
            // with a local URL, this load replaces the bundled drawable set just above.
            if (!TextUtil.isEmpty(lmb.getLocalUrl()) && msg.getMsgStatus() != ECMessage.MessageStatus.SENDING) {
                Glide.with(baseAble.getCurrentActivity()).load(lmb.getLocalUrl()).into(this.mLocationMapShot);
            }
            this.chattingContent.setTag(tag);
            this.chattingContent.setOnClickListener(onClickListener);
        }
    }


    /**
     * Returns null, so this row exposes no bubble view.
     */
    @Override
    public RongXinImageView getBubbleView() {
        return null;
    }
}
