/*
 * Binds TourismListActivity's refreshable scroll view and grid to views in a source view by id,
 * failing at bind time if either is absent. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.obnotor.golf.tourism.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.jalsarex.rootlibs.widget.NoScrollGridView;

public class TourismListActivity_ViewBinding<T extends TourismListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TourismListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_tourism = Utils.findRequiredViewAsType(source, R.id.lv_tourism, "field 'lv_tourism'", PullToRefreshScrollView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_tourism = null;
    target.gv = null;

    this.target = null;
  }
}
