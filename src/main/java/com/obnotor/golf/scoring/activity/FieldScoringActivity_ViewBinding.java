/*
 * Connects FieldScoringActivity's title bar and two lists to the layout and routes back and
 * next-step clicks to onViewClicked. unbind clears those fields, detaches both listeners and drops
 * the target, so a second unbind throws.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class FieldScoringActivity_ViewBinding<T extends FieldScoringActivity> implements Unbinder {
  protected T target;

  private View view2131298199;

  private View view2131300761;

  @UiThread
  public FieldScoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, so no bound
    // field is left null once this constructor returns.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.rvPersonnelFront = Utils.findRequiredViewAsType(source, R.id.rv_personnel_front, "field 'rvPersonnelFront'", RecyclerView.class);
    target.rvPersonnelAfter = Utils.findRequiredViewAsType(source, R.id.rv_personnel_after, "field 'rvPersonnelAfter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // Clicks pass through DebouncingOnClickListener, which drops a repeat tap arriving before the
    // previous click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
    view2131300761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.rvPersonnelFront = null;
    target.rvPersonnelAfter = null;

    // The click views are kept in fields only so that their listeners can be detached here.
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300761.setOnClickListener(null);
    view2131300761 = null;

    this.target = null;
  }
}
