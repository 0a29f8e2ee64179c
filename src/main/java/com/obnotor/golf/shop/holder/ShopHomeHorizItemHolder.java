/*
 * Holds the image and price views of one horizontally laid out sale item, together with its
 * section type and the ShopLimitSaleBean it shows. A click on the item container reaches onClick
 * through ShopHomeHorizItemHolder_ViewBinding, which reports the type and the bean to the shared
 * HomeNewsClickListener.
 */
package com.obnotor.golf.shop.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;

public class ShopHomeHorizItemHolder {

    private int type;
    /**
     * This holds the bean object, not an index, and it is passed unchanged to onItemClick.
     */
    private ShopLimitSaleBean position;
    private ShopHomeContainerHolder.HomeNewsClickListener listener;

    @BindView(R.id.iv_shop_qiang)
    public ImageView imageIv;
    @BindView(R.id.tv_shop_shou_price)
    public TextView shouPrice;
    @BindView(R.id.tv_shop_shou_nowPrice)
    public TextView nowPrice;
    @BindView(R.id.fl_back)
    public FrameLayout fl_back;
    @BindView(R.id.iv_jiange)
    public ImageView iv_jiange;
    @BindView(R.id.iv_shop_shou)
    public ImageView imgShou;

    public ShopHomeHorizItemHolder(int type, ShopLimitSaleBean position, ShopHomeContainerHolder.HomeNewsClickListener listener) {
        this.type = type;
        this.position = position;
        this.listener = listener;
    }

    @OnClick(R.id.ll_shop_horiz_container)
    public void onClick() {
        // With a null listener the click is ignored.
        if (listener != null) {
            listener.onItemClick(type, position);
        }
    }
}
