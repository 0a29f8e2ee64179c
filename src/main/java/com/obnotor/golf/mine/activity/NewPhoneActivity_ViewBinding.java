/*
 * Binds NewPhoneActivity's number and code fields, its code button and its two tip texts, and
 * routes clicks on the code and next buttons to onClick; unbind clears all of these and may run
 * only once.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class NewPhoneActivity_ViewBinding<T extends NewPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131300418;

  private View view2131296713;

  @UiThread
  public NewPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // tv_code is both a field and a click target, so it is looked up once, cast to TextView for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131300418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order sets tv_tip as tvTip[0] and tv_old as tvTip[1], the indexes onCreate uses.
    target.tvTip = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvTip'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edCode = null;
    target.tvCode = null;
    target.tvTip = null;

    // Removing the listeners drops their references to the activity.
    view2131300418.setOnClickListener(null);
    view2131300418 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;

    this.target = null;
  }
}
