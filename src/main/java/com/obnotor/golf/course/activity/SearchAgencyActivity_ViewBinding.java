/*
 * Binds SearchAgencyActivity's search field and result list to layout views, and sends clicks on
 * the back image and the search text to onViewClicked. unbind reverses this once: it nulls the
 * fields, removes both click listeners and rejects a second call.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.ClearEditText;

public class SearchAgencyActivity_ViewBinding<T extends SearchAgencyActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the listeners set on these views.
     */
    private View view2131300144;
    private View view2131297937;

    @UiThread
    public SearchAgencyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'lv'", RecyclerView.class);
        // The quoted text names the method in the error thrown if this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131297937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_search, "method 'onViewClicked'");
        view2131300144 = view;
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
        // Fails if the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ceSearch = null;
        target.lv = null;

        view2131297937.setOnClickListener(null);
        view2131297937 = null;
        view2131300144.setOnClickListener(null);
        view2131300144 = null;

        this.target = null;
    }
}
