/*
 * Holds the name and image views of one home-page item and reports a tap to a shared listener with
 * its type and position, doing nothing when the listener is null.
 */
package com.obnotor.golf.home.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;

public class HomeMenDianBaseItemHolder{

    @BindView(R.id.club_name_md)
    public TextView titleTv;
    @BindView(R.id.iv_club_md)
    public ImageView imageIv;

    private int type;
    private int position;

    private HomeContainerHolder.HomeNewsClickListener listener;


    public HomeMenDianBaseItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        this.type = type;
        this.position = position;
        this.listener = listener;
    }

    /**
     * Unlike the other base holders, the tap comes from the mai_dan view, not from the whole item
     * container.
     */
    @OnClick(R.id.mai_dan)
    public void onClick() {
        if (listener != null) {
            listener.onItemClick(type, position);
        }
    }

}
