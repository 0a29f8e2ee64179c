/*
 * Connects BalanceWithdrawalActivity's fields and click handler to its views. The constructor
 * looks up each required view by id, assigns it to the target field, and routes clicks on
 * btn_Money and btn_Record to target.onClick. unbind clears those fields and listeners and may run
 * only once.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class BalanceWithdrawalActivity_ViewBinding<T extends BalanceWithdrawalActivity> implements Unbinder {
  /**
   * Set until unbind and null afterwards, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View view2131296644;

  private View view2131296645;

  @UiThread
  public BalanceWithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type; the description
    // string names the field in that error.
    target.tixianContent = Utils.findRequiredViewAsType(source, R.id.tixianContent, "field 'tixianContent'", TextView.class);
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixianMoney, "field 'tixianMoney'", TextView.class);
    target.shouruMoney = Utils.findRequiredViewAsType(source, R.id.shouruMoney, "field 'shouruMoney'", TextView.class);
    // btn_Money is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_Money, "field 'BtnMoney' and method 'onClick'");
    target.BtnMoney = Utils.castView(view, R.id.btn_Money, "field 'BtnMoney'", Button.class);
    view2131296644 = view;
    // Butter Knife's debouncing listener drops a second click posted before the first is handled,
    // then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_userType, "field 'llUserType'", LinearLayout.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    // btn_Record has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_Record, "method 'onClick'");
    view2131296645 = view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tixianContent = null;
    target.tixianMoney = null;
    target.shouruMoney = null;
    target.BtnMoney = null;
    target.llUserType = null;
    target.editAmount = null;

    // Removing the listeners drops their references to the activity.
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;

    this.target = null;
  }
}
