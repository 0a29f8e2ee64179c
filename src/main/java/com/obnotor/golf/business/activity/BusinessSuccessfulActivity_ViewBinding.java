/*
 * Connects BusinessSuccessfulActivity's fields to views found in source, and routes btn_back_first
 * taps to target.onClick through a debouncing listener. Each lookup throws an exception naming the
 * field if the id is missing or the view has the wrong type. unbind nulls every bound field,
 * detaches the click listener and clears target; any later call throws.
 */
package com.obnotor.golf.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BusinessSuccessfulActivity_ViewBinding<T extends BusinessSuccessfulActivity> implements Unbinder {
    protected T target;
    /**
     * Holds the button view itself, so unbind can remove its listener even after
     * target.btn_back_first has been cleared.
     */
    private View btnBackFirstView;

    @UiThread
    public BusinessSuccessfulActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ds_data = Utils.findRequiredViewAsType(source, R.id.ds_data, "field 'ds_data'", TextView.class);
        target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
        target.iv_home_item = Utils.findRequiredViewAsType(source, R.id.iv_home_item, "field 'iv_home_item'", ImageView.class);
        target.tv_home_item_title = Utils.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'tv_home_item_title'", TextView.class);
        target.club_content = Utils.findRequiredViewAsType(source, R.id.club_content, "field 'club_content'", TextView.class);
        target.tv_suf = Utils.findRequiredViewAsType(source, R.id.tv_suf, "field 'tv_suf'", TextView.class);
        // This view is both a field and a click source, so it is fetched untyped first, then cast
        // for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_back_first, "field 'btn_back_first' and method 'onClick'");
        target.btn_back_first = Utils.castView(view, R.id.btn_back_first, "field 'btn_back_first'", TextView.class);
        btnBackFirstView = view;
        // A second tap that arrives before the first is handled is ignored, so a double tap does
        // not call backHome and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup is independent, so binding layoutDiscount after the click wiring changes
        // nothing.
        target.layoutDiscount = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'layoutDiscount'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ds_data = null;
        target.pay_money = null;
        target.iv_home_item = null;
        target.tv_home_item_title = null;
        target.club_content = null;
        target.tv_suf = null;
        target.btn_back_first = null;
        target.layoutDiscount = null;

        // The listener is removed before the reference is dropped; clearing the field first would
        // lose the only handle to that view.
        btnBackFirstView.setOnClickListener(null);
        btnBackFirstView = null;

        this.target = null;
    }
}
