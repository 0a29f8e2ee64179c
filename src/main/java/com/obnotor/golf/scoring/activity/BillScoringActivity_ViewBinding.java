/*
 * Connects BillScoringActivity's bound fields and back-button handler to views found under a given
 * root, and undoes this on unbind. The constructor looks up each required view by id and assigns
 * it to the target. The back button forwards clicks to onViewClicked through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls those fields, removes
 * the listener and clears the target, so calling it a second time throws.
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

public class BillScoringActivity_ViewBinding<T extends BillScoringActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View ivCommonBackView;

    @UiThread
    public BillScoringActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        View view;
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
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCommonTitle = null;
        target.rvPersonnel = null;
        target.rlCommonTitle = null;


        ivCommonBackView.setOnClickListener(null);
        ivCommonBackView = null;

        this.target = null;
    }
}
