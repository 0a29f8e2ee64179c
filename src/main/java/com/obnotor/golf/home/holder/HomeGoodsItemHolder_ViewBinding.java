/*
 * Extends the base item binding to also bind the store text view of a HomeGoodsItemHolder. unbind
 * reads the target first, because the base unbind nulls it, and then clears that field.
 */
package com.obnotor.golf.home.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HomeGoodsItemHolder_ViewBinding<T extends HomeGoodsItemHolder> extends HomeBaseItemHolder_ViewBinding<T> {
    @UiThread
    public HomeGoodsItemHolder_ViewBinding(T target, View source) {
        super(target, source);

        target.storeTv = Utils.findRequiredViewAsType(source, R.id.iv_home_goods_store, "field 'storeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsItemHolder target = (HomeGoodsItemHolder) this.target;
        super.unbind();
        target.storeTv = null;
    }
}
