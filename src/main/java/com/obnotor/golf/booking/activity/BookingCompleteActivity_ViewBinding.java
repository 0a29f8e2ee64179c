/*
 * Binds BookingCompleteActivity's five views and forwards clicks on tv_payment and tv_return to
 * the activity's onViewClicked. Every lookup fails fast when a required view is absent or has
 * another type. The two clickable views are also kept in this object's fields so that unbind can
 * detach their listeners. unbind then nulls all five view fields on the activity and the target
 * reference, and it throws IllegalStateException if it is called a second time.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BookingCompleteActivity_ViewBinding<T extends BookingCompleteActivity> implements Unbinder {
    protected T target;

    private View view2131300833;
    private View view2131300914;

    @UiThread
    public BookingCompleteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_payment is both a field and a click source, so it is fetched once, cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onViewClicked'");
        target.tvPayment = Utils.castView(view, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        view2131300833 = view;
        // The debouncing listener ignores rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        view2131300914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCommonTitle = null;
        target.rlCommonTitle = null;
        target.tvTitle = null;
        target.tvPayment = null;
        target.tvReturn = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the released activity.
        view2131300833.setOnClickListener(null);
        view2131300833 = null;
        view2131300914.setOnClickListener(null);
        view2131300914 = null;


        this.target = null;
    }
}
