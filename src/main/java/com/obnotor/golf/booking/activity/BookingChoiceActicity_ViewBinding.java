/*
 * Binds BookingChoiceActicity's three views from its layout and routes clicks on tv_time, tv_ok
 * and rl_title to the activity's onViewClicked. The constructor looks up each view and fails if a
 * required one is missing or has the wrong type. It keeps the clickable views in fields so that
 * unbind can later detach their listeners. unbind clears the activity's view fields and listeners
 * and can run only once; a second call throws IllegalStateException.
 */
package com.obnotor.golf.booking.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BookingChoiceActicity_ViewBinding<T extends BookingChoiceActicity> implements Unbinder {
    protected T target;

    /**
     * Clickable views kept so that unbind can remove their listeners; rl_title is bound only for
     * clicks and has no matching field on the activity.
     */
    private View view2131301049;
    private View view2131300790;
    private View view2131299701;

    @UiThread
    public BookingChoiceActicity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        view2131301049 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding a click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        view2131300790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
        view2131299701 = view;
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
        // A null target marks bindings that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.rvPersonnel = null;
        target.tvTime = null;

        view2131301049.setOnClickListener(null);
        view2131301049 = null;
        view2131300790.setOnClickListener(null);
        view2131300790 = null;
        view2131299701.setOnClickListener(null);
        view2131299701 = null;


        this.target = null;
    }
}
