/*
 * Extends the image row with a rich-text caption. initBaseHolder binds the caption, image, click
 * area and mask container, and records type 26 for left rows or 27 for right rows. init first runs
 * the base image setup plus caption, then loads the picture unless the message is a burn message,
 * and finally wires the listeners with a type-3 tag. The caption comes from the "Rich_text" key of
 * the message's parsed user data.
 */
package com.solrenor.imlib.chatting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingFragment;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

import java.util.Map;

public class IMRichImageHolder extends IMImageRowViewHolder {
    public TextView richText;

    /**
     * Returns the bubble view inherited from the image row holder.
     */
    @Override
    public View getBubbleView() {
        return this.mBubbleView;
    }

    public IMRichImageHolder(int position) {
        super(position);
    }

    @Override
    public IMImageRowViewHolder initBaseHolder(View baseView, boolean isLeft) {
        super.initIMBaseHolder(baseView);
        this.richText = (TextView) baseView.findViewById(R.id.rich_txt);
        this.chattingContentIv = (ImageView) baseView.findViewById(R.id.chatting_content_iv);
        this.chatting_click_area = baseView.findViewById(R.id.chatting_click_area);
        this.maskViewContainer = baseView.findViewById(R.id.ll_mask);
        // Left rows use the download progress bar and right rows the upload one.
        if (isLeft) {
            type = 26;
            this.progressBar = (ProgressBar) baseView.findViewById(R.id.downloading_pb);
        } else {
            type = 27;
            this.progressBar = (ProgressBar) baseView.findViewById(R.id.uploading_pb);
        }

        return this;
    }

    /**
     * initBaseImageRowView runs first so the caption and base state are set even when the image
     * load is skipped.
     */
    public void init(IMChattingFragment pageAble, ECMessage message, int position) {
        initBaseImageRowView(message);
        // For burn messages showImageView2 is not called, so no picture is loaded here.
        if (!DBECMessageTools.getInstance().isBurnMessage(message)) {
            showImageView2(pageAble.getContext(), message);
        }
        ViewHolderTag tag = ViewHolderTag.createTag(message, 3, position);
        initOnclickListener(pageAble, tag);
    }

    @Override
    public void initBaseImageRowView(ECMessage message) {
        // Calls the parent setup first and sets the caption afterwards. Setting it to an empty
        // string keeps a reused row from showing an earlier message's caption.
        super.initBaseImageRowView(message);
        String ext = message.getUserData();
        Map<String, Object> impMap = IMUserData.getInstance().setIMUserData(ext);
        // Reads "Rich_text" from the parsed user data. When it is empty or missing, richText is
        // cleared.
        String owner = (String) impMap.get("Rich_text");
        if (!TextUtil.isEmpty(owner)) {
            richText.setText(owner);
        } else {
            richText.setText("");
        }
    }
}
