/*
 * Connects CityCourseListActivity's annotated fields and click handlers to views inside source.
 * The constructor finds each view by id, casts it into the matching target field and, where a
 * handler is declared, attaches a DebouncingOnClickListener whose doClick forwards to click,
 * onClick or sort. Each view that receives a listener is also kept in a private field so that
 * unbind can detach it. unbind nulls the target fields, removes the listeners and clears target; a
 * second call throws IllegalStateException.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CityCourseListActivity_ViewBinding<T extends CityCourseListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as released.
     */
    protected T target;
    /**
     * These nine fields are the views that received listeners, kept so unbind can call
     * setOnClickListener(null) on each.
     */
    private View view2131301000;
    private View view2131300999;
    private View view2131301001;
    private View view2131300998;
    private View view2131301002;
    private View view2131300406;
    private View view2131300522;
    private View view2131300925;
    private View view2131297937;

    @UiThread
    public CityCourseListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source, so every id bound here
        // must exist in the layout; the quoted description is used in that error.
        target.rvSite = Utils.findRequiredViewAsType(source, R.id.plv_course_city, "field 'rvSite'", RecyclerView.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        // findRequiredView plus castView is used where the view also gets a listener, so the
        // uncast View can be stored and wired.
        View view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'tvRecommend' and method 'click'");
        target.tvRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'tvRecommend'", TextView.class);
        view2131301000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_star, "field 'tvStar' and method 'click'");
        target.tvStar = Utils.castView(view, R.id.tv_sort_star, "field 'tvStar'", TextView.class);
        view2131301001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_price, "field 'tvPrice' and method 'click'");
        target.tvPrice = Utils.castView(view, R.id.tv_sort_price, "field 'tvPrice'", TextView.class);
        view2131300999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_distance, "field 'tvDistance' and method 'click'");
        target.tvDistance = Utils.castView(view, R.id.tv_sort_distance, "field 'tvDistance'", TextView.class);
        view2131300998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_top, "field 'tvSortTop' and method 'sort'");
        target.tvSortTop = Utils.castView(view, R.id.tv_sort_top, "field 'tvSortTop'", TextView.class);
        view2131301002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sort();
            }
        });
        // tv_city carries two handlers. click runs first and has no case for this id, then onClick
        // opens the city picker.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity', method 'click', and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131300406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131297937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llEmpty has no handler, so it is bound by type only.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_empty_tip, "field 'tvEmptyTip' and method 'onClick'");
        target.tvEmptyTip = Utils.castView(view, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        view2131300522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_search has no field in the activity; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131300925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and checked before anything is cleared, and this.target is
        // nulled last, so a repeated call throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvSite = null;
        target.llSort = null;
        target.llAll = null;
        target.tvRecommend = null;
        target.tvStar = null;
        target.tvPrice = null;
        target.tvDistance = null;
        target.tvSortTop = null;
        target.tvCity = null;
        target.imgBack = null;
        target.llEmpty = null;
        target.tvEmptyTip = null;

        // Each listener is an anonymous class that holds target, so detaching it stops the views
        // from keeping the activity reachable.
        view2131301000.setOnClickListener(null);
        view2131301000 = null;
        view2131301001.setOnClickListener(null);
        view2131301001 = null;
        view2131300999.setOnClickListener(null);
        view2131300999 = null;
        view2131300998.setOnClickListener(null);
        view2131300998 = null;
        view2131301002.setOnClickListener(null);
        view2131301002 = null;
        view2131300406.setOnClickListener(null);
        view2131300406 = null;
        view2131297937.setOnClickListener(null);
        view2131297937 = null;
        view2131300522.setOnClickListener(null);
        view2131300522 = null;
        view2131300925.setOnClickListener(null);
        view2131300925 = null;

        this.target = null;
    }
}
