/*
 * Connects TransactionDetailsActivity's fields to views in an inflated layout and sends clicks on
 * the left title button to onViewClicked. The constructor looks up eighteen views by id and stores
 * them on target, throwing if any view is missing or of another type. The button has no field on
 * target, so it is kept only in a private field for unbind. unbind sets the fields to null,
 * detaches the listener and clears target, and works only once.
 */
package com.obnotor.golf.ballteam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;

public class TransactionDetailsActivity_ViewBinding<T extends TransactionDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_left view only so unbind can remove the click listener set on it.
   */
  private View view2131299671;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title, "field 'rlCommonTitle'", LinearLayout.class);
    target.tvTypeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_type_success, "field 'tvTypeSuccess'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.tvNameTime = Utils.findRequiredViewAsType(source, R.id.tv_name_time, "field 'tvNameTime'", TextView.class);
    target.tvNameMode = Utils.findRequiredViewAsType(source, R.id.tv_name_mode, "field 'tvNameMode'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.llProportion = Utils.findRequiredViewAsType(source, R.id.ll_proportion, "field 'llProportion'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    // The description names only the method, because this view is not stored on target.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131299671 = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so a double tap calls onViewClicked once.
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
    // A repeated unbind throws here rather than calling setOnClickListener on the already cleared
    // view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCommonTitle = null;
    target.tvTypeSuccess = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvCommodity = null;
    target.tvType = null;
    target.llPayment = null;
    target.tvTime = null;
    target.tvMode = null;
    target.tvOddNumbers = null;
    target.tvRemarks = null;
    target.llCommodity = null;
    target.tvNameTime = null;
    target.tvNameMode = null;
    target.tvProportion = null;
    target.llProportion = null;
    target.tvProduct = null;
    target.llProduct = null;

    // The listener is detached before the reference is dropped, because it captures target.
    view2131299671.setOnClickListener(null);
    view2131299671 = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
