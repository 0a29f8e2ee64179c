/*
 * Builds the received rich-image chat row. buildChatView reuses a recycled item view only when its
 * tag is an IMBaseHolder whose type matches mRowType; otherwise it inflates a fresh container and
 * tags it with a new IMRichImageHolder. buildChattingData then binds the inherited message,
 * fragment and position through that holder, so mBaseHolder must be an IMRichImageHolder by then.
 */
package com.solrenor.imlib.chatting.chatRow;

import android.view.LayoutInflater;
import android.view.View;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMRichImageHolder;
import com.solrenor.imlib.chatting.view.IMChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

public class IMRichImageRxRow extends IMBaseChattingRow {
    public IMRichImageRxRow(int mViewType) {
        super(mViewType);
    }

    @Override
    protected void buildChattingData() {
        IMRichImageHolder holder = (IMRichImageHolder) mBaseHolder;
        holder.init(mFragment, mMessage, position);
    }

    @Override
    public View buildChatView(LayoutInflater mInflater, View convertView) {
        // A view with no tag is also replaced, so the cast never runs on null.
        if (convertView == null || convertView.getTag() == null
                || ((IMBaseHolder)convertView.getTag()).getType() != mRowType) {
            convertView = new IMChattingItemContainer(mInflater,
                    R.layout.ytx_chatting_item_from_rich_picture, false);
            IMRichImageHolder holder = new IMRichImageHolder(mRowType);
            holder.initBaseHolder(convertView, true);
            convertView.setTag(holder);
        }
        return convertView;
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.RICH_IMAGE_ROW_RECEIVED.ordinal();
    }
}
