/*
 * Binds RecordFragment's view fields and click handling in the same way. Fifteen fields are filled
 * from the root view, and six views (tv_bill, ll_invitation, ll_scoring, ll_i_want, ll_end,
 * ll_switch) pass their clicks through a debouncing listener to the single onViewClicked(View).
 * The constructor keeps each clicked view. Unbind then nulls all fields, removes all six listeners
 * and clears target, and a second unbind throws IllegalStateException.
 */
package com.obnotor.golf.scoring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.scoring.plug_in_unit.CustomHScrollView;
import com.obnotor.golf.scoring.plug_in_unit.InterceptScrollLinearLayout;
import com.obnotor.golf.scoring.plug_in_unit.MyRecyclerView;

public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
  protected T target;

  /**
   * One stored view per click id, kept only so unbind can remove its listener.
   */
  private View view2131300362;

  private View view2131298769;

  private View view2131298880;

  private View view2131298762;

  private View view2131298712;

  private View view2131298903;

  @UiThread
  public RecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each field lookup is required and checked against its type, so a missing or mistyped view
    // fails here rather than later in the fragment.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.h_scrollView, "field 'hScrollView'", CustomHScrollView.class);
    target.hBotScrollView = Utils.findRequiredViewAsType(source, R.id.h_bot_scrollView, "field 'hBotScrollView'", CustomHScrollView.class);
    target.mrvList = Utils.findRequiredViewAsType(source, R.id.mrv_list, "field 'mrvList'", RecyclerView.class);
    target.llIsll = Utils.findRequiredViewAsType(source, R.id.ll_isll, "field 'llIsll'", InterceptScrollLinearLayout.class);
    target.llBotIsll = Utils.findRequiredViewAsType(source, R.id.ll_bot_isll, "field 'llBotIsll'", InterceptScrollLinearLayout.class);
    target.mrvTitle = Utils.findRequiredViewAsType(source, R.id.mrv_title, "field 'mrvTitle'", MyRecyclerView.class);
    target.mrvLeftList = Utils.findRequiredViewAsType(source, R.id.mrv_left_list, "field 'mrvLeftList'", MyRecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llOutIn = Utils.findRequiredViewAsType(source, R.id.ll_out_in, "field 'llOutIn'", LinearLayout.class);
    // tv_bill is found once, then castView checks that it is a TextView for tvBill; the same view
    // is also the first click source, so its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    view2131300362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other five clickable views have no field; each passes itself as p0 so onViewClicked can
    // tell them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_invitation, "method 'onViewClicked'");
    view2131298769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scoring, "method 'onViewClicked'");
    view2131298880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_i_want, "method 'onViewClicked'");
    view2131298762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    view2131298712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onViewClicked'");
    view2131298903 = view;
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
    // A null target means unbind has already run, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field filled in the constructor is nulled, tvBill included, so the fragment holds no
    // views after unbinding.
    target.tvName = null;
    target.tvTime = null;
    target.tvState = null;
    target.hScrollView = null;
    target.hBotScrollView = null;
    target.mrvList = null;
    target.llIsll = null;
    target.llBotIsll = null;
    target.mrvTitle = null;
    target.mrvLeftList = null;
    target.tvSwitch = null;
    target.llNum = null;
    target.tvNumber = null;
    target.llOutIn = null;
    target.tvBill = null;

    // Each listener is removed before its reference is dropped, so these views stop calling the
    // fragment even if they are kept elsewhere.
    view2131300362.setOnClickListener(null);
    view2131300362 = null;
    view2131298769.setOnClickListener(null);
    view2131298769 = null;
    view2131298880.setOnClickListener(null);
    view2131298880 = null;
    view2131298762.setOnClickListener(null);
    view2131298762 = null;
    view2131298712.setOnClickListener(null);
    view2131298712 = null;
    view2131298903.setOnClickListener(null);
    view2131298903 = null;

    // Clearing target last arms the guard above for any later unbind call.
    this.target = null;
  }
}
