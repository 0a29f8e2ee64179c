/*
 * Wires the home button of HelpSupportActivity for ButterKnife. The constructor finds the required
 * view and attaches a debouncing listener that calls the activity's onClick. unbind detaches that
 * listener and drops both the view and target references.
 */
package com.obnotor.golf.moments.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class HelpSupportActivity_ViewBinding<T extends HelpSupportActivity> implements Unbinder {
    protected T target;

    private View btnToHome;

    @UiThread
    public HelpSupportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_tohome, "method 'onClick'");
        btnToHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind can succeed only once, because the first call sets target to null and any later
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        btnToHome.setOnClickListener(null);
        btnToHome = null;

        this.target = null;
    }
}
