/*
 * Looks up the club_content and iv_home_item_btn TextViews in the source view after the base
 * binding runs, and sets both fields back to null on unbind.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeShopItemHolder_ViewBinding<T extends HomeShopItemHolder> extends HomeBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeShopItemHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.club_content = Utils.findRequiredViewAsType(source, R.id.club_content, "field 'club_content'", TextView.class);
        target.iv_home_item_btn = Utils.findRequiredViewAsType(source, R.id.iv_home_item_btn, "field 'iv_home_item_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets both fields be cleared after super.unbind() without reading
        // this.target again.
        T target = this.target;

        super.unbind();

        target.club_content = null;
        target.iv_home_item_btn = null;

    }
}
