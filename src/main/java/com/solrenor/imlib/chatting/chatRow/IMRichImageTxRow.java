/*
 * Builds the sent rich-image chat row, like the received row but with the outgoing layout and
 * holder flag false. After the holder binds the message, buildChattingData passes the fragment's
 * click listener to getMsgStateResId, together with the holder, message and position, for the
 * send-state part of the row.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMRichImageHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMRichImageTxRow extends IMBaseChattingRow {
    public IMRichImageTxRow(int mViewType) {
        super(mViewType);
    }

    @Override
    protected void buildChattingData() {
        IMRichImageHolder holder = (IMRichImageHolder) mBaseHolder;
        holder.init(mFragment, mMessage, position);
        View.OnClickListener onclick = mFragment.getOnClickListener();
        // Called after holder.init; the received row makes no such call, so only sent rich images
        // get this listener wiring.
        getMsgStateResId( mFragment, position, holder, mMessage,  onclick); // 重发按钮监听需要放在对应的类型中
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null
                || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater,
                    R.layout.ytx_chatting_item_to_rich_picture, true);
            IMRichImageHolder holder = new IMRichImageHolder(mRowType);
            holder.initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        // Returned as an enum ordinal, so the value changes if the ChattingRowType constants are
        // reordered.
        return ChattingRowType.RICH_IMAGE_ROW_TRANSMIT.ordinal();
    }
}
