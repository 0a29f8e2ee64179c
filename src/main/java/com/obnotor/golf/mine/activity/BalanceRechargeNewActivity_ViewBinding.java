/*
 * Wires BalanceRechargeNewActivity's annotated fields to views under the given root, and routes
 * btn_recharge clicks to target.onClick. Every lookup happens in the constructor, and each
 * required view throws if it is missing or has the wrong type. unbind nulls the fields, removes
 * the click listener and clears target; a second call throws IllegalStateException.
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
import com.jalsarex.rootlibs.widget.NoScrollGridView;

public class BalanceRechargeNewActivity_ViewBinding<T extends BalanceRechargeNewActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button itself so unbind can clear its listener after the target's field is nulled.
   */
  private View view2131296730;

  @UiThread
  public BalanceRechargeNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131296730 = view;
    // DebouncingOnClickListener ignores near-simultaneous repeat clicks, so one press opens one
    // recharge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gvMoney = Utils.findRequiredViewAsType(source, R.id.gvMoney, "field 'gvMoney'", NoScrollGridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMoney = null;
    target.btnRecharge = null;
    target.gvMoney = null;
    target.content = null;
    target.textTitle = null;

    view2131296730.setOnClickListener(null);
    view2131296730 = null;

    this.target = null;
  }
}
