/*
 * Holds the title, "more" and item-container views of one shop home section, identified by an int
 * type. A click on the "more" view reaches onClick through ShopHomeContainerHolder_ViewBinding,
 * which passes the section type to the listener.
 */
package com.obnotor.golf.shop.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

public class ShopHomeContainerHolder {

    private int type;
    private HomeNewsClickListener listener;

    /**
     * onMoreClick comes from this holder; onItemClick comes from ShopHomeHorizItemHolder, which
     * shares this listener type.
     */
    public interface HomeNewsClickListener{
        void onMoreClick(int type);
        void onItemClick(int type, ShopLimitSaleBean position);
    }

    @BindView(R.id.tv_shop_container_title)
    public TextView titleTv;
    @BindView(R.id.tv_shop_container_more)
    public TextView moreTv;
    @BindView(R.id.ll_shop_news_container)
    public LinearLayout containerLl;

    public ShopHomeContainerHolder(int type, HomeNewsClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @OnClick(R.id.tv_shop_container_more)
    public void onClick() {
        // With a null listener the click is ignored.
        if(listener != null){
            listener.onMoreClick(type);
        }
    }
}
