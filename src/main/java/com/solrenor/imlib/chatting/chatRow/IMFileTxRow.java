/*
 * Binds sent file messages to the outgoing file row. buildChatView reuses the passed view only
 * when its tag is a holder of type mRowType, else it builds a container from the file-to layout
 * with a new IMFileRowViewHolder.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMFileRowViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

/**
 * 文件发送
 */
public class IMFileTxRow extends IMBaseChattingRow {

    public IMFileTxRow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        IMBaseHolder rowViewHolder;

        if (view == null || view.getTag() == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            view = new IMChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_file_to, true);
            rowViewHolder = new IMFileRowViewHolder(mRowType).initBaseHolder(view, false);
            view.setTag(rowViewHolder);
        }
        return view;
    }


    @Override
    public void buildChattingData() {
        // The cast holds because buildChattingBaseData stores the holder taken from this view's
        // tag; after content binding, getMsgStateResId adds the resend icon, progress bar and read
        // marker.
        IMFileRowViewHolder fileRowViewHolder = (IMFileRowViewHolder) mBaseHolder;
        fileRowViewHolder.init(mFragment, mMessage, position);

        getMsgStateResId(mFragment, position, fileRowViewHolder, mMessage,
                mFragment.getOnClickListener());

    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.FILE_ROW_TRANSMIT.ordinal();
    }
}
