/*
 * Connects ManagerSourceActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and routes clicks on ll_intent, tv_ok and
 * iv_common_back to onViewClicked. The clickable views are also kept here so that unbind can
 * detach their listeners, clear the activity's fields and drop the target. After that, a second
 * unbind call throws.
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

public class ManagerSourceActivity_ViewBinding<T extends ManagerSourceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners these views received.
     */
    private View view2131298767;
    private View view2131300790;
    private View view2131298199;

    @UiThread
    public ManagerSourceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A lookup fails with the given description when the id is absent from source, so every
        // listed view must exist in the layout with the stated type.
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_intent, "field 'llIntent' and method 'onViewClicked'");
        target.llIntent = Utils.castView(view, R.id.ll_intent, "field 'llIntent'", LinearLayout.class);
        view2131298767 = view;
        // The debouncing listener ignores rapid repeat clicks before passing the clicked view to
        // onViewClicked, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131300790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        view2131298199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.llIntent = null;
        target.rvPersonnel = null;
        target.tvOk = null;

        // Listeners are removed before the references are dropped because each listener captures
        // target.
        view2131298767.setOnClickListener(null);
        view2131298767 = null;
        view2131300790.setOnClickListener(null);
        view2131300790 = null;
        view2131298199.setOnClickListener(null);
        view2131298199 = null;

        this.target = null;
    }
}
