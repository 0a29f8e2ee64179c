/*
 * Binds DrivingRangeActivity's title container and RecyclerView, and hooks both the back icon and
 * the title text to target.onViewClicked through debouncing listeners. Those two views have no
 * fields on the activity, so their references are held here for unbind. unbind nulls the activity
 * fields, detaches both listeners and clears target, and a second call throws.
 */
package com.obnotor.golf.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class DrivingRangeActivity_ViewBinding<T extends DrivingRangeActivity> implements Unbinder {
  protected T target;

  private View ivCommonBackView;

  private View tvCommonTitleView;

  @UiThread
  public DrivingRangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // The description names only the method, because this view has no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for the second click source; the first reference is already saved
    // in ivCommonBackView.
    view = Utils.findRequiredView(source, R.id.tv_common_title, "method 'onViewClicked'");
    tvCommonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvPersonnel = null;

    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
    tvCommonTitleView.setOnClickListener(null);
    tvCommonTitleView = null;

    this.target = null;
  }
}
