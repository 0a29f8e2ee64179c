/*
 * Connects ExceptionalSFActivity's annotated view fields and its click handler to views found
 * under a source root, and undoes those links in unbind. The constructor looks up each required
 * view by id and casts it to the field's type. For the two click ids it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps those two views in its
 * own fields so unbind can detach the listeners. unbind nulls the target's fields, then the
 * listeners, then target itself, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.caddie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ExceptionalSFActivity_ViewBinding<T extends ExceptionalSFActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that tells unbind whether
   * bindings still exist.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View btnBackFirstView;

  private View ivCommonBackView;

  @UiThread
  public ExceptionalSFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception Butter Knife throws if the id is missing,
    // which tells a maintainer which field and method needed it.
    view = Utils.findRequiredView(source, R.id.btn_back_first, "field 'btn_backFirst' and method 'onClick'");
    target.btn_backFirst = Utils.castView(view, R.id.btn_back_first, "field 'btn_backFirst'", TextView.class);
    btnBackFirstView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // re-enabled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dsName = Utils.findRequiredViewAsType(source, R.id.dsName, "field 'dsName'", TextView.class);
    target.dsCode = Utils.findRequiredViewAsType(source, R.id.dsCode, "field 'dsCode'", TextView.class);
    target.ds_Data = Utils.findRequiredViewAsType(source, R.id.ds_data, "field 'ds_Data'", TextView.class);
    target.caddie_title = Utils.findRequiredViewAsType(source, R.id.caddie_title, "field 'caddie_title'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.code, "field 'll_code'", LinearLayout.class);
    target.caddie_time = Utils.findRequiredViewAsType(source, R.id.caddie_time, "field 'caddie_time'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    // The field and the click listener below use different ids, so they are resolved by two
    // separate lookups.
    target.iv_common_back = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'iv_common_back'", RelativeLayout.class);
    // This view is not assigned to any target field; it only carries the listener, and its
    // reference is held here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onClick'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_backFirst = null;
    target.dsName = null;
    target.dsCode = null;
    target.ds_Data = null;
    target.caddie_title = null;
    target.ll_code = null;
    target.caddie_time = null;
    target.pay_money = null;
    target.iv_common_back = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    btnBackFirstView.setOnClickListener(null);
    btnBackFirstView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;

    this.target = null;
  }
}
