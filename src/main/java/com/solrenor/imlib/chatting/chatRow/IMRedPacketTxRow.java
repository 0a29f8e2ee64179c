/*
 * Binds sent red packet messages to the outgoing red packet row. buildChatView reuses the passed
 * view when its tag holder type equals mRowType, else it builds a container from the redpacket-to
 * layout with a new IMRedPacketViewHolder.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMRedPacketViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

/**
 * 红包
 */

public class IMRedPacketTxRow extends IMBaseChattingRow {

    public IMRedPacketTxRow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        IMBaseHolder rowViewHolder;

        if (view == null || view.getTag() == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            view = new IMChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_to_redpacket, false);
            rowViewHolder = new IMRedPacketViewHolder(mRowType).initBaseHolder(view, false);
            view.setTag(rowViewHolder);
        }
        return view;
    }


    @Override
    public void buildChattingData() {
        // The holder fills the bubble; this row does not call getMsgStateResId, so the resend
        // icon, progress bar and read marker are not updated here.
        IMRedPacketViewHolder redPacketViewHolder = (IMRedPacketViewHolder) mBaseHolder;
        redPacketViewHolder.init(mFragment, mMessage, position);

    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.FILE_ROW_TRANSMIT.ordinal();
    }
}
