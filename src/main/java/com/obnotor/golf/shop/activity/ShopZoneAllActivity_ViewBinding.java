/*
 * Connects ShopZoneAllActivity's two list fields to views found by id in a source view, and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or of another type.
 */
package com.obnotor.golf.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;

public class ShopZoneAllActivity_ViewBinding<T extends ShopZoneAllActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopZoneAllActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvAll = Utils.findRequiredViewAsType(source, R.id.lv_pu_all, "field 'lvAll'", PullToRefreshListView.class);
    target.lvl = Utils.findRequiredViewAsType(source, R.id.lv_all, "field 'lvl'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAll = null;
    target.lvl = null;
  }
}
