/*
 * Binds UpdateCourtActivity's views with Butterknife. The constructor fills the title bar, court
 * label and front and back half lists into the activity's fields. It also routes clicks on the
 * back button, court row and next button to onViewClicked. unbind reverses both steps.
 */
package com.obnotor.golf.scoring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class UpdateCourtActivity_ViewBinding<T extends UpdateCourtActivity> implements Unbinder {
  protected T target;

  /**
   * The three clicked views are held only so unbind can remove their listeners.
   */
  private View view2131298199;

  private View view2131298689;

  private View view2131300761;

  @UiThread
  public UpdateCourtActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this view or it has another type, findRequiredViewAsType fails at bind
    // time and names the field.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.etCourt = Utils.findRequiredViewAsType(source, R.id.et_court, "field 'etCourt'", TextView.class);
    target.rvPersonnelFront = Utils.findRequiredViewAsType(source, R.id.rv_personnel_front, "field 'rvPersonnelFront'", RecyclerView.class);
    target.rvPersonnelAfter = Utils.findRequiredViewAsType(source, R.id.rv_personnel_after, "field 'rvPersonnelAfter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap on next reaches getInsert once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_court, "method 'onViewClicked'");
    view2131298689 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.etCourt = null;
    target.rvPersonnelFront = null;
    target.rvPersonnelAfter = null;

    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131298689.setOnClickListener(null);
    view2131298689 = null;
    view2131300761.setOnClickListener(null);
    view2131300761 = null;

    // Clearing target is what marks these bindings as released for the check above.
    this.target = null;
  }
}
