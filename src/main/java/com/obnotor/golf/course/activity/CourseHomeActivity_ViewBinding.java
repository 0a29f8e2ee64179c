/*
 * Binds CourseHomeActivity's annotated fields to the views in its layout and routes clicks on the
 * city button, the all-cities label and the search entry to its onClick. Each view is looked up by
 * id when the binding is built. unbind later clears the fields and detaches the listeners, and may
 * run only once.
 */
package com.obnotor.golf.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.IndicatorView;

public class CourseHomeActivity_ViewBinding<T extends CourseHomeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listeners attached here.
     */
    private View view2131296373;
    private View view2131300426;
    private View view2131300455;

    @UiThread
    public CourseHomeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is of another type; the
        // quoted text names the field in that error.
        target.mVpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'mVpBanner'", ViewPager.class);
        target.mIdvBanner = Utils.findRequiredViewAsType(source, R.id.idv_banner, "field 'mIdvBanner'", IndicatorView.class);
        // The city button is both the cityTv field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'cityTv' and method 'onClick'");
        target.cityTv = Utils.castView(view, R.id.tv_common_btn, "field 'cityTv'", TextView.class);
        view2131300426 = view;
        // The debouncing listener drops repeat clicks that arrive too close together, so one tap
        // cannot open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hotCitiesGv = Utils.findRequiredViewAsType(source, R.id.gv_course_hotcity, "field 'hotCitiesGv'", GridView.class);
        target.courseHomeTl = Utils.findRequiredViewAsType(source, R.id.tl_course_home, "field 'courseHomeTl'", TabLayout.class);
        target.courseVp = Utils.findRequiredViewAsType(source, R.id.vp_course_home, "field 'courseVp'", ViewPager.class);

        view = Utils.findRequiredView(source, R.id.all_city, "field 'all_city' and method 'onClick'");
        target.all_city = Utils.castView(view, R.id.all_city, "field 'all_city'", TextView.class);
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_course_home_search, "method 'onClick'");
        view2131300455 = view;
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
        T target = this.target;
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpBanner = null;
        target.mIdvBanner = null;
        target.cityTv = null;
        target.hotCitiesGv = null;
        target.courseHomeTl = null;
        target.courseVp = null;
        target.all_city = null;

        // Detaching the listeners releases their hold on the activity.
        view2131300426.setOnClickListener(null);
        view2131300426 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
        view2131300455.setOnClickListener(null);
        view2131300455 = null;

        this.target = null;
    }
}
