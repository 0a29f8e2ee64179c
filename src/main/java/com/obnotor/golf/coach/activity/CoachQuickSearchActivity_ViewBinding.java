/*
 * Binds the views of a coach list screen into fields of a CoachQuickSearchActivity: the
 * pull-to-refresh list, three sort tabs with their indicator views, the ball-age label and the
 * options bar. Each of the three tabs gets a debounced click listener that forwards to the
 * activity's onClick. unbind undoes the constructor: it nulls the activity's fields, detaches the
 * three listeners and clears target, so it can run only once per binding.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class CoachQuickSearchActivity_ViewBinding<T extends CoachQuickSearchActivity> implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null once unbind has run, and that null is
     * what makes a second unbind fail.
     */
    protected T target;
    /**
     * The three clickable tab views are kept here because unbind has to remove their listeners
     * after the activity's own fields are already null.
     */
    private View yfRecommitView;
    private View yfGoodView;
    private View yfQiulingView;

    @UiThread
    public CoachQuickSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails at bind time when the layout lacks this id or the view has another type; the
        // quoted text names the field in that error.
        target.coachList = Utils.findRequiredViewAsType(source, R.id.caddie_lv, "field 'coachList'", PullToRefreshListView.class);
        View view;
        // One local is reused for each clickable view: found once, cast into the activity field,
        // kept for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.yf_recommit, "field 'yf_recommit' and method 'onClick'");
        target.yf_recommit = Utils.castView(view, R.id.yf_recommit, "field 'yf_recommit'", LinearLayout.class);
        yfRecommitView = view;
        // The debouncing listener passes one click to the activity and ignores further clicks
        // until the main thread resets it, so a fast double tap on a tab runs onClick once.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding lands here, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.coachList = null;
        target.yf_recommit = null;
        target.recommentOne = null;
        target.yf_good = null;
        target.recommentTwo = null;
        target.yf_qiuling = null;
        target.recommentThree = null;
        target.qiuling = null;
        target.sortingOptsLl = null;

        // The anonymous listeners hold target, so they are removed here so that the views no
        // longer reach the activity through them.
        yfRecommitView.setOnClickListener(null);
        yfRecommitView = null;
        yfGoodView.setOnClickListener(null);
        yfGoodView = null;
        yfQiulingView.setOnClickListener(null);
        yfQiulingView = null;

        this.target = null;
    }
}
