/*
 * Builds the received short-video row. buildChatView recycles an item view whose tagged holder
 * type equals mRowType, and otherwise inflates the incoming video layout and tags a new
 * IMSightViewHolder. buildChattingData casts the inherited mBaseHolder to that holder and binds
 * message, fragment and position.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMSightViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMSightVideoRxRow extends IMBaseChattingRow {

    public IMSightVideoRxRow(int viewType) {
        super(viewType);
    }

    @Override
    protected void buildChattingData() {
        IMSightViewHolder holder = (IMSightViewHolder) mBaseHolder;
        // The holder is also passed to its own init as the last argument.
        holder.init(mFragment, mMessage, position, holder);
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater,
                    R.layout.chatting_item_from_video, false);
            IMSightViewHolder holder = new IMSightViewHolder(mRowType);
            holder.initBaseHolder(convertView, true);
            convertView.setTag(holder);
        }
        return convertView;
    }
    @Override
    public int getChatViewType() {
        return ChattingRowType.SIGHT_ROW_RECEIVED.ordinal();
    }
}
