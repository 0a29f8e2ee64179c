/*
 * Links BalanceBandCardActivity's six EditText fields to the views with matching ids and sends
 * taps on btn_next to the activity's onClick. unbind undoes both: it nulls the fields, removes the
 * click listener and clears the target. A second unbind call throws.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BalanceBandCardActivity_ViewBinding<T extends BalanceBandCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from btn_next.
   */
  private View btnNextView;

  @UiThread
  public BalanceBandCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id stops binding with an exception naming the field.
    // Field and id names differ in case; for example personName binds R.id.PersonName.
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNo'", EditText.class);
    target.bankNanme = Utils.findRequiredViewAsType(source, R.id.bankNanme, "field 'bankNanme'", EditText.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.PersonName, "field 'personName'", EditText.class);
    target.personRecordNo = Utils.findRequiredViewAsType(source, R.id.PersonRecordNo, "field 'personRecordNo'", EditText.class);
    target.personPhone = Utils.findRequiredViewAsType(source, R.id.PersonPhone, "field 'personPhone'", EditText.class);
    target.bankAllNanme=Utils.findRequiredViewAsType(source, R.id.bankAllNanme, "field 'bankAllNanme'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    // The debouncing listener passes a tap to target.onClick with the clicked view and drops
    // repeat taps that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankNo = null;
    target.bankNanme = null;
    target.personName = null;
    target.personRecordNo = null;
    target.personPhone = null;
    target.bankAllNanme=null;

    // Removing the listener stops a later tap from reaching onClick on a cleared target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
