/*
 * Adds a store text view to the base item holder for a goods card; clicks and the other views come
 * from HomeBaseItemHolder.
 */
package com.obnotor.golf.home.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeGoodsItemHolder extends HomeBaseItemHolder {

    @BindView(R.id.iv_home_goods_store)
    public TextView storeTv;

    public HomeGoodsItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
