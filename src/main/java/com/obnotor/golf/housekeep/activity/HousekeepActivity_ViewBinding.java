/*
 * Binds HousekeepActivity's views. The constructor looks up each required view by id, stores it in
 * the target's fields, and attaches debouncing click listeners to the back view and the
 * unread-push view. Both listeners forward to onViewClicked. unbind reverses this: it nulls the
 * fields, detaches both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.obnotor.golf.housekeep.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.stx.xhb.xbanner.XBanner;
import com.obnotor.golf.R;

public class HousekeepActivity_ViewBinding<T extends HousekeepActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, kept so that unbind can detach its listener.
   */
  private View view2131298199;

  /**
   * Unread-push view, kept for the same reason.
   */
  private View view2131299497;

  @UiThread
  public HousekeepActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given type.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    target.rvHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rvHorizontal'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    view2131298199 = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2131299497 = Utils.findRequiredView(source, R.id.push_unread, "method 'onViewClicked'");
    view2131299497.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTop = null;
    target.rvHorizontal = null;
    target.rvList = null;
    target.psvHome = null;
    target.xbanner = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the activity.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131299497.setOnClickListener(null);
    view2131299497 = null;

    this.target = null;
  }
}
