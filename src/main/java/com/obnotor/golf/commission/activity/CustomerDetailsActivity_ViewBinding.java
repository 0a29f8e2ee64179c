/*
 * Butter Knife binding for CustomerDetailsActivity. The constructor finds each bound view in
 * source and assigns it to the activity's field. It also attaches debounced click listeners to
 * text_commission and ll_month, which both forward to onViewClicked. unbind undoes all of this: it
 * nulls the fields, removes the listeners and drops the target. A second call throws
 * IllegalStateException.
 */
package com.obnotor.golf.commission.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class CustomerDetailsActivity_ViewBinding<T extends CustomerDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the text_commission view so that unbind can remove its click listener.
     */
    private View view2131300071;

    /**
     * Keeps the ll_month view so that unbind can remove its click listener.
     */
    private View view2131298805;

    @UiThread
    public CustomerDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If a view is missing from the layout, the required lookup throws instead of leaving the
        // field null. The quoted text names the field in that error.
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
        target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
        view = Utils.findRequiredView(source, R.id.text_commission, "method 'onViewClicked'");
        view2131300071 = view;
        // Butter Knife's debouncing listener drops a click that arrives too soon after another
        // one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_month, "method 'onViewClicked'");
        view2131298805 = view;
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textName = null;
        target.textPhone = null;
        target.textTime = null;
        target.textNumber = null;
        target.textMonth = null;
        target.rvList = null;
        target.psvHome = null;

        // Removes the listeners so the views no longer hold references back to the activity.
        view2131300071.setOnClickListener(null);
        view2131300071 = null;
        view2131298805.setOnClickListener(null);
        view2131298805 = null;

        // Cleared last, so a repeated unbind fails at the null check above.
        this.target = null;
    }
}
