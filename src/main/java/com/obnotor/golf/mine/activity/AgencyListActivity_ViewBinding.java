/*
 * Binds AgencyListActivity's six view fields from the source view and routes clicks on rl_left to
 * target.onClick. unbind nulls those fields, removes the single listener and throws if it is
 * called twice.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class AgencyListActivity_ViewBinding<T extends AgencyListActivity> implements Unbinder {
  protected T target;

  private View view2131299671;

  @UiThread
  public AgencyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source view or the view has a
    // different type, so the inflated layout must provide each of these ids with the matching
    // class.
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'orderVp'", ViewPager.class);
    target.orderHomeTl = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderHomeTl'", TabLayout.class);
    // rl_left is both a field and a click target, so the view is looked up once, cast to
    // RelativeLayout for the field, and kept in view2131299671 so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131299671 = view;
    // Clicks are debounced and forwarded with the clicked view, and onClick then checks the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.poptitle = Utils.findRequiredViewAsType(source, R.id.poptitle, "field 'poptitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderVp = null;
    target.orderHomeTl = null;
    target.rl_left = null;
    target.ll_title = null;
    target.tv_common_title = null;
    target.poptitle = null;

    // The listener captures the target, so it is removed before the view reference is dropped.
    view2131299671.setOnClickListener(null);
    view2131299671 = null;

    this.target = null;
  }
}
