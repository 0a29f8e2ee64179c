/*
 * Connects CaddieQuickSearchNewActivity to its layout: the constructor looks up each required view
 * in source by id, casts it, stores it in the target's fields, and routes clicks on the three sort
 * rows to target.onClick. unbind reverses this by nulling those fields and detaching the
 * listeners, and it may run only once per instance.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.golf.R;

public class CaddieQuickSearchNewActivity_ViewBinding<T extends CaddieQuickSearchNewActivity> implements Unbinder {

    /**
     * Held until unbind; becoming null afterwards is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listeners set on these rows.
     */
    private View viewRecommit;
    private View viewGood;
    private View viewQiuling;

    @UiThread
    public CaddieQuickSearchNewActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the id is missing or
        // the view has the wrong type, so a layout mismatch fails at bind time rather than later
        // as a NullPointerException.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The row is looked up once as a plain View and then cast, so the field and the click
        // listener refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.yf_recommit, "field 'yf_recommit' and method 'onClick'");
        target.yf_recommit = Utils.castView(view, R.id.yf_recommit, "field 'yf_recommit'", LinearLayout.class);
        viewRecommit = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The indicator fields are plain View, so no cast is needed.
        target.recommentOne = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_recomment, "field 'recommentOne'");
        view = Utils.findRequiredView(source, R.id.yf_good, "field 'yf_good' and method 'onClick'");
        target.yf_good = Utils.castView(view, R.id.yf_good, "field 'yf_good'", LinearLayout.class);
        viewGood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recommentTwo = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_good, "field 'recommentTwo'");
        view = Utils.findRequiredView(source, R.id.yf_qiuling, "field 'yf_qiuling' and method 'onClick'");
        target.yf_qiuling = Utils.castView(view, R.id.yf_qiuling, "field 'yf_qiuling'", LinearLayout.class);
        viewQiuling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recommentThree = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_ballage, "field 'recommentThree'");
        target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
        target.sortingOptsLl = Utils.findRequiredViewAsType(source, R.id.ll_caddie_search_options, "field 'sortingOptsLl'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.smartRefreshLayout = null;
        target.rvList = null;
        target.yf_recommit = null;
        target.recommentOne = null;
        target.yf_good = null;
        target.recommentTwo = null;
        target.yf_qiuling = null;
        target.recommentThree = null;
        target.qiuling = null;
        target.sortingOptsLl = null;

        // Removing the listeners drops their references to target, so views that outlive the
        // activity do not keep it reachable.
        viewRecommit.setOnClickListener(null);
        viewRecommit = null;
        viewGood.setOnClickListener(null);
        viewGood = null;
        viewQiuling.setOnClickListener(null);
        viewQiuling = null;

        this.target = null;
    }
}
