/*
 * Binds ShopAllbrandListActivity's pager, tab layout and right-hand icon from the given source
 * view. Debounced clicks on the icon go to target.onClick. unbind clears the three fields,
 * detaches the listener and drops the target, and a second call throws IllegalStateException.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ShopAllbrandListActivity_ViewBinding<T extends ShopAllbrandListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131298200;

  @UiThread
  public ShopAllbrandListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.momentVp = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'momentVp'", ViewPager.class);
    target.circleHomeTl = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'circleHomeTl'", TabLayout.class);
    // One lookup serves both the field and the click method, and the error message names both.
    view = Utils.findRequiredView(source, R.id.iv_common_image_right, "field 'iv_dian' and method 'onClick'");
    target.iv_dian = Utils.castView(view, R.id.iv_common_image_right, "field 'iv_dian'", ImageView.class);
    view2131298200 = view;
    // Rapid repeated taps on the icon do not each open a new sort menu.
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.momentVp = null;
    target.circleHomeTl = null;
    target.iv_dian = null;

    // The listener holds the target, so it is removed before the view reference is dropped.
    view2131298200.setOnClickListener(null);
    view2131298200 = null;

    this.target = null;
  }
}
