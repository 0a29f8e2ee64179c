/*
 * Renders a location message row on top of IMBaseHolder. initBaseHolder binds the title, map
 * snapshot, pin, click area and the shared time, user, checkbox and mask views, and tags the row
 * type. init reads the location body, sets the title, decides pin visibility and the map image
 * from the message direction and status, and wires the page's listeners. initBaseHolder has to
 * come first, since init uses the bound fields directly.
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
import com.solrenor.imlib.chatting.base.IMImageView;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.plugin.biaoqingmm.EmojiconTextView;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

/**
 * 历史位置信息显示
 */
public class IMLocationViewHolder extends IMBaseHolder {
    /**
     * Receives the ViewHolderTag plus the page's click and long-click listeners in init.
     */
    public View chattingContent;
    public EmojiconTextView descTextView;
    public IMImageView mLocationMapShot;
    public ImageView mLocationPin;

    public RelativeLayout relativeLayout;

    public IMLocationViewHolder(int position) {
        super(position);
    }

    /**
     * Type 10 marks a left row and type 11 a right row. The send-state icon and the progress bar
     * are bound only for right rows, and left rows rely on the lazy getters.
     */
    public IMBaseHolder initBaseHolder(View baseView , boolean isLeft) {
        super.initIMBaseHolder(baseView);
        this.chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        this.descTextView = (EmojiconTextView) baseView.findViewById(R.id.chatting_location_title);
        this.mLocationMapShot = (IMImageView) baseView.findViewById(R.id.chatting_location_bg);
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
     * The chatting_content_itv lookup runs only if descTextView is still null after setup.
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
     * A null message leaves the row untouched. The body must be an ECLocationMessageBody because
     * of the cast.
     */
    public void init(MessagePageAble baseAble, ECMessage msg, int position) {
        if (msg != null) {
            // Tag type 7 together with the position lets the page's click listener identify this
            // row.
            ViewHolderTag tag = ViewHolderTag.createTag(msg, 7, position);
            ECLocationMessageBody lmb = (ECLocationMessageBody) msg.getBody();
            this.descTextView.setText(lmb.getTitle());//设置地址标题
            View.OnClickListener onClickListener = baseAble.getOnClickListener();
            View.OnLongClickListener onLongClickListener = baseAble.getOnLongClickListener();
            chattingContent.setOnLongClickListener(onLongClickListener);
            // The pin starts visible for sent messages and hidden for received ones. A received
            // message re-shows it below when a local URL exists.
            this.mLocationPin.setVisibility(msg.getDirection() == ECMessage.Direction.SEND ? View.VISIBLE : View.GONE);
            if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
                if (!TextUtil.isEmpty(((ECLocationMessageBody) msg.getBody()).getLocalUrl())) {
                    this.mLocationPin.setVisibility(View.VISIBLE);
                }
                // Every received row loads the bundled map drawable first, overwriting whatever
                // the recycled view held.
                Glide.with(baseAble.getCurrentActivity()).load(R.drawable.chatview_location_map).into(this.mLocationMapShot);
            }
            // No snapshot is loaded while the message is SENDING. For received messages with a
            // local URL, this load replaces the bundled drawable.
            if (!TextUtil.isEmpty(lmb.getLocalUrl()) && msg.getMsgStatus() != ECMessage.MessageStatus.SENDING) {
                Glide.with(baseAble.getCurrentActivity()).load(lmb.getLocalUrl()).into(this.mLocationMapShot);
            }
            this.chattingContent.setTag(tag);
            this.chattingContent.setOnClickListener(onClickListener);
        }
    }


    /**
     * Returns null, so no bubble view is exposed for location rows.
     */
    @Override
    public IMImageView getBubbleView() {
        return null;
    }
}
