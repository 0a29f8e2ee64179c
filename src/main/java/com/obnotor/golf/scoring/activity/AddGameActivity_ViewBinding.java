/*
 * Binds AddGameActivity's views. It finds each required view in source, stores it in the
 * activity's field, and attaches debounced click listeners to six views that all route to
 * onViewClicked. Each clickable view is also kept in its own field, so unbind can detach the
 * listener and drop the reference. unbind works only once.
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

public class AddGameActivity_ViewBinding<T extends AddGameActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks bindings that are already released.
   */
  protected T target;

  private View view2131298783;

  private View view2131300428;

  private View view2131298898;

  private View view2131298700;

  private View view2131298199;

  private View view2131300761;

  @UiThread
  public AddGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", TextView.class);
    target.etDonateThePot = Utils.findRequiredViewAsType(source, R.id.et_donate_the_pot, "field 'etDonateThePot'", TextView.class);
    target.etJumpHole = Utils.findRequiredViewAsType(source, R.id.et_jump_hole, "field 'etJumpHole'", TextView.class);
    target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_personnel, "field 'rvPersonnel'", RecyclerView.class);
    // tv_next_step is both a bound field and a click target, so it is found once, then cast, and
    // the same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131300761 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for iv_common_back, so only this binding keeps a reference to it,
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    view2131298199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_right, "method 'onViewClicked'");
    view2131300428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    view2131298898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_donate_the_pot, "method 'onViewClicked'");
    view2131298700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_hole, "method 'onViewClicked'");
    view2131298783 = view;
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
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.etStart = null;
    target.etDonateThePot = null;
    target.etJumpHole = null;
    target.rvPersonnel = null;
    target.tvNextStep = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    view2131300761.setOnClickListener(null);
    view2131300761 = null;
    view2131298199.setOnClickListener(null);
    view2131298199 = null;
    view2131300428.setOnClickListener(null);
    view2131300428 = null;
    view2131298898.setOnClickListener(null);
    view2131298898 = null;
    view2131298700.setOnClickListener(null);
    view2131298700 = null;
    view2131298783.setOnClickListener(null);
    view2131298783 = null;

    this.target = null;
  }
}
