/*
 * Binds a short-video row. initBaseHolder binds the sizes, the ISight container, the stop and
 * continue buttons and the progress bar, and sets type 15 for left rows and 14 for right rows.
 * init works entirely through the holder it is given rather than through this. It sets the video
 * URL, picks the left or right dialogue drawable by direction, hides the continue and stop
 * controls, attaches a type-9 tag and both listeners, then loads a thumbnail with Glide.
 */
package com.solrenor.imlib.chatting.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.ISight;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.io.File;

public class IMSightViewHolder extends IMBaseHolder {
    public TextView mSightSize;
    public TextView mSightLength;
    /**
     * ISight container that also supplies the thumbnail image view returned by getSightImageView.
     */
    public ISight mRongXinImageView;
    public ImageView mSightStop;
    public View chattingContent;


    public IMSightViewHolder(int position) {
        super(position);
    }

    /**
     * Unlike the location rows, both sides bind the progress bar and the continue button used as
     * uploadState.
     */
    public IMBaseHolder initBaseHolder(View baseView, boolean isLeft) {
        super.initIMBaseHolder(baseView);
        this.chattingTime = (TextView) baseView.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) baseView.findViewById(R.id.chatting_user_tv);
        this.mSightSize = (TextView) baseView.findViewById(R.id.chatting_size_iv);
        this.mSightLength = (TextView) baseView.findViewById(R.id.chatting_length_iv);
        this.checkBox = (CheckBox) baseView.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = baseView.findViewById(R.id.chatting_maskview);
        this.chattingContent = baseView.findViewById(R.id.chatting_click_area);
        mRongXinImageView = (ISight) baseView.findViewById(R.id.chatting_content_sv);
        mSightStop = (ImageView) baseView.findViewById(R.id.chatting_stop_btn);
        this.progressBar = (ProgressBar) baseView.findViewById(R.id.chatting_download_progress);
        this.uploadState = (ImageView) baseView.findViewById(R.id.chatting_continue_btn);
        type = isLeft ? 15 : 14;
        return this;
    }

    public ISight getSightContainer() {
        return mRongXinImageView;
    }

    public ImageView getSightImageView() {
        // Delegates to the container, so it needs initBaseHolder to have bound mRongXinImageView.
        return this.mRongXinImageView.getSightThumbnailView();
    }

    @Override
    public ImageView getUploadState() {
        return this.uploadState;
    }

    public ImageView getSightStop() {
        return mSightStop;
    }

    /**
     * A null message leaves the row unchanged. All view changes go to the holder argument, and the
     * body is cast to ECVideoMessageBody.
     */
    public void init(MessagePageAble baseAble, ECMessage msg, int position, IMSightViewHolder holder) {
        if (msg != null) {
            ViewHolderTag tag = ViewHolderTag.createTag(msg, 9, position);
            ECVideoMessageBody sightBody = (ECVideoMessageBody) msg.getBody();
            // The local URL is passed even when empty. The file check further down decides which
            // image is shown.
            holder.getSightContainer().setSightUrl(sightBody.getLocalUrl());
            // Received messages use the left dialogue drawable for both mask and background, and
            // sent messages the right one.
            if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
                holder.getSightContainer().setMaskResource(R.drawable.im_dialogue_left);
                holder.getSightContainer().setSightBackgroundResource(R.drawable.im_dialogue_left);
            } else {
                holder.getSightContainer().setMaskResource(R.drawable.im_dialogue_right);
                holder.getSightContainer().setSightBackgroundResource(R.drawable.im_dialogue_right);
            }

            View.OnClickListener onClickListener = baseAble.getOnClickListener();
            ECMessage.MessageStatus status = msg.getMsgStatus();
            // For FAILED, SENDING and every other status, the continue and stop controls both end
            // up hidden.
            if (status == ECMessage.MessageStatus.FAILED) {
                holder.getUploadState().setVisibility(View.GONE);
                holder.getSightStop().setVisibility(View.GONE);
            } else if (status == ECMessage.MessageStatus.SENDING) {
                holder.getUploadState().setVisibility(View.GONE);
                holder.getSightStop().setVisibility(View.GONE);
            } else {
                holder.getUploadState().setVisibility(View.GONE);
                holder.getSightStop().setVisibility(View.GONE);
            }
            holder.chattingContent.setTag(tag);
            holder.chattingContent.setOnClickListener(onClickListener);
            holder.chattingContent.setOnLongClickListener(baseAble.getOnLongClickListener());
            String localUrl = sightBody.getLocalUrl();
            // Loads the local file when the path is non-empty and exists on disk. Otherwise it
            // loads the thumbnail URL if that is non-null, and with neither the image view keeps
            // its current content. For example, a received video with no local file yet shows its
            // thumbnail.
            if (!TextUtil.isEmpty(localUrl) && new File(localUrl).exists()) {
                Glide.with(baseAble.getCurrentActivity()).load(sightBody.getLocalUrl()).into(holder.getSightImageView());
            } else if (sightBody.getThumbnailUrl() != null) {
                Glide.with(baseAble.getCurrentActivity()).load(sightBody.getThumbnailUrl()).into(holder.getSightImageView());
            }
        }
    }
}
