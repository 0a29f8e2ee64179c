/*
 * Butter Knife binding for the gift order detail activity: the constructor looks up each bound
 * view in source, stores it in the activity's fields, and wires text_hairpin to onViewClicked
 * through a debouncing click listener. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class GiftOrderElectronicsDetailsActivity_ViewBinding<T extends GiftOrderElectronicsDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View textHairpinView;

    @UiThread
    public GiftOrderElectronicsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name if the view is absent or of
        // another type.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.imageContentMainimage = Utils.findRequiredViewAsType(source, R.id.image_content_mainimage, "field 'imageContentMainimage'", ImageView.class);
        target.textContentName = Utils.findRequiredViewAsType(source, R.id.text_content_name, "field 'textContentName'", TextView.class);
        target.editBlessinglanguage = Utils.findRequiredViewAsType(source, R.id.edit_blessinglanguage, "field 'editBlessinglanguage'", EditText.class);
        target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.text_hairpin, "method 'onViewClicked'");
        textHairpinView = view;
        // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.textPrice = null;
        target.imageContentMainimage = null;
        target.textContentName = null;
        target.editBlessinglanguage = null;
        target.editRemarks = null;

        textHairpinView.setOnClickListener(null);
        textHairpinView = null;

        this.target = null;
    }
}
