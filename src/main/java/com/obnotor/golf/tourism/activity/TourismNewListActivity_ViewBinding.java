/*
 * Binds TourismNewListActivity's homePsv and rv_list fields to views looked up by id in the given
 * source view, and fails at construction if either view is missing or of the wrong type. unbind
 * nulls both fields and drops the target.
 */
package com.obnotor.golf.tourism.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnotor.golf.R;

public class TourismNewListActivity_ViewBinding<T extends TourismNewListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TourismNewListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.homePsv = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'homePsv'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homePsv = null;
    target.rv_list = null;

    this.target = null;
  }
}
