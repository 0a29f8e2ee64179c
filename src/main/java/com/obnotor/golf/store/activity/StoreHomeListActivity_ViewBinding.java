/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up rv_list and psv_home by id, assigns them to the target, and sends clicks on
 * iv_common_back to onViewClicked through a debouncing listener. unbind reverses this: it sets the
 * fields to null, detaches the listener and drops the target. Calling unbind a second time throws.
 */
package com.obnotor.golf.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class StoreHomeListActivity_ViewBinding<T extends StoreHomeListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View ivCommonBack;

  @UiThread
  public StoreHomeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.psvHome = null;

    ivCommonBack.setOnClickListener(null);
    ivCommonBack = null;

    this.target = null;
  }
}
