/*
 * Connects CavePrefaceActivity's bound fields and its two click targets to views found under a
 * given root, and undoes this on unbind. Each required view is looked up by id and assigned to its
 * field. Both the right title button and the back button forward clicks to onViewClicked, which
 * uses the view id to tell them apart. Each click goes through a DebouncingOnClickListener, which
 * drops rapid repeat clicks. unbind nulls every field, removes both listeners and clears the
 * target, so it can run only once.
 */
package com.obnotor.golf.scoring.activity;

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

public class CavePrefaceActivity_ViewBinding<T extends CavePrefaceActivity> implements Unbinder {
    protected T target;

    /**
     * Both click views are kept here so unbind can detach their listeners even after the fields on
     * the target are nulled.
     */
    private View tvCommonRightView;

    private View ivCommonBackView;

    @UiThread
    public CavePrefaceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        View view;
        // A single lookup serves both the field and the click handler, and castView checks that
        // the view really is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_common_right, "field 'tvCommonRight' and method 'onViewClicked'");
        target.tvCommonRight = Utils.castView(view, R.id.tv_common_right, "field 'tvCommonRight'", TextView.class);
        tvCommonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The back button has no field of its own; it is looked up only to attach the handler.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        ivCommonBackView = view;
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
        // A null target means unbind has already run, and a second call throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlCommonTitle = null;
        target.rvPersonnel = null;
        target.tvCommonRight = null;
        target.tvCommonTitle = null;
        target.tvTips = null;


        tvCommonRightView.setOnClickListener(null);
        tvCommonRightView = null;

        ivCommonBackView.setOnClickListener(null);
        ivCommonBackView = null;

        this.target = null;
    }
}
