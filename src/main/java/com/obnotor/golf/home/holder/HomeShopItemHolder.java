/*
 * Adds a content text view to the base item holder, plus a second field bound to iv_home_item_btn,
 * the same id the base binds to btnTv.
 */
package com.obnotor.golf.home.holder;

import android.widget.TextView;

import butterknife.BindView;

import com.obnotor.golf.R;

public class HomeShopItemHolder extends HomeBaseItemHolder {

    @BindView(R.id.club_content)
    public TextView club_content;
    @BindView(R.id.iv_home_item_btn)
    public TextView iv_home_item_btn;


    public HomeShopItemHolder(int type, int position, HomeContainerHolder.HomeNewsClickListener listener) {
        super(type, position, listener);
    }

}
