/*
 * Stores the five views of an OrderShopCenterActivity layout in its fields, each looked up by id
 * and checked for type. No click listeners are set. unbind() nulls those fields and then target,
 * so calling it again throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class OrderShopCenterActivity_ViewBinding<T extends OrderShopCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Butter Knife's required lookups fail at this point if an id is missing from source or has
   * another view type.
   */
  @UiThread
  public OrderShopCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderVp = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'orderVp'", ViewPager.class);
    target.orderHomeTl = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderHomeTl'", TabLayout.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
    target.icon_select = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'icon_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() again throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.orderVp = null;
    target.orderHomeTl = null;
    target.rl_left = null;
    target.tv_common_title = null;
    target.icon_select = null;

    this.target = null;
  }
}
