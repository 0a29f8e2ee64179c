/*
 * Connects SitePopularActivity's fields to views found in the inflated layout and attaches its
 * click handlers. unbind undoes both. Each clickable view is also kept in a private field so that
 * unbind can remove its listener later. Clicks go through DebouncingOnClickListener and are
 * forwarded to the activity's click, sort or onViewClicked method, depending on the view.
 */
package com.obnotor.golf.course.activity;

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

public class SitePopularActivity_ViewBinding<T extends SitePopularActivity> implements Unbinder {
    /**
     * The activity being bound. It is null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener.
     */
    private View view2131300997;
    private View view2131300998;
    private View view2131301000;
    private View view2131300999;
    private View view2131301001;
    private View view2131300925;
    private View view2131297907;

    @UiThread
    public SitePopularActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rvPopularCity = Utils.findRequiredViewAsType(source, R.id.rv_popular_city, "field 'rvPopularCity'", RecyclerView.class);
        target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", SmartRefreshLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_recommend, "field 'tvRecommend' and method 'click'");
        target.tvRecommend = Utils.castView(view, R.id.tv_sort_recommend, "field 'tvRecommend'", TextView.class);
        view2131301000 = view;
        // All four sort options forward to target.click, which tells them apart by view id.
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
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'sort'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view2131300997 = view;
        // The sort header forwards to sort, which opens or closes the sort panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sort();
            }
        });
        // Search and customer service have no activity field. They are only kept here and
        // forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        view2131300925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_site_customer_service, "method 'onViewClicked'");
        view2131297907 = view;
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
        // unbind may run only once. A second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the activity's view references. This is why the activity's onLoadFinished
        // checks homePsv for null.
        target.rvPopularCity = null;
        target.homePsv = null;
        target.llAll = null;
        target.tvRecommend = null;
        target.tvStar = null;
        target.tvPrice = null;
        target.tvDistance = null;
        target.llSort = null;
        target.tvSort = null;

        // Each listener is removed before its reference is dropped, so these views no longer call
        // back into the activity.
        view2131301000.setOnClickListener(null);
        view2131301000 = null;
        view2131301001.setOnClickListener(null);
        view2131301001 = null;
        view2131300999.setOnClickListener(null);
        view2131300999 = null;
        view2131300998.setOnClickListener(null);
        view2131300998 = null;
        view2131300997.setOnClickListener(null);
        view2131300997 = null;
        view2131300925.setOnClickListener(null);
        view2131300925 = null;
        view2131297907.setOnClickListener(null);
        view2131297907 = null;

        this.target = null;
    }
}
