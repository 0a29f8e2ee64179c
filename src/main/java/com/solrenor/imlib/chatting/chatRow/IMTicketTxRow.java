/*
 * Builds the sent ticket row from the outgoing ticket layout. It recycles a view only when its
 * tagged holder's type equals mRowType, and otherwise tags a fresh IMTicketViewHolder set up with
 * flag false. buildChattingData only binds the holder; unlike the sent voice, video and rich-image
 * rows, it makes no getMsgStateResId call.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMTicketViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMTicketTxRow extends IMBaseChattingRow {


    public IMTicketTxRow(int mViewType) {
        super(mViewType);
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null
                || convertView.getTag() == null
                || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater, R.layout.ytx_chatting_item_ticket_to, false);
            IMTicketViewHolder holder = new IMTicketViewHolder(mRowType);
            holder.initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public void buildChattingData() {
        IMTicketViewHolder holder = (IMTicketViewHolder) mBaseHolder;
        holder.init(mFragment, mMessage, position);
    }
    @Override
    public int getChatViewType() {
        // Ordinal-based, so it depends on the declaration order of ChattingRowType.
        return ChattingRowType.DESCRIPTION_ROW_TRANSMIT.ordinal();
    }

}
