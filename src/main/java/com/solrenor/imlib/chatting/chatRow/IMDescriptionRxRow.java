/*
 * Binds received description messages to the incoming-side chat row. buildChatView keeps the
 * passed view when its tag holder type equals mRowType, otherwise it builds a fresh container from
 * the from layout with a new IMDescriptionViewHolder as tag. buildChattingData then hands the
 * page, message and position to that holder.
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

public class IMDescriptionRxRow extends IMBaseChattingRow {

    public IMDescriptionRxRow(int rowType) {
        super(rowType);

    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        IMBaseHolder rowViewHolder;
        //整个view修改成自己的
        if (view == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            view = new IMChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_from, false);
            rowViewHolder = new IMDescriptionViewHolder(mRowType)
                    .initBaseHolder(view, true);
            view.setTag(rowViewHolder);
        }

        return view;
    }

    /**
     * There is no send-state call here, since received rows show no resend icon or read marker.
     */
    @Override
    public void buildChattingData() {
        ((IMDescriptionViewHolder) mBaseHolder).init(mFragment, mMessage, position);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.DESCRIPTION_ROW_RECEIVED.ordinal();
    }
}
