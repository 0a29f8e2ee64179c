/*
 * Binds a file message row. initBaseHolder looks up the row views and sets the type to 3 for
 * incoming or 4 for outgoing. init shows the file name and passes taps and long presses to the
 * page's shared listeners, identifying the row with a tag.
 */
package com.solrenor.imlib.chatting.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

public class IMFileRowViewHolder extends IMBaseHolder {

    public TextView contentTv;

	public IMFileRowViewHolder(int _type) {
		super(_type);
	}
	
	/**
	 * The upload state icon is looked up for both directions, but the upload progress bar only for
	 * outgoing rows.
	 */
	public IMBaseHolder initBaseHolder(View view, boolean ischatting) {
		super.initIMBaseHolder(view);
        chattingTime = (TextView) view.findViewById(R.id.chatting_time_tv);
		chattingUser = (TextView) view.findViewById(R.id.chatting_user_tv);
		checkBox = (CheckBox) view.findViewById(R.id.chatting_checkbox);
        chattingMaskView = view.findViewById(R.id.chatting_maskview);
        uploadState = (ImageView)view.findViewById(R.id.chatting_state_iv);

        contentTv = (TextView) view.findViewById(R.id.chatting_content_itv);

		if (ischatting) {
			// incoming file message
			type = 3;
		} else {

			progressBar = (ProgressBar) view.findViewById(R.id.uploading_pb);
			// outgoing file message
			type = 4;
		}

		return this;
	}

	public void init(MessagePageAble page, ECMessage message, int position) {

		if (message != null) {
			ECFileMessageBody textBody = (ECFileMessageBody) message.getBody();

            // If the body has no file name, the last path segment of the local path is shown. For
            // example, "/sdcard/a/report.pdf" gives "report.pdf". A path without "/" is shown
            // whole, because lastIndexOf returns -1 and the substring starts at 0.
            String fileName = textBody.getFileName();
            String path = "";
            if(TextUtils.isEmpty(fileName)) {
                path = textBody.getLocalUrl();
                fileName = path.substring(path.lastIndexOf("/") + 1);
            }

            contentTv.setText(fileName);

			View.OnClickListener oClickListener = page.getOnClickListener();
			// The tag (message, 1, position) lets the shared listeners find this row's message.
			ViewHolderTag poTag = ViewHolderTag.createTag(message, 1, position);
			contentTv.setTag(poTag);
            contentTv.setOnClickListener(oClickListener);

			View.OnLongClickListener oLongClickLis = page.getOnLongClickListener();
			contentTv.setOnLongClickListener(oLongClickLis);
		}
	}

}
