/*
 * Holds the text view for a system notice row, and getBubbleView returns null, so the row has no
 * bubble.
 */
package com.solrenor.imlib.chatting.holder;

import android.view.View;
import android.widget.TextView;

/**
 * 系统通知
 */
public class IMSystemViewHolder extends IMBaseHolder {

    public TextView mSystemView;
    public IMSystemViewHolder(int position) {
        super(position);
    }

    @Override
    public View getBubbleView() {
        return null;
    }
}
