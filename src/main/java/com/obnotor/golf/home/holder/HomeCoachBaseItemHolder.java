/*
 * Holds the name and image views of one coach item on the home page and reports a tap on its
 * container to a shared listener with the type and position given at construction. With a null
 * listener the tap does nothing.
 */
package com.obnotor.golf.home.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;

public class HomeCoachBaseItemHolder{

    @BindView(R.id.jl_name)
    public TextView titleTv;
    @BindView(R.id.iv_coach)
    public ImageView imageIv;

    private int type;
    private int position;

    private HomeContainerHolder.HomeNewsClickListener listener;


    public HomeCoachBaseItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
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
