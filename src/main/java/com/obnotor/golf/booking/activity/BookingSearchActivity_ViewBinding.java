/*
 * Connects BookingSearchActivity's seven view fields to views of the given source by id, and
 * unbind sets them all back to null so the activity no longer holds them.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.view.ClearEditText;

public class BookingSearchActivity_ViewBinding<T extends BookingSearchActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from source or the view is not of the stated class,
     * so the layout must contain all seven views.
     */
    @UiThread
    public BookingSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv'", NoScrollListView.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlowLayout.class);
        // The empty-state field is an ImageView bound to img_empty despite its tvEmpty name.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'tvEmpty'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.ceSearch = null;
        target.llHot = null;
        target.lv = null;
        target.flHot = null;
        target.tvEmpty = null;
        target.tvTip = null;
        // Dropping target is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
