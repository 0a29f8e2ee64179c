/*
 * Binds the recharge screen's views from source into the target's fields, and gives the three pay
 * views debouncing listeners that forward to target.onClick. unbind reverses this by nulling the
 * fields, removing the listeners and dropping the target, and it can succeed only once.
 */
package com.obnotor.golf.order.activity;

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

/**
 * Wires the recharge views and the three pay buttons to ObnoTorRechargeActivity.onClick.
 */
public class ObnoTorRechargeActivity_ViewBinding<T extends ObnoTorRechargeActivity> implements Unbinder {
  protected T target;

  private View unipayView;

  private View wxView;

  private View alipayView;

  @UiThread
  public ObnoTorRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, using the description text in
    // its message; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay_unipay, "field 'tv_pay_unipay' and method 'onClick'");
    target.tv_pay_unipay = Utils.castView(view, R.id.tv_pay_unipay, "field 'tv_pay_unipay'", TextView.class);
    unipayView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the main looper has run
    // once more, so a quick double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pay_charge = Utils.findRequiredViewAsType(source, R.id.tv_pay_charge, "field 'tv_pay_charge'", RelativeLayout.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", TextView.class);
    target.rl_Pay_team_charge = Utils.findRequiredViewAsType(source, R.id.tv_pay_team_charge, "field 'rl_Pay_team_charge'", RelativeLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    // tv_pay_wx and tv_pay_alipay are needed only for clicks, so they are kept in private fields
    // for unbind but never assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_pay_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_alipay, "method 'onClick'");
    alipayView = view;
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
    // A null target means the bindings were already released, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay_unipay = null;
    target.tv_pay_charge = null;
    target.btn_recharge = null;
    target.rl_Pay_team_charge = null;
    target.llOpen = null;
    target.llOther = null;

    // Removing the listeners stops late clicks from reaching an activity whose bound fields are
    // now null.
    unipayView.setOnClickListener(null);
    unipayView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;

    this.target = null;
  }
}
