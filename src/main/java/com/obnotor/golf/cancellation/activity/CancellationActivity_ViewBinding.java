/*
 * Attaches CancellationActivity's view fields to views found under a source view and routes clicks
 * on the verify button, the check icon and the back icon to onViewClicked. The constructor does
 * all lookups and listener wiring at once. unbind undoes every step and may run only once, because
 * a cleared target makes a second call throw.
 */
package com.obnotor.golf.cancellation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class CancellationActivity_ViewBinding<T extends CancellationActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how it detects a repeated call.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener. This includes the back
   * icon, which has no field in the activity.
   */
  private View btnVerView;

  private View ivCheckView;

  private View ivCommonBackView;

  @UiThread
  public CancellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_ver, "field 'btnVer' and method 'onViewClicked'");
    target.btnVer = Utils.castView(view, R.id.btn_ver, "field 'btnVer'", Button.class);
    btnVerView = view;
    // DebouncingOnClickListener ignores a burst of rapid taps after the first, so one quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
    ivCommonBackView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view fields so it no longer refers to views after unbinding.
    target.rlCommonTitle = null;
    target.tvRule = null;
    target.btnVer = null;
    target.ivCheck = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back at the target.
    btnVerView.setOnClickListener(null);
    btnVerView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;

    this.target = null;
  }
}
