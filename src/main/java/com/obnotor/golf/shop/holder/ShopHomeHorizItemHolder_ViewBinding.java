/*
 * Fills the six view fields of a ShopHomeHorizItemHolder from a source view by id and sends clicks
 * on the item container to target.onClick. unbind clears those fields and the click listener, and
 * it can run only once per binding.
 */
package com.obnotor.golf.shop.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ShopHomeHorizItemHolder_ViewBinding<T extends ShopHomeHorizItemHolder> implements Unbinder {
    protected T target;

    private View horizView;

    @UiThread
    public ShopHomeHorizItemHolder_ViewBinding(final T target, View source) {
        this.target = target;


        // Each required lookup throws if the id is missing or has another view type, so the item
        // layout must contain all six ids and the container id.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_shop_qiang, "field 'imageIv'", ImageView.class);
        target.shouPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_shou_price, "field 'shouPrice'", TextView.class);
        target.nowPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_shou_nowPrice, "field 'nowPrice'", TextView.class);
        target.fl_back = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'fl_back'", FrameLayout.class);
        target.iv_jiange = Utils.findRequiredViewAsType(source, R.id.iv_jiange, "field 'iv_jiange'", ImageView.class);
        target.imgShou = Utils.findRequiredViewAsType(source, R.id.iv_shop_shou, "field 'imgShou'", ImageView.class);
        // The container view has no field in the holder; it is kept here only so unbind can remove
        // its listener.
        horizView = Utils.findRequiredView(source, R.id.ll_shop_horiz_container, "method 'onClick'");
        // A debouncing listener collapses rapid repeated clicks into one onItemClick report.
        horizView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeHorizItemHolder target = this.target;
        // this.target is set to null at the end, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageIv = null;
        target.shouPrice = null;
        target.nowPrice = null;
        target.fl_back = null;
        target.iv_jiange = null;
        target.imgShou = null;
        // Detaching the listener stops the container view from keeping a reference to the holder
        // and its listener.
        horizView.setOnClickListener(null);
        horizView = null;
        this.target = null;
    }
}
