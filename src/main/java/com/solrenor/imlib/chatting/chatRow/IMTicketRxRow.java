/*
 * Builds the received ticket row. buildChatView keeps a recycled view only if it carries a tagged
 * holder of type mRowType, and otherwise inflates the incoming ticket layout into a new container
 * and tags an IMTicketViewHolder on it. buildChattingData binds message, fragment and position
 * through that holder, so mBaseHolder must be an IMTicketViewHolder by then.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMTicketViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMTicketRxRow extends IMBaseChattingRow {

    public IMTicketRxRow(int mViewType) {
        super(mViewType);
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null
                || convertView.getTag() == null
                || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater, R.layout.ytx_chatting_item_ticket_from, false);
            IMTicketViewHolder holder = new IMTicketViewHolder(mRowType);
            holder.initBaseHolder(convertView, true);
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
        return ChattingRowType.LOCATION_ROW_RECEIVED.ordinal();
    }


}
