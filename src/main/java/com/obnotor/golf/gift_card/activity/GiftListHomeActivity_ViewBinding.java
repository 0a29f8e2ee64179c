/*
 * Finds the list and pull-to-refresh views for GiftListHomeActivity and stores them in its fields;
 * unbind sets both to null and releases the activity.
 */
package com.obnotor.golf.gift_card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class GiftListHomeActivity_ViewBinding<T extends GiftListHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GiftListHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.psvHome = null;

    this.target = null;
  }
}
