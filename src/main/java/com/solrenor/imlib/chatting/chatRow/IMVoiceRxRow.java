/*
 * Builds the received voice row. buildChatView reuses a recycled view whose tagged holder type
 * equals mRowType, and otherwise inflates the incoming voice layout and tags a new
 * IMVoiceViewHolder. buildChattingData binds through initVoiceRow, passing true as the last
 * argument where the sent row passes false, and attaches no send-state listener.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMVoiceViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMVoiceRxRow extends IMBaseChattingRow {

    public IMVoiceRxRow(int viewType) {
        super(viewType);
    }
    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater,
                    R.layout.ytx_chatting_item_from_voice, false);
            IMVoiceViewHolder imVoiceViewHolder = new IMVoiceViewHolder(mRowType);
            imVoiceViewHolder.initBaseHolder(convertView, true);
            convertView.setTag(imVoiceViewHolder);
        }
        return convertView;
    }

    @Override
    public void buildChattingData() {
        IMVoiceViewHolder voiceViewHolder = (IMVoiceViewHolder) mBaseHolder;
        // The argument order here is message, position, fragment, unlike the holder.init calls of
        // the other rows.
        voiceViewHolder.initVoiceRow(mMessage, position, mFragment, true);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.VOICE_ROW_RECEIVED.ordinal();
    }
}
