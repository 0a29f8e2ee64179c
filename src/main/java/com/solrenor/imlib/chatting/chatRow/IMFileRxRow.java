/*
 * Binds received file messages to the incoming file row. buildChatView reuses the passed view only
 * when it has a tag whose holder type equals mRowType; a null tag also forces a fresh container
 * from the file-from layout with a new IMFileRowViewHolder.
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
 * 文件接收
 */
public class IMFileRxRow extends IMBaseChattingRow {

    public IMFileRxRow(int rowType) {
        super(rowType);

    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        IMBaseHolder rowViewHolder;
        //整个view修改成自己的
        if (view == null || view.getTag() == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            view = new IMChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_file_from, false);
            rowViewHolder = new IMFileRowViewHolder(mRowType)
                    .initBaseHolder(view, true);
            view.setTag(rowViewHolder);
        }

        return view;
    }

    /**
     * 绑定基础数据
     */
    @Override
    public void buildChattingData() {
        ((IMFileRowViewHolder) mBaseHolder).init(mFragment, mMessage, position);
    }

    /**
     * Received rows skip getMsgStateResId, so the holder alone fills the bubble; this ordinal is
     * the list's view type key.
     */
    @Override
    public int getChatViewType() {
        return ChattingRowType.FILE_ROW_RECEIVED.ordinal();
    }
}
