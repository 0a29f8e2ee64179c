/*
 * Binds GiftBuyActivity's annotated views and click handlers through Butter Knife. The constructor
 * finds each view by id with the required-view helpers, which fail when a view is missing or has
 * the wrong type, and stores it in the activity's fields. It also gives four views debouncing
 * click listeners that all forward to onViewClicked. Those four views are kept so unbind can
 * detach the listeners. unbind nulls every bound field and the target, and calling it a second
 * time throws.
 */
package com.obnotor.golf.gift_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class GiftBuyActivity_ViewBinding<T extends GiftBuyActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The views given click listeners, held only so unbind can remove those listeners.
     */
    private View textBuyClick;
    private View imgReduceClick;
    private View imgAddClick;
    private View llAddressClick;


    @UiThread
    public GiftBuyActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.imageContentMainimage = Utils.findRequiredViewAsType(source, R.id.image_content_mainimage, "field 'imageContentMainimage'", ImageView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textContentName = Utils.findRequiredViewAsType(source, R.id.text_content_name, "field 'textContentName'", TextView.class);

        target.rvListCity = Utils.findRequiredViewAsType(source, R.id.rv_list_city, "field 'rvListCity'", RecyclerView.class);
        target.llElectronics = Utils.findRequiredViewAsType(source, R.id.ll_electronics, "field 'llElectronics'", LinearLayout.class);
        target.llEntity = Utils.findRequiredViewAsType(source, R.id.ll_entity, "field 'llEntity'", LinearLayout.class);

        // text_buy is both a bound field and a click source, so it is found once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.text_buy, "field 'textBuy' and method 'onViewClicked'");
        target.textBuy = Utils.castView(view, R.id.text_buy, "field 'textBuy'", TextView.class);
        textBuyClick = view;
        // Debouncing drops a click that arrives before the previous click's reset has run, so a
        // double tap on buy submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
        target.editBlessinglanguage = Utils.findRequiredViewAsType(source, R.id.edit_blessinglanguage, "field 'editBlessinglanguage'", EditText.class);


        // The reduce, add and address views get click listeners only and are not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.img_reduce, "method 'onViewClicked'");
        imgReduceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
        imgAddClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        llAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.imageContentMainimage = null;
        target.textPrice = null;
        target.textContentName = null;
        target.rvListCity = null;
        target.llElectronics = null;
        target.llEntity = null;
        target.textBuy = null;
        target.tvCount = null;
        target.textAddress = null;
        target.editBlessinglanguage = null;


        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        textBuyClick.setOnClickListener(null);
        textBuyClick = null;
        imgReduceClick.setOnClickListener(null);
        imgReduceClick = null;
        imgAddClick.setOnClickListener(null);
        imgAddClick = null;
        llAddressClick.setOnClickListener(null);
        llAddressClick = null;

        this.target = null;

    }
}
