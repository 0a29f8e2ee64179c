/*
 * Binds MatchInformationDetailActivity's WebView and text fields by id and makes the praise count
 * view both a field and the click target for onClick. Lookups fail when a required view is missing
 * or of the wrong type, and unbind clears the fields and listener once, throwing if called again.
 */
package com.obnotor.golf.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MatchInformationDetailActivity_ViewBinding<T extends MatchInformationDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The praise count view, kept so unbind can remove its listener.
     */
    private View view2131298012;

    @UiThread
    public MatchInformationDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.wvInfoDetail = Utils.findRequiredViewAsType(source, R.id.wvInfoDetail, "field 'wvInfoDetail'", WebView.class);
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.infoTitle, "field 'infoTitle'", TextView.class);
        target.infoTime = Utils.findRequiredViewAsType(source, R.id.infoTime, "field 'infoTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.infoZanCount, "field 'infoZanCount' and method 'onClick'");
        // The view is found once for both uses, then cast to TextView for the field.
        target.infoZanCount = Utils.castView(view, R.id.infoZanCount, "field 'infoZanCount'", TextView.class);
        view2131298012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through; repeat taps in quick succession are dropped by
                // the debouncing listener.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wvInfoDetail = null;
        target.infoTitle = null;
        target.infoTime = null;
        target.infoZanCount = null;

        view2131298012.setOnClickListener(null);
        view2131298012 = null;

        this.target = null;
    }
}
