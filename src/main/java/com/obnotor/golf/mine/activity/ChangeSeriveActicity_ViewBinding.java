/*
 * Butter Knife binder for ChangeSeriveActicity. The constructor looks up each required view in the
 * source layout and fills the activity's fields. It also attaches a debounced click listener to
 * btn_other that forwards to the activity's onClick, and unbind undoes all of it. The arrays are
 * filled in declaration order, and the activity's index-based loop depends on that order.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class ChangeSeriveActicity_ViewBinding<T extends ChangeSeriveActicity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_other view so unbind can detach its listener.
   */
  private View view2131296719;

  @UiThread
  public ChangeSeriveActicity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edOther = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'edOther'", EditText.class);
    // btn_other is bound here as a click target and again below as the last element of btns.
    view2131296719 = Utils.findRequiredView(source, R.id.btn_other, "method 'onClick'");
    // The debouncing listener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches onClick once.
    view2131296719.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Element order matches the activity's @BindViews list: index 0 is the current-address label
    // and 1 to 4 are the preset labels.
    target.tvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_local_chao, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_local_yin, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_server_test, "field 'tvs'", TextView.class));
    target.btns = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.btn_server, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_local_chao, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_local_yin, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_server_test, "field 'btns'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'btns'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edOther = null;
    target.tvs = null;
    target.btns = null;

    // The listener is cleared before the reference is dropped, so the button no longer holds a
    // path back to the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;

    this.target = null;
  }
}
