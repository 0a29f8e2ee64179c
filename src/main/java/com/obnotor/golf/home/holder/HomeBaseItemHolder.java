/*
 * Holds the title, button text and image views of one home-page item and passes a tap on the item
 * container to a shared listener, tagged with the item's type and position. The paired binding
 * class fills the view fields and wires the tap to onClick.
 */
package com.obnotor.golf.home.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;

public class HomeBaseItemHolder{

    @BindView(R.id.tv_home_item_title)
    public TextView titleTv;
    @BindView(R.id.iv_home_item_btn)
    public TextView btnTv;
    @BindView(R.id.iv_home_item)
    public ImageView imageIv;

    private int type;
    private int position;

    private HomeContainerHolder.HomeNewsClickListener listener;


    public HomeBaseItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        this.type = type;
        this.position = position;
        this.listener = listener;
    }

    @OnClick(R.id.rl_home_horiz_container)
    public void onClick() {
        if (listener != null) {
            listener.onItemClick(type, position);
        }
    }

}
