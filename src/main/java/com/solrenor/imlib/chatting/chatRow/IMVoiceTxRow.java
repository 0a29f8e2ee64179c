/*
 * Builds the sent voice row with the outgoing voice layout and a recycled or new
 * IMVoiceViewHolder. buildChattingData does nothing when the message is null. Otherwise it hides
 * the holder's voiceSending view, binds the row with initVoiceRow(..., false), then wires the
 * fragment's click listener through getMsgStateResId.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMVoiceViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMVoiceTxRow extends IMBaseChattingRow {
	public IMVoiceTxRow(int viewType) {
		super(viewType);
	}

	@Override
	public View buildChatView(LayoutInflater mInflater, View convertView) {
		if (convertView == null || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
			convertView = new IMChattingItemContainer(mInflater,
					R.layout.ytx_chatting_item_to_voice, true);
			IMVoiceViewHolder vHolder = new IMVoiceViewHolder(mRowType);
			vHolder.initBaseHolder(convertView, false);
			convertView.setTag(vHolder);
		}
		return convertView;
	}

	@Override
	public void buildChattingData() {
		IMVoiceViewHolder mHolder = (IMVoiceViewHolder) mBaseHolder;
		if (mMessage != null) {
			// Hidden before initVoiceRow runs, so whatever a recycled holder last showed here is
			// cleared before the row is rebound.
			mHolder.voiceSending.setVisibility(View.GONE);
			mHolder.initVoiceRow(mMessage, position, mFragment, false);
			View.OnClickListener onclick = mFragment.getOnClickListener();
			getMsgStateResId(mFragment, position, mHolder, mMessage, onclick); // 重发按钮监听需要放在对应的类型中
		}
	}

	@Override
	public int getChatViewType() {
		return ChattingRowType.VOICE_ROW_TRANSMIT.ordinal();
	}
}
