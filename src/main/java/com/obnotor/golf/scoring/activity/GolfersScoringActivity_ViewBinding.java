/*
 * Connects GolfersScoringActivity to its inflated layout. The constructor assigns three view
 * fields on the target and attaches a click listener to seven views, each forwarding to
 * onViewClicked. unbind undoes both, so it must follow the constructor and may run only once.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

/**
 * Bound to any GolfersScoringActivity subtype, and keeps the target only until unbind.
 */
public class GolfersScoringActivity_ViewBinding<T extends GolfersScoringActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept so that unbind can detach its listener later.
     */
    private View view2131298905;
    private View view2131298718;
    private View view2131298796;
    private View view2131298858;
    private View view2131300431;
    private View view2131298620;
    private View view2131296882;

    @UiThread
    public GolfersScoringActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the description string names the field in that error.
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
        target.rvPersonnelOften = Utils.findRequiredViewAsType(source, R.id.rv_personnel_often, "field 'rvPersonnelOften'", RecyclerView.class);
        target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131298620 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap on confirm or back does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_team, "method 'onViewClicked'");
        view2131298905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fictitious, "method 'onViewClicked'");
        view2131298718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_maillist, "method 'onViewClicked'");
        view2131298796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'onViewClicked'");
        view2131298858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131300431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ce_search, "method 'onViewClicked'");
        view2131296882 = view;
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
        // The target is nulled at the end, so a second call fails here instead of touching views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvPersonnel = null;
        target.rvPersonnelOften = null;
        target.rlCommonTitle = null;

        // Clearing each listener drops the anonymous listener's reference to the target, so the
        // views no longer keep the activity reachable.
        view2131298620.setOnClickListener(null);
        view2131298620 = null;
        view2131298905.setOnClickListener(null);
        view2131298905 = null;
        view2131298718.setOnClickListener(null);
        view2131298718 = null;
        view2131298796.setOnClickListener(null);
        view2131298796 = null;
        view2131298858.setOnClickListener(null);
        view2131298858 = null;
        view2131300431.setOnClickListener(null);
        view2131300431 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;

        this.target = null;
    }
}
