/*
 * Connects CoachQuickSearchNewActivity to its layout: it fills the activity's fields for the
 * RecyclerView grid, the three sort tabs and their indicators, the ball-age label, the options bar
 * and the SmartRefreshLayout. The three tabs get debounced listeners that call the activity's
 * onClick. unbind nulls each of those fields, removes the listeners and drops target, and it
 * throws if called again.
 */
package com.obnotor.golf.coach.activity;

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

public class CoachQuickSearchNewActivity_ViewBinding<T extends CoachQuickSearchNewActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
     */
    protected T target;
    /**
     * The tab views are kept separately because unbind needs them after the activity's own fields
     * are cleared.
     */
    private View yfRecommitView;
    private View yfGoodView;
    private View yfQiulingView;

    @UiThread
    public CoachQuickSearchNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The activity here uses a RecyclerView under rv_list instead of a list under caddie_lv. A
        // missing id or a wrong view type fails right here during binding.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        // Found as a plain View, then cast with a description that names both the field and
        // onClick, so a mismatch error points at both uses.
        view = Utils.findRequiredView(source, R.id.yf_recommit, "field 'yf_recommit' and method 'onClick'");
        target.yf_recommit = Utils.castView(view, R.id.yf_recommit, "field 'yf_recommit'", LinearLayout.class);
        yfRecommitView = view;
        // The debouncing listener passes one click and ignores repeats until the main thread
        // resets it, so a double tap does not start two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recommentOne = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_recomment, "field 'recommentOne'");
        view = Utils.findRequiredView(source, R.id.yf_good, "field 'yf_good' and method 'onClick'");
        target.yf_good = Utils.castView(view, R.id.yf_good, "field 'yf_good'", LinearLayout.class);
        yfGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recommentTwo = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_good, "field 'recommentTwo'");
        view = Utils.findRequiredView(source, R.id.yf_qiuling, "field 'yf_qiuling' and method 'onClick'");
        target.yf_qiuling = Utils.castView(view, R.id.yf_qiuling, "field 'yf_qiuling'", LinearLayout.class);
        yfQiulingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recommentThree = Utils.findRequiredView(source, R.id.v_coach_sort_indicator_ballage, "field 'recommentThree'");
        target.qiuling = Utils.findRequiredViewAsType(source, R.id.qiuling, "field 'qiuling'", TextView.class);
        target.sortingOptsLl = Utils.findRequiredViewAsType(source, R.id.ll_caddie_search_options, "field 'sortingOptsLl'", LinearLayout.class);
        // The refresh layout is bound last. initData puts its listener on this field, so the
        // binding has to finish before initData runs.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;
        target.yf_recommit = null;
        target.recommentOne = null;
        target.yf_good = null;
        target.recommentTwo = null;
        target.yf_qiuling = null;
        target.recommentThree = null;
        target.qiuling = null;
        target.sortingOptsLl = null;
        target.smartRefreshLayout = null;

        // Removing the listeners drops their hold on target, so the detached views no longer keep
        // the activity reachable.
        yfRecommitView.setOnClickListener(null);
        yfRecommitView = null;
        yfGoodView.setOnClickListener(null);
        yfGoodView = null;
        yfQiulingView.setOnClickListener(null);
        yfQiulingView = null;

        this.target = null;
    }
}
