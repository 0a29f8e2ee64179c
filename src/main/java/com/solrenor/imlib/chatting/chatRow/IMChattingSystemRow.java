package com.solrenor.imlib.chatting.chatRow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.holder.IMBaseHolder;
import com.solrenor.imlib.chatting.holder.IMSystemViewHolder;
import com.solrenor.imlib.chatting.interfaces.IMIChattingRow;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

/**
 * A group's system notice in the chat (someone joined, left, was removed...): its text alone,
 * centred, with its time above when the list shows one.
 */
public class IMChattingSystemRow extends IMBaseChattingRow implements IMIChattingRow {

    public IMChattingSystemRow(int rowType) {
        super(rowType);
    }

    @Override
    public View buildChatView(LayoutInflater layoutInflater, View view) {
        if (view == null || view.getTag() == null || ((IMBaseHolder) view.getTag()).getType() != mRowType) {
            LinearLayout row = new LinearLayout(layoutInflater.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            int pad = row.getResources().getDimensionPixelSize(R.dimen.NormalPadding);
            row.setPadding(pad, pad, pad, pad);
            TextView time = new TextView(row.getContext());
            time.setId(R.id.chatting_time_tv);
            time.setVisibility(View.GONE);
            row.addView(time);
            TextView text = new TextView(row.getContext());
            text.setId(R.id.chatting_content_itv);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundResource(R.drawable.chat_tips_bg);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(text);
            ImageView avatar = new ImageView(row.getContext());
            avatar.setId(R.id.chatting_avatar_iv);
            avatar.setVisibility(View.GONE);
            row.addView(avatar);
            IMSystemViewHolder holder = new IMSystemViewHolder(mRowType);
            holder.initIMBaseHolder(row);
            holder.mSystemView = text;
            row.setTag(holder);
            view = row;
        }
        return view;
    }

    @Override
    public void buildChattingData() {
        IMSystemViewHolder holder = (IMSystemViewHolder) mBaseHolder;
        holder.mSystemView.setText(mMessage.getBody() instanceof ECTextMessageBody
                ? ((ECTextMessageBody) mMessage.getBody()).getMessage() : null);
    }

    @Override
    public int getChatViewType() {
        return ChattingRowType.SYSTEM_ROW_RECEIVED.ordinal();
    }
}
