/*
 * Binds ShopAllBandActivity's brand list and alphabet side bar from the given source view, failing
 * when either is missing or has the wrong type. unbind clears both fields and throws if called a
 * second time.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.SideBar;

public class ShopAllBandActivity_ViewBinding<T extends ShopAllBandActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopAllBandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pll_lv_shopBrand = Utils.findRequiredViewAsType(source, R.id.pll_lv_shopBrand, "field 'pll_lv_shopBrand'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pll_lv_shopBrand = null;
    target.sideBar = null;

    this.target = null;
  }
}
