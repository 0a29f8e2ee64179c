/*
 * Connects OrderCenterActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each required view by id and stores it in the target's fields. It also
 * routes clicks on rl_left and ll_title to target.onClick. unbind later releases all of it, using
 * the two stored click views to detach their listeners.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class OrderCenterActivity_ViewBinding<T extends OrderCenterActivity> implements Unbinder {
    protected T target;

    private View rlLeftView;
    private View llTitleView;

    @UiThread
    public OrderCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.orderVp = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'orderVp'", ViewPager.class);
        target.orderHomeTl = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderHomeTl'", TabLayout.class);
        View view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onClick'");
        target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        this.rlLeftView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // reset, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same onClick serves both views; it tells them apart by view id.
        View view2 = Utils.findRequiredView(source, R.id.ll_title, "field 'll_title' and method 'onClick'");
        target.ll_title = Utils.castView(view2, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        this.llTitleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.poptitle = Utils.findRequiredViewAsType(source, R.id.poptitle, "field 'poptitle'", RelativeLayout.class);
        target.icon_select = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'icon_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCenterActivity orderCenterActivity = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (orderCenterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        orderCenterActivity.orderVp = null;
        orderCenterActivity.orderHomeTl = null;
        orderCenterActivity.rl_left = null;
        orderCenterActivity.ll_title = null;
        orderCenterActivity.tv_common_title = null;
        orderCenterActivity.poptitle = null;
        orderCenterActivity.icon_select = null;
        // The listeners are cleared before the views are dropped, so those views no longer call
        // back into the activity.
        this.rlLeftView.setOnClickListener(null);
        this.rlLeftView = null;
        this.llTitleView.setOnClickListener(null);
        this.llTitleView = null;
        this.target = null;
    }
}
