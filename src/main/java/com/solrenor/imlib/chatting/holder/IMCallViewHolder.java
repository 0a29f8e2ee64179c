/*
 * Binds call-notice rows, which show an icon and text inside callLayout, from either a call
 * message or a text message. initBaseHolder fills the shared views, then the call views and the
 * selection mask. init then picks the text and icon by message type and direction, and wires the
 * fragment's click and long-click listeners to callLayout.
 */
package com.solrenor.imlib.chatting.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCallMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.MessagePageAble;
import com.yuntongxun.plugin.im.ui.chatting.model.ViewHolderTag;

public class IMCallViewHolder extends IMBaseHolder {

	public TextView callText;

	public ImageView callIcon;

	public View callLayout;

	public IMCallViewHolder(int type) {
		super(type);
	}

	public IMBaseHolder initBaseHolder( View itemView){
		super.initIMBaseHolder(itemView);
		callIcon = (ImageView) itemView.findViewById(R.id.call_icon);
		callText = (TextView) itemView.findViewById(R.id.call_text);
		callLayout = itemView.findViewById(R.id.call_layout);
		chattingMaskView = itemView.findViewById(R.id.chatting_maskview);
		return this;
	}

	@Override
	public View getBubbleView() {
		// Returns callLayout instead of the base chatting_content_itv view, so getBubbleView
		// callers get the call area.
		return callLayout;
	}

	public void init(MessagePageAble fragment, ECMessage msg, int position) {
		boolean isLeft = msg.getDirection() == ECMessage.Direction.RECEIVE;
		if (msg.getType() == ECMessage.Type.CALL) {
			ECCallMessageBody msgBody = (ECCallMessageBody) msg.getBody();
			callText.setText(msgBody.getCallText());
			// A received message gets the left icon variant and a sent one the right; call types
			// other than VOICE and VIDEO leave the icon unchanged.
			if (msgBody.getCallType() == ECCallMessageBody.CallType.VOICE) {
				callIcon.setImageResource(isLeft ? R.drawable.voice_notify_left_icon : R.drawable.voice_notify_right_icon);
			} else if (msgBody.getCallType() == ECCallMessageBody.CallType.VIDEO) {
				callIcon.setImageResource(isLeft ? R.drawable.video_notify_left_icon : R.drawable.video_notify_right_icon);
			}
		} else if (msg.getType() == ECMessage.Type.TXT) {
			ECTextMessageBody msgBody = (ECTextMessageBody) msg.getBody();
			callText.setText(msgBody.getMessage());
			IMUserData.messagType messageType = DBECMessageTools.getInstance().getMessagType(msg);
			// For TXT messages the icon is set only for WBSS_SHOWMSG; other text types keep the
			// icon the view already had.
			if (messageType == IMUserData.messagType.WBSS_SHOWMSG) {
				callIcon.setImageResource(isLeft ? R.drawable.teleconf_share_icon : R.drawable.teleconf_no_share_icon);
			}
		}
		View.OnClickListener onclik = fragment.getOnClickListener();
		// The tag carries the message and position for the fragment's listeners set below.
		ViewHolderTag tag = ViewHolderTag.createTag(msg, 10, position);
		callLayout.setTag(tag);
		callLayout.setOnClickListener(onclik);
		View.OnLongClickListener longClick = fragment.getOnLongClickListener();
		callLayout.setOnLongClickListener(longClick);
	}

}
