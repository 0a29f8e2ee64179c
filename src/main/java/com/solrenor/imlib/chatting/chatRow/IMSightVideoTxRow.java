/*
 * Builds the sent short-video row with the outgoing video layout, reusing a recycled view only
 * when its tag's holder type matches mRowType. buildChattingData binds the message through
 * IMSightViewHolder, then hands the fragment's click listener, holder and position to
 * getMsgStateResId; the received variant skips this step.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMSightViewHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMSightVideoTxRow extends IMBaseChattingRow {

    public IMSightVideoTxRow(int viewType) {
        super(viewType);
    }

    @Override
    protected void buildChattingData() {
        IMSightViewHolder holder = (IMSightViewHolder) mBaseHolder;
        holder.init(mFragment, mMessage, position, holder);
        View.OnClickListener onclick = mFragment.getOnClickListener();
        getMsgStateResId(mFragment, position, holder, mMessage, onclick);
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        if (convertView == null
                || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater,
                    R.layout.chatting_item_to_video, true);
            IMSightViewHolder holder = new IMSightViewHolder(mRowType);
            // False here and true in the received row; in buildChatView the two directions differ
            // only in layout, this flag and the container's boolean.
            holder.initBaseHolder(convertView, false);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.SIGHT_ROW_TRANSMIT.ordinal();
    }
}
