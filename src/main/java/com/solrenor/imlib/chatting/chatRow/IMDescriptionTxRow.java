/*
 * Binds sent description messages to the outgoing-side chat row. buildChatView reuses the passed
 * view when its tag holder type equals mRowType, else it builds a container from the to layout
 * with a new IMDescriptionViewHolder as its tag.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMDescriptionViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

/**
 * 描述消息
 */

public class IMDescriptionTxRow extends IMBaseChattingRow {

    public IMDescriptionTxRow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        IMBaseHolder rowViewHolder;

        if (view == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            view = new IMChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_to, true);
            rowViewHolder = new IMDescriptionViewHolder(mRowType).initBaseHolder(view, false);
            view.setTag(rowViewHolder);
        }
        return view;
    }


    @Override
    public void buildChattingData() {
        // After the holder fills its content, getMsgStateResId sets the resend icon, progress bar
        // and read marker and wires the icon to the page's shared click listener.
        IMDescriptionViewHolder descriptionViewHolder = (IMDescriptionViewHolder) mBaseHolder;
        descriptionViewHolder.init(mFragment, mMessage, position);

        getMsgStateResId(mFragment, position, descriptionViewHolder, mMessage,
                mFragment.getOnClickListener());

    }

    @Override
    public int getChatViewType() {
        // This ordinal is the row's view type key.
        return ChattingRowType.DESCRIPTION_ROW_TRANSMIT.ordinal();
    }
}
