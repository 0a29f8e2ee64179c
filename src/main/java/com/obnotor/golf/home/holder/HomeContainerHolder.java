/*
 * Holds the title, 'more' link and item container of one home-page section, and sends a tap on the
 * link to a listener along with the section's type.
 */
package com.obnotor.golf.home.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;

public class HomeContainerHolder {

    @BindView(R.id.tv_home_container_title) public TextView titleTv;
    @BindView(R.id.tv_home_container_more) public TextView moreTv;
    @BindView(R.id.ll_home_news_container) public LinearLayout containerLl;

    private int type;

    private HomeNewsClickListener listener;

    public HomeContainerHolder(int type, HomeNewsClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @OnClick(R.id.tv_home_container_more)
    public void onClick() {
        if (listener != null) {
            listener.onMoreClick(type);
        }
    }


    /**
     * Callback shared by the section holder and its item holders: onMoreClick gets the section
     * type, onItemClick gets the type and the item position.
     */
    public interface HomeNewsClickListener {
        void onMoreClick(int type);

        void onItemClick(int type, int position);
    }

}
