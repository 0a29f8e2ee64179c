/*
 * Binds WorkDetailActivity's annotated fields and click handler to views found under the given
 * source, and undoes this in unbind. The constructor looks up each required id, stores the views
 * in the target's fields and arrays in annotation order, and routes clicks on both buttons to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.obnotor.golf.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnotor.golf.R;
import com.obnotor.golf.view.CommonItem;

public class WorkDetailActivity_ViewBinding<T extends WorkDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener it set.
   */
  private View btnCancelView;

  private View btnSureView;

  @UiThread
  public WorkDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, stops binding with an exception that names the
    // field.
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvMoneyTip'", TextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvTimeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    // The debouncing listener keeps rapid repeat taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The array order matches the activity's use of indexes: tv[0] is tv_type and tv[4] is
    // tv_explain.
    target.tv = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv'", TextView.class)
      );
    target.item = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.item_course, "field 'item'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.item_golfer, "field 'item'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'item'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.item_golf_link, "field 'item'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'item'", CommonItem.class),
        Utils.findRequiredViewAsType(source, R.id.item_order_time, "field 'item'", CommonItem.class)
      );
    // The buttons are looked up again for the array, so btn[0] and btnCancelView are the same
    // view.
    target.btn = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn'", Button.class)
      );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoneyTip = null;
    target.tvTimeTip = null;
    target.tv = null;
    target.item = null;
    target.btn = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
