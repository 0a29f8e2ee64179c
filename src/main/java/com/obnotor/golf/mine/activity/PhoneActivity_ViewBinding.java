/*
 * Stores the CommonItem of a PhoneActivity layout in its item field and sends clicks on btn_modify
 * to target.onClick(). unbind() nulls the field, removes the listener, and clears target, so a
 * second call throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class PhoneActivity_ViewBinding<T extends PhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the click listener from btn_modify.
   */
  private View view2131296707;

  @UiThread
  public PhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.item = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'item'", CommonItem.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item = null;

    // Removing the listener drops the reference it holds to target.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
