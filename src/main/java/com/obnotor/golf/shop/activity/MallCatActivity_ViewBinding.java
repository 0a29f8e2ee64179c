/*
 * Binds MallCatActivity's pager, tab layout, more icon and brand button from the given source
 * view, and routes clicks on the last two to target.onClick. Required lookups fail when a view is
 * missing or has the wrong type. unbind reverses this by clearing the fields, detaching both click
 * listeners and dropping the target, and a second call throws.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class MallCatActivity_ViewBinding<T extends MallCatActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131298276;

  private View view2131300426;

  @UiThread
  public MallCatActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.momentVp = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'momentVp'", ViewPager.class);
    target.circleHomeTl = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'circleHomeTl'", TabLayout.class);
    // One lookup serves both the field and the click method, and the error message names both.
    view = Utils.findRequiredView(source, R.id.iv_mall_home_cat_more, "field 'iv_mall' and method 'onClick'");
    target.iv_mall = Utils.castView(view, R.id.iv_mall_home_cat_more, "field 'iv_mall'", ImageView.class);
    view2131298276 = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_btn, "field 'tv_common_btn' and method 'onClick'");
    target.tv_common_btn = Utils.castView(view, R.id.tv_common_btn, "field 'tv_common_btn'", TextView.class);
    view2131300426 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.momentVp = null;
    target.circleHomeTl = null;
    target.iv_mall = null;
    target.tv_common_btn = null;

    // The listeners hold the target, so they are removed before the references are dropped.
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
    view2131300426.setOnClickListener(null);
    view2131300426 = null;

    this.target = null;
  }
}
