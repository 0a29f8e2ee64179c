/*
 * Binds the activity's four view fields by id and routes clicks on ll_month to onViewClicked
 * through a debouncing listener. unbind reverses this: it nulls the fields, detaches the click
 * listener and clears target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.commission.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;

public class AchievementActivity_ViewBinding<T extends AchievementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View llMonthView;

  @UiThread
  public AchievementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.psvHome = Utils.findRequiredViewAsType(source, R.id.psv_home, "field 'psvHome'", PullToRefreshScrollView.class);
    target.textDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'textDetail'", TextView.class);
    // findRequiredView and findRequiredViewAsType fail during construction if the layout lacks the
    // id, and the quoted field or method name appears in the error message.
    view = Utils.findRequiredView(source, R.id.ll_month, "method 'onViewClicked'");
    llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textMonth = null;
    target.rvList = null;
    target.psvHome = null;
    target.textDetail = null;

    llMonthView.setOnClickListener(null);
    llMonthView = null;

    this.target = null;
  }
}
