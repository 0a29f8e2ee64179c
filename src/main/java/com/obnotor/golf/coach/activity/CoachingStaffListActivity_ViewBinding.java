/*
 * Assigns the RecyclerView and the pull-to-refresh scroll view of the coaching staff list layout
 * to CoachingStaffListActivity's fields, throwing IllegalStateException if either is missing or of
 * another type. unbind() clears both fields and the target, and a second call throws.
 */
package com.obnotor.golf.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class CoachingStaffListActivity_ViewBinding<T extends CoachingStaffListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoachingStaffListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.psvHome = null;

    this.target = null;
  }
}
